/*
 * Binds the views of the layout_el_notch_setting resource to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind fetches each child by ID, stops at the first one that is absent, and only then
 * calls the private constructor, so an instance never exists with a null field. The root must be a
 * ConstraintLayout because bind casts it. Callers read the public fields and use getRoot to place
 * the tree; the binding holds no state beyond these references.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view.HorizontalSeekBar;

public final class LayoutElNotchSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind sets it by
   * casting the view it was given, so it is the very object passed to bind, not something looked
   * up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID in bind, whereas rootView comes straight from bind's argument. Code that needs the
   * outermost container should use getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout clNotchModeContent;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views are shown or hidden together. Which views those are is set in the layout resource,
   * not here.
   */
  @NonNull
  public final Group groupFiveSeekbar;

  @NonNull
  public final Group groupFourSeekbar;

  @NonNull
  public final Group groupHoleMode;

  @NonNull
  public final ImageView ivCircleMode;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFullMode;

  @NonNull
  public final ImageView ivHoleMode;

  @NonNull
  public final ImageView ivHoleTriangle;

  @NonNull
  public final ImageView ivNotchMode;

  @NonNull
  public final ImageView ivNotchTriangle;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivRoundMode;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivWaterDropMode;

  @NonNull
  public final ImageView ivWaterDropTriangle;

  /**
   * The seek bars are typed as the app's HorizontalSeekBar. The view with each of these IDs must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalSeekBar seekbarFive;

  @NonNull
  public final HorizontalSeekBar seekbarFour;

  @NonNull
  public final HorizontalSeekBar seekbarOne;

  @NonNull
  public final HorizontalSeekBar seekbarThree;

  @NonNull
  public final HorizontalSeekBar seekbarTwo;

  /**
   * Space views take room in the layout without drawing anything. bind still requires both, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceHoleModeBottom;

  @NonNull
  public final Space spaceHoleModeMid;

  @NonNull
  public final TextView tvCircleMode;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFullMode;

  @NonNull
  public final TextView tvHoleMode;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvNotchMode;

  @NonNull
  public final TextView tvNotchSetting;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRoundMode;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWaterDropMode;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. It only stores the
   * references and does no checking of its own.
   */
  private LayoutElNotchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotchModeContent, @NonNull Group groupFiveSeekbar,
      @NonNull Group groupFourSeekbar, @NonNull Group groupHoleMode, @NonNull ImageView ivCircleMode,
      @NonNull ImageView ivFive, @NonNull ImageView ivFour, @NonNull ImageView ivFullMode,
      @NonNull ImageView ivHoleMode, @NonNull ImageView ivHoleTriangle,
      @NonNull ImageView ivNotchMode, @NonNull ImageView ivNotchTriangle, @NonNull ImageView ivOne,
      @NonNull ImageView ivRoundMode, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull ImageView ivWaterDropMode, @NonNull ImageView ivWaterDropTriangle,
      @NonNull HorizontalSeekBar seekbarFive, @NonNull HorizontalSeekBar seekbarFour,
      @NonNull HorizontalSeekBar seekbarOne, @NonNull HorizontalSeekBar seekbarThree,
      @NonNull HorizontalSeekBar seekbarTwo, @NonNull Space spaceHoleModeBottom,
      @NonNull Space spaceHoleModeMid, @NonNull TextView tvCircleMode, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvFullMode, @NonNull TextView tvHoleMode,
      @NonNull TextView tvModeTitle, @NonNull TextView tvNotchMode,
      @NonNull TextView tvNotchSetting, @NonNull TextView tvOne, @NonNull TextView tvRoundMode,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull TextView tvWaterDropMode) {
    this.rootView = rootView;
    this.clNotchModeContent = clNotchModeContent;
    this.groupFiveSeekbar = groupFiveSeekbar;
    this.groupFourSeekbar = groupFourSeekbar;
    this.groupHoleMode = groupHoleMode;
    this.ivCircleMode = ivCircleMode;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivFullMode = ivFullMode;
    this.ivHoleMode = ivHoleMode;
    this.ivHoleTriangle = ivHoleTriangle;
    this.ivNotchMode = ivNotchMode;
    this.ivNotchTriangle = ivNotchTriangle;
    this.ivOne = ivOne;
    this.ivRoundMode = ivRoundMode;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivWaterDropMode = ivWaterDropMode;
    this.ivWaterDropTriangle = ivWaterDropTriangle;
    this.seekbarFive = seekbarFive;
    this.seekbarFour = seekbarFour;
    this.seekbarOne = seekbarOne;
    this.seekbarThree = seekbarThree;
    this.seekbarTwo = seekbarTwo;
    this.spaceHoleModeBottom = spaceHoleModeBottom;
    this.spaceHoleModeMid = spaceHoleModeMid;
    this.tvCircleMode = tvCircleMode;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvFullMode = tvFullMode;
    this.tvHoleMode = tvHoleMode;
    this.tvModeTitle = tvModeTitle;
    this.tvNotchMode = tvNotchMode;
    this.tvNotchSetting = tvNotchSetting;
    this.tvOne = tvOne;
    this.tvRoundMode = tvRoundMode;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvWaterDropMode = tvWaterDropMode;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the top of the inflated tree that callers
   * attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayoutElNotchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElNotchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_el_notch_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, and views after a missing one are never looked
   * up. Example: if ivFive were absent, every lookup through ivCircleMode succeeds, then id is set
   * to R.id.ivFive and its lookup returns null. The break leaves the block and the message names
   * ivFive's resource entry.
   */
  @NonNull
  public static LayoutElNotchSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block completes only through the return at its end; any break jumps to the error path
    // after it.
    missingId: {
      // id is assigned before every findViewById so that, on any break, it still holds the ID that
      // was not found.
      id = R.id.clNotchModeContent;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the ID. The result type is inferred from the variable, so a view of a different class
      // throws ClassCastException here.
      ConstraintLayout clNotchModeContent = rootView.findViewById(id);
      if (clNotchModeContent == null) {
        break missingId;
      }

      id = R.id.groupFiveSeekbar;
      Group groupFiveSeekbar = rootView.findViewById(id);
      if (groupFiveSeekbar == null) {
        break missingId;
      }

      id = R.id.groupFourSeekbar;
      Group groupFourSeekbar = rootView.findViewById(id);
      if (groupFourSeekbar == null) {
        break missingId;
      }

      id = R.id.groupHoleMode;
      Group groupHoleMode = rootView.findViewById(id);
      if (groupHoleMode == null) {
        break missingId;
      }

      id = R.id.ivCircleMode;
      ImageView ivCircleMode = rootView.findViewById(id);
      if (ivCircleMode == null) {
        break missingId;
      }

      id = R.id.ivFive;
      ImageView ivFive = rootView.findViewById(id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.ivFour;
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.ivFullMode;
      ImageView ivFullMode = rootView.findViewById(id);
      if (ivFullMode == null) {
        break missingId;
      }

      id = R.id.ivHoleMode;
      ImageView ivHoleMode = rootView.findViewById(id);
      if (ivHoleMode == null) {
        break missingId;
      }

      id = R.id.ivHoleTriangle;
      ImageView ivHoleTriangle = rootView.findViewById(id);
      if (ivHoleTriangle == null) {
        break missingId;
      }

      id = R.id.ivNotchMode;
      ImageView ivNotchMode = rootView.findViewById(id);
      if (ivNotchMode == null) {
        break missingId;
      }

      id = R.id.ivNotchTriangle;
      ImageView ivNotchTriangle = rootView.findViewById(id);
      if (ivNotchTriangle == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivRoundMode;
      ImageView ivRoundMode = rootView.findViewById(id);
      if (ivRoundMode == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ivWaterDropMode;
      ImageView ivWaterDropMode = rootView.findViewById(id);
      if (ivWaterDropMode == null) {
        break missingId;
      }

      id = R.id.ivWaterDropTriangle;
      ImageView ivWaterDropTriangle = rootView.findViewById(id);
      if (ivWaterDropTriangle == null) {
        break missingId;
      }

      id = R.id.seekbarFive;
      HorizontalSeekBar seekbarFive = rootView.findViewById(id);
      if (seekbarFive == null) {
        break missingId;
      }

      id = R.id.seekbarFour;
      HorizontalSeekBar seekbarFour = rootView.findViewById(id);
      if (seekbarFour == null) {
        break missingId;
      }

      id = R.id.seekbarOne;
      HorizontalSeekBar seekbarOne = rootView.findViewById(id);
      if (seekbarOne == null) {
        break missingId;
      }

      id = R.id.seekbarThree;
      HorizontalSeekBar seekbarThree = rootView.findViewById(id);
      if (seekbarThree == null) {
        break missingId;
      }

      id = R.id.seekbarTwo;
      HorizontalSeekBar seekbarTwo = rootView.findViewById(id);
      if (seekbarTwo == null) {
        break missingId;
      }

      id = R.id.spaceHoleModeBottom;
      Space spaceHoleModeBottom = rootView.findViewById(id);
      if (spaceHoleModeBottom == null) {
        break missingId;
      }

      id = R.id.spaceHoleModeMid;
      Space spaceHoleModeMid = rootView.findViewById(id);
      if (spaceHoleModeMid == null) {
        break missingId;
      }

      id = R.id.tvCircleMode;
      TextView tvCircleMode = rootView.findViewById(id);
      if (tvCircleMode == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvFullMode;
      TextView tvFullMode = rootView.findViewById(id);
      if (tvFullMode == null) {
        break missingId;
      }

      id = R.id.tvHoleMode;
      TextView tvHoleMode = rootView.findViewById(id);
      if (tvHoleMode == null) {
        break missingId;
      }

      id = R.id.tvModeTitle;
      TextView tvModeTitle = rootView.findViewById(id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tvNotchMode;
      TextView tvNotchMode = rootView.findViewById(id);
      if (tvNotchMode == null) {
        break missingId;
      }

      id = R.id.tvNotchSetting;
      TextView tvNotchSetting = rootView.findViewById(id);
      if (tvNotchSetting == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvRoundMode;
      TextView tvRoundMode = rootView.findViewById(id);
      if (tvRoundMode == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvWaterDropMode;
      TextView tvWaterDropMode = rootView.findViewById(id);
      if (tvWaterDropMode == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root itself to be
      // a ConstraintLayout, separately from the clNotchModeContent lookup.
      return new LayoutElNotchSettingBinding((ConstraintLayout) rootView, clNotchModeContent,
          groupFiveSeekbar, groupFourSeekbar, groupHoleMode, ivCircleMode, ivFive, ivFour,
          ivFullMode, ivHoleMode, ivHoleTriangle, ivNotchMode, ivNotchTriangle, ivOne, ivRoundMode,
          ivThree, ivTwo, ivWaterDropMode, ivWaterDropTriangle, seekbarFive, seekbarFour,
          seekbarOne, seekbarThree, seekbarTwo, spaceHoleModeBottom, spaceHoleModeMid, tvCircleMode,
          tvFive, tvFour, tvFullMode, tvHoleMode, tvModeTitle, tvNotchMode, tvNotchSetting, tvOne,
          tvRoundMode, tvThree, tvTwo, tvWaterDropMode);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message
    // identifies the view. Throwing here rather than returning null keeps bind's @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
