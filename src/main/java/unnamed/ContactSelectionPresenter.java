/*
 * Tracks which contacts should be notified for a vehicle and drives a ContactSelectionView.
 * loadContacts seeds two sets from the stored notification types: one is kept as the original and
 * one is edited by onContactToggled. hasUnsavedChanges compares the two sets, and
 * buildContactSettings packs the edited set for saving. view must be assigned before loadContacts
 * runs, and loadContacts must run before the toggle, compare or build methods, since it creates
 * both sets.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContactSelectionPresenter implements InfoBlockButtonIndexListener {
    private final AccountManager vehicleStore;
    private final Navigator navigator;
    public ContactSelectionPresenter.ContactSelectionView view;
    /**
     * Set by loadContacts. When it is false, toggles still update the selection but never touch
     * the header save button.
     */
    private boolean headerSaveEnabled;
    public static final int addContactsLabel = R.string.vehicle_locate_location_details_text_notifications_add_contacts;
    public static final int manageContactsHeaderLabel = R.string.vehicle_locate_manage_contacts_header;
    /**
     * Ids the user currently has selected. It is a HashSet, so ticking the same id twice keeps a
     * single entry.
     */
    protected Set<String> selectedContactIds;
    protected Set<String> originalContactIds;

    public ContactSelectionPresenter(final AccountManager vehicleStore, Navigator navigator) {
        this.vehicleStore = vehicleStore;
        this.navigator = navigator;
    }

    public final void loadContacts(String vehicleId, boolean headerSaveEnabled) {
        this.headerSaveEnabled = headerSaveEnabled;
        List contacts = this.vehicleStore.getContacts();
        // Both sets start from the same notification types. The copy made on the next line keeps
        // the original fixed while the selection is edited.
        this.selectedContactIds = new HashSet(this.vehicleStore.getFamilyLinkNotification(vehicleId).getNotificationTypes());
        this.originalContactIds = new HashSet(this.selectedContactIds);
        this.view.clearContactList();
        boolean checked;

        for (FamilyLinkContact contact : (List<FamilyLinkContact>) contacts) {
            // Contacts whose status is UNKNOWN, in any case, get no row, yet they still count for
            // the empty check below. A list holding only such contacts therefore shows no rows but
            // still gets the manage header.
            if (!"UNKNOWN".equalsIgnoreCase(contact.getStatus())) {
                String remoteToken = contact.getUid();
                checked = this.selectedContactIds.contains(remoteToken);
                this.view.addContactRow(contact, checked);
            }
        }

        boolean empty = contacts.isEmpty();
        if (empty) {
            this.view.setTitle(addContactsLabel);
        } else {
            this.view.setTitle(manageContactsHeaderLabel);
        }
        this.view.setEmptyState(empty);
    }

    public final void onContactToggled(final String contactId, final boolean checked) {
        if (checked) {
            this.selectedContactIds.add(contactId);
        } else {
            this.selectedContactIds.remove(contactId);
        }

        if (this.headerSaveEnabled) {
            this.view.setHeaderSaveButtonEnabled(this.hasUnsavedChanges());
        }
    }

    public interface ContactSelectionView {
        void clearContactList();

        void setTitle(int nameResId);

        void addContactRow(FamilyLinkContact contact, boolean checked);

        void setEmptyState(boolean empty);

        void showAddContactsScreen();

        void setButtonLabel(int nameResId);

        void showLoading();

        void hideLoading();

        void setHeaderSaveButtonEnabled(boolean enabled);
    }

    public final boolean hasUnsavedChanges() {
        // Set equality ignores order and history. Ticking a contact and then unticking it returns
        // to the original set, so this gives false.
        return !this.originalContactIds.equals(this.selectedContactIds);
    }

    public final FamilyLinkMetadata buildContactSettings() {
        FamilyLinkMetadata settings = new FamilyLinkMetadata();
        // The selection is copied into a new list, so later toggles do not change settings that
        // were already built.
        settings.contactIds = new ArrayList(this.selectedContactIds);
        Vehicle vehicle = this.vehicleStore.getCurrentVehicle();
        // Without a current vehicle, nickname and vin are left as FamilyLinkMetadata creates them.
        if (vehicle != null) {
            settings.vehicleNickname = VehicleFormatter.getNickname(vehicle);
            settings.vin = vehicle.getVinProtected();
        }
        return settings;
    }

    @Override
    public final void infoBlockButtonClicked(final int removeIndex) {
        // Buttons are identified by their label resource id, and any other id is ignored.
        if (removeIndex == addContactsLabel) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_location_details_tap_add_contacts);
            this.view.showAddContactsScreen();
        } else if (removeIndex == manageContactsHeaderLabel) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_location_details_tap_add_remove);
            NavigationRequest request = NavigationRequest.forRoute("family_link/add_contact");
            this.navigator.navigate(request);
        }
    }
}
