package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.gemini.model.SmartDriverDayData;
import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.List;

/**
 * Smart Driver driving activity tab: the score of the chosen trip, day, week or month, its texts,
 * and the driving tips. The presenter fills it once it is set and the view exists.
 */
public class DrivingActivityFragment extends Fragment implements DrivingActivityPresenter.DrivingActivityView {
    public DrivingActivityPresenter presenter;

    private View loadingView;
    private TextView headerText;
    private TextView dateText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView bodyText;
    private TextView tripLabel;
    private TextView tripDateText;
    private TextView dayLabel;
    private TextView periodText;
    private TextView scoreText;
    private TextView tipsTitle;
    private TextView tipsText;
    private TextView placeholderText;
    private LinearLayout card;
    private String cardType;
    private SmartDriverDayData dayData;
    private ComprehensiveScoreDetails scoreDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        this.loadingView = new ProgressBar(getContext());
        content.addView(this.loadingView);
        this.headerText = addText(content);
        this.dateText = addText(content);
        this.placeholderText = addText(content);
        this.card = new LinearLayout(getContext());
        this.card.setOrientation(LinearLayout.VERTICAL);
        content.addView(this.card);
        this.titleText = addText(this.card);
        this.subtitleText = addText(this.card);
        this.bodyText = addText(this.card);
        this.tripLabel = addText(this.card);
        this.tripDateText = addText(this.card);
        this.dayLabel = addText(this.card);
        this.periodText = addText(this.card);
        this.scoreText = addText(this.card);
        this.tipsTitle = addText(content);
        this.tipsText = addText(content);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.presenter != null) {
            this.presenter.view = this;
        }
    }

    private TextView addText(LinearLayout parent) {
        TextView textView = new TextView(getContext());
        parent.addView(textView);
        return textView;
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setTitleRes(int resId) {
        this.titleText.setText(resId);
    }

    @Override
    public void setTitleColorRes(int resId) {
        this.titleText.setTextColor(getResources().getColor(resId));
    }

    @Override
    public void setTextRes(int resId) {
        this.bodyText.setText(resId);
    }

    @Override
    public void showPeriodScore() {
        this.periodText.setVisibility(View.VISIBLE);
        this.scoreText.setVisibility(View.VISIBLE);
    }

    /**
     * The trip goes under the "TRIP_DETAILS" key, where the trip screens read it.
     */
    @Override
    public Bundle createTripBundle(TripDetails details) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRIP_DETAILS", details);
        return bundle;
    }

    @Override
    public void setHeader(String date) {
        this.headerText.setText(date);
    }

    @Override
    public void setDateText(String dateText) {
        this.dateText.setText(dateText);
    }

    @Override
    public void setSubtitle(String title) {
        this.subtitleText.setText(title);
    }

    @Override
    public void setSubtitleRes(int resId) {
        this.subtitleText.setText(resId);
    }

    @Override
    public void setTripLabel(String tripId) {
        this.tripLabel.setText(tripId);
    }

    @Override
    public void setTripDateText(String dateText) {
        this.tripDateText.setText(dateText);
    }

    @Override
    public void setDayLabel(String label) {
        this.dayLabel.setText(label);
    }

    /**
     * Shows or hides the trip lines of the card.
     */
    @Override
    public void setVisibility(int visibility) {
        this.tripLabel.setVisibility(visibility);
        this.tripDateText.setVisibility(visibility);
    }

    @Override
    public void setPeriodRes(int resId) {
        this.periodText.setText(resId);
    }

    @Override
    public void setScoreRes(int resId) {
        this.scoreText.setText(resId);
    }

    @Override
    public void showPlaceholder() {
        this.placeholderText.setVisibility(View.VISIBLE);
        this.card.setVisibility(View.GONE);
    }

    @Override
    public void showDailyCard() {
        showCard("DAY_VIEW");
    }

    @Override
    public void showTripCard() {
        showCard("TRIP_VIEW");
    }

    @Override
    public void showWeekCard() {
        showCard("WEEK_VIEW");
    }

    @Override
    public void showMonthCard() {
        showCard("MONTH_VIEW");
    }

    private void showCard(String type) {
        this.cardType = type;
        this.placeholderText.setVisibility(View.GONE);
        this.card.setVisibility(View.VISIBLE);
    }

    /**
     * One tip per line.
     */
    @Override
    public void showTipList(List<String> list) {
        this.tipsText.setText(TextUtils.join("\n", list));
        this.tipsTitle.setVisibility(View.VISIBLE);
        this.tipsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDayData(SmartDriverDayData dayData) {
        this.dayData = dayData;
        showDailyCard();
    }

    @Override
    public void hideTips() {
        this.tipsTitle.setVisibility(View.GONE);
        this.tipsText.setVisibility(View.GONE);
    }

    @Override
    public void showTripList() {
        showTripCard();
    }

    @Override
    public void showDefaultPage() {
        this.placeholderText.setVisibility(View.GONE);
        this.card.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTipsRes(int resId) {
        this.tipsTitle.setText(resId);
    }

    @Override
    public void showScoreDetails(ComprehensiveScoreDetails details) {
        this.scoreDetails = details;
        showPeriodScore();
    }
}
