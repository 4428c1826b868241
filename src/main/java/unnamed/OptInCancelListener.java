/*
 * Handles the cancel button of the opt-in prompt by recording its analytics event. No request is
 * sent and the screen is left as it is.
 */
package unnamed;

import android.content.DialogInterface;

final class OptInCancelListener implements DialogInterface.OnClickListener {
    private final LocationDetailsFragment presenter;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_opt_in_prompt_tap_cancel);
    }

    OptInCancelListener(final LocationDetailsFragment optInDialogView) {
        this.presenter = optInDialogView;
    }
}
