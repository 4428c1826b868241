/*
 * Builds its layout in code: a vertical stack of four text views (summary, entries, warnings,
 * empty message) in a scroll view, with the empty one hidden at first. Once the view exists, it
 * injects the presenter and gives it this view and the parceled trip. It then draws the trip right
 * away if one was passed. Last, it reports the tab selection to the presenter. The presenter can
 * later switch between the details and empty states, or fill in warnings.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.List;

/**
 * The list tab of a trip: its date, time, duration and average score, the trip's entries, and
 * any warnings. The trip comes in the arguments under "TRIP_DETAILS".
 */
public class TripDetailsFragment extends Fragment implements TripDetailsPresenter.TripDetailsView {
    /**
     * Public so the plugin injector can fill it in onViewCreated; every use here checks it for
     * null first.
     */
    public TripDetailsPresenter presenter;

    private TextView summaryText;
    private TextView entriesText;
    private TextView warningsText;
    private TextView emptyText;
    private boolean hasDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The order of these calls is the on-screen order, top to bottom.
        this.summaryText = addText(content);
        this.entriesText = addText(content);
        this.warningsText = addText(content);
        this.emptyText = addText(content);
        // Starts hidden so the first draw shows details; showEmpty reveals it.
        this.emptyText.setVisibility(View.GONE);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before the presenter is read just below.
        SmartDriverPlugin.getInjector().inject(this);
        // Missing arguments or a missing key leave details null. The trip is then not drawn, but
        // the presenter is still linked and told of the tab.
        TripDetails details = getArguments() != null ? (TripDetails) getArguments().getParcelable("TRIP_DETAILS") : null;
        if (this.presenter != null) {
            this.presenter.view = this;
            this.presenter.tripDetails = details;
        }
        if (details != null) {
            showTripDetails(details);
        }
        // Reported last, once the presenter already holds this view and the trip.
        if (this.presenter != null) {
            this.presenter.onTabSelected("tripDetails", R.string.smart_driver_driving_activity_list_label);
        }
    }

    private TextView addText(LinearLayout parent) {
        TextView textView = new TextView(getContext());
        parent.addView(textView);
        return textView;
    }

    @Override
    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }

    @Override
    public void showDetails() {
        // The warnings text is untouched in both states; only summary and entries swap with the
        // empty text.
        this.emptyText.setVisibility(View.GONE);
        this.summaryText.setVisibility(View.VISIBLE);
        this.entriesText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        this.emptyText.setVisibility(View.VISIBLE);
        this.summaryText.setVisibility(View.GONE);
        this.entriesText.setVisibility(View.GONE);
    }

    /**
     * Date, time, duration and average score, one per line, then one entry per line.
     */
    @Override
    public void showTripDetails(TripDetails tripDetails) {
        // Null fields become blank lines rather than "null", so each field keeps its line; e.g. a
        // missing time gives the date, an empty line, the duration, then the score.
        this.summaryText.setText(TextUtils.join("\n", new String[] {
            nullToEmpty(tripDetails.date), nullToEmpty(tripDetails.time), nullToEmpty(tripDetails.duration), nullToEmpty(tripDetails.averageScore)
        }));
        // With no entries, the text is cleared rather than left showing an earlier trip's list.
        this.entriesText.setText(tripDetails.entries == null ? "" : TextUtils.join("\n", tripDetails.entries));
    }

    @Override
    public void showWarnings(List<String> warnings) {
        this.warningsText.setText(TextUtils.join("\n", warnings));
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
