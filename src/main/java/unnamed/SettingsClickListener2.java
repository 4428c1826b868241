/*
 * Settings-button handler for AppointmentDetailFragment's settings dialog. It opens the
 * application settings through the fragment's presenter, so the presenter must be injected before
 * the dialog is tapped.
 */
package unnamed;

import android.content.DialogInterface;

final class SettingsClickListener2 implements DialogInterface.OnClickListener {
  private final AppointmentDetailFragment fragment;

  SettingsClickListener2(AppointmentDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.presenter.navigationFlow.openApplicationSettings();
  }
}
