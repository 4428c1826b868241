package unnamed;

import android.support.v4.app.Fragment;

/**
 * The garage screen that reads a vehicle's VIN with the camera ("garage/showVinScanner").
 */
public class VinScannerFragment extends Fragment {
}
