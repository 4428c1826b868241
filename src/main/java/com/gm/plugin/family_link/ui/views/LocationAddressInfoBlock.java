/*
 * Shows one saved place as a nickname-over-address header with a row of action buttons, and is the
 * PlaceDetailsView for an injected PlaceDetailsPresenter. The host calls setUpView with a place,
 * which stores it on the presenter and then drives this block back through presenter.view to fill
 * the header and rebuild the buttons. Deleting goes through a titled confirmation dialog whose
 * cancel and confirm options carry listeners that hold this block. The presenter's subscriptions
 * are released when the block leaves the window.
 */
package com.gm.plugin.family_link.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.DeleteLocationDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.DialogOption;
import unnamed.FamilyLinkCardProvider;
import unnamed.InfoBlockButtonContainer;
import unnamed.LocationDeleteCancelListener;
import unnamed.LocationDeleteConfirmListener;
import unnamed.PlaceDetailsPresenter;
import unnamed.R;

public class LocationAddressInfoBlock extends InfoBlock implements PlaceDetailsPresenter.PlaceDetailsView {

    private final InfoBlockButtonContainer locationButtons;
    private final InfoBlockTwoLineHeader addressHeader;
    public PlaceDetailsPresenter presenter;

    public LocationAddressInfoBlock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.location_address_info_block, this);
        // Injection fills in presenter, which the next line dereferences, so it has to come before
        // the back-link.
        FamilyLinkCardProvider.getInstance().inject(this);
        presenter.view = this;
        locationButtons = (InfoBlockButtonContainer) findViewById(R.id.location_buttons);
        addressHeader = (InfoBlockTwoLineHeader) findViewById(R.id.address_two_line_header);
    }

    @Override
    public void setAddress(final String address) {
        addressHeader.setHeaderBottomText(address);
    }

    @Override
    public void setNickname(final String nickname) {
        addressHeader.setHeaderTopText(nickname);
    }

    @Override
    public final void showDeletePrompt(String navigationTitle, String promptText) {
        DialogBuilder
                .createTitledDialog(promptText, navigationTitle,
                        new DeleteLocationDialogBuilder(getContext(), getCancelButtonContent(),
                                getDeleteButtonContent()))
                .show();
    }

    @Override
    public final void dismiss() {
        locationButtons.clearButtons();
    }

    @Override
    public final void showSnackbar(int... buttonData) {
        locationButtons.addActionButtons(presenter, buttonData);
    }

    @Override
    public final void showErrorDialog(int buttonData, int colorId) {
        locationButtons.setLabelButtonColor(buttonData, colorId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter's subscriptions once the block is detached, tying their lifetime
        // to this view.
        presenter.subscriptions.unsubscribe();
    }

    public void setUpView(FamilyLinkPlace place) {
        PlaceDetailsPresenter presenter = this.presenter;
        // A null place leaves both the presenter and the view unchanged.
        if (place != null) {
            presenter.selectedPlace = place;
            presenter.view.setAddress(place.getAddress());
            presenter.view.setNickname(place.getNickname());
            // Clears the existing buttons first, so each setup builds the button row from empty.
            presenter.view.dismiss();
            presenter.view.showSnackbar(new int[]{PlaceDetailsPresenter.editLocationLabel,
                    PlaceDetailsPresenter.deleteButtonLabel});
            // Colours the delete button bright red; this must follow showSnackbar so that the
            // button with that label already exists.
            presenter.view.showErrorDialog(PlaceDetailsPresenter.deleteButtonLabel, R.color.bright_red);
        }
    }

    public void setEditMode(boolean isEdit) {
        presenter.fromNotifications = isEdit;
    }

    private DialogOption getCancelButtonContent() {
        return new DialogOption(getResources().getString(R.string.global_button_cancel),
                new LocationDeleteCancelListener(this));
    }

    private DialogOption getDeleteButtonContent() {
        return new DialogOption(getResources().getString(R.string.label_button_delete_note),
                new LocationDeleteConfirmListener(this));
    }

}
