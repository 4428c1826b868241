/*
 * Subclasses build their page by implementing addContent. onCreateView wraps a vertical column in
 * a ScrollView and hands that column to addContent. The helpers add text views to a parent and
 * format a score's figures as label-and-value lines.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;

/**
 * A Smart Driver tab built in code: a scrolling column with a score, its figures and tips.
 */
public abstract class SmartDriverTabFragment extends Fragment {
    /**
     * Package-private so subclasses can fill them in addContent; this class never assigns them.
     */
    TextView scoreText;
    TextView detailsText;
    TextView tipsTitle;
    TextView tipsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        // The page is attached to the scroll view before addContent fills it, because a ScrollView
        // holds a single child.
        addContent(addPage(scrollView));
        return scrollView;
    }

    abstract void addContent(LinearLayout content);

    final TextView addText(LinearLayout parent) {
        TextView textView = new TextView(getContext());
        parent.addView(textView);
        return textView;
    }

    final LinearLayout addPage(ViewGroup parent) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        parent.addView(page);
        return page;
    }

    /**
     * Always gives four lines in a fixed order: hard brakes, hard accelerations, distance, late
     * night. Each line ends in a newline, so the text ends with one too.
     */
    final StringBuilder scoreFigures(ComprehensiveScoreDetails details) {
        StringBuilder lines = new StringBuilder();
        line(lines, R.string.smart_driver_card_hard_brakes_label, details.hardBrakeCount);
        line(lines, R.string.smart_driver_card_hard_accelerations_label, details.hardAccelerationCount);
        line(lines, R.string.smart_driver_card_distance_label, details.totalMiles);
        line(lines, R.string.smart_driver_details_late_night_label, details.lateNightMiles);
        return lines;
    }

    /**
     * For example, a label resource that reads "Distance" with the value "12" appends "Distance:
     * 12\n"; a null value is appended as "null".
     */
    final void line(StringBuilder lines, int labelRes, String value) {
        lines.append(getString(labelRes)).append(": ").append(value).append('\n');
    }
}
