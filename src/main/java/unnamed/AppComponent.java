/*
 * A Dagger component interface that exposes app-wide objects to its callers: the context, country
 * configuration, string resources, an event bus guard, an optional vehicle and a vehicle list. It
 * also exposes a series of CommandEntitlementCondition getters, one for each kind of service or
 * charging notice. Because it extends AppDependencies, anything declared there is reachable
 * through it too.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.List;
import com.google.common.base.Optional;

public interface AppComponent extends AppDependencies {
    Context getContext();

    CountryConfigUtil getCountryConfigUtil();

    CommandEntitlementCondition getDealerMaintenanceServiceEntitlement();

    CommandEntitlementCondition getDiagnosticAlertServiceEntitlement();

    CommandEntitlementCondition getDiagnosticReportsServiceEntitlement();

    CommandEntitlementCondition getEvChargeAbortEntitlement();

    CommandEntitlementCondition getEvChargeCompleteEntitlement();

    CommandEntitlementCondition getEvPluginReminderEntitlement();

    CommandEntitlementCondition getEvWeatherReminderEntitlement();

    SetGuard getEventBusRegistration();

    CommandEntitlementCondition getProactiveAlertServiceEntitlement();

    StringProvider getResourceUtil();

    CommandEntitlementCondition getTheftServiceEntitlement();

    Optional<Vehicle> getVehicle();

    CommandEntitlementCondition getWifiServiceEntitlement();

    List<? extends Vehicle> vehicles();
}
