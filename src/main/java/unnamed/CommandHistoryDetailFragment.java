/*
 * The screen starts as an empty vertical layout and fills it only after the view exists. It
 * injects its dependencies, looks up the request by id in the account data and then appends one
 * text row for each fact that is present. The state line comes from describe, which the history
 * list also uses, so the list and this screen word a request's state the same way.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.model.VehicleRequest;

/**
 * The screen showing one remote command of the command history (argument "RequestId"): its name,
 * its state and when it ended, when it was sent, and why it failed.
 */
public class CommandHistoryDetailFragment extends Fragment {
    /**
     * Set by the injector call in onViewCreated and read only after it.
     */
    AccountManager dataSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows are added later in onViewCreated, so a request that is not found leaves this layout
        // empty.
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lookup below reads dataSource.
        AppInfoPlugin.getInjector().injectCommandHistoryDetail(this);
        // The id arrives as a string and is parsed to a long. A missing or non-numeric argument
        // throws NumberFormatException.
        VehicleRequest request = dataSource.getVehicleRequestById(Long.valueOf(getArguments().getString("RequestId")));
        if (request == null) {
            return;
        }
        LinearLayout content = (LinearLayout) view;
        addLine(content, request.getRequestType());
        addLine(content, describe(request));
        // The sent time and the failure type are optional, so a screen shows between two and four
        // rows.
        if (request.getRequestSubmissionTime() != null) {
            addLine(content, getString(R.string.command_history_label_sent, format(request.getRequestSubmissionTime())));
        }
        if (request.getFailureType() != null) {
            addLine(content, request.getFailureType().name());
        }
    }

    /**
     * Each call appends a new TextView at the end, so rows appear in the order of the calls.
     */
    private void addLine(LinearLayout content, String text) {
        TextView line = new TextView(content.getContext());
        line.setText(text);
        content.addView(line);
    }

    /** The request's state, and its end time once it ended, e.g. "SUCCEEDED 12/17/2026 09:30". */
    static String describe(VehicleRequest request) {
        String state = String.valueOf(request.getRequestState());
        // Without an end time only the state is shown. String.valueOf prints a null state as
        // "null".
        return request.getRequestCompleteTime() == null ? state : state + " " + format(request.getRequestCompleteTime());
    }

    /**
     * The pattern is fixed at 24 hours and month first, whatever the locale, and times are shown
     * in the device's time zone.
     */
    private static String format(long time) {
        return DateFormat.format("MM/dd/yyyy HH:mm", time).toString();
    }
}
