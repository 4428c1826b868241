/*
 * Injection entry points for the safety feature: the card, its dashboard card view, and two info
 * blocks, one for an existing plan and one for the upsell. SafetyComponentImpl fills each from the
 * app component.
 */
package unnamed;

import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityPlanInfoBlock;
import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityUpsellInfoBlock;
import com.gm.plugin.safety_security.views.SafetyAndSecurityDashboardCardView;

public interface SafetyComponent {
    void injectCard(SafetyCard safetyCard);

    void injectCardView(SafetyAndSecurityDashboardCardView safetyAndSecurityDashboardCardView);

    void injectPlanInfoBlock(SafetyAndSecurityPlanInfoBlock safetyAndSecurityPlanInfoBlock);

    void injectUpsellInfoBlock(SafetyAndSecurityUpsellInfoBlock safetyAndSecurityUpsellInfoBlock);
}
