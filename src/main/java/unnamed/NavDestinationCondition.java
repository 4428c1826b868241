/*
 * Met when the account passes the subscription condition and the current vehicle supports
 * sendTBTRoute or sendNavDestination.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import com.gm.onstar.sdk.response.CommandType;
import javax.inject.Provider;

public final class NavDestinationCondition implements Condition
{
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;
    
    public NavDestinationCondition(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
    }
    
    @Override
    public final boolean isMet() {
        if (this.subscription.isMet()) {
            boolean b;
            // A missing vehicle gives false. Because the subscription check ran first, an
            // unsubscribed account never triggers the vehicle lookup.
            if (this.vehicleProvider.get().isPresent()) {
                final Vehicle vehicle = this.vehicleProvider.get().get();
                // Either command alone is enough; sendNavDestination is checked only when
                // sendTBTRoute is unsupported.
                if (vehicle.isCommandSupported(CommandType.sendTBTRoute) || vehicle.isCommandSupported(CommandType.sendNavDestination)) {
                    b = true;
                }
                else {
                    b = false;
                }
            }
            else {
                b = false;
            }
            if (b) {
                return true;
            }
        }
        return false;
    }
}
