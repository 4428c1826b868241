package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;

import rx.Observable;

/**
 * Adds a vehicle-locate contact, or updates an existing one, on the server; then stores the
 * server's copy and posts ContactUpdateResult. A failed request posts Failed.
 */
public final class ContactUpdateTask extends AuthenticatedTask<VehicleLocateContactResponse> {
    private final VehicleLocateContactRequest contact;
    private final boolean update;

    public ContactUpdateTask(AuthDependencies dependencies, boolean update) {
        super(dependencies);
        this.contact = dependencies.getSerializable(MyGMAccountService.ExtraKey.CONTACT);
        this.update = update;
    }

    @Override
    protected final void execute(String token) {
        OnStarService service = this.dependencies.tokenFor(token);
        Observable<VehicleLocateContactResponse> call = this.update
                ? service.updateVehicleLocateContact(this.contact)
                : service.setVehicleLocateContact(this.contact);
        this.subscribeWithAuth(call);
    }

    /**
     * The server's copy carries the id it gave a new contact; without an answer body the contact
     * as sent is stored.
     */
    @Override
    public final void onSuccess(VehicleLocateContactResponse result) {
        VehicleLocateContactRequest saved = result != null ? result : this.contact;
        this.dependencies.accountStore().addFamilyLinkContact(ResponseMapper.toVehicleLocateContact(saved));
        this.dependencies.errorReporter().post(new ContactUpdateResult());
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    public static final class ContactUpdateResult {
    }
}
