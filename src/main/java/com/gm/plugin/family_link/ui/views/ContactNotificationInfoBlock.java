/*
 * A card block that lists family contacts with their notification state and acts as the view for a
 * ContactSelectionPresenter. Injection fills in the presenter first. The constructor then inflates
 * the layout, looks up the button container and the empty-state description, and points
 * presenter.view back at this block, so the presenter drives it through the ContactSelectionView
 * callbacks. Contact rows go into one shared InfoBlockButtonContainer, each bound by a
 * ContactNotificationBinder. The header save state and the add-contacts action go to a header and
 * a listener that the host supplies.
 */
package com.gm.plugin.family_link.ui.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.ContactNotificationBinder;
import unnamed.ContactSelectionPresenter;
import unnamed.FamilyLinkCardProvider;
import unnamed.FamilyLinkMetadata;
import unnamed.InfoBlockButtonContainer;
import unnamed.R;

public class ContactNotificationInfoBlock extends InfoBlock implements ContactSelectionPresenter.ContactSelectionView {

    private InfoBlockButtonContainer notificationButtons;
    private View.OnClickListener addContactListener = null;
    private GeminiHeader fragmentHeader;
    public TextView statusText;
    public SwitchCompat notificationSwitch;
    public ContactSelectionPresenter presenter;
    private View descriptionView;
    public TextView subtitleText;
    public TextView titleText;

    public ContactNotificationInfoBlock(final Context context) {
        this(context, null);
    }

    public ContactNotificationInfoBlock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Injection must run first, because presenter is only filled in here and is dereferenced
        // at the end of this constructor.
        FamilyLinkCardProvider.getInstance().inject(this);
        inflate(getContext(), R.layout.contact_info_block, this);

        notificationButtons = (InfoBlockButtonContainer) findViewById(R.id.notification_buttons);
        descriptionView = findViewById(R.id.notifications_description);

        presenter.view = this;
    }

    public void setFragmentHeaderView(final GeminiHeader header) {
        fragmentHeader = header;
    }


    public FamilyLinkMetadata getVehicleNotification() {
        return presenter.buildContactSettings();
    }


    @Override
    public final void setTitle(int messageResId) {
        notificationButtons.addActionButtons(presenter, new int[]{messageResId});
    }

    @Override
    public final void addContactRow(FamilyLinkContact contact, boolean notificationEnabled) {
        // Each call adds one more row to the container, so a full refresh pairs it with a prior
        // clearContactList.
        notificationButtons.addCustomButtonView(R.layout.contact_notification_button,
                new ContactNotificationBinder(this, contact, notificationEnabled));

    }


    @Override
    public void setHeaderSaveButtonEnabled(boolean enabled) {
        // The header is optional, and until setFragmentHeaderView is called, save-state changes
        // are dropped.
        if (fragmentHeader != null) {
            fragmentHeader.setSaveButtonEnabled(enabled);
        }
    }

    @Override
    public final void clearContactList() {
        notificationButtons.clearButtons();
    }

    @Override
    public final void setEmptyState(boolean showEmptyState) {
        descriptionView.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showAddContactsScreen() {
        // With no listener registered, the request to open the add-contacts screen is ignored;
        // otherwise the listener receives this block as the clicked view.
        if (addContactListener != null) {
            addContactListener.onClick(this);
        }
    }

    @Override
    public final void setButtonLabel(int addContactButtonResId) {
        statusText.setText(addContactButtonResId);
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading() {
        statusText.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        notificationSwitch.setVisibility(View.INVISIBLE);
    }

    public void setOnAddContactListener(OnClickListener addContactListener) {
        this.addContactListener = addContactListener;
    }

}
