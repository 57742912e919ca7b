/*
 * Runs once the pre-show dialog has had its time. It dismisses that dialog and then passes the
 * request to the manager's showInternal with the wrapped callback, if the page's activity still
 * exists and is not finishing. Otherwise the plain callback gets an error with no details and a
 * failed completion, so the caller is not left waiting.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Closes the dialog shown before an interstitial, then shows the ad if its page is still there. */
public class DelayedShowTask implements Runnable {
    private final InterstitialAdManager manager;
    private final AdLoadRequest request;
    /**
     * Held weakly so that a pending task does not keep a closed page alive.
     */
    private final WeakReference<Activity> activityRef;
    private final AdShowCallback wrappedCallback;
    private final AdShowCallback callback;

    public DelayedShowTask(InterstitialAdManager manager, AdLoadRequest request, WeakReference<Activity> activityRef,
            Activity activity, AdShowCallback wrappedCallback, AdShowCallback callback) {
        this.manager = manager;
        this.request = request;
        this.activityRef = activityRef;
        this.wrappedCallback = wrappedCallback;
        this.callback = callback;
    }

    @Override
    public void run() {
        request.dialog.dismiss();
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            manager.showInternal(activity, request, wrappedCallback);
        } else if (callback != null) {
            callback.onError(null);
            callback.onComplete(false);
        }
    }
}
