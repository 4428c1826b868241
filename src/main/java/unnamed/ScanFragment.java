package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.ble.ui.fullscreen.infoblock.PairingInfoBlock;

/**
 * Pairing screen: its info block asks to start pairing, then searches for the vehicle over
 * Bluetooth while it is shown.
 */
public class ScanFragment extends Fragment {
    public ScanPresenter presenter;
    private PairingInfoBlock pairingInfoBlock;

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
        pairingInfoBlock = new PairingInfoBlock(getContext(), null);
        return pairingInfoBlock;
    }

    @Override
    public void onResume() {
        super.onResume();
        pairingInfoBlock.presenter.registerBus();
        pairingInfoBlock.setPairingInfoBlockData(QrPassPhraseData.SCAN_QR_CODE_INSTRUCTION);
    }

    @Override
    public void onPause() {
        pairingInfoBlock.presenter.unregisterBus();
        this.presenter.controller.stopScan();
        super.onPause();
    }
}
