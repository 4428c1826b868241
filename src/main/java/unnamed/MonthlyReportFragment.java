/*
 * Builds the report screen in code: a row of tab labels, the month and score texts, then a score
 * page and a comparison page, with only one page shown at a time. In onActivityCreated the
 * presenter is injected, handed this view, synced with the selected tab and asked for the current
 * month's data. It is on the event bus only between onResume and onPause. After that the presenter
 * drives the screen through the MonthlyReportView methods, setting text and visibility, and can
 * read the tab back through getSelectedLabel.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;

import java.util.List;

/**
 * Smart Driver tab with the monthly report of the current month: the score with its details and
 * tips on the "your score" tab, the comparisons with other drivers on the other. It asks for the
 * month when it opens; the presenter listens on the bus while the tab is shown.
 */
public class MonthlyReportFragment extends SmartDriverTabFragment implements MonthlyReportPresenter.MonthlyReportView {
    /**
     * Set by the injector in onActivityCreated, which then points the presenter's view back at
     * this fragment.
     */
    public MonthlyReportPresenter presenter;

    /**
     * Starts on the provider's initial tab, which selectLabel treats as the "your score" tab.
     */
    private int selectedLabel = new MonthlyTabsProvider().getInitialTabId();
    private TextView detailsLabel;
    private TextView monthText;
    private TextView menuTitle;
    private TextView detailsButton;
    private LinearLayout scorePage;
    private LinearLayout comparisonPage;
    /**
     * The three rows of the comparison page, filled in order 0, 1, 2 by setFirstComparison,
     * setSecondComparison and setThirdComparison.
     */
    private final TextView[] comparisons = new TextView[3];

    @Override
    void addContent(LinearLayout content) {
        LinearLayout tabs = new LinearLayout(getContext());
        content.addView(tabs);
        // label is a string resource id that serves both as the tab's text and as its identity in
        // selectLabel.
        for (final Integer label : new MonthlyTabsProvider().getPositions()) {
            TextView tab = addText(tabs);
            tab.setText(label);
            tab.setOnClickListener(view -> selectLabel(label));
        }
        this.monthText = addText(content);
        // scoreText, detailsText, tipsTitle and tipsText are not declared here, so they are fields
        // of SmartDriverTabFragment.
        this.scoreText = addText(content);
        this.detailsLabel = addText(content);
        this.menuTitle = addText(content);
        this.scorePage = addPage(content);
        this.detailsText = addText(this.scorePage);
        this.detailsButton = addText(this.scorePage);
        this.detailsButton.setText(R.string.smart_driver_monthly_report_details_button);
        this.tipsTitle = addText(this.scorePage);
        this.tipsText = addText(this.scorePage);
        this.comparisonPage = addPage(content);
        for (int i = 0; i < this.comparisons.length; i++) {
            this.comparisons[i] = addText(this.comparisonPage);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because every line that follows goes through the presenter.
        SmartDriverPlugin.getInjector().inject(this);
        this.presenter.view = this;
        // Applies the stored tab before any data is asked for, so page visibility and the
        // presenter's text match it.
        selectLabel(this.selectedLabel);
        this.presenter.monthSelection.requestMonthData(this.presenter.config.getCurrentDate());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter hears bus events only while the tab is resumed; onPause takes it off the
        // bus before the superclass pause runs.
        this.presenter.eventBus.addIfAbsent(this.presenter);
    }

    @Override
    public void onPause() {
        this.presenter.eventBus.removeIfPresent(this.presenter);
        super.onPause();
    }

    private void selectLabel(int label) {
        this.selectedLabel = label;
        // Any label other than the initial tab id shows the comparison page. The initial id shows
        // scorePage and hides comparisonPage.
        boolean yourScore = label == new MonthlyTabsProvider().getInitialTabId();
        this.scorePage.setVisibility(yourScore ? View.VISIBLE : View.GONE);
        this.comparisonPage.setVisibility(yourScore ? View.GONE : View.VISIBLE);
        // selectedLabel is stored before these calls, so getSelectedLabel already returns the new
        // tab while the presenter updates.
        this.presenter.updateDetailsText();
        this.presenter.updateScoreVisibility();
    }

    @Override
    public void hideMenu() {
        this.menuTitle.setVisibility(View.GONE);
    }

    @Override
    public void hideDetails() {
        this.detailsText.setVisibility(View.GONE);
    }

    @Override
    public void showTips() {
        this.tipsTitle.setVisibility(View.VISIBLE);
        this.tipsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScoreDetails() {
        this.detailsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetailsButton() {
        this.detailsButton.setVisibility(View.VISIBLE);
    }

    /**
     * One figure per line.
     */
    @Override
    public void setDetails(ComprehensiveScoreDetails details) {
        // toString().trim() drops any white space at either end of the figures text.
        this.detailsText.setText(scoreFigures(details).toString().trim());
    }

    @Override
    public void setFirstComparison(int score, CharSequence formattedScore, String label) {
        // The row reads as the label, a colon and the formatted score. For example, label "Area"
        // with "82" gives "Area: 82".
        this.comparisons[0].setText(label + ": " + formattedScore);
    }

    @Override
    public void setSecondComparison(int score, CharSequence formattedScore, String label) {
        this.comparisons[1].setText(label + ": " + formattedScore);
    }

    @Override
    public void setThirdComparison(int score, CharSequence formattedScore, String label) {
        this.comparisons[2].setText(label + ": " + formattedScore);
    }

    @Override
    public void setScoreVisible() {
        this.scoreText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setText(String details) {
        this.detailsLabel.setText(details);
    }

    @Override
    public void setButtonVisible(boolean useDetails) {
        this.detailsButton.setVisibility(useDetails ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int id) {
        // setTitle and setMenuTitle do the same thing: set the text, then show the menu title.
        this.menuTitle.setText(id);
        this.menuTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScoreText(int score, String scoreOutOf, String label) {
        this.monthText.setText(label);
        this.scoreText.setText(scoreOutOf);
    }

    @Override
    public void showMenu() {
        this.menuTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMenuTitle(int id) {
        this.menuTitle.setText(id);
        this.menuTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTips(int resId, List<String> tips) {
        this.tipsTitle.setText(resId);
        // The tips go one per line. An empty list leaves the text empty.
        this.tipsText.setText(TextUtils.join("\n", tips));
    }

    @Override
    public int getSelectedLabel() {
        return this.selectedLabel;
    }
}
