/*
 * Swipe-to-refresh fragment behind the hfc/show route that shows upsell buttons and plans.
 * Injection happens in onViewCreated through the plugin's static injector, and the info block is
 * looked up after that. onActivityCreated sets the presenter's upsell view, adds two buttons and
 * records an analytics screen. onResume and onPause start and stop the presenter's view object.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;

public class HfcUpsellFragment extends SwipeRefreshFragment
        implements UpsellOnstarPresenter.UpsellView {
    public UpsellOnstarPresenter presenter;
    private UpsellInfoBlock upsellInfoBlock;

    @Override
    public final Refreshable getRefreshController() {
        // Returns null until injectUpsell has run in onViewCreated.
        return this.presenter;
    }

    @Override
    public final int getRefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public final void setFlag(boolean enabled) {
        super.setFlag(enabled);
    }

    @Override
    public final void showUpsellPlans() {
        this.upsellInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showInfoBlock(InfoBlockButtonIndexListener listener, int buttonTextId) {
        this.upsellInfoBlock.addButton(listener, buttonTextId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hfc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injected before super.onViewCreated, so the presenter already exists if the base class
        // asks for the refresh controller during its setup.
        HfcDashboardPlugin.getInjector().injectUpsell(this);
        super.onViewCreated(view, savedInstanceState);
        this.upsellInfoBlock = (UpsellInfoBlock) view.findViewById(R.id.upsell_hfc_info_block);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UpsellOnstarPresenter presenter = this.presenter;
        presenter.upsellView = this;
        // Both buttons use the presenter as listener; the order of these two calls sets the order
        // in which the buttons are added.
        showInfoBlock(presenter, R.string.hfc_button_label_upsell_visit_onstar);
        showInfoBlock(presenter, R.string.hfc_button_label_upsell_call_advisor);
        // The screen name recorded depends on whether the upsell condition holds at this moment.
        if (this.presenter.upsellRepo.isMet()) {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_hfc_upsell);
        } else {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_hfc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UpsellOnstarPresenter presenter = this.presenter;
        // The plans are made visible on each resume while the condition holds; nothing here hides
        // them again once it stops holding.
        if (presenter.upsellRepo.isMet()) {
            presenter.upsellView.showUpsellPlans();
        }
        presenter.view.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.view.stop();
    }
}
