/*
 * Declares account-side store operations: family link contacts, places and notifications,
 * emergency contacts, accounts and their keys, notification settings, and per-account vehicles,
 * services, commands and subscribers. Each update method takes an item plus its owning Vehicle or
 * Account and returns a value of the item's type. getAccountKey, getAccount, findVehicle,
 * updateService and updateVehicle have the same signatures as in VehicleDataService. A class
 * implementing both, as ServiceComponent requires, therefore supplies one method for each.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.EmergencyContact;
import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkNotification;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import org.joda.time.DateTime;

public interface SubscriberService {
    void addFamilyLinkContact(FamilyLinkContact familyLinkContact);

    void addFamilyLinkNotification(String str, FamilyLinkNotification familyLinkNotification);

    void addFamilyLinkPlace(FamilyLinkPlace familyLinkPlace);

    void clearAccountData(String str);

    void clearPending();

    void clearBoundaries();

    void clearVehicleLocateContacts();

    void deleteVehicleLocateContact(String contactId);

    Account getAccount(AccountKey accountKey);

    AccountKey getAccountKey();

    EmergencyContact getEmergencyContact(Account account);

    List<? extends FamilyLinkContact> getFamilyLinkContacts();

    FamilyLinkNotification getFamilyLinkNotification(String str);

    List<? extends FamilyLinkPlace> getFamilyLinkPlaces();

    FamilyLinkPlace getFamilyLinkPlace(String str);

    DateTime getLastUpdated();

    NotificationPreferences getNotificationPreferences(String str, Account account);

    boolean isReady();

    Account refreshAccount(Account account);

    void removeAccount(String str);

    void removeFamilyLinkContact(FamilyLinkContact familyLinkContact);

    void removeFamilyLinkPlace(FamilyLinkPlace familyLinkPlace);

    Vehicle findVehicle(String str, Account account);

    void removeVehicle(Vehicle vehicle);

    void resetAll();

    void saveEmergencyContact(EmergencyContact emergencyContact, Account account);

    /**
     * Settings are keyed by AccountKey here, whereas getNotificationPreferences takes a String and
     * an Account.
     */
    void setNotificationSettings(AccountKey accountKey, NotificationSettings notificationSettings);

    void setRemoteLinkSunset(RemoteLinkSunsetThrottleResponse remoteLinkSunsetThrottleResponse);

    void syncVehicle(Vehicle vehicle);

    Command updateCommand(Command command, Vehicle vehicle);

    Service updateService(Service service, Vehicle vehicle);

    Subscriber updateSubscriber(Subscriber subscriber, Account account);

    Vehicle updateVehicle(Vehicle vehicle, Account account);

    /**
     * Takes two Vehicle values and the owning Account and returns one Vehicle.
     */
    Vehicle mergeVehicle(Vehicle vehicle, Vehicle vehicle2, Account account);
}
