package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The page the dialogs are opened on, with the host knowing the preview track. */
fun launchPreview(): MusicPreviewActivity {
    val pkg = RuntimeEnvironment.getApplication().packageName
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://$pkg/${R.raw.preview}"),
        ShadowMediaPlayer.MediaInfo(3000, 0)
    )
    return Robolectric.buildActivity(MusicPreviewActivity::class.java).setup().get()
}

/** A finger put down at [fromX] and [fromY] of [view], moved to [toX], and lifted. */
fun touch(view: View, fromX: Float, fromY: Float, toX: Float = fromX) {
    val t = SystemClock.uptimeMillis()
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
        val event = MotionEvent.obtain(t, t, action, x, fromY, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
    ShadowLooper.idleMainLooper()
}

/** Drags a slider from its left end to [fraction] of its width. */
fun drag(view: View, fraction: Float) = touch(view, 0f, view.height / 2f, view.width * fraction)
