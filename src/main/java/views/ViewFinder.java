package views;

import android.view.View;

/**
 * Finds a view by id below a layout's root, or null.
 */
public final class ViewFinder {

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }
}
