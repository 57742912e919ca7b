// Stand-in for the Google Mobile Ads SDK (not served here): only what the project calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. load answers on the main looper; show() reports shown and impression, then
 * dismissed, to the callback set at that moment.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean immersiveMode;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (callback != null) {
                callback.onAdImpression();
            }
            main.post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
