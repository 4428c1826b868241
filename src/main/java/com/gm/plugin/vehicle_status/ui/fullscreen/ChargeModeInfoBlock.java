/*
 * Shows one editable row per departure time, a day label and a time field, and feeds valid edits
 * into a DepartureTimeEditor held by the injected Controller. The constructor injects, registers
 * the block as the editor's view and builds the rows from the editor's current times; the editor
 * can later rebuild them through setDepartureTimes. While attached, the block sits on the
 * controller's bus and so receives data responses. A finished setCommuteSchedule response
 * dismisses the progress and refreshes the toolbar view, and each valid time edit switches that
 * toolbar view between its changed and reset states.
 */
package com.gm.plugin.vehicle_status.ui.fullscreen;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.model.DepartureTime;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.ChargeSettingsPresenter;
import unnamed.DataResponse;
import unnamed.DepartureTimeEditor;
import unnamed.NavBar;
import unnamed.R;
import unnamed.SetGuard;
import unnamed.VehicleStatusInjector;

/**
 * Info block of the charge settings screen where the charge mode and the departure times are
 * edited. Its controller, injected at construction, keeps the departure times being edited; each
 * day's time is edited in a row of its own.
 */
public class ChargeModeInfoBlock extends InfoBlock implements DepartureTimeEditor.DepartureTimeView {

    /**
     * Indexed by the day-of-week ordinal in setDepartureTimes, so ordinal 0 picks Sunday and 6
     * picks Saturday; the enum's order has to match this one.
     */
    private static final int[] DAY_LABELS = {R.string.global_label_day_sunday, R.string.global_label_day_monday,
            R.string.global_label_day_tuesday, R.string.global_label_day_wednesday, R.string.global_label_day_thursday,
            R.string.global_label_day_friday, R.string.global_label_day_saturday};

    /**
     * Accepts hours 0 to 23 with one or two digits and two-digit minutes: "7:05", "07:05" and
     * "23:59" match, while "24:00", "7:5" and "7:05 " do not.
     */
    private static final Pattern TIME_OF_DAY = Pattern.compile("([01]?\\d|2[0-3]):[0-5]\\d");

    /**
     * Holds the editing state of the block.
     */
    public static final class Controller {
        public final DepartureTimeEditor departureTimeEditor;
        public final SetGuard bus;

        public Controller(DepartureTimeEditor departureTimeEditor, SetGuard bus) {
            this.departureTimeEditor = departureTimeEditor;
            this.bus = bus;
        }
    }

    public Controller controller;
    private ChargeSettingsPresenter.ChargeSettingsView hideableToolbarButtonsView;
    private final LinearLayout rows;
    private final NavBar progress;
    private boolean filling;

    public ChargeModeInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        InfoBlockTwoLineHeader header = new InfoBlockTwoLineHeader(context, null);
        header.setHeaderTopTextRes(R.string.charge_management_label_departure_times);
        addView(header);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        progress = new NavBar(context);
        VehicleStatusInjector.get().inject(this);
        // The view is set before the first fill, and the rows are built from the editor's own
        // list, so the screen starts from the editor's state.
        controller.departureTimeEditor.setView(this);
        setDepartureTimes(controller.departureTimeEditor.getDepartureTimes());
    }

    /**
     * The screen whose toolbar buttons the block may hide while the departure times are edited.
     */
    public void setHideableToolbarButtonsView(ChargeSettingsPresenter.ChargeSettingsView hideableToolbarButtonsView) {
        this.hideableToolbarButtonsView = hideableToolbarButtonsView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // addIfAbsent here and the matching removeIfPresent on detach keep a single registration
        // however often the block is attached and detached.
        controller.bus.addIfAbsent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controller.bus.removeIfPresent(this);
        // Also dismisses a progress shown for a save that has not yet answered, so it does not
        // outlive the block.
        progress.dismiss();
    }

    /**
     * Once the saved schedule has come back, the stored times show again under the screen's title.
     */
    public void onEventMainThread(DataResponse response) {
        // Only the setCommuteSchedule command, compared ignoring case, in the SUCCEEDED or FAILED
        // state counts; any other command, a response without a request, or a request in any other
        // state is ignored.
        if (response.request == null || !"setCommuteSchedule".equalsIgnoreCase(response.request.vehicleCommand)
                || (response.request.vehicleRequestState != VehicleRequestState.SUCCEEDED
                && response.request.vehicleRequestState != VehicleRequestState.FAILED)) {
            return;
        }
        progress.dismiss();
        if (hideableToolbarButtonsView != null) {
            hideableToolbarButtonsView.updateView();
            hideableToolbarButtonsView.onReset();
        }
    }

    @Override
    public void setDepartureTimes(List<DepartureTime> departureTimes) {
        // While filling is true, every TimeWatcher returns early, so rebuilding the rows never
        // writes back into the editor.
        filling = true;
        rows.removeAllViews();
        for (int i = 0; i < departureTimes.size(); i++) {
            DepartureTime departureTime = departureTimes.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            TextView day = new TextView(getContext());
            day.setText(DAY_LABELS[departureTime.dayOfWeek.ordinal()]);
            row.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            EditText time = new EditText(getContext());
            time.setText(departureTime.timeOfDay);
            // The watcher keeps the row index i, which is also the index into the editor's list
            // that setTime uses.
            time.addTextChangedListener(new TimeWatcher(i));
            row.addView(time);
            rows.addView(row);
        }
        filling = false;
    }

    @Override
    public void showProgress() {
        progress.showProgress(getContext().getString(R.string.global_dynamic_text_please_wait));
    }

    /**
     * Keeps the day's edited time; the screen's header offers save while the times differ from the
     * stored ones.
     */
    private final class TimeWatcher implements TextWatcher {
        private final int position;

        TimeWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Partial input typed on the way to a time, such as "7:", fails the pattern and is
            // dropped, so the editor only ever gets complete times.
            if (filling || !TIME_OF_DAY.matcher(text).matches()) {
                return;
            }
            DepartureTimeEditor editor = controller.departureTimeEditor;
            editor.setTime(position, text.toString());
            // Without a toolbar view the edit is still kept in the editor; only the toolbar update
            // is skipped.
            if (hideableToolbarButtonsView == null) {
                return;
            }
            if (editor.hasChanges()) {
                hideableToolbarButtonsView.onReductionChanged();
            } else {
                hideableToolbarButtonsView.onReset();
            }
        }
    }
}
