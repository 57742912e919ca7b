/*
 * Binds the vibration intensity dialog's slider, its number label and its save button by ID. The
 * class has only bind, so it wraps a view inflated elsewhere and cannot serve BaseActivity's
 * reflective inflate lookup. Lookups run in field order, and the first ID not found under the root
 * ends in a NullPointerException that names it.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ProgressSeekBar;

/**
 * This is the binding for R.layout.dialog_vibration_intensity: the slider, its value and Save.
 */
public final class DialogVibrationIntensityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressSeekBar seekbarVibrationIntensity;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  private DialogVibrationIntensityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressSeekBar seekbarVibrationIntensity, @NonNull TextView tvNum,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.seekbarVibrationIntensity = seekbarVibrationIntensity;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the dialog layout's root and a LinearLayout, because it is cast when the
   * binding is built; the three views may sit anywhere beneath it.
   */
  @NonNull
  public static DialogVibrationIntensityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seekbarVibrationIntensity;
      ProgressSeekBar seekbarVibrationIntensity = rootView.findViewById(id);
      if (seekbarVibrationIntensity == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogVibrationIntensityBinding((LinearLayout) rootView, seekbarVibrationIntensity,
          tvNum, tvSave);
    }
    // This line is reached only through a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
