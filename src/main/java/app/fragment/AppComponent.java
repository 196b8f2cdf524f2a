package app.fragment;

import android.app.Activity;

/**
 * The fragment host of an activity: it gives the activity's fragment manager.
 */
public final class AppComponent {

    public final FragmentManagerHelper fragmentManager;

    public AppComponent(Activity activity) {
        fragmentManager = new FragmentManagerHelper(activity.getFragmentManager());
    }
}
