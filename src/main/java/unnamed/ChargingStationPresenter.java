/*
 * Turns a charging-station POI detail response into connector rows and a station-type label on a
 * ChargingStationView, and reacts to vehicle send-command results delivered by the EventBus.
 * onPoiDetailLoaded filters the response's EV connectors by the current region into
 * ConnectorItems. It then either marks the station incompatible or hands the list to
 * showChargingStations, which picks the public or private label and adds every row. The view field
 * is not set by the constructor, so it must be assigned before either callback runs.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.PoiDetailResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import de.greenrobot.event.EventBus;

public final class ChargingStationPresenter implements PoiDetailCallback {
    final Navigator bus;
    ChargingStationView view;
    final LocaleResolver2 settings;
    final TelenavSearchService resourceResolver;
    ElectrifiedPropulsionChecker navigationSession;
    final EventBus eventBus;
    private ResourceSet resources;
    private final RegionResolver regionProvider;
    private final VehicleRequestChecker requestChecker;

    public ChargingStationPresenter(Navigator bus, RegionResolver regionProvider, LocaleResolver2 settings, TelenavSearchService resourceResolver, EventBus eventBus, ElectrifiedPropulsionChecker navigationSession, ResourceSet resources, VehicleRequestChecker requestChecker) {
        this.bus = bus;
        this.regionProvider = regionProvider;
        this.settings = settings;
        this.resourceResolver = resourceResolver;
        this.eventBus = eventBus;
        this.navigationSession = navigationSession;
        this.resources = resources;
        this.requestChecker = requestChecker;
    }

    /**
     * Compares without regard to case against the two send command names; a null command gives
     * false because equalsIgnoreCase returns false for a null argument.
     */
    private static boolean isSendCommand(String vehicleCommand) {
        if ("sendTBTRoute".equalsIgnoreCase(vehicleCommand) || "sendNavDestination".equalsIgnoreCase(vehicleCommand)) {
            return true;
        }
        return false;
    }

    // PoiDetailCallback
    @Override
    public final void onPoiDetailLoaded(PoiDetailResponse poiDetail) {
        PoiDetailInfo detail = new PoiDetailInfo(poiDetail);
        List<PoiDetailResponse.Connector> connectors;
        PoiDetailResponse.Facets facets = detail.getFacets();

        // A missing facets block or ev_connectors section gives an empty list, which ends in the
        // incompatible label below; a present section with a null connectors list skips the loop
        // and ends the same way.
        if (facets == null || facets.ev_connectors == null) {
            connectors = Collections.emptyList();
        } else {
            connectors = facets.ev_connectors.connectors;
        }
        List<ConnectorItem> list = null;
        if (connectors != null) {
            List<ConnectorItem> chargingStationConnectors;
            ResourceSet resources = this.resources;
            Region region = regionProvider.getRegion();
            chargingStationConnectors = new ArrayList<>();
            for (PoiDetailResponse.Connector connector : connectors) {
                ConnectorMapper connectorMapper;
                connectorMapper = new ConnectorMapper(region);
                ConnectorMapper.ConnectorType connectorType = connectorMapper.findConnectorType(connector.connector_type.name);
                int labelRes = connectorMapper.getPowerLevelLabelRes(connector);
                // A connector is kept only when its type name is known, its power-level label
                // resource is nonzero and isGenericConnector accepts its customer name; any other
                // connector is dropped silently.
                if (connectorType != null && labelRes != 0 && ConnectorMapper.isGenericConnector(connector.customer_connector_name)) {
                    int connectorNumber = connector.connector_number;
                    // The count uses the plural format when connector_number is above 1, so 3
                    // gives the plural string filled with 3, while 1, 0 or a negative number use
                    // the singular format.
                    chargingStationConnectors.add(new ConnectorItem(resources.stringProvider.resolve(connectorType.labelResId), resources.stringProvider.resolve(labelRes), String.format(connectorNumber > 1 ? resources.stringProvider.resolve(R.string.navigation_label_connector_count_plural) : resources.stringProvider.resolve(R.string.navigation_label_connector_count_singular), new Object[]{Integer.valueOf(connectorNumber)}), connectorType.iconResId));
                }
            }
            list = chargingStationConnectors;
        }
        // Only this branch hides the progress indicator; the other path ends with showConnectors
        // instead.
        if (list == null || list.isEmpty()) {
            view.showStationType(R.string.navigation_label_charging_station_incompatible);
            view.hideProgress();
        } else {
            showChargingStations(detail, list);
        }
    }

    private void showChargingStations(PoiDetailInfo poiDetail, List<ConnectorItem> connectors) {
        // Find out public / private access information
        boolean isPublic = false;
        PoiDetailResponse.Facets facets = poiDetail.getFacets();
        // Missing facets or missing access data count as private; only an explicit private_access
        // of false gives the public label.
        if (facets != null && facets.access != null && !facets.access.private_access) {
            isPublic = true;
        }

        int stationTypeLabelRes = R.string.navigation_label_private_station;
        if (isPublic) {
            stationTypeLabelRes = R.string.navigation_label_public_station;
        }
        view.showStationType(stationTypeLabelRes);

        for (ConnectorItem connector : connectors) {
            view.addConnector(connector, R.color.brandAccent);
        }
        view.showConnectors();
    }

    /**
     * greenrobot EventBus calls this on the main thread. Nothing happens unless the request's
     * command is one of the two send commands. The failure view is shown when neither command
     * matches with an active request state, and the success message is checked separately against
     * SUCCEEDED.
     */
    public final void onEventMainThread(DataResponse dataResponse) {
        int succeeded = 0;
        int isSendRequest = dataResponse != null && dataResponse.request != null && dataResponse.request.vehicleCommand != null && isSendCommand(dataResponse.request.vehicleCommand) ? 1 : 0;
        if (isSendRequest != 0) {
            int inProgress = 0;
            String[] commands = new String[]{"sendTBTRoute", "sendNavDestination"};
            int length = commands.length;
            for (int index = 0; index < length; index++) {
                String command = commands[index];
                if (VehicleRequestChecker.matchesCommand(dataResponse, command) && VehicleRequestChecker.isActiveState(dataResponse.request.vehicleRequestState)) {
                    inProgress = 1;
                    break;
                }
            }
            if (inProgress == 0) {
                view.showRequestFailed();
            }
            if (isSendCommand(dataResponse.request.vehicleCommand) && dataResponse.request.vehicleRequestState == VehicleRequestState.SUCCEEDED) {
                succeeded = 1;
            }
            if (succeeded != 0) {
                view.showMessage(R.string.navigation_dialog_send_success);
            }
        }
    }

    /**
     * Display operations the presenter calls; label and message arguments are string resource ids
     * and colorRes is a color resource id.
     */
    public interface ChargingStationView {
        void addConnector(ConnectorItem connectorItem, int colorRes);

        void clearConnectors();

        void dismiss();

        void hideProgress();

        void showConnectors();

        void showMessage(int messageRes);

        void showPoi(POI poi);

        void showRequestFailed();

        void showStationType(int labelRes);
    }

}
