package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gm.plugin.ble.ui.fullscreen.infoblock.NameYourDeviceInfoBlock;
import com.gm.plugin.ble.ui.fullscreen.infoblock.PairingInfoBlock;

/**
 * Pairing screen: its info block asks to start pairing, then searches for the vehicle over
 * Bluetooth while it is shown. As the pairing advances it shows each step: the PIN on the radio,
 * the camera reading the radio's QR code (or, without the camera, the pass phrase to type), and
 * naming the device once the vehicle is paired.
 */
public class ScanFragment extends Fragment {
    public ScanPresenter presenter;
    private PairingInfoBlock pairingInfoBlock;
    private FrameLayout step;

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
        step = new FrameLayout(getContext());
        step.addView(pairingInfoBlock);
        return step;
    }

    @Override
    public void onResume() {
        super.onResume();
        pairingInfoBlock.presenter.registerBus();
        presenter.eventBus.register(this);
        pairingInfoBlock.setPairingInfoBlockData(QrPassPhraseData.SCAN_QR_CODE_INSTRUCTION);
    }

    @Override
    public void onPause() {
        presenter.eventBus.unregister(this);
        pairingInfoBlock.presenter.unregisterBus();
        this.presenter.controller.stopScan();
        pairingInfoBlock.stopScanning();
        super.onPause();
    }

    public void onEventMainThread(PinShownEvent event) {
        presenter.eventBus.post(new BooleanHolder());
        pairingInfoBlock.setPairingInfoBlockData(QrPassPhraseData.PIN_SHOWN);
    }

    /** The radio shows its QR code: the camera reads it, or without the camera the user types its pass phrase. */
    public void onEventMainThread(QrScanEvent event) {
        show(pairingInfoBlock);
        pairingInfoBlock.presenter.infoBlockButtonClicked(R.string.ble_pairing_label_continue);
    }

    /** The vehicle is paired: the user names the device for it. */
    public void onEventMainThread(RecordHolder event) {
        presenter.eventBus.post(new BooleanHolder());
        NameYourDeviceInfoBlock name = new NameYourDeviceInfoBlock(getContext(), null);
        QrPassPhraseData data = DeviceNamePresenter.initialStep;
        name.setInfoBlockHeaderText(data.headerRes);
        name.setInfoBlockDescription(data.descriptionRes);
        name.setDeviceName("");
        name.setButtons(name.presenter, false, data.firstButtonRes);
        show(name);
    }

    /** The pairing failed: the screen goes back to its start, which offers to pair again. */
    public void onEventMainThread(SourceWrapper failure) {
        show(pairingInfoBlock);
        presenter.eventBus.post(new StringHolder(presenter.controller.pendingSmrfId));
    }

    private void show(View infoBlock) {
        step.removeAllViews();
        step.addView(infoBlock);
    }
}
