/*
 * Injection entry points for the Hfc plugin, its upsell fragment, its quick view and the two
 * full-screen info blocks; HfcDashboardComponentImpl implements them.
 */
package unnamed;

import com.gm.plugin.hfc.ui.card.HfcQuickView;
import com.gm.plugin.hfc.ui.fullscreen.HfcMainInfoBlock;
import com.gm.plugin.hfc.ui.fullscreen.HfcPhoneInfoBlock;

public interface HfcComponent {
    void injectCard(HfcDashboardPlugin hfcDashboardPlugin);

    void injectMainBlock(HfcMainInfoBlock hfcMainInfoBlock);

    void injectPhoneBlock(HfcPhoneInfoBlock hfcPhoneInfoBlock);

    void injectQuickView(HfcQuickView hfcQuickView);

    void injectUpsell(HfcUpsellFragment hfcUpsellFragment);
}
