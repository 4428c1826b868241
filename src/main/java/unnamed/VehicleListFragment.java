package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The list of the vehicles in the garage. Injection needs GaragePlugin to have built its
 * component first.
 */
public class VehicleListFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaragePlugin.getComponent().inject(this);
    }
}
