/*
 * Reset button handler for the load calculator: it zeroes the four user-entered weights, saves
 * them, and has the presenter refresh the view.
 */
package unnamed;

import android.view.View;

final class LoadCalculatorResetClickListener implements View.OnClickListener {
    private final TraileringLoadCalculatorFragment fragment;

    LoadCalculatorResetClickListener(TraileringLoadCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final WeightPresenter presenter = this.fragment.presenter;
        WeightPreferences model = presenter.weightModel;
        // clear the user-entered weights and store the result
        model.totalPassengerWeight = 0L;
        model.totalVehicleLoadWeight = 0L;
        model.totalTrailerLoadWeight = 0L;
        model.emptyTrailerWeight = 0L;
        // Saved before the refresh so the stored values match what is shown; the ratings and curb
        // weight are left as they are.
        model.savePreferences();
        presenter.refreshAll();
    }
}
