/*
 * Moves focus to the logon username field when run; LogonFragment posts it after the view is
 * created and removes it in onDestroyView.
 */
package unnamed;

final class UsernameFocusRunnable implements Runnable {
    private final LogonFragment logonFragment;

    UsernameFocusRunnable(LogonFragment logonFragment) {
        this.logonFragment = logonFragment;
    }

    @Override public final void run() {
        this.logonFragment.usernameField.requestFocus();
    }
}
