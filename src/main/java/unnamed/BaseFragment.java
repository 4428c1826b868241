/*
 * Each dialog is built on the hosting activity with one OK button whose null listener only
 * dismisses it; showLoginRequired reuses the untitled error dialog with a fixed string.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Base of the MyRewards screens: shows their dialogs, errors and the login prompt.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public void showDialog(String message, String title) {
        // getActivity() is the dialog context, so call these only while the fragment is attached.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.global_dialog_ok, null)
                .show();
    }

    @Override
    public void showError(String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.global_dialog_ok, null)
                .show();
    }

    @Override
    public void showLoginRequired() {
        showError(getString(R.string.myreward_alert_login_required));
    }
}
