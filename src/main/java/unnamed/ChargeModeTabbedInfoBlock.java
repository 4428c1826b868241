package unnamed;

import android.content.Context;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * The charge mode block of the vehicle status screen, built by the info block factory.
 */
public class ChargeModeTabbedInfoBlock extends InfoBlock implements ChargeModeInfoBlockView {

    public ChargeModeTabbedInfoBlock(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
