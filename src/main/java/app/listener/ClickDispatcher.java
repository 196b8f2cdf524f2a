package app.listener;

import android.view.View;

import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;

/**
 * mode decides which type target is cast to: 3 the font page's back, 4 and 5 close the privacy
 * and terms pages.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3: {
                ((FontSizeSetActivity) target).onBackPressed();
                break;
            }
            case 4: {
                ((PrivacyPolicyActivity) target).finish();
                break;
            }
            case 5: {
                ((TermsActivity) target).finish();
                break;
            }
        }
    }
}
