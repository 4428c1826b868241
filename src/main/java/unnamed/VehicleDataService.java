/*
 * Declares vehicle-side data operations. These cover lifecycle (load, save, enable, disable,
 * unlink, delete), sync control and vehicle requests, plus per-vehicle records such as
 * diagnostics, departure times, dealers, hotspot data, trip plans and marketing categories. Many
 * methods take the Vehicle they act on, while getSelectedVehicle and getSelectedVin report the
 * current selection without one. Most update methods return a value of the type they take, and set
 * methods return nothing. Five methods share their exact signatures with SubscriberService, so an
 * implementer of ServiceComponent writes one implementation of each.
 */
package unnamed;

import android.location.Location;

import com.gm.gemini.data.model.PersistedVehicleDataServiceStatus;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.CommandCompletionTime;
import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.Dealer;
import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.GmocDealer;
import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.ParkingLocation;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.SupportContact;
import com.gm.gemini.model.TripPlan;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.UbiPeriodicVehicleDataService;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.gm.gemini.model.VehicleDetails;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.WirelessCarrierForVehicle;

import java.util.List;

public interface VehicleDataService {
    /**
     * This is the only clear method that takes no Vehicle; the four after it each act on one
     * vehicle.
     */
    void clearAllVehicles();

    void clearVehicleCache(Vehicle vehicle);

    void clearVehicleErrors(Vehicle vehicle);

    void clearVehicleRequests(Vehicle vehicle);

    void clearVehicleState(Vehicle vehicle);

    /**
     * The array's element type is written with its full package because the imported Dealer names
     * a different class; updateDealer uses the imported one.
     */
    List<GmocDealer> convertDealers(com.gm.gmoc.dealer.Dealer[] dealerArr, Vehicle vehicle);

    /**
     * Builds a VehicleRequest from a vehicle, a String and a RequestSource; submitVehicleRequest
     * takes such a request and returns a VehicleRequest, and getVehicleRequest looks one up by
     * String.
     */
    VehicleRequest createVehicleRequest(Vehicle vehicle, String str, RequestSource requestSource);

    void deleteVehicle(Vehicle vehicle);

    void disableVehicle(Vehicle vehicle);

    void enableVehicle(Vehicle vehicle);

    void ensureVehicle(Vehicle vehicle);

    AccountKey getAccountKey();

    List<? extends DepartureTimeElement> getDepartureTimes(Vehicle vehicle);

    MarketingCategory getMarketingCategory(CategoryCode categoryCode, Vehicle vehicle);

    PersistedVehicleDataServiceStatus getPersistedStatus(String str);

    TripVehicleDataService getTripVehicleDataService(ProductsCommand productsCommand);

    /**
     * The selection accessors take no arguments, so they rely on state held by the implementer.
     */
    Vehicle getSelectedVehicle();

    String getSelectedVin();

    DiagnosticsElement getDiagnosticsElement(Vehicle vehicle, String str);

    DataAllocation getDataAllocation();

    long getLastSyncTime();

    VehicleRequest getVehicleRequest(String str);

    VehicleDetails getVehicleDetails(Location location, Vehicle vehicle);

    UnitSet getUnitSet();

    void refreshVehicle(Vehicle vehicle);

    /**
     * Takes no Vehicle, unlike startVehicleSync and stopVehicleSync, so it reports one state for
     * the whole service.
     */
    boolean isSyncing();

    /**
     * Varargs: called with no codes, the method receives an empty array; passing null as the only
     * code argument gives a null array instead.
     */
    boolean hasCategory(Vehicle vehicle, CategoryCode... categoryCodeArr);

    void loadVehicle(Vehicle vehicle);

    WirelessCarrierForVehicle updateWirelessCarrier(WirelessCarrierForVehicle wirelessCarrierForVehicle, Vehicle vehicle);

    void stopVehicleSync(Vehicle vehicle);

    void startVehicleSync(Vehicle vehicle);

    TripPlan updateTripPlan(TripPlan tripPlan, Vehicle vehicle);

    VehicleRequest submitVehicleRequest(VehicleRequest vehicleRequest);

    void requestVehicleData(Vehicle vehicle);

    CommandCompletionTime updateCommandCompletionTime(CommandCompletionTime commandCompletionTime, Vehicle vehicle);

    Dealer updateDealer(Dealer dealer, Vehicle vehicle);

    DepartureTimeElement updateDepartureTimeElement(DepartureTimeElement departureTimeElement, Vehicle vehicle);

    DiagnosticsElement updateDiagnosticsElement(DiagnosticsElement diagnosticsElement, Vehicle vehicle);

    IHotspotInfo updateHotspotInfo(IHotspotInfo iHotspotInfo, Vehicle vehicle);

    Service updateService(Service service, Vehicle vehicle);

    Vehicle updateVehicle(Vehicle vehicle, Account account);

    /**
     * Unlike the other update methods, this returns nothing and takes only the vehicle.
     */
    void updateVehicleStatus(Vehicle vehicle);

    Account getAccount(AccountKey accountKey);

    Vehicle findVehicle(String str, Account account);

    void resetVehicle(Vehicle vehicle);

    void saveVehicle(Vehicle vehicle);

    void setDataAllocation(Vehicle vehicle, DataAllocation dataAllocation);

    void setHotspotStatus(IHotspotStatus iHotspotStatus, Vehicle vehicle);

    void setMarketingCategory(MarketingCategory marketingCategory, Vehicle vehicle);

    void setParkingLocation(ParkingLocation parkingLocation, Vehicle vehicle);

    void setProductsCommand(String str, ProductsCommand productsCommand);

    void setServiceStatus(VehicleDataServiceStatus vehicleDataServiceStatus, Vehicle vehicle);

    void setSupportContact(SupportContact supportContact, Vehicle vehicle);

    void setTripVehicleDataService(TripVehicleDataService tripVehicleDataService, Vehicle vehicle);

    void setUbiPeriodicService(UbiPeriodicVehicleDataService ubiPeriodicVehicleDataService, Vehicle vehicle);

    void setVehicleAlias(Vehicle vehicle, String str);

    void setVehicleCategory(Vehicle vehicle, CategoryCode categoryCode);

    void setVehicleId(String str, Vehicle vehicle);

    void setVehicleNickname(Vehicle vehicle, String str);

    void setVehicleValue(String str, String str2, Vehicle vehicle);

    void setUpdateInterval(long j);

    void unlinkVehicle(Vehicle vehicle);

    void markVehicleDirty(Vehicle vehicle);

    void applyServicesUpdate(VehicleDataServices vehicleDataServices);

    void removeVehicleData(Vehicle vehicle);

    /**
     * Returns a list of UbiPeriodicVehicleDataService, the same type setUbiPeriodicService accepts
     * per vehicle.
     */
    List<? extends UbiPeriodicVehicleDataService> ubiPeriodicVehicleDataServices();

    /** The opt-in status of the selected vehicle's insurance-discount (UBI) data service. */
    String getEnrollmentStatusCode();
}
