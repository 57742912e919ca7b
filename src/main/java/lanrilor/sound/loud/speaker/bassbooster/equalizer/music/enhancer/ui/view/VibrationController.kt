/*
 * Plays one 50 ms vibration through the app's Vibrator. From Android O on it uses an amplitude;
 * before that it gives a plain timed buzz.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import equalizer.bassbooster.louder.volume.sound.extra.boost.App

/**
 * Short vibrations that let the user feel an intensity.
 */
object VibrationController {
    private const val DURATION_MS = 50L

    /**
     * Vibrates briefly at [amplitude] (1..255); 0 means no vibration.
     */
    fun setIntensity(amplitude: Int) {
        // Zero or negative amplitudes return here, so nothing vibrates.
        if (amplitude <= 0) return
        val vibrator = App.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Amplitudes above MAX_AMPLITUDE (255) are clamped; for example 300 becomes 255.
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, amplitude.coerceAtMost(VibrationEffect.MAX_AMPLITUDE)))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION_MS)
        }
    }
}
