/*
 * Drives the app's start flow under Robolectric: the splash screen's timing and ad gate, the
 * consent-gated SDK setup in the application, the privacy-policy dialog on MainActivity and the
 * rate dialog. Each test seeds SharedPreferences through consent and store, builds activities,
 * then advances the main looper's fake clock with idle and checks which activity was started next
 * or which dialog shows. Launch counts and install dates seeded here decide whether the splash ad
 * is requested and whether the rate dialog appears, with five launches and three days as the
 * thresholds the tests probe from both sides.
 */
package com.elnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.rate.RateDialogManager;
import com.elnenia.activity.MainActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.SplashActivity;
import com.elnenia.activity.TermsActivity;
import com.elnenia.widget.PrivacyPolicyDialog;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * One day in milliseconds; offsets such as 3 * DAY + 60000 sit a minute past a three-day
     * threshold and 3 * DAY - 60000 a minute short of it.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Both values are static and outlive a test in the same JVM;
        // applicationStartsSdksOnlyWithConsent relies on the channel being 0 before its first
        // onCreate.
        RateDialogManager.instance = null;
        GlobalSetting.setChannel(0);
    }

    /**
     * Uptime when the latest splash() began, so that assertMainAfter counts the time already spent
     * in setup against its waits.
     */
    private long t0;

    private void idle(long ms) {
        // Runs every main-looper task due within ms on the fake clock; idle(0) runs only what is
        // already due, such as callbacks just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void consent() {
        // The state after the agree button, which consentDialogLinksAndAgree shows writing false
        // to this key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_policy_dialog_for_once", false).commit();
    }

    /**
     * The install date is set back from the wall clock, not Robolectric uptime, matching the
     * System.currentTimeMillis checks elsewhere in this class.
     */
    private void store(String file, String key, int launches, long daysAgoMs) {
        app.getSharedPreferences(file, 0).edit().putInt(key + "launch_times", launches)
                .putLong(key + "install_date", System.currentTimeMillis() - daysAgoMs).commit();
    }

    private SplashActivity splash() {
        t0 = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Example: before 999, at 1000 and 15 ms spent in setup give idle(984), a check that nothing
     * started, then idle(1) and the check for MainActivity.
     */
    private void assertMainAfter(SplashActivity s, long before, long at) {
        idle(t0 + before - SystemClock.uptimeMillis());
        assertNull(shadowOf(s).getNextStartedActivity());
        idle(at - before);
        // getNextStartedActivity consumes the intent, so a later call sees only activities started
        // after it.
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void firstRunShowsPlaceholderThenMainOnce() {
        SplashActivity s = splash();
        assertEquals(View.VISIBLE, s.placeholderImage.getVisibility());
        assertEquals(View.GONE, s.logoImage.getVisibility());
        // A full back press must not finish the splash screen.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(s.isFinishing());
        // The HOME key is consumed: onKeyDown returns true.
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertMainAfter(s, 999, 1000);
        // Replaying message 1 after MainActivity started must not start it twice, the "once" in
        // the test name.
        s.splashHandler.sendEmptyMessage(1);
        idle(10);
        assertNull(shadowOf(s).getNextStartedActivity());
        assertNull(s.splashAd);
        // The first launch records count 1 and an install date within the last minute.
        assertEquals(1, app.getSharedPreferences("android_huawei_pref_file", 0).getInt("android_huawei_launch_times", 0));
        assertTrue(System.currentTimeMillis() - app.getSharedPreferences("android_huawei_pref_file", 0).getLong("android_huawei_install_date", 0) < 60000);
    }

    @Test
    public void consentAndOpenGateAskForAdThenMainAfterTwoSeconds() {
        consent();
        // Four stored launches plus this one make five, and three days and a minute have passed,
        // so the ad gate opens.
        store("android_huawei_pref_file", "android_huawei_", 4, 3 * DAY + 60000);
        SplashActivity s = splash();
        // Lets the ad request made during setup run.
        idle(0);
        assertNotNull(s.splashAd);
        assertNotEquals(View.VISIBLE, s.placeholderImage.getVisibility());
        // 2 s from the request in real time, which the fake clock doesn't see; setup may add a 15 ms frame
        assertMainAfter(s, 1200, 2050);
    }

    @Test
    public void gateStaysClosedBelowFiveLaunchesOrThreeDays() {
        consent();
        // Three stored launches plus this one make four, below five despite thirty days.
        store("android_huawei_pref_file", "android_huawei_", 3, 30 * DAY);
        SplashActivity s = splash();
        assertEquals(View.VISIBLE, s.placeholderImage.getVisibility());
        assertMainAfter(s, 999, 1000);
        assertNull(s.splashAd);
        // Ten launches but a minute short of three days.
        store("android_huawei_pref_file", "android_huawei_", 10, 3 * DAY - 60000);
        s = splash();
        assertMainAfter(s, 999, 1000);
        assertNull(s.splashAd);
    }

    @Test
    public void applicationStartsSdksOnlyWithConsent() {
        // onCreate is called again by hand to rerun startup after each preference change.
        MyApplication a = (MyApplication) app;
        a.onCreate();
        assertEquals(0, GlobalSetting.getChannel());
        consent();
        a.onCreate();
        assertEquals(8, GlobalSetting.getChannel());
        assertEquals(0, GlobalSetting.getPersonalizedState());
        // A stored false maps to personalized state 1; with the key absent it is 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PersonalizedState", false).commit();
        a.onCreate();
        assertEquals(1, GlobalSetting.getPersonalizedState());
    }

    private PrivacyPolicyDialog policy() {
        // The dialog appears only once the main looper runs.
        idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PrivacyPolicyDialog);
        assertTrue(d.isShowing());
        return (PrivacyPolicyDialog) d;
    }

    @Test
    public void consentDialogLinksAndAgree() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyDialog d = policy();
        TextView t = d.findViewById(R.id.policy_text);
        Spanned text = (Spanned) t.getText();
        String str = text.toString();
        // The first 《…》 pair links to the terms screen and the last to the privacy policy; each
        // span is looked up between its brackets.
        text.getSpans(str.indexOf("《"), str.indexOf("》"), ClickableSpan.class)[0].onClick(t);
        assertEquals(TermsActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        text.getSpans(str.lastIndexOf("《"), str.lastIndexOf("》"), ClickableSpan.class)[0].onClick(t);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.btn_agree).performClick();
        assertFalse(d.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("show_policy_dialog_for_once", true));
        assertEquals(8, GlobalSetting.getChannel());
        // A second MainActivity after agreeing must not show a new dialog, so the latest dialog is
        // still d.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyDialog d = policy();
        d.findViewById(R.id.btn_disagree).performClick();
        assertFalse(d.isShowing());
        assertTrue(m.isFinishing());
    }

    /**
     * Each call is one more launch of MainActivity; it returns the rate dialog only while it
     * shows.
     */
    private AlertDialog launchMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void rateDialogAfterFiveLaunchesAndThreeDays() {
        consent();
        // Three stored launches: the first launchMain makes four and shows nothing, the second
        // makes five.
        store("android_rate_pref_file", "android_rate_", 3, 3 * DAY + 60000);
        assertNull(launchMain());
        AlertDialog d = launchMain();
        assertNotNull(d);
        assertEquals(app.getString(0x7f1000b7), shadowOf(d).getTitle().toString());
        assertEquals(app.getString(0x7f1000b4), shadowOf(d).getMessage().toString());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(d.isShowing());
        // The market intent is started from the application context, hence shadowOf(app).
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.elnenia", market.getDataString());
        // After rating, the dialog does not return although the thresholds still hold.
        assertNull(launchMain());
    }

    @Test
    public void rateDialogNoThanksAndTooEarly() {
        consent();
        assertNull(launchMain());
        assertEquals(1, app.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        assertTrue(System.currentTimeMillis() - app.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0) < 60000);
        // Ten launches but a minute short of three days.
        store("android_rate_pref_file", "android_rate_", 10, 3 * DAY - 60000);
        assertNull(launchMain());
        store("android_rate_pref_file", "android_rate_", 10, 4 * DAY);
        AlertDialog d = launchMain();
        // Declining also ends the dialog for good, as the final launch shows.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(d.isShowing());
        assertNull(launchMain());
    }
}
