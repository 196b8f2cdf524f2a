/*
 * Robolectric tests for the settings tab. The helper open builds a main screen, switches to tab 3
 * and returns its fragment, keeping the activity so click can pop the intent each row starts. The
 * tests cover each row's intent, the dialog shown when no mail app exists, and the personalization
 * switch with its saved value and SDK flag. They also check when the extra mini-program row is
 * shown.
 */
package com.elnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.poem.SettingsFragment;
import com.elnenia.activity.MainActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    private SettingsFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.mBottomNavigationTabs.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) main.getFragmentManager().findFragmentByTag("3");
    }

    private Intent click(View row) {
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsTabRowsOpenTheirScreens() {
        SettingsFragment f = open();
        assertTrue(f.isVisible());
        Intent rate = click(f.binding.updateLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=org.example.app", rate.getDataString());
        Intent share = click(f.binding.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Title, text and subject are compared with strings looked up by raw resource id.
        assertEquals(main.getString(0x7f1000bf), share.getStringExtra(Intent.EXTRA_TITLE));
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals(main.getString(0x7f1000bd), inner.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(main.getString(0x7f1000be), inner.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent mail = click(f.binding.feedbackLayout);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(f.binding.privacyLayout).getComponent().getClassName());
        assertEquals(TermsActivity.class.getName(), click(f.binding.termsLayout).getComponent().getClassName());
        Intent beian = click(f.binding.copyrightLayout);
        assertEquals(Intent.ACTION_VIEW, beian.getAction());
        assertEquals("https://beian.miit.gov.cn/", beian.getDataString());
        // With default preferences the mini-program row stays gone;
        // miniProgramRowOnlyWhenEnabledAndSendsRequest covers when it shows.
        assertEquals(View.GONE, f.binding.miniProgramLayout.getVisibility());
    }

    @Test
    public void feedbackWithoutMailAppShowsDialog() {
        SettingsFragment f = open();
        // With checkActivities on, Robolectric resolves only declared activities, so the mail
        // intent has no target and the fragment shows its dialog.
        shadowOf(app).checkActivities(true);
        f.binding.feedbackLayout.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("意见反馈", shadowOf(d).getTitle().toString());
        // The positive button dismisses the dialog once the looper runs.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void switchStoresStateAndTellsSdk() {
        SettingsFragment f = open();
        // The switch starts checked because no saved value exists yet.
        assertTrue(f.binding.personalizedSwitch.isChecked());
        f.binding.personalizedSwitch.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PersonalizedState", true));
        // Turning it off saves false, and the SDK receives the inverted value 1.
        assertEquals(1, GlobalSetting.getPersonalizedState());
        f = open();
        // A fresh settings tab reads the saved state, and turning the switch back on stores true
        // and passes 0.
        assertFalse(f.binding.personalizedSwitch.isChecked());
        f.binding.personalizedSwitch.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PersonalizedState", false));
        assertEquals(0, GlobalSetting.getPersonalizedState());
    }

    /**
     * Consent is saved as the inverse flag show_policy_dialog_for_once. The gate uses a launch
     * count of 5 (open) or 4 (shut), with an install four days old.
     */
    private boolean miniRowShown(boolean consent, boolean gate) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_policy_dialog_for_once", !consent).commit();
        app.getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE).edit()
                .putInt("android_huawei_launch_times", gate ? 5 : 4)
                .putLong("android_huawei_install_date", System.currentTimeMillis() - 4 * 86400000L).commit();
        return open().binding.miniProgramLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void miniProgramRowOnlyWhenEnabledAndSendsRequest() {
        // The row shows only when consent is given and the gate is open.
        assertFalse(miniRowShown(true, false));
        assertFalse(miniRowShown(false, true));
        assertTrue(miniRowShown(true, true));
        ((SettingsFragment) main.getFragmentManager().findFragmentByTag("3")).binding.miniProgramLayout.performClick();
        // Tapping the row leads to a log entry starting with "sendReq".
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }
}
