package unnamed;

import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountNoPlanInfoBlock;

/**
 * Listener for the info block that appears in the account fullscreen
 * when no plan is available.
 *
 */
public final class NoPlanButtonListener implements InfoBlockButtonIndexListener {
    private final AccountNoPlanInfoBlock infoBlock;
    private final int buttonId;

    /**
     * Default constructor for this class.
     *
     * @param infoBlock the info block to receive the callback
     * @param buttonId  the resource id of the button
     */
    public NoPlanButtonListener(final AccountNoPlanInfoBlock infoBlock, final int buttonId) {
        this.infoBlock = infoBlock;
        this.buttonId = buttonId;
    }

    @Override
    public final void infoBlockButtonClicked(final int buttonIndex) {
        // The clicked index is ignored. The action depends only on buttonId, fixed at
        // construction.
        final AccountNoPlanInfoBlock block = this.infoBlock;
        final int id = this.buttonId;
        final AccountNoPlanPresenter presenter = block.presenter;
        // Only the call-advisor id acts. The tap is always tracked, but the call starts only when
        // the presenter has a config.
        if (id == R.string.onstar_plan_label_button_call_advisor) {
            MessengerAnalytics.trackEvent(R.string.analytics_onstar_plan_info_no_plan_tap_call_onstar_advisor);
            if (presenter.config != null) {
                presenter.phoneCaller.startPhoneCall(presenter.config.onstar_advisor_toll_free_phone);
            }
        }
    }
}
