/*
 * Decides whether the account may use Facebook Messenger and opens it for a vehicle make.
 * openMessenger checks whether the Messenger package is installed and reads the
 * openMessengerOutsideApp preference. showMessengerDialog then offers either a launch confirmation
 * or a Play Store link. Confirming the launch stores the preference and calls openMessenger again,
 * so later calls go straight to the configured Messenger URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class MessengerLauncher {
    private final Context context;
    private final SupportedMakes carSession;
    private final CountryConfigUtil countryConfig;
    final IntentHelper intentHelper;
    private final StringResolver stringResources;
    final PreferenceStore preferences;

    public MessengerLauncher(
            Context context,
            SupportedMakes supportedCars,
            CountryConfigUtil countryConfigs,
            IntentHelper intentHelper,
            StringResolver stringResolver,
            PreferenceStore preferences) {
        this.context = context;
        this.carSession = supportedCars;
        this.countryConfig = countryConfigs;
        this.intentHelper = intentHelper;
        this.stringResources = stringResolver;
        this.preferences = preferences;
    }

    /**
     * Eligible only when the account country is US, compared case-insensitively, and the current
     * vehicle's make, parsed by Make.makeFromString, is in the static SupportedMakes.makes set. A
     * missing account or vehicle yields false.
     */
    public final boolean isEligibleForMessenger() {
        Account account = carSession.regionState.getAccount();
        boolean isUSAccount = account != null && "US".equalsIgnoreCase(account.getCountryCode());
        if (!isUSAccount) {
            return false;
        }
        Vehicle currentVehicle = carSession.regionState.getCurrentVehicle();
        boolean isKnownMake =
                currentVehicle != null
                        && SupportedMakes.makes.contains(Make.makeFromString(currentVehicle.getMake()));
        return isKnownMake;
    }

    public final void openMessenger(String vehicleMake) {
        Make make = Make.makeFromString(vehicleMake);

        // This is the Messenger app's package name; if PackageManager does not know it, the user
        // gets the app-store dialog instead.
        if (intentHelper.isPackagedInstalled("com.facebook.orca")) {
            boolean openMessengerOutsideApp =
                    preferences.getBoolean("openMessengerOutsideApp", false);

            // Only the launch button in showMessengerDialog sets this to true. So the first call
            // with Messenger installed shows a confirmation dialog, and later calls skip it.
            if (openMessengerOutsideApp) {
                IntentHelper intentHelper = this.intentHelper;
                String url = "";
                // Buick, Cadillac, Chevrolet and GMC take the URL from the config for the current
                // vehicle make, and ONSTAR takes it from the "gm" config. Any other make leaves
                // url as the empty string.
                switch (make) {
                    case BUICK:
                    case CADILLAC:
                    case CHEVROLET:
                    case GMC:
                        url = countryConfig.getConfigForVehicleMake().facebook_messenger_android_url;
                        break;
                    case ONSTAR:
                        url = countryConfig.getConfig("gm").facebook_messenger_android_url;
                        break;
                }
                intentHelper.openUri(Uri.parse(url));
            } else {
                showMessengerDialog(
                        this.stringResources.getString(
                                R.string.facebook_messenger_alert_launch_messenger,
                                this.stringResources.resolve(R.string.app_name)),
                        R.string.facebook_messenger_button_open_messenger,
                        vehicleMake);
            }
        } else {
            showMessengerDialog(
                    this.stringResources.resolve(
                            R.string.facebook_messenger_label_messenger_not_installed),
                    R.string.facebook_messenger_button_open_app_store,
                    vehicleMake);
        }
    }

    /**
     * Builds a two-button dialog. The cancel button has no listener, so it only dismisses. The
     * action button's behavior depends on which of the two button string ids openMessenger passed
     * in; any other id makes it do nothing.
     */
    private void showMessengerDialog(final String message, final int action, final String vehicle) {
        DialogOption dialogOption =
                new DialogOption(stringResources.resolve(R.string.global_dialog_cancel), null);
        DialogOption dialogOption2 =
                new DialogOption(
                        stringResources.resolve(action),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (action == R.string.facebook_messenger_button_open_messenger) {
                                    // Storing the flag before calling openMessenger again makes
                                    // that call take the direct-URL branch instead of showing this
                                    // dialog again.
                                    preferences.putBoolean("openMessengerOutsideApp", true);
                                    openMessenger(vehicle);
                                } else if (action == R.string.facebook_messenger_button_open_app_store) {
                                    // Starting the market: URI throws ActivityNotFoundException
                                    // when no store app can handle it, so the web Play Store page
                                    // is opened instead.
                                    try {
                                        intentHelper.openUri(Uri.parse("market://details?id=com.facebook.orca"));
                                    } catch (final ActivityNotFoundException e2) {
                                        intentHelper.openUri(
                                                Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.orca"));
                                    }
                                }
                            }
                        });
        DeleteLocationDialogBuilder deleteDialog = new DeleteLocationDialogBuilder(context, dialogOption, dialogOption2);
        AlertDialog builder = DialogBuilder.createDialogFromButtons(message, deleteDialog);
        builder.show();
    }
}
