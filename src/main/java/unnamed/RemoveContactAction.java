package unnamed;

import com.gm.plugin.family_link.data.FamilyLinkLocal;

public final class RemoveContactAction implements gsw {
    private final FamilyLinkLocal service;
    private final String contactId;

    /**
     * Deletes the contact with contactId through the service's placeApi.
     */
    @Override
    public final void call() {
        this.service.placeApi.deleteContact(this.contactId);
    }

    public RemoveContactAction(FamilyLinkLocal service, String contactId) {
        this.service = service;
        this.contactId = contactId;
    }
}
