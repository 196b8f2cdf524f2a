// Stand-in for the bottom navigation library's item: the icon, title and colour resources of one
// tab, as public fields the app sets directly.
package com.ashokvarma.bottomnavigation;

public class BottomNavigationItem {
    public int mIconResource;
    public String mTitle;
    public int mInactiveIconResource;
    public boolean inActiveIconAvailable;
    /** Colour resource ids; 0 means the default (white active, black inactive). */
    public int mActiveColorResource;
    public int mInActiveColorResource;

    public BottomNavigationItem(int iconResource, String title) {
        mIconResource = iconResource;
        mTitle = title;
    }
}
