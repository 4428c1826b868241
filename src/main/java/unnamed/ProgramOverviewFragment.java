/*
 * Builds the overview tab in code: a vertical LinearLayout of seven TextViews wrapped in a
 * ScrollView, hidden until showContent runs. onCreateView injects this fragment and builds the
 * views; onViewCreated then sets itself as the presenter's view, copies the presenter's stored
 * texts into the TextViews and reveals the layout. Each show method sets a single TextView, so
 * they all rely on onCreateView having run first.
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

/**
 * Smart Driver program overview tab: the program title, the Smart Driver and insurance discount
 * overviews and their legal texts, all taken from the presenter.
 */
public class ProgramOverviewFragment extends Fragment implements OverviewPresenter.OverviewView {
    public OverviewPresenter presenter;

    private LinearLayout content;
    private TextView titleText;
    private TextView sectionsText;
    private TextView programOverviewText;
    private TextView overviewText;
    private TextView legalText;
    private TextView ideOverviewText;
    private TextView ideLegalText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before any view exists; onViewCreated later checks the presenter for
        // null.
        SmartDriverPlugin.getInjector().inject(this);
        this.content = new LinearLayout(getContext());
        this.content.setOrientation(LinearLayout.VERTICAL);
        // If the presenter is null in onViewCreated, showContent is never called there and the
        // whole tab stays hidden.
        this.content.setVisibility(View.GONE);
        // addText appends each view to content, so this call order is the top-to-bottom order on
        // screen: title first, IDE legal text last.
        this.titleText = addText();
        this.sectionsText = addText();
        this.programOverviewText = addText();
        this.overviewText = addText();
        this.legalText = addText();
        this.ideOverviewText = addText();
        this.ideLegalText = addText();
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(this.content);
        return scrollView;
    }

    /**
     * Shows what the presenter holds once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.presenter != null) {
            this.presenter.view = this;
            // sectionsText is not filled here; it only gets text through showSections.
            showTitle(this.presenter.programTitle);
            showProgramOverview(this.presenter.description);
            showOverview(this.presenter.overviewSmartDriver);
            showLegal(this.presenter.legalSmartDriver);
            showIdeOverview(this.presenter.overviewIde);
            showIdeLegal(this.presenter.legalIde);
            showContent();
        }
    }

    /**
     * Needs content to exist, which is why every call comes after content is created in
     * onCreateView.
     */
    private TextView addText() {
        TextView textView = new TextView(getContext());
        this.content.addView(textView);
        return textView;
    }

    @Override
    public void showContent() {
        this.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * One section per line.
     */
    @Override
    public void showSections(String... text) {
        // For example, showSections("Trips", "Scores") gives the text "Trips\nScores".
        this.sectionsText.setText(TextUtils.join("\n", text));
    }

    @Override
    public void showLegal(String text) {
        this.legalText.setText(text);
    }

    @Override
    public void showOverview(String text) {
        this.overviewText.setText(text);
    }

    @Override
    public void showIdeLegal(String text) {
        this.ideLegalText.setText(text);
    }

    @Override
    public void showIdeOverview(String text) {
        this.ideOverviewText.setText(text);
    }

    @Override
    public void showProgramOverview(String overview) {
        this.programOverviewText.setText(overview);
    }
}
