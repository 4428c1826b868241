/*
 * Renders a monthly driving report. When a MonthlyReportEvent arrives, it hides progress, labels
 * the requested month, and shows either the scores, comparisons, tips and menu or a not-available
 * message; a NoDataEvent shows a no-complete-month message instead. hasScore is reset at the start
 * of each event and, together with the selected tab, decides whether the details button shows.
 * updateScoreVisibility, updateDetailsText and updateMenuItem read view's selected label each time
 * they run. defaultText, percentLabel and menuItemId are public fields set from outside.
 */
package unnamed;

import com.gm.gemini.model.DrivingBehaviorScoreComparison;
import com.gm.gemini.model.PeriodicVehicleDataService;
import com.gm.gemini.model.SmartDriverMonthData;
import com.gm.gemini.model.Vehicle;
import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;

import java.util.List;

public final class MonthlyReportPresenter {

    /**
     * isLabelSelected compares against this id, which is also the first tab id in
     * MonthlyTabsProvider.
     */
    private static final int yourScoreLabelId = R.string.smart_driver_monthly_report_your_score_label;

    public int menuItemId;
    public String defaultText;
    public String percentLabel;

    public MonthlyReportView view;

    public final SmartDriverDataRequester monthSelection;
    public final SmartDriverConfig config;

    private final NavBar progress;
    public final SetGuard eventBus;
    public final StringResolver resources;
    public final SmartDriverTabController dataSource;
    public final SmartDriverDataHelper state;
    public final DiscountMenuResolver repository;
    private String detailsLabel;
    private boolean hasScore;

    public MonthlyReportPresenter(SetGuard eventBus, SmartDriverDataRequester monthSelection, NavBar progress, StringResolver resources, SmartDriverDataHelper state, DiscountMenuResolver repository, SmartDriverTabController dataSource, SmartDriverConfig config) {
        this.eventBus = eventBus;
        this.monthSelection = monthSelection;
        this.progress = progress;

        this.resources = resources;
        this.state = state;
        this.repository = repository;
        this.dataSource = dataSource;
        this.config = config;
    }

    public final void onEventMainThread(MonthlyReportEvent event) {

        // Reset first, so a failed or empty response cannot leave the button enabled from an
        // earlier month.
        hasScore = false;
        progress.hideProgress();

        DateParser monthDate = monthSelection.requestedDate;
        // The label comes from the month that was requested, not from the event, so it is shown
        // even when the response carries no data.
        String monthLabel = DateFormats.REPORT_MONTH.format(monthDate);

        SmartDriverMonthData data = event.data;
        if (event.success && data != null && data.getMonthSummary() != null) {
            PeriodicVehicleDataService summary = data.getMonthSummary();
            int score = SmartDriverValueFormatter.parseIntSafe(state.getOverallScore(summary));
            // The button needs a user who is not opted in according to getSmrtDvrUbiStatus and a
            // score from 70 to 100: 85 qualifies, while 69 and -1 do not.
            hasScore = !SmrtDvrUbiEntitledCondition.isOptedIn(state.discountHelper.getSmrtDvrUbiStatus()) && score >= 70 && score <= 100;
            // The displayed score is parsed with scoreOrZero. The percentage text comes from
            // state.
            showScores(SmartDriverValueFormatter.scoreOrZero(summary == null ? "" : summary.getOverAllDrivingScore()), state.getOverallScore(summary), monthLabel, state.buildScoreDetails(summary), data.getScoreComparison());
            updateMenuItem();
            view.setTips(R.string.smart_driver_monthly_report_tips_title, summary.getDrivingTipsList());
            view.showMenu();

        } else {
            showMessage(monthLabel, R.string.smart_driver_monthly_report_report_not_avail_description);
        }
        // Runs after both branches, so the visibility reflects the hasScore value just computed.
        updateScoreVisibility();
    }

    public final void onEventMainThread(NoDataEvent noDataEvent) {
        hasScore = false;
        showMessage(DateFormats.REPORT_MONTH.format(noDataEvent.month), R.string.smart_driver_monthly_report_no_complete_month_description);
        // Hides the button directly, without the label check.
        view.setButtonVisible(hasScore);
    }

    private void showMessage(String label, int detailsId) {
        // Shows a score of 0, percentLabel as the percentage and dash placeholders from
        // buildDetails; because no comparison is passed, all three comparisons fall back to
        // percentLabel followed by "%".
        showScores(0, percentLabel, label, buildDetails(), null);
        view.setMenuTitle(detailsId);
        view.setScoreVisible();
        view.showDetailsButton();
    }

    public final void showScores(int overallScore, String percentage, String label, ComprehensiveScoreDetails details, DrivingBehaviorScoreComparison drivingBehaviorScoreComparison) {

        boolean hasComparison = drivingBehaviorScoreComparison != null;
        details.isMonthlyReport = true;
        // The details label is stored so that updateDetailsText, called next, shows it whenever
        // the score label is selected and shows defaultText otherwise.
        detailsLabel = resources.getString(R.string.smart_driver_monthly_report_your_details_label, new String[]{label});

        updateDetailsText();
        view.setScoreText(overallScore, percentage, label);
        view.setDetails(details);

        // The fallback for any missing percentile is percentLabel followed by "%".
        CharSequence standardScore = StringUtils.concat(percentLabel, "%");
        String overall = hasComparison ? drivingBehaviorScoreComparison.getOverallPercentile() : null;
        String make = hasComparison ? drivingBehaviorScoreComparison.getModelWisePercentile() : null;
        // This local shadows the state field, so the helper is reached as this.state below.
        String state = hasComparison ? drivingBehaviorScoreComparison.getStateWisePercentile() : null;

        CharSequence overallText = overall != null ? this.state.formatPercentText(overall) : standardScore;
        CharSequence makeText = make != null ? this.state.formatPercentText(make) : standardScore;
        CharSequence stateText = state != null ? this.state.formatPercentText(state) : standardScore;

        view.setFirstComparison(this.state.getScoreInt(overall), overallText, resources.getString(R.string.smart_driver_monthly_report_comparison_score_smart_driver_label, new int[]{R.string.global_label_gm}));

        MonthlyReportView reportView = view;
        int makeScore = this.state.getScoreInt(make);

        Vehicle vehicle = this.state.vehicleDataStatusProvider.getCurrentVehicle();
        String[] makeModelArgs = new String[2];
        // With no current vehicle, both the make and the model arguments are empty strings.
        String vehicleText = vehicle == null ? "" : vehicle.getMake();
        makeModelArgs[0] = vehicleText;
        vehicleText = vehicle == null ? "" : vehicle.getModel();
        makeModelArgs[1] = vehicleText;
        reportView.setSecondComparison(makeScore, makeText, resources.getString(R.string.smart_driver_monthly_report_comparison_score_make_model_label, makeModelArgs));

        view.setThirdComparison(this.state.getScoreInt(state), stateText, resources.getString(R.string.smart_driver_monthly_report_comparison_score_state_label));

    }

    public final void updateScoreVisibility() {
        // Visible only when the last event set hasScore and the score label is the selected one.
        view.setButtonVisible(hasScore && isLabelSelected());
    }

    public final void updateDetailsText() {
        view.setText(isLabelSelected() ? detailsLabel : defaultText);
    }

    public final void updateMenuItem() {

        // The title is set only for the discounts-earned menu item while the score label is
        // selected; every other case shows the details button.
        if (menuItemId == R.string.smart_driver_menu_discounts_earned && isLabelSelected()) {
            view.setTitle(menuItemId);
        } else {
            view.showDetailsButton();
        }
    }

    public final ComprehensiveScoreDetails buildDetails() {
        // The placeholders use the formatter's dashes text, and the fuel economy flag comes from
        // state.
        return new ComprehensiveScoreDetails(state.valueFormatter.dashesText(), state.isFuelEconomyShown());
    }

    public final boolean isLabelSelected() {
        return view.getSelectedLabel() == yourScoreLabelId;
    }

    public interface MonthlyReportView {
        void hideMenu();
        void hideDetails();
        void showTips();
        void showScoreDetails();
        void showDetailsButton();
        void setDetails(ComprehensiveScoreDetails details);
        void setSecondComparison(int score, CharSequence formattedScore, String label);
        void setScoreVisible();
        void setText(String details);
        void setButtonVisible(boolean useDetails);
        void setTitle(int id);
        void setScoreText(int score, String scoreOutOf, String label);
        void setFirstComparison(int score, CharSequence formattedScore, String label);
        void showMenu();
        void setMenuTitle(int id);
        void setTips(int resId, List<String> tips);
        void setThirdComparison(int score, CharSequence formattedScore, String label);
        int getSelectedLabel();
    }
}
