/*
 * Contract for Family Link operations on places, contacts, location boundaries and the vehicle
 * opt-in state. In FamilyLinkCommandsImpl nothing is sent when a method is called; the work starts
 * only when the returned stream is subscribed.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkPlace;
import rx.Observable;
import rx.Completable;

/**
 * Family Link account and vehicle commands. fetchPlace returns Observable<String>; every other command
 * returns Completable.
 */
public interface FamilyLinkCommands {
    
    Observable<String> fetchPlace(final FamilyLinkPlace place);

    Completable savePlace(final FamilyLinkPlace place);

    Completable getContacts();
    
    Completable addContact(FamilyLinkContact contact);

    Completable updateContact(FamilyLinkContact contact);

    /**
     * Takes only the contact id, unlike add and update, which take the whole contact.
     */
    Completable deleteContact(String contactId);

    Completable optInVehicle();

    Completable optOutVehicle();

    Completable updateLocationNotification(String boundaryId, FamilyLinkMetadata metadata);

    Completable getLocations();

    Completable deleteLocation(final String boundaryId);

}
