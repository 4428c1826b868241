/*
 * Inflates the trip row layout into a constraint layout and lets callers set its time and score
 * labels.
 */
package unnamed;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

/**
 * TripItemView represents the view that is shown for a trip in a list of trips.
 */
public final class TripItemView extends ConstraintLayout {

    private final View root;
    private final FontTextView timeText;
    private final FontTextView scoreText;
    private final View divider;

    public TripItemView(Context context) {
        super(context, null);
        // Inflating with this as the parent attaches the layout and returns this view, so root and
        // this are the same object, and the lookups below search this view's children.
        root = LayoutInflater.from(context).inflate(R.layout.trip_item_view, this);
        timeText = (FontTextView) root.findViewById(R.id.trip_time_text);
        scoreText = (FontTextView) root.findViewById(R.id.trip_score_text);
        divider = root.findViewById(R.id.divider);
    }

    public final void setTripViewLabel(String s) {
        timeText.setText(s);
    }

    public final void setTripScoreTextLabel(String s) {
        scoreText.setText(s);
    }
}
