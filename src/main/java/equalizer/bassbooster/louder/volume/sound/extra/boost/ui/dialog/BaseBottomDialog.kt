package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * A dialog at the bottom of the screen, as wide as it, showing the layout of getImplLayoutId().
 */
abstract class BaseBottomDialog(activity: Activity) {
    private val dialog = Dialog(activity)
    private var created = false

    val popupImplView: View = LayoutInflater.from(activity).inflate(getImplLayoutId(), FrameLayout(activity), false)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupImplView)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.setOnDismissListener { onDestroy() }
    }

    abstract fun getImplLayoutId(): Int

    /** Runs once, before the first show. */
    open fun onCreate() {}

    open fun initListeners() {}

    /** Runs each time the dialog is shown. */
    open fun refreshData() {}

    /** Runs when the dialog goes away. */
    open fun onDestroy() {}

    fun show() {
        if (!created) {
            created = true
            onCreate()
        }
        dialog.show()
        refreshData()
    }

    fun dismiss() = dialog.dismiss()
}
