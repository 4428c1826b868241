package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.ui.view.RegionCountryPickerListView;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;

/**
 * Static helpers that build or show AlertDialogs. Every dialog built through newMessageBuilder is
 * non-cancelable, so back presses and outside touches do not close it and a button is the only way
 * out.
 */
public class DialogBuilder {

    private static final String TAG = "afg";
    /**
     * Shared stateless listener for buttons that should only close the dialog. AlertDialog
     * dismisses itself after any button click, so the listener needs to do nothing else.
     */
    public static final DialogInterface.OnClickListener noOpListener = NoOpClickListener.INSTANCE;

    /**
     * The sunset warning with its "Get my<Make>" buttons; its dismiss button tells the dismissible
     * that the user dismissed it.
     */
    public static AlertDialog create(final Context context, final Dismissible dismissible) {
        return createDismissDialog(context, dismissible);
    }

    public static AlertDialog createPositiveDialog(final Context context, final String msg, final String positiveButton) {
        // A null listener still gives a working button; clicking it just dismisses the dialog.
        return buildPositiveDialog(context, msg, positiveButton, (DialogInterface.OnClickListener) null);
    }

    public static AlertDialog createPositiveDialog(final Context context, final String msg, final String positiveButton, final DialogInterface.OnClickListener okButtonClickListener) {
        return buildPositiveDialog(context, msg, positiveButton, okButtonClickListener);
    }

    private static AlertDialog buildPositiveDialog(final Context context, final String msg, final String positiveButton, final DialogInterface.OnClickListener okButtonClickListener) {
        return newMessageBuilder(context, msg)
            .setPositiveButton(positiveButton, okButtonClickListener)
            .create();
    }

    public static AlertDialog createDialogFromButtons(final String msg, final DeleteLocationDialogBuilder buttons) {
        return applyButtons(newMessageBuilder(buttons.getContext(), msg), buttons);
    }

    public static AlertDialog createDialogFromButtons(final int msgResId, final DeleteLocationDialogBuilder buttons) {
        return applyButtons(newMessageBuilder(buttons.getContext(), msgResId), buttons);
    }

    public static AlertDialog createTitledDialog(final int msgResId, final int titleResId, final DeleteLocationDialogBuilder buttons) {
        return applyButtons(newMessageBuilder(buttons.getContext(), msgResId).setTitle(titleResId), buttons);
    }

    public static AlertDialog createTitledDialog(final String msg, final String titleResId, final DeleteLocationDialogBuilder buttons) {
        return applyButtons(newMessageBuilder(buttons.getContext(), msg).setTitle(titleResId), buttons);
    }

    /**
     * The buttons object supplies both the context and the two options. Android places buttons by
     * role, so the order of these calls does not change where they appear.
     */
    private static AlertDialog applyButtons(final AlertDialog.Builder builder, final DeleteLocationDialogBuilder buttonBuilder) {
        return builder
            .setNegativeButton(buttonBuilder.negativeButton.label, buttonBuilder.negativeButton.listener)
            .setPositiveButton(buttonBuilder.positiveButton.label, buttonBuilder.positiveButton.listener)
            .create();
    }

    public static AlertDialog createNeutralDialog(final Context context, final int msgId, final DialogOption dialogOption) {
        return newMessageBuilder(context, msgId)
            .setNeutralButton(dialogOption.label, dialogOption.listener)
            .create();
    }

    public static AlertDialog createNeutralDialog(final Context context, final String msg, final DialogOption dialogOption) {
        return newMessageBuilder(context, msg)
            .setNeutralButton(dialogOption.label, dialogOption.listener)
            .create();
    }
    
    /**
     * Built directly rather than through newMessageBuilder, so this dialog stays cancelable and
     * sets no message, leaving the adapter's items as the content. The cancel button has no
     * listener and only closes the dialog.
     */
    public static AlertDialog createListDialog(final Context context, final String title, final ListAdapter adapter, final DialogInterface.OnClickListener itemClickListener) {
        return new AlertDialog.Builder(context)
            .setTitle(title)
            .setAdapter(adapter, itemClickListener)
            .setNegativeButton(R.string.global_dialog_cancel, null)
            .create();
    }

    public static void showNetworkErrorDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        // The label is resolved here because DialogOption takes text, not a resource id.
        final String okLabel = context.getResources().getString(R.string.global_label_button_ok);
        final DialogOption dialogOption = new DialogOption(okLabel, onClickListener);
        createNeutralDialog(context, R.string.global_error_network_unavailable, dialogOption).show();
    }
    
    public static void showNeutralDialog(final Context context, final String msgTxt, final String titleTxt, final String buttonTxt) {
        
        // Builder.show() creates and shows in one step, so the caller gets no reference to the
        // dialog.
        newMessageBuilder(context, msgTxt)
            .setTitle(titleTxt)
            .setNeutralButton(buttonTxt, noOpListener)
            .show();
        
    }

    public static void showNeutralDialog(final Context context, final String msgTxt, final String titleTxt, final DialogOption dialogOption) {
        
        newMessageBuilder(context, msgTxt)
            .setTitle(titleTxt)
            .setNeutralButton(dialogOption.label, dialogOption.listener)
            .show();
        
    }

    public static void showLinkifiedDialog(final Context context, final String msgText, final String titleText, final String buttonText) {

        // A custom view is used instead of setMessage so that the message TextView can be given
        // its own movement method.
        final View view = View.inflate(context, R.layout.alert_dialog_text_view, null);
        
        final TextView mtv = (TextView) view.findViewById(R.id.message);
        SpannableString spannableString = new SpannableString(msgText);
        // Only phone numbers become links; web addresses and emails stay plain text.
        Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS);
        mtv.setText(spannableString);
        // Without LinkMovementMethod the link spans are drawn, but tapping them does nothing.
        mtv.setMovementMethod(LinkMovementMethod.getInstance());
        
        new AlertDialog.Builder(context)
            .setTitle(titleText)
            .setNeutralButton(buttonText, noOpListener)
            .setCancelable(false)
            .setView(view)
            .create().show();
        
    }

    /**
     * Shows a confirmation dialog box that warns the user about form edits being discarded when they leave.
     */
    public static void showLeaveConfirmDialog(final Context mContext, final DialogInterface.OnClickListener onExitCallback) {

        // Continue has no listener, so it only closes the dialog and keeps the user on the form.
        // Only Discard runs onExitCallback.
        newMessageBuilder(mContext, mContext.getString(R.string.edit_hotspot_label_leave_confirm))
            .setNegativeButton(mContext.getString(R.string.edit_hotspot_button_label_continue), null)
            .setPositiveButton(mContext.getString(R.string.edit_hotspot_button_label_discard),
                onExitCallback)
            .show();
    }

    /**
     * Shows a confirmation dialog box that asks the user to confirm deleting contact details.
     * The same callback receives both the cancel and the delete click.
     */
    public static void showDeleteConfirmDialog(final Context mContext, final String title, final DialogInterface.OnClickListener onExitCallback) {

        // Both buttons share onExitCallback, so the callback must tell them apart by its which
        // argument: DialogInterface.BUTTON_NEGATIVE for cancel, BUTTON_POSITIVE for delete.
        newMessageBuilder(mContext, mContext.getString(R.string.vehicle_locate_contact_details_delete_prompt_description))
            .setTitle(title)
            .setNegativeButton(mContext.getString(R.string.global_button_cancel), onExitCallback)
            .setPositiveButton(mContext.getString(R.string.label_button_delete_note), onExitCallback)
            .show();
    }

    /**
     * Creates a new {@link android.app.AlertDialog.Builder} and applies the given message and sets it to non-cancelable.
     *
     * @param context The {@link android.content.Context} in which to create the dialog.
     * @param msg     The message to present to the user.
     * @return The {@link android.app.AlertDialog.Builder}.
     */
    private static AlertDialog.Builder newMessageBuilder(final Context context, final String msg) {
        return new AlertDialog.Builder(context)
            .setMessage(msg)
            .setCancelable(false);
    }

    /**
     * Creates a new {@link android.app.AlertDialog.Builder} and applies the given message id and sets it to non-cancelable.
     *
     * @param context The {@link android.content.Context} in which to create the dialog.
     * @param msgId   The ID of the message to present to the user.
     * @return The {@link android.app.AlertDialog.Builder}.
     */
    private static AlertDialog.Builder newMessageBuilder(final Context context, final int msgId) {
        return new AlertDialog.Builder(context)
            .setMessage(msgId)
            .setCancelable(false);
    }

    public static void setPositiveButtonColor(AlertDialog dialog, int color) {
        // Call after show(). On a dialog that is not yet showing this does nothing.
        if (dialog.isShowing()) {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }

    /**
     * Builds, but does not show, a non-cancelable picker whose Continue button is the only way
     * out. Continue is enabled only while a country is selected.
     */
    public static AlertDialog createRegionCountryPicker(
        final Context context,
        final CountrySelectionListener countrySelectionListener,
        final List<RegionCountryConfigUtil.Region> regionList,
        final RegionCountryConfigUtil.Country selectedCountry) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View dialogView = layoutInflater.inflate(R.layout.dialog_region_country_picker, null); // get the layout
        final Button continueButton = (Button) dialogView.findViewById(R.id.continueButton); // get the continue button
        final RegionCountryPickerListView countryPickerListView = (RegionCountryPickerListView) dialogView.findViewById(R.id.countryPickerListView); // get the list
        final RegionCountryExpandableAdapter adapter = new RegionCountryExpandableAdapter(context, regionList); // create our own expandable adapter

        countryPickerListView.setAdapter(adapter); // set the custom adapter

        if (selectedCountry != null) {
            // indexOf gives -1 when the selected country's region is not in regionList, so
            // selectedCountry is expected to come from that list.
            countryPickerListView.expandGroup(regionList.indexOf(selectedCountry.getRegion())); // expand the group of the selected country
            continueButton.setEnabled(true); // enable the continue button. the country is preselected
            // The adapter selection is set through a post on the list view rather than inline.
            // Continue is already enabled for the preselected country.
            countryPickerListView.post(new Runnable() { // preselect the child item
                @Override
                public void run() {
                    adapter.selectedCountry = selectedCountry; // set the country selected in our adapter
                    adapter.notifyDataSetChanged(); // notify the change
                }
            });

        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
            .setView(dialogView) // set the content view to the dialog we created before
            .setCancelable(false)
            .create(); // get the dialog ready to show

        // wait for the user to pick a country; if the user selected a valid country, enable the button. otherwise, disable the button
        countryPickerListView.setOnCountrySelectionChangedListener(country -> continueButton.setEnabled(country != null));
        // The click reads the adapter's selection at click time, so the country reported is
        // whatever is selected when Continue is pressed.
        continueButton.setOnClickListener(new RegionPickerClickListener(countrySelectionListener, adapter, dialog)); // set the click listener to the button and pass in the stuff we will need

        dialog.setCustomTitle(layoutInflater.inflate(R.layout.region_country_picker_dialog_title, null)); // Give the dialog a title

        return dialog; // return the dialog ready to show
    }

    static final void onRegionPicked(
        final CountrySelectionListener countrySelectionListener, // listener to send the country back to the user who requested the picker
        final RegionCountryExpandableAdapter adapter, // The adapter that holds the user selection
        final AlertDialog dialog // The dialog to dismiss
    ) {

        // A null listener is allowed. The dialog is still dismissed and the selection is simply
        // not reported.
        if (countrySelectionListener != null) { // send the selected country back to whoever requested the picker
            countrySelectionListener.onCountrySelected(adapter.selectedCountry);
        }

        dialog.dismiss(); // dismiss the dialog
    }

    /**
     * Creates the sunset dialog with a visible dismiss button.
     *
     * @param context The Context to create the dialog in
     * @return [AlertDialog] Ready to show.
     */
    public static AlertDialog createDismissDialog(
        final Context context,
        final Dismissible dismissListener
    ) {

        // true keeps the dismiss button visible; createSunsetDialog passes false.
        final View dialogView = inflateSunsetView(context, true); // get the layout. show the "dismiss" button
        final Button continueButton = (Button) dialogView.findViewById(R.id.dismissButton); // get the dismiss button

        final AlertDialog dialog = new AlertDialog.Builder(context)
            .setView(dialogView) // set the content view to the dialog we created before
            .setCancelable(false) // don't allow the user to exit the dialog via back button, touching outside, etc
            .create(); // create the dialog

        // On click the listener is notified first, and only then is the dialog dismissed.
        continueButton.setOnClickListener(new DismissClickListener3(dismissListener, dialog)); // set the click listener to the button and pass in the stuff we will need

        return dialog; // return the dialog ready to show
    }

    static final void onDismissed(
        final Dismissible dismissListener, // the listener to be notified when button pressed
        final AlertDialog dialog // The dialog to dismiss
    ) {

        // dismissListener is not null-checked, so createDismissDialog needs a non-null listener.
        dismissListener.onDismiss(); // notify the listener that the button has been pressed
        dialog.dismiss(); // dismiss the dialog
    }

    /**
     * Creates the RemoteLink sunset dialog without a dismiss button.
     *
     * @param context The Context to create the dialog in
     * @return [AlertDialog] Ready to show.
     */
    public static AlertDialog createSunsetDialog(final Context context) {

        final View dialogView = inflateSunsetView(context, false); // get the layout. don't show the "dismiss" button

        // With the button hidden and cancel disabled, this dialog cannot close itself. Only a
        // caller holding it can dismiss it.
        return new AlertDialog.Builder(context)
            .setView(dialogView) // set the content view to the dialog we created before
            .setCancelable(false) // don't allow the user to exit the dialog via back button, touching outside, etc
            .create();
    }

    /**
     * Private method, to centralize the "view inflating" for the two dialogs above
     *
     * @param context    The Context to create the dialog in
     * @param showButton Should the button be displayed?
     * @return [View]
     */
    private static View inflateSunsetView(
        final Context context,
        final boolean showButton
    ) {

        // get the layout
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.remotelink_sunset_dialog, null);

        // get the "Dismiss" button
        final Button continueButton = (Button) dialogView.findViewById(R.id.dismissButton);
        // show the button or not?
        if (showButton) {
            continueButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            continueButton.setVisibility(View.GONE);
        }

        return dialogView;
    }

    public static AlertDialog createLocationSettingsDialog(
        final Context context,
        final IntentHelper environment,
        final DialogInterface.OnClickListener cancelListener
    ) {

        // The Settings button opens location settings through environment; cancelListener handles
        // the negative button.
        return buildGpsDisabledDialog(context,
            new OpenLocationSettingsListener(environment),
            cancelListener);
    }

    static final void openLocationSettings(final IntentHelper environment) {
        environment.openLocationSettings();
    }

    public static void showGpsDisabledDialog(final Context context, final DialogInterface.OnClickListener settingsClickListener) {

        // Cancel uses noOpListener, so it only closes the dialog. Only settingsClickListener adds
        // behavior.
        buildGpsDisabledDialog(context,
            settingsClickListener,
            noOpListener)
            .show();
    }

    private static AlertDialog buildGpsDisabledDialog(
        final Context context,
        final DialogInterface.OnClickListener settingsClickListener,
        final DialogInterface.OnClickListener cancelClickListener
    ) {
        return new AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.global_dialog_label_gps_disabled))
            .setPositiveButton(context.getString(R.string.global_button_settings), settingsClickListener)
            .setNegativeButton(context.getString(R.string.global_dialog_cancel), cancelClickListener)
            .setCancelable(false)
            .create();
    }

    public static void showPermissionDenied(final Context context, final DialogInterface.OnClickListener settingsClickListener) {
        newMessageBuilder(context, R.string.global_dialog_label_location_permission_denied)
            .setPositiveButton(R.string.global_button_settings, settingsClickListener)
            .setNegativeButton(R.string.global_dialog_cancel, noOpListener)
            .show();
    }

    public static void showLocationServicesDialog(final Context context, final String msg, final DialogInterface.OnClickListener onClickListener) {
        newMessageBuilder(context, msg)
            .setNeutralButton(R.string.global_label_button_ok, onClickListener)
            .show();
    }

    public static void showLocationPermissionDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        newMessageBuilder(context, R.string.global_dialog_label_location_permission_required)
            .setPositiveButton(R.string.global_button_settings, onClickListener)
            .setNegativeButton(R.string.global_dialog_cancel, onClickListener)
            .show();
    }

    /**
     * Method to show a 2 buttons dialog box
     *
     * @param context The activity context
     * @param title   The dialog title
     * @param message The text to be displayed
     */
    public static void showTwoButtonDialog(final Context context, final int title, final int message, final int negativeText, final int positiveText, final DialogInterface.OnClickListener negativeOnClickListener, final DialogInterface.OnClickListener positiveOnClickListener) {

        // Labels are resolved here because DialogOption takes text, not resource ids.
        DialogOption negativeDialogOption = new DialogOption(context.getString(negativeText), negativeOnClickListener);
        DialogOption positiveDialogOption = new DialogOption(context.getString(positiveText), positiveOnClickListener);

        // Mind the argument order here: message id first, then title id.
        createTitledDialog(message, title, new DeleteLocationDialogBuilder(context, negativeDialogOption, positiveDialogOption)).show();
    }

    /**
     * Method to show a Dialog to ask user's confirmation of placing the call
     *
     * @param context The activity context
     */
    public static void showDialDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        // Cancel has no listener and only closes the dialog. Only OK runs onClickListener.
        newMessageBuilder(context, R.string.dial_confirm_label_description)
            .setTitle(R.string.dial_confirm_label_title)
            .setPositiveButton(R.string.global_dialog_ok, onClickListener)
            .setNegativeButton(R.string.global_dialog_cancel, null)
            .show();
    }

    // Click target of the no-op listener; intentionally does nothing
    static final void noOp() {
    }
}
