/*
 * Decides which vehicle data requests to start and sends each one as an intent through the
 * launcher. Each entry point checks entitlement conditions and what the current vehicle supports,
 * then starts diagnostics, hotspot, data usage, marketing category, offer or charger power level
 * requests, marking intents with whether they were automated. Manual requests can also start the
 * tracker, which gathers the results into one event. Most paths read the vehicle from the account
 * manager, while the diagnostics check reads it from the request checker.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.sdk.response.CommandType;

import java.util.List;

/**
 * Class for managing diagnostic related intents.
 */
public class DiagnosticsController {

    private final AccountManager vehicleService;
    private final VehicleServiceLauncher intentSender;
    protected final VehicleRequestChecker commandSupport;
    private final CommandEntitlementCondition hotspotSettings;
    private final DataServiceEntitledCondition dataUsageSettings;
    private final VehicleCommandSupport dataUsageFeature;
    private final AysAlertCardCondition dataUsageSetting;
    private final DiagnosticsTracker diagnosticsTracker;
    private final VehicleDataEventHandler diagnosticsRefresher;
    private final SmrtDvrEntitledCondition featureToggles;
    private final RegionResolver regionSource;
    private HfcEntitlementCondition hfcSetting;
    private HandsFreeCallingCondition hfcFeature;

    public DiagnosticsController(final AccountManager vehicleService,
                                 final VehicleRequestChecker commandSupport,
                                 final VehicleServiceLauncher intentSender,
                                 final CommandEntitlementCondition hotspotSettings,
                                 final DataServiceEntitledCondition dataUsageSettings,
                                 final VehicleCommandSupport dataUsageFeature,
                                 final AysAlertCardCondition dataUsageSetting,
                                 final DiagnosticsTracker diagnosticsTracker,
                                 final VehicleDataEventHandler diagnosticsRefresher,
                                 final SmrtDvrEntitledCondition featureToggles,
                                 final RegionResolver regionSource,
                                 final HfcEntitlementCondition hfcSetting,
                                 final HandsFreeCallingCondition hfcFeature) {
        super();

        this.vehicleService = vehicleService;
        this.intentSender = intentSender;
        this.commandSupport = commandSupport;
        this.hotspotSettings = hotspotSettings;
        this.dataUsageSettings = dataUsageSettings;
        this.dataUsageFeature = dataUsageFeature;
        this.dataUsageSetting = dataUsageSetting;
        this.diagnosticsTracker = diagnosticsTracker;
        this.diagnosticsRefresher = diagnosticsRefresher;
        this.featureToggles = featureToggles;
        this.regionSource = regionSource;
        this.hfcSetting = hfcSetting;
        this.hfcFeature = hfcFeature;
    }

    /**
     * Data usage is requested only when the data service entitlement condition holds, and the
     * automated flag travels with the intent as the IS_AUTOMATED extra.
     */
    private void requestDataUsage(final boolean automated) {
        if (this.dataUsageSettings.isMet()) {
            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.DATA);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), automated);
            this.intentSender.startIntent(intent);
        }
    }

    private void requestHotspotStatus(final boolean automated, final Vehicle vehicle) {
        if (!isHotspotStatusSupported(vehicle)) {
            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.HOT_SPOT_STATUS);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), automated);
            this.intentSender.startIntent(intent);
        }
    }

    private void requestHotspotInfo(final boolean automated, final Vehicle vehicle) {
        if (!isHotspotConfigSupported(vehicle)) {
            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.HOT_SPOT_INFO);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), automated);
            this.intentSender.startIntent(intent);
        }
    }

    /**
     * Does an automated load of the vehicle data when the vehicle list is empty and no data request is active.
     */
    public void refresh() {
        final Vehicle vehicle = this.vehicleService.getCurrentVehicle();
        // Reads the stored diagnostics elements for the current vehicle; a null or empty list
        // counts as nothing loaded yet.
        final List<?> hotspotStatus = this.vehicleService.getDiagnosticsElements(vehicle);
        // Skipping while a data request is already active keeps a second automated load from
        // starting on top of one in flight.
        if ((hotspotStatus == null || hotspotStatus.size() == 0)
                && !this.commandSupport.hasDataRequestActive()) {
            refreshAll(true, vehicle);
        }
    }

    /**
     * Requests the diagnostics, hotspot, data usage and charger power level data; a manual refresh
     * also fetches the vehicle's details, offers and plan, which bring dashboard cards.
     */
    private void refreshAll(final boolean automated, final Vehicle vehicle) {
        // Tracking happens only for manual refreshes when the alert card condition holds. With
        // diagnostics supported and data usage entitled it tracks both "diagnostics" and
        // "dataUsage"; with only one of them it tracks just that name; with neither it tracks
        // nothing.
        if (shouldTrack(automated)) {
            if (isDiagnosticsSupported() && this.dataUsageSettings.isMet()) {
                this.diagnosticsTracker.startTracking("diagnostics", "dataUsage");
            } else if (isDiagnosticsSupported()) {
                this.diagnosticsTracker.startTracking("diagnostics");
            } else if (this.dataUsageSettings.isMet()) {
                this.diagnosticsTracker.startTracking("dataUsage");
            }
        }
        if (isDiagnosticsSupported()) {
            this.intentSender.requestDiagnostics(automated);
        }
        // Hotspot requests are considered only when the command entitlement condition is met, and
        // each helper then applies its own vehicle check.
        if (this.hotspotSettings.isMet()) {
            requestHotspotInfo(automated, vehicle);
            requestHotspotStatus(automated, vehicle);
        }
        requestDataUsage(automated);
        // Details, offers and the marketing category are requested only on a manual refresh, so
        // automated loads stay limited to the requests above.
        if (!automated) {
            this.intentSender.sendCommand(MyGMVehicleService.Action.VEHICLE_DETAIL);
            this.intentSender.requestOffers();
            this.intentSender.requestMarketingCategory(false);
        }
        // Only on a manual refresh with the featureToggles condition met is the data event handler
        // registered and the data service status requested.
        if (!automated && this.featureToggles.isMet()) {
            this.diagnosticsRefresher.register();
            this.intentSender.requestDataServiceStatus();
        }

        // The charger power level request goes out when the vehicle supports the
        // getChargerPowerLevel command but does not list that key among its supported diagnostics.
        // A null vehicle skips this step.
        if (vehicle != null
                && !vehicle.isDiagnosticSupported(DiagnosticsElementKey.CHARGER_POWER_LEVEL.getKey())
                && vehicle.isCommandSupported(CommandType.getChargerPowerLevel)) {
            this.intentSender.startIntent(this.intentSender.createIntent(MyGMVehicleService.Action.GET_CHARGER_POWER_LEVEL));
        }
    }

    /**
     * Non-automated refresh of the selected vehicle
     */
    protected final void refreshManually() {
        // A manual refresh always takes the tracking and details branches of refreshAll for the
        // account manager's current vehicle.
        refreshAll(false, this.vehicleService.getCurrentVehicle());
    }

    /**
     * Request diagnostics like odometer info , only if diagnostics are supported
     */
    protected final void requestDiagnosticsWithoutHotspot() {
        if (isDiagnosticsSupported()) {
            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.DIAGNOSTICS_WITHOUT_HOTSPOT_DATA);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), false);
            this.intentSender.startIntent(intent);
        }
        // shouldTrack(false) here depends only on the alert card condition, so tracking starts
        // after the intent whenever diagnostics are supported and that condition holds.
        if (isDiagnosticsSupported() && shouldTrack(false)) {
            this.diagnosticsTracker.startTracking("diagnostics");
        }
    }

    /**
     * Automated refreshes are never tracked; manual ones are tracked only when the condition is
     * met.
     */
    private boolean shouldTrack(final boolean automated) {
        return this.dataUsageSetting.isMet() && !automated;
    }

    private static boolean isHotspotStatusSupported(final Vehicle vehicle) {
        return vehicle != null
                && vehicle.isDiagnosticSupported(DiagnosticsElementKey.HOTSPOT_STATUS.getKey());
    }

    private static boolean isHotspotConfigSupported(final Vehicle vehicle) {
        return vehicle != null
                && vehicle.isDiagnosticSupported(DiagnosticsElementKey.HOTSPOT_CONFIG.getKey());
    }

    /**
     * True when there is no vehicle, or when the vehicle supports the diagnostics command
     * with more than just hands free calling.
     */
    private boolean isDiagnosticsSupported() {
        // Here the vehicle comes from the request checker, not from the account manager used by
        // the other methods.
        final VehicleRequestChecker vehicleRequestChecker = this.commandSupport;
        final Vehicle vehicle = vehicleRequestChecker.getVehicle();
        if (vehicle != null) {
            final CommandType diagnosticsCommand = CommandType.diagnostics;
            boolean isDiagnosticsSupported = false;
            final Vehicle selectedVehicle = vehicleRequestChecker.getVehicle();
            if (selectedVehicle != null) {
                isDiagnosticsSupported = selectedVehicle.isCommandSupported(diagnosticsCommand);
            }
            if (isDiagnosticsSupported) {
                final List<String> supportedDiagnostics = vehicle.getSupportedDiagnostics();
                // Example: supported diagnostics ["HANDS FREE CALLING"] gives false, ["hands free
                // calling", "OIL LIFE"] gives true because the size is two, and an empty list
                // gives false.
                return !supportedDiagnostics.isEmpty()
                        && (supportedDiagnostics.size() != 1 || !"HANDS FREE CALLING".equalsIgnoreCase(supportedDiagnostics.get(0)));
            }
            return false;
        }
        return true;
    }

    /**
     * Requests the diagnostics together with the hotspot and data usage data
     */
    protected final void requestWithHotspot() {
        final Vehicle vehicle = this.vehicleService.getCurrentVehicle();
        // The combined intent needs diagnostics support and at least one of hotspot config or
        // hotspot status among the vehicle's diagnostics. A null vehicle fails the hotspot part.
        if (isDiagnosticsSupported()
                && (isHotspotConfigSupported(vehicle) || isHotspotStatusSupported(vehicle))) {

            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.DIAGNOSTICS_WITH_HOTSPOT_DATA);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), false);
            this.intentSender.startIntent(intent);
        }
        // These helpers run whether or not the combined intent was sent, and each applies its own
        // vehicle check.
        requestHotspotInfo(false, vehicle);
        requestHotspotStatus(false, vehicle);
        requestDataUsage(false);
        // Because shouldTrack(false) reduces to the alert card condition, data usage tracking here
        // needs both that condition and the data service entitlement.
        if (this.dataUsageSettings.isMet() && shouldTrack(false)) {
            this.diagnosticsTracker.startTracking("dataUsage");
        }
        // The marketing category is requested here only in the EU region and when the command
        // support condition holds.
        if (this.regionSource.isRegion(Region.EU)
                && this.dataUsageFeature.isMet()) {
            this.intentSender.requestMarketingCategory(false);
        }
    }

    /**
     * Refresh only the diagnostics data to determine HFC category
     */
    protected final void requestHandsFreeCalling() {
        // All four conditions must hold. The marketing category request is sent before the HFC
        // diagnostics intent.
        if (this.dataUsageFeature.isMet()
                && isDiagnosticsSupported()
                && this.hfcSetting.isMet()
                && this.hfcFeature.isMet()) {
            this.intentSender.requestMarketingCategory(false);
            final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.DIAGNOSTICS_WITH_HFC);
            intent.putExtra(IntentExtra.IS_AUTOMATED.name(), false);
            this.intentSender.startIntent(intent);
        }
    }
}
