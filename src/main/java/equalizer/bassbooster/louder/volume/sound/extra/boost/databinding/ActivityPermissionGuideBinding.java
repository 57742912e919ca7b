/*
 * Binds the permission guide page's two views by ID, either by inflating
 * R.layout.activity_permission_guide or by taking a root that is already inflated. Both inflate
 * overloads end in bind, which looks up tvOk and then tvTip and throws a NullPointerException
 * naming the first ID it cannot find. The root must be a LinearLayout, because bind casts it.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view.DiySpanTextView;

/**
 * This is the binding for R.layout.activity_permission_guide: the tip and the OK button.
 */
public final class ActivityPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  /**
   * The field is typed as DiySpanTextView, so setSpanText can be called on it directly; a plain
   * TextView under this ID fails the cast in bind.
   */
  @NonNull
  public final DiySpanTextView tvTip;

  private ActivityPermissionGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull DiySpanTextView tvTip) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      DiySpanTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityPermissionGuideBinding((LinearLayout) rootView, tvOk, tvTip);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
