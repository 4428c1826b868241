/*
 * Shows battery-only range in an info block made of a two-line header, one labeled linear gauge
 * and a one-button row. The block is the presenter's view, header view, gauge listener and
 * navigator listener at once, so every presenter output lands directly in these widgets. Button
 * clicks come back as string resource ids and are routed either to charge station navigation or to
 * a roadside assistance call. The presenter starts on attach and stops on detach.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;

public final class BatteryRangeInfoBlock extends InfoBlock implements InfoBlockButtonIndexListener, BatteryRangePresenter.BatteryRangeView {
    private final InfoBlockTwoLineHeader header;
    private final LabeledLinearGauge gauge;
    private final VerticalInfoBlockButtons buttons;
    public BatteryRangePresenter presenter;

    public BatteryRangeInfoBlock(Context context) {
        this(context, (byte) 0);
    }

    private BatteryRangeInfoBlock(Context context, byte b) {
        super(context, null);
        setOrientation(1);
        setFocusable(true);
        LayoutInflater.from(context).inflate(R.layout.battery_range_infoblock, this);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.battery_range_header);
        this.gauge = (LabeledLinearGauge) findViewById(R.id.linear_gauge);
        this.buttons = (VerticalInfoBlockButtons) findViewById(R.id.info_block_button);
        // Initial header text, shown until the presenter's first redraw replaces it.
        setDynamicText(R.string.vehicle_status_label_battery_range_data);
        // Registered before the presenter field is read just below; that field is never set in
        // this class.
        ControllerRegistry.getInstance().register(this);
        BatteryRangePresenter batteryRangePresenter = this.presenter;
        batteryRangePresenter.view = this;
        batteryRangePresenter.dataPresenter.headerView = this;
        // Unlike the combined block, this block receives gauge model updates itself and forwards
        // them to its one gauge.
        batteryRangePresenter.rangeModel.listener = this;
        batteryRangePresenter.refreshController.listener = this;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start also loads the country config that the assistance button needs.
        this.presenter.start();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.stop();
    }

    @Override
    public final void setDynamicText(String str) {
        this.header.setHeaderBottomText(str);
    }

    @Override
    public final void setIconBackgroundColorRes(int i) {
        this.header.setIconBackgroundColorRes(i);
    }

    @Override
    public final void setIconForegroundColorRes(int i) {
        this.header.setIconForegroundColorRes(i);
    }

    @Override
    public final void setDynamicText(int i) {
        this.header.setHeaderBottomTextRes(i);
    }

    @Override
    public final void setLinearGaugeLeftText(String str) {
        this.gauge.setLeftText(str);
    }

    @Override
    public final void setLinearGaugeRightText(String str) {
        this.gauge.setRightText(str);
    }

    @Override
    public final void setLinearGaugeFillPercent(float f) {
        // Passes false as the second fill argument when the battery level is cached and true when
        // it is not.
        this.gauge.setFillPercent(f, !this.presenter.rangeDataSource.unitFormatter.isCached(DiagnosticsElementKey.EV_BATTERY_LEVEL));
    }

    @Override
    public final void setLinearGaugeColorRes(int i) {
        this.gauge.setLinearGaugeColorResource(i);
    }

    @Override
    public final void setLinearGaugeContentDescription(String str) {
        this.gauge.setContentDescription(str);
    }

    @Override
    public final void onNavigationAvailable() {
        BatteryRangePresenter batteryRangePresenter = this.presenter;
        // The find charging station button is offered only when the checker reports a BEV;
        // otherwise the current button row is left unchanged.
        if (batteryRangePresenter.buttonHelper.isBev()) {
            batteryRangePresenter.showButton(R.string.vehicle_status_label_find_charging_station);
        }
    }

    @Override
    public final void onNavigationUnavailable() {
        // Hides the whole button row, including a call assistance button if one is shown.
        this.buttons.setVisibility(View.GONE);
    }

    public final CriticalDiagnostic.DiagnosticType getCriticalDiagnosticType() {
        return CriticalDiagnostic.DiagnosticType.BATTERY;
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        BatteryRangePresenter batteryRangePresenter = this.presenter;
        if (i == R.string.vehicle_status_label_find_charging_station) {
            batteryRangePresenter.refreshController.showChargeStations();
        } else if (batteryRangePresenter.config != null) {
            String str = batteryRangePresenter.config.roadside_assistance_phone;
            // Without telephony, the number is shown in a dialog instead of being dialed.
            if (batteryRangePresenter.phoneCallHelper.hasTelephony()) {
                batteryRangePresenter.chargeStationHelper.startPhoneCall(str);
            } else {
                batteryRangePresenter.view.showNotCallDialog(str);
            }
        }
    }

    @Override
    public final void showButtons(int i) {
        // Clears first so the row holds exactly the one given button.
        this.buttons.clearButtons();
        this.buttons.setButtons(this, new int[]{i});
        this.buttons.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showNotCallDialog(String str) {
        Context context = getContext();
        // The not-call-enabled message is formatted with the roadside number.
        DialogBuilder.createPositiveDialog(context, context.getString(R.string.global_dialog_not_call_enabled, new Object[]{str}), context.getString(R.string.global_dialog_ok)).show();
    }
}
