/*
 * Stores accounts, vehicles and their data for AccountManager callers in an ActiveAndroid SQLite
 * database and one private SharedPreferences file. The selected account is a key string in
 * preferences. The current vehicle is that account's selectedVin row, loaded lazily into
 * cachedVehicle and dropped by methods such as setSelectedVin, selectAccount and resetAll. Most
 * methods map a model to its stored row with PersistedModelConverter, then filter by that row's id
 * in a "vehicle" or "account" column. Many saves carry over an existing row's created time and
 * stamp updated with now, and many public methods only forward to another one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.Log;
import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.data.model.ModelBase;
import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedAddress;
import com.gm.gemini.data.model.PersistedAysLegalAcceptance;
import com.gm.gemini.data.model.PersistedCommand;
import com.gm.gemini.data.model.PersistedCommandCompletionTime;
import com.gm.gemini.data.model.PersistedCompletedLegalAcceptanceFlow;
import com.gm.gemini.data.model.PersistedDataAllocation;
import com.gm.gemini.data.model.PersistedDealer;
import com.gm.gemini.data.model.PersistedDepartureTime;
import com.gm.gemini.data.model.PersistedDiagnosticsElement;
import com.gm.gemini.data.model.PersistedDismissedSmartAlert;
import com.gm.gemini.data.model.PersistedEmergencyContact;
import com.gm.gemini.data.model.PersistedEndPoint;
import com.gm.gemini.data.model.PersistedFamilyLinkNotification;
import com.gm.gemini.data.model.PersistedFamilyLinkPlace;
import com.gm.gemini.data.model.PersistedGmocDealer;
import com.gm.gemini.data.model.PersistedHotspotInfo;
import com.gm.gemini.data.model.PersistedHotspotStatus;
import com.gm.gemini.data.model.PersistedIdeNotificationOptInCall;
import com.gm.gemini.data.model.PersistedLegalAcceptance;
import com.gm.gemini.data.model.PersistedMarketingCategory;
import com.gm.gemini.data.model.PersistedNotificationPreferences;
import com.gm.gemini.data.model.PersistedParkingLocation;
import com.gm.gemini.data.model.PersistedReceivesAysOffers;
import com.gm.gemini.data.model.PersistedRecentNavItem;
import com.gm.gemini.data.model.PersistedRecentlySentHistory;
import com.gm.gemini.data.model.PersistedRouteGeometry;
import com.gm.gemini.data.model.PersistedService;
import com.gm.gemini.data.model.PersistedSmartAlertQueue;
import com.gm.gemini.data.model.PersistedStartPoint;
import com.gm.gemini.data.model.PersistedSubscriber;
import com.gm.gemini.data.model.PersistedSupportContact;
import com.gm.gemini.data.model.PersistedTraileringChecklistExpandedStep;
import com.gm.gemini.data.model.PersistedTraileringChecklistItem;
import com.gm.gemini.data.model.PersistedTripDataService;
import com.gm.gemini.data.model.PersistedTripPlan;
import com.gm.gemini.data.model.PersistedTripPlanRoute;
import com.gm.gemini.data.model.PersistedUbiPeriodicVehicleDataService;
import com.gm.gemini.data.model.PersistedUnitSet;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.data.model.PersistedVehicleDataServiceStatus;
import com.gm.gemini.data.model.PersistedVehicleDetails;
import com.gm.gemini.data.model.PersistedVehicleOwnershipResponse;
import com.gm.gemini.data.model.PersistedVehicleRequest;
import com.gm.gemini.data.model.PersistedWayPoint;
import com.gm.gemini.data.model.PersistedWelcomeLighting;
import com.gm.gemini.data.model.PersistedWirelessCarrierForVehicle;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Address;
import com.gm.gemini.model.AysLegalAcceptance;
import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.CommandCompletionTime;
import com.gm.gemini.model.CompletedLegalAcceptanceFlow;
import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.EmergencyContact;
import com.gm.gemini.model.FailureType;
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
import com.gm.gemini.model.PersistedFamilyLinkContact;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.RecentNavItem;
import com.gm.gemini.model.RouteGeometry;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.SmartAlertPriorityQueue;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.SupportContact;
import com.gm.gemini.model.TraileringChecklistExpandedStep;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.model.TripPlan;
import com.gm.gemini.model.TripPlanRoute;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.UbiPeriodicVehicleDataService;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.gm.gemini.model.VehicleDetails;
import com.gm.gemini.model.VehicleOwnershipResponse;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.model.WayPoint;
import com.gm.gemini.model.WirelessCarrierForVehicle;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.gmoc.dealer.Dealer;
import com.gm.onstar.sdk.demo.DemoConstants;
import com.gm.onstar.sdk.enums.SupportContactType;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.SuggestionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import org.joda.time.DateTime;

/**
 * The only state it keeps is cachedVehicle and the preferences handle, so two instances on one
 * Context share the stored data but not the cached vehicle.
 */
public class VehicleDataStore implements AccountManager {
    /**
     * Tag given to every Log call in this class.
     */
    private static final String logTag = "arf";
    /**
     * Application context passed in; within this class it is read only to build AppSettings when a
     * vehicle ownership response is loaded.
     */
    private final Context context;
    /**
     * Current vehicle of the selected account as loaded by getPersistedVehicle; null means it must
     * be resolved again on the next read. Methods that change the selected VIN or account or
     * delete vehicles, such as setSelectedVin, selectAccount and clearAllVehicles, set it back to
     * null so a stale row is not returned. setSelectedAccountKey alone does not.
     */
    private PersistedVehicle cachedVehicle;
    private final PersistedModelConverter converter;
    /**
     * Private preferences file. It holds the selected account key, the selected country as JSON,
     * the remote link sunset flag and date, and the update interval. It also holds per-vehicle
     * keys made of a fixed prefix plus the protected VIN: connect time, syncing flag, last sync
     * and enabled flag.
     */
    private final SharedPreferences preferences;

    /**
     * Builds the store and prunes stale rows. Each of the two deletes has its own try, so an
     * exception from one is logged as a warning and swallowed, the other still runs, and
     * construction completes.
     */
    public VehicleDataStore(Context context) {
        this.preferences = context.getSharedPreferences("com.gm.onstar.mobile.mylink.Prefs", Context.MODE_PRIVATE);
        this.converter = new PersistedModelConverter(this);
        this.context = context;
        try {
            // The timestamp column is treated as epoch milliseconds. Dividing by 1000 gives
            // seconds for SQLite's unixepoch modifier, so a row whose time lies more than 14 days
            // before now is removed. For example 86,400,000 ms becomes 86,400 s before the
            // comparison.
            From where = new Delete().from(PersistedRecentlySentHistory.class).where("datetime(timestamp/1000, 'unixepoch') < datetime('now','-14 day')");
            where.execute();
        } catch (Exception e) {
            Log.w(logTag, "Could not prune old vehicle requests", e);
        }
        try {
            // Same 14-day cutoff on the completeTime of vehicle requests. A row whose completeTime
            // is NULL makes the comparison NULL, so such rows are kept.
            From where2 = new Delete().from(PersistedVehicleRequest.class).where("datetime(completeTime/1000, 'unixepoch') < datetime('now','-14 day')");
            where2.execute();
        } catch (Exception e2) {
            Log.w(logTag, "Could not prune old vehicle requests", e2);
        }
    }

    /**
     * Two steps: the key from preferences, then the account row with that key. Null when no key is
     * stored, or when the key names an account row that no longer exists.
     */
    @Override
    public final Account getSelectedAccount() {
        AccountKey selectedAccountKey = getSelectedAccountKey();
        if (selectedAccountKey == null) {
            return null;
        }
        return findPersistedAccount(selectedAccountKey);
    }

    /**
     * Same lookup as findPersistedAccount; a null key gives null.
     */
    @Override
    public final Account findAccount(AccountKey accountKey) {
        return findPersistedAccount(accountKey);
    }

    /**
     * Static, so it can be used without an instance. Matches on the key's toString form, which is
     * also the string setSelectedAccountKey writes to preferences. executeSingle returns the first
     * matching row or null.
     */
    public static PersistedAccount findPersistedAccount(AccountKey accountKey) {
        if (accountKey != null) {
            return (PersistedAccount) new Select().from(PersistedAccount.class).where("accountKey = ?", accountKey.toString()).executeSingle();
        }
        return null;
    }

    /**
     * Parses the string setSelectedAccountKey stored, using accountKeyFromDigest. Null when
     * nothing is stored or after the key was cleared.
     */
    @Override
    public final AccountKey getSelectedAccountKey() {
        String string = this.preferences.getString("selectedAccount", null);
        if (string == null) {
            return null;
        }
        return AccountKey.accountKeyFromDigest(string);
    }

    /**
     * A null key stores a null string, which SharedPreferences treats as removing the entry, so
     * getSelectedAccountKey then returns null. The cached vehicle is not cleared here; callers
     * that switch accounts, such as selectAccount, clear it themselves.
     */
    @Override
    public final void setSelectedAccountKey(AccountKey selectedAccountKey) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("selectedAccount", selectedAccountKey == null ? null : selectedAccountKey.toString());
        // apply changes the in-memory preferences at once, so the next read sees the new key, and
        // writes to disk in the background.
        edit.apply();
    }

    /**
     * Same as setSelectedAccountKey(null); the cached vehicle stays until a caller clears it.
     */
    @Override
    public final void clearSelectedAccount() {
        setSelectedAccountKey(null);
    }

    /**
     * Deletes the request rows of each vehicle of the selected account, one delete per vehicle.
     * Nothing happens without a selected account or vehicle list. Any exception is logged and ends
     * the loop, so the requests of later vehicles stay stored.
     */
    @Override
    public final void clearVehicleRequests() {
        try {
            Account selectedAccount = getSelectedAccount();
            if (selectedAccount != null && selectedAccount.vehicles() != null) {
                for (Vehicle vehicle : selectedAccount.vehicles()) {
                    // The converter gives the vehicle's stored row, whose id is the value held in
                    // the request table's vehicle column.
                    new Delete().from(PersistedVehicleRequest.class).where("vehicle = ?", PersistedModelConverter.toPersistedVehicle(vehicle).getId()).execute();
                }
            }
        } catch (Exception e) {
            Log.w(logTag, "Could not remove vehicle requests", e);
        }
    }

    /**
     * The requests of the vehicle that are still requesting or in progress.
     */
    @Override
    public final List<? extends VehicleRequest> getPendingRequests(Vehicle vehicle) {
        // A null vehicle gives an empty list rather than null, so callers can iterate the result
        // directly.
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            // Builds the literal list "REQUESTING","IN_PROGRESS" from the enum names. SQLite reads
            // a double-quoted token that names no column as a string, so these act as the two
            // values of the IN list. Only the vehicle id is bound.
            String states = "\"" + VehicleRequestState.REQUESTING.name() + "\",\"" + VehicleRequestState.IN_PROGRESS.name() + "\"";
            From where = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND requestState IN ( " + states + ")", persistedVehicle.getId());
            return where.execute();
        }
        return Collections.emptyList();
    }

    /**
     * The cached current vehicle, or the selected account's selectedVin row when the cache is
     * empty.
     */
    @Override
    public final Vehicle getCurrentVehicle() {
        return getPersistedVehicle();
    }

    /**
     * Lazy load. With an empty cache it resolves the selected account and looks up its
     * selectedVin; later calls return the cached row with no query. With no selected account it
     * returns null and caches nothing. When the lookup finds no vehicle, null is cached, so the
     * query runs again on the next call.
     */
    private PersistedVehicle getPersistedVehicle() {
        if (this.cachedVehicle == null) {
            Log.e(logTag, "Getting Vehicle from DataSource");
            Account selectedAccount = getSelectedAccount();
            if (selectedAccount == null) {
                return null;
            }
            this.cachedVehicle = findPersistedVehicle(selectedAccount.getSelectedVin(), selectedAccount);
        }
        // Also reached right after a database load, since that path falls through to this return.
        Log.e(logTag, "Getting Vehicle from Cache");
        return this.cachedVehicle;
    }

    /**
     * The stored row for this VIN under the account, or null.
     */
    @Override
    public final Vehicle findVehicle(String str, Account account) {
        return findPersistedVehicle(str, account);
    }

    /**
     * Static lookup of a vehicle row by VIN and by the account's row id. A null or empty VIN, or a
     * null account, gives null without a query.
     */
    public static PersistedVehicle findPersistedVehicle(String str, Account account) {
        if (StringUtils.isEmpty(str) || account == null) {
            return null;
        }
        // short values are plain VINs and are stored digested
        if (str.length() < 20) {
            // For example a 17-character VIN is digested before the query, while a 25-character
            // value is used unchanged.
            str = DataDigest.digest(str);
        }
        // The account is mapped to its stored row so the query can compare the vehicle's account
        // column with that row's id.
        PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(account);
        return (PersistedVehicle) new Select().from(PersistedVehicle.class).where("vin = ? and account = ?", str, persistedAccount.getId()).executeSingle();
    }

    /**
     * Matches the subscriber_id column. The query is not limited to an account, so the first row
     * with that id from any account is returned, or null.
     */
    @Override
    public final Subscriber findSubscriber(String str) {
        return (Subscriber) new Select().from(PersistedSubscriber.class).where("subscriber_id = ?", str).executeSingle();
    }

    /**
     * Builds a new row for the subscriber under the account and saves it. When a subscriber with
     * the same id is already stored, its created time is carried over; otherwise created and
     * updated get the same current time. updated is the current time in both cases.
     */
    @Override
    public final Subscriber saveSubscriber(Subscriber subscriber, Account account) {
        PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(account);
        PersistedSubscriber persistedSubscriber = new PersistedSubscriber(subscriber, persistedAccount);
        persistedSubscriber.account = persistedAccount;
        // One time value read once, so created and updated match exactly on a first save.
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        Subscriber findSubscriber = findSubscriber(subscriber.getSubscriberId());
        if (findSubscriber == null) {
            persistedSubscriber.created = valueOf;
            persistedSubscriber.updated = valueOf;
        } else {
            persistedSubscriber.created = findSubscriber.getCreated();
            persistedSubscriber.updated = valueOf;
        }
        persistedSubscriber.save();
        return persistedSubscriber;
    }

    /**
     * Returns null without writing when the vehicle, its VIN or the account is missing.
     */
    @Override
    public final Vehicle saveVehicle(Vehicle vehicle, Account account) {
        if (vehicle == null || StringUtils.isEmpty(vehicle.getVin()) || account == null) {
            return null;
        }
        // A vehicle that is already a stored row is saved as it is, keeping its account and vin
        // column unchanged.
        PersistedVehicle persistedVehicle = vehicle instanceof PersistedVehicle ? (PersistedVehicle) vehicle : null;
        if (persistedVehicle == null) {
            persistedVehicle = new PersistedVehicle(vehicle, PersistedModelConverter.toPersistedAccount(account));
            // Any other Vehicle is copied into a new row under the account, and its vin column
            // holds the digest of the protected VIN rather than the plain value.
            persistedVehicle.vin = DataDigest.digest(persistedVehicle.getVinProtected());
        }
        persistedVehicle.save();
        return persistedVehicle;
    }

    /**
     * Merges: copies the first vehicle's fields into the stored row of the second, moves that row
     * to the given account and sets its vin column to the digest of the first vehicle's protected
     * VIN. Returns null and writes nothing when the second vehicle has no stored row or the
     * account is null.
     */
    @Override
    public final Vehicle updateVehicle(Vehicle vehicle, Vehicle vehicle2, Account account) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle2);
        if (persistedVehicle == null || account == null) {
            return null;
        }
        PersistedVehicle.copyFields(vehicle, persistedVehicle);
        persistedVehicle.account = PersistedModelConverter.toPersistedAccount(account);
        persistedVehicle.vin = DataDigest.digest(vehicle.getVinProtected());
        persistedVehicle.save();
        return persistedVehicle;
    }

    /**
     * Deletes every vehicle row whose vin column equals this vehicle's getVin value. The cache is
     * then dropped so getCurrentVehicle does not return a deleted row.
     */
    @Override
    public final void deleteVehicle(Vehicle vehicle) {
        new Delete().from(PersistedVehicle.class).where("vin = ?", vehicle.getVin()).execute();
        clearCachedVehicle();
    }

    /**
     * Keeps one row per vehicle and command name. An existing row takes the new fields and an
     * updated time; otherwise a new row is built. The lookup and the save run in one transaction.
     */
    @Override
    public final Command saveCommand(Command command, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        String name = command.getName();
        PersistedCommand persistedCommand = (PersistedCommand) new Select().from(PersistedCommand.class).where("vehicle = ? and name = ?", persistedVehicle.getId(), name).executeSingle();
        if (persistedCommand == null) {
            persistedCommand = new PersistedCommand(command, persistedVehicle);
        } else {
            // updateFields returns the row to save, and the code keeps using that return value.
            persistedCommand = persistedCommand.updateFields(command);
            persistedCommand.updated = Long.valueOf(System.currentTimeMillis());
        }
        persistedCommand.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedCommand;
    }

    /**
     * Upserts the service keyed by vehicle and service_id. The vehicle row is found by VIN and the
     * vehicle's own account rather than through the converter, so the vehicle must already be
     * stored under that account. Otherwise getId on the null row throws, and the finally still
     * ends the outer transaction.
     */
    @Override
    public final Service saveService(Service service, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        try {
            PersistedVehicle findPersistedVehicle = findPersistedVehicle(vehicle.getVin(), vehicle.getAccount());
            String serviceId = service.getServiceId();
            // The lookup runs in a nested transaction that is marked successful and ended before
            // the write.
            ActiveAndroid.beginTransaction();
            PersistedService persistedService;
            try {
                persistedService = (PersistedService) new Select().from(PersistedService.class).where("vehicle = ? and service_id = ?", findPersistedVehicle.getId(), serviceId).executeSingle();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
            if (persistedService == null) {
                persistedService = new PersistedService(service, findPersistedVehicle);
            } else {
                persistedService.updateFields(service);
                // Only an existing row gets a fresh updated time here; a new row keeps what its
                // constructor sets.
                persistedService.updated = Long.valueOf(System.currentTimeMillis());
            }
            persistedService.save();
            ActiveAndroid.setTransactionSuccessful();
            return persistedService;
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public final List<GmocDealer> saveGmocDealers(Dealer[] dealerArr, Vehicle vehicle) {
        // A null vehicle returns an empty list and touches no table.
        if (vehicle != null) {
            ActiveAndroid.beginTransaction();
            List<GmocDealer> createGmocDealers;
            // Only dealers with a non-empty name and code count as existing here. When some exist,
            // this vehicle's dealer rows are deleted and then the new list is inserted. Without
            // existing dealers the new rows are added with no deletion.
            // An empty array returns an empty list.
            if (queryGmocDealers(vehicle).isEmpty()) {
                createGmocDealers = createGmocDealers(dealerArr, vehicle);
            } else {
                new Delete().from(PersistedGmocDealer.class).where("vehicle = ?", PersistedModelConverter.toPersistedVehicle(vehicle).getId()).execute();
                createGmocDealers = createGmocDealers(dealerArr, vehicle);
            }
            // Marking success before ending commits the delete and the inserts together.
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return createGmocDealers;
        }
        return Collections.emptyList();
    }

    /**
     * Saves one row per dealer, all with the same created and updated time, and returns them in
     * array order. An empty array saves nothing and returns an empty list; a null array throws
     * when the loop starts.
     */
    private List<GmocDealer> createGmocDealers(Dealer[] dealerArr, Vehicle vehicle) {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        List<GmocDealer> arrayList = new ArrayList<>();
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        for (Dealer dealer : dealerArr) {
            PersistedGmocDealer persistedGmocDealer = new PersistedGmocDealer(persistedVehicle, dealer);
            persistedGmocDealer.setCreated(valueOf);
            persistedGmocDealer.setUpdated(valueOf);
            persistedGmocDealer.save();
            arrayList.add(persistedGmocDealer);
        }
        return arrayList;
    }

    /**
     * Builds a dealer row from the vehicle cast to PersistedVehicle, so the caller must pass a
     * stored vehicle row; another Vehicle type throws ClassCastException. A null vehicle gives
     * null.
     */
    @Override
    public final com.gm.gemini.model.Dealer saveDealer(com.gm.gemini.model.Dealer dealer, Vehicle vehicle) {
        if (vehicle != null) {
            ActiveAndroid.beginTransaction();
            PersistedDealer persistedDealer = new PersistedDealer((PersistedVehicle) vehicle, dealer);
            // When the built row already carries a created time only updated is stamped; otherwise
            // both get the same current time.
            if (persistedDealer.getCreated() == null) {
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                persistedDealer.setCreated(valueOf);
                persistedDealer.setUpdated(valueOf);
            } else {
                persistedDealer.setUpdated(Long.valueOf(System.currentTimeMillis()));
            }
            persistedDealer.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedDealer;
        }
        return null;
    }

    /**
     * Builds a carrier row for the vehicle's stored row. created is set only when the built row
     * lacks one, and updated becomes the current time. A null vehicle gives null and writes
     * nothing.
     */
    @Override
    public final WirelessCarrierForVehicle saveWirelessCarrier(WirelessCarrierForVehicle wirelessCarrierForVehicle, Vehicle vehicle) {
        if (vehicle != null) {
            ActiveAndroid.beginTransaction();
            PersistedWirelessCarrierForVehicle persistedWirelessCarrierForVehicle = new PersistedWirelessCarrierForVehicle(PersistedModelConverter.toPersistedVehicle(vehicle), wirelessCarrierForVehicle);
            Long valueOf = Long.valueOf(System.currentTimeMillis());
            if (persistedWirelessCarrierForVehicle.getCreated() == null) {
                persistedWirelessCarrierForVehicle.setCreated(valueOf);
            }
            persistedWirelessCarrierForVehicle.setUpdated(Long.valueOf(System.currentTimeMillis()));
            persistedWirelessCarrierForVehicle.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedWirelessCarrierForVehicle;
        }
        return null;
    }

    /**
     * Clears the cache before writing so the next getCurrentVehicle resolves the new VIN. The VIN
     * is stored on the selected account row; with no selected account only the cache is cleared.
     */
    @Override
    public final void setSelectedVin(String str) {
        this.cachedVehicle = null;
        // The cast holds because getSelectedAccount returns the row found by findPersistedAccount.
        PersistedAccount persistedAccount = (PersistedAccount) getSelectedAccount();
        if (persistedAccount != null) {
            persistedAccount.selectedVin = str;
            persistedAccount.save();
        }
    }

    /**
     * Requests of the current vehicle finished within the last 7 days, newest completion first, in
     * two groups. The first holds commands reported on success or failure that SUCCEEDED, FAILED
     * or failed by TIMEOUT; the second holds commands reported on failure only that FAILED. For
     * example a failure-only command that SUCCEEDED is left out, while one that FAILED two days
     * ago is included.
     */
    @Override
    public final List<? extends VehicleRequest> getVehicleRequestsForReport() {
        // Each literal is wrapped in double quotes so it reads as a string in the SQL text built
        // below.
        String str = "\"" + FailureType.TIMEOUT.name() + "\"";
        String str2 = "\"" + VehicleRequestState.SUCCEEDED.name() + "\",\"" + VehicleRequestState.FAILED.name() + "\"";
        String str3 = "\"" + VehicleRequestState.FAILED.name() + "\"";
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            // quoteAndJoin turns the two command arrays into quoted, comma-separated text for the
            // IN lists.
            StringBuffer quoteAndJoin = quoteAndJoin(VehicleCommandGroups.getCommandsToReportOnSuccessOrFailure());
            StringBuffer quoteAndJoin2 = quoteAndJoin(VehicleCommandGroups.getCommandsToReportOnFailureOnly());
            // The vehicle id is the only bound argument; the command lists and states are inlined
            // text. The outer parentheses make the two groups alternatives, both limited by
            // vehicle and by the 7-day window on completeTime, read as epoch milliseconds divided
            // by 1000.
            From where = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND ((requestType IN (" + quoteAndJoin.toString() + ") AND (requestState IN (" + str2 + ") OR failureType = " + str + ")) OR (requestType IN (" + quoteAndJoin2.toString() + ") AND requestState = " + str3 + ")) AND  datetime(completeTime/1000, 'unixepoch') > datetime('now','-7 day')", persistedVehicle.getId()).orderBy("completeTime desc");
            return where.execute();
        }
        return Collections.emptyList();
    }

    /**
     * Up to the 3 latest finished requests of the current vehicle among the key fob commands,
     * newest completeTime first. A request counts as finished when its state is SUCCEEDED or
     * FAILED or its failureType is TIMEOUT. Unlike the report query there is no age limit; with no
     * vehicle an empty list is returned.
     */
    @Override
    public final List<? extends VehicleRequest> getKeyFobRequests() {
        String str = "\"" + FailureType.TIMEOUT.name() + "\"";
        String str2 = "\"" + VehicleRequestState.SUCCEEDED.name() + "\",\"" + VehicleRequestState.FAILED.name() + "\"";
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From limit = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND ((requestType IN (" + quoteAndJoin(VehicleCommandGroups.getKeyFobVehicleCommands()).toString() + ") AND (requestState IN (" + str2 + ") OR failureType = " + str + ")))", persistedVehicle.getId()).orderBy("completeTime desc").limit(3);
            return limit.execute();
        }
        return Collections.emptyList();
    }

    /**
     * Wraps each string in double quotes and joins them with commas: {"A","B"} gives "A","B" and
     * {"A"} gives "A". The closing quote is added only after the last element, so an empty array
     * yields just the opening quote.
     */
    private static StringBuffer quoteAndJoin(String[] strArr) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\"");
        for (int i = 0; i < strArr.length; i++) {
            stringBuffer.append(strArr[i]);
            if (i == strArr.length - 1) {
                stringBuffer.append("\"");
            } else {
                stringBuffer.append("\",\"");
            }
        }
        return stringBuffer;
    }

    /**
     * All diagnostics rows of the vehicle, in no stated order; a null vehicle gives an empty list.
     */
    @Override
    public final List<? extends PersistedDiagnosticsElement> getDiagnosticsElements(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedDiagnosticsElement.class).where("vehicle = ?", persistedVehicle.getId());
            return where.execute();
        }
        return Collections.emptyList();
    }

    @Override
    public final DiagnosticsElement findLatestDiagnosticsElement(String str, DiagnosticsElementKey diagnosticsElementKey) {
        // Works on the current vehicle rather than a passed one; null when none is selected.
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            PersistedVehicle persistedVehicle2 = PersistedModelConverter.toPersistedVehicle(persistedVehicle);
            // The MAX(completion_time) subquery is limited to this vehicle, channel and name, so
            // the newest matching row is returned.
            From where = new Select().from(PersistedDiagnosticsElement.class).where("vehicle = ? AND completion_time = (select MAX(completion_time) from vehicle_diagnostics where vehicle = ? AND channel = ? AND name = ?) AND channel= ? AND name = ? ", persistedVehicle2.getId(), persistedVehicle2.getId(), str, diagnosticsElementKey.getFinalKey(), str, diagnosticsElementKey.getFinalKey());
            // When several rows share that newest completion_time, executeSingle returns only one
            // of them.
            return (DiagnosticsElement) where.executeSingle();
        }
        return null;
    }

    /**
     * The single newest diagnostics row of the current vehicle across all names, by
     * completion_time; null without a current vehicle.
     */
    @Override
    public final DiagnosticsElement getLatestDiagnosticsElement() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            PersistedVehicle persistedVehicle2 = PersistedModelConverter.toPersistedVehicle(persistedVehicle);
            From orderBy = new Select().from(PersistedDiagnosticsElement.class).where("vehicle = ?", persistedVehicle2.getId()).orderBy("completion_time DESC");
            return (DiagnosticsElement) orderBy.executeSingle();
        }
        return null;
    }

    /**
     * Builds a new row for each call. created is copied from the newest stored row with the same
     * name, so the first recorded time carries across saves, and updated is the current time. With
     * no earlier row both get the same current time; a null vehicle gives null.
     */
    @Override
    public final DiagnosticsElement saveDiagnosticsElement(DiagnosticsElement diagnosticsElement, Vehicle vehicle) {
        if (vehicle != null) {
            ActiveAndroid.beginTransaction();
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            PersistedDiagnosticsElement persistedDiagnosticsElement = new PersistedDiagnosticsElement(diagnosticsElement, persistedVehicle);
            // This lookup opens its own transaction, nested inside the one begun above.
            DiagnosticsElement findLatestDiagnosticsElementByName = findLatestDiagnosticsElementByName(vehicle, diagnosticsElement.getName());
            if (findLatestDiagnosticsElementByName == null) {
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                persistedDiagnosticsElement.setCreated(valueOf);
                persistedDiagnosticsElement.setUpdated(valueOf);
            } else {
                persistedDiagnosticsElement.setCreated(findLatestDiagnosticsElementByName.getCreated());
                persistedDiagnosticsElement.setUpdated(Long.valueOf(System.currentTimeMillis()));
            }
            persistedDiagnosticsElement.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedDiagnosticsElement;
        }
        return null;
    }

    /**
     * The request of the given type with the highest id for the vehicle, found by the MAX(id)
     * subquery on remotecommand. Null when none exists or the vehicle is null.
     */
    @Override
    public final VehicleRequest findLatestVehicleRequest(Vehicle vehicle, String str) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND  requestType = ? and id = (select MAX(id) from remotecommand where vehicle = ? and requestType = ?)", persistedVehicle.getId(), str, persistedVehicle.getId(), str);
            return (VehicleRequest) where.executeSingle();
        }
        return null;
    }

    /**
     * Only dealers with a non-empty name and business_associate_code are returned; a null vehicle
     * gives an empty list.
     */
    @Override
    public final List<PersistedDealer> getDealers(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedDealer.class).where("vehicle = ? AND name IS NOT NULL AND name != \"\" AND business_associate_code IS NOT NULL AND business_associate_code != \"\"", persistedVehicle.getId());
            return where.execute();
        }
        return Collections.emptyList();
    }

    @Override
    public final List<? extends GmocDealer> getGmocDealers(Vehicle vehicle) {
        return queryGmocDealers(vehicle);
    }

    /**
     * The same non-empty dealer_name and bac filter is what saveGmocDealers uses to decide whether
     * the vehicle has dealer rows to replace.
     */
    private List<PersistedGmocDealer> queryGmocDealers(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedGmocDealer.class).where("vehicle = ? AND dealer_name IS NOT NULL AND dealer_name != \"\" AND bac IS NOT NULL AND bac != \"\"", persistedVehicle.getId());
            return where.execute();
        }
        return Collections.emptyList();
    }

    /**
     * Updates the latest stored request of the same vehicle and type, or inserts a new row; the
     * lookup and the save run in one transaction.
     */
    @Override
    public final VehicleRequest saveVehicleRequest(VehicleRequest vehicleRequest) {
        PersistedVehicleRequest persistedVehicleRequest;
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicleRequest.getVehicle());
        ActiveAndroid.beginTransaction();
        VehicleRequest findLatestVehicleRequest = findLatestVehicleRequest(persistedVehicle, vehicleRequest.getRequestType());
        // A new row is inserted when no request of that type exists, when the incoming state is
        // REQUESTING with an empty request id, or when it is IN_PROGRESS from the KEYPASS channel.
        // For example a REQUESTING save with no id inserts a row, and a later SUCCEEDED save of
        // the same type then rewrites that row.
        if (findLatestVehicleRequest != null
                && !(vehicleRequest.getRequestState().name().equals(VehicleRequestState.REQUESTING.name())
                        && TextUtils.isEmpty(vehicleRequest.getRequestId()))
                && !(vehicleRequest.getRequestState().name().equals(VehicleRequestState.IN_PROGRESS.name())
                        && vehicleRequest.getChannelType().equals(RequestSource.KEYPASS))) {
            persistedVehicleRequest = (PersistedVehicleRequest) findLatestVehicleRequest;
            // The fields copied onto the latest row; other stored fields, such as submitTime and
            // channelType, keep their earlier values.
            persistedVehicleRequest.requestStatus = vehicleRequest.getRequestState();
            persistedVehicleRequest.completeTime = vehicleRequest.getRequestCompleteTime();
            // A non-empty incoming id replaces the stored one. An empty one leaves the stored id
            // in place, so a known id is not blanked.
            if (!TextUtils.isEmpty(vehicleRequest.getRequestId())) {
                persistedVehicleRequest.requestId = vehicleRequest.getRequestId();
            }
            persistedVehicleRequest.onsCode = vehicleRequest.getOnsCode();
            persistedVehicleRequest.onsSubCode = vehicleRequest.getOnsSubCode();
            persistedVehicleRequest.failureType = vehicleRequest.getFailureType();
        } else {
            // Built from the incoming request and the vehicle's stored row.
            persistedVehicleRequest = new PersistedVehicleRequest(vehicleRequest, persistedVehicle);
        }
        persistedVehicleRequest.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedVehicleRequest;
    }

    /**
     * Like findLatestVehicleRequest, but the MAX(id) subquery also requires the channel, so the
     * newest request of that type from this source is returned. The outer filter need not repeat
     * the channel, since the id fixes the row.
     */
    @Override
    public final VehicleRequest findLatestVehicleRequestByChannel(Vehicle vehicle, String str, RequestSource requestSource) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND  requestType = ? and id = (select MAX(id) from remotecommand where vehicle = ? and requestType = ? and channelType = ?)", persistedVehicle.getId(), str, persistedVehicle.getId(), str, requestSource);
            return (VehicleRequest) where.executeSingle();
        }
        return null;
    }

    /**
     * A null vehicle gives null. Otherwise the row with the newest completeTime of the vehicle
     * among the listed request types.
     */
    @Override
    public final CommandCompletionTime getCommandCompletionTime(Vehicle vehicle, List<String> list) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            // Holds the bound arguments in placeholder order: the vehicle id first, then each
            // type.
            ArrayList arrayList = new ArrayList(list.size());
            arrayList.add(persistedVehicle.getId().toString());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // The first type opens the group with " AND (" and later ones add " OR ". Without
                // the parentheses the OR would bind looser than AND and match rows of other
                // vehicles.
                sb.append(i > 0 ? " OR  requestType = ?" : " AND (requestType = ?");
                arrayList.add(list.get(i));
            }
            if (!list.isEmpty()) {
                sb.append(")");
            }
            // For a list ["A", "B"] the filter becomes "vehicle = ? AND (requestType = ? OR
            // requestType = ?)" with arguments [vehicleId, "A", "B"]. The types are grouped. An
            // empty list leaves only "vehicle = ?". The newest completeTime among the matches is
            // returned.
            From orderBy = new Select().from(PersistedCommandCompletionTime.class).where("vehicle = ?" + sb.toString(), arrayList.toArray()).orderBy("completeTime DESC");
            return (CommandCompletionTime) orderBy.executeSingle();
        }
        return null;
    }

    /**
     * Builds a new row each call. created comes from the first stored row of the same vehicle and
     * request type when there is one, and updated is the current time. A null vehicle gives null.
     */
    @Override
    public final CommandCompletionTime saveCommandCompletionTime(CommandCompletionTime commandCompletionTime, Vehicle vehicle) {
        CommandCompletionTime commandCompletionTime2;
        CommandCompletionTime commandCompletionTime3 = null;
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            PersistedCommandCompletionTime persistedCommandCompletionTime = new PersistedCommandCompletionTime(commandCompletionTime, persistedVehicle);
            String requestType = commandCompletionTime.getRequestType();
            if (persistedVehicle != null) {
                PersistedVehicle persistedVehicle2 = PersistedModelConverter.toPersistedVehicle(persistedVehicle);
                From where = new Select().from(PersistedCommandCompletionTime.class).where("vehicle = ? AND  requestType = ?", persistedVehicle2.getId(), requestType);
                commandCompletionTime2 = (CommandCompletionTime) where.executeSingle();
            } else {
                commandCompletionTime2 = null;
            }
            if (commandCompletionTime2 == null) {
                // The chained assignment gives created and updated the same instant.
                persistedCommandCompletionTime.updated = persistedCommandCompletionTime.created = Long.valueOf(System.currentTimeMillis());
            } else {
                persistedCommandCompletionTime.created = commandCompletionTime2.getCreated();
                persistedCommandCompletionTime.updated = Long.valueOf(System.currentTimeMillis());
            }
            persistedCommandCompletionTime.save();
            commandCompletionTime3 = persistedCommandCompletionTime;
        }
        return commandCompletionTime3;
    }

    /**
     * The newest row of this name for the vehicle by completion_time, read inside its own
     * transaction. A null vehicle gives null without opening one.
     */
    @Override
    public final DiagnosticsElement findLatestDiagnosticsElementByName(Vehicle vehicle, String str) {
        if (vehicle == null) {
            return null;
        }
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        ActiveAndroid.beginTransaction();
        From orderBy = new Select().from(PersistedDiagnosticsElement.class).where("vehicle = ? AND name= ?", persistedVehicle.getId(), str).orderBy("completion_time DESC");
        PersistedDiagnosticsElement diagnosticsElement = (PersistedDiagnosticsElement) orderBy.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return diagnosticsElement;
    }

    /**
     * Uses the current vehicle; with none selected the null vehicle makes the lookup return null.
     */
    @Override
    public final DiagnosticsElement getDiagnosticsElement(DiagnosticsElementKey diagnosticsElementKey) {
        return findLatestDiagnosticsElementByName(getPersistedVehicle(), diagnosticsElementKey.getFinalKey());
    }

    /**
     * False with no current vehicle; otherwise whether its supported diagnostics list contains the
     * name.
     */
    @Override
    public final boolean isDiagnosticSupported(String str) {
        Vehicle persistedVehicle = getPersistedVehicle();
        return persistedVehicle != null && persistedVehicle.getSupportedDiagnostics().contains(str);
    }

    /**
     * Builds a new contact row for the vehicle. When a contact with the same name is stored, its
     * created time is carried over; otherwise both times are the current time. A null name skips
     * the lookup, so both stamps are new; a null vehicle writes nothing.
     */
    @Override
    public final void saveSupportContact(SupportContact supportContact, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            PersistedSupportContact persistedSupportContact = new PersistedSupportContact(supportContact, persistedVehicle);
            SupportContactType name = supportContact.getName();
            SupportContact findSupportContact = null;
            if (vehicle != null && name != null) {
                PersistedVehicle persistedVehicle2 = PersistedModelConverter.toPersistedVehicle(vehicle);
                ActiveAndroid.beginTransaction();
                // The name is bound as an argument and compared with the stored name column.
                From where = new Select().from(PersistedSupportContact.class).where("vehicle = ? and name = ?", persistedVehicle2.getId(), name);
                findSupportContact = (PersistedSupportContact) where.executeSingle();
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
            Long valueOf = Long.valueOf(System.currentTimeMillis());
            if (findSupportContact == null) {
                persistedSupportContact.created = valueOf;
                persistedSupportContact.updated = valueOf;
            } else {
                persistedSupportContact.created = findSupportContact.getCreated();
                persistedSupportContact.updated = valueOf;
            }
            persistedSupportContact.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Not a read: wraps the login string and tokens in a TokenAccount, stores it through
     * saveAccount and returns the stored row.
     */
    @Override
    public final Account findAccountByLogin(String str, AuthTokens authTokens) {
        return saveAccount(new TokenAccount(str, authTokens));
    }

    /**
     * Sets the remote user id on the selected account row; nothing happens without a selected
     * account.
     */
    @Override
    public final void setRemoteUserId(String str) {
        PersistedAccount persistedAccount = (PersistedAccount) getSelectedAccount();
        if (persistedAccount != null) {
            PersistedAccount persistedAccount2 = PersistedModelConverter.toPersistedAccount(persistedAccount);
            persistedAccount2.setRemoteUserId(str);
            persistedAccount2.save();
        }
    }

    /**
     * First, when the account has a number and a row keyed by accountKeyFromId of that number
     * exists, that row takes the account's user name and key and is saved in its own transaction.
     * Then the passed account's row is saved. With no created time both stamps are set to the same
     * current time; otherwise its details are copied from the account and updated is stamped.
     */
    @Override
    public final Account saveAccount(Account account) {
        if (account.getAccountNumber() != null) {
            Account findPersistedAccount = findPersistedAccount(AccountKey.accountKeyFromId(account.getAccountNumber()));
            if (findPersistedAccount != null) {
                findPersistedAccount.setUserName(account.getUsername());
                findPersistedAccount.setAccountKey(account.getAccountKey());
                // The converter returns the stored row of the found account, which is saved with
                // the new name and key.
                ModelBase persistedAccount = PersistedModelConverter.toPersistedAccount(findPersistedAccount);
                ActiveAndroid.beginTransaction();
                persistedAccount.save();
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
        ActiveAndroid.beginTransaction();
        PersistedAccount persistedAccount2 = PersistedModelConverter.toPersistedAccount(account);
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        if (persistedAccount2.created == null) {
            persistedAccount2.created = valueOf;
            persistedAccount2.updated = valueOf;
        } else {
            persistedAccount2.setAccountDetails(account);
            persistedAccount2.updated = Long.valueOf(System.currentTimeMillis());
        }
        persistedAccount2.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedAccount2;
    }

    /**
     * Saves the vehicle's hotspot status. A PersistedHotspotStatus is saved as it is; another
     * status is built for the vehicle's stored row. created comes from the stored status when
     * there is one and updated is the current time. When no row can be built a warning is logged
     * and the transaction still commits; a null vehicle writes nothing.
     */
    @Override
    public final void saveHotspotStatus(IHotspotStatus iHotspotStatus, Vehicle vehicle) {
        PersistedHotspotStatus persistedHotspotStatus = null;
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            if (iHotspotStatus instanceof PersistedHotspotStatus) {
                persistedHotspotStatus = (PersistedHotspotStatus) iHotspotStatus;
            } else if (persistedVehicle != null) {
                persistedHotspotStatus = new PersistedHotspotStatus(iHotspotStatus, persistedVehicle);
            }
            if (persistedHotspotStatus != null) {
                // Read through getHotspotStatus, which opens a transaction nested in this one.
                PersistedHotspotStatus persistedHotspotStatus2 = (PersistedHotspotStatus) getHotspotStatus(vehicle);
                if (persistedHotspotStatus2 == null) {
                    Long valueOf = Long.valueOf(System.currentTimeMillis());
                    persistedHotspotStatus.setCreated(valueOf);
                    persistedHotspotStatus.setUpdated(valueOf);
                } else {
                    persistedHotspotStatus.setCreated(persistedHotspotStatus2.getCreated());
                    persistedHotspotStatus.setUpdated(Long.valueOf(System.currentTimeMillis()));
                }
                persistedHotspotStatus.save();
            } else {
                logConversionFailure("setHotspotStatus");
            }
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Same pattern as saveHotspotStatus, but the stored info is read before the new row is built,
     * and the saved row is returned. A null vehicle, or one with no stored row, gives null with
     * nothing written. A null info only logs a warning and returns null.
     */
    @Override
    public final IHotspotInfo saveHotspotInfo(IHotspotInfo iHotspotInfo, Vehicle vehicle) {
        PersistedHotspotInfo persistedHotspotInfo = null;
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            if (persistedVehicle == null) {
                return null;
            }
            ActiveAndroid.beginTransaction();
            PersistedHotspotInfo persistedHotspotInfo2 = (PersistedHotspotInfo) getHotspotInfo(persistedVehicle);
            if (iHotspotInfo != null && (iHotspotInfo instanceof PersistedHotspotInfo)) {
                persistedHotspotInfo = (PersistedHotspotInfo) iHotspotInfo;
            } else if (iHotspotInfo != null && persistedVehicle != null) {
                persistedHotspotInfo = new PersistedHotspotInfo(iHotspotInfo, persistedVehicle);
            }
            if (persistedHotspotInfo != null) {
                if (persistedHotspotInfo2 == null) {
                    Long valueOf = Long.valueOf(System.currentTimeMillis());
                    persistedHotspotInfo.setCreated(valueOf);
                    persistedHotspotInfo.setUpdated(valueOf);
                } else {
                    persistedHotspotInfo.setCreated(persistedHotspotInfo2.getCreated());
                    persistedHotspotInfo.setUpdated(Long.valueOf(System.currentTimeMillis()));
                }
                persistedHotspotInfo.save();
            } else {
                logConversionFailure("setHotspotInfo");
            }
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedHotspotInfo;
        }
        return null;
    }

    /**
     * The first status row of the vehicle, read in its own transaction; a null vehicle gives null.
     */
    @Override
    public final IHotspotStatus getHotspotStatus(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            From where = new Select().from(PersistedHotspotStatus.class).where("vehicle = ?", persistedVehicle.getId());
            PersistedHotspotStatus persistedHotspotStatus = (PersistedHotspotStatus) where.executeSingle();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedHotspotStatus;
        }
        return null;
    }

    /**
     * The first info row of the vehicle, read in its own transaction; a null vehicle gives null.
     */
    @Override
    public final IHotspotInfo getHotspotInfo(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            From where = new Select().from(PersistedHotspotInfo.class).where("vehicle = ?", persistedVehicle.getId());
            PersistedHotspotInfo persistedHotspotInfo = (PersistedHotspotInfo) where.executeSingle();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedHotspotInfo;
        }
        return null;
    }

    /**
     * Updates the vehicle's details row with the location, creating it when none exists. Returns
     * the saved row, or null for a null vehicle.
     */
    @Override
    public final VehicleDetails saveVehicleDetails(Location location, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            From where = new Select().from(PersistedVehicleDetails.class).where("vehicle = ?", persistedVehicle.getId());
            PersistedVehicleDetails persistedVehicleDetails = (PersistedVehicleDetails) where.executeSingle();
            if (persistedVehicleDetails != null) {
                persistedVehicleDetails.setVehicleLocation(location);
            } else {
                persistedVehicleDetails = new PersistedVehicleDetails(persistedVehicle, location);
            }
            persistedVehicleDetails.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedVehicleDetails;
        }
        return null;
    }

    /**
     * A PersistedParkingLocation is saved as it is, even when the vehicle is null. Any other
     * location is copied into the vehicle's stored row, created when missing. With a null vehicle
     * and a non-persisted location nothing is written, but the empty transaction still commits.
     */
    @Override
    public final void saveParkingLocation(ParkingLocation parkingLocation, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        if (parkingLocation instanceof PersistedParkingLocation) {
            ((PersistedParkingLocation) parkingLocation).save();
        } else if (vehicle != null) {
            PersistedParkingLocation findOrCreateParkingLocation = findOrCreateParkingLocation(vehicle);
            findOrCreateParkingLocation.update(parkingLocation);
            findOrCreateParkingLocation.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * When nothing is stored it returns a new, unsaved row bound to the vehicle rather than null;
     * that row is written only if it is later passed to a save.
     */
    @Override
    public final ParkingLocation getParkingLocation(Vehicle vehicle) {
        return findOrCreateParkingLocation(vehicle);
    }

    /**
     * The select runs in its own transaction, committed before the result is examined.
     */
    private PersistedParkingLocation findOrCreateParkingLocation(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        ActiveAndroid.beginTransaction();
        From where = new Select().from(PersistedParkingLocation.class).where("vehicle = ?", persistedVehicle.getId());
        PersistedParkingLocation persistedParkingLocation = (PersistedParkingLocation) where.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedParkingLocation == null ? new PersistedParkingLocation(persistedVehicle) : persistedParkingLocation;
    }

    /**
     * The vehicle's details row, or null, read in its own transaction.
     */
    @Override
    public final VehicleDetails getVehicleDetails(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        ActiveAndroid.beginTransaction();
        From where = new Select().from(PersistedVehicleDetails.class).where("vehicle = ?", persistedVehicle.getId());
        PersistedVehicleDetails persistedVehicleDetails = (PersistedVehicleDetails) where.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedVehicleDetails;
    }

    /**
     * Looks up by the row id column, not by requestId.
     */
    @Override
    public final VehicleRequest getVehicleRequestById(Long l) {
        ActiveAndroid.beginTransaction();
        From where = new Select().from(PersistedVehicleRequest.class).where("Id = ?", l);
        PersistedVehicleRequest persistedVehicleRequest = (PersistedVehicleRequest) where.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedVehicleRequest;
    }

    /**
     * Looks up by the requestId column across all vehicles; the first match or null.
     */
    @Override
    public final VehicleRequest getVehicleRequestByRequestId(String str) {
        ActiveAndroid.beginTransaction();
        From where = new Select().from(PersistedVehicleRequest.class).where("requestId = ?", str);
        PersistedVehicleRequest persistedVehicleRequest = (PersistedVehicleRequest) where.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return persistedVehicleRequest;
    }

    /**
     * Saves a new row on every call; getDepartureTimes reduces them to the newest per position. A
     * null vehicle gives null.
     */
    @Override
    public final DepartureTimeElement saveDepartureTime(DepartureTimeElement departureTimeElement, Vehicle vehicle) {
        if (vehicle != null) {
            ActiveAndroid.beginTransaction();
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            PersistedDepartureTime persistedDepartureTime = new PersistedDepartureTime(departureTimeElement, persistedVehicle);
            persistedDepartureTime.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return persistedDepartureTime;
        }
        return null;
    }

    @Override
    public final List<? extends DepartureTimeElement> getDepartureTimes(Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            // latest entry per position
            From orderBy = new Select("id, created, max(updated) as updated, day, position, time, vehicle, channel")
                    .from(PersistedDepartureTime.class).where("vehicle = ? ", persistedVehicle.getId()).groupBy("position")
                    .orderBy("position");
            // With a single max() aggregate, SQLite takes the other bare columns from the row
            // holding that maximum. Each position therefore yields the fields of its most recently
            // updated row, sorted by position. For example rows for position 1 updated at 5 and at
            // 9 give the row updated at 9.
            return orderBy.execute();
        }
        return Collections.emptyList();
    }

    /**
     * Read from preferences under the prefix plus the current vehicle's protected VIN; 0 when
     * nothing was stored or no vehicle is selected.
     */
    @Override
    public final long getLatestVehicleConnectTime() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            return this.preferences.getLong("timeStampLatestVehicleConnect" + persistedVehicle.getVinProtected(), 0L);
        }
        return 0L;
    }

    /**
     * Stored under the same per-VIN key getLatestVehicleConnectTime reads; does nothing without a
     * current vehicle.
     */
    @Override
    public final void setLatestVehicleConnectTime(long j) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putLong("timeStampLatestVehicleConnect" + persistedVehicle.getVinProtected(), j);
            edit.apply();
        }
    }

    /**
     * Stored on the selected account row; null clears it, as clearSelection does. Nothing happens
     * without a selected account.
     */
    @Override
    public final void setCountryCode(String str) {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            persistedAccount.setCountryCode(str);
            persistedAccount.save();
        }
    }

    /**
     * The selected account's country code, or null without one.
     */
    @Override
    public final String getCountryCode() {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            return selectedAccount.getCountryCode();
        }
        return null;
    }

    /**
     * The selected account's acceptances for a country; an empty list without a selected account.
     */
    @Override
    public final List<? extends LegalAcceptance> getLegalAcceptances(String str) {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            From where = new Select().from(PersistedLegalAcceptance.class).where("account = ? and country = ?", persistedAccount.getId(), str);
            return where.execute();
        }
        return Collections.emptyList();
    }

    /**
     * As getLegalAcceptances, also filtered by language.
     */
    @Override
    public final List<? extends LegalAcceptance> getLegalAcceptancesByLanguage(String str, String str2) {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            From where = new Select().from(PersistedLegalAcceptance.class).where("account = ? and country = ? and language = ?", persistedAccount.getId(), str, str2);
            return where.execute();
        }
        return Collections.emptyList();
    }

    /**
     * Matches all five fields of the document, including version and type, for the selected
     * account. Null when none matches or no account is selected.
     */
    @Override
    public final LegalAcceptance findLegalAcceptance(LegalDocument legalDocument) {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            From where = new Select().from(PersistedLegalAcceptance.class).where("account = ? and country = ? and language = ? and version = ? and doc_type = ?", persistedAccount.getId(), legalDocument.countryCode, legalDocument.language, legalDocument.version, legalDocument.type);
            return (LegalAcceptance) where.executeSingle();
        }
        return null;
    }

    /**
     * Keeps one row per account, doc type, country and language: an existing row is updated in
     * place and stamped, otherwise a new row is made. Version is not part of the match, so
     * accepting a newer version rewrites the same row. Null when no account is selected.
     */
    @Override
    public final LegalAcceptance saveLegalAcceptance(LegalAcceptance legalAcceptance) {
        PersistedLegalAcceptance persistedLegalAcceptance;
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            ActiveAndroid.beginTransaction();
            // Read before updateFields and applied after it, so the stored flag ends up as the
            // incoming value whatever updateFields sets.
            boolean isSentToBackOffice = legalAcceptance.isSentToBackOffice();
            String docType = legalAcceptance.getDocType();
            String country = legalAcceptance.getCountry();
            String language = legalAcceptance.getLanguage();
            From where = new Select().from(PersistedLegalAcceptance.class).where("account = ? and doc_type = ? and country = ? and language = ?", persistedAccount.getId(), docType, country, language);
            persistedLegalAcceptance = (PersistedLegalAcceptance) where.executeSingle();
            if (persistedLegalAcceptance == null) {
                persistedLegalAcceptance = new PersistedLegalAcceptance(persistedAccount, legalAcceptance);
            } else {
                persistedLegalAcceptance.updateFields(legalAcceptance);
                persistedLegalAcceptance.updated = Long.valueOf(System.currentTimeMillis());
            }
            persistedLegalAcceptance.setIsSentToBackOffice(isSentToBackOffice);
            persistedLegalAcceptance.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        } else {
            persistedLegalAcceptance = null;
        }
        return persistedLegalAcceptance;
    }

    /**
     * The first accepted flow of the selected account for this country; null when none exists or
     * no account is selected.
     */
    @Override
    public final CompletedLegalAcceptanceFlow getCompletedLegalAcceptanceFlow(String str) {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            From where = new Select().from(PersistedCompletedLegalAcceptanceFlow.class).where("account = ? and country = ? and accepted = ?", persistedAccount.getId(), str, true);
            return (CompletedLegalAcceptanceFlow) where.executeSingle();
        }
        return null;
    }

    /**
     * Saves a new row for the selected account on each call; returns null and writes nothing
     * without one.
     */
    @Override
    public final CompletedLegalAcceptanceFlow saveCompletedLegalAcceptanceFlow(CompletedLegalAcceptanceFlow completedLegalAcceptanceFlow) {
        PersistedCompletedLegalAcceptanceFlow persistedCompletedLegalAcceptanceFlow;
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
            ActiveAndroid.beginTransaction();
            persistedCompletedLegalAcceptanceFlow = new PersistedCompletedLegalAcceptanceFlow(persistedAccount, completedLegalAcceptanceFlow);
            persistedCompletedLegalAcceptanceFlow.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        } else {
            persistedCompletedLegalAcceptanceFlow = null;
        }
        return persistedCompletedLegalAcceptanceFlow;
    }

    /**
     * Upserts the current vehicle's ownership response. The sent flag is read first and set after
     * the update, so it ends up as the incoming value. Nothing happens without a current vehicle.
     */
    @Override
    public final void saveVehicleOwnershipResponse(VehicleOwnershipResponse vehicleOwnershipResponse) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            ActiveAndroid.beginTransaction();
            boolean isSentToBackOffice = vehicleOwnershipResponse.isSentToBackOffice();
            PersistedVehicleOwnershipResponse persistedVehicleOwnershipResponse = findVehicleOwnershipResponse(persistedVehicle);
            if (persistedVehicleOwnershipResponse == null) {
                persistedVehicleOwnershipResponse = new PersistedVehicleOwnershipResponse(persistedVehicle, vehicleOwnershipResponse);
            } else {
                persistedVehicleOwnershipResponse.updateVehicleOwnershipResponse(vehicleOwnershipResponse);
                persistedVehicleOwnershipResponse.updated = Long.valueOf(System.currentTimeMillis());
            }
            persistedVehicleOwnershipResponse.setIsSentToBackOffice(isSentToBackOffice);
            persistedVehicleOwnershipResponse.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Null without a current vehicle; otherwise the stored response with its timestamp shifted by
     * the time offset.
     */
    @Override
    public final VehicleOwnershipResponse getVehicleOwnershipResponse() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            return findVehicleOwnershipResponse(persistedVehicle);
        }
        return null;
    }

    /**
     * The returned timestamp has the time offset from AppSettings subtracted, e.g. a stored
     * 1,000,000 with an offset of 5,000 gives 995,000. Null when the vehicle has no stored
     * response.
     */
    private PersistedVehicleOwnershipResponse findVehicleOwnershipResponse(PersistedVehicle persistedVehicle) {
        From where = new Select().from(PersistedVehicleOwnershipResponse.class).where("vehicle = ?", persistedVehicle.getId());
        PersistedVehicleOwnershipResponse persistedVehicleOwnershipResponse = (PersistedVehicleOwnershipResponse) where.executeSingle();
        if (persistedVehicleOwnershipResponse != null) {
            long timeOffset = new AppSettings(this.context, ServiceIdentifier.IDTService3).getTimeOffset();
            persistedVehicleOwnershipResponse.setTimestamp(persistedVehicleOwnershipResponse.getTimestamp() - timeOffset);
        }
        return persistedVehicleOwnershipResponse;
    }

    /**
     * Saves a new contact row for the account on each call; a null account writes nothing.
     */
    @Override
    public final void saveEmergencyContact(EmergencyContact emergencyContact, Account account) {
        if (account != null) {
            ActiveAndroid.beginTransaction();
            PersistedEmergencyContact persistedEmergencyContact = new PersistedEmergencyContact(emergencyContact, PersistedModelConverter.toPersistedAccount(account));
            persistedEmergencyContact.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * The first emergency contact row of the account, or null.
     */
    @Override
    public final EmergencyContact getEmergencyContact(Account account) {
        PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(account);
        From where = new Select().from(PersistedEmergencyContact.class).where("account = ?", persistedAccount.getId());
        return (EmergencyContact) where.executeSingle();
    }

    /**
     * A PersistedUnitSet is saved as it is. Any other unit set is matched to a stored row by code
     * and country code, created when missing and refreshed from the argument. The saved row then
     * becomes the selected account's preferred set when an account is selected. The unit set must
     * not be null, since the lookup reads its code.
     */
    @Override
    public final void setPreferredUnitSet(UnitSet unitSet) {
        PersistedUnitSet persistedUnitSet;
        PersistedAccount findPersistedAccount = findPersistedAccount(getSelectedAccountKey());
        if (unitSet != null && (unitSet instanceof PersistedUnitSet)) {
            persistedUnitSet = (PersistedUnitSet) unitSet;
        } else {
            persistedUnitSet = (PersistedUnitSet) new Select().from(PersistedUnitSet.class).where("code = ? and country_code = ?", unitSet.getCode(), unitSet.getCountryCode()).executeSingle();
            if (persistedUnitSet == null) {
                persistedUnitSet = new PersistedUnitSet(unitSet);
            }
            persistedUnitSet.update(unitSet);
        }
        persistedUnitSet.save();
        if (findPersistedAccount != null) {
            findPersistedAccount.preferredUnitSet = persistedUnitSet;
            findPersistedAccount.save();
        }
    }

    /**
     * Null without a selected account; otherwise the unit set linked to the account row, which may
     * itself be null.
     */
    @Override
    public final UnitSet getPreferredUnitSet() {
        PersistedAccount findPersistedAccount = findPersistedAccount(getSelectedAccountKey());
        if (findPersistedAccount == null) {
            return null;
        }
        return findPersistedAccount.preferredUnitSet;
    }

    /**
     * Wraps the label and query in a suggestion result and stores it as a QUERY item for the
     * current vehicle.
     */
    @Override
    public final void addRecentSearch(String str, String str2) {
        SuggestionResponse suggestionResponse = new SuggestionResponse();
        // Results is an inner class, so it is created through an instance of SuggestionResponse.
        SuggestionResponse.Results results = suggestionResponse.new Results();
        results.label = str;
        results.query = str2;
        saveRecentNavItem(new RecentNavItem(RecentNavItem.ItemType.QUERY, results));
    }

    /**
     * Stores the point as a POI item for the current vehicle.
     */
    @Override
    public final void addRecentPoi(POI poi) {
        saveRecentNavItem(new RecentNavItem(RecentNavItem.ItemType.POI, poi));
    }

    /**
     * Inserts a row on every call, tied to the current vehicle; duplicates are filtered when
     * reading. Without a current vehicle nothing is saved.
     */
    private void saveRecentNavItem(RecentNavItem recentNavItem) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            PersistedRecentNavItem persistedRecentNavItem = new PersistedRecentNavItem();
            persistedRecentNavItem.recentNavItem = recentNavItem;
            persistedRecentNavItem.vehicle = persistedVehicle;
            persistedRecentNavItem.save();
        }
    }

    /**
     * An empty item never matches; otherwise true when its type is one of the given types. An
     * empty type array matches nothing.
     */
    private static boolean matchesItemTypes(RecentNavItem recentNavItem, RecentNavItem.ItemType[] itemTypeArr) {
        if (recentNavItem.isEmpty()) {
            return false;
        }
        for (RecentNavItem.ItemType itemType : itemTypeArr) {
            if (itemType == recentNavItem.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Up to 9 items of any type.
     */
    @Override
    public final List<RecentNavItem> getRecentNavItems() {
        return getRecentNavItemsOfTypes(9, RecentNavItem.ItemType.values());
    }

    /**
     * Walks the vehicle's items newest first, keeping those of the wanted types and skipping ones
     * equal to an item already kept, until i are collected. For example with i = 3 and stored
     * items B, A, B, C from newest to oldest, the result is [B, A, C]. Empty without a current
     * vehicle, and an i of 0 or less gives an empty list.
     */
    @Override
    public final List<RecentNavItem> getRecentNavItemsOfTypes(int i, RecentNavItem.ItemType... itemTypeArr) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedRecentNavItem.class).where("vehicle = ?", persistedVehicle.getId());
            List execute = where.orderBy("created DESC").execute();
            ArrayList arrayList = new ArrayList();
            if (!execute.isEmpty()) {
                for (int i2 = 0; i2 < execute.size() && arrayList.size() < i; i2++) {
                    RecentNavItem recentNavItem = ((PersistedRecentNavItem) execute.get(i2)).recentNavItem;
                    if (matchesItemTypes(recentNavItem, itemTypeArr) && !arrayList.contains(recentNavItem)) {
                        arrayList.add(recentNavItem);
                    }
                }
            }
            return arrayList;
        }
        return Collections.emptyList();
    }

    @Override
    public final void setDriverDistractionPromptAccepted() {
        setDriverDistractionPrompt(true);
    }

    @Override
    public final void clearDriverDistractionPrompt() {
        setDriverDistractionPrompt(false);
    }

    /**
     * Sets the flag on the selected account's acceptance row, creating one when missing, and saves
     * it; does nothing without a selected account.
     */
    private void setDriverDistractionPrompt(boolean z) {
        PersistedAysLegalAcceptance orCreateAysLegalAcceptance = getOrCreateAysLegalAcceptance();
        if (orCreateAysLegalAcceptance != null) {
            orCreateAysLegalAcceptance.setDriverDistractionPromptAcceptance(z);
            saveAysLegalAcceptance(orCreateAysLegalAcceptance);
        }
    }

    /**
     * Saves inside a transaction of its own.
     */
    private static void saveAysLegalAcceptance(PersistedAysLegalAcceptance persistedAysLegalAcceptance) {
        ActiveAndroid.beginTransaction();
        persistedAysLegalAcceptance.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The selected account's acceptance row, or null.
     */
    @Override
    public final AysLegalAcceptance getAysLegalAcceptance() {
        return findAysLegalAcceptance();
    }

    /**
     * Deletes the row by its id; nothing happens when none is stored.
     */
    @Override
    public final void clearAysLegalAcceptance() {
        PersistedAysLegalAcceptance aysLegalAcceptance = findAysLegalAcceptance();
        if (aysLegalAcceptance != null) {
            new Delete().from(PersistedAysLegalAcceptance.class).where("id = ?", aysLegalAcceptance.getId()).execute();
        }
    }

    /**
     * The stored row of the selected account, or a new unsaved row bound to it when none exists;
     * null without a selected account.
     */
    private PersistedAysLegalAcceptance getOrCreateAysLegalAcceptance() {
        PersistedAysLegalAcceptance findAysLegalAcceptance = findAysLegalAcceptance();
        Account selectedAccount = getSelectedAccount();
        if (findAysLegalAcceptance == null) {
            if (selectedAccount == null) {
                return null;
            }
            return new PersistedAysLegalAcceptance(PersistedModelConverter.toPersistedAccount(selectedAccount));
        }
        return findAysLegalAcceptance;
    }

    /**
     * The first acceptance row whose account column is the selected account's row id; null without
     * a selected account.
     */
    private PersistedAysLegalAcceptance findAysLegalAcceptance() {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount == null) {
            return null;
        }
        PersistedAccount persistedAccount = PersistedModelConverter.toPersistedAccount(selectedAccount);
        From where = new Select().from(PersistedAysLegalAcceptance.class).where("account = ?", persistedAccount.getId());
        return (PersistedAysLegalAcceptance) where.executeSingle();
    }

    /**
     * False without a current vehicle. With no stored row a new unsaved one is made, so the result
     * is that object's initial flag value.
     */
    @Override
    public final boolean hasReceivesAysOffers() {
        PersistedReceivesAysOffers orCreateReceivesAysOffers = getOrCreateReceivesAysOffers();
        return orCreateReceivesAysOffers != null && orCreateReceivesAysOffers.receivesAysOffers();
    }

    /**
     * Saves the flag on the current vehicle's row, creating it when missing; nothing happens
     * without a current vehicle.
     */
    @Override
    public final void setReceivesAysOffers(boolean z) {
        PersistedReceivesAysOffers orCreateReceivesAysOffers = getOrCreateReceivesAysOffers();
        if (orCreateReceivesAysOffers != null) {
            orCreateReceivesAysOffers.setReceivesAysOffers(z);
            ActiveAndroid.beginTransaction();
            orCreateReceivesAysOffers.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * The current vehicle's row, or a new unsaved row bound to it; null without a current vehicle.
     */
    private PersistedReceivesAysOffers getOrCreateReceivesAysOffers() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedReceivesAysOffers.class).where("vehicle = ?", persistedVehicle.getId());
            PersistedReceivesAysOffers persistedReceivesAysOffers = (PersistedReceivesAysOffers) where.executeSingle();
            return persistedReceivesAysOffers == null ? new PersistedReceivesAysOffers(persistedVehicle) : persistedReceivesAysOffers;
        }
        return null;
    }

    /**
     * A null vehicle writes nothing.
     */
    @Override
    public final void setNickName(String str, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            persistedVehicle.setNickName(str);
            persistedVehicle.save();
        }
    }

    /**
     * A PersistedDataAllocation is saved as it is; another allocation is built for the vehicle's
     * stored row. When neither is possible only a warning is logged, and the transaction still
     * commits.
     */
    @Override
    public final void saveDataAllocation(Vehicle vehicle, DataAllocation dataAllocation) {
        ActiveAndroid.beginTransaction();
        ModelBase persistedDataAllocation;
        if (dataAllocation != null && (dataAllocation instanceof PersistedDataAllocation)) {
            persistedDataAllocation = (PersistedDataAllocation) dataAllocation;
        } else if (vehicle != null && dataAllocation != null) {
            persistedDataAllocation = new PersistedDataAllocation(dataAllocation, PersistedModelConverter.toPersistedVehicle(vehicle));
        } else {
            persistedDataAllocation = null;
        }
        if (persistedDataAllocation != null) {
            persistedDataAllocation.save();
        } else {
            logConversionFailure("setDataAllocation");
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The first allocation row of the current vehicle, or null.
     */
    @Override
    public final DataAllocation getDataAllocation() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedDataAllocation.class).where("vehicle = ?", persistedVehicle.getId());
            return (DataAllocation) where.executeSingle();
        }
        return null;
    }

    /**
     * Same pattern as saveDataAllocation, but the vehicle is mapped before the checks.
     */
    @Override
    public final void saveMarketingCategory(MarketingCategory marketingCategory, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        ModelBase persistedMarketingCategory;
        if (marketingCategory != null && (marketingCategory instanceof PersistedMarketingCategory)) {
            persistedMarketingCategory = (PersistedMarketingCategory) marketingCategory;
        } else if (marketingCategory != null && persistedVehicle != null) {
            persistedMarketingCategory = new PersistedMarketingCategory(marketingCategory, persistedVehicle);
        } else {
            persistedMarketingCategory = null;
        }
        if (persistedMarketingCategory != null) {
            persistedMarketingCategory.save();
        } else {
            logConversionFailure("setMarketingCategory");
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * category_code is compared with the code's enum name; a null vehicle gives null.
     */
    @Override
    public final MarketingCategory getMarketingCategory(CategoryCode categoryCode, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Select().from(PersistedMarketingCategory.class).where("vehicle = ? AND category_code = ?", persistedVehicle.getId(), categoryCode.name());
            return (MarketingCategory) where.executeSingle();
        }
        return null;
    }

    /**
     * True when the vehicle has at least one row with any of the codes. The IN list is built from
     * each code's string form, e.g. two codes whose strings are A and B give category_code IN
     * ("A","B"). The vehicle id is inlined rather than bound.
     */
    @Override
    public final boolean hasMarketingCategories(Vehicle vehicle, CategoryCode... categoryCodeArr) {
        From where = new Select().from(PersistedMarketingCategory.class).where("vehicle = " + PersistedModelConverter.toPersistedVehicle(vehicle).getId() + " AND category_code IN (\"" + TextUtils.join("\",\"", categoryCodeArr) + "\")");
        return !where.execute().isEmpty();
    }

    /**
     * Both ids are set on the vehicle row and saved in one transaction; a null vehicle writes
     * nothing.
     */
    @Override
    public final void setSmrfAndBleDeviceIds(String str, String str2, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            ActiveAndroid.beginTransaction();
            persistedVehicle.setSmrfId(str);
            persistedVehicle.setBleDeviceId(str2);
            persistedVehicle.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Deletes all rows of the table whose vehicle column equals the vehicle's row id; does nothing
     * when the converter gives no stored row. Shared by the per-vehicle delete methods and
     * removeVehicleData.
     */
    private void deleteByVehicle(Vehicle vehicle, Class<? extends Model> cls) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        if (persistedVehicle != null) {
            new Delete().from(cls).where("vehicle = ?", persistedVehicle.getId()).execute();
        }
    }

    /**
     * Deletes the vehicle's rows with this category code, passed as a bound argument.
     */
    @Override
    public final void deleteMarketingCategory(Vehicle vehicle, CategoryCode categoryCode) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        new Delete().from(PersistedMarketingCategory.class).where("vehicle = ? AND category_code = ?", persistedVehicle.getId(), categoryCode).execute();
    }

    /**
     * Deletes every category row of the vehicle except DATA.
     */
    @Override
    public final void deleteNonDataMarketingCategories(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        new Delete().from(PersistedMarketingCategory.class).where("vehicle = ? AND NOT category_code = ?", persistedVehicle.getId(), CategoryCode.DATA).execute();
    }

    /**
     * This and the similar one-line delete methods below forward to deleteByVehicle with their
     * table, removing that table's rows for the vehicle.
     */
    @Override
    public final void deleteCommands(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedCommand.class);
    }

    @Override
    public final void deleteCommandCompletionTimes(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedCommandCompletionTime.class);
    }

    @Override
    public final void deleteDataAllocations(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedDataAllocation.class);
    }

    @Override
    public final void deleteDealers(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedDealer.class);
    }

    @Override
    public final void deleteDepartureTimes(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedDepartureTime.class);
    }

    /**
     * Deletes only the departure times from one channel; a null vehicle does nothing.
     */
    @Override
    public final void deleteDepartureTimesByChannel(Vehicle vehicle, String str) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            new Delete().from(PersistedDepartureTime.class).where("vehicle = ? AND channel = ?", persistedVehicle.getId(), str).execute();
        }
    }

    @Override
    public final void deleteDiagnosticsElements(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedDiagnosticsElement.class);
    }

    @Override
    public final void deleteHotspotInfo(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedHotspotInfo.class);
    }

    @Override
    public final void deleteHotspotStatus(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedHotspotStatus.class);
    }

    @Override
    public final void deleteMarketingCategories(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedMarketingCategory.class);
    }

    @Override
    public final void deleteRecentlySentHistory(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedRecentlySentHistory.class);
    }

    @Override
    public final void deleteRecentNavItems(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedRecentNavItem.class);
    }

    @Override
    public final void deleteServices(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedService.class);
    }

    @Override
    public final void deleteSupportContacts(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedSupportContact.class);
    }

    @Override
    public final void deleteTripPlans(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedTripPlan.class);
    }

    @Override
    public final void deleteVehicleDetails(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedVehicleDetails.class);
    }

    @Override
    public final void deleteVehicleOwnershipResponses(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedVehicleOwnershipResponse.class);
    }

    @Override
    public final void deleteVehicleRequests(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedVehicleRequest.class);
    }

    @Override
    public final void deleteWirelessCarriers(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedWirelessCarrierForVehicle.class);
    }

    @Override
    public final void deleteUbiPeriodicDataServices(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedUbiPeriodicVehicleDataService.class);
    }

    @Override
    public final void deleteTripDataServices(Vehicle vehicle) {
        deleteByVehicle(vehicle, PersistedTripDataService.class);
    }

    /**
     * Service statuses are keyed by protected VIN and service code rather than by the vehicle row
     * id; a null vehicle does nothing.
     */
    @Override
    public final void deleteVehicleDataServiceStatuses(Vehicle vehicle, String str) {
        if (vehicle != null) {
            new Delete().from(PersistedVehicleDataServiceStatus.class).where("vin = ? AND serviceCode = ?", vehicle.getVinProtected(), str).execute();
        }
    }

    /**
     * Stored as Gson JSON. Null stores a null string, which removes the entry, so
     * getSelectedCountry returns null.
     */
    @Override
    public final void setSelectedCountry(RegionCountryConfigUtil.Country country) {
        String json = country == null ? null : new Gson().toJson(country);
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("userSelectedCountry", json);
        edit.apply();
    }

    /**
     * Order matters: setCountryCode writes through the selected account, so it has to run before
     * the account key is cleared, or the account's country code would stay in place.
     */
    @Override
    public final void clearSelection() {
        setSelectedCountry(null);
        setCountryCode(null);
        setSelectedAccountKey(null);
    }

    /**
     * Parsed back with Gson into the class it was written from; null when nothing is stored.
     */
    @Override
    public final RegionCountryConfigUtil.Country getSelectedCountry() {
        String string = this.preferences.getString("userSelectedCountry", null);
        if (string == null) {
            return null;
        }
        return new Gson().fromJson(string, RegionCountryConfigUtil.Country.class);
    }

    /**
     * True when any row links the selected account and its selected vehicle; both ids are inlined
     * into the SQL. False without either.
     */
    @Override
    public final boolean hasWelcomeLighting() {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            PersistedVehicle findPersistedVehicle = findPersistedVehicle(persistedAccount.selectedVin, persistedAccount);
            if (findPersistedVehicle != null) {
                From where = new Select().from(PersistedWelcomeLighting.class).where("accountId = " + persistedAccount.getId() + " AND vehicleId = " + findPersistedVehicle.getId());
                return !where.execute().isEmpty();
            }
        }
        return false;
    }

    /**
     * Inserts a new link row for the selected account and vehicle on each call; nothing without
     * either.
     */
    @Override
    public final void saveWelcomeLighting() {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            PersistedVehicle findPersistedVehicle = findPersistedVehicle(persistedAccount.selectedVin, persistedAccount);
            if (findPersistedVehicle != null) {
                PersistedWelcomeLighting persistedWelcomeLighting = new PersistedWelcomeLighting();
                persistedWelcomeLighting.setAccountId(persistedAccount.getId());
                persistedWelcomeLighting.setVehicleId(findPersistedVehicle.getId());
                persistedWelcomeLighting.save();
            }
        }
    }

    /**
     * A null or empty VIN gives null. A VIN shorter than 20 characters is digested, as in
     * findPersistedVehicle, and matched together with the account's key string; the account must
     * not be null.
     */
    @Override
    public final NotificationPreferences getNotificationPreferences(String str, Account account) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        if (str.length() < 20) {
            str = DataDigest.digest(str);
        }
        From where = new Select().from(PersistedNotificationPreferences.class).where("accountKey = ? AND vin = ?", account.getAccountKey().toString(), str);
        return (NotificationPreferences) where.executeSingle();
    }

    /**
     * Builds a new row from the key and settings and saves it in a transaction.
     */
    @Override
    public final void saveNotificationPreferences(AccountKey accountKey, NotificationSettings notificationSettings) {
        ModelBase persistedNotificationPreferences = new PersistedNotificationPreferences(accountKey, notificationSettings);
        ActiveAndroid.beginTransaction();
        persistedNotificationPreferences.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Deletes the stored notification preferences of the selected account.
     */
    @Override
    public final void resetNotificationSettings() {
        AccountKey accountKey = getSelectedAccountKey();
        if (accountKey != null) {
            // Removes all rows under that key string; nothing happens without a selected account.
            new Delete().from(PersistedNotificationPreferences.class).where("accountKey = ?", accountKey.toString()).execute();
        }
    }

    /**
     * Saves a new row for the current vehicle on each call; nothing without one.
     */
    @Override
    public final void saveIdeNotificationOptInCall() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            ModelBase persistedIdeNotificationOptInCall = new PersistedIdeNotificationOptInCall(persistedVehicle);
            ActiveAndroid.beginTransaction();
            persistedIdeNotificationOptInCall.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * True when at least one row exists for the current vehicle; false without one.
     */
    @Override
    public final boolean hasIdeNotificationOptInCall() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedIdeNotificationOptInCall.class).where("vehicle = ? ", persistedVehicle.getId());
            return ((PersistedIdeNotificationOptInCall) where.executeSingle()) != null;
        }
        return false;
    }

    /**
     * The selected account's stored row, or null.
     */
    private PersistedAccount getPersistedAccount() {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            return PersistedModelConverter.toPersistedAccount(selectedAccount);
        }
        return null;
    }

    /**
     * Re-keys the account for unauthenticated use: its user name and key become unauth_ plus its
     * country code, e.g. country code US gives unauth_US. That key is selected while the vehicles,
     * subscribers and account are saved, then the selection is cleared. The vehicle and subscriber
     * lists must not be null.
     */
    @Override
    public final void resetToUnauthenticated(Account account) {
        List vehicles = account.vehicles();
        List subscribers = account.subscribers();
        String str = "unauth_" + account.getCountryCode();
        AccountKey accountKeyFromId = AccountKey.accountKeyFromId(str);
        account.setUserName(str);
        account.setAccountKey(accountKeyFromId);
        setSelectedAccountKey(accountKeyFromId);
        if (!vehicles.isEmpty()) {
            for (Vehicle vehicle : (List<Vehicle>) vehicles) {
                saveVehicle(vehicle, account);
            }
        }
        if (!subscribers.isEmpty()) {
            for (Subscriber subscriber : (List<Subscriber>) subscribers) {
                saveSubscriber(subscriber, account);
            }
        }
        saveAccount(account);
        setSelectedAccountKey(null);
    }

    /**
     * Inserts one new status row per entry, all under the response's VIN, in one transaction;
     * earlier rows are not removed here.
     */
    @Override
    public final void saveVehicleDataServiceStatuses(VehicleDataServices vehicleDataServices) {
        ActiveAndroid.beginTransaction();
        for (VehicleDataServices.DataServiceStatus dataServiceStatus : vehicleDataServices.vehicleDataService.dataServiceStatus) {
            PersistedVehicleDataServiceStatus persistedVehicleDataServiceStatus = new PersistedVehicleDataServiceStatus();
            persistedVehicleDataServiceStatus.copyFields(dataServiceStatus, persistedVehicleDataServiceStatus, vehicleDataServices.vehicleDataService.vin);
            persistedVehicleDataServiceStatus.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Sets the opt-in status to the string "false" on the row for the VIN and the command's name.
     * The row must exist, since a missing one comes back as null.
     */
    @Override
    public final void disableOptIn(String str, ProductsCommand productsCommand) {
        ActiveAndroid.beginTransaction();
        PersistedVehicleDataServiceStatus findVehicleDataServiceStatus = findVehicleDataServiceStatus(str, productsCommand);
        findVehicleDataServiceStatus.setOptInStatus(Boolean.toString(false));
        findVehicleDataServiceStatus.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Matched by the current vehicle's protected VIN and the command's name; null without a
     * current vehicle.
     */
    @Override
    public final VehicleDataServiceStatus getVehicleDataServiceStatus(ProductsCommand productsCommand) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            return findVehicleDataServiceStatus(persistedVehicle.getVinProtected(), productsCommand);
        }
        return null;
    }

    /**
     * Saves a new row per call in its own transaction.
     */
    @Override
    public final void saveTraileringChecklistItem(TraileringChecklistItem traileringChecklistItem) {
        ActiveAndroid.beginTransaction();
        PersistedTraileringChecklistItem persistedTraileringChecklistItem = new PersistedTraileringChecklistItem(traileringChecklistItem);
        persistedTraileringChecklistItem.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Removes rows matching all three of the item's vin, item name and hitch type.
     */
    @Override
    public final void deleteTraileringChecklistItem(TraileringChecklistItem traileringChecklistItem) {
        String vin = traileringChecklistItem.getVin();
        String itemName = traileringChecklistItem.getItemName();
        String hitchType = traileringChecklistItem.getHitchType();
        new Delete().from(PersistedTraileringChecklistItem.class).where("vin = ?", vin).and("item_name = ?", itemName)
                .and("hitch_type = ?", hitchType).execute();
    }

    /**
     * Argument order: hitch type first, then vin.
     */
    @Override
    public final void deleteTraileringChecklistItemsByHitch(String str, String str2) {
        new Delete().from(PersistedTraileringChecklistItem.class).where("hitch_type = ?", str).and("vin = ?", str2)
                .execute();
    }

    /**
     * Argument order: hitch type first, then vin, the reverse of the query's clause order.
     */
    @Override
    public final List<? extends TraileringChecklistItem> getTraileringChecklistItems(String str, String str2) {
        From and = new Select().from(PersistedTraileringChecklistItem.class).where("vin = ?", str2).and("hitch_type = ?", str);
        return and.execute();
    }

    /**
     * The newest item by created for the VIN, or null.
     */
    @Override
    public final TraileringChecklistItem getLatestTraileringChecklistItem(String str) {
        From where = new Select().from(PersistedTraileringChecklistItem.class).where("vin = ?", str);
        From orderBy = where.orderBy("created DESC");
        return (TraileringChecklistItem) orderBy.executeSingle();
    }

    /**
     * Saves a new row per call with the hitch type, the vehicle and the two step numbers.
     */
    @Override
    public final void saveTraileringChecklistExpandedStep(String str, Vehicle vehicle, Integer num, Integer num2) {
        ActiveAndroid.beginTransaction();
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        PersistedTraileringChecklistExpandedStep persistedTraileringChecklistExpandedStep = new PersistedTraileringChecklistExpandedStep(str, persistedVehicle, num, num2);
        persistedTraileringChecklistExpandedStep.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The newest step row of the vehicle by created, or null.
     */
    @Override
    public final TraileringChecklistExpandedStep getLatestTraileringChecklistExpandedStep(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        From where = new Select().from(PersistedTraileringChecklistExpandedStep.class).where("vehicle = ?", persistedVehicle.getId());
        From orderBy = where.orderBy("created DESC");
        return (TraileringChecklistExpandedStep) orderBy.executeSingle();
    }

    /**
     * Removes the vehicle's rows for one hitch type.
     */
    @Override
    public final void deleteTraileringChecklistExpandedSteps(String str, Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        new Delete().from(PersistedTraileringChecklistExpandedStep.class).where("hitch_type = ?", str)
                .and("vehicle = ?", persistedVehicle.getId()).execute();
    }

    /**
     * Removes places of every account, not just the selected one.
     */
    @Override
    public final void deleteFamilyLinkPlaces() {
        new Delete().from(PersistedFamilyLinkPlace.class).execute();
    }

    /**
     * Removes contacts of every account.
     */
    @Override
    public final void deleteFamilyLinkContacts() {
        new Delete().from(PersistedFamilyLinkContact.class).execute();
    }

    /**
     * Links a new notification row to the place with this uid and to the current vehicle; nothing
     * is saved when either is missing.
     */
    @Override
    public final void saveFamilyLinkNotification(String str, FamilyLinkNotification familyLinkNotification) {
        PersistedFamilyLinkPlace findFamilyLinkPlace = findFamilyLinkPlace(str);
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (findFamilyLinkPlace != null && persistedVehicle != null) {
            ActiveAndroid.beginTransaction();
            PersistedFamilyLinkNotification persistedFamilyLinkNotification = new PersistedFamilyLinkNotification(persistedVehicle, findFamilyLinkPlace, familyLinkNotification);
            persistedFamilyLinkNotification.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public final FamilyLinkNotification getFamilyLinkNotification(String str) {
        if (str != null) {
            PersistedFamilyLinkPlace findFamilyLinkPlace = findFamilyLinkPlace(str);
            PersistedVehicle persistedVehicle = getPersistedVehicle();
            if (findFamilyLinkPlace != null && persistedVehicle != null) {
                // The boundary column holds the place's row id.
                From where = new Select().from(PersistedFamilyLinkNotification.class).where("vehicle=? AND boundary=?", persistedVehicle.getId(), findFamilyLinkPlace.getId());
                FamilyLinkNotification familyLinkNotification = (FamilyLinkNotification) where.executeSingle();
                if (familyLinkNotification != null) {
                    return familyLinkNotification;
                }
                // empty notification when none is stored
                return Collections::emptyList;
            }
        }
        return Collections::emptyList;
    }

    /**
     * Places of the selected account; an empty list without one.
     */
    @Override
    public final List<? extends FamilyLinkPlace> getFamilyLinkPlaces() {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            From where = new Select().from(PersistedFamilyLinkPlace.class).where("account = ?", persistedAccount.getId());
            return where.execute();
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Saves a new place row for the selected account on each call; nothing without one.
     */
    @Override
    public final void saveFamilyLinkPlace(FamilyLinkPlace familyLinkPlace) {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            ActiveAndroid.beginTransaction();
            PersistedFamilyLinkPlace persistedFamilyLinkPlace = new PersistedFamilyLinkPlace(persistedAccount, familyLinkPlace);
            persistedFamilyLinkPlace.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Contacts of the selected account, oldest created first; an empty list without one.
     */
    @Override
    public final List<? extends FamilyLinkContact> getFamilyLinkContacts() {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            From where = new Select().from(PersistedFamilyLinkContact.class).where("account = ?", persistedAccount.getId());
            From orderBy = where.orderBy("created asc");
            return orderBy.execute();
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Saves a new contact row for the selected account; nothing without one.
     */
    @Override
    public final void saveFamilyLinkContact(FamilyLinkContact familyLinkContact) {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount != null) {
            ActiveAndroid.beginTransaction();
            PersistedFamilyLinkContact persistedFamilyLinkContact = new PersistedFamilyLinkContact(persistedAccount, familyLinkContact);
            persistedFamilyLinkContact.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Deletes by uid regardless of account.
     */
    @Override
    public final void deleteFamilyLinkPlace(String str) {
        From where = new Delete().from(PersistedFamilyLinkPlace.class).where("uid = ?", str);
        where.execute();
    }

    /**
     * Copies the place's fields onto the stored row with the same uid and saves it; nothing
     * happens for a null place or an unknown uid.
     */
    @Override
    public final void updateFamilyLinkPlace(FamilyLinkPlace familyLinkPlace) {
        if (familyLinkPlace == null) {
            return;
        }
        PersistedFamilyLinkPlace findFamilyLinkPlace = findFamilyLinkPlace(familyLinkPlace.getUid());
        if (findFamilyLinkPlace != null) {
            ActiveAndroid.beginTransaction();
            findFamilyLinkPlace.copyFields(familyLinkPlace);
            findFamilyLinkPlace.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public final FamilyLinkPlace getFamilyLinkPlace(String str) {
        return findFamilyLinkPlace(str);
    }

    /**
     * The first place with this uid, not limited to the selected account.
     */
    private static PersistedFamilyLinkPlace findFamilyLinkPlace(String str) {
        From where = new Select().from(PersistedFamilyLinkPlace.class).where("uid = ?", str);
        return (PersistedFamilyLinkPlace) where.executeSingle();
    }

    /**
     * Copies the contact's fields onto the stored row with the same uid; an unknown uid changes
     * nothing.
     */
    @Override
    public final void updateFamilyLinkContact(FamilyLinkContact familyLinkContact) {
        From where = new Select().from(PersistedFamilyLinkContact.class).where("uid = ?", familyLinkContact.getUid());
        PersistedFamilyLinkContact persistedFamilyLinkContact = (PersistedFamilyLinkContact) where.executeSingle();
        if (persistedFamilyLinkContact != null) {
            ActiveAndroid.beginTransaction();
            persistedFamilyLinkContact.copyFields(familyLinkContact);
            persistedFamilyLinkContact.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Deletes by uid regardless of account.
     */
    @Override
    public final void deleteFamilyLinkContact(String str) {
        From where = new Delete().from(PersistedFamilyLinkContact.class).where("uid = ?", str);
        where.execute();
    }

    /**
     * The next current-vehicle read queries the database again.
     */
    @Override
    public final void clearCachedVehicle() {
        this.cachedVehicle = null;
    }

    /**
     * Keeps only the newest SMRT_DVR_UBI status row of the vehicle's VIN.
     */
    @Override
    public final void updateSmrtDvrUbiStatus(Vehicle vehicle) {
        updateDataServiceStatus(vehicle, ProductsCommand.SMRT_DVR_UBI);
    }

    /**
     * Keeps only the newest SMRT_DVR status row of the vehicle's VIN.
     */
    @Override
    public final void updateSmrtDvrStatus(Vehicle vehicle) {
        updateDataServiceStatus(vehicle, ProductsCommand.SMRT_DVR);
    }

    /**
     * Keeps only the newest stored status of this service for the vehicle's VIN, tied to the
     * vehicle, so that later reads find the status of the latest response.
     */
    private static void updateDataServiceStatus(Vehicle vehicle, ProductsCommand productsCommand) {
        // Ordered by Id DESC, so index 0 is the row inserted last: rows 4, 9 and 12 keep 12 and
        // delete 4 and 9. With no rows there is nothing to do and no transaction is opened.
        List<PersistedVehicleDataServiceStatus> statuses = new Select().from(PersistedVehicleDataServiceStatus.class).where("vin = ? AND serviceCode = ?", vehicle.getVinProtected(), productsCommand.name()).orderBy("Id DESC").execute();
        if (statuses.isEmpty()) {
            return;
        }
        // The save and the deletes commit together. finally ends the transaction even if one
        // throws, and because it was not marked successful the changes are rolled back.
        ActiveAndroid.beginTransaction();
        try {
            PersistedVehicleDataServiceStatus latest = statuses.get(0);
            // Links the kept row to the vehicle's stored row.
            latest.vehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            latest.save();
            for (PersistedVehicleDataServiceStatus older : statuses.subList(1, statuses.size())) {
                older.delete();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * True when the selected account has no selected vehicle stored.
     */
    @Override
    public final boolean indexContainsNoVehicle() {
        return getPersistedVehicle() == null;
    }

    /**
     * Deletes the stored accounts of the built-in demo logins, found by their account numbers.
     */
    @Override
    public final void removeDemoAccounts() {
        // One delete per built-in demo login, matched on account_number.
        for (DemoConstants.DemoLogin demoLogin : DemoConstants.DemoLogin.values()) {
            new Delete().from(PersistedAccount.class).where("account_number = ?", demoLogin.getAccountNo()).execute();
        }
    }

    /**
     * executeSingle with no ordering: when several rows match, whichever the database returns
     * first is used.
     */
    private static PersistedVehicleDataServiceStatus findVehicleDataServiceStatus(String str, ProductsCommand productsCommand) {
        From where = new Select().from(PersistedVehicleDataServiceStatus.class).where("vin = ? AND serviceCode = ?", str, productsCommand.name());
        return (PersistedVehicleDataServiceStatus) where.executeSingle();
    }

    /**
     * A PersistedTripDataService is saved as it is; another service is built for the vehicle's
     * stored row. When neither is possible a warning is logged and the transaction still commits.
     */
    @Override
    public final void saveTripDataService(TripVehicleDataService tripVehicleDataService, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        ModelBase persistedTripDataService;
        if (tripVehicleDataService != null && (tripVehicleDataService instanceof PersistedTripDataService)) {
            persistedTripDataService = (PersistedTripDataService) tripVehicleDataService;
        } else if (vehicle != null && tripVehicleDataService != null) {
            persistedTripDataService = new PersistedTripDataService(tripVehicleDataService, PersistedModelConverter.toPersistedVehicle(vehicle));
        } else {
            persistedTripDataService = null;
        }
        if (persistedTripDataService != null) {
            persistedTripDataService.save();
        } else {
            logConversionFailure("setVehicleSmartDriverEnrollmentService");
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same pattern as saveTripDataService for the periodic service.
     */
    @Override
    public final void saveUbiPeriodicDataService(UbiPeriodicVehicleDataService ubiPeriodicVehicleDataService, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        ModelBase persistedUbiPeriodicVehicleDataService;
        if (ubiPeriodicVehicleDataService != null && (ubiPeriodicVehicleDataService instanceof PersistedUbiPeriodicVehicleDataService)) {
            persistedUbiPeriodicVehicleDataService = (PersistedUbiPeriodicVehicleDataService) ubiPeriodicVehicleDataService;
        } else if (vehicle != null && ubiPeriodicVehicleDataService != null) {
            persistedUbiPeriodicVehicleDataService = new PersistedUbiPeriodicVehicleDataService(ubiPeriodicVehicleDataService, PersistedModelConverter.toPersistedVehicle(vehicle));
        } else {
            persistedUbiPeriodicVehicleDataService = null;
        }
        if (persistedUbiPeriodicVehicleDataService != null) {
            persistedUbiPeriodicVehicleDataService.save();
        } else {
            logConversionFailure("setVehicleSmartDriverEnrollmentService");
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same pattern; a built status is tied to the vehicle's stored row.
     */
    @Override
    public final void saveVehicleDataServiceStatus(VehicleDataServiceStatus vehicleDataServiceStatus, Vehicle vehicle) {
        ActiveAndroid.beginTransaction();
        ModelBase persistedVehicleDataServiceStatus;
        if (vehicleDataServiceStatus != null && (vehicleDataServiceStatus instanceof PersistedVehicleDataServiceStatus)) {
            persistedVehicleDataServiceStatus = (PersistedVehicleDataServiceStatus) vehicleDataServiceStatus;
        } else if (vehicle != null && vehicleDataServiceStatus != null) {
            persistedVehicleDataServiceStatus = new PersistedVehicleDataServiceStatus(vehicleDataServiceStatus, PersistedModelConverter.toPersistedVehicle(vehicle));
        } else {
            persistedVehicleDataServiceStatus = null;
        }
        if (persistedVehicleDataServiceStatus != null) {
            persistedVehicleDataServiceStatus.save();
        } else {
            logConversionFailure("setVehicleSmartDriverEnrollmentService");
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Matched by the current vehicle's protected VIN and the given code string; null without a
     * current vehicle.
     */
    @Override
    public final PersistedVehicleDataServiceStatus getVehicleDataServiceStatusByCode(String str) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedVehicleDataServiceStatus.class).where("vin = ? AND serviceCode = ?", persistedVehicle.getVinProtected(), str);
            return (PersistedVehicleDataServiceStatus) where.executeSingle();
        }
        return null;
    }

    /**
     * Keyed by the vehicle row id and the command's name, unlike the status table, which is keyed
     * by VIN.
     */
    @Override
    public final TripVehicleDataService getTripDataService(ProductsCommand productsCommand) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedTripDataService.class).where("vehicle = ? AND serviceCode = ?", persistedVehicle.getId(), productsCommand.name());
            return (TripVehicleDataService) where.executeSingle();
        }
        return null;
    }

    /**
     * An empty list rather than null when there is no current vehicle or the query yields null.
     */
    @Override
    public final List<? extends UbiPeriodicVehicleDataService> getUbiPeriodicDataServices() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedUbiPeriodicVehicleDataService.class).where("vehicle = ?", persistedVehicle.getId());
            List<? extends UbiPeriodicVehicleDataService> execute = where.execute();
            if (execute != null) {
                return execute;
            }
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * An empty string rather than null when there is no current vehicle, no stored service or no
     * date.
     */
    @Override
    public final String getNextAssessmentDate() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            From where = new Select().from(PersistedUbiPeriodicVehicleDataService.class).where("vehicle = ?", persistedVehicle.getId());
            PersistedUbiPeriodicVehicleDataService persistedUbiPeriodicVehicleDataService = (PersistedUbiPeriodicVehicleDataService) where.executeSingle();
            if (persistedUbiPeriodicVehicleDataService != null && persistedUbiPeriodicVehicleDataService.getNextAssessmentDate() != null) {
                return persistedUbiPeriodicVehicleDataService.getNextAssessmentDate();
            }
            return "";
        }
        return "";
    }

    /**
     * The current vehicle's queue, created on first use, takes the alert and is saved in a
     * transaction; nothing happens without a current vehicle.
     */
    @Override
    public final void addSmartAlert(AlertCard alertCard) {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        if (orCreateSmartAlertQueue != null) {
            ActiveAndroid.beginTransaction();
            orCreateSmartAlertQueue.addSmartAlert(alertCard);
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * With no stored queue a new empty one is made, and saving it stores that empty queue.
     */
    @Override
    public final void removeSmartAlert(AlertCard alertCard) {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        if (orCreateSmartAlertQueue != null) {
            ActiveAndroid.beginTransaction();
            orCreateSmartAlertQueue.removeSmartAlert(alertCard);
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * The queue is saved after getPriorityAlert, so the state the queue holds after that call is
     * stored. Null without a current vehicle.
     */
    @Override
    public final AlertCard getPriorityAlert() {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        if (orCreateSmartAlertQueue != null) {
            ActiveAndroid.beginTransaction();
            AlertCard priorityAlert = orCreateSmartAlertQueue.getPriorityAlert();
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return priorityAlert;
        }
        return null;
    }

    /**
     * The vehicle's stored queue, or a new unsaved one holding an empty SmartAlertPriorityQueue;
     * null without a current vehicle.
     */
    private PersistedSmartAlertQueue getOrCreateSmartAlertQueue() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle == null) {
            return null;
        }
        From where = new Select().from(PersistedSmartAlertQueue.class).where("vehicle = ?", persistedVehicle.getId());
        PersistedSmartAlertQueue persistedSmartAlertQueue = (PersistedSmartAlertQueue) where.executeSingle();
        return persistedSmartAlertQueue == null ? new PersistedSmartAlertQueue(persistedVehicle, new SmartAlertPriorityQueue()) : persistedSmartAlertQueue;
    }

    /**
     * Purges expired alerts, then returns the first alert in the queue's iteration order within
     * the range; the purged queue is saved either way. For example alerts of priority 3, 12 and 15
     * in that order give the 12. Null without a current vehicle or queue, or when nothing matches.
     */
    @Override
    public final AlertCard getUrgentSmartAlert() {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        AlertCard alertCard = null;
        if (orCreateSmartAlertQueue != null && orCreateSmartAlertQueue.priorityQueue != null) {
            ActiveAndroid.beginTransaction();
            orCreateSmartAlertQueue.purgeExpiredData();
            // urgent alerts have priorities 10 to 15
            for (AlertCard next : orCreateSmartAlertQueue.priorityQueue) {
                if (next.priority >= 10 && next.priority <= 15) {
                    alertCard = next;
                    break;
                }
            }
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return alertCard;
        }
        return alertCard;
    }

    /**
     * As getUrgentSmartAlert, but matches priority exactly 3.
     */
    @Override
    public final AlertCard getPriority3SmartAlert() {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        AlertCard alertCard = null;
        if (orCreateSmartAlertQueue != null && orCreateSmartAlertQueue.priorityQueue != null) {
            ActiveAndroid.beginTransaction();
            orCreateSmartAlertQueue.purgeExpiredData();
            Iterator<AlertCard> it = orCreateSmartAlertQueue.priorityQueue.iterator();
            while (it.hasNext()) {
                AlertCard next = it.next();
                if (next.priority == 3) {
                    alertCard = next;
                    break;
                }
            }
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
            return alertCard;
        }
        return alertCard;
    }

    /**
     * Deletes the queues of every vehicle.
     */
    @Override
    public final void deleteSmartAlertQueue() {
        new Delete().from(PersistedSmartAlertQueue.class).execute();
    }

    /**
     * Drops priority-3 alerts through the iterator, so the queue is changed only through the
     * loop's own iterator; expired alerts are not purged here.
     */
    @Override
    public final void removePriority3Alerts() {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        if (orCreateSmartAlertQueue != null && orCreateSmartAlertQueue.priorityQueue != null) {
            ActiveAndroid.beginTransaction();
            Iterator<AlertCard> it = orCreateSmartAlertQueue.priorityQueue.iterator();
            while (it.hasNext()) {
                if (it.next().priority == 3) {
                    it.remove();
                }
            }
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Drops alerts with priority 10 to 15 inclusive, the range getUrgentSmartAlert returns.
     */
    @Override
    public final void removeUrgentAlerts() {
        PersistedSmartAlertQueue orCreateSmartAlertQueue = getOrCreateSmartAlertQueue();
        if (orCreateSmartAlertQueue != null && orCreateSmartAlertQueue.priorityQueue != null) {
            ActiveAndroid.beginTransaction();
            Iterator<AlertCard> it = orCreateSmartAlertQueue.priorityQueue.iterator();
            while (it.hasNext()) {
                AlertCard next = it.next();
                if (next.priority >= 10 && next.priority <= 15) {
                    it.remove();
                }
            }
            orCreateSmartAlertQueue.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Saves a new dismissed alert row for the current vehicle; nothing without one.
     */
    @Override
    public final void saveDismissedSmartAlert(DismissedSmartAlert dismissedSmartAlert) {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            ModelBase persistedDismissedSmartAlert = new PersistedDismissedSmartAlert(persistedVehicle, dismissedSmartAlert);
            ActiveAndroid.beginTransaction();
            persistedDismissedSmartAlert.save();
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * The first dismissed alert of the current vehicle, or null.
     */
    @Override
    public final DismissedSmartAlert getDismissedSmartAlert() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle == null) {
            return null;
        }
        From where = new Select().from(PersistedDismissedSmartAlert.class).where("vehicle = ?", persistedVehicle.getId());
        return (DismissedSmartAlert) where.executeSingle();
    }

    /**
     * Deletes the current vehicle's dismissed alerts; nothing without one.
     */
    @Override
    public final void deleteDismissedSmartAlerts() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            new Delete().from(PersistedDismissedSmartAlert.class).where("vehicle = ?", persistedVehicle.getId()).execute();
        }
    }

    /**
     * Logs a warning naming the operation whose input could not be turned into a stored row.
     */
    private static void logConversionFailure(String str) {
        Log.w(logTag, "Failure while converting to persisted " + str);
    }

    /**
     * Both values are written in one edit, so they change together.
     */
    @Override
    public final void saveRemoteLinkSunset(RemoteLinkSunsetThrottleResponse remoteLinkSunsetThrottleResponse) {
        this.preferences.edit().putBoolean("remoteLinkSunsetFlag", remoteLinkSunsetThrottleResponse.result).putString("remoteLinkSunsetDate", remoteLinkSunsetThrottleResponse.sunsetDate).apply();
    }

    /**
     * True when nothing has been saved yet.
     */
    @Override
    public final boolean getRemoteLinkSunsetFlag() {
        return this.preferences.getBoolean("remoteLinkSunsetFlag", true);
    }

    /**
     * Null when no date is stored or it is empty; otherwise parsed with the shared date format.
     */
    @Override
    public final DateParser getRemoteLinkSunsetDate() {
        String string = this.preferences.getString("remoteLinkSunsetDate", "");
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        return DateFormats.dateFormat.parse(string);
    }

    /**
     * Sets the dashboard flag on the selected account's acceptance row, creating one when missing;
     * nothing without a selected account.
     */
    @Override
    public final void setAysDashboardAccepted() {
        PersistedAysLegalAcceptance orCreateAysLegalAcceptance = getOrCreateAysLegalAcceptance();
        if (orCreateAysLegalAcceptance != null) {
            orCreateAysLegalAcceptance.setAysDashboardLegalAcceptance(true);
            saveAysLegalAcceptance(orCreateAysLegalAcceptance);
        }
    }

    /**
     * The first carrier row of the vehicle, or null.
     */
    @Override
    public final WirelessCarrierForVehicle getWirelessCarrier(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        From where = new Select().from(PersistedWirelessCarrierForVehicle.class).where("vehicle = ?", persistedVehicle.getId());
        return (PersistedWirelessCarrierForVehicle) where.executeSingle();
    }

    /**
     * Among the vehicle's requests of this type in the given states, the one with the latest
     * completeTime. The states are joined by Guava's Joiner using their string forms, e.g.
     * SUCCEEDED and FAILED give "SUCCEEDED","FAILED". A null vehicle gives null, and a tie on
     * completeTime leaves one row from executeSingle.
     */
    @Override
    public final VehicleRequest findLatestVehicleRequestByStates(Vehicle vehicle, String str, VehicleRequestState[] vehicleRequestStateArr) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            String str2 = "\"" + Joiner.on("\",\"").join(vehicleRequestStateArr) + "\"";
            From where = new Select().from(PersistedVehicleRequest.class).where("vehicle = ? AND requestType = ? and requestState IN ( " + str2 + ") AND completeTime = (select max(completeTime) from remotecommand where vehicle = ? AND requestType = ? and requestState IN ( " + str2 + "))", persistedVehicle.getId(), str, persistedVehicle.getId(), str);
            return (PersistedVehicleRequest) where.executeSingle();
        }
        return null;
    }

    /**
     * service_id is compared with the command's name; the read runs in its own transaction.
     */
    @Override
    public final Service getService(Vehicle vehicle, ProductsCommand productsCommand) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        ActiveAndroid.beginTransaction();
        From where = new Select().from(PersistedService.class).where("vehicle = ? and service_id = ?", persistedVehicle.getId(), productsCommand.name());
        PersistedService service = (PersistedService) where.executeSingle();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        return service;
    }

    /**
     * Replaces the vehicle's trip plan. The old plan rows are deleted first, outside the
     * transaction. The start and end points (each with its address when present), the plan, its
     * waypoints, and its routes with their geometries are then inserted in one transaction. A null
     * vehicle gives null.
     */
    @Override
    public final TripPlan saveTripPlan(TripPlan tripPlan, Vehicle vehicle) {
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            From where = new Delete().from(PersistedTripPlan.class).where("vehicle = ?", persistedVehicle.getId());
            where.execute();
            PersistedTripPlan persistedTripPlan = new PersistedTripPlan(tripPlan);
            persistedTripPlan.vehicle = persistedVehicle;
            // Each child is saved before the row that points to it: an address gets its id before
            // a point refers to it, the points before the plan, and the plan before its routes.
            ActiveAndroid.beginTransaction();
            try {
            PersistedStartPoint persistedStartPoint = new PersistedStartPoint(tripPlan.getStartPoint());
            Address address = tripPlan.getStartPoint().getAddress();
            if (address != null) {
                PersistedAddress persistedAddress = new PersistedAddress(address);
                persistedAddress.save();
                persistedStartPoint.address = persistedAddress;
            }
            persistedStartPoint.save();
            PersistedEndPoint persistedEndPoint = new PersistedEndPoint(tripPlan.getEndPoint());
            Address address2 = tripPlan.getEndPoint().getAddress();
            if (address2 != null) {
                PersistedAddress persistedAddress2 = new PersistedAddress(address2);
                persistedAddress2.save();
                persistedEndPoint.address = persistedAddress2;
            }
            persistedEndPoint.save();
            persistedTripPlan.startPoint = persistedStartPoint;
            persistedTripPlan.endPoint = persistedEndPoint;
            persistedTripPlan.save();
            // Waypoint addresses are always saved, while start and end addresses are saved only
            // when non-null.
            for (WayPoint wayPoint : tripPlan.getWayPoints()) {
                PersistedWayPoint persistedWayPoint = new PersistedWayPoint(wayPoint);
                PersistedAddress persistedAddress3 = new PersistedAddress(wayPoint.getAddress());
                persistedAddress3.save();
                persistedWayPoint.address = persistedAddress3;
                persistedWayPoint.save();
            }
            for (TripPlanRoute tripPlanRoute : tripPlan.getTripPlanRouteList()) {
                PersistedTripPlanRoute persistedTripPlanRoute = new PersistedTripPlanRoute(tripPlanRoute);
                persistedTripPlanRoute.tripPlan = persistedTripPlan;
                persistedTripPlanRoute.save();
                for (RouteGeometry routeGeometry : tripPlanRoute.getRouteGeometryList()) {
                    new PersistedRouteGeometry(routeGeometry).save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
            return persistedTripPlan;
        }
        return null;
    }

    /**
     * The tables that hold a row per vehicle, all linked by their "vehicle" column.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Model>[] vehicleTables = new Class[] {PersistedCommand.class, PersistedCommandCompletionTime.class, PersistedDataAllocation.class,
            PersistedDealer.class, PersistedDepartureTime.class, PersistedDiagnosticsElement.class, PersistedDismissedSmartAlert.class, PersistedFamilyLinkNotification.class,
            PersistedGmocDealer.class, PersistedHotspotInfo.class, PersistedHotspotStatus.class, PersistedIdeNotificationOptInCall.class, PersistedMarketingCategory.class,
            PersistedParkingLocation.class, PersistedReceivesAysOffers.class, PersistedRecentNavItem.class, PersistedRecentlySentHistory.class, PersistedService.class,
            PersistedSmartAlertQueue.class, PersistedSupportContact.class, PersistedTraileringChecklistExpandedStep.class, PersistedTripDataService.class, PersistedTripPlan.class,
            PersistedUbiPeriodicVehicleDataService.class, PersistedVehicleDataServiceStatus.class, PersistedVehicleDetails.class, PersistedVehicleOwnershipResponse.class,
            PersistedVehicleRequest.class, PersistedWirelessCarrierForVehicle.class};

    /**
     * The tables that hold a row per account, all linked by their "account" column.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Model>[] accountTables = new Class[] {PersistedSubscriber.class, PersistedEmergencyContact.class, PersistedFamilyLinkPlace.class,
            PersistedFamilyLinkContact.class, PersistedLegalAcceptance.class, PersistedCompletedLegalAcceptanceFlow.class};

    /**
     * Every table the store writes, children before the rows they point to.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Model>[] otherTables = new Class[] {PersistedNotificationPreferences.class, PersistedTraileringChecklistItem.class,
            PersistedWelcomeLighting.class, PersistedAysLegalAcceptance.class, PersistedTripPlanRoute.class, PersistedRouteGeometry.class, PersistedWayPoint.class,
            PersistedStartPoint.class, PersistedEndPoint.class, PersistedAddress.class, PersistedVehicle.class, PersistedAccount.class, PersistedUnitSet.class};

    /**
     * Deletes every row of each table in array order, with no filter.
     */
    private static void deleteAll(Class<? extends Model>[] tables) {
        for (Class<? extends Model> table : tables) {
            new Delete().from(table).execute();
        }
    }

    @Override
    public final void addFamilyLinkContact(FamilyLinkContact familyLinkContact) {
        saveFamilyLinkContact(familyLinkContact);
    }

    @Override
    public final void addFamilyLinkNotification(String str, FamilyLinkNotification familyLinkNotification) {
        saveFamilyLinkNotification(str, familyLinkNotification);
    }

    @Override
    public final void addFamilyLinkPlace(FamilyLinkPlace familyLinkPlace) {
        saveFamilyLinkPlace(familyLinkPlace);
    }

    /**
     * Deletes what is stored for the account with this key string (subscribers, emergency
     * contacts, Family Link places and contacts, legal acceptances and notification preferences),
     * but keeps the account row and its vehicles.
     */
    @Override
    public final void clearAccountData(String str) {
        // Looked up by the raw key string; when no account matches, only the notification
        // preferences under that string are deleted.
        PersistedAccount persistedAccount = (PersistedAccount) new Select().from(PersistedAccount.class).where("accountKey = ?", str).executeSingle();
        // The per-account deletes and the preference delete commit together; finally ends the
        // transaction if one throws.
        ActiveAndroid.beginTransaction();
        try {
            if (persistedAccount != null) {
                for (Class<? extends Model> table : accountTables) {
                    new Delete().from(table).where("account = ?", persistedAccount.getId()).execute();
                }
            }
            new Delete().from(PersistedNotificationPreferences.class).where("accountKey = ?", str).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Deletes the stored requests that are still requesting or in progress, the ones
     * getPendingRequests returns, for every vehicle.
     */
    @Override
    public final void clearPending() {
        // Unlike getPendingRequests, the two state names are bound as arguments, and no vehicle
        // filter applies.
        new Delete().from(PersistedVehicleRequest.class).where("requestState IN (?, ?)", VehicleRequestState.REQUESTING.name(), VehicleRequestState.IN_PROGRESS.name()).execute();
    }

    /**
     * Deletes the places of every account.
     */
    @Override
    public final void clearBoundaries() {
        deleteFamilyLinkPlaces();
    }

    /**
     * Deletes the contacts of every account.
     */
    @Override
    public final void clearVehicleLocateContacts() {
        deleteFamilyLinkContacts();
    }

    @Override
    public final void deleteVehicleLocateContact(String contactId) {
        deleteFamilyLinkContact(contactId);
    }

    /**
     * The time the selected account was last saved, or null when none is selected or it has no
     * time stored.
     */
    @Override
    public final DateTime getLastUpdated() {
        PersistedAccount persistedAccount = getPersistedAccount();
        if (persistedAccount == null || persistedAccount.updated == null) {
            return null;
        }
        // updated holds epoch milliseconds, stamped by saveAccount from System.currentTimeMillis,
        // which DateTime takes directly.
        return new DateTime(persistedAccount.updated.longValue());
    }

    @Override
    public final boolean isReady() {
        return isAccountReady();
    }

    /**
     * Forwards to saveAccount, so the same upsert and stamping apply.
     */
    @Override
    public final Account refreshAccount(Account account) {
        return saveAccount(account);
    }

    /**
     * Removes the account whose key is built from this id, the way a login keys its account.
     */
    @Override
    public final void removeAccount(String str) {
        removeAccount(AccountKey.accountKeyFromId(str));
    }

    @Override
    public final void removeFamilyLinkContact(FamilyLinkContact familyLinkContact) {
        deleteFamilyLinkContact(familyLinkContact.getUid());
    }

    @Override
    public final void removeFamilyLinkPlace(FamilyLinkPlace familyLinkPlace) {
        deleteFamilyLinkPlace(familyLinkPlace.getUid());
    }

    @Override
    public final void removeVehicle(Vehicle vehicle) {
        deleteVehicle(vehicle);
    }

    /**
     * Deletes every row of every table the store writes and clears its preferences, so no
     * account is selected afterwards.
     */
    @Override
    public final void resetAll() {
        ActiveAndroid.beginTransaction();
        try {
            // Per-vehicle and per-account tables go first, then otherTables, which ends with
            // vehicles, accounts and unit sets, so rows are removed before the rows they point to.
            deleteAll(vehicleTables);
            deleteAll(accountTables);
            deleteAll(otherTables);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // clear removes every key, including the selected account, the country and the per-VIN
        // values.
        this.preferences.edit().clear().apply();
        this.cachedVehicle = null;
    }

    /**
     * Writes the vehicle under its own account and drops the cached vehicle, so the next read
     * sees the stored state.
     */
    @Override
    public final void syncVehicle(Vehicle vehicle) {
        // Uses the vehicle's own account: an unstored vehicle is inserted, a stored row is saved
        // as it is.
        saveVehicle(vehicle);
        this.cachedVehicle = null;
    }

    @Override
    public final void setNotificationSettings(AccountKey accountKey, NotificationSettings notificationSettings) {
        saveNotificationPreferences(accountKey, notificationSettings);
    }

    @Override
    public final void setRemoteLinkSunset(RemoteLinkSunsetThrottleResponse remoteLinkSunsetThrottleResponse) {
        saveRemoteLinkSunset(remoteLinkSunsetThrottleResponse);
    }

    @Override
    public final Command updateCommand(Command command, Vehicle vehicle) {
        return saveCommand(command, vehicle);
    }

    @Override
    public final Service updateService(Service service, Vehicle vehicle) {
        return saveService(service, vehicle);
    }

    @Override
    public final Subscriber updateSubscriber(Subscriber subscriber, Account account) {
        return saveSubscriber(subscriber, account);
    }

    /**
     * Forwards to saveVehicle; no merge happens here, unlike the three-argument updateVehicle.
     */
    @Override
    public final Vehicle updateVehicle(Vehicle vehicle, Account account) {
        return saveVehicle(vehicle, account);
    }

    /**
     * Same as the three-argument updateVehicle: the first vehicle's fields go into the stored row
     * of the second.
     */
    @Override
    public final Vehicle mergeVehicle(Vehicle vehicle, Vehicle vehicle2, Account account) {
        return updateVehicle(vehicle, vehicle2, account);
    }

    /**
     * Deletes the vehicles of every account and drops the cached vehicle.
     */
    @Override
    public final void clearAllVehicles() {
        // No filter, so vehicle rows of every account are removed.
        new Delete().from(PersistedVehicle.class).execute();
        this.cachedVehicle = null;
    }

    @Override
    public final void clearVehicleCache(Vehicle vehicle) {
        clearCachedVehicle();
    }

    /**
     * Deletes the vehicle's requests that ended FAILED.
     */
    @Override
    public final void clearVehicleErrors(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        if (persistedVehicle != null) {
            // The state name is bound; a null converter result skips the delete.
            new Delete().from(PersistedVehicleRequest.class).where("vehicle = ? AND requestState = ?", persistedVehicle.getId(), VehicleRequestState.FAILED.name()).execute();
        }
    }

    @Override
    public final void clearVehicleRequests(Vehicle vehicle) {
        deleteVehicleRequests(vehicle);
    }

    /**
     * Deletes the last reported state of the vehicle: diagnostics, hotspot status, details
     * (location) and parking location.
     */
    @Override
    public final void clearVehicleState(Vehicle vehicle) {
        deleteDiagnosticsElements(vehicle);
        deleteHotspotStatus(vehicle);
        deleteVehicleDetails(vehicle);
        // Parking location has no dedicated delete method, so deleteByVehicle is called directly.
        deleteByVehicle(vehicle, PersistedParkingLocation.class);
    }

    @Override
    public final List<GmocDealer> convertDealers(Dealer[] dealerArr, Vehicle vehicle) {
        return saveGmocDealers(dealerArr, vehicle);
    }

    /**
     * A new REQUESTING request of this type and channel, stamped with the submit time now. It is
     * not stored; submitVehicleRequest stores it.
     */
    @Override
    public final VehicleRequest createVehicleRequest(Vehicle vehicle, String str, RequestSource requestSource) {
        PersistedVehicleRequest persistedVehicleRequest = new PersistedVehicleRequest();
        persistedVehicleRequest.vehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        persistedVehicleRequest.requestType = str;
        persistedVehicleRequest.requestStatus = VehicleRequestState.REQUESTING;
        // Submit time in epoch milliseconds.
        persistedVehicleRequest.submitTime = Long.valueOf(System.currentTimeMillis());
        persistedVehicleRequest.channelType = requestSource;
        return persistedVehicleRequest;
    }

    /**
     * The enabled flag is kept in preferences under a key with the protected VIN, like the
     * connect time.
     */
    @Override
    public final void disableVehicle(Vehicle vehicle) {
        if (vehicle != null) {
            this.preferences.edit().putBoolean("vehicleEnabled" + vehicle.getVinProtected(), false).apply();
        }
    }

    @Override
    public final void enableVehicle(Vehicle vehicle) {
        if (vehicle != null) {
            this.preferences.edit().putBoolean("vehicleEnabled" + vehicle.getVinProtected(), true).apply();
        }
    }

    /**
     * Saves the vehicle under its account only when that account has no vehicle with its VIN yet.
     */
    @Override
    public final void ensureVehicle(Vehicle vehicle) {
        // When the account has no stored vehicle for that VIN, saveVehicle(vehicle) stores it
        // under vehicle.getAccount().
        if (vehicle != null && findPersistedVehicle(vehicle.getVin(), vehicle.getAccount()) == null) {
            saveVehicle(vehicle);
        }
    }

    @Override
    public final PersistedVehicleDataServiceStatus getPersistedStatus(String str) {
        return getVehicleDataServiceStatusByCode(str);
    }

    @Override
    public final TripVehicleDataService getTripVehicleDataService(ProductsCommand productsCommand) {
        return getTripDataService(productsCommand);
    }

    @Override
    public final String getSelectedVin() {
        Account selectedAccount = getSelectedAccount();
        return selectedAccount == null ? null : selectedAccount.getSelectedVin();
    }

    @Override
    public final DiagnosticsElement getDiagnosticsElement(Vehicle vehicle, String str) {
        return findLatestDiagnosticsElementByName(vehicle, str);
    }

    /**
     * When the current vehicle's last sync ended, as stopVehicleSync stored it. 0 when no vehicle
     * is selected or it was never synced.
     */
    @Override
    public final long getLastSyncTime() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        if (persistedVehicle != null) {
            // Key prefix plus the protected VIN; written by stopVehicleSync and removed by
            // markVehicleDirty.
            return this.preferences.getLong("vehicleLastSync" + persistedVehicle.getVinProtected(), 0L);
        }
        return 0L;
    }

    @Override
    public final VehicleRequest getVehicleRequest(String str) {
        return getVehicleRequestByRequestId(str);
    }

    @Override
    public final VehicleDetails getVehicleDetails(Location location, Vehicle vehicle) {
        return saveVehicleDetails(location, vehicle);
    }

    @Override
    public final void refreshVehicle(Vehicle vehicle) {
        clearCachedVehicle();
    }

    /**
     * True while a sync of the current vehicle has been started and not stopped.
     */
    @Override
    public final boolean isSyncing() {
        PersistedVehicle persistedVehicle = getPersistedVehicle();
        // False without a current vehicle or when the flag was never set.
        return persistedVehicle != null && this.preferences.getBoolean("vehicleSyncing" + persistedVehicle.getVinProtected(), false);
    }

    @Override
    public final boolean hasCategory(Vehicle vehicle, CategoryCode... categoryCodeArr) {
        return hasMarketingCategories(vehicle, categoryCodeArr);
    }

    /**
     * Makes the vehicle the selected one of the selected account; the next getCurrentVehicle
     * loads it.
     */
    @Override
    public final void loadVehicle(Vehicle vehicle) {
        // setSelectedVin also clears the cached vehicle.
        setSelectedVin(vehicle.getVin());
    }

    @Override
    public final WirelessCarrierForVehicle updateWirelessCarrier(WirelessCarrierForVehicle wirelessCarrierForVehicle, Vehicle vehicle) {
        return saveWirelessCarrier(wirelessCarrierForVehicle, vehicle);
    }

    /**
     * Ends the vehicle's sync and stores now as its last sync time.
     */
    @Override
    public final void stopVehicleSync(Vehicle vehicle) {
        if (vehicle != null) {
            // Both keys are written in one apply, so the flag and the time change together.
            this.preferences.edit().putBoolean("vehicleSyncing" + vehicle.getVinProtected(), false).putLong("vehicleLastSync" + vehicle.getVinProtected(), System.currentTimeMillis()).apply();
        }
    }

    @Override
    public final void startVehicleSync(Vehicle vehicle) {
        if (vehicle != null) {
            // Stored per protected VIN; isSyncing reads it for the current vehicle.
            this.preferences.edit().putBoolean("vehicleSyncing" + vehicle.getVinProtected(), true).apply();
        }
    }

    @Override
    public final TripPlan updateTripPlan(TripPlan tripPlan, Vehicle vehicle) {
        return saveTripPlan(tripPlan, vehicle);
    }

    @Override
    public final VehicleRequest submitVehicleRequest(VehicleRequest vehicleRequest) {
        return saveVehicleRequest(vehicleRequest);
    }

    /**
     * Stores a new pending diagnostics request of the vehicle over the OnStar channel.
     */
    @Override
    public final void requestVehicleData(Vehicle vehicle) {
        if (vehicle != null) {
            submitVehicleRequest(createVehicleRequest(vehicle, "diagnostics", RequestSource.ONSTAR));
        }
    }

    @Override
    public final CommandCompletionTime updateCommandCompletionTime(CommandCompletionTime commandCompletionTime, Vehicle vehicle) {
        return saveCommandCompletionTime(commandCompletionTime, vehicle);
    }

    @Override
    public final com.gm.gemini.model.Dealer updateDealer(com.gm.gemini.model.Dealer dealer, Vehicle vehicle) {
        return saveDealer(dealer, vehicle);
    }

    @Override
    public final DepartureTimeElement updateDepartureTimeElement(DepartureTimeElement departureTimeElement, Vehicle vehicle) {
        return saveDepartureTime(departureTimeElement, vehicle);
    }

    @Override
    public final DiagnosticsElement updateDiagnosticsElement(DiagnosticsElement diagnosticsElement, Vehicle vehicle) {
        return saveDiagnosticsElement(diagnosticsElement, vehicle);
    }

    @Override
    public final IHotspotInfo updateHotspotInfo(IHotspotInfo iHotspotInfo, Vehicle vehicle) {
        return saveHotspotInfo(iHotspotInfo, vehicle);
    }

    /**
     * Keeps only the newest stored status of both Smart Driver services for the vehicle.
     */
    @Override
    public final void updateVehicleStatus(Vehicle vehicle) {
        // SMRT_DVR is trimmed first, then SMRT_DVR_UBI; each step commits on its own.
        updateSmrtDvrStatus(vehicle);
        updateSmrtDvrUbiStatus(vehicle);
    }

    /**
     * Deletes everything stored for the vehicle but the vehicle row, and drops the cached vehicle.
     */
    @Override
    public final void resetVehicle(Vehicle vehicle) {
        removeVehicleData(vehicle);
        this.cachedVehicle = null;
    }

    @Override
    public final void saveVehicle(Vehicle vehicle) {
        // Uses the vehicle's own account; a null vehicle throws.
        saveVehicle(vehicle, vehicle.getAccount());
    }

    @Override
    public final void setDataAllocation(Vehicle vehicle, DataAllocation dataAllocation) {
        saveDataAllocation(vehicle, dataAllocation);
    }

    @Override
    public final void setHotspotStatus(IHotspotStatus iHotspotStatus, Vehicle vehicle) {
        saveHotspotStatus(iHotspotStatus, vehicle);
    }

    @Override
    public final void setMarketingCategory(MarketingCategory marketingCategory, Vehicle vehicle) {
        saveMarketingCategory(marketingCategory, vehicle);
    }

    @Override
    public final void setParkingLocation(ParkingLocation parkingLocation, Vehicle vehicle) {
        saveParkingLocation(parkingLocation, vehicle);
    }

    /**
     * Opts this VIN in to the command's service: the status row for the VIN and the command's
     * enum name is created when missing, and its opt-in status becomes "true". disableOptIn
     * does the reverse.
     */
    @Override
    public final void setProductsCommand(String str, ProductsCommand productsCommand) {
        ActiveAndroid.beginTransaction();
        // Found by VIN and the command's name; when missing, a row is created with both.
        PersistedVehicleDataServiceStatus persistedVehicleDataServiceStatus = findVehicleDataServiceStatus(str, productsCommand);
        if (persistedVehicleDataServiceStatus == null) {
            persistedVehicleDataServiceStatus = new PersistedVehicleDataServiceStatus(str, productsCommand.name());
        }
        // The opt-in status is stored as the string "true".
        persistedVehicleDataServiceStatus.setOptInStatus(Boolean.toString(true));
        persistedVehicleDataServiceStatus.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    @Override
    public final void setServiceStatus(VehicleDataServiceStatus vehicleDataServiceStatus, Vehicle vehicle) {
        saveVehicleDataServiceStatus(vehicleDataServiceStatus, vehicle);
    }

    @Override
    public final void setSupportContact(SupportContact supportContact, Vehicle vehicle) {
        saveSupportContact(supportContact, vehicle);
    }

    @Override
    public final void setTripVehicleDataService(TripVehicleDataService tripVehicleDataService, Vehicle vehicle) {
        saveTripDataService(tripVehicleDataService, vehicle);
    }

    @Override
    public final void setUbiPeriodicService(UbiPeriodicVehicleDataService ubiPeriodicVehicleDataService, Vehicle vehicle) {
        saveUbiPeriodicDataService(ubiPeriodicVehicleDataService, vehicle);
    }

    @Override
    public final void setVehicleAlias(Vehicle vehicle, String str) {
        setNickName(str, vehicle);
    }

    /**
     * Gives the vehicle a marketing category with this code when it has none yet.
     */
    @Override
    public final void setVehicleCategory(Vehicle vehicle, CategoryCode categoryCode) {
        if (vehicle != null && getMarketingCategory(categoryCode, vehicle) == null) {
            // The new category row is built from the vehicle and code, then saved through
            // saveMarketingCategory as a persisted row.
            saveMarketingCategory(new PersistedMarketingCategory(PersistedModelConverter.toPersistedVehicle(vehicle), categoryCode), vehicle);
        }
    }

    @Override
    public final void setVehicleId(String str, Vehicle vehicle) {
        // Stores the id on the vehicle row; a null vehicle writes nothing.
        if (vehicle != null) {
            PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
            persistedVehicle.setGmocVehicleId(str);
            persistedVehicle.save();
        }
    }

    @Override
    public final void setVehicleNickname(Vehicle vehicle, String str) {
        setNickName(str, vehicle);
    }

    @Override
    public final void setVehicleValue(String str, String str2, Vehicle vehicle) {
        setSmrfAndBleDeviceIds(str, str2, vehicle);
    }

    /**
     * Stored in preferences, in milliseconds.
     */
    @Override
    public final void setUpdateInterval(long j) {
        // Not per vehicle: one value for the whole store.
        this.preferences.edit().putLong("vehicleUpdateInterval", j).apply();
    }

    /**
     * Detaches the vehicle from its account, so findVehicle no longer finds it there, and drops
     * the cached vehicle.
     */
    @Override
    public final void unlinkVehicle(Vehicle vehicle) {
        PersistedVehicle persistedVehicle = PersistedModelConverter.toPersistedVehicle(vehicle);
        if (persistedVehicle != null) {
            // With account null, the "account = ?" filter of findPersistedVehicle no longer
            // matches this row.
            persistedVehicle.account = null;
            persistedVehicle.save();
            this.cachedVehicle = null;
        }
    }

    /**
     * Forgets the vehicle's last sync time, so it counts as never synced, and drops the cached
     * vehicle.
     */
    @Override
    public final void markVehicleDirty(Vehicle vehicle) {
        if (vehicle != null) {
            // Removing the key makes getLastSyncTime return 0 for this VIN.
            this.preferences.edit().remove("vehicleLastSync" + vehicle.getVinProtected()).apply();
            this.cachedVehicle = null;
        }
    }

    @Override
    public final void applyServicesUpdate(VehicleDataServices vehicleDataServices) {
        saveVehicleDataServiceStatuses(vehicleDataServices);
    }

    /**
     * Deletes the rows of every per-vehicle table for the vehicle, and its service statuses,
     * which are keyed by the protected VIN. The vehicle row stays.
     */
    @Override
    public final void removeVehicleData(Vehicle vehicle) {
        if (vehicle != null) {
            // All deletes run in one transaction; finally ends it, so a failure rolls back the
            // deletes already made.
            ActiveAndroid.beginTransaction();
            try {
                for (Class<? extends Model> table : vehicleTables) {
                    deleteByVehicle(vehicle, table);
                }
                new Delete().from(PersistedVehicleDataServiceStatus.class).where("vin = ?", vehicle.getVinProtected()).execute();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    @Override
    public final List<? extends UbiPeriodicVehicleDataService> ubiPeriodicVehicleDataServices() {
        return getUbiPeriodicDataServices();
    }

    @Override
    public final Account createAccount(String s, AuthTokens authtokens) {
        return findAccountByLogin(s, authtokens);
    }

    /**
     * Deletes the account stored under this key. When it is the selected account, the selection
     * and the cached vehicle are cleared first.
     */
    public final void removeAccount(AccountKey accountkey) {
        if (accountkey == null) {
            return;
        }
        // Compared with the raw stored preference string, the same form setSelectedAccountKey
        // writes.
        if (accountkey.toString().equals(this.preferences.getString("selectedAccount", null))) {
            clearSelectedAccount();
            this.cachedVehicle = null;
        }
        // Deleted by the key's string form; an unknown key deletes nothing.
        new Delete().from(PersistedAccount.class).where("accountKey = ?", accountkey.toString()).execute();
    }

    /**
     * Clears the selected country, account country code and account, and the cached vehicle.
     */
    @Override
    public final void reset() {
        clearSelection();
        this.cachedVehicle = null;
    }

    /**
     * Selects the stored account whose user name or remote user id is the given name. Nothing
     * changes when none matches.
     */
    @Override
    public final void selectAccount(String s) {
        // One bound value is tested against both columns; the first match is used.
        PersistedAccount persistedAccount = (PersistedAccount) new Select().from(PersistedAccount.class).where("username = ? OR remote_user_id = ?", s, s).executeSingle();
        if (persistedAccount != null) {
            setSelectedAccountKey(persistedAccount.getAccountKey());
            this.cachedVehicle = null;
        }
    }

    /**
     * Deletes every stored account and clears the selection and the cached vehicle.
     */
    @Override
    public final void clearAccounts() {
        // Deletes the account rows of every account.
        new Delete().from(PersistedAccount.class).execute();
        clearSelectedAccount();
        this.cachedVehicle = null;
    }

    @Override
    public final String getEnrollmentStatusCode() {
        // The opt-in status string of the current vehicle's SMRT_DVR_UBI row, e.g. "true" after
        // setProductsCommand. Null without a vehicle or row.
        VehicleDataServiceStatus status = getVehicleDataServiceStatus(ProductsCommand.SMRT_DVR_UBI);
        return status != null ? status.getOptInStatus() : null;
    }
}
