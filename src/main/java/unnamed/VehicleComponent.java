/*
 * Lists what a plugin can get from the app graph on top of AppDependencies. This covers the
 * selected vehicle as a Guava Optional, the account's vehicles, context and string helpers, event
 * bus registration and country configuration. It also has one CommandEntitlementCondition for each
 * service whose availability the plugin checks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;
import android.support.v4.app.NotificationManagerCompat;

/**
 * The app-wide objects available to a plugin, together with the selected vehicle.
 */
public interface VehicleComponent extends AppDependencies {
    Optional<Vehicle> getVehicle();
    /**
     * The wildcard element type lets an implementation return a list of any Vehicle subtype, such
     * as List<Vehicle2>. Callers can read from the list but cannot add to it.
     */
    List<? extends Vehicle> vehicles();
    StringResolver getResourceUtil();
    Context getContext();
    SetGuard getEventBusRegistration();
    CountryConfigUtil getCountryConfigUtil();
    /**
     * Each of these ten getters gives the condition for a single service. A caller picks the one
     * that matches the feature it gates.
     */
    CommandEntitlementCondition getWifiServiceEntitlement();
    CommandEntitlementCondition getTheftServiceEntitlement();
    CommandEntitlementCondition getDiagnosticReportsServiceEntitlement();
    CommandEntitlementCondition getDiagnosticAlertServiceEntitlement();
    CommandEntitlementCondition getProactiveAlertServiceEntitlement();
    CommandEntitlementCondition getDealerMaintenanceServiceEntitlement();
    CommandEntitlementCondition getEvChargeAbortEntitlement();
    CommandEntitlementCondition getEvChargeCompleteEntitlement();
    CommandEntitlementCondition getEvPluginReminderEntitlement();
    CommandEntitlementCondition getEvWeatherReminderEntitlement();
}
