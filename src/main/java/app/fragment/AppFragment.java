/*
 * Adds to the platform Fragment a random id, a record of the attached context, and helpers that
 * reach the host HostActivity and the fragment manager it keeps in appHolder. getHostActivity and
 * getParentFragmentManager cast the activity, so the fragment must sit in a HostActivity.
 */
package app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compat.HostActivity;

import java.util.UUID;

/**
 * The fragment base on the platform's Fragment. Subclasses build their view in the two-argument
 * onCreateView, which the platform's one calls after taking the arguments.
 */
public class AppFragment extends Fragment {

    public Bundle arguments;
    /**
     * A random UUID, new for each instance, so no two fragments share it.
     */
    public final String who = UUID.randomUUID().toString();
    /**
     * The context while attached, null otherwise.
     */
    public Object fragmentHost;
    public LayoutInflater layoutInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentHost = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentHost = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read again on each view creation, so the hook sees the bundle current at
        // that time.
        arguments = getArguments();
        return onCreateView(inflater, container);
    }

    /**
     * The default returns null, which the platform treats as a fragment with no view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final boolean isRetained() {
        return getRetainInstance();
    }

    public final HostActivity getHostActivity() {
        // Throws ClassCastException under any other activity type, and returns null while
        // detached.
        return (HostActivity) getActivity();
    }

    public final void launch(Intent intent) {
        startActivity(intent);
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final FragmentManagerHelper getParentFragmentManager() {
        return getHostActivity().appHolder.host.fragmentManager;
    }

    public final LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }
}
