package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pairing screen that searches for the vehicle over Bluetooth while it is shown.
 */
public class ScanFragment extends Fragment {
    public ScanPresenter presenter;

    /**
     * Injection needs the Bluetooth key pass plugin to have created its component first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentInjector.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getContext()));
        TextView searching = new TextView(getContext());
        searching.setText(R.string.ble_pairing_label_searching_for_vehicle);
        layout.addView(searching);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.controller.startScan();
    }

    @Override
    public void onPause() {
        this.presenter.controller.stopScan();
        super.onPause();
    }
}
