package unnamed;

import com.gm.gemini.model.ProductsCommand;

/**
 * Met when the vehicle is connected and the DIAG product check passes.
 */
public final class DiagnosticsEntitlementCondition implements FeatureCondition {

    private final VehicleCommandSupport sessionGate;

    public DiagnosticsEntitlementCondition(VehicleCommandSupport sessionGate) {
        this.sessionGate = sessionGate;
    }

    @Override
    public final boolean isMet() {
        return sessionGate.isMet() && sessionGate.isCapableButNotEntitled(ProductsCommand.DIAG);
    }
}
