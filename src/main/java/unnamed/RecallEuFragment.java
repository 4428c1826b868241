/*
 * Screen for the EU recall route: logs the recalls analytics screen each time it is created and
 * inflates the EU recall layout, leaving the attaching to the fragment framework.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecallEuFragment extends Fragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_recalls);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eu_recall, container, false);
    }
}
