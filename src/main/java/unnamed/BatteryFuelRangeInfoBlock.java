/*
 * Shows battery and fuel range for a vehicle that has both, using two labeled linear gauges, a
 * two-line header and a find-charge-station row, all driven by a BatteryFuelRangePresenter. The
 * constructor inflates the layout and makes this block the presenter's range view, header view and
 * navigator listener. It also hands each gauge model a listener that forwards fill, color, text
 * and description updates to that model's own gauge. Attaching to a window makes the presenter
 * subscribe and redraw, and detaching unsubscribes it. Navigation callbacks show or hide the
 * charge station button together with its divider.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;

public final class BatteryFuelRangeInfoBlock extends InfoBlock implements BatteryFuelRangePresenter.RangeView {
    private final LabeledLinearGauge evGauge;
    private final LabeledLinearGauge fuelGauge;
    private final ImageView batteryImage;
    private final ImageView fuelPumpImage;
    private final TextView findChargeStationButton;
    private final View findChargeStationDivider;
    private InfoBlockTwoLineHeader header;
    /**
     * Never assigned in this class; it must already be non-null when the constructor reads it
     * after the registry call.
     */
    public BatteryFuelRangePresenter presenter;

    public BatteryFuelRangeInfoBlock(Context context) {
        this(context, (byte) 0);
    }

    private BatteryFuelRangeInfoBlock(Context context, byte b) {
        super(context, null);
        // Runs before the presenter field is read below, and is the only call before that point
        // that receives this block.
        ControllerRegistry.getInstance().register(this);
        setOrientation(1);
        setFocusable(true);
        LayoutInflater.from(context).inflate(R.layout.battery_fuel_range_infoblock, this);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.battery_range_header);
        this.evGauge = (LabeledLinearGauge) findViewById(R.id.ev_linear_gauge);
        this.fuelGauge = (LabeledLinearGauge) findViewById(R.id.fuel_linear_gauge);
        this.batteryImage = (ImageView) findViewById(R.id.batteryImage);
        this.fuelPumpImage = (ImageView) findViewById(R.id.fuelPumpImage);
        this.findChargeStationButton = (TextView) findViewById(R.id.findChargeStationButton);
        // The content description is the visible button text followed by the accessibility button
        // label, so a screen reader hears both.
        this.findChargeStationButton.setContentDescription(this.findChargeStationButton.getText() + getResources().getString(R.string.accessibility_label_button));
        this.findChargeStationDivider = findViewById(R.id.findChargeStationDivider);
        // One object fills three roles here: range view, header view of the settings context, and
        // listener of the charge station navigator.
        BatteryFuelRangePresenter batteryFuelRangePresenter = this.presenter;
        batteryFuelRangePresenter.view = this;
        batteryFuelRangePresenter.dataPresenter.headerView = this;
        batteryFuelRangePresenter.refreshController.listener = this;
        batteryFuelRangePresenter = this.presenter;
        // Forwards every update from the fuel range model to the fuel gauge only, passing true as
        // the second fill argument.
        LinearGaugeModel.LinearGaugeListener fuelGaugeListener = new LinearGaugeModel.LinearGaugeListener() {
            @Override
            public final void setLinearGaugeFillPercent(float f) {
                BatteryFuelRangeInfoBlock.this.fuelGauge.setFillPercent(f, true);
            }

            @Override
            public final void setLinearGaugeColorRes(int i) {
                BatteryFuelRangeInfoBlock.this.fuelGauge.setLinearGaugeColorResource(i);
            }

            @Override
            public final void setLinearGaugeContentDescription(String str) {
                BatteryFuelRangeInfoBlock.this.fuelGauge.setContentDescription(str);
            }

            @Override
            public final void setLinearGaugeRightText(String str) {
                BatteryFuelRangeInfoBlock.this.fuelGauge.setRightText(str);
            }

            @Override
            public final void setLinearGaugeLeftText(String str) {
                BatteryFuelRangeInfoBlock.this.fuelGauge.setLeftText(str);
            }
        };
        batteryFuelRangePresenter.fuelRangeModel.listener = fuelGaugeListener;
        batteryFuelRangePresenter = this.presenter;
        // Same forwarding for the EV model; swapping the two listeners would draw battery data on
        // the fuel gauge.
        LinearGaugeModel.LinearGaugeListener evGaugeListener = new LinearGaugeModel.LinearGaugeListener() {
            @Override
            public final void setLinearGaugeFillPercent(float f) {
                BatteryFuelRangeInfoBlock.this.evGauge.setFillPercent(f, true);
            }

            @Override
            public final void setLinearGaugeColorRes(int i) {
                BatteryFuelRangeInfoBlock.this.evGauge.setLinearGaugeColorResource(i);
            }

            @Override
            public final void setLinearGaugeContentDescription(String str) {
                BatteryFuelRangeInfoBlock.this.evGauge.setContentDescription(str);
            }

            @Override
            public final void setLinearGaugeRightText(String str) {
                BatteryFuelRangeInfoBlock.this.evGauge.setRightText(str);
            }

            @Override
            public final void setLinearGaugeLeftText(String str) {
                BatteryFuelRangeInfoBlock.this.evGauge.setLeftText(str);
            }
        };
        batteryFuelRangePresenter.evRangeModel.listener = evGaugeListener;
        this.findChargeStationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click goes through the presenter's navigator, the same object whose
                // availability callbacks toggle this button.
                BatteryFuelRangeInfoBlock.this.presenter.refreshController.showChargeStations();
            }
        });
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // refresh subscribes the presenter and redraws at once, so the block shows current data as
        // soon as it appears.
        this.presenter.refresh();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes so a detached block gets no further updates; a later attach subscribes
        // again through refresh.
        this.presenter.stop();
    }

    @Override
    public final void setDynamicText(String str) {
        // Sets the header bottom line from a ready string; the int overload below takes a string
        // resource id instead.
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
    public final void setBatteryIconColorRes(int i) {
        // The header tints the battery image beside the EV gauge, not its own icon.
        this.header.setImageColorRes(i, this.batteryImage);
    }

    @Override
    public final void setFuelIconColorRes(int i) {
        this.header.setImageColorRes(i, this.fuelPumpImage);
    }

    @Override
    public final void setDynamicText(int i) {
        // The presenter uses this overload for the please-wait text while diagnostics are in
        // progress.
        this.header.setHeaderBottomTextRes(i);
    }

    @Override
    public final void onNavigationAvailable() {
        // The divider is toggled with the button so no orphan line is left
        // behind.
        this.findChargeStationButton.setVisibility(View.VISIBLE);
        this.findChargeStationDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNavigationUnavailable() {
        // GONE, so the row takes no space while navigation is unavailable.
        this.findChargeStationButton.setVisibility(View.GONE);
        this.findChargeStationDivider.setVisibility(View.GONE);
    }

    public final CriticalDiagnostic.DiagnosticType getCriticalDiagnosticType() {
        // Ties this block to battery diagnostics.
        return CriticalDiagnostic.DiagnosticType.BATTERY;
    }
}
