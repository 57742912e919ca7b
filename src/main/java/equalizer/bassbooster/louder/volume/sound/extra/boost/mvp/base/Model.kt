/*
 * Opens a PresetDatabase for a single call, which use closes afterwards, and hands its presets to
 * the callback on the calling thread before loadPresets returns.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.mvp.base

import android.content.Context
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.PresetDatabase
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean.EqParameterPresetList

/**
 * Hands the stored presets to the page.
 */
class Model(private val context: Context) {
    fun loadPresets(callback: (List<EqParameterPresetList>?) -> Unit) {
        PresetDatabase(context).use { callback(it.loadAll()) }
    }
}
