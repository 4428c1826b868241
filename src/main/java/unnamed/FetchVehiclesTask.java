/*
 * Authenticated task that requests the account's vehicles and, on success, writes them into the
 * subscriber store before announcing them. execute subscribes the vehicle request with the given
 * token, and the outcome arrives in one of four methods. onSuccess posts a success event, while
 * handleError, handleFailure and onTokenCanceled each post a GetVehiclesFailure. Each of the four
 * posts exactly one event through the error reporter.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.util.Collections;
import java.util.List;

/**
 * Loads the account's vehicles, stores each with the commands it takes, and posts
 * GetVehiclesSuccess with them, or GetVehiclesFailure.
 */
public final class FetchVehiclesTask extends AuthenticatedTask<VehiclesResponse> {
    private static final int PAGE_SIZE = 100;

    public FetchVehiclesTask(AuthDependencies dependencies) {
        super(dependencies);
    }

    @Override
    protected final void execute(String token) {
        // The token chooses the API client, and the request gets 0 and PAGE_SIZE as its paging
        // arguments.
        this.subscribeWithAuth(this.dependencies.tokenFor(token).getVehiclesRx(0, PAGE_SIZE));
    }

    @Override
    public final void onSuccess(VehiclesResponse result) {
        // A null response, wrapper or inner list all fall back to an empty list. The loop is then
        // skipped, but a success event is still posted.
        List<VehicleDetail.Vehicle2> vehicles = result != null && result.vehicles != null && result.vehicles.vehicle != null
                ? result.vehicles.vehicle : Collections.<VehicleDetail.Vehicle2>emptyList();
        SubscriberService store = this.dependencies.accountStore();
        Account account = store.getAccount(this.dependencies.account());
        // Without a stored account nothing is saved, yet the vehicles are still announced below.
        if (account != null) {
            // Fetches that overlap, and the merge of the owner-center list, store a vehicle once.
            synchronized (AccountVehicleSync.class) {
                for (VehicleDetail.Vehicle2 vehicle : vehicles) {
                    // Lookup is by VIN within the account. A vehicle found this way first takes
                    // kept values from the stored copy and is then merged into it. A vehicle not
                    // found is inserted as new.
                    Vehicle stored = store.findVehicle(vehicle.vin, account);
                    if (stored != null) {
                        vehicle.keep(stored);
                    }
                    Vehicle saved = stored == null ? store.updateVehicle(vehicle, account) : store.mergeVehicle(vehicle, stored, account);
                    // Commands are attached to whichever saved record came back, so a merged
                    // vehicle's commands go to the stored entry.
                    for (VehicleDetail.Command2 command : vehicle.commands()) {
                        store.updateCommand(command, saved);
                    }
                }
            }
        }
        this.dependencies.errorReporter().post(new AccountEvents.GetVehiclesSuccess(vehicles));
    }

    /**
     * The error's text becomes the code of the failure that is posted.
     */
    @Override
    protected final void handleError(ErrorResponse2 error) {
        ErrorResponse failure = new ErrorResponse();
        failure.error = new ErrorResponse.ErrorDetail();
        // A null error gives a failure whose code is null rather than throwing.
        failure.error.code = error != null ? error.error : null;
        this.dependencies.errorReporter().post(new AccountEvents.GetVehiclesFailure(failure));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new AccountEvents.GetVehiclesFailure(failure));
    }

    @Override
    protected final void onTokenCanceled() {
        // The failure is posted with null before the base class handles the cancel.
        this.dependencies.errorReporter().post(new AccountEvents.GetVehiclesFailure(null));
        super.onTokenCanceled();
    }
}
