/*
 * Decides what the oil life header, the shared summary and the schedule service button show, based
 * on refresh state diagnostics, region and several conditions. start registers for events and
 * shows the block only when the oil life condition holds. Each update first points the shared
 * charge settings header and summary listener at this view, then renders. It shows refreshing
 * during diagnostics, unknown when no oil life value exists, and otherwise a state chosen by the
 * oil life status message. The region rule for the schedule button is applied last.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Region;

public final class OilLifePresenter extends BaseStatusPresenter {
    final ServiceVisitBridge serviceVisitBridge;
    OilLifeView view;
    private final ChargeSettingsContext chargeSettingsContext;
    private final SummaryView summaryView;
    private final OilLifeCondition oilLifeCondition;
    private final StringProvider stringProvider;
    private final RefreshState refreshState;
    private final RegionResolver regionProvider;
    private final RegionSupportCondition regionSupportCondition;
    private final String remainingLabel;

    public interface OilLifeView extends InfoBlockView, SummaryView.SummaryViewListener, ChargeSettingsContext.ChargeSettingsContextView {
        void hideScheduleButton();

        void showScheduleButton();
    }

    public OilLifePresenter(ChargeSettingsContext chargeSettingsContext, SummaryView summaryView, EventDispatcher eventBus, OilLifeCondition oilLifeCondition, StringProvider stringProvider, RefreshState refreshState, RegionResolver regionProvider, ServiceVisitBridge serviceVisitBridge, RegionSupportCondition regionSupportCondition) {
        super(eventBus);
        this.chargeSettingsContext = chargeSettingsContext;
        this.summaryView = summaryView;
        this.oilLifeCondition = oilLifeCondition;
        this.stringProvider = stringProvider;
        this.refreshState = refreshState;
        this.regionProvider = regionProvider;
        this.serviceVisitBridge = serviceVisitBridge;
        this.regionSupportCondition = regionSupportCondition;
        // The remaining label is read once at construction and reused by every summary call.
        this.remainingLabel = stringProvider.getString(R.string.vehicle_status_linear_gauge_oil_life_remaining);
    }

    public final void start() {
        if (this.oilLifeCondition.isMet()) {
            eventBus.register(this);
            this.view.showBlock();
            update();
            return;
        }
        this.view.hideBlock();
    }

    public final void stop() {
        eventBus.unregister(this);
    }

    @Override
    public final void update() {
        // Points the header and summary listener at this view on each update, before any text is
        // written to them.
        this.chargeSettingsContext.headerView = this.view;
        this.summaryView.listener = this.view;
        if (this.oilLifeCondition.isMet() && this.refreshState.isDiagnosticsInProgress()) {
            this.chargeSettingsContext.showRefreshing();
            this.summaryView.showRefreshing();
            return;
        }
        boolean oilLifeSupported = this.oilLifeCondition.isMet();
        // Both the condition and an oil life value are needed; otherwise the switch is skipped and
        // the unknown state is shown.
        if (oilLifeSupported && this.refreshState.hasValue(DiagnosticsElementKey.OIL_LIFE_VALUE)) {
            String text;
            DiagnosticElementMessage message = this.refreshState.getMessage(DiagnosticsElementKey.OIL_LIFE_STATUS);
            // fraction is compared with 0.2 below for the EU rule. Example: 0.15 in the EU region
            // with region support met shows the button whatever the status message; exactly 0.2
            // shows it too.
            float fraction = this.refreshState.getFraction(DiagnosticsElementKey.OIL_LIFE_VALUE);
            switch (message) {
                case FULL:
                // FULL and GREEN, like NA below, show the good text with the fraction.
                case GREEN:
                    showGood(fraction);
                    break;
                case YELLOW:
                    text = this.stringProvider.getString(R.string.vehicle_status_label_oil_service_soon);
                    this.chargeSettingsContext.showWarning(text);
                    SummaryView summaryView = this.summaryView;
                    String str = this.remainingLabel;
                    // The content description is built from the same label and percent text the
                    // gauge shows.
                    String contentDescription = summaryView.getContentDescription(str, summaryView.formatPercent(fraction));
                    summaryView.showWarning(str, summaryView.formatPercent(fraction), fraction, R.color.yellow_state, contentDescription);
                    break;
                case RED:
                    text = this.stringProvider.getString(R.string.vehicle_status_label_oil_service_immediately);
                    this.chargeSettingsContext.showCritical(text);
                    this.summaryView.showCritical(this.remainingLabel, fraction);
                    break;
                case NA:
                    showGood(fraction);
                    break;
                case UNKNOWN:
                    // showUnknown hides the button, but the region rule below still runs for
                    // UNKNOWN and may show it again.
                    showUnknown();
                    break;
                default:
                    break;
            }
            // NA shows the button for red/yellow status, EU for 20 % oil life or less
            boolean showScheduleButton = this.regionSupportCondition.isMet()
                    && (this.regionProvider.isRegion(Region.NA)
                            ? message == DiagnosticElementMessage.RED || message == DiagnosticElementMessage.YELLOW
                            : this.regionProvider.isRegion(Region.EU) && fraction <= 0.2);
            // Example: in the NA region with region support met, a RED message shows the button;
            // in the EU region a fraction of 0.25 hides it whatever the message.
            if (showScheduleButton) {
                this.view.showScheduleButton();
                return;
            }
            this.view.hideScheduleButton();
            return;
        }
        showUnknown();
    }

    private void showUnknown() {
        // The unknown state hides the schedule button, sets the header to its unknown state and
        // shows only the remaining label in the summary.
        this.view.hideScheduleButton();
        this.chargeSettingsContext.showUnknown();
        this.summaryView.showUnknown(this.remainingLabel);
    }

    private void showGood(float f) {
        String text = this.stringProvider.getString(R.string.vehicle_status_label_oil_good);
        this.chargeSettingsContext.showGood(text);
        this.summaryView.showGood(this.remainingLabel, f);
    }
}
