/*
 * Met when the account passes the subscription condition and the current vehicle's
 * supported-command list contains getHotspotInfo or getHotspotStatus; either one is enough.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class HotspotSupportedCondition implements Condition {
    private final OnStarSubscribedCondition subscription;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    
    public HotspotSupportedCondition(final OnStarSubscribedCondition subscription, final Provider<Optional<Vehicle>> vehicleProvider) {
        this.subscription = subscription;
        this.vehicleProvider = vehicleProvider;
    }
    
    @Override
    public final boolean isMet() {
        // The null test on the command list must come before contains(), and a null list gives
        // false. The provider is read afresh at each step, so one call fetches the current vehicle
        // several times.
        return this.subscription.isMet() && (this.vehicleProvider.get().isPresent() && (this.vehicleProvider.get().get().getSupportedCommands() != null && (this.vehicleProvider.get().get().getSupportedCommands().contains(CommandType.getHotspotInfo) || this.vehicleProvider.get().get().getSupportedCommands().contains(CommandType.getHotspotStatus))));
    }
}
