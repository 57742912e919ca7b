package equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import equalizer.bassbooster.louder.volume.sound.extra.boost.App
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean.EqParameterPresetList
import kotlin.math.roundToInt

/**
 * The audio engine: an equalizer and a loudness booster on the output mix (session 0), and the
 * music stream's volume.
 */
object InstanceVbEq {
    /** Preset gains run from -MAX_GAIN to MAX_GAIN dB. */
    private const val MAX_GAIN = 15f

    /** Booster gain at 100 %, in millibels. */
    private const val MAX_LANRI_LOR_MB = 1500

    private val audioManager get() = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /** Kept for the life of the app: an effect that is let go stops working. */
    val equalizer by lazy { Equalizer(0, 0) }
    private val loudnessEnhancer by lazy { LoudnessEnhancer(0) }

    /**
     * Maps the preset's gains onto the engine's bands (each band takes the gain at the same
     * relative position) and onto its level range.
     */
    fun setPreset(preset: EqParameterPresetList) {
        val bands = equalizer.numberOfBands.toInt()
        val range = equalizer.bandLevelRange
        for (band in 0 until bands) {
            val gain = preset.gains[band * preset.gains.size / bands]
            val bound = if (gain < 0) -range[0] else range[1].toInt()
            equalizer.setBandLevel(band.toShort(), (gain / MAX_GAIN * bound).roundToInt().toShort())
        }
        equalizer.enabled = true
    }

    fun systemVolume(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    fun setSystemVolume(percent: Int) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (percent * max / 100f).roundToInt(), 0)
    }

    fun lanriLor(): Int = (loudnessEnhancer.targetGain * 100 / MAX_LANRI_LOR_MB).roundToInt()

    fun setLanriLor(percent: Int) {
        loudnessEnhancer.setTargetGain(percent * MAX_LANRI_LOR_MB / 100)
        loudnessEnhancer.enabled = true
    }

    fun lanriLorEnabled(): Boolean = loudnessEnhancer.enabled
}
