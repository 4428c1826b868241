package unnamed;

import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityPlanInfoBlock;
import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityUpsellInfoBlock;
import com.gm.plugin.safety_security.views.SafetyAndSecurityDashboardCardView;

/**
 * Lets the safety and security views inject themselves through the component that SafetyCard
 * built in onCreated.
 */
public final class SafetySecurityInjector {
    private final SafetyComponent component;

    private SafetySecurityInjector(SafetyComponent component) {
        this.component = component;
    }

    /**
     * Reads SafetyCard's component on every call, so it sees the one built last.
     */
    public static SafetySecurityInjector getComponent() {
        return new SafetySecurityInjector(SafetyCard.getComponent());
    }

    public void inject(SafetyAndSecurityDashboardCardView cardView) {
        component.injectCardView(cardView);
    }

    public void inject(SafetyAndSecurityPlanInfoBlock planInfoBlock) {
        component.injectPlanInfoBlock(planInfoBlock);
    }

    public void inject(SafetyAndSecurityUpsellInfoBlock upsellInfoBlock) {
        component.injectUpsellInfoBlock(upsellInfoBlock);
    }
}
