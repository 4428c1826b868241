/*
 * Component interface through which the key fob views, fragments and the plugin receive their
 * dependencies; each setter takes one such object. KeyFobPlugin stores the instance and returns it
 * from getInstance, and KeyFobFragment, KeyFobHelpFragment and KeyFobUpsellFragment each pass
 * themselves to their setter during their lifecycle.
 */
package unnamed;

import com.gm.plugin.key_fob.views.KeyFobBluetoothConnectionTray;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;
import com.gm.plugin.key_fob.views.KeyFobQuickView;

public interface KeyFobScreenView extends VehicleComponent2 {

    void setBluetoothTray(KeyFobBluetoothConnectionTray bluetoothTray);

    void setDashboardView(KeyFobDashboardCardView dashboardView);

    void setQuickView(KeyFobQuickView quickView);

    void setPlugin(KeyFobPlugin plugin);

    void setFragment(KeyFobFragment fragment);

    void setHelpFragment(KeyFobHelpFragment helpFragment);

    void setUpsellFragment(KeyFobUpsellFragment upsellFragment);
}
