package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * The screen part that holds fragments: transactions on its fragment manager, and a refresh that
 * rebuilds the views of the fragments it holds.
 */
public class FragmentHost {
    private final FragmentManager fragmentManager;

    /** Told of the host's sync state by whoever refreshes the host's data. */
    public SyncListener listener;

    public FragmentHost(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        return fragmentManager.beginTransaction();
    }

    /** Detaches and re-attaches every added fragment, so each one creates its view again. */
    public void refresh() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean any = false;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                transaction.detach(fragment);
                transaction.attach(fragment);
                any = true;
            }
        }
        if (any) {
            transaction.commitAllowingStateLoss();
        }
    }
}
