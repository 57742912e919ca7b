package equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus

/**
 * Base of the app's EventBus events.
 */
open class EventBusBasePresenter
