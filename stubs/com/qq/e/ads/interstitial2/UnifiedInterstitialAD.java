// Stand-in for the ad SDK's interstitial ad: no ad network here, so loading answers "no ad"
// through the listener on the main looper; show and destroy have nothing to act on.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final int NO_AD = 1;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }

    public void destroy() {
    }
}
