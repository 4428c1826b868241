package unnamed;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkPlace;
import rx.Observable;

/**
 * Family Link account and vehicle commands. fetchPlace returns gsc<String>; every other command
 * returns grx.
 */
public interface FamilyLinkCommands {
    
    Observable<String> fetchPlace(final FamilyLinkPlace place);

    grx savePlace(final FamilyLinkPlace place);

    grx getContacts();
    
    grx addContact(FamilyLinkContact contact);

    grx updateContact(FamilyLinkContact contact);

    grx deleteContact(String contactId);

    grx optInVehicle();

    grx optOutVehicle();

    grx updateLocationNotification(String boundaryId, FamilyLinkMetadata metadata);

    grx getLocations();

    grx deleteLocation(final String boundaryId);

}
