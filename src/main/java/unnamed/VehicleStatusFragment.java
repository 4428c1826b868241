/*
 * Screen fragment that hosts the vehicle status blocks inside a swipe-refresh layout and acts as
 * the view for VehicleStatusPresenter. After injection it adds the blocks, points the presenter at
 * itself, reads the current vehicle and makes itself the host's listener. Resume and pause
 * register and unregister the presenter on the event bus and resume and pause the host. Refresh
 * progress comes back through setFlag and onDone, which keep the presenter's refreshing flag in
 * step and redraw.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiSwipeRefreshLayout;

public class VehicleStatusFragment extends SwipeRefreshFragment
        implements VehicleStatusPresenter.VehicleStatusView {
    public VehicleStatusPresenter presenter;
    public VehicleStatusBlocks blocks;

    @Override
    public final int getRefreshViewId() {
        return R.id.swipeRefreshLayout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Analytics.trackScreen(R.string.analytics_screen_view_vehicle_status);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(R.layout.fragment_vehicle_status, viewgroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // injects presenter
        ControllerRegistry.getInstance().register(this);
        // Injection runs before super.onViewCreated and before blocks is used, since blocks and
        // presenter are the injected fields.
        super.onViewCreated(view, bundle);
        blocks.addTo(swipeRefreshLayout, new InfoBlockFactory(getActivity()));
        VehicleStatusPresenter vehiclestatuspresenter = presenter;
        vehiclestatuspresenter.view = this;
        // The vehicle is read here and again on each vehicle switch.
        vehiclestatuspresenter.vehicle = vehiclestatuspresenter.accountManager.getVehicle();
        // Must follow the view assignment, since host callbacks can lead to updateView, which
        // writes through presenter.view.
        vehiclestatuspresenter.host.listener = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        VehicleStatusPresenter vehiclestatuspresenter = presenter;
        vehiclestatuspresenter.host.pause();
        vehiclestatuspresenter.eventBus.unregister(vehiclestatuspresenter);
    }

    @Override
    public void onResume() {
        VehicleStatusPresenter vehiclestatuspresenter = presenter;
        // Sticky registration delivers a pending sticky event, such as a vehicle switch, which the
        // presenter then removes.
        vehiclestatuspresenter.eventBus.registerSticky(vehiclestatuspresenter);
        vehiclestatuspresenter.host.resume();
        // Redraws immediately so refresh permission and content visibility match the current state
        // on each resume.
        vehiclestatuspresenter.updateView();
        super.onResume();
    }

    @Override
    public final void setFlag(boolean flag) {
        super.setFlag(flag);
        // Keeps the presenter's flag equal to the refresh indicator, so updateView does not hide
        // content while a refresh runs.
        presenter.refreshing = flag;
    }

    @Override
    public final void onDone() {
        super.onDone();
        // Cleared before updateView, so content can now be hidden if refresh is not allowed.
        presenter.refreshing = false;
        presenter.updateView();
    }

    @Override
    public final Refreshable getRefreshController() {
        return presenter;
    }

    @Override
    public final void showContent() {
        GeminiSwipeRefreshLayout geminiswiperefreshlayout = swipeRefreshLayout;
        // All four sections of the layout change together; hideContent mirrors this with GONE.
        geminiswiperefreshlayout.firstSection.setVisibility(View.VISIBLE);
        geminiswiperefreshlayout.secondSection.setVisibility(View.VISIBLE);
        geminiswiperefreshlayout.thirdSection.setVisibility(View.VISIBLE);
        geminiswiperefreshlayout.fourthSection.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideContent() {
        GeminiSwipeRefreshLayout geminiswiperefreshlayout = swipeRefreshLayout;
        geminiswiperefreshlayout.firstSection.setVisibility(View.GONE);
        geminiswiperefreshlayout.secondSection.setVisibility(View.GONE);
        geminiswiperefreshlayout.thirdSection.setVisibility(View.GONE);
        geminiswiperefreshlayout.fourthSection.setVisibility(View.GONE);
    }

    @Override
    public final void setRefreshAllowed(boolean flag) {
        super.setRefreshAllowed(flag);
    }
}
