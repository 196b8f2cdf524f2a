/*
 * Returns a context that carries the overlay theme named in a view's attributes, and wraps the
 * context only when needed. It reads one id through OVERLAY_ATTRS. If that id is 0, or the context
 * is already a ThemedContextWrapper for that id, the input context comes back unchanged. Otherwise
 * it builds a wrapper and applies one of the two ids read through THEME_ATTRS on top of it.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.view.ThemedContextWrapper;

public abstract class ThemeUtils {
    public static final int[] THEME_ATTRS = new int[] { 16842752, 2130904213 };
    public static final int[] OVERLAY_ATTRS = new int[] { 2130903824 };

    // Wraps the context in the overlay theme unless it is already wrapped with that theme
    public static Context resolveThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeId = a.getResourceId(0, 0);
        a.recycle();
        boolean alreadyThemed = context instanceof ThemedContextWrapper && ((ThemedContextWrapper) context).themeResId == themeId;
        if (themeId == 0 || alreadyThemed) {
            return context;
        }

        ThemedContextWrapper themedWrapper = new ThemedContextWrapper(context, themeId);
        // This is read from the original context with no default style attribute or resource,
        // unlike the overlay lookup above.
        TypedArray AppCompatThemeArray = context.obtainStyledAttributes(attrs,THEME_ATTRS);
        int cawActionBarTheme = AppCompatThemeArray.getResourceId(0, 0);
        int cawMaterialTheme = AppCompatThemeArray.getResourceId(1, 0);
        AppCompatThemeArray.recycle();

        // The first id wins when it is nonzero. Example: first id 0 and second id nonzero applies
        // the second. If both are 0, the wrapper keeps only the overlay theme.
        int mergedTheme = cawActionBarTheme != 0 ? cawActionBarTheme : cawMaterialTheme;
        if (mergedTheme != 0) {
            themedWrapper.getTheme().applyStyle(mergedTheme, true);
        }
        return themedWrapper;
    }
}
