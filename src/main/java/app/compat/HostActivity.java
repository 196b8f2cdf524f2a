package app.compat;

import android.app.Activity;
import android.app.FragmentManager;

import app.fragment.AppComponent;

import registry.ResultRegistry;
import results.ResultContract;

/**
 * The activity base on the platform's Activity. appHolder.host is the AppComponent that holds the
 * fragment manager the screens and fragments use.
 */
public class HostActivity extends Activity {

    public final AppHolder appHolder = new AppHolder(new AppComponent(this));

    public HostActivity() {
        // Registered at construction, so a fragment can start an activity for a result at any time.
        appHolder.host.fragmentManager.startActivityLauncher =
                new ResultRegistry(this).register("activity_rq_for_result#0", new ResultContract());
    }

    public final FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public static final class AppHolder {
        public final AppComponent host;

        public AppHolder(AppComponent host) {
            this.host = host;
        }
    }
}
