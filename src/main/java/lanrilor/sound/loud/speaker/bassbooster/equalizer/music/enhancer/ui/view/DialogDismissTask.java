/*
 * Runs after an interstitial's show attempt: it dismisses the request's dialog and then, if a
 * callback was given, completes the show with the outcome fixed at construction.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Closes the dialog shown after an interstitial and completes the show. */
public class DialogDismissTask implements Runnable {
    private final AdLoadRequest request;
    private final AdShowCallback callback;
    private final boolean shown;

    public DialogDismissTask(AdLoadRequest request, AdShowCallback callback, boolean shown) {
        this.request = request;
        this.callback = callback;
        this.shown = shown;
    }

    @Override
    public void run() {
        request.dialog.dismiss();
        if (callback != null) {
            callback.onComplete(shown);
        }
    }
}
