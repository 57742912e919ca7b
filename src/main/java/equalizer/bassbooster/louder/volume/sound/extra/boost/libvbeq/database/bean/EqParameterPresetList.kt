package equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean

/**
 * A named equalizer preset: one gain per band, in dB from -15 to 15, lowest band first.
 */
class EqParameterPresetList(val name: String, val gains: FloatArray)
