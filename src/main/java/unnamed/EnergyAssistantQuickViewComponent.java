package unnamed;

import com.gm.plugin.energyassistant.ui.card.EnergyAssistantQuickView;

/**
 * Injects the energy assistant quick view.
 */
public interface EnergyAssistantQuickViewComponent {

    void inject(EnergyAssistantQuickView energyAssistantQuickView);
}
