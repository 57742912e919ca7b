/*
 * Binds the volume control dialog: the content area, two sliders and their value labels. Like the
 * other dialog binding, it offers only bind, for a root inflated elsewhere. It looks up the IDs in
 * field order and throws a NullPointerException naming the first one that is missing. The root
 * itself is the view with ID clRoot, so it is exposed twice, through getRoot() and as clRoot.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ProgressSeekBar;

/**
 * This is the binding for R.layout.dialog_volume_control. Its root is itself the clRoot view.
 */
public final class DialogVolumeControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is the same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ProgressSeekBar seekbarLanriLor;

  @NonNull
  public final ProgressSeekBar seekbarSystemVolume;

  @NonNull
  public final TextView tvLanriLorValue;

  @NonNull
  public final TextView tvSystemVolumeValue;

  private DialogVolumeControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ProgressSeekBar seekbarLanriLor, @NonNull ProgressSeekBar seekbarSystemVolume,
      @NonNull TextView tvLanriLorValue, @NonNull TextView tvSystemVolumeValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.seekbarLanriLor = seekbarLanriLor;
    this.seekbarSystemVolume = seekbarSystemVolume;
    this.tvLanriLorValue = tvLanriLorValue;
    this.tvSystemVolumeValue = tvSystemVolumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The root is taken as clRoot without a lookup, so it must be a ConstraintLayout. Any other
      // root fails with a ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.seekbarLanriLor;
      ProgressSeekBar seekbarLanriLor = rootView.findViewById(id);
      if (seekbarLanriLor == null) {
        break missingId;
      }

      id = R.id.seekbarSystemVolume;
      ProgressSeekBar seekbarSystemVolume = rootView.findViewById(id);
      if (seekbarSystemVolume == null) {
        break missingId;
      }

      id = R.id.tvLanriLorValue;
      TextView tvLanriLorValue = rootView.findViewById(id);
      if (tvLanriLorValue == null) {
        break missingId;
      }

      id = R.id.tvSystemVolumeValue;
      TextView tvSystemVolumeValue = rootView.findViewById(id);
      if (tvSystemVolumeValue == null) {
        break missingId;
      }

      // clRoot and rootView are passed as the same view, both cast from the given root.
      return new DialogVolumeControlBinding((ConstraintLayout) rootView, clContent, clRoot,
          seekbarLanriLor, seekbarSystemVolume, tvLanriLorValue, tvSystemVolumeValue);
    }
    // This line is reached only after a break, so id names the view that was not found; for
    // example, it is seekbarSystemVolume when clContent and seekbarLanriLor were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
