// Stand-in for the bottom navigation library's bar. The served library keeps these members
// private, so here they are public: the app builds the tabs itself through setUpTab and
// selectTabInternal. A tap on a tab selects it through app.ui.MultiClickListener (mode 2).
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.MultiClickListener;

import java.util.ArrayList;

public class BottomNavigationBar extends FrameLayout {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_SHIFTING = 2;
    public static final int MODE_FIXED_NO_TITLE = 3;
    public static final int MODE_SHIFTING_NO_TITLE = 4;
    public static final int BACKGROUND_STYLE_DEFAULT = 0;
    public static final int BACKGROUND_STYLE_STATIC = 1;
    public static final int BACKGROUND_STYLE_RIPPLE = 2;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public int mMode = MODE_DEFAULT;
    public int mBackgroundStyle = BACKGROUND_STYLE_DEFAULT;
    public ArrayList<BottomNavigationItem> mBottomNavigationItems = new ArrayList<>();
    public ArrayList<BottomNavigationTab> mBottomNavigationTabs = new ArrayList<>();
    public int mFirstSelectedPosition = 0;
    public int mSelectedPosition = -1;
    /** A medium tone on which both white (active) and black (inactive) titles stay readable. */
    public int mBackgroundColor = 0xFF8D6E63;
    public OnTabSelectedListener mTabSelectedListener;
    public final FrameLayout mContainer;
    public final View mBackgroundOverlay;
    public final LinearLayout mTabContainer;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(mBackgroundColor);
        mBackgroundOverlay = new View(context);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.addView(mBackgroundOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContainer.addView(mTabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUpTab(boolean isNoTitleMode, BottomNavigationTab tab, BottomNavigationItem item,
            int itemWidth, int itemActiveWidth) {
        tab.mPosition = mBottomNavigationTabs.size();
        tab.setUp(item, isNoTitleMode, itemWidth, itemActiveWidth);
        tab.setOnClickListener(new MultiClickListener(2, this));
        mBottomNavigationTabs.add(tab);
        mTabContainer.addView(tab);
    }

    /**
     * Unlike the library, selecting a tab here only flips the tabs' active state and calls the
     * listener; the library also animates the change and, in ripple background style, repaints the
     * bar in the selected tab's colour.
     */
    public void selectTabInternal(int newPosition, boolean firstTab, boolean callListener,
            boolean forcedSelection) {
        int oldPosition = mSelectedPosition;
        if (oldPosition != newPosition || forcedSelection) {
            if (oldPosition >= 0 && oldPosition < mBottomNavigationTabs.size()) {
                mBottomNavigationTabs.get(oldPosition).setActive(false);
            }
            mBottomNavigationTabs.get(newPosition).setActive(true);
            mSelectedPosition = newPosition;
        }
        if (callListener && mTabSelectedListener != null) {
            if (oldPosition == newPosition) {
                mTabSelectedListener.onTabReselected(newPosition);
            } else {
                mTabSelectedListener.onTabSelected(newPosition);
                if (oldPosition != -1) {
                    mTabSelectedListener.onTabUnselected(oldPosition);
                }
            }
        }
    }
}
