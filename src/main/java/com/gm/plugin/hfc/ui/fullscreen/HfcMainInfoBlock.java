/*
 * A header-style info block that shows remaining minutes, an expiration line and up to two action
 * buttons, with all decisions left to an injected HfcMinutesPresenter that calls back through the
 * view methods here. The constructor inflates the layout, injects the presenter, sets its view to
 * this block and looks up the child views. Buttons are added only when the presenter's entitlement
 * is met. Attaching either dismisses the block, when upsellRepo is met, or reports whether a
 * diagnostics request is running and registers the presenter with resources. Detaching unregisters
 * it.
 */
package com.gm.plugin.hfc.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.Analytics;
import unnamed.HfcDashboardPlugin;
import unnamed.HfcMinutesPresenter;
import unnamed.HfcDataFormatter;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.InfoBlockButtons;
import unnamed.R;

public class HfcMainInfoBlock extends InfoBlock implements InfoBlockButtonIndexListener, HfcMinutesPresenter.VisitOnstarView {
    /**
     * These string ids serve as both the button labels and the button identifiers. The constructor
     * passes them to setButtons, and infoBlockButtonClicked matches the clicked index against
     * them.
     */
    private static final int visitOnStarLabelId = R.string.hfc_button_label_visit_onstar;
    private static final int callAdvisorLabelId = R.string.hfc_plan_onstar_call_action_title;
    /**
     * Assigned by the injector in the constructor. The attach and detach hooks still check it for
     * null.
     */
    public HfcMinutesPresenter presenter;
    InfoBlockTwoLineHeader header;
    TextView expirationDate;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        HfcMinutesPresenter hfcMinutesPresenter = this.presenter;
        if (hfcMinutesPresenter != null) {
            // When this condition is met, the presenter's view is dismissed, which is this block
            // since the constructor set it. The presenter is not registered in that case, so the
            // detach check finds nothing to unregister.
            if (hfcMinutesPresenter.upsellRepo.isMet()) {
                hfcMinutesPresenter.view.dismiss();
            } else {
                // Checks whether a diagnostics request is running for the current vehicle
                HfcDataFormatter minutesRepo = hfcMinutesPresenter.minutesRepo;
                Vehicle vehicle = minutesRepo.vehicleRepo.getCurrentVehicle();
                // This stays false when there is no current vehicle, when there is no
                // "diagnostics" request, or when that request is in any state other than
                // IN_PROGRESS.
                boolean diagnosticsInProgress = false;
                if (vehicle != null) {
                    VehicleRequest request = minutesRepo.vehicleRepo.getVehicleRequest(vehicle, "diagnostics");
                    if (request != null && request.getRequestState() == VehicleRequestState.IN_PROGRESS) {
                        diagnosticsInProgress = true;
                    }
                }
                hfcMinutesPresenter.updateMinutesState(diagnosticsInProgress);
                // This guard prevents a second registration when the view is attached again.
                // onDetachedFromWindow undoes the registration.
                if (!hfcMinutesPresenter.resources.isRegistered(hfcMinutesPresenter)) {
                    hfcMinutesPresenter.resources.register(hfcMinutesPresenter);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HfcMinutesPresenter hfcMinutesPresenter = this.presenter;
        if (hfcMinutesPresenter != null && hfcMinutesPresenter.resources.isRegistered(hfcMinutesPresenter)) {
            hfcMinutesPresenter.resources.unregister(hfcMinutesPresenter);
        }
    }

    @Override
    public final void showMinutes(String str) {
        this.header.setHeaderBottomText(str);
    }

    @Override
    public final void showMessage(int i) {
        this.header.setHeaderBottomTextRes(i);
    }

    @Override
    public final void showExpiration(String str) {
        this.expirationDate.setText(str);
    }

    @Override
    public void infoBlockButtonClicked(int i) {
        if (visitOnStarLabelId == i) {
            HfcMinutesPresenter hfcMinutesPresenter = this.presenter;
            Analytics.trackEvent(R.string.analytics_hfc_explore_minutes);
            // The advisor phone is read fresh from vehicleSource on every click and stored on the
            // presenter before either branch uses it.
            hfcMinutesPresenter.advisorPhone = hfcMinutesPresenter.vehicleSource.getAdvisorPhone();
            // When navigator is met, the plans router gets a token and then applies it, with the
            // presenter as the callback. Otherwise the presenter navigates directly with the phone
            // number.
            if (hfcMinutesPresenter.navigator.isMet()) {
                hfcMinutesPresenter.plansRouter.getTokenAndApply(hfcMinutesPresenter.advisorPhone, hfcMinutesPresenter);
            } else {
                hfcMinutesPresenter.navigate(hfcMinutesPresenter.advisorPhone);
            }
        } else if (callAdvisorLabelId == i) {
            HfcMinutesPresenter hfcMinutesPresenter2 = this.presenter;
            Analytics.trackEvent(R.string.analytics_hfc_call_advisor);
            // If advisorPayPhone is null, no call is started, though the click is still tracked in
            // analytics.
            if (hfcMinutesPresenter2.advisorPayPhone != null) {
                hfcMinutesPresenter2.phoneLauncher.startPhoneCall(hfcMinutesPresenter2.advisorPayPhone);
            }
        }
    }

    @Override
    public final void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public final void setExpirationVisible(boolean z) {
        this.expirationDate.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public HfcMainInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.hfc_main_info_block, this);
        setOrientation(1);
        // Injection must run before the next line, because presenter is only assigned by the
        // injector.
        HfcDashboardPlugin.getInjector().injectMainBlock(this);
        this.presenter.view = this;
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.hfc_info_block_header);
        this.expirationDate = (TextView) findViewById(R.id.expirationDateId);
        // Without the entitlement, no buttons are set, so infoBlockButtonClicked is never wired to
        // this block.
        if (this.presenter.entitlement.isMet()) {
            ((InfoBlockButtons) findViewById(R.id.buttons)).setButtons(this, new int[]{visitOnStarLabelId, callAdvisorLabelId});
        }
    }
}
