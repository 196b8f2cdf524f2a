// Stand-in for the ad SDK's splash ad: no ad network here, so a request answers "no ad" through
// the listener on the main looper, and there is never anything to show.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int NO_AD = 1;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void showAd(ViewGroup container) {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
