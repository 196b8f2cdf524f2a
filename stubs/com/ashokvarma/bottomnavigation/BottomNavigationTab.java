// Stand-in for the bottom navigation library's tab view: an icon above a title, which swaps icon
// and title colour when selected. Subclasses decide the width.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BottomNavigationTab extends LinearLayout {
    public int mPosition;
    public final ImageView mIcon;
    public final TextView mTitle;
    protected BottomNavigationItem mItem;
    protected int mItemWidth;
    protected int mItemActiveWidth;

    public BottomNavigationTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mIcon = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The width of this tab when active or not. */
    protected abstract int width(boolean active);

    void setUp(BottomNavigationItem item, boolean noTitle, int itemWidth, int itemActiveWidth) {
        mItem = item;
        mItemWidth = itemWidth;
        mItemActiveWidth = itemActiveWidth;
        mTitle.setText(item.mTitle);
        mTitle.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        setActive(false);
    }

    public void setActive(boolean active) {
        setSelected(active);
        setLayoutParams(new LinearLayout.LayoutParams(width(active), LayoutParams.WRAP_CONTENT));
        if (mItem == null) {
            return;
        }
        boolean inactiveIcon = !active && mItem.inActiveIconAvailable;
        mIcon.setImageResource(inactiveIcon ? mItem.mInactiveIconResource : mItem.mIconResource);
        mTitle.setTextColor(active ? color(mItem.mActiveColorResource, Color.WHITE)
                : color(mItem.mInActiveColorResource, Color.BLACK));
    }

    /**
     * An unset colour falls back to white or black here; the library's defaults are instead the
     * theme accent colour for active and light grey for inactive tabs.
     */
    private int color(int resource, int fallback) {
        return resource == 0 ? fallback : getResources().getColor(resource, null);
    }
}
