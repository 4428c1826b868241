/*
 * Fragment for the upsell route that only inflates its layout, passing false so the fragment
 * framework attaches the view itself.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SafetyUpsellFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_safety_and_security_upsell, viewGroup, false);
    }
}
