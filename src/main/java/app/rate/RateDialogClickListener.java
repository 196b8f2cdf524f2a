/*
 * Handles one rate dialog button. which is fixed at construction, so each button needs its own
 * instance, and the button argument the dialog passes is ignored. Each choice writes one key to
 * the rate preference file.
 */
package app.rate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.util.AppUtils;

/**
 * which 0 rates the app in the market and stops asking, 1 asks again later, 2 stops asking.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int which;

    public RateDialogClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        SharedPreferences.Editor editor = AppUtils.getRatePreferences(activity).edit();
        switch (which) {
            case 0: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                break;
            }
            case 1: {
                // The remind date is now, so the dialog waits remindInterval days.
                editor.putLong("android_rate_remind_interval", System.currentTimeMillis());
                break;
            }
            // Any which other than 0 and 1 stops the dialog, the same as 2.
            default: {
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                break;
            }
        }
        // A single apply stores whichever key the case set.
        editor.apply();
    }
}
