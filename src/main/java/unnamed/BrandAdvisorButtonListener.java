/*
 * Handles the brand block's button: it records the vehicle make for analytics and opens the
 * messenger for that make, both taken from the block's presenter; the button text is ignored.
 */
package unnamed;

import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;

public final class BrandAdvisorButtonListener
    implements InfoBlockButtonTextListener
{

    private final BrandAdvisorInfoBlock block;

    @Override
    public final void infoBlockButtonClicked(String s)
    {
        BrandAdvisorPresenter brandadvisorpresenter = block.presenter;
        // getVehicleMake runs twice, reading the vehicle again each time.
        MessengerAnalytics.trackBrand(brandadvisorpresenter.getVehicleMake());
        brandadvisorpresenter.cardPresenter.openMessenger(brandadvisorpresenter.getVehicleMake());
    }

    public BrandAdvisorButtonListener(BrandAdvisorInfoBlock brandadvisorinfoblock)
    {
        block = brandadvisorinfoblock;
    }
}
