package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * The service visit screen's info block ("servicevisit/show"); the plugin's component gives it
 * its formatter and presenter when it is built.
 */
public class ServiceVisitInfoBlock extends InfoBlock {
    public StringFormatter formatter;
    public ServiceVisitInfoBlockPresenter presenter;

    public ServiceVisitInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        ServiceVisitPlugin.getComponent().inject19(this);
    }
}
