/*
 * Ad SDK start callback that ignores both outcomes, so a failed start passes without notice.
 */
package app.poem;

import com.qq.e.comm.managers.GDTAdSdk;

public final class EmptyStartListener implements GDTAdSdk.OnStartListener {

	@Override
	public void onStartSuccess() {

	}

	@Override
	public void onStartFailed(Exception e) {

	}
}
