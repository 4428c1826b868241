/*
 * Runs a login when the login button is tapped. It reads and clears the form through
 * LogonPresenter's view, then passes the credentials and the keep-logged-in choice to the
 * presenter's LogonService, and reacts to the result in a callback that updates a per-account
 * logon counter.
 */
package unnamed;

import android.view.View;

final class LogInClickListener implements View.OnClickListener {
    private final LogonFragment logonFragment;

    LogInClickListener(LogonFragment logonFragment) {
        this.logonFragment = logonFragment;
    }

    @Override public final void onClick(View view) {
        LogonFragment logonFragment = this.logonFragment;
        final LogonPresenter logonPresenter = logonFragment.presenter;
        logonPresenter.view.showLoggingIn();
        String trim = logonPresenter.view.getUsername().toLowerCase().trim();
        String password = logonPresenter.view.getPassword();
        // Clearing the password fires the fragment's text watcher, which disables the login button
        // while the request runs.
        logonPresenter.view.clearPassword();
        boolean isKeepLoggedIn = logonPresenter.view.isKeepLoggedIn();
        logonPresenter.loginTracker.run(trim, password, isKeepLoggedIn, new LogonService.Callback() {
            @Override public final void onSuccess() {
                // Counts successful logons per user, stopping at three.
                long b = logonPresenter.prefs.getLong(new StringBuilder().append("PREFS_USER_LOGON_COUNT_KEY:").append(logonPresenter.getUsername()).toString(), 0);
                // Trace: a stored 0 becomes 1 and 2 becomes 3, while 3 or a negative value is left
                // as it is.
                if (b > -1 && b < 3) {
                    logonPresenter.prefs.putLong(new StringBuilder().append("PREFS_USER_LOGON_COUNT_KEY:").append(logonPresenter.getUsername())
                            .toString(), b + 1);
                }
                logonPresenter.view.hideKeyboard();
            }

            @Override public final void onFailure() {
                logonPresenter.view.notifyLoginSuccess();
            }
        });
        // Hides the keyboard right after the request starts, without waiting for the callback.
        ScrollViews.hideKeyboard(logonFragment.usernameField);
    }
}
