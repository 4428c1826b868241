package unnamed;

import com.gm.plugin.energyassistant.ui.card.EnergyAssistantQuickView;

/**
 * Provides the quick view being injected as the view of its presenter.
 */
public final class EnergyAssistantQuickViewModule {
    final EnergyAssistantQuickView view;

    public EnergyAssistantQuickViewModule(EnergyAssistantQuickView view) {
        this.view = view;
    }
}
