package unnamed;

import android.support.v4.app.Fragment;

/**
 * The pairing screen that shows the progress of pairing with the vehicle.
 */
public class PairingProgressFragment extends Fragment {
    public PairingProgressPresenter presenter;
}
