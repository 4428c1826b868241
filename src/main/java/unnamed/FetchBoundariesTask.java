/*
 * Reloads the account's boundaries and, for each boundary, the notification that matches this
 * task's VIN. The stored boundaries are cleared before the new ones are added, so the store
 * reflects only the latest response. FetchBoundariesResult is posted when done, and Failed is
 * posted on an error or failure.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.gm.gemini.sdk.service.MyGMAccountService;

import java.util.Iterator;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class FetchBoundariesTask extends AuthenticatedTask {
    /**
     * Read from the extras at construction; VinMatcher compares notification VINs against it.
     */
    final String vin;

    @Override
    public final void onSuccess(Object result) {
        // Because the store is cleared first, an empty response leaves no boundaries stored.
        this.dependencies.accountStore().clearBoundaries();
        Iterator boundaries = ((BoundariesResponse)result).iterator();

        while(boundaries.hasNext()) {
            BoundaryRequest boundary = (BoundaryRequest)boundaries.next();
            this.dependencies.accountStore().addFamilyLinkPlace(ResponseMapper.toBoundary(boundary));
            if(boundary.vehicleNotifications != null && !boundary.vehicleNotifications.isEmpty()) {
                // Keep only the notification that belongs to this task's vehicle
                FamilyLinkMetadata notification;
                // Iterators.find returns the first notification that VinMatcher accepts, or null.
                // If two entries match, only the first is stored, and a null VIN from the extras
                // matches nothing.
                if((notification = (FamilyLinkMetadata)Iterators.find(boundary.vehicleNotifications.iterator(), new VinMatcher(this), null)) != null) {
                    SubscriberService store = this.dependencies.accountStore();
                    String boundaryId = boundary.id;
                    store.addFamilyLinkNotification(boundaryId, ResponseMapper.toVehicleNotification(notification));
                }
            }
        }

        EventBus bus = this.dependencies.errorReporter();
        FetchBoundariesTask.FetchBoundariesResult loaded = new FetchBoundariesTask.FetchBoundariesResult();
        bus.post(loaded);
    }

    public FetchBoundariesTask(AuthDependencies dependencies) {
        super(dependencies);
        this.vin = this.dependencies.getString(MyGMAccountService.ExtraKey.VIN);
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).getBoundaries(true);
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

    public static final class FetchBoundariesResult {
    }
}
