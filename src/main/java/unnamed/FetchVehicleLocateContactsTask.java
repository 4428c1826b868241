/*
 * Replaces the stored locate contacts with the server's list, mapping each entry through
 * ResponseMapper, and then posts FetchVehicleLocateContactsResult. Errors and failures post
 * Failed.
 */
package unnamed;

import java.util.Iterator;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class FetchVehicleLocateContactsTask extends AuthenticatedTask {
    @Override
    public final void onSuccess(Object result) {
        // Because the store is cleared first, an empty response leaves no contacts instead of
        // keeping old ones.
        this.dependencies.accountStore().clearVehicleLocateContacts();
        Iterator contacts = ((VehicleLocateContactsResponse)result).iterator();

        while(contacts.hasNext()) {
            VehicleLocateContactRequest contact = (VehicleLocateContactRequest)contacts.next();
            this.dependencies.accountStore().addFamilyLinkContact(ResponseMapper.toVehicleLocateContact(contact));
        }

        EventBus bus = this.dependencies.errorReporter();
        FetchVehicleLocateContactsTask.FetchVehicleLocateContactsResult loaded = new FetchVehicleLocateContactsTask.FetchVehicleLocateContactsResult();
        bus.post(loaded);
    }

    public FetchVehicleLocateContactsTask(AuthDependencies dependencies) {
        super(dependencies);
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).getVehicleLocateContacts();
        task.subscribeWithAuth(call);
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    /**
     * Empty event posted once every contact from a response has been stored.
     */
    public static final class FetchVehicleLocateContactsResult {
    }
}
