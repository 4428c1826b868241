/*
 * Met when the support check passes and the vehicle is capable of HFC but not entitled to it.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;

public final class HfcEntitledCondition
    implements Condition
{

    private final VehicleCommandSupport entitlements;

    public HfcEntitledCondition(VehicleCommandSupport vehiclecommandsupport)
    {
        entitlements = vehiclecommandsupport;
    }

    @Override
    public final boolean isMet()
    {
        return entitlements.isMet() && entitlements.isCapableButNotEntitled(ProductsCommand.HFC);
    }
}
