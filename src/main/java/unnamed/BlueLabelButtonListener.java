/*
 * Routes a click on the blue-label Wi-Fi info block to its shared state. The visit button opens
 * the purchase URL from the country config in a web screen through the "wifi/showVisitAtt" route,
 * and the call button dials the purchase phone number from the same config.
 */
package unnamed;

import android.os.Bundle;

import com.gm.plugin.wifi.ui.fullscreen.BlueLabelWifiInfoBlock;

public final class BlueLabelButtonListener implements InfoBlockButtonIndexListener {

    private final BlueLabelWifiInfoBlock infoBlock;

    @Override
    public final void infoBlockButtonClicked(int buttonIndex) {
        WifiInfoBlockState blockState = this.infoBlock.presenter;
        // The country config may be null; without it neither button has a target, so the click is
        // ignored.
        if (blockState.config != null) {
            if (WifiInfoBlockState.BUTTON_VISIT_ATT == buttonIndex) {
                Bundle args = WebFragment.createArguments(blockState.config.att_purchase_url, "");
                NavigationRequest.Builder builder = new NavigationRequest.Builder()
                        .setRoute("wifi/showVisitAtt");
                // The web arguments are set on the builder before build() so that the built
                // request carries them to the web screen.
                builder.extras = args;
                NavigationRequest request = builder.build();
                blockState.router.navigate(request);
            } else if (WifiInfoBlockState.BUTTON_ATT_CALL == buttonIndex)
                blockState.phone.startPhoneCall(blockState.config.att_purchase_phone);
        }
    }

    public BlueLabelButtonListener(BlueLabelWifiInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

}
