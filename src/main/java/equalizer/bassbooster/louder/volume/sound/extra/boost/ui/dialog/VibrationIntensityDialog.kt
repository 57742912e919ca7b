/*
 * Shows a bottom dialog with a slider that sets vibration intensity as a percentage. The slider
 * and label start from the stored vibration preference. Each drag step turns the percentage into
 * an amplitude and applies it at once through VibrationController. Only the Save button writes the
 * rounded value back to the preference, passes it to the optional callback and closes the dialog.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.os.VibrationEffect
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVibrationIntensityBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.base.BaseActivity
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.Prefs
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ProgressSeekBar
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.VibrationController
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.onClick
import kotlin.math.roundToInt

class VibrationIntensityDialog(
    mActivity: BaseActivity<*>,
    val onSaveCallback: ((level: Int) -> Unit)?,
) : BaseBottomDialog(mActivity) {


    /**
     * Bound from popupImplView on first use, so the binding is not made while the dialog is being
     * constructed.
     */
    private val mViewBinding: DialogVibrationIntensityBinding by lazy {
        DialogVibrationIntensityBinding.bind(popupImplView)
    }

    override fun onCreate() {
        initListeners()
        mViewBinding.tvNum.text = Prefs.Vibration.setting.value.toString()
        mViewBinding.seekbarVibrationIntensity.setProgress(Prefs.Vibration.setting.value)
    }


    override fun initListeners() {
        super.initListeners()
        mViewBinding.seekbarVibrationIntensity.setMChangeListener(object : ProgressSeekBar.OnProgressChangeListener {
            override fun onStartTrackingTouch(progress: Float) {

            }

            // Worked example with a maximum of 100: progress 50.4 rounds to 50, and 50 * 255 / 100
            // gives 127.5, which rounds to amplitude 128. The label shows the rounded percentage,
            // here "50%".
            override fun onProgressChanged(progress: Float) {
                // Scale the percentage to a 0..255 vibration amplitude
                val intensity = (progress.roundToInt() * VibrationEffect.MAX_AMPLITUDE / mViewBinding.seekbarVibrationIntensity.maxProgress).roundToInt()
                VibrationController.setIntensity(intensity)
                mViewBinding.tvNum.text = progress.roundToInt().toString() + "%"

            }

            override fun onStopTrackingTouch(progress: Float) {

            }
        })
        // The preference and the callback both get the rounded progress, so a slider at 72.6
        // stores and reports 72. The dialog is dismissed only after both have been done.
        mViewBinding.tvSave.onClick {
            Prefs.Vibration.setting.value = mViewBinding.seekbarVibrationIntensity.progress.roundToInt()
            onSaveCallback?.invoke(mViewBinding.seekbarVibrationIntensity.progress.roundToInt())
            dismiss()
        }
    }

    /**
     * Puts the label and slider back to the saved preference, so dragged values that were never
     * saved do not show here.
     */
    override fun refreshData() {
        super.refreshData()
        mViewBinding.tvNum.text = Prefs.Vibration.setting.value.toString() + "%"
        mViewBinding.seekbarVibrationIntensity.setProgress(Prefs.Vibration.setting.value)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_vibration_intensity
}
