/*
 * Decides whether one product command is usable for the current vehicle. The shared
 * command-support check must pass, a vehicle must be present, and the account's service record for
 * that command must exist and be entitled. For PROGNOSTIC_ALERT the service must also report
 * notification capability. The vehicle is read from the provider on each call, so the result
 * follows whichever vehicle is current.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class CommandEntitlementCondition implements Condition
{
    private final VehicleCommandSupport vehicleCommands;
    private final AccountManager serviceRepository;
    private Provider<Optional<Vehicle>> vehicleProvider;
    /**
     * Fixed at construction; it picks both the service record to look up and whether the
     * notification rule applies.
     */
    private ProductsCommand command;
    
    public CommandEntitlementCondition(final VehicleCommandSupport vehicleCommands, final AccountManager serviceRepository, final Provider<Optional<Vehicle>> vehicleProvider, final ProductsCommand command) {
        this.vehicleCommands = vehicleCommands;
        this.serviceRepository = serviceRepository;
        this.vehicleProvider = vehicleProvider;
        this.command = command;
    }
    
    @Override
    public final boolean isMet() {
        if (this.vehicleCommands.isMet()) {
            boolean b2;
            if (vehicleProvider.get().isPresent()) {
                final Service service = this.serviceRepository.getService(vehicleProvider.get().get(), command);
                // A null service gives false here, and because the notification check below uses
                // this result as its left operand, it never dereferences a null service.
                final boolean b = service != null && service.getIsEntitled();
                // Prognostic alerts additionally need notification support
                if (command == ProductsCommand.PROGNOSTIC_ALERT) {
                    b2 = (b && service.isNotificationCapable());
                }
                else {
                    b2 = b;
                }
            }
            else {
                b2 = false;
            }
            if (b2) {
                return true;
            }
        }
        return false;
    }
}
