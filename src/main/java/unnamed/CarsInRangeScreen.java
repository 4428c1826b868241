package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Lists the paired vehicles, when more than one is in Bluetooth range, by name, or by address
 * for a vehicle without a name.
 */
public class CarsInRangeScreen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (BleScanResult vehicle : new SmrfVehicleQuery().getPairedVehicles()) {
            TextView row = new TextView(getContext());
            row.setText(vehicle.name != null ? vehicle.name : vehicle.address);
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        return scrollView;
    }
}
