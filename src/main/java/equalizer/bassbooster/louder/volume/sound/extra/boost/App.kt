package equalizer.bassbooster.louder.volume.sound.extra.boost

import android.app.Application
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.AdSdkHolder

/**
 * Keeps the application context for the app's singletons (settings, audio engine, vibrator, ads).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AdSdkHolder.instance.init(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
