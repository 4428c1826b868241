package unnamed;

import android.view.View;

/**
 * Zeroes only the four entered load weights. The ratings, tongue weight and curb weight keep their
 * values.
 */
final class LoadCalculatorResetClickListener implements View.OnClickListener {
    private final TraileringLoadCalculatorFragment fragment;

    LoadCalculatorResetClickListener(TraileringLoadCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final WeightPresenter presenter = this.fragment.presenter;
        WeightModel model = presenter.weightModel;
        // clear the user-entered weights and store the result
        model.passengerWeight = 0L;
        model.vehicleLoadWeight = 0L;
        model.trailerLoadWeight = 0L;
        model.emptyTrailerWeight = 0L;
        // Saved right away rather than at onStop, so the cleared values are stored even if the
        // fragment never stops cleanly.
        model.save();
        presenter.refreshAll();
    }
}
