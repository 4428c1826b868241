/*
 * Fragment hosting the fingerprint authentication info block: it inflates the layout, keeps the
 * block, and on each resume asks the block's presenter to resync its toggle with the current
 * setting.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.core_plugins.appinfo.fingerprint_authentication.FingerPrintAuthInfoBlock;

public class FingerPrintAuthFragment extends Fragment {
    private FingerPrintAuthInfoBlock infoBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fingerprint_authentication, container, false);
        this.infoBlock = (FingerPrintAuthInfoBlock) view.findViewById(R.id.finger_print_auth_infoblock);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change made while the screen was paused shows up.
        this.infoBlock.presenter.refreshToggleState();
    }
}
