/*
 * Shows the add or edit form for one contact and implements ContactView, so LocateContactPresenter
 * drives the name and phone fields, the header save button and the dialogs through it.
 * onCreateView reads the contact and edit flag from the arguments, and onViewCreated injects the
 * presenter, wires the header buttons and hands the contact over. In edit mode save starts
 * disabled and a shared text watcher enables it only while either field differs from its initial
 * value; in add mode save is enabled from the start. Back presses, header cancel and dialog
 * buttons all route into the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditText;
import com.gm.gemini.plugin_common_resources.ui.view.PhoneNumberEditText;

public class LocateContactFragment extends Fragment implements BackPressHandler, LocateContactPresenter.ContactView
{
    public LocateContactPresenter presenter;
    /**
     * Set from the arguments in onCreateView and read in onViewCreated, where its name and number
     * fill the form, so it must be present by then.
     */
    FamilyLinkContact contact;

    private GeminiEditText nameEditText;
    private PhoneNumberEditText phoneEditText;
    private InfoBlockButtonContainer deleteButton;
    private InfoBlockButtonContainer seeTermsButton;
    private GeminiHeader header;
    /**
     * Stays false, the add mode, when no arguments are supplied.
     */
    private boolean editMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.contact = (FamilyLinkContact) bundle.getParcelable("contact_key");
            this.editMode = bundle.getBoolean("contact_edit_mode_key");
        }
        return inflater.inflate(R.layout.fragment_edit_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection comes first because every later step uses the presenter.
        FamilyLinkCardProvider.getInstance().inject(this);
        this.presenter.view = this;
        this.header = (GeminiHeader) view.findViewById(R.id.geminiHeader);
        this.header.setCancelButtonClickListener(new HeaderBackListener(this));
        this.header.setSaveButtonClickListener(new HeaderSaveListener(this));
        this.nameEditText = (GeminiEditText) view.findViewById(R.id.contact_name_edit_text);
        this.phoneEditText = (PhoneNumberEditText) view.findViewById(R.id.contact_number_edit_text);
        this.deleteButton = (InfoBlockButtonContainer) view.findViewById(R.id.delete_contact_button);
        this.seeTermsButton = (InfoBlockButtonContainer) view.findViewById(R.id.see_all_terms_button);
        LocateContactPresenter locateContactPresenter = this.presenter;
        FamilyLinkContact familyLinkContact = this.contact;
        boolean isEditMode = this.editMode;
        // The presenter gets the contact and mode before any button can be tapped, since save,
        // delete and cancel all read them.
        locateContactPresenter.contact = familyLinkContact;
        locateContactPresenter.editMode = isEditMode;
        locateContactPresenter.view.setName(familyLinkContact.getFullName());
        locateContactPresenter.view.setPhoneNumber(familyLinkContact.getPhoneNumber());
        locateContactPresenter.view.showSeeTermsButton();
        // Example: editing an existing contact gives setSaveEnabled(false), so an untouched form
        // can be left without a prompt; adding gives true, so cancel always asks first.
        locateContactPresenter.view.setSaveEnabled(!isEditMode);
        if (isEditMode) {
            locateContactPresenter.view.showDeleteButton();
            // The watcher is attached after the fields are filled, so the initial setName and
            // setPhoneNumber calls do not toggle save.
            locateContactPresenter.view.addTextWatcher(locateContactPresenter.new ContactTextWatcher());
        }
        // Remember the initial values so later edits can be detected
        locateContactPresenter.originalName = locateContactPresenter.view.getName();
        // Both values are read back through the view's trimmed getters after the fields were
        // filled, so they match what the watcher later compares against.
        locateContactPresenter.originalPhone = locateContactPresenter.view.getPhoneNumber();
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_contact_details);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any save or delete still running when the fragment is destroyed.
        this.presenter.subscriptions.unsubscribe();
    }

    @Override
    public final String getName() {
        return this.nameEditText.getTrimmedText();
    }

    @Override
    public final String getPhoneNumber() {
        return this.phoneEditText.getTrimmedText();
    }

    @Override
    public final void showPhoneError(String error) {
        this.phoneEditText.setError(error);
        this.phoneEditText.setErrorVisibility(true);
    }

    @Override
    public final void setName(String name) {
        this.nameEditText.setText(name);
    }

    @Override
    public final void setPhoneNumber(String number) {
        this.phoneEditText.setPhoneNumber(number);
    }

    @Override
    public final boolean isSaveEnabled() {
        // The save button state doubles as the unsaved-changes flag that the presenter's
        // onCancelClicked checks.
        return this.header.getSaveButtonEnabled();
    }

    @Override
    public final void setSaveEnabled(boolean enabled) {
        this.header.setSaveButtonEnabled(enabled);
    }

    @Override
    public final void addTextWatcher(LocateContactPresenter.ContactTextWatcher contactTextWatcher) {
        this.nameEditText.addTextChangedListener(contactTextWatcher);
        // The phone widget wraps an inner EditText, so the watcher is attached there; one watcher
        // instance serves both fields.
        this.phoneEditText.editText.addTextChangedListener(contactTextWatcher);
    }

    @Override
    public final void showDeleteButton() {
        // The string resource id is both the label and the id reported to the presenter's
        // infoBlockButtonClicked; the label is then tinted red.
        this.deleteButton.addActionButtons(this.presenter, new int[]{R.string.global_button_delete});
        this.deleteButton.setLabelButtonColor(R.string.global_button_delete, R.color.bright_red);
    }

    @Override
    public final void showDeleteConfirm(String contactName) {
        // The title is formatted with the contact's name, and DeleteConfirmListener handles both
        // the cancel and delete buttons.
        DialogBuilder.showDeleteConfirmDialog(getContext(), getString(R.string.vehicle_locate_contact_details_delete_prompt_title, contactName), new DeleteConfirmListener(this));
    }

    @Override
    public final void showLeaveConfirm() {
        // Continue has no listener; only Discard closes the screen, through LeaveConfirmListener.
        DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(getContext(), new DialogOption(getResources().getString(R.string.edit_hotspot_button_label_continue), null), new DialogOption(getResources().getString(R.string.edit_hotspot_button_label_discard), new LeaveConfirmListener(this)));
        DialogBuilder.createDialogFromButtons(R.string.edit_hotspot_label_leave_confirm, builder).show();
    }

    @Override
    public final void showErrorDialog(int titleStringId, int descriptionStringId) {
        DialogBuilder.showNeutralDialog(getContext(), getResources().getString(descriptionStringId), getResources().getString(titleStringId), getResources().getString(R.string.global_dialog_ok));
    }

    @Override
    public final void showSeeTermsButton() {
        this.seeTermsButton.addActionButtons(this.presenter, new int[]{R.string.vehicle_locate_contact_details_legal_button});
    }

    @Override
    public boolean onBackPressed() {
        this.presenter.onCancelClicked();
        // Always reports the press as handled; the presenter then either shows the leave prompt or
        // goes back.
        return true;
    }
}
