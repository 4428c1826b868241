package unnamed;

import android.content.DialogInterface;

/**
 * Settings button of the navigation screen's permission alert: opens the app's permission
 * settings.
 */
final class AlertButtonListener implements DialogInterface.OnClickListener {
    private final NavFragment fragment;

    AlertButtonListener(NavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.presenter.phoneCaller.openAppPermissionSettingsIntent();
    }
}
