/*
 * Load calculator screen with six numeric fields for ratings and fixed weights, three sliders for
 * the passenger, vehicle and trailer loads, and a persistent header that sums up available or
 * exceeded weight. Every field or slider change goes to the injected presenter as setWeight with
 * its weight type. The presenter calls back through the WeightView methods to set limits, values
 * and the header state. Once the view is built, a posted CalculatorRestoreRunnable binds this
 * fragment to the presenter and loads the stored values, and stopping the fragment saves the
 * weight preferences.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditTextNumericMinMax;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiSlider;
import com.gm.plugin.trailering.ui.view.TraileringLoadCalculatorPersistentHeader;

/**
 * Fragment containing form fields for calculating vehicle/trailer loads
 */
public class TraileringLoadCalculatorFragment extends Fragment implements WeightPresenter.WeightView {

    /**
     * Filled by the plugin injector in onActivityCreated. LoadCalculatorResetClickListener and
     * CalculatorRestoreRunnable read it directly, so it must be set before either of them runs.
     */
    public WeightPresenter presenter;

    // Controls
    private Activity activity;
    /**
     * The limits and text of these fields come from the presenter, through showLimits and the
     * text-setting view methods.
     */
    private GeminiEditTextNumericMinMax grossVehicleWeightInput;
    private GeminiEditTextNumericMinMax grossCombinedWeightInput;
    private GeminiEditTextNumericMinMax maxPayloadInput;
    private GeminiEditTextNumericMinMax maxTongueWeightInput;
    private GeminiEditTextNumericMinMax curbWeightInput;
    private GeminiEditTextNumericMinMax emptyTrailerWeightInput;
    /**
     * Sliders take their value and range together through showLimitsWithValue.
     */
    private GeminiSlider passengerWeightSlider;
    private GeminiSlider vehicleLoadSlider;
    private GeminiSlider trailerLoadSlider;
    private TraileringLoadCalculatorPersistentHeader persistentHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the screen view for analytics each time the view is created.
        MessengerAnalytics.trackScreen(R.string.analytics_trailering_calculator);
        return inflater.inflate(R.layout.trailering_steps, container, false);
    }

    /**
     * Injection happens here, after onViewCreated; the listeners and the restore runnable wired
     * there only use presenter later, when they fire or run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TraileringDashboardPlugin.getInstance().inject(this);
        // Kept for the field setLimits calls, which take the activity.
        activity = getActivity();
    }

    /**
     * Looks up every control and wires its listener. Restoring the stored values is deferred with
     * view.post to a later main-thread message, after this lifecycle pass.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Controls
        final View resetButton = view.findViewById(R.id.resetButton);
        grossVehicleWeightInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.grossVehicleWeightRating);
        grossCombinedWeightInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.grossCombinedWeightRating);
        maxPayloadInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.maxPayload);
        maxTongueWeightInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.maxTongueWeight);
        curbWeightInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.curbWeight);
        emptyTrailerWeightInput = (GeminiEditTextNumericMinMax) view.findViewById(R.id.totalWeightOfEmptyTrailer);
        passengerWeightSlider = (GeminiSlider) view.findViewById(R.id.totalWeightOfPassengers);
        vehicleLoadSlider = (GeminiSlider) view.findViewById(R.id.totalWeightOfVehicleLoad);
        trailerLoadSlider = (GeminiSlider) view.findViewById(R.id.totalWeightOfTrailerLoad);
        persistentHeader = (TraileringLoadCalculatorPersistentHeader) view.findViewById(R.id.persistentHeader);

        // Listeners
        grossVehicleWeightInput.addTextChangedListener(createTextWatcher(WeightType.GROSS_VEHICLE_WEIGHT_RATING));
        // Each field gets its own watcher bound to its weight type; the watchers read presenter
        // only when fired, so it may still be unset at this point.
        grossCombinedWeightInput.addTextChangedListener(createTextWatcher(WeightType.GROSS_COMBINED_WEIGHT_RATING));
        maxPayloadInput.addTextChangedListener(createTextWatcher(WeightType.MAX_PAYLOAD));
        maxTongueWeightInput.addTextChangedListener(createTextWatcher(WeightType.MAX_TONGUE_WEIGHT));
        curbWeightInput.addTextChangedListener(createTextWatcher(WeightType.CURB_WEIGHT));
        emptyTrailerWeightInput.addTextChangedListener(createTextWatcher(WeightType.EMPTY_TRAILER_WEIGHT));
        passengerWeightSlider.setListener(createSliderListener(WeightType.TOTAL_PASSENGER_WEIGHT));
        vehicleLoadSlider.setListener(createSliderListener(WeightType.TOTAL_VEHICLE_LOAD_WEIGHT));
        trailerLoadSlider.setListener(createSliderListener(WeightType.TOTAL_TRAILER_LOAD_WEIGHT));
        resetButton.setOnClickListener(new LoadCalculatorResetClickListener(this));

        // restores the stored weights once the view is attached
        view.post(new CalculatorRestoreRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves whatever the presenter's weight model holds every time the screen stops, so typed
        // values survive leaving it.
        presenter.weightModel.savePreferences();
    }

    //region WeightView Implementation

    @Override
    public final void showLimitsWithValue(WeightType type, int value, int minLimit, int maxLimit) {
        // Only the three slider types are handled; other types are ignored here and get their
        // limits through showLimits.
        switch(type) {
            case TOTAL_PASSENGER_WEIGHT:
                passengerWeightSlider.setValueAndRange(value, minLimit, maxLimit);
                break;
            case TOTAL_VEHICLE_LOAD_WEIGHT:
                vehicleLoadSlider.setValueAndRange(value, minLimit, maxLimit);
                break;
            case TOTAL_TRAILER_LOAD_WEIGHT:
                trailerLoadSlider.setValueAndRange(value, minLimit, maxLimit);
                break;
            default: break;
        }
    }

    @Override
    public final void showLimits(WeightType type, int minLimit, int maxLimit) {
        // Each numeric field gets its limits with its own max-message string and error label id;
        // slider types fall to default and are ignored.
        switch(type) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                grossVehicleWeightInput.setLimits(minLimit, maxLimit, R.string.trailering_gvwr_max_msg, R.id.grossVehicleWeightRatingErrorMessage, activity);
                break;
            case GROSS_COMBINED_WEIGHT_RATING:
                grossCombinedWeightInput.setLimits(minLimit, maxLimit, R.string.trailering_gcwr_max_msg, R.id.grossCombinedWeightRatingErrorMessage, activity);
                break;
            case MAX_PAYLOAD:
                maxPayloadInput.setLimits(minLimit, maxLimit, R.string.trailering_payload_max_msg, R.id.maxPayloadErrorMessage, activity);
                break;
            case MAX_TONGUE_WEIGHT:
                maxTongueWeightInput.setLimits(minLimit, maxLimit, R.string.trailering_tongue_weight_max_msg, R.id.maxTongueWeightErrorMessage, activity);
                break;
            case CURB_WEIGHT:
                curbWeightInput.setLimits(minLimit, maxLimit, R.string.trailering_curb_max_msg, R.id.curbWeightErrorMessage, activity);
                break;
            case EMPTY_TRAILER_WEIGHT:
                emptyTrailerWeightInput.setLimits(minLimit, maxLimit, R.string.trailering_empty_trailer_max_msg, R.id.totalWeightOfEmptyTrailerErrorMessage, activity);
                break;
            default: break;
        }
    }

    /**
     * Header with neither rating exceeded and 0 available weight.
     */
    @Override
    public final void showAllRequired() {
        // Set Persistent Header to the required state
        persistentHeader
            .setGcwrExceeded(false)
            .setGvwrExceeded(false)
            .showAvailableWeight(0L);
    }

    /**
     * Neither rating is exceeded; the value is shown as available weight.
     */
    @Override
    public final void showCurbWeight(long value) {
        persistentHeader
            .setGcwrExceeded(false)
            .setGvwrExceeded(false)
            .showAvailableWeight(value);
    }

    /**
     * Only GVWR is flagged as exceeded, with the excess weight shown.
     */
    @Override
    public final void showGvwr(long value) {
        persistentHeader
            .setGcwrExceeded(false)
            .setGvwrExceeded(true)
            .showExceededWeight(value);
    }

    /**
     * Only GCWR is flagged as exceeded, with the excess weight shown.
     */
    @Override
    public final void showGcwr(long value) {
        persistentHeader
            .setGcwrExceeded(true)
            .setGvwrExceeded(false)
            .showExceededWeight(value);
    }

    /**
     * Both ratings are flagged. Instead of one figure, the header shows the exceeded message with
     * a lower and an upper weight, both formatted by its template, and hides its summary.
     */
    @Override
    public final void showRange(long lowerValue, long higherValue) {
        TraileringLoadCalculatorPersistentHeader header = persistentHeader
            .setGcwrExceeded(true)
            .setGvwrExceeded(true);
        header.setMessage(R.string.trailering_calculator_weight_exceeded);
        header.lowerWeightLabel.setWeight(lowerValue).setTextUsingTemplate(header.weightTemplate);
        header.upperWeightLabel.setWeight(higherValue).setTextUsingTemplate(header.weightTemplate);
        header.setWeightsVisible(true, true);
        header.setSummaryVisible(false);
    }

    /**
     * Both ratings are flagged, but with a single exceeded weight rather than a range.
     */
    @Override
    public final void showPayload(long value) {
        persistentHeader
            .setGcwrExceeded(true)
            .setGvwrExceeded(true)
            .showExceededWeight(value);
    }

    @Override
    public final void showPassengerWeight(int value) {
        passengerWeightSlider.setProgress(value);
    }

    @Override
    public final void showVehicleLoad(int value) {
        vehicleLoadSlider.setProgress(value);
    }

    @Override
    public final void showTrailerLoad(int value) {
        trailerLoadSlider.setProgress(value);
    }

    @Override
    public final void showCurbWeightText(String text) {
        curbWeightInput.setText(text);
    }

    @Override
    public final void showGvwrText(String text) {
        grossVehicleWeightInput.setText(text);
    }

    @Override
    public final void showGcwrText(String text) {
        grossCombinedWeightInput.setText(text);
    }

    @Override
    public final void showPayloadText(String text) {
        maxPayloadInput.setText(text);
    }

    /**
     * Writes to the max tongue weight field.
     */
    @Override
    public final void showTrailerText(String text) {
        maxTongueWeightInput.setText(text);
    }

    @Override
    public final void showEmptyTrailerText(String text) {
        emptyTrailerWeightInput.setText(text);
    }

    //endregion

    //region Listener Creators
    private TextWatcher createTextWatcher(final WeightType type) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* do nothing */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or null text counts as 0, so clearing a field sets that weight to 0, while
                // "1500" becomes 1500. The value is sent on every text change, not only when
                // editing ends.
                presenter.setWeight(type, s != null && s.toString().length() > 0? Integer.parseInt(s.toString()) : 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                /* do nothing */
            }
        };
    }

    private GeminiSlider.Listener createSliderListener(final WeightType type) {
        return new GeminiSlider.Listener() {
            @Override
            public final void onProgressChanged(int value) {
                // Each slider move is sent straight to the presenter.
                presenter.setWeight(type, value);
            }

            // When a slider drag starts, focus is taken from all six fields and the keyboard is
            // hidden, so an open numeric field stops taking input while the slider is in use.
            @Override
            public final void onStartTracking() {
                // getView can be null once the view is torn down, hence the check before hiding
                // the keyboard.
                View view = getView();
                grossVehicleWeightInput.clearFocus();
                grossCombinedWeightInput.clearFocus();
                maxPayloadInput.clearFocus();
                maxTongueWeightInput.clearFocus();
                curbWeightInput.clearFocus();
                emptyTrailerWeightInput.clearFocus();
                if (view != null) {
                    ScrollViews.hideKeyboard(view);
                }
            }
        };
    }
    //endregion
}
