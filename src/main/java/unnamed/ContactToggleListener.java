/*
 * Relays a contact row's switch changes to ContactSelectionPresenter.onContactToggled, keyed by
 * the contact's uid.
 */
package unnamed;

import android.widget.CompoundButton;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.plugin.family_link.ui.views.ContactNotificationInfoBlock;

final class ContactToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final ContactNotificationInfoBlock infoBlock;
    private final FamilyLinkContact contact;

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        ContactNotificationInfoBlock infoBlock = this.infoBlock;
        FamilyLinkContact contact = this.contact;
        // The presenter is read from the info block on each change rather than captured at
        // construction, so whichever presenter the block holds at that moment receives the toggle.
        ContactSelectionPresenter presenter = infoBlock.presenter;
        String remoteLinkContact = contact.getUid();
        presenter.onContactToggled(remoteLinkContact, checked);
    }

    ContactToggleListener(final ContactNotificationInfoBlock infoBlock, final FamilyLinkContact contact) {
        this.infoBlock = infoBlock;
        this.contact = contact;
    }
}
