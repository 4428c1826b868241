/*
 * Shows a one-button dialog saying no address was found. The OK option has no listener, and the
 * dialog is built from helper.activity, so it should run on the UI thread.
 */
package unnamed;

public final class NoAddressRunnable implements Runnable {
  final DialogHelper helper;

  public NoAddressRunnable(DialogHelper a) {
    helper = a;
  }

  @Override
  public final void run() {
    DialogOption dialogOption = new DialogOption(helper.activity.getString(R.string.global_label_button_ok), null);

    DialogBuilder.createNeutralDialog(helper.activity, R.string.contact_label_no_address_found, dialogOption).show();
  }
}
