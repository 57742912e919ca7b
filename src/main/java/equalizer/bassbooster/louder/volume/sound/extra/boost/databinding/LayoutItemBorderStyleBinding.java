/*
 * Binds the layout_item_border_style resource, whose root is itself the ConstraintLayout exposed
 * as clRoot, plus an ImageView and a Space found beneath it. The inflate overloads build the tree
 * and pass its root to bind, which throws if either child is absent and otherwise constructs the
 * binding.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;

public final class LayoutItemBorderStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the cast root rather than a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Space spaceItem;

  private LayoutItemBorderStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBg, @NonNull Space spaceItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.spaceItem = spaceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBorderStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBorderStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_item_border_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBorderStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No null check is needed because the root is taken directly. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.spaceItem;
      Space spaceItem = rootView.findViewById(id);
      if (spaceItem == null) {
        break missingId;
      }

      return new LayoutItemBorderStyleBinding((ConstraintLayout) rootView, clRoot, ivBg, spaceItem);
    }
    // id still holds the ID whose lookup returned null, and it is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
