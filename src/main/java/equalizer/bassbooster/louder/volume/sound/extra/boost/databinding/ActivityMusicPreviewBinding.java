/*
 * Binds the music preview page's views by ID so callers reach them as typed fields. A caller
 * either inflates the layout through inflate, which then calls bind, or hands an already inflated
 * root to bind; both paths end in the private constructor. bind looks up every ID under the given
 * root in a fixed order and throws on the first one it cannot find, so a binding object never
 * holds a missing view. The included ad area is bound by LayoutNativeAdBinding.bind on its own
 * subtree.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;

/**
 * Holds a direct reference to every view with an ID in R.layout.activity_music_preview; the
 * included native ad area is bound through its own binding.
 */
public final class ActivityMusicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final ImageView ivState;

  /**
   * This field holds a binding of the included ad layout, made from the view found under
   * R.id.layoutNativeAd, rather than a plain view.
   */
  @NonNull
  public final LayoutNativeAdBinding layoutNativeAd;

  @NonNull
  public final ProgressBar progressMusic;

  @NonNull
  public final RecyclerView rvEqPreset;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewState;

  private ActivityMusicPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCd,
      @NonNull ImageView ivNeedle, @NonNull ImageView ivState,
      @NonNull LayoutNativeAdBinding layoutNativeAd, @NonNull ProgressBar progressMusic,
      @NonNull RecyclerView rvEqPreset, @NonNull TextView tvCurrentTime, @NonNull TextView tvNext,
      @NonNull TextView tvTotalTime, @NonNull View viewState) {
    this.rootView = rootView;
    this.ivCd = ivCd;
    this.ivNeedle = ivNeedle;
    this.ivState = ivState;
    this.layoutNativeAd = layoutNativeAd;
    this.progressMusic = progressMusic;
    this.rvEqPreset = rvEqPreset;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNext = tvNext;
    this.tvTotalTime = tvTotalTime;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that match it; the
   * inflater never attaches. The view is added to the parent here only when attachToParent is set,
   * and the binding returned is the same either way.
   */
  @NonNull
  public static ActivityMusicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id names the view that was
    // missing and every later lookup is skipped.
    missingId: {
      id = R.id.ivCd;
      ImageView ivCd = rootView.findViewById(id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.ivNeedle;
      ImageView ivNeedle = rootView.findViewById(id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layoutNativeAd;
      View layoutNativeAd = rootView.findViewById(id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      // This throws from inside LayoutNativeAdBinding.bind if the included layout lacks its own
      // IDs or its root is not a ConstraintLayout.
      LayoutNativeAdBinding binding_layoutNativeAd = LayoutNativeAdBinding.bind(layoutNativeAd);

      id = R.id.progressMusic;
      ProgressBar progressMusic = rootView.findViewById(id);
      if (progressMusic == null) {
        break missingId;
      }

      id = R.id.rvEqPreset;
      RecyclerView rvEqPreset = rootView.findViewById(id);
      if (rvEqPreset == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.viewState;
      View viewState = rootView.findViewById(id);
      if (viewState == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivityMusicPreviewBinding((ConstraintLayout) rootView, ivCd, ivNeedle, ivState,
          binding_layoutNativeAd, progressMusic, rvEqPreset, tvCurrentTime, tvNext, tvTotalTime,
          viewState);
    }
    // getResourceName gives the full name of the ID, such as one ending in :id/ivCd, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
