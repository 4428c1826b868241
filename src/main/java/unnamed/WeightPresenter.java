/*
 * Checks and displays trailering weights for a WeightView, keeping the values in the injected
 * WeightPreferences. refreshAll loads the stored values and pushes every field to the view.
 * setWeight range-checks one new value and stores it, then reports either that required ratings
 * are missing or which limits are exceeded. publishWeight shows the text for one field again. view
 * is assigned from outside and must be non-null before any of these runs.
 */
package unnamed;

import javax.inject.Inject;

public final class WeightPresenter {
    WeightPreferences weightModel;
    WeightLimitProvider limits;
    WeightView view;

    public interface WeightView {
        void showAllRequired();

        void showLimits(WeightType weightType, int first, int second);

        void showLimitsWithValue(WeightType weightType, int first, int second, int third);

        void showGvwrText(String str);

        void showGcwrText(String str);

        void showPayloadText(String str);

        void showTrailerText(String str);

        void showCurbWeightText(String str);

        void showEmptyTrailerText(String str);

        void showGvwr(long value);

        void showGcwr(long value);

        void showPayload(long value);

        void showCurbWeight(long value);

        void showRange(long gvwrMargin, long tongueWeightDelta);

        void showPassengerWeight(int i);

        void showVehicleLoad(int i);

        void showTrailerLoad(int i);
    }

    @Inject
    public WeightPresenter(WeightPreferences weightPreferences, WeightLimitProvider weightLimitProvider) {
        this.weightModel = weightPreferences;
        this.limits = weightLimitProvider;
    }

    final void refreshAll() {
        this.weightModel.loadPreferences();
        // Ratings go out as text, where zero or less shows as empty, while the three load totals
        // go out as int values.
        this.view.showCurbWeightText(toWeightString(Long.valueOf(this.weightModel.curbWeight)));
        this.view.showGvwrText(toWeightString(Long.valueOf(this.weightModel.grossVehicleWeightRating)));
        this.view.showGcwrText(toWeightString(Long.valueOf(this.weightModel.grossCombinedWeightRating)));
        this.view.showPayloadText(toWeightString(Long.valueOf(this.weightModel.maxPayload)));
        this.view.showTrailerText(toWeightString(Long.valueOf(this.weightModel.maxTongueWeight)));
        this.view.showEmptyTrailerText(toWeightString(Long.valueOf(this.weightModel.emptyTrailerWeight)));
        this.view.showPassengerWeight((int) this.weightModel.totalPassengerWeight);
        this.view.showVehicleLoad((int) this.weightModel.totalVehicleLoadWeight);
        this.view.showTrailerLoad((int) this.weightModel.totalTrailerLoadWeight);
    }

    private static String toWeightString(Long l) {
        // Zero, negative and null give an empty string. For example, 0 gives "" and 7200 gives
        // "7200".
        return (l == null || l.longValue() <= 0) ? "" : l.toString();
    }

    final void setWeight(WeightType weightType, int i) {
        boolean missingRequired = false;
        // Values outside getAlternateLimit..getLimit, inclusive, are dropped with no view call.
        // For example, with limits 100 and 0, the values 150 and -1 are ignored, while 0 and 100
        // are stored.
        if (i <= this.limits.getLimit(weightType)
                && i >= this.limits.getAlternateLimit(weightType)) {
            switch (weightType) {
                case TOTAL_PASSENGER_WEIGHT:
                    this.weightModel.totalPassengerWeight = (long) i;
                    break;
                case TOTAL_VEHICLE_LOAD_WEIGHT:
                    this.weightModel.totalVehicleLoadWeight = (long) i;
                    break;
                case TOTAL_TRAILER_LOAD_WEIGHT:
                    this.weightModel.totalTrailerLoadWeight = (long) i;
                    break;
                case EMPTY_TRAILER_WEIGHT:
                    this.weightModel.emptyTrailerWeight = (long) i;
                    break;
                case CURB_WEIGHT:
                    this.weightModel.curbWeight = (long) i;
                    break;
                case GROSS_VEHICLE_WEIGHT_RATING:
                    this.weightModel.grossVehicleWeightRating = (long) i;
                    break;
                case GROSS_COMBINED_WEIGHT_RATING:
                    this.weightModel.grossCombinedWeightRating = (long) i;
                    break;
                case MAX_PAYLOAD:
                    this.weightModel.maxPayload = (long) i;
                    break;
                case MAX_TONGUE_WEIGHT:
                    this.weightModel.maxTongueWeight = (long) i;
                    break;
            }
            // These five ratings are required, while the three load totals and the empty trailer
            // weight may stay zero. Any required zero skips the limit checks.
            if (this.weightModel.grossVehicleWeightRating == 0
                    || this.weightModel.grossCombinedWeightRating == 0
                    || this.weightModel.maxPayload == 0
                    || this.weightModel.maxTongueWeight == 0
                    || this.weightModel.curbWeight == 0) {
                missingRequired = true;
            }
            if (!missingRequired) {
                // The exceeded combination picks one view call. If both are over, the GCWR
                // comparison below runs. GVWR alone sends the tongue-weight delta to showGvwr, and
                // tongue weight alone sends the GVWR margin to showGcwr. Neither over sends both
                // values to showRange.
                if (this.weightModel.isTongueWeightOverLimit() && this.weightModel.isGvwrExceeded()) {
                    // The ternary is 0 exactly when the GCWR is below the total. For example, GCWR
                    // 10000 with a total of 12000 shows 2000 as payload, while GCWR 12000 with a
                    // total of 10000 shows 12000 through showCurbWeight.
                    if ((this.weightModel.grossCombinedWeightRating < this.weightModel.getTotalWithoutTongue() ? 0 : 1) == 0) {
                        this.view.showPayload(this.weightModel.getTotalWithoutTongue() - this.weightModel.grossCombinedWeightRating);
                        return;
                    } else {
                        this.view.showCurbWeight(this.weightModel.grossCombinedWeightRating);
                        return;
                    }
                } else if (!this.weightModel.isTongueWeightOverLimit() && this.weightModel.isGvwrExceeded()) {
                    this.view.showGvwr(this.weightModel.getTongueWeightDelta());
                    return;
                } else if (!this.weightModel.isGvwrExceeded() && this.weightModel.isTongueWeightOverLimit()) {
                    this.view.showGcwr(this.weightModel.getGvwrMargin());
                    return;
                } else if (this.weightModel.isTongueWeightOverLimit() || this.weightModel.isGvwrExceeded()) {
                    return;
                } else {
                    this.view.showRange(this.weightModel.getGvwrMargin(), this.weightModel.getTongueWeightDelta());
                    return;
                }
            }
            // Reached only when a required rating is zero, since every limit branch above returns.
            this.view.showAllRequired();
        }
    }

    final void publishWeight(WeightType weightType) {
        // The GVWR and GCWR types show computed totals from getTotalLoad and getTotalWithoutTongue
        // rather than the stored ratings, and the other four listed types show their stored value.
        // The passenger, vehicle-load and trailer-load types fall to default and change nothing.
        switch (weightType) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                this.view.showGvwrText(toWeightString(Long.valueOf(this.weightModel.getTotalLoad())));
                return;
            case GROSS_COMBINED_WEIGHT_RATING:
                this.view.showGcwrText(toWeightString(Long.valueOf(this.weightModel.getTotalWithoutTongue())));
                return;
            case MAX_PAYLOAD:
                this.view.showPayloadText(toWeightString(Long.valueOf(this.weightModel.maxPayload)));
                return;
            case MAX_TONGUE_WEIGHT:
                this.view.showTrailerText(toWeightString(Long.valueOf(this.weightModel.maxTongueWeight)));
                return;
            case CURB_WEIGHT:
                this.view.showCurbWeightText(toWeightString(Long.valueOf(this.weightModel.curbWeight)));
                return;
            case EMPTY_TRAILER_WEIGHT:
                this.view.showEmptyTrailerText(toWeightString(Long.valueOf(this.weightModel.emptyTrailerWeight)));
                return;
            default:
                return;
        }
    }
}
