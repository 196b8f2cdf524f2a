// Stand-in for the bottom navigation library's fixed tab: the same width whether active or not.
package com.ashokvarma.bottomnavigation;

import android.content.Context;

public class FixedBottomNavigationTab extends BottomNavigationTab {
    public FixedBottomNavigationTab(Context context) {
        super(context);
    }

    @Override
    protected int width(boolean active) {
        return mItemWidth;
    }
}
