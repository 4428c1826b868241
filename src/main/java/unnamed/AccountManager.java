/*
 * Declares the store behind the app's account state: the selected account and key, the current
 * vehicle, and records tied to a vehicle or account, such as requests, diagnostics, dealers, legal
 * acceptances, alerts and family link data, all reached through abstract methods. The default
 * methods at the end add no logic of their own: each hands its arguments to one abstract method
 * and returns its result. The exceptions are select, which clears the cached vehicle and then sets
 * the VIN, and refresh, which only clears it. An implementation changes every alias by changing
 * the abstract method behind it.
 */
package unnamed;

import android.location.Location;
import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.data.model.PersistedDealer;
import com.gm.gemini.data.model.PersistedDiagnosticsElement;
import com.gm.gemini.data.model.PersistedVehicleDataServiceStatus;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.AysLegalAcceptance;
import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.CommandCompletionTime;
import com.gm.gemini.model.CompletedLegalAcceptanceFlow;
import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.EmergencyContact;
import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkNotification;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.model.GmocDealer;
import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.ParkingLocation;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.RecentNavItem;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.SupportContact;
import com.gm.gemini.model.TraileringChecklistExpandedStep;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.model.TripPlan;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.UbiPeriodicVehicleDataService;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.gm.gemini.model.VehicleDetails;
import com.gm.gemini.model.VehicleOwnershipResponse;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.model.WirelessCarrierForVehicle;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.gmoc.dealer.Dealer;
import com.gm.onstar.telenav.pojo.POI;
import java.util.List;

/**
 * Extending ServiceComponent means an implementation must also meet that interface's contract.
 */
public interface AccountManager extends ServiceComponent {

    /**
     * Backs getAccount(), getCurrentAccount() and isAccountReady(); when this returns null,
     * isAccountReady is false and both getters return null.
     */
    Account getSelectedAccount();

    /**
     * Backs getAccount(AccountKey), which passes the key through unchanged.
     */
    Account findAccount(AccountKey accountKey);

    /**
     * Backs getAccountKey, getCurrentAccountKey and currentAccountKey, which are three names for
     * the same call.
     */
    AccountKey getSelectedAccountKey();

    void setSelectedAccountKey(AccountKey selectedAccountKey);

    /**
     * Backs clearAccount and clearCurrentAccount; clearSelection and clearVehicleRequests are
     * separate methods that those aliases do not call.
     */
    void clearSelectedAccount();

    void clearVehicleRequests();

    List<? extends VehicleRequest> getPendingRequests(Vehicle vehicle);

    /**
     * Backs getSelectedVehicle and getVehicle.
     */
    Vehicle getCurrentVehicle();

    Vehicle findVehicle(String str, Account account);

    Subscriber findSubscriber(String str);

    Subscriber saveSubscriber(Subscriber subscriber, Account account);

    Vehicle saveVehicle(Vehicle vehicle, Account account);

    Vehicle updateVehicle(Vehicle vehicle, Vehicle vehicle2, Account account);

    void deleteVehicle(Vehicle vehicle);

    Command saveCommand(Command command, Vehicle vehicle);

    Service saveService(Service service, Vehicle vehicle);

    List<GmocDealer> saveGmocDealers(Dealer[] dealerArr, Vehicle vehicle);

    com.gm.gemini.model.Dealer saveDealer(com.gm.gemini.model.Dealer dealer, Vehicle vehicle);

    WirelessCarrierForVehicle saveWirelessCarrier(WirelessCarrierForVehicle wirelessCarrierForVehicle, Vehicle vehicle);

    /**
     * select calls this with the vehicle's VIN right after clearCachedVehicle.
     */
    void setSelectedVin(String str);

    List<? extends VehicleRequest> getVehicleRequestsForReport();

    List<? extends VehicleRequest> getKeyFobRequests();

    List<? extends PersistedDiagnosticsElement> getDiagnosticsElements(Vehicle vehicle);

    /**
     * Backs getElement(String, DiagnosticsElementKey); the one-argument getElement goes to
     * getDiagnosticsElement instead, so the two overloads reach different methods.
     */
    DiagnosticsElement findLatestDiagnosticsElement(String str, DiagnosticsElementKey diagnosticsElementKey);

    DiagnosticsElement getLatestDiagnosticsElement();

    DiagnosticsElement saveDiagnosticsElement(DiagnosticsElement diagnosticsElement, Vehicle vehicle);

    /**
     * Backs getVehicleRequest(Vehicle, String), which passes both arguments through in the same
     * order.
     */
    VehicleRequest findLatestVehicleRequest(Vehicle vehicle, String str);

    /**
     * Backs getVehicleDealers; getGmocDealers returns a different element type and has no alias.
     */
    List<PersistedDealer> getDealers(Vehicle vehicle);

    List<? extends GmocDealer> getGmocDealers(Vehicle vehicle);

    VehicleRequest saveVehicleRequest(VehicleRequest vehicleRequest);

    VehicleRequest findLatestVehicleRequestByChannel(Vehicle vehicle, String str, RequestSource requestSource);

    CommandCompletionTime getCommandCompletionTime(Vehicle vehicle, List<String> list);

    CommandCompletionTime saveCommandCompletionTime(CommandCompletionTime commandCompletionTime, Vehicle vehicle);

    DiagnosticsElement findLatestDiagnosticsElementByName(Vehicle vehicle, String str);

    /**
     * Backs getDiagnosticElement and the one-argument getElement, so all three take the same key
     * and give the same result.
     */
    DiagnosticsElement getDiagnosticsElement(DiagnosticsElementKey diagnosticsElementKey);

    boolean isDiagnosticSupported(String str);

    void saveSupportContact(SupportContact supportContact, Vehicle vehicle);

    Account findAccountByLogin(String str, AuthTokens authTokens);

    void setRemoteUserId(String str);

    Account saveAccount(Account account);

    void saveHotspotStatus(IHotspotStatus iHotspotStatus, Vehicle vehicle);

    IHotspotInfo saveHotspotInfo(IHotspotInfo iHotspotInfo, Vehicle vehicle);

    IHotspotStatus getHotspotStatus(Vehicle vehicle);

    IHotspotInfo getHotspotInfo(Vehicle vehicle);

    /**
     * Backs saveLocation, which forwards the Location and the Vehicle in the same order.
     */
    VehicleDetails saveVehicleDetails(Location location, Vehicle vehicle);

    void saveParkingLocation(ParkingLocation parkingLocation, Vehicle vehicle);

    ParkingLocation getParkingLocation(Vehicle vehicle);

    VehicleDetails getVehicleDetails(Vehicle vehicle);

    /**
     * Takes a boxed Long, so the type lets a caller pass null; how a null id is handled is up to
     * the implementation.
     */
    VehicleRequest getVehicleRequestById(Long l);

    VehicleRequest getVehicleRequestByRequestId(String str);

    DepartureTimeElement saveDepartureTime(DepartureTimeElement departureTimeElement, Vehicle vehicle);

    List<? extends DepartureTimeElement> getDepartureTimes(Vehicle vehicle);

    long getLatestVehicleConnectTime();

    void setLatestVehicleConnectTime(long j);

    void setCountryCode(String str);

    /**
     * Backs getSavedCountryCode; setCountryCode has no alias.
     */
    String getCountryCode();

    List<? extends LegalAcceptance> getLegalAcceptances(String str);

    List<? extends LegalAcceptance> getLegalAcceptancesByLanguage(String str, String str2);

    LegalAcceptance findLegalAcceptance(LegalDocument legalDocument);

    LegalAcceptance saveLegalAcceptance(LegalAcceptance legalAcceptance);

    CompletedLegalAcceptanceFlow getCompletedLegalAcceptanceFlow(String str);

    /**
     * AcceptanceUpdate is one implementation of CompletedLegalAcceptanceFlow that callers can pass
     * here.
     */
    CompletedLegalAcceptanceFlow saveCompletedLegalAcceptanceFlow(CompletedLegalAcceptanceFlow completedLegalAcceptanceFlow);

    /**
     * Backs both saveOwnershipResponse and save(VehicleOwnershipResponse); save is declared for
     * this one type in the interface.
     */
    void saveVehicleOwnershipResponse(VehicleOwnershipResponse vehicleOwnershipResponse);

    /**
     * Backs getOwnershipResponse.
     */
    VehicleOwnershipResponse getVehicleOwnershipResponse();

    void saveEmergencyContact(EmergencyContact emergencyContact, Account account);

    EmergencyContact getEmergencyContact(Account account);

    /**
     * Backs saveUnitSet.
     */
    void setPreferredUnitSet(UnitSet unitSet);

    /**
     * Backs getUnitSet.
     */
    UnitSet getPreferredUnitSet();

    void addRecentSearch(String str, String str2);

    void addRecentPoi(POI poi);

    /**
     * Backs getRecentItems.
     */
    List<RecentNavItem> getRecentNavItems();

    /**
     * The item types are varargs, so a caller may list several or none; with none, the
     * implementation receives an empty array, not null.
     */
    List<RecentNavItem> getRecentNavItemsOfTypes(int i, RecentNavItem.ItemType... itemTypeArr);

    void setDriverDistractionPromptAccepted();

    void clearDriverDistractionPrompt();

    AysLegalAcceptance getAysLegalAcceptance();

    void clearAysLegalAcceptance();

    boolean hasReceivesAysOffers();

    void setReceivesAysOffers(boolean z);

    void setNickName(String str, Vehicle vehicle);

    void saveDataAllocation(Vehicle vehicle, DataAllocation dataAllocation);

    DataAllocation getDataAllocation();

    void saveMarketingCategory(MarketingCategory marketingCategory, Vehicle vehicle);

    MarketingCategory getMarketingCategory(CategoryCode categoryCode, Vehicle vehicle);

    /**
     * The category codes are varargs too; called with none, the implementation receives an empty
     * array.
     */
    boolean hasMarketingCategories(Vehicle vehicle, CategoryCode... categoryCodeArr);

    void setSmrfAndBleDeviceIds(String str, String str2, Vehicle vehicle);

    void deleteMarketingCategory(Vehicle vehicle, CategoryCode categoryCode);

    void deleteNonDataMarketingCategories(Vehicle vehicle);

    void deleteCommands(Vehicle vehicle);

    void deleteCommandCompletionTimes(Vehicle vehicle);

    void deleteDataAllocations(Vehicle vehicle);

    void deleteDealers(Vehicle vehicle);

    void deleteDepartureTimes(Vehicle vehicle);

    void deleteDepartureTimesByChannel(Vehicle vehicle, String str);

    void deleteDiagnosticsElements(Vehicle vehicle);

    void deleteHotspotInfo(Vehicle vehicle);

    void deleteHotspotStatus(Vehicle vehicle);

    void deleteMarketingCategories(Vehicle vehicle);

    void deleteRecentlySentHistory(Vehicle vehicle);

    void deleteRecentNavItems(Vehicle vehicle);

    void deleteServices(Vehicle vehicle);

    void deleteSupportContacts(Vehicle vehicle);

    void deleteTripPlans(Vehicle vehicle);

    void deleteVehicleDetails(Vehicle vehicle);

    void deleteVehicleOwnershipResponses(Vehicle vehicle);

    void deleteVehicleRequests(Vehicle vehicle);

    void deleteWirelessCarriers(Vehicle vehicle);

    void deleteUbiPeriodicDataServices(Vehicle vehicle);

    void deleteTripDataServices(Vehicle vehicle);

    void deleteVehicleDataServiceStatuses(Vehicle vehicle, String str);

    void setSelectedCountry(RegionCountryConfigUtil.Country country);

    void clearSelection();

    RegionCountryConfigUtil.Country getSelectedCountry();

    boolean hasWelcomeLighting();

    void saveWelcomeLighting();

    NotificationPreferences getNotificationPreferences(String str, Account account);

    void saveNotificationPreferences(AccountKey accountKey, NotificationSettings notificationSettings);

    void resetNotificationSettings();

    void saveIdeNotificationOptInCall();

    boolean hasIdeNotificationOptInCall();

    void resetToUnauthenticated(Account account);

    void saveVehicleDataServiceStatuses(VehicleDataServices vehicleDataServices);

    void disableOptIn(String str, ProductsCommand productsCommand);

    /**
     * Backs getServiceStatus.
     */
    VehicleDataServiceStatus getVehicleDataServiceStatus(ProductsCommand productsCommand);

    void saveTraileringChecklistItem(TraileringChecklistItem traileringChecklistItem);

    void deleteTraileringChecklistItem(TraileringChecklistItem traileringChecklistItem);

    void deleteTraileringChecklistItemsByHitch(String str, String str2);

    List<? extends TraileringChecklistItem> getTraileringChecklistItems(String str, String str2);

    TraileringChecklistItem getLatestTraileringChecklistItem(String str);

    /**
     * The two step values are boxed Integers, so the signature allows null for either.
     */
    void saveTraileringChecklistExpandedStep(String str, Vehicle vehicle, Integer num, Integer num2);

    TraileringChecklistExpandedStep getLatestTraileringChecklistExpandedStep(Vehicle vehicle);

    void deleteTraileringChecklistExpandedSteps(String str, Vehicle vehicle);

    void deleteFamilyLinkPlaces();

    void deleteFamilyLinkContacts();

    void saveFamilyLinkNotification(String str, FamilyLinkNotification familyLinkNotification);

    FamilyLinkNotification getFamilyLinkNotification(String str);

    /**
     * Backs getPlaces.
     */
    List<? extends FamilyLinkPlace> getFamilyLinkPlaces();

    void saveFamilyLinkPlace(FamilyLinkPlace familyLinkPlace);

    /**
     * Backs getContacts.
     */
    List<? extends FamilyLinkContact> getFamilyLinkContacts();

    void saveFamilyLinkContact(FamilyLinkContact familyLinkContact);

    void deleteFamilyLinkPlace(String str);

    void updateFamilyLinkPlace(FamilyLinkPlace familyLinkPlace);

    FamilyLinkPlace getFamilyLinkPlace(String str);

    void updateFamilyLinkContact(FamilyLinkContact familyLinkContact);

    void deleteFamilyLinkContact(String str);

    /**
     * select calls this before the VIN is set, and refresh calls it on its own.
     */
    void clearCachedVehicle();

    void updateSmrtDvrUbiStatus(Vehicle vehicle);

    void updateSmrtDvrStatus(Vehicle vehicle);

    boolean indexContainsNoVehicle();

    void removeDemoAccounts();

    void saveTripDataService(TripVehicleDataService tripVehicleDataService, Vehicle vehicle);

    void saveUbiPeriodicDataService(UbiPeriodicVehicleDataService ubiPeriodicVehicleDataService, Vehicle vehicle);

    void saveVehicleDataServiceStatus(VehicleDataServiceStatus vehicleDataServiceStatus, Vehicle vehicle);

    PersistedVehicleDataServiceStatus getVehicleDataServiceStatusByCode(String str);

    TripVehicleDataService getTripDataService(ProductsCommand productsCommand);

    List<? extends UbiPeriodicVehicleDataService> getUbiPeriodicDataServices();

    String getNextAssessmentDate();

    void addSmartAlert(AlertCard alertCard);

    void removeSmartAlert(AlertCard alertCard);

    AlertCard getPriorityAlert();

    AlertCard getUrgentSmartAlert();

    AlertCard getPriority3SmartAlert();

    void deleteSmartAlertQueue();

    void removePriority3Alerts();

    void removeUrgentAlerts();

    void saveDismissedSmartAlert(DismissedSmartAlert dismissedSmartAlert);

    DismissedSmartAlert getDismissedSmartAlert();

    void deleteDismissedSmartAlerts();

    void saveRemoteLinkSunset(RemoteLinkSunsetThrottleResponse remoteLinkSunsetThrottleResponse);

    /**
     * Backs shouldShowSunset.
     */
    boolean getRemoteLinkSunsetFlag();

    /**
     * Backs getSunsetDate; the date comes back as a DateParser, not a raw value.
     */
    DateParser getRemoteLinkSunsetDate();

    void setAysDashboardAccepted();

    WirelessCarrierForVehicle getWirelessCarrier(Vehicle vehicle);

    /**
     * Takes the states as an array, not varargs, so callers must build the array themselves.
     */
    VehicleRequest findLatestVehicleRequestByStates(Vehicle vehicle, String str, VehicleRequestState[] vehicleRequestStateArr);

    Service getService(Vehicle vehicle, ProductsCommand productsCommand);

    TripPlan saveTripPlan(TripPlan tripPlan, Vehicle vehicle);

    /**
     * Gives the same result as getSelectedAccount; getCurrentAccount below is a second alias.
     */
    default Account getAccount() {
        return getSelectedAccount();
    }

    /**
     * True exactly when getSelectedAccount returns non-null; it asks again on every call and
     * caches nothing.
     */
    default boolean isAccountReady() {
        return getSelectedAccount() != null;
    }

    default Account getCurrentAccount() {
        return getSelectedAccount();
    }

    /**
     * Overloads getAccount(): with a key it searches through findAccount instead of returning the
     * selected account.
     */
    default Account getAccount(AccountKey accountKey) {
        return findAccount(accountKey);
    }

    default AccountKey getAccountKey() {
        return getSelectedAccountKey();
    }

    default AccountKey getCurrentAccountKey() {
        return getSelectedAccountKey();
    }

    default AccountKey currentAccountKey() {
        return getSelectedAccountKey();
    }

    /**
     * Clears through clearSelectedAccount only; this default does not call clearCachedVehicle.
     */
    default void clearAccount() {
        clearSelectedAccount();
    }

    default void clearCurrentAccount() {
        clearSelectedAccount();
    }

    /**
     * Reads getCurrentVehicle; getVehicle below does the same.
     */
    default Vehicle getSelectedVehicle() {
        return getCurrentVehicle();
    }

    /**
     * A second alias of getCurrentVehicle.
     */
    default Vehicle getVehicle() {
        return getCurrentVehicle();
    }

    default UnitSet getUnitSet() {
        return getPreferredUnitSet();
    }

    /**
     * Writes through setPreferredUnitSet; getUnitSet reads the value back through
     * getPreferredUnitSet.
     */
    default void saveUnitSet(UnitSet unitSet) {
        setPreferredUnitSet(unitSet);
    }

    /**
     * Reads getCountryCode unchanged.
     */
    default String getSavedCountryCode() {
        return getCountryCode();
    }

    default VehicleDataServiceStatus getServiceStatus(ProductsCommand productsCommand) {
        return getVehicleDataServiceStatus(productsCommand);
    }

    /**
     * The list has a wildcard element type, so callers can read contacts from it but cannot add
     * any element other than null.
     */
    default List<? extends FamilyLinkContact> getContacts() {
        return getFamilyLinkContacts();
    }

    default List<? extends FamilyLinkPlace> getPlaces() {
        return getFamilyLinkPlaces();
    }

    /**
     * Returns List<RecentNavItem>, not a wildcard list as getContacts and getPlaces do.
     */
    default List<RecentNavItem> getRecentItems() {
        return getRecentNavItems();
    }

    default VehicleOwnershipResponse getOwnershipResponse() {
        return getVehicleOwnershipResponse();
    }

    default void saveOwnershipResponse(VehicleOwnershipResponse vehicleOwnershipResponse) {
        saveVehicleOwnershipResponse(vehicleOwnershipResponse);
    }

    /**
     * Same as saveOwnershipResponse; both call saveVehicleOwnershipResponse.
     */
    default void save(VehicleOwnershipResponse vehicleOwnershipResponse) {
        saveVehicleOwnershipResponse(vehicleOwnershipResponse);
    }

    default VehicleRequest getVehicleRequest(Vehicle vehicle, String str) {
        return findLatestVehicleRequest(vehicle, str);
    }

    default DiagnosticsElement getDiagnosticElement(DiagnosticsElementKey diagnosticsElementKey) {
        return getDiagnosticsElement(diagnosticsElementKey);
    }

    /**
     * Same as getDiagnosticElement for the same key.
     */
    default DiagnosticsElement getElement(DiagnosticsElementKey diagnosticsElementKey) {
        return getDiagnosticsElement(diagnosticsElementKey);
    }

    /**
     * Unlike the one-argument overload, this calls findLatestDiagnosticsElement with both
     * arguments.
     */
    default DiagnosticsElement getElement(String str, DiagnosticsElementKey diagnosticsElementKey) {
        return findLatestDiagnosticsElement(str, diagnosticsElementKey);
    }

    default VehicleDetails saveLocation(Location location, Vehicle vehicle) {
        return saveVehicleDetails(location, vehicle);
    }

    default List<PersistedDealer> getVehicleDealers(Vehicle vehicle) {
        return getDealers(vehicle);
    }

    default DateParser getSunsetDate() {
        return getRemoteLinkSunsetDate();
    }

    /**
     * Returns the stored flag as it is; no date check is made here.
     */
    default boolean shouldShowSunset() {
        return getRemoteLinkSunsetFlag();
    }

    /**
     * Selects the vehicle again, so that its cached state is read anew.
     */
    default void select(Account account, AccountKey accountKey, Vehicle vehicle) {
        // This default reads only vehicle; account and accountKey are ignored.
        clearCachedVehicle();
        // A null vehicle throws NullPointerException here, after the cache has already been
        // cleared.
        setSelectedVin(vehicle.getVin());
    }

    default void refresh() {
        // Clears the cache without setting a VIN, unlike select.
        clearCachedVehicle();
    }
}
