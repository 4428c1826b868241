/*
 * Drives the manage-contacts screen. loadContacts adds a button for each stored contact plus the
 * add-contact button, records the contact count and logs the screen view. A click on the
 * add-contact label then either opens the picker or, at the limit, shows the max-contacts prompt.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkContact;

public final class ManageContactsPresenter implements InfoBlockButtonIndexListener {
    protected static final int addContactLabel = R.string.vehicle_locate_manage_contacts_add_contact;
    /**
     * Only loadContacts sets this, so it stays 0 until contacts are loaded.
     */
    private int contactCount;
    private final AccountManager contactsRepository;
    final Navigator navigator;
    ManageContactsView view;

    public interface ManageContactsView {
        void addContactButton(FamilyLinkContact familyLinkContact);

        void launchContactPicker();

        void setSelectedButton(int i);

        void showMaxContactsPrompt();
    }

    public ManageContactsPresenter(Navigator navigator, AccountManager contactsRepository) {
        this.navigator = navigator;
        this.contactsRepository = contactsRepository;
    }

    /**
     * view must be assigned before this runs.
     */
    public final void loadContacts() {
        for (FamilyLinkContact familyLinkContact : this.contactsRepository.getContacts()) {
            this.view.addContactButton(familyLinkContact);
        }
        this.view.setSelectedButton(addContactLabel);
        this.contactCount = this.contactsRepository.getContacts().size();
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_manage_contacts);
    }

    @Override
    public final void infoBlockButtonClicked(int index) {
        if (index == addContactLabel) {
            // The limit is 10 contacts: with 9 stored the picker opens, and with 10 the prompt
            // shows. Clicks with any other index are ignored.
            if (this.contactCount < 10) {
                MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_contacts_tap_add_contact);
                this.view.launchContactPicker();
                return;
            }
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_contacts_max_contacts_prompt_load);
            this.view.showMaxContactsPrompt();
        }
    }
}
