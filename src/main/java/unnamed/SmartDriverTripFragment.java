package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One trip of Smart Driver: a row of its views (list, map, timeline) over the one picked, which
 * opens on the list. The trip comes in the arguments under "TRIP_DETAILS" and each view gets them.
 */
public class SmartDriverTripFragment extends Fragment implements TabSelectionListener {
    private static final int[] VIEWS = {R.string.smart_driver_driving_activity_list_label,
            R.string.smart_driver_driving_activity_map_label, R.string.smart_driver_driving_activity_timeline_label};

    private TripDetailsTabs tabs;
    private TextView[] labels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(getContext());
        content.addView(row);
        this.labels = new TextView[VIEWS.length];
        for (int i = 0; i < VIEWS.length; i++) {
            final int view = VIEWS[i];
            this.labels[i] = new TextView(getContext());
            // The labels take the trip's date or time, which the views themselves show.
            this.labels[i].setText(getString(view, "", "").trim());
            this.labels[i].setOnClickListener(label -> this.tabs.selectTab(view));
            row.addView(this.labels[i]);
        }
        FrameLayout tabContainer = new FrameLayout(getContext());
        tabContainer.setId(R.id.trip_sub_route_container);
        content.addView(tabContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.tabs = new TripDetailsTabs(getActivity(), this);
        this.tabs.arguments = getArguments();
        this.tabs.selectTab(VIEWS[0], false);
    }

    /**
     * The view shown goes with this screen.
     */
    @Override
    public void onDestroyView() {
        Fragment tab = getFragmentManager() != null ? getFragmentManager().findFragmentById(R.id.trip_sub_route_container) : null;
        if (tab != null) {
            getFragmentManager().beginTransaction().remove(tab).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Override
    public void onTabSelected(String tag, int id) {
        for (int i = 0; i < VIEWS.length; i++) {
            this.labels[i].setSelected(VIEWS[i] == id);
        }
    }
}
