/*
 * Full-screen charge mode editor that hosts a change-mode block, a priority charging block, a gray
 * overlay and a toolbar container for the header managed by ScopeHeaderFragment.
 * ChargeSettingsPresenter does the work and calls back through the ChargeSettingsView methods,
 * while this fragment forwards user choices from the blocks to it. The screen counts as dirty
 * while a charge mode or priority change is pending, and save sends the pending requests. The
 * presenter is wired in onActivityCreated and removed from its bus in onPause.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.gm.gemini.model.ChargeMode;
import com.gm.plugin.vehicle_status.ui.fullscreen.ChangeChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.fullscreen.PriorityChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.view.GrayOverlayView;

public class ChargeModeFragment extends ScopeHeaderFragment implements ChargeSettingsPresenter.ChargeSettingsView, ChargeModeListener {
    public NavBar navBar;
    public ChargeSettingsPresenter presenter;
    private FrameLayout toolbarContainer;
    private ChangeChargeModeInfoBlock changeChargeModeBlock;
    private PriorityChargeModeInfoBlock priorityChargeModeBlock;
    private GrayOverlayView grayOverlay;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_change_charge_mode);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.change_charge_mode_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.toolbarContainer = (FrameLayout) view.findViewById(R.id.toolbar);
        this.changeChargeModeBlock = (ChangeChargeModeInfoBlock) view.findViewById(R.id.change_charge_mode_info_block);
        // Both blocks report to this fragment, which passes their choices on to the presenter.
        this.changeChargeModeBlock.setEditChargeManagementToolbarView(this);
        this.priorityChargeModeBlock = (PriorityChargeModeInfoBlock) view.findViewById(R.id.priority_change_charge_mode_info_block);
        this.priorityChargeModeBlock.setEditChargeManagementToolbarView(this);
        this.grayOverlay = (GrayOverlayView) view.findViewById(R.id.charge_mode_gray_overlay);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registered before the presenter field is read; that field is never set in this class.
        ControllerRegistry.getInstance().register(this);
        this.presenter.view = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        ChargeSettingsPresenter chargeSettingsPresenter = this.presenter;
        // Redraws both blocks through the view, then removes the presenter from the bus so it gets
        // no events while paused.
        chargeSettingsPresenter.view.updateView();
        chargeSettingsPresenter.bus.removeIfPresent(chargeSettingsPresenter);
    }

    @Override
    public final void onSave() {
        this.presenter.sendPendingRequests();
    }

    @Override
    public final void onCancel() {
        this.presenter.cancel();
    }

    @Override
    public final boolean isDirty() {
        // Either pending change makes the screen dirty, which stops onShow from resetting the
        // header on resume.
        return this.presenter.chargeModePending || this.presenter.priorityChargingPending;
    }

    @Override
    public final void updateView() {
        // Redraws the mode selector, then the priority switch and its dynamic text.
        this.changeChargeModeBlock.modeSelector.refresh();
        PriorityChargePresenter priorityChargePresenter = this.priorityChargeModeBlock.presenter;
        priorityChargePresenter.updatePriorityChargeSwitch();
        priorityChargePresenter.updateDynamicText();
    }

    @Override
    final ChargeModePresenter getPresenter() {
        // Gives the base fragment's header logic this same presenter.
        return this.presenter;
    }

    @Override
    public final FrameLayout getContainer() {
        return this.toolbarContainer;
    }

    @Override
    public final int getTitleRes() {
        return R.string.vehicle_status_label_charge_mode;
    }

    @Override
    public final void clearPending() {
        // Shows please-wait progress in the nav bar.
        this.navBar.showProgress(getString(R.string.global_dynamic_text_please_wait));
    }

    @Override
    public final void finishRequest() {
        this.navBar.dismiss();
    }

    @Override
    public final void setChargeMode(ChargeMode chargeMode) {
        this.priorityChargeModeBlock.presenter.onChargeModeChanged(chargeMode);
        // An unknown mode unchecks every mode option, so none appears selected.
        if (chargeMode == ChargeMode.UNKNOWN) {
            for (Checkable modeView : this.changeChargeModeBlock.presenter.chargeModeViews) {
                modeView.setChecked(false);
            }
        }
    }

    @Override
    public final void showOverlay() {
        this.grayOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideOverlay() {
        this.grayOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onChargeModeSelected(ChargeMode chargeMode) {
        this.presenter.setChargeMode(chargeMode);
    }

    @Override
    public final void setEditable(boolean z) {
        // The flag is passed on as the priority charging setting.
        this.presenter.setPriorityCharging(z);
    }
}
