package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preference reads shared by the screens, and the ad gate of the store channels.
 */
public final class AppUtils {

    /**
     * A flag of the default preferences; an unset flag reads true.
     */
    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    public static SharedPreferences getRatePreferences(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    /**
     * True from 3 days after the install date and from the 5th launch on, as SplashActivity
     * stores them.
     */
    public static boolean canShowAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE);
        long installDate = sp.getLong("android_huawei_install_date", 0L);
        return sp.getInt("android_huawei_launch_times", 0) >= 5
                && System.currentTimeMillis() - installDate >= 3 * 86400000L;
    }

    /**
     * The mini program row shows only once consent is stored and the ad gate is open.
     */
    public static boolean isMiniProgramEnabled(Context context) {
        return !getBoolean(context, "show_policy_dialog_for_once") && canShowAd(context);
    }
}
