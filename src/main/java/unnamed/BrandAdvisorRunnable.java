/*
 * Fills the brand info block once it is attached: header text and icon, one bullet per brand, and
 * a call-advisor button. When the block's launcher allows messaging, it also formats a label with
 * the vehicle make and passes it to the presenter's listener.
 */
package unnamed;

import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock$1;

import java.util.List;

final class BrandAdvisorRunnable
    implements Runnable
{

    private final List brands;
    private final int iconResId;
    private final String headerText;
    private final AssistFragment fragment;

    @Override
    public final void run()
    {
        AssistFragment assistfragment = fragment;
        int i = iconResId;
        String s = headerText;
        List list = brands;
        // The block is read from the fragment when the runnable executes, not when it is created.
        BrandAdvisorInfoBlock brandadvisorinfoblock = assistfragment.brandInfoBlock;
        brandadvisorinfoblock.setHeaderText(s);
        brandadvisorinfoblock.setHeaderIcon(i);
        // Unchecked cast; bullets are added in list order, so an empty list gives a header and
        // button with no bullets.
        for (String brand : (List<String>) list)
        {
            brandadvisorinfoblock.addBullet(brand);
        }
        brandadvisorinfoblock.setButton(new BrandAdvisorInfoBlock$1(brandadvisorinfoblock), brandadvisorinfoblock.context.getString(R.string.global_label_call_advisor));
        BrandAdvisorPresenter brandadvisorpresenter = brandadvisorinfoblock.presenter;
        // The presenter's listener must be set by the time messaging is allowed.
        if (brandadvisorpresenter.cardPresenter.isEligibleForMessenger())
        {
            String s1 = brandadvisorpresenter.resourceUtil.getString(R.string.facebook_messenger_button_vehicle_brands, new String[] {
                brandadvisorpresenter.getVehicleMake()
            });
            brandadvisorpresenter.listener.onCallRequested(s1);
        }
    }

    BrandAdvisorRunnable(AssistFragment assistfragment, int i, String s, List list)
    {
        fragment = assistfragment;
        iconResId = i;
        headerText = s;
        brands = list;
    }
}
