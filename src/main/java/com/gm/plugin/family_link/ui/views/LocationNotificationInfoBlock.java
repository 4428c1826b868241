/*
 * Lists the places that have location notifications and is the NotificationPlacesView for an
 * injected NotificationPlacesPresenter. The constructor inflates the layout, finds the vertical
 * button list, links the presenter to this block and then asks it to show places, so rows, action
 * buttons and dialogs arrive through the view callbacks. The context passed in is kept for
 * building the max-locations and opt-out dialogs.
 */
package com.gm.plugin.family_link.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.DialogBuilder;
import unnamed.FamilyLinkCardProvider;
import unnamed.LocationNotificationBinder;
import unnamed.NotificationPlacesPresenter;
import unnamed.OptOutCancelListener;
import unnamed.OptOutConfirmListener;
import unnamed.R;

public class LocationNotificationInfoBlock extends InfoBlock implements NotificationPlacesPresenter.NotificationPlacesView {

    private final VerticalInfoBlockButtons buttons;
    /**
     * Kept from the constructor because the dialog helpers need a Context for strings and for
     * display.
     */
    private final Context context;
    public NotificationPlacesPresenter presenter;

    public LocationNotificationInfoBlock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.location_notifications_info_block, this);
        buttons = (VerticalInfoBlockButtons) findViewById(R.id.notification_buttons);
        FamilyLinkCardProvider.getInstance().inject(this);
        presenter.view = this;
        // Runs last, so buttons and presenter.view are both set before the presenter can call back
        // into addPlaceRow or addActionButton.
        presenter.showPlaces();
    }

    @Override
    public final void addPlaceRow(final FamilyLinkPlace place) {
        buttons.addCustomButtonView(R.layout.location_button,
                new LocationNotificationBinder(this, place));
    }

    @Override
    public final void addActionButton(final int buttonTextId) {
        buttons.addActionButtons(presenter, new int[] {buttonTextId});
    }

    @Override
    public final void clearPlaces() {
        buttons.clearButtons();
    }

    @Override
    public final void showMaxLocationsPrompt() {
        DialogBuilder.showNeutralDialog(context,
                context.getString(R.string.vehicle_locate_manage_notifications_max_locations_description),
                context.getString(R.string.vehicle_locate_manage_notifications_max_locations_title),
                context.getString(R.string.global_dialog_ok));
    }

    @Override
    public final void showOptOutPrompt(int titleId, int messageId, int confirmId, int cancelId) {
        // Both listeners hold this block, so the dialog's answers are routed back through it.
        DialogBuilder.showTwoButtonDialog(context, titleId, messageId, confirmId, cancelId, new OptOutCancelListener(this),
                new OptOutConfirmListener(this));
    }

}
