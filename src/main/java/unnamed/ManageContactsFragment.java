/*
 * Screen that lists and adds Family Link contacts, acting as the view for ManageContactsPresenter.
 * Once the view exists, dependencies are injected and the presenter is pointed at this fragment
 * and asked to load contacts. The add button either opens the contact picker or shows a
 * max-contacts dialog. A picked contact is turned into a model and opened in the edit-contact
 * route.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkContactModel;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

public class ManageContactsFragment extends Fragment implements ManageContactsPresenter.ManageContactsView {
    public ContactPicker contactPicker;
    private VerticalInfoBlockButtons contactButtons;
    public ManageContactsPresenter presenter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_remove_contacts, container, false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ContactPicker.ContactResult contact = this.contactPicker.parseResult(requestCode, resultCode, data);
        if (contact != null) {
            ManageContactsPresenter manageContactsPresenter = this.presenter;
            String fullName = contact.name;
            String phoneNumber = contact.phone;
            // The model is built with a null id; only the name and phone come from the picked
            // contact.
            FamilyLinkContactModel model = new FamilyLinkContactModel(null, fullName, phoneNumber);
            manageContactsPresenter.navigator.navigate(FamilyLinkCardProvider.editContactRoute(model));
        }
    }

    @Override
    public final void addContactButton(FamilyLinkContact contact) {
        this.contactButtons.addCustomButtonView(R.layout.contact_button, new ContactButtonBinder(this, contact));
    }

    @Override
    public final void setSelectedButton(int label) {
        // The label id itself goes to the button block, with the presenter as click listener; the
        // presenter compares the clicked index with that same label.
        this.contactButtons.addActionButtons(this.presenter, new int[]{label});
    }

    @Override
    public final void launchContactPicker() {
        startActivityForResult(ContactPicker.createPickIntent(), 1);
    }

    @Override
    public final void showMaxContactsPrompt() {
        DialogBuilder.showNeutralDialog(getContext(), getResources().getString(R.string.vehicle_locate_manage_contacts_max_contacts_prompt_description), getResources().getString(R.string.vehicle_locate_manage_contacts_max_contacts_prompt_title), getResources().getString(R.string.global_dialog_ok));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must come first because presenter stays null until inject fills it, and
        // contactButtons must be set before loadContacts adds buttons to it.
        FamilyLinkCardProvider.getInstance().inject(this);
        this.presenter.view = this;
        this.contactButtons = (VerticalInfoBlockButtons) view.findViewById(R.id.contact_buttons);
        this.presenter.loadContacts();
    }
}
