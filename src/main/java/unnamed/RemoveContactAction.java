/*
 * Action0 that deletes one Family Link contact by id through the service's placeApi; nothing
 * happens until call runs.
 */
package unnamed;

import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class RemoveContactAction implements Action0 {
    private final FamilyLinkLocal service;
    private final String contactId;

    @Override
    public final void call() {
        this.service.placeApi.deleteFamilyLinkContact(this.contactId);
    }

    public RemoveContactAction(FamilyLinkLocal service, String contactId) {
        this.service = service;
        this.contactId = contactId;
    }
}
