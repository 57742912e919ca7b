package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus.EventBusSystemVolumeChange
import equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus.SystemVolumeReceiver

/**
 * A popup covering the whole screen with the layout of getImplLayoutId(). A popup that listens for
 * system volume events gets them posted while it is shown.
 */
abstract class BaseFullScreenPopupView(private val activity: Activity) {
    private val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
    private var created = false
    private val volumeReceiver = if (this is EventBusSystemVolumeChange) SystemVolumeReceiver() else null

    val popupImplView: View = LayoutInflater.from(activity).inflate(getImplLayoutId(), FrameLayout(activity), false)

    init {
        dialog.setContentView(popupImplView)
        dialog.setOnDismissListener {
            volumeReceiver?.let { activity.unregisterReceiver(it) }
            onDestroy()
        }
    }

    abstract fun getImplLayoutId(): Int

    /** Runs once, before the first show. */
    open fun onCreate() {}

    /** Runs each time the popup is shown. */
    open fun refreshData() {}

    /** Runs when the popup goes away. */
    open fun onDestroy() {}

    fun show() {
        if (!created) {
            created = true
            onCreate()
        }
        if (!dialog.isShowing) volumeReceiver?.register(activity)
        dialog.show()
        refreshData()
    }

    fun dismiss() = dialog.dismiss()
}
