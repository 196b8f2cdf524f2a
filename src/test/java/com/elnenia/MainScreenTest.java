/*
 * Robolectric tests for the main screen's bottom navigation and its first three list tabs. JUnit
 * makes a new instance for each test, so each test gets its own MainActivity controller. The
 * helpers tab, tap and items drive and read the lists, and next pops the activity each click
 * started. The static helpers are shared with ListsAndSearchTest.
 */
package com.elnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.poem.*;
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

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView tab(int i) {
        c.get().bottomNavigationBar.mBottomNavigationTabs.get(i).performClick();
        idle();
        // Returns the list inside the fragment for that tab, read after idling so the switch is
        // done.
        return c.get().fragments.get(i).getView().findViewById(R.id.list_view);
    }

    /**
     * setSelection scrolls the row into view, and idling lays it out. ListView keeps child views
     * only for visible rows, so the child index is the position minus the first visible position;
     * for example, position 5 with 2 first visible is child 3.
     */
    static void tap(ListView l, int pos) {
        l.setSelection(pos);
        idle();
        l.getChildAt(pos - l.getFirstVisiblePosition()).performClick();
    }

    private Intent next(String activity) {
        Intent i = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("com.elnenia.activity." + activity, i.getComponent().getClassName());
        return i;
    }

    /**
     * Reads through the adapter, so rows that are off screen are included too.
     */
    static List<Object> items(ListView l) {
        List<Object> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) r.add(l.getItemAtPosition(i));
        return r;
    }

    private void assertShown(int tab, Class<?> kind) {
        MainActivity a = c.get();
        ViewGroup content = a.findViewById(R.id.content_layout);
        // Exactly one fragment view sits in the content area, and it is the one whose tag is the
        // tab index as a string.
        assertEquals(1, content.getChildCount());
        assertSame(a.getFragmentManager().findFragmentByTag("" + tab).getView(), content.getChildAt(0));
        assertTrue(kind.isInstance(a.fragments.get(tab)));
        assertEquals(tab, a.bottomNavigationBar.mSelectedPosition);
    }

    @Test
    public void tabsShowTheirFragmentsAndTheTabSurvivesRecreation() {
        idle();
        assertShown(0, PoemFragment.class);
        tab(1);
        assertShown(1, PoetFragment.class);
        tab(3);
        assertShown(3, SettingsFragment.class);
        tab(2);
        assertShown(2, PoemTypeFragment.class);
        // Recreating the activity keeps the selected tab through currentIndex and shows its
        // fragment again.
        c.recreate();
        idle();
        assertEquals(2, c.get().currentIndex);
        assertShown(2, PoemTypeFragment.class);
        tab(0);
        assertShown(0, PoemFragment.class);
    }

    @Test
    public void poemsTabByTypeDescSearchScrollTopAndOpenPoem() {
        idle();
        View v = c.get().fragments.get(0).getView();
        ListView l = v.findViewById(R.id.list_view);
        List<Object> poems = items(l);
        // The poems tab lists all 12 poems, each neighbour pair ordered by type with compareTo >=
        // 0, so the type order is descending.
        assertEquals(12, poems.size());
        for (int i = 1; i < 12; i++)
            assertTrue(((Poem) poems.get(i - 1)).getType().compareTo(((Poem) poems.get(i)).getType()) >= 0);
        assertEquals("词", ((Poem) poems.get(0)).getType());
        // The right toolbar button opens search; next also consumes that intent before the scroll
        // checks.
        v.findViewById(R.id.toolbar_button_right).performClick();
        next("SearchActivity");
        l.setSelection(7);
        idle();
        assertTrue(l.getFirstVisiblePosition() > 0);
        // Tapping the top toolbar scrolls the list back to the first row.
        v.findViewById(R.id.toolbar_layout_top).performClick();
        idle();
        assertEquals(0, l.getFirstVisiblePosition());
        tap(l, 5);
        Poem p = next("DetailActivity").getParcelableExtra("com.elnenia.poem");
        assertEquals(((Poem) poems.get(5)).getTitle(), p.getTitle());
    }

    @Test
    public void poetsAndTypesTabsListDistinctValuesAndOpenLists() {
        idle();
        ListView poets = tab(1);
        // Poets appear once each, in this fixed order.
        assertEquals(Arrays.asList("苏轼", "王维", "杜甫", "李白", "李清照", "孟浩然"), items(poets));
        tap(poets, 3);
        Intent i = next("ListActivity");
        // A poet row opens the list in search mode 1 with the author extra, and a type row uses
        // mode 2 with the type extra.
        assertEquals(1, i.getIntExtra("com.elnenia.search", 0));
        assertEquals("李白", i.getStringExtra("com.elnenia.author"));
        c.get().fragments.get(1).getView().findViewById(R.id.toolbar_button_right).performClick();
        next("SearchActivity");
        ListView types = tab(2);
        assertEquals(Arrays.asList("词", "五言绝句", "五言律诗", "七言绝句"), items(types));
        tap(types, 3);
        i = next("ListActivity");
        assertEquals(2, i.getIntExtra("com.elnenia.search", 0));
        assertEquals("七言绝句", i.getStringExtra("co.zhima.type"));
        c.get().fragments.get(2).getView().findViewById(R.id.toolbar_button_right).performClick();
        next("SearchActivity");
    }
}
