/*
 * Tap handler for a contact button. It logs the tap-contact analytics event, then asks the
 * presenter's navigator to open the family_link/edit_contact route with a bundle built from the
 * contact.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.FamilyLinkContact;

final class ContactClickListener implements View.OnClickListener {
    final FamilyLinkContact contact;
    final ManageContactsFragment fragment;

    ContactClickListener(ManageContactsFragment manageContactsFragment, FamilyLinkContact familyLinkContact) {
        this.fragment = manageContactsFragment;
        this.contact = familyLinkContact;
    }

    @Override
    public final void onClick(View view) {
        FamilyLinkContact familyLinkContact = this.contact;
        // The presenter is read at click time, so it must already have been injected into the
        // fragment.
        ManageContactsPresenter manageContactsPresenter = this.fragment.presenter;
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_contacts_tap_contact);
        manageContactsPresenter.navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/edit_contact", FamilyLinkCardProvider.createContactBundle(familyLinkContact, true)));
    }
}
