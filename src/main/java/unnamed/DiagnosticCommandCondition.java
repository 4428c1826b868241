/*
 * Met when the shared vehicle support check passes and the vehicle is entitled to DIAG;
 * entitlement is checked only after isMet succeeds.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;

public final class DiagnosticCommandCondition
    implements Condition
{

    private final VehicleCommandSupport entitlements;

    public DiagnosticCommandCondition(VehicleCommandSupport vehiclecommandsupport)
    {
        entitlements = vehiclecommandsupport;
    }

    @Override
    public final boolean isMet()
    {
        return entitlements.isMet() && entitlements.isEntitled(ProductsCommand.DIAG);
    }
}
