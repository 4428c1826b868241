/*
 * Shows the navigation upsell screen and adds its buttons to the info block. After injection, it
 * registers itself as the presenter's listener, then adds a visit button when the config has a
 * service-plans URL, and always adds a call-advisor button. Taps go to the presenter, which is
 * passed as each button's listener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;

public class UpsellFragment2 extends Fragment implements UpsellPresenter2.UpsellListener
{
    public UpsellPresenter2 presenter;
    private UpsellInfoBlock infoBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_upsell, container, false);
        infoBlock = (UpsellInfoBlock) view.findViewById(R.id.upsell_nav_info_block);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        NavInjector.getComponent().inject(this);
        UpsellPresenter2 presenter = this.presenter;
        // Must be set before the addButton calls below, because they go through
        // presenter.listener.
        this.presenter.listener = this;
        if (presenter.config != null && !StringUtils.isEmpty(presenter.config.explore_serviceplans_url))
        {
            // Added first and only with a non-empty URL in a non-null config; the index argument
            // carries a string resource id.
            presenter.listener.addButton(presenter, R.string.navigation_button_label_upsell_visit_onstar);
        }
        // Added unconditionally, even when config is null, but the presenter ignores clicks when
        // config is null.
        presenter.listener.addButton(presenter, R.string.navigation_button_label_upsell_call_advisor);
    }

    @Override
    public final void addButton(InfoBlockButtonIndexListener listener, int index) {
        infoBlock.addButton(listener, index);
    }
}
