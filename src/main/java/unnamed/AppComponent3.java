package unnamed;

import com.gm.plugin.ble.ui.fullscreen.infoblock.NameYourDeviceInfoBlock;
import com.gm.plugin.ble.ui.fullscreen.infoblock.PairingInfoBlock;
import com.gm.plugin.ble.ui.fullscreen.infoblock.QrPassPhraseInfoBlock;

/**
 * The Bluetooth key pass graph: everything of the vehicle graph plus the pairing screens.
 */
public interface AppComponent3 extends VehicleComponent2 {

    void inject(NameYourDeviceInfoBlock nameYourDeviceInfoBlock);

    void inject(PairingInfoBlock pairingInfoBlock);

    void inject(QrPassPhraseInfoBlock qrPassPhraseInfoBlock);

    void inject(ScanFragment scanFragment);

    void inject(PairingProgressFragment progressFragment);

    void inject(ProfileFragment profileFragment);
}
