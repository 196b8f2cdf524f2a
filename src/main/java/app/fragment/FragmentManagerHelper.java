package app.fragment;

import android.app.FragmentManager;

import fragments.PendingResult;
import launchers.ResultLauncher;

import java.util.ArrayDeque;

/**
 * Hands on to the platform FragmentManager, and keeps the launcher for activity results.
 */
public final class FragmentManagerHelper {

    public final FragmentManager manager;
    public ResultLauncher startActivityLauncher;
    public final ArrayDeque<PendingResult> launchedFragments = new ArrayDeque<>();

    public FragmentManagerHelper(FragmentManager manager) {
        this.manager = manager;
    }

    public final AppFragment findFragmentByTag(String tag) {
        return (AppFragment) manager.findFragmentByTag(tag);
    }
}
