/*
 * Upgrade screen for remote commands. On creation it registers itself with the plugin component
 * and logs a screen view, and its layout holds an UpsellInfoBlock. Once the activity exists, it
 * gives that block the presenter as its button listener, together with the shop button label.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;

public class KeyFobUpsellFragment extends Fragment implements KeyFobPurchasePresenter.KeyFobPurchaseListener {

    public KeyFobPurchasePresenter presenter;
    private UpsellInfoBlock upsellBlock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires KeyFobPlugin.onCreated to have run; otherwise getInstance returns null.
        KeyFobPlugin.getInstance().setUpsellFragment(this);

        MessengerAnalytics.trackScreen(R.string.analytics_remote_commands_upgrade_page);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_key_fob_upsell, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        upsellBlock = (UpsellInfoBlock) view.findViewById(R.id.upsellInfoBlock);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set and then called at once through the presenter, so the call arrives
        // in this fragment's onPurchaseResult with the presenter as the block's listener.
        // upsellBlock is already set at this point because onViewCreated runs before
        // onActivityCreated.
        presenter.listener = this;
        KeyFobPurchasePresenter keyFobPurchasePresenter = presenter;
        keyFobPurchasePresenter.listener.onPurchaseResult(keyFobPurchasePresenter, R.string.remote_commands_button_shop);
    }

    @Override
    public void onPurchaseResult(InfoBlockButtonIndexListener listener, int buttonLabelId) {
        upsellBlock.onResult(listener, buttonLabelId);
    }
}
