/*
 * Dagger component interface listing the Wi-Fi card views, info blocks, fragment and plugin that
 * receive field injection. WifiDashboardPlugin builds it in onCreated and exposes it through its
 * static getter.
 */
package unnamed;

import com.gm.plugin.wifi.ui.card.WifiDashboardCardView;
import com.gm.plugin.wifi.ui.card.WifiQuickView;
import com.gm.plugin.wifi.ui.fullscreen.BlueLabelWifiInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.DataUsageInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

public interface WifiComponent {
    void inject(WifiDashboardCardView cardView);

    void inject(WifiQuickView quickViewController);

    void inject(BlueLabelWifiInfoBlock infoBlock);

    void inject(DataUsageInfoBlock infoBlock);

    void inject(EditHotspotInfoBlock infoBlock);

    void inject(WifiDashboardPlugin plugin);

    void inject(EditHotspotFragment fragment);
}
