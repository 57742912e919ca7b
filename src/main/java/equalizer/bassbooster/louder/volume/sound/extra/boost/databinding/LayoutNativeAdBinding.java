/*
 * Binds the native ad layout's root and its action and headline labels. It can inflate
 * R.layout.layout_native_ad itself or wrap a root found inside another layout, as
 * ActivityMusicPreviewBinding does with its included ad area. The root is cast to ConstraintLayout
 * and serves as clRoot. The two labels are looked up by ID, and the first missing one ends in a
 * NullPointerException that names it.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;

/**
 * This is the binding for R.layout.layout_native_ad. Its root is itself the clRoot view.
 */
public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAdAction;

  @NonNull
  public final TextView tvAdHeadline;

  private LayoutNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAdAction,
      @NonNull TextView tvAdHeadline) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAdAction = tvAdAction;
    this.tvAdHeadline = tvAdHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is set, the view is added just below,
    // so a parent must then be given.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup here: the view passed in is itself clRoot, so callers must pass the ad
      // layout's own root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvAdAction;
      TextView tvAdAction = rootView.findViewById(id);
      if (tvAdAction == null) {
        break missingId;
      }

      id = R.id.tvAdHeadline;
      TextView tvAdHeadline = rootView.findViewById(id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      return new LayoutNativeAdBinding((ConstraintLayout) rootView, clRoot, tvAdAction,
          tvAdHeadline);
    }
    // id holds whichever label lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
