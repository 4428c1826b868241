package unnamed;

import android.support.v4.app.Fragment;

/**
 * A screen that asks for runtime permissions; the app component gives it its permission helper.
 */
public class PermissionAwareFragment extends Fragment {
    public PermissionHelper permissionHelper;
}
