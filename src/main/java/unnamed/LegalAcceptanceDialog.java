/*
 * Shows a two-button legal prompt and records acceptance in a PreferenceStore under
 * "legal-acceptance". show builds the AlertDialog once and displays it if hidden. Its text is
 * chosen by region, and its accept listener writes the preference before reporting. isAccepted
 * reads the same key, with false as the default.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.gm.gemini.model.Region;

/**
 * This class displays the legal dialog that is shown to the user before
 * locating the vehicle.
 *
 */
public final class LegalAcceptanceDialog {

    /**
     * A callback arguments that indicate the result of the confirmation.
     */
    public interface LegalAcceptanceListener {
        void onResult(boolean accept);
    }

    /**
     * Built on the first show and reused afterwards, so the callback given to that first call
     * stays bound to the buttons for every later call.
     */
    private AlertDialog dialog;

    private final IntentHelper intentHelper;

    private final Context context;

    /**
     * Package-visible so AcceptClickListener can write the acceptance flag through it.
     */
    final PreferenceStore preferences;

    private final String prefKey = "legal-acceptance";

    private final RegionResolver regionProvider;

    public LegalAcceptanceDialog(Context context,
                                 PreferenceStore preferences,
                                 IntentHelper intentHelper,
                                 RegionResolver regionProvider) {

        this.context = context;
        this.preferences = preferences;
        this.intentHelper = intentHelper;
        this.regionProvider = regionProvider;
    }

    public boolean isAccepted() {
        return preferences.getBoolean(prefKey, false);
    }

    /**
     * Shows the legal acceptance dialog.
     *
     * @param callback The listener for events received from the dialog.
     */
    public void show(LegalAcceptanceListener callback) {

        if (dialog == null) {
            final CharSequence appName = intentHelper.getAppName();
            final Region region = regionProvider.getRegion();
            // Only Region.NA uses the find-vehicle prompt; every other region, including null,
            // gets the navigation prompt.
            final String s = region == Region.NA ? context.getString(R.string.vehicle_locate_legal_find_vehicle_prompt) : context.getString(R.string.navigation_legal_locate_vehicle);
            // The app name is passed twice, filling up to two format placeholders in whichever
            // string was chosen.
            final String message = String.format(s, appName, appName);
            final String cancelButtonText = context.getString(R.string.global_dialog_cancel);
            final DialogOption cancel = new DialogOption(cancelButtonText, new DeclineClickListener(callback));
            final String continueButtonText = context.getString(R.string.global_dialog_continue);
            final DialogOption accept = new DialogOption(continueButtonText, new AcceptClickListener(this, callback));
            final DeleteLocationDialogBuilder b = new DeleteLocationDialogBuilder(context, cancel, accept);
            dialog = DialogBuilder.createDialogFromButtons(message, b);
        }
        // Repeated calls while the dialog is already on screen do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

}
