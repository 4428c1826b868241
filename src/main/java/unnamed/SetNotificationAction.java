/*
 * Action0 that saves notification settings for one boundary through the service's placeApi.
 * boundaryId and the metadata are captured at construction and used unchanged on each call, so
 * running it twice calls saveFamilyLinkNotification twice with the same arguments.
 */
package unnamed;

import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class SetNotificationAction implements Action0 {
    private final FamilyLinkLocal service;
    private final String boundaryId;
    private final FamilyLinkMetadata notification;

    /**
     * The metadata is converted by ResponseMapper.toVehicleNotification before the update is sent
     * for boundaryId.
     */
    @Override
    public final void call() {
        this.service.placeApi.saveFamilyLinkNotification(this.boundaryId, ResponseMapper.toVehicleNotification(this.notification));
    }

    public SetNotificationAction(FamilyLinkLocal service, String boundaryId, FamilyLinkMetadata notification) {
        this.service = service;
        this.boundaryId = boundaryId;
        this.notification = notification;
    }
}
