package unnamed;

import android.support.v4.app.Fragment;

/**
 * The dashboard screen the MyRewards flow closes before it opens MyRewards.
 */
public class DashboardScreen extends Fragment {
}
