/*
 * Dialog button handler that dials the onstar_advisor_pay_phone number from the country
 * configuration found under the stored phoneNumber key.
 */
package unnamed;

import android.content.DialogInterface;

final class CallAdvisorClickListener implements DialogInterface.OnClickListener {
    private final GarageActions presenter;
    private final String phoneNumber;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GarageActions presenter = this.presenter;
        String phoneNumber = this.phoneNumber;
        GaragePresenter garagePresenter = presenter.presenter;
        // The config is looked up a second time for the call itself. When the lookup returns null,
        // the click does nothing.
        if(garagePresenter.countryConfig.getConfig(phoneNumber) != null) {
            garagePresenter.dialer.callNumber(garagePresenter.countryConfig.getConfig(phoneNumber).onstar_advisor_pay_phone);
        }

    }

    CallAdvisorClickListener(GarageActions presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }
}
