/*
 * Fills the activity's whole content area with the developer preferences fragment.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the developer settings screen of debug builds.
 */
public class DeveloperPreferencesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new DeveloperPreferencesFragment()).commit();
        }
    }
}
