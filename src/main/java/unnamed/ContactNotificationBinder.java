/*
 * Fills one contact row of the notification block. It stores the row's name, number, status and
 * switch views on the shared info block, shows the contact's name and number, and sets the switch
 * from the given flag. Flipping the switch reaches ContactSelectionPresenter.onContactToggled
 * through ContactToggleListener. The contact's status then drives the presenter's view: a pending
 * label, a declined label with loading hidden, or loading shown for any other status.
 */
package unnamed;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.plugin.family_link.ui.views.ContactNotificationInfoBlock;

public final class ContactNotificationBinder implements ViewConfigurer {
    private final ContactNotificationInfoBlock infoBlock;
    private final FamilyLinkContact contact;
    private final boolean notificationsEnabled;

    public ContactNotificationBinder(ContactNotificationInfoBlock infoBlock, FamilyLinkContact contact, boolean notificationsEnabled) {
        this.infoBlock = infoBlock;
        this.contact = contact;
        this.notificationsEnabled = notificationsEnabled;
    }

    @Override
    public final void configure(final View row) {
        ContactNotificationInfoBlock infoBlock = this.infoBlock;
        FamilyLinkContact contact = this.contact;
        boolean notificationsEnabled = this.notificationsEnabled;
        infoBlock.titleText = ((TextView)row.findViewById(R.id.contact_name));
        infoBlock.subtitleText = ((TextView)row.findViewById(R.id.contact_number));
        infoBlock.statusText = ((TextView)row.findViewById(R.id.approval_status));
        infoBlock.notificationSwitch = ((SwitchCompat)row.findViewById(R.id.switch_compat));
        infoBlock.titleText.setText(contact.getFullName());
        infoBlock.subtitleText.setText(contact.getPhoneNumber());
        infoBlock.notificationSwitch.setEnabled(true);
        infoBlock.notificationSwitch.setChecked(notificationsEnabled);
        // The listener is attached after setChecked, so the initial state set just above is not
        // reported through this new listener as a toggle.
        infoBlock.notificationSwitch.setOnCheckedChangeListener(new ContactToggleListener(infoBlock, contact));

        String status = contact.getStatus();
        ContactSelectionPresenter contactSelectionPresenter = infoBlock.presenter;
        // Status is matched without regard to case. A null status fails both equalsIgnoreCase
        // checks and lands in the last branch, which shows loading.
        if ("PENDING".equalsIgnoreCase(status)) {
            contactSelectionPresenter.view.setButtonLabel(R.string.vehicle_locate_location_details_pending_state);
        } else if ("DECLINED".equalsIgnoreCase(status)) {
            contactSelectionPresenter.view.setButtonLabel(R.string.vehicle_locate_location_details_declined_state);
            contactSelectionPresenter.view.hideLoading();
        } else {
            contactSelectionPresenter.view.showLoading();
        }
    }
}
