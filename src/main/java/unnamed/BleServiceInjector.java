/*
 * Extends the component with member-injection methods for three service classes and two session
 * helpers, so that each receives its dependencies from the same graph.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.CommandVehicleService;
import com.gm.onstar.smrf.sdk.service.PairVehicleService;
import com.gm.onstar.smrf.sdk.service.ScanVehicleService;

public interface BleServiceInjector extends BleAppComponent {
    void injectCommandService(CommandVehicleService launcher);

    void injectPairService(PairVehicleService launcher);

    void injectScanService(ScanVehicleService launcher);

    void injectDeviceSession(PairingServiceLauncher deviceSession);

    void injectScanSession(VehicleSupportChecker sessionWithDelegate);
}
