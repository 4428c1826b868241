/*
 * Reports the list position of a tapped trip row to a ValueCallback. create builds the listener,
 * and the constructor registers it as the row view's click listener, so no further wiring is
 * needed.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.smart_driver.views.TripDetails;

/**
 * Listener for tap events on presented trip items.
 */
public final class TripItemClickListener implements View.OnClickListener {
    private final int position;
    private final ValueCallback<Integer> listener;
    public final TripItemView tripItemView;
    public final TripDetails details;

    public static TripItemClickListener create(TripItemView view, ValueCallback<Integer> listener,
                                           int position, TripDetails details) {
        return new TripItemClickListener(view, listener, position, details);
    }

    private TripItemClickListener(TripItemView view, ValueCallback<Integer> listener,
                                  int position, TripDetails details) {
        this.tripItemView = view;
        this.listener = listener;
        // The position is fixed at creation; a row reused for another position needs a new
        // listener, which replaces this one on the view.
        this.position = position;
        this.details = details;

        tripItemView.setOnClickListener(this);
    }

    /**
     * Pass the position of the tapped trip to the listener.
     */
    @Override
    public final void onClick(View view) {
        listener.accept(position);
    }
}
