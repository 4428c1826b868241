/*
 * Injection entry points for the offer alert plugin and its two views. AysAlertComponent
 * implements them.
 */
package unnamed;

import com.gm.gemini.core_plugins.ays_alert.AysCardQuickView;
import com.gm.gemini.core_plugins.ays_alert.AysCardView;

public interface AysComponentInjector
{

    void injectAysCardPlugin(AysCardPlugin acp);

    void injectAysCardQuickView(AysCardQuickView acqv);

    void injectAysCardView(AysCardView acv);
}
