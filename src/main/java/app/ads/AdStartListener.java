/*
 * Receives the ad SDK's start callbacks and deliberately does nothing on either success or
 * failure.
 */
package app.ads;

import com.qq.e.comm.managers.GDTAdSdk;

public final class AdStartListener implements GDTAdSdk.OnStartListener {

    @Override
    public final void onStartSuccess() {
    }

    @Override
    public final void onStartFailed(Exception e) {
    }
}
