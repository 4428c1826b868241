package unnamed;

import android.support.v4.app.Fragment;

/**
 * The garage screen that shows where a vehicle's VIN can be found ("garage/showWheresMyVin").
 */
public class WheresMyVinFragment extends Fragment {
}
