/*
 * Robolectric tests for the list screen, reached from the poet and type tabs, and for the search
 * screen. They reuse MainScreenTest's static helpers for idling, reading adapter items and tapping
 * rows. Without a locale qualifier, titles are shown in traditional characters while the Poem data
 * stays simplified. Under zh-rCN, text and queries stay simplified.
 */
package com.elnenia;

import static com.elnenia.MainScreenTest.idle;
import static com.elnenia.MainScreenTest.items;
import static com.elnenia.MainScreenTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.activity.*;
import com.elnenia.pojo.Poem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListsAndSearchTest {
    /**
     * Takes the next started intent and checks which activity it targets, so each call consumes
     * one launch.
     */
    private static Intent opened(Activity a, Class<?> kind) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(kind.getName(), i.getComponent().getClassName());
        return i;
    }

    private static List<String> titles(ListView l) {
        List<String> r = new ArrayList<>();
        for (Object p : items(l)) r.add(((Poem) p).getTitle());
        return r;
    }

    /**
     * Builds a main screen, switches to the given tab and taps a row there. It then builds
     * ListActivity from the intent that tap produced, so the list gets exactly the extras the tab
     * sends.
     */
    private static Activity listFromTab(int tab, int row) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        m.bottomNavigationBar.mBottomNavigationTabs.get(tab).performClick();
        idle();
        tap(m.fragments.get(tab).getView().findViewById(R.id.list_view), row);
        Activity a = Robolectric.buildActivity(ListActivity.class, opened(m, ListActivity.class)).setup().get();
        idle();
        return a;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.poem_list_title)).getText().toString();
    }

    @Test
    public void listActivityShowsPoetsPoemsOpensDetailAndGoesBack() {
        // Row 3 of the poet tab is the fourth distinct poet, and all three of that poet's poems
        // are listed.
        Activity a = listFromTab(1, 3);
        assertEquals("李白", title(a));
        ListView l = a.findViewById(R.id.list_view);
        for (Object p : items(l)) assertEquals("李白", ((Poem) p).getAuthor());
        assertEquals(3, l.getCount());
        tap(l, 2);
        // Tapping a list row opens the detail screen with that row's Poem as the extra.
        Poem p = opened(a, DetailActivity.class).getParcelableExtra("com.elnenia.poem");
        assertEquals(((Poem) l.getItemAtPosition(2)).getTitle(), p.getTitle());
        a.findViewById(R.id.back_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listActivityShowsTypeByNameInTraditional() {
        Activity a = listFromTab(2, 3);
        // The header shows the type name in traditional form, while the item titles read from the
        // adapter stay simplified.
        assertEquals("七言絕句", title(a));
        ListView l = a.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("早发白帝城", "望庐山瀑布", "绝句", "题西林壁"), titles(l));
        // Scrolling to the top and idling makes sure child 0 is the laid-out view for item 0.
        l.setSelection(0);
        idle();
        // The row view renders the title in traditional form, so conversion happens only when the
        // row is displayed.
        assertEquals("早發白帝城", ((TextView) l.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void listActivityKeepsOneListWhenRecreated() {
        // The same extras the type tab sends: search mode 2 and the type name.
        Intent i = new Intent().putExtra("com.elnenia.search", 2).putExtra("co.zhima.type", "七言绝句");
        ActivityController<ListActivity> c = Robolectric.buildActivity(ListActivity.class, i).setup();
        c.recreate();
        idle();
        // After recreation the template container still holds one child, so the list is not added
        // a second time.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fl_template)).getChildCount());
    }

    private static SearchActivity search() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        return s;
    }

    /**
     * Typing updates the results after the looper idles; the method returns the activity's result
     * list.
     */
    private static ListView type(SearchActivity s, String q) {
        ((EditText) s.findViewById(R.id.search_edit)).setText(q);
        idle();
        return s.resultList;
    }

    @Test
    public void searchMatchesTitleOrPoetKeepsResultsOnEmptyAndOpensDetail() {
        SearchActivity s = search();
        // "李" matches poems by poet name as well as by title.
        assertEquals(Arrays.asList("静夜思", "望庐山瀑布", "早发白帝城", "如梦令·昨夜雨疏风骤"), titles(type(s, "李")));
        assertEquals(Arrays.asList("春望", "春晓"), titles(type(s, "春")));
        // Clearing the query keeps the previous results and does not empty the list.
        assertEquals(Arrays.asList("春望", "春晓"), titles(type(s, "")));
        tap(s.resultList, 1);
        assertEquals("春晓", ((Poem) opened(s, DetailActivity.class).getParcelableExtra("com.elnenia.poem")).getTitle());
        s.findViewById(R.id.back_button).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void traditionalQueryFindsPoemAndRowsShowTraditional() {
        // A traditional query finds the simplified title, so under the default locale the query is
        // converted before matching.
        ListView l = type(search(), "靜夜思");
        assertEquals(Arrays.asList("静夜思"), titles(l));
        assertEquals("靜夜思", ((TextView) l.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void underChinaTextStaysSimplifiedAndQueriesUnconverted() {
        SearchActivity s = search();
        // Under zh-rCN the traditional query is not converted and matches nothing, while the
        // simplified one does.
        assertEquals(0, type(s, "靜夜思").getCount());
        ListView l = type(s, "静夜思");
        assertEquals("静夜思", ((TextView) l.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }
}
