package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import java.util.Date;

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

    /** The id the service visit service knows the customer by, the account's user name; null without an account. */
    public final String getCustomerId() {
        Account account = dataSource.getAccount();
        return account != null ? account.getUsername() : null;
    }

    /** The current vehicle's VIN; "" without a vehicle. */
    public final String getVin() {
        return ServiceVisitUtil.getVin(vehicleProvider.get());
    }

    /** The visit service's timestamp in the US date format; "" when it does not parse. */
    public final String formatDate(String timestamp) {
        Date date = ServiceVisitUtil.parseDate(timestamp);
        return date == null ? "" : ServiceVisitUtil.createUsDateFormat().format(date);
    }
}
