package app.fragment;

import android.app.FragmentTransaction;

/**
 * One transaction on the platform FragmentManager.
 */
public final class FragmentTransactionHelper {

    public final FragmentTransaction transaction;

    public FragmentTransactionHelper(FragmentManagerHelper fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    /**
     * opcmd is the operation code of the caller; 1 is an add, the only one used.
     */
    public final void add(int containerViewId, AppFragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
    }

    public final void attach(AppFragment fragment) {
        transaction.attach(fragment);
    }

    public final void detach(AppFragment fragment) {
        transaction.detach(fragment);
    }

    public final void commit(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
