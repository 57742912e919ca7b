/*
 * Turns the system's volume-changed broadcast into an EventBus post for the music stream.
 * onReceive ignores every other stream type. For the music stream, it reads the current volume as
 * a percent through InstanceVbEq.systemVolume and posts it as a SystemVolumeEvent. Nothing arrives
 * until register has been called, and unregistering is left to the caller.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import org.greenrobot.eventbus.EventBus

/**
 * Posts a SystemVolumeEvent whenever the system reports a new music stream volume.
 */
class SystemVolumeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1, which matches no stream, so such intents are dropped.
        if (intent.getIntExtra(EXTRA_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
            EventBus.getDefault().post(EventBusSystemVolumeChange.SystemVolumeEvent(InstanceVbEq.systemVolume()))
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    companion object {
        /** AudioManager's hidden VOLUME_CHANGED_ACTION and EXTRA_VOLUME_STREAM_TYPE. */
        const val ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val EXTRA_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }
}
