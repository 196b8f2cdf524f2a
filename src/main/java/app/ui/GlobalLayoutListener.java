/*
 * Runs one layout-time action chosen by mode. Mode 0 stores the detail activity's main layout
 * height in scrollY once layout has happened, then unregisters itself so it fires only once.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.elnenia.activity.DetailActivity;


public final class GlobalLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int mode;

    public GlobalLayoutListener(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode){
            case 0:{
                // For mode 0 the target must be a DetailActivity, or this cast throws
                // ClassCastException.
                DetailActivity target = (DetailActivity) this.target;
                target.scrollY = target.binding.mainLayout.getHeight();
                target.binding.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
        }
    }
}
