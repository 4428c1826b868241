/*
 * Shows the vehicle locate upsell screen with one button whose taps go to an injected
 * UpsellPresenter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;

public class UpsellFragment extends Fragment
{
    public UpsellPresenter presenter;
    private UpsellInfoBlock infoBlock;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_locate_upsell, container, false);
        // The info block is found here so onViewCreated can add its button.
        this.infoBlock = (UpsellInfoBlock)view.findViewById(R.id.vehicle_locate_upsell_info_block);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Injection fills presenter, which must be set before it is passed as the button's
        // listener.
        FamilyLinkCardProvider.getInstance().inject(this);
        // The label id also identifies the button, and UpsellPresenter acts only on this id.
        this.infoBlock.addButton(this.presenter, R.string.vehicle_locate_label_upsell_visit_onstar);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_upsell);
    }
}
