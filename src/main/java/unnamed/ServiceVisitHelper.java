package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * What the service visit screens read visits with: the account data, the current vehicle, read
 * when needed, and the visit formatting.
 */
public final class ServiceVisitHelper {
    final AccountManager dataSource;
    final Provider<Optional<Vehicle>> vehicleProvider;
    final ServiceVisitUtil visitUtil;

    public ServiceVisitHelper(AccountManager dataSource, Provider<Optional<Vehicle>> vehicleProvider, ServiceVisitUtil visitUtil) {
        this.dataSource = dataSource;
        this.vehicleProvider = vehicleProvider;
        this.visitUtil = visitUtil;
    }
}
