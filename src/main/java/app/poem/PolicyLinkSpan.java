/*
 * Clickable span for the policy dialog text: mode 0 opens TermsActivity and any other mode opens
 * PrivacyPolicyActivity, both started from PoemFragment. showPolicyDialog puts mode 0 on the first
 * bracketed title and mode 1 on the last.
 */
package app.poem;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;

public final class PolicyLinkSpan extends ClickableSpan {

	public final int mode;

	public final PoemFragment fragment;

	public PolicyLinkSpan(PoemFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0: {
				fragment.startActivity(new Intent(fragment.getActivity(), TermsActivity.class));
				break;
			}
			default: {
				fragment.startActivity(new Intent(fragment.getActivity(), PrivacyPolicyActivity.class));
				break;
			}
		}
	}
}
