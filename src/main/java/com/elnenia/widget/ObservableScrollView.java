/*
 * Extends ScrollView so that outside code can be told about every scroll-position change. The
 * overridden onScrollChanged first runs the normal ScrollView handling. It then forwards the new
 * and old offsets, with the view itself, to one optional listener that setScrollViewListener
 * stores.
 */
package com.elnenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Holds at most one listener. Setting a new one replaces the old one, and passing null stops
     * the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * The superclass runs first, so the view's own scroll handling is done before the listener
     * hears about the change.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, only the plain ScrollView behaviour runs.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    // ScrollView中的滑动距离的回调方法
    public interface ScrollViewListener {

        /**
         * x and y are the new scroll offsets and oldx and oldy the previous ones, so y minus oldy
         * gives the vertical distance of this step.
         */
        void onScrollChanged(ObservableScrollView scrollView, int x,
                             int y, int oldx, int oldy);

    }
}
