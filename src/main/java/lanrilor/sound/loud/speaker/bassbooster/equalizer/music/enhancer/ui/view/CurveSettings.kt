package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

/**
 * Drawing settings of the equalizer curve.
 */
object CurveSettings {
    /** When true, the curve's control points reach further out, giving rounder segments. */
    var smooth = false
}
