/*
 * Robolectric tests for the font-size screen and for two web pages. Moving the seek bar changes a
 * scale and resizes the sample text, and leaving the screen returns a result only when the scale
 * changed. A changed result makes the main screen restart with the new font scale. The privacy and
 * terms pages pick their URL from a channel value in the app's meta-data and route special links
 * to a mail intent.
 */
package com.elnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import app.poem.SettingsFragment;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.MainActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;
import com.elnenia.widget.CustomSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FontAndPagesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sends one D-pad key press to the seek bar and checks that the sample text size equals 16 dp
     * times the new scale, converted to pixels. It then returns the scale, so each call checks the
     * mapping from position to scale and to size.
     */
    private static float step(FontSizeSetActivity a, int key) {
        ((CustomSeekbar) a.binding.seekbar).seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16 * a.fontSize, a.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) a.binding.sampleView).getTextSize(), 0.01f);
        return a.fontSize;
    }

    /**
     * Reads the saved scale, or -1 if nothing has been written, which is how the tests tell that
     * nothing was stored.
     */
    private float stored() {
        return app.getSharedPreferences("font_size_pref_file", 0).getFloat("key_font_size", -1);
    }

    @Test
    public void fontRowChangesScaleAndRestartsMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the settings tab, and its fragment is found under the tag "3".
        main.bottomNavigationBar.mBottomNavigationTabs.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) main.getFragmentManager().findFragmentByTag("3")).binding.fontSizeLayout.performClick();
        // The font row starts the font screen for a result, so the main screen can react when it
        // returns.
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FontSizeSetActivity.class.getName(), sent.intent.getComponent().getClassName());
        FontSizeSetActivity font = Robolectric.buildActivity(FontSizeSetActivity.class, sent.intent).setup().get();
        // The seek bar starts at position 1 (scale 1); one step right reaches position 2, which
        // maps to 1.3.
        assertEquals(1.3f, step(font, KeyEvent.KEYCODE_DPAD_RIGHT), 0f);
        font.binding.backButton.performClick();
        assertTrue(font.isFinishing());
        // Leaving with a changed scale returns RESULT_OK and saves 1.3.
        assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
        assertEquals(1.3f, stored(), 0f);
        // Delivering that result to the main screen makes it finish and start a new copy of
        // itself.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The new main screen applies the saved scale to its configuration's fontScale.
        assertEquals(1.3f, again.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void stepsAndResultOnlyOnChange() {
        FontSizeSetActivity a = Robolectric.buildActivity(FontSizeSetActivity.class).setup().get();
        assertEquals(1, ((CustomSeekbar) a.binding.seekbar).seekBar.getProgress());
        // Left from position 1 gives 0.85, and right goes back to 1.
        assertEquals(0.85f, step(a, KeyEvent.KEYCODE_DPAD_LEFT), 0f);
        assertEquals(1f, step(a, KeyEvent.KEYCODE_DPAD_RIGHT), 0f);
        a.onBackPressed();
        // Back with the scale equal to where it started returns RESULT_CANCELED and saves nothing,
        // so stored still reads -1.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(-1f, stored(), 0f);
        a = Robolectric.buildActivity(FontSizeSetActivity.class).setup().get();
        assertEquals(0.85f, step(a, KeyEvent.KEYCODE_DPAD_LEFT), 0f);
        a.onBackPressed();
        // Only a real change saves the scale and returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(0.85f, stored(), 0f);
        a = Robolectric.buildActivity(FontSizeSetActivity.class).setup().get();
        // A new font screen starts at the saved position 0 and already runs with fontScale 0.85.
        assertEquals(0, ((CustomSeekbar) a.binding.seekbar).seekBar.getProgress());
        assertEquals(0.85f, a.getResources().getConfiguration().fontScale, 0f);
    }

    private WebView page(Class<? extends Activity> c, String channel) throws Exception {
        // The channel is written into the package's meta-data before the activity is built,
        // because the page reads it while it starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
        Activity a = Robolectric.buildActivity(c).setup().get();
        return (WebView) a.findViewById(R.id.web_view);
    }

    @Test
    public void pagesLoadChannelUrlAndCloseOnBack() throws Exception {
        // Every expected URL shares this base; only the file name depends on the page and the
        // channel.
        String base = "https://data.poemapp.example/common/";
        WebView privacy = page(PrivacyPolicyActivity.class, "huawei");
        assertEquals(base + "privacy_policy_store.html", shadowOf(privacy).getLastLoadedUrl());
        WebView terms = page(TermsActivity.class, "huawei");
        assertEquals(base + "eula.html", shadowOf(terms).getLastLoadedUrl());
        // The two channels swap which page loads the store variant: for privacy it is the first
        // channel, for terms the second.
        assertEquals(base + "privacy_policy.html", shadowOf(page(PrivacyPolicyActivity.class, "coolapk")).getLastLoadedUrl());
        assertEquals(base + "eula_store.html", shadowOf(page(TermsActivity.class, "coolapk")).getLastLoadedUrl());
        for (WebView w : new WebView[] {privacy, terms}) {
            Activity a = (Activity) w.getContext();
            assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "js://webview"));
            Intent mail = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:feedback@mail.example", mail.getDataString());
            assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "js://other"));
            assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://example.org/"));
            // Neither of the last two links started an activity.
            assertNull(shadowOf(a).getNextStartedActivity());
            a.findViewById(R.id.back_button).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
