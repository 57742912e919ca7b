package equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * An EventBus subscriber told of changes to the music stream's volume. Implementers register
 * themselves and annotate their overrides with @Subscribe.
 */
interface EventBusSystemVolumeChange {

    /** The music stream's volume, in percent. */
    data class SystemVolumeEvent(val value: Int)

    /** Events of the app's other kinds; a volume listener needs none of them. */
    fun onMessageEvent(presenter: EventBusBasePresenter) {}

    fun onSystemVolumeMessageEvent(event: SystemVolumeEvent) {
        onSystemVolumeChanged(event.value)
    }

    fun onSystemVolumeChanged(value: Int)

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
