package unnamed;

import android.support.v4.app.Fragment;

/**
 * The screen that asks the user to confirm the ownership of the vehicle; the main screen keeps
 * the dashboard away while it shows.
 */
public class OwnershipFragment extends Fragment {
}
