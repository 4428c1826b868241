/*
 * Injection component for the owner-manual feature; OwnerManualPlugin builds it in onCreated,
 * keeps it statically and calls injectPlugin on itself.
 */
package unnamed;

import com.gm.plugin.owner_manual.ui.card.OwnerManualQuickView;

public interface OwnerManualComponent extends VehicleComponent2 {
    void injectLightsIndicators(LightsIndicatorsFragment lightsIndicatorsFragment);

    void injectPlugin(OwnerManualPlugin ownerManualPlugin);

    void injectQuickView(OwnerManualQuickView ownerManualQuickView);

    void injectSection(OwnerManualSectionFragment ownerManualSectionFragment);

    void injectShowManual(OwnerManualFragment ownerManualFragment);
}
