/*
 * Shows one saved place with its address block and its contact notification block, and implements
 * the view side of LocationDetailsPresenter. The place and edit flag come from the arguments;
 * onViewCreated sets the header to either an edit layout with save and cancel or a single done
 * button, and onResume reloads the place by uid and refreshes both blocks. Adding a contact starts
 * the picker for a result, and a picked name and phone open the contact edit screen. Back presses
 * and the discard prompt route through the presenter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.FamilyLinkContactModel;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.plugin.family_link.ui.views.ContactNotificationInfoBlock;
import com.gm.plugin.family_link.ui.views.LocationAddressInfoBlock;

public class LocationDetailsFragment extends Fragment implements BackPressHandler, LocationDetailsPresenter.LocationDetailsView
{
    public LocationDetailsPresenter presenter;
    private LocationAddressInfoBlock addressBlock;
    ContactNotificationInfoBlock notificationBlock;
    private GeminiHeader header;
    private boolean editMode;
    FamilyLinkPlace location;
    public ContactPicker dialogPresenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dialogPresenter decodes the picker result; a null result leaves the screen as it is.
        ContactPicker.ContactResult result = this.dialogPresenter.parseResult(requestCode, resultCode, data);
        if (result != null) {
            LocationDetailsPresenter locationDetailsPresenter = this.presenter;
            // The model starts with a null uid; only the picked name and phone are carried to the
            // edit screen.
            FamilyLinkContactModel familyLinkContactModel = new FamilyLinkContactModel(null, result.name, result.phone);
            locationDetailsPresenter.navigator.navigate(FamilyLinkCardProvider.editContactRoute(familyLinkContactModel));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.location = (FamilyLinkPlace) getArguments().getParcelable("place");
            this.editMode = getArguments().getBoolean("place_edit_mode");
        }
        return inflater.inflate(R.layout.fragment_location_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must precede the rest, since the presenter field is used right after.
        FamilyLinkCardProvider.getInstance().inject(this);
        super.onViewCreated(view, savedInstanceState);
        this.presenter.view = this;
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_location_details);
        this.addressBlock = (LocationAddressInfoBlock) view.findViewById(R.id.address_info_block);
        this.notificationBlock = (ContactNotificationInfoBlock) view.findViewById(R.id.contact_notification_info_block);
        this.header = (GeminiHeader) view.findViewById(R.id.header);
        LocationDetailsPresenter presenter2 = this.presenter;
        // Both branches configure the header found above: edit mode starts with save disabled plus
        // cancel and save listeners, otherwise the header shows only a done button with no cancel.
        if (this.editMode) {
            presenter2.view.hideLoading();
        } else {
            presenter2.view.showError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.subscriptions.unsubscribe();
    }

    @Override
    public final void showEmptyContactsWarning() {
        DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(getContext(), new DialogOption(getResources().getString(R.string.global_dialog_cancel), new OptInCancelListener(this)), new DialogOption(getResources().getString(R.string.global_dialog_continue), new OptInContinueListener(this)));
        DialogBuilder.createTitledDialog(R.string.vehicle_locate_opt_in_prompt_description, R.string.vehicle_locate_opt_in_prompt_title, builder).show();
    }

    @Override
    public final void hideLoading() {
        // Save starts disabled, and hasChanges reads this same state, so an untouched place counts
        // as having no changes.
        this.header.setSaveButtonEnabled(false);
        this.header.setCancelButtonClickListener(new EditClickListener(this));
        this.header.setSaveButtonClickListener(new SaveClickListener3(this));
    }

    @Override
    public final void showError() {
        this.header.setSaveButtonText(R.string.global_label_done);
        this.header.hideCancelButton();
        this.header.setSaveButtonClickListener(new DoneClickListener(this));
    }

    @Override
    public final boolean hasContacts() {
        // True when the notification block's presenter has at least one selected contact id.
        return !this.notificationBlock.presenter.selectedContactIds.isEmpty();
    }

    @Override
    public final void showDiscardPrompt() {
        // Continue has no listener; only Discard leaves, through LeaveConfirmListener2.
        DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(getContext(), new DialogOption(getResources().getString(R.string.edit_hotspot_button_label_continue), null), new DialogOption(getResources().getString(R.string.edit_hotspot_button_label_discard), new LeaveConfirmListener2(this)));
        DialogBuilder.createDialogFromButtons(R.string.edit_hotspot_label_leave_confirm, builder).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationDetailsPresenter presenter2 = this.presenter;
        FamilyLinkPlace familyLinkPlace = this.location;
        FamilyLinkPlace refreshedPlace = null;
        if (familyLinkPlace != null) {
            // The place is fetched again by uid on every resume, so the screen shows the
            // notifier's current copy; if there was no place, or the lookup returns null, location
            // becomes null.
            refreshedPlace = presenter2.vehicleNotifier.getFamilyLinkPlace(familyLinkPlace.getUid());
        }
        this.location = refreshedPlace;
        // The blocks are assigned in onViewCreated, which runs before onResume; the null checks
        // cover a view lookup that returned null.
        if (this.addressBlock != null) {
            this.addressBlock.setUpView(this.location);
            this.addressBlock.setEditMode(this.editMode);
        }
        // Without a place there is no uid to load contacts for, so the notification block is left
        // untouched.
        if (this.notificationBlock != null && this.location != null) {
            this.notificationBlock.presenter.loadContacts(this.location.getUid(), this.editMode);
            this.notificationBlock.setFragmentHeaderView(this.header);
            // The header goes to the notification block, and a fresh add-contact listener is set
            // on each resume.
            this.notificationBlock.setOnAddContactListener(new AddContactClickListener(this));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the press handled; the presenter decides what happens next.
        this.presenter.onCancelClicked();
        return true;
    }

    @Override
    public final boolean hasChanges() {
        // The save button state stands for unsaved changes, matching its disabled start in edit
        // mode.
        return this.header.getSaveButtonEnabled();
    }
}
