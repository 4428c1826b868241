/*
 * Drives the navigation buttons for one point of interest: bind stores the POI, phone number and
 * click listener and redraws, and infoBlockButtonClicked acts on the pressed button index.
 * Turn-by-turn and send-to-nav each show only when the selected vehicle supports that command, and
 * show as pending while a request for either command is in flight. Sending a route goes through
 * the vehicle service launcher, then records the POI as recent and notifies the optional listener.
 * The view field must be assigned before bind or updateButtons runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.sdk.response.CommandType;
import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.POI;

public final class NavButtonsPresenter implements InfoBlockButtonIndexListener {
    public NavButtonsView view;
    private final AccountManager accountRepository;
    private final VehicleServiceLauncher serviceLauncher;
    private LoginState loginState;
    private StringLookup stringLookup;
    private POI poi;
    private String phoneNumber;
    private SendNavButtons.OnNavButtonClickListener buttonClickListener;

    public interface NavButtonsView {
        void openNativeApp(Uri uri);

        void showTurnByTurnPending();

        void resetButtons();

        void showCancel();

        void showSendNavAvailable();

        void showSendNavPending();

        void showTurnByTurnAvailable();
    }

    public NavButtonsPresenter(AccountManager accountRepository, VehicleServiceLauncher vehicleServiceLauncher, LoginState loginState, StringLookup stringLookup) {
        this.accountRepository = accountRepository;
        this.serviceLauncher = vehicleServiceLauncher;
        this.loginState = loginState;
        this.stringLookup = stringLookup;
    }

    public final void bind(POI poi, String phoneNumber, boolean showCancel, SendNavButtons.OnNavButtonClickListener listener) {
        this.poi = poi;
        this.phoneNumber = phoneNumber;
        this.buttonClickListener = listener;
        updateButtons(showCancel);
    }

    @Override
    public final void infoBlockButtonClicked(int button) {
        if (button == SendNavButtons.BUTTON_NATIVE_NAV) {
            // The geo URI label is built from the app name held by the login state.
            String label = this.stringLookup.getString(R.string.navigation_label_native_app_destination, new String[]{this.loginState.getAppName()});
            POI poi = this.poi;
            Address address;
            // Uses the first address of the POI's place when the place has an address list, and
            // otherwise the POI's own address.
            if (AddressUtils.hasPlace(poi) && poi.place.address != null) {
                address = poi.place.address.get(0);
            } else {
                address = poi.address;
            }
            // With coordinates 1.5 and 2.5 and label L, the URI is "geo:0,0?q=1.5,2.5(L)"; without
            // coordinates it is null and nothing is opened.
            String geoUri = AddressUtils.hasCoordinates(address) ? String.format("geo:0,0?q=%s,%s(%s)", String.valueOf(address.geo_coordinates.latitude), String.valueOf(address.geo_coordinates.longitude), label) : null;
            if (geoUri != null) {
                this.view.openNativeApp(Uri.parse(geoUri));
            }
        } else if (button == SendNavButtons.BUTTON_IN_DASH_NAV) {
            POI poi = this.poi;
            String phoneNumber = this.phoneNumber;
            Address address = PoiUtils.getAddress(poi);
            NavDestinationInput navDestinationInput = new NavDestinationInput();
            AddressUtils.copyStreet(address, navDestinationInput);
            AddressUtils.copyCity(address, navDestinationInput);
            AddressUtils.copyState(address, navDestinationInput);
            AddressUtils.copyPostalCode(address, navDestinationInput);
            // Name and phone are copied only for POIs with a place, and the phone only when it is
            // non-empty, so a bare address sends just street, city, state and postal code.
            if (AddressUtils.hasPlace(poi)) {
                navDestinationInput.name = poi.place.name;
                if (!StringHelper.isEmpty(phoneNumber)) {
                    navDestinationInput.phoneNumber = phoneNumber;
                }
            }
            // normalizeAddress changes this input object itself and returns it.
            NavDestinationInput destination = normalizeAddress(navDestinationInput);
            Intent intent = this.serviceLauncher.createIntent(MyGMVehicleService.Action.SEND_NAV_ROUTE);
            intent.putExtra(IntentExtra.NAV.name(), destination);
            this.serviceLauncher.startIntent(intent);
            // The POI is recorded as recent only after the intent has been started.
            this.accountRepository.addRecentPoi(this.poi);
            if (this.buttonClickListener != null) {
                this.buttonClickListener.onInDashNavButtonClick();
            }
        } else if (button == SendNavButtons.BUTTON_TURN_BY_TURN) {
            TurnByTurnInput turnByTurnInput = normalizeAddress(AddressUtils.toTurnByTurnInput(this.poi));
            this.serviceLauncher.sendTurnByTurnRoute(turnByTurnInput);
            this.accountRepository.addRecentPoi(this.poi);
            if (this.buttonClickListener != null) {
                this.buttonClickListener.onTurnByTurnButtonClick();
            }
        } else if (button == SendNavButtons.BUTTON_CANCEL && this.buttonClickListener != null) {
            this.buttonClickListener.onCancelClick();
        }
    }

    /**
     * With no selected vehicle the command counts as unsupported, so neither nav button appears.
     */
    private boolean isCommandSupported(CommandType commandType) {
        Vehicle vehicle = this.accountRepository.getSelectedVehicle();
        return vehicle != null && vehicle.isCommandSupported(commandType);
    }

    /**
     * Only the IN_PROGRESS and REQUESTING states count as pending; a missing request or any other
     * state does not.
     */
    private boolean isRequestPending(String command) {
        VehicleRequest request = this.accountRepository.getVehicleRequest(this.accountRepository.getSelectedVehicle(), command);
        return request != null && (request.getRequestState() == VehicleRequestState.IN_PROGRESS || request.getRequestState() == VehicleRequestState.REQUESTING);
    }

    /**
     * Generic over DestinationAddress, so NavDestinationInput and TurnByTurnInput each keep their
     * own type; city and street are normalized on the object, and the same object is returned.
     */
    private static <SD extends DestinationAddress> SD normalizeAddress(SD destination) {
        destination.city = StringHelper.normalize(destination.city);
        destination.street = StringHelper.normalize(destination.street);
        return destination;
    }

    public final void updateButtons(boolean showCancel) {
        // Resetting first clears states left from a previous call, so the show calls below start
        // from a clean set.
        this.view.resetButtons();
        if (isCommandSupported(CommandType.sendTBTRoute)) {
            // Turn-by-turn shows as pending while either command is in flight, not only its own.
            if (isRequestPending("sendTBTRoute") || isRequestPending("sendNavDestination")) {
                this.view.showTurnByTurnPending();
            } else {
                this.view.showTurnByTurnAvailable();
            }
        }
        if (isCommandSupported(CommandType.sendNavDestination)) {
            // Same shared check as above: a pending request for either command makes send-to-nav
            // pending too.
            if (isRequestPending("sendTBTRoute") || isRequestPending("sendNavDestination")) {
                this.view.showSendNavPending();
            } else {
                this.view.showSendNavAvailable();
            }
        }
        if (showCancel) {
            this.view.showCancel();
        }
    }
}
