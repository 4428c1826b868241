/*
 * Runs once after the calculator view is attached and loads the presenter's stored limits and
 * weights into the fragment. It binds the fragment as the presenter's view and sends each weight
 * type its min and max limits; sliders also get their current value. It then publishes the six
 * typed-in weights and asks the presenter to refresh everything.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

final class CalculatorRestoreRunnable implements Runnable {
    private final TraileringLoadCalculatorFragment fragment;

    CalculatorRestoreRunnable(TraileringLoadCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final TraileringLoadCalculatorFragment fragment = this.fragment;
        final WeightPresenter presenter = fragment.presenter;
        final List<WeightType> storageSet = Arrays.asList(WeightType.values());
        WeightPresenter.WeightView view = fragment;

        // Must come first, because every call below goes through presenter.view.
        presenter.view = view;
        for (final WeightType type : storageSet) {
            switch (type) {
                // sliders also receive their current value
                case TOTAL_PASSENGER_WEIGHT:
                case TOTAL_VEHICLE_LOAD_WEIGHT:
                case TOTAL_TRAILER_LOAD_WEIGHT:
                    presenter.view.showLimitsWithValue(type, presenter.limits.limits.getNullableLimit(type).intValue(), presenter.limits.getAlternateLimit(type), presenter.limits.getLimit(type));
                    // Skips the plain showLimits call, so slider types get only the call that
                    // carries a value.
                    continue;
            }
            presenter.view.showLimits(type, presenter.limits.getAlternateLimit(type), presenter.limits.getLimit(type));
        }

        // Publishes the six numeric-field types one by one; the three slider types already got
        // their values in the loop.
        fragment.presenter.publishWeight(WeightType.GROSS_VEHICLE_WEIGHT_RATING);
        fragment.presenter.publishWeight(WeightType.GROSS_COMBINED_WEIGHT_RATING);
        fragment.presenter.publishWeight(WeightType.MAX_PAYLOAD);
        fragment.presenter.publishWeight(WeightType.MAX_TONGUE_WEIGHT);
        fragment.presenter.publishWeight(WeightType.CURB_WEIGHT);
        fragment.presenter.publishWeight(WeightType.EMPTY_TRAILER_WEIGHT);

        presenter.refreshAll();
    }
}
