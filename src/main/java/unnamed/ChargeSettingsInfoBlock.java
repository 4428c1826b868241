package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * The charge settings info block of the vehicle status screen.
 */
public class ChargeSettingsInfoBlock extends InfoBlock {

    public ChargeSettingsInfoBlock(Context context) {
        super(context);
    }

    public ChargeSettingsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
