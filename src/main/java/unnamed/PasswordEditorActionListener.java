/*
 * Lets the keyboard's action key on the password field submit the form by clicking the login
 * button, so the same LogInClickListener path runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    private final LogonFragment logonFragment;

    PasswordEditorActionListener(LogonFragment logonFragment) {
        this.logonFragment = logonFragment;
    }

    @Override public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any other action id returns false, leaving it to the default handling.
        if (i != 2) {
            return false;
        }
        this.logonFragment.loginButton.performClick();
        return true;
    }
}
