package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;

/**
 * Sends which contacts are notified about a boundary for one vehicle, then stores that
 * notification against the boundary and posts NotificationUpdateResult. A failed request posts
 * Failed.
 */
public final class NotificationUpdateTask extends AuthenticatedTask<VehicleNotificationsResponse> {
    private final String boundaryId;
    private final String vin;
    private final FamilyLinkMetadata notification;

    public NotificationUpdateTask(AuthDependencies dependencies) {
        super(dependencies);
        this.boundaryId = dependencies.getString(MyGMAccountService.ExtraKey.BOUNDARY_ID);
        this.notification = dependencies.getSerializable(MyGMAccountService.ExtraKey.VEHICLE_NOTIFICATION);
        // The VIN extra is the selected vehicle's; without it the notification's own VIN is used.
        String vinExtra = dependencies.getString(MyGMAccountService.ExtraKey.VIN);
        this.vin = vinExtra != null || this.notification == null ? vinExtra : this.notification.vin;
    }

    @Override
    protected final void execute(String token) {
        this.subscribeWithAuth(this.dependencies.tokenFor(token).updateVehicleNotifications(this.vin, this.boundaryId, this.notification));
    }

    @Override
    public final void onSuccess(VehicleNotificationsResponse result) {
        this.dependencies.accountStore().addFamilyLinkNotification(this.boundaryId, ResponseMapper.toVehicleNotification(this.notification));
        this.dependencies.errorReporter().post(new NotificationUpdateResult());
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    public static final class NotificationUpdateResult {
    }
}
