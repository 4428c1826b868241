package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the vehicle service screens.
 */
public abstract class VehicleServiceFragment extends Fragment {
}
