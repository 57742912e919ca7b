/*
 * Binds the layout_item_eq_parameter resource: an EqParameterSeekBar, five ImageViews and two
 * TextViews found by ID under a ConstraintLayout root. inflate builds the tree and passes the root
 * to bind. bind checks the views one at a time in declaration order and either returns a fully
 * populated binding or throws, naming the first missing ID. The instance keeps only these
 * references, so it adds no state beyond the view tree.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view.EqParameterSeekBar;

public final class LayoutItemEqParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's EqParameterSeekBar. The view with this ID in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EqParameterSeekBar eqParameterSeekbar;

  /**
   * The five scale images are separate fields with separate IDs. bind requires each one, so
   * dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivScale01;

  @NonNull
  public final ImageView ivScale02;

  @NonNull
  public final ImageView ivScale03;

  @NonNull
  public final ImageView ivScale04;

  @NonNull
  public final ImageView ivScale05;

  @NonNull
  public final TextView tvEqParameter;

  @NonNull
  public final TextView tvNum;

  /**
   * Private so only bind creates instances, and only after every argument has been checked for
   * null.
   */
  private LayoutItemEqParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EqParameterSeekBar eqParameterSeekbar, @NonNull ImageView ivScale01,
      @NonNull ImageView ivScale02, @NonNull ImageView ivScale03, @NonNull ImageView ivScale04,
      @NonNull ImageView ivScale05, @NonNull TextView tvEqParameter, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.eqParameterSeekbar = eqParameterSeekbar;
    this.ivScale01 = ivScale01;
    this.ivScale02 = ivScale02;
    this.ivScale03 = ivScale03;
    this.ivScale04 = ivScale04;
    this.ivScale05 = ivScale05;
    this.tvEqParameter = tvEqParameter;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEqParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEqParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than the parent, which
    // bind needs. The parent only supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_item_eq_parameter, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEqParameterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: if tvNum were absent, the seven earlier lookups succeed, then id becomes
      // R.id.tvNum and its lookup returns null. The break carries that id to the error path below.
      id = R.id.eqParameterSeekbar;
      EqParameterSeekBar eqParameterSeekbar = rootView.findViewById(id);
      if (eqParameterSeekbar == null) {
        break missingId;
      }

      id = R.id.ivScale01;
      ImageView ivScale01 = rootView.findViewById(id);
      if (ivScale01 == null) {
        break missingId;
      }

      id = R.id.ivScale02;
      ImageView ivScale02 = rootView.findViewById(id);
      if (ivScale02 == null) {
        break missingId;
      }

      id = R.id.ivScale03;
      ImageView ivScale03 = rootView.findViewById(id);
      if (ivScale03 == null) {
        break missingId;
      }

      id = R.id.ivScale04;
      ImageView ivScale04 = rootView.findViewById(id);
      if (ivScale04 == null) {
        break missingId;
      }

      id = R.id.ivScale05;
      ImageView ivScale05 = rootView.findViewById(id);
      if (ivScale05 == null) {
        break missingId;
      }

      id = R.id.tvEqParameter;
      TextView tvEqParameter = rootView.findViewById(id);
      if (tvEqParameter == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout even though none of the
      // child fields depend on that.
      return new LayoutItemEqParameterBinding((ConstraintLayout) rootView, eqParameterSeekbar,
          ivScale01, ivScale02, ivScale03, ivScale04, ivScale05, tvEqParameter, tvNum);
    }
    // The message carries the resource name of the missing ID in package:type/entry form, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
