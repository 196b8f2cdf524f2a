/*
 * Robolectric tests for the poem detail screen. The helper poem reads a row by title from the
 * app's own database, and open starts DetailActivity with that poem as an extra, or with no extra.
 * The tests then check the selected tab in both tab rows, the text each tab shows, the cached
 * author text, the clipboard copy, sharing, the back button and the floating tab row. They also
 * check when an interstitial ad is requested. Some tests rewrite database rows or preferences
 * before opening the screen, so the order of steps inside a test matters.
 */
package com.elnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.data.DatabaseHelper;

import com.elnenia.activity.DetailActivity;
import com.elnenia.pojo.Poem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The zh-rCN qualifier keeps displayed text in the simplified form stored in the database, so the
 * assertions can compare it directly; the search tests show that the default locale renders
 * traditional characters instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Poem poem(String name) {
        // The column order must match the Poem constructor's argument order, since values are read
        // by index 0 to 8. A title missing from the table leaves the cursor with no row, and the
        // getString calls then fail. Try-with-resources closes the cursor even when a read throws.
        try (Cursor c = new DatabaseHelper(app).database.rawQuery("select name, poet_name, type, content, shangxi,yiwen,zhushi,poet_id,fav from poem where name=?", new String[]{name})) {
            c.moveToFirst();
            return new Poem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getInt(7), c.getInt(8));
        }
    }

    private DetailActivity open(Poem poem) {
        Intent intent = new Intent(app, DetailActivity.class);
        // A null poem leaves the extra out, which is the case noPoemSelectsNothing covers.
        if (poem != null) intent.putExtra("com.elnenia.poem", poem);
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Idling the main looper runs work posted during setup, so views and tab text are final
        // before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private String text(DetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a tab, checks that it became selected, and returns whatever the shared detail text
     * view now shows.
     */
    private String tab(DetailActivity a, int id) {
        a.findViewById(id).performClick();
        assertTrue(a.findViewById(id).isSelected());
        return text(a, R.id.detail_text);
    }

    @Test
    public void showsPoemWithTabsShareCopyAndBack() {
        DetailActivity a = open(poem("静夜思"));
        assertEquals("静夜思", text(a, R.id.title));
        assertEquals("李白", text(a, R.id.poem_author));
        String c = "床前明月光，疑是地上霜。\n举头望明月，低头思故乡。";
        assertEquals(c, text(a, R.id.content));
        // The notes tab is the default, and its twin in the floating row is selected with it, so
        // the two rows start in step.
        assertTrue(a.findViewById(R.id.zhushi).isSelected() && a.findViewById(R.id.none_zhu).isSelected());
        assertTrue(text(a, R.id.detail_text).contains("疑：好像。"));
        // At scroll position 0 the floating row stays hidden; floatingRowShowsPastTheContentBlock
        // covers the threshold.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.none_category_layout).getVisibility());

        // A click in the floating row moves the selection in both rows and clears the old tab in
        // both.
        a.findViewById(R.id.none_yi).performClick();
        assertTrue(a.findViewById(R.id.yiwen).isSelected() && a.findViewById(R.id.none_yi).isSelected());
        assertFalse(a.findViewById(R.id.zhushi).isSelected() || a.findViewById(R.id.none_zhu).isSelected());

        a.findViewById(R.id.main_layout).performLongClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press copies title, author and content, joined by newlines, as one clip.
        assertEquals("静夜思\n李白\n" + c, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast text is looked up by raw resource id instead of through R.
        assertEquals(app.getString(0x7f1000c5), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.share_btn).performClick();
        // Sharing wraps the send intent in a chooser; shareTextStripsTagsAndNamesTheApp checks the
        // inner intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        a.findViewById(R.id.back_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachTabShowsItsTextAndTheAuthorIsCached() {
        DetailActivity a = open(poem("静夜思"));
        assertTrue(tab(a, R.id.none_zhu).contains("举头：抬头。"));
        String yi = tab(a, R.id.yiwen);
        // The translation tab shows the text with its HTML paragraph tags removed.
        assertTrue(yi.contains("明亮的月光洒在床前") && !yi.contains("<p>"));
        assertTrue(tab(a, R.id.shangxi).contains("全诗语言浅白"));
        String author = tab(a, R.id.none_author);
        // The author tab shows two parts; the part containing the courtesy name must come before
        // the part about ancestral origin.
        assertTrue(author.indexOf("字太白") >= 0 && author.indexOf("字太白") < author.indexOf("祖籍陇西"));
        assertTrue(a.findViewById(R.id.author).isSelected());
        // Opening the author tab fills cachedText with exactly the text shown.
        assertEquals(author, a.cachedText.toString());

        // Rewrites every poet row so a later read from the database would be visible as "x" and
        // "y".
        new DatabaseHelper(app).database.execSQL("update poet set content = 'x', desc_lpcolumn = 'y'");
        tab(a, R.id.zhushi);
        // Returning to the author tab in the same activity still shows the old text, which proves
        // the tab reads cachedText and does not query again.
        assertEquals(author, tab(a, R.id.author));
        // A fresh activity does query again and gets "yx", so the author text is desc_lpcolumn
        // followed by content: 'y' then 'x'.
        assertEquals("yx", tab(open(poem("静夜思")), R.id.author));
    }

    @Test
    public void noPoemSelectsNothing() {
        // With no poem the activity sets poetId to -1, and no tab in either row can become
        // selected.
        DetailActivity a = open(null);
        assertEquals(-1, a.poetId);
        for (int id : new int[]{R.id.zhushi, R.id.none_author, R.id.none_shang}) {
            a.findViewById(id).performClick();
            for (int t : new int[]{R.id.zhushi, R.id.yiwen, R.id.shangxi, R.id.author, R.id.none_zhu, R.id.none_yi, R.id.none_shang, R.id.none_author})
                assertFalse(a.findViewById(t).isSelected());
        }
        // Nothing was loaded, so the detail text is empty and the cache was never filled.
        assertEquals("", text(a, R.id.detail_text));
        assertNull(a.cachedText);
    }

    @Test
    public void floatingRowShowsPastTheContentBlock() {
        DetailActivity a = open(poem("春望"));
        View row = a.findViewById(R.id.none_category_layout);
        // scrollY is the threshold: the height of the main content block, and it must be positive
        // for the checks below to mean anything.
        assertTrue(a.scrollY > 0);
        assertEquals(a.findViewById(R.id.main_layout).getHeight(), a.scrollY);
        a.binding.scrollView.scrollTo(0, a.scrollY - 1);
        // One pixel short of the threshold keeps the row hidden; at exactly scrollY it shows,
        // matching the y >= scrollY test in onScrollChanged.
        assertEquals(View.INVISIBLE, row.getVisibility());
        a.binding.scrollView.scrollTo(0, a.scrollY);
        assertEquals(View.VISIBLE, row.getVisibility());
        a.binding.scrollView.scrollTo(0, 0);
        assertEquals(View.INVISIBLE, row.getVisibility());
    }

    @Test
    public void shareTextStripsTagsAndNamesTheApp() {
        // A poem built in memory with markup in its content and null note fields, so the share
        // text can be checked without the database.
        Poem p = new Poem("题", "某", "词", "<p>一行<br>二行</p><b>三</b>", null, null, null, 1, 0);
        DetailActivity a = open(p);
        a.findViewById(R.id.share_btn).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Tags are dropped and not turned into line breaks: "<p>一行<br>二行</p><b>三</b>" becomes
        // "一行二行三". The title is wrapped in 【】, and the text ends with a blank line and a fixed
        // line naming the app.
        assertEquals("【题】\n一行二行三\n\n查看更多：https://a.app.qq.com/o/simple.jsp?pkgname=com.elnenia.poem【古诗词】",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Seeds the launch gate (a launch count and an install date four days back) and the stored
     * startCount. It then opens a poem and reports whether an interstitial ad was requested.
     */
    private boolean adAsked(int before, int launches) {
        app.getSharedPreferences("android_huawei_pref_file", 0).edit().putInt("android_huawei_launch_times", launches)
                .putLong("android_huawei_install_date", System.currentTimeMillis() - 4 * 86400000L).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("startCount", before).commit();
        DetailActivity a = open(poem("相思"));
        // Each opening of the detail screen raises startCount by exactly one, whether or not an ad
        // is requested.
        assertEquals(before + 1, PreferenceManager.getDefaultSharedPreferences(app).getInt("startCount", 0));
        // Asking for an ad must not finish or replace the screen; the poem is still shown.
        assertFalse(a.isFinishing());
        assertEquals("相思", text(a, R.id.title));
        return a.interstitialAd != null;
    }

    @Test
    public void everyFourthOpeningAsksForAnAdWhenTheGateIsOpen() {
        // With a launch count of 5 and a four-day-old install, the new counts 1, 2 and 4 request
        // nothing, while 3 and 7 do, four openings apart.
        assertFalse(adAsked(0, 5));
        assertFalse(adAsked(1, 5));
        assertTrue(adAsked(2, 5));
        assertFalse(adAsked(3, 5));
        assertTrue(adAsked(6, 5));
        // A launch count of 4 keeps the gate shut even when the new count is 3.
        assertFalse(adAsked(2, 4));
        app.getSharedPreferences("android_huawei_pref_file", 0).edit().putInt("android_huawei_launch_times", 5)
                .putLong("android_huawei_install_date", System.currentTimeMillis() - 2 * 86400000L).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("startCount", 2).commit();
        // An install only two days old also keeps the gate shut at count 3.
        assertNull(open(poem("相思")).interstitialAd);
    }
}
