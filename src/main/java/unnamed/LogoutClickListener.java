/*
 * Sends a logout button click to the account fragment's injected listener, read at click time.
 */
package unnamed;

import android.view.View;

/**
 * Click listener for the logout button.
 *
 */
final class LogoutClickListener implements View.OnClickListener {
    private final unnamed.AccountFragment fragment;

    LogoutClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Read at click time, so it sees whatever was injected into the fragment by then.
        fragment.presenterHolder.accountComponent.dispatch();
    }
}
