package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screen for booking a service appointment. Its arguments name the dealer ("dealer_bac",
 * "dealer_cadc", "country_code") when the request had one.
 */
public class ScheduleFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card's component exists once ScheduleServiceCard.onCreated has run.
        ScheduleServiceCard.getComponent().injectScheduleFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_service, container, false);
    }
}
