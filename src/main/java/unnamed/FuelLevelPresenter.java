/*
 * Decides what the fuel level header and the shared summary show, based on diagnostics data,
 * refresh state and region. setView wires the view into the shared charge settings context and
 * summary and runs a first update; register subscribes to the event bus and updates again. update
 * hides the block when the fuel tank info diagnostic is unsupported and shows refreshing while
 * diagnostics load. With no level, amount or range data it falls back to showing the remaining
 * fuel only. Otherwise it picks texts by the region's fuel level message.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class FuelLevelPresenter extends BaseStatusPresenter {
    private FuelLevelView view;
    private final ChargeSettingsContext chargeSettingsContext;
    private final SummaryView summaryView;
    private final DiagnosticsRepository diagnosticsRepository;
    private final StringProvider stringProvider;
    private final RefreshState refreshState;
    private final RegionResolver regionProvider;
    private final String emptyText = "";

    public interface FuelLevelView extends SummaryView.SummaryViewListener, ChargeSettingsContext.ChargeSettingsContextView {
        void onFuelStateChanged();

        void setIcon(int i);

        void setSectionLabel(int i);
    }

    public FuelLevelPresenter(ChargeSettingsContext chargeSettingsContext, SummaryView summaryView, DiagnosticsRepository diagnosticsRepository, EventDispatcher eventBus, StringProvider stringProvider, RefreshState refreshState, RegionResolver regionProvider) {
        super(eventBus);
        this.chargeSettingsContext = chargeSettingsContext;
        this.summaryView = summaryView;
        this.diagnosticsRepository = diagnosticsRepository;
        this.stringProvider = stringProvider;
        this.refreshState = refreshState;
        this.regionProvider = regionProvider;
    }

    public final void setView(FuelLevelView fuelLevelView) {
        this.view = fuelLevelView;
        // The view also becomes the shared header and the summary listener. setView must run
        // before register, because update uses view.
        this.chargeSettingsContext.headerView = fuelLevelView;
        this.summaryView.listener = fuelLevelView;
        this.view.setSectionLabel(R.string.vehicle_status_fuel_level_title);
        this.view.setIcon(R.drawable.icon_fuel_range);
        update();
    }

    public final void register() {
        eventBus.register(this);
        update();
    }

    public final void unregister() {
        eventBus.unregister(this);
    }

    @Override
    public final void update() {
        boolean hasFuelData;
        // The unsupported check comes first, so an unsupported tank hides the block even during a
        // refresh.
        if (!this.diagnosticsRepository.diagnostics.isSupported("FUEL TANK INFO")) {
            this.view.onFuelStateChanged();
        } else if (this.refreshState.isDiagnosticsInProgress()) {
            this.chargeSettingsContext.showRefreshing();
            this.summaryView.showRefreshing();
        } else {
            // Any one of level, amount or range data is enough to go on; the checks stop at the
            // first one present, in that order.
            if (this.diagnosticsRepository.hasFuelLevelData()) {
                hasFuelData = true;
            } else if (this.diagnosticsRepository.hasFuelAmountData()) {
                hasFuelData = true;
            } else {
                hasFuelData = this.diagnosticsRepository.hasFuelRangeData();
            }
            if (!hasFuelData) {
                showRemainingFuelOnly();
                return;
            }
            // The message is computed for the current region and selects one of four display
            // cases; any other value returns without changing the views.
            DiagnosticElementMessage message = this.diagnosticsRepository.getFuelLevelMessage(this.regionProvider.getRegion());
            String text;
            switch (message) {
                case FULL:
                    this.chargeSettingsContext.showGood(this.diagnosticsRepository.getFuelLevelText());
                    text = this.stringProvider.getString(R.string.vehicle_status_label_fuel_full);
                    // A full tank fills the summary gauge completely (1.0) and pairs the
                    // approximate remaining fuel with the full label.
                    this.summaryView.showFull(getApproxFuelText(), text, 1.0f);
                    return;
                case RED:
                    // RED puts the refuel-immediately text in the header and the low fuel label in
                    // the summary, with an empty second text.
                    text = this.stringProvider.getString(R.string.vehicle_status_label_refuel_immediately);
                    this.chargeSettingsContext.showCritical(text);
                    text = this.stringProvider.getString(R.string.vehicle_status_label_low_fuel);
                    this.summaryView.showTexts(text, "");
                    return;
                case GREEN:
                    this.chargeSettingsContext.showGood(this.diagnosticsRepository.getFuelLevelText());
                    // GREEN shows the approximate remaining fuel beside the range text.
                    this.summaryView.showTexts(getApproxFuelText(), this.diagnosticsRepository.getFuelRangeText());
                    return;
                case UNKNOWN:
                    showRemainingFuelOnly();
                    return;
                default:
                    return;
            }
        }
    }

    private void showRemainingFuelOnly() {
        // The header text is cleared while the summary shows only the remaining amount.
        this.chargeSettingsContext.showText("");
        this.summaryView.showUnknown(getRemainingFuelText());
    }

    private String getRemainingFuelText() {
        // Formats the fuel amount diagnostic element into the remaining-fuel string resource.
        return this.diagnosticsRepository.diagnostics.formatValue(R.string.vehicle_status_linear_gauge_fuel_remaining, DiagnosticsElementKey.FUEL_AMOUNT, -1);
    }

    private String getApproxFuelText() {
        // Joins the approx label and the remaining fuel text with one space, as in "<approx>
        // <remaining>".
        return String.format("%s %s", this.stringProvider.getString(R.string.vehicle_status_label_approx), getRemainingFuelText());
    }
}
