/*
 * Runs the contact form behind a ContactView: the fragment fills contact, editMode and the
 * original field values, the header listeners call onCancelClicked and buildSaveRequest, and the
 * delete and legal terms buttons arrive through infoBlockButtonClicked. Save requests turn the
 * typed number into E.164 with the account country and go to addContact or updateContact depending
 * on editMode. The inner ContactTextWatcher keeps the save button enabled only while the form
 * differs from its starting values. Work started here is kept in subscriptions, which the fragment
 * unsubscribes on destroy.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkContactModel;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.google.i18n.phonenumbers.NumberParseException;
import rx.Completable;

public final class LocateContactPresenter implements InfoBlockButtonIndexListener
{
    /**
     * Baseline values captured by the fragment right after filling the form; ContactTextWatcher
     * compares the current fields against them.
     */
    String originalName;
    String originalPhone;
    CompositeSubscription subscriptions;
    ContactView view;
    boolean editMode;
    final FamilyLinkCommands dataManager;
    final Navigator navigator;
    final NavBar loadingIndicator;
    final AccountManager contactDetailsRepository;
    /**
     * Country of the account locale, used both for the possible-number check in HeaderSaveListener
     * and for E.164 formatting here.
     */
    final String countryCode;
    final StringResolver resources;
    final PhoneNumberFormatter phoneValidator;
    FamilyLinkContact contact;
    /**
     * Configuration for the vehicle make, read once in the constructor; it supplies the legal
     * terms URL.
     */
    private final CountryConfigUtil.Config config;

    public LocateContactPresenter(Navigator navigator, AccountManager locateContactsRepository, FamilyLinkCommands dataManager, NavBar loadingIndicator, PhoneNumberFormatter phoneValidator, LocaleResolver3 localeResolver3, StringResolver stringResolver, CountryConfigUtil countryConfigUtil)
    {
        this.subscriptions = new CompositeSubscription();
        this.navigator = navigator;
        this.contactDetailsRepository = locateContactsRepository;
        this.dataManager = dataManager;
        this.loadingIndicator = loadingIndicator;
        this.phoneValidator = phoneValidator;
        countryCode = localeResolver3.getAccountLocale().getCountry();
        resources = stringResolver;
        config = countryConfigUtil.getConfigForVehicleMake();
    }

    public final void onCancelClicked() {
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_location_contact_details_tap_cancel);
        // An enabled save button means there is something to lose: always in add mode, and in edit
        // mode only after a field changed.
        if (this.view.isSaveEnabled()) {
            this.view.showLeaveConfirm();
        } else {
            close();
        }
    }

    public final void close() {
        this.navigator.goBack();
    }

    final Completable buildSaveRequest() {
        try {
            // formatE164 can throw NumberParseException; it is turned into Completable.error so
            // the failure reaches the subscriber's error callback instead of escaping the click
            // handler.
            String formattedNumber = this.phoneValidator.formatE164(this.view.getPhoneNumber(), this.countryCode);
            // The uid comes from the contact given to the fragment, while name and number come
            // from the current field text.
            FamilyLinkContactModel contactModel = new FamilyLinkContactModel(this.contact.getUid(), this.view.getName(), formattedNumber);
            if (this.editMode) {
                return this.dataManager.updateContact(contactModel);
            }
            return this.dataManager.addContact(contactModel);
        } catch (NumberParseException e) {
            return Completable.error(e);
        }
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        if (buttonId == R.string.global_button_delete) {
            this.view.showDeleteConfirm(this.contact.getFullName());
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_existing_contact_details_tap_delete);
            return;
        }
        // Any other button id falls through without action.
        if (buttonId == R.string.vehicle_locate_contact_details_legal_button) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_contact_details_tap_see_all_terms);
            // The legal terms URL from the vehicle make config goes into the web screen's
            // arguments, which ride along as extras of the navigation request.
            Bundle bundle = WebFragment.createArguments(this.config.sms_legal_terms_url, "");
            NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("family_link/sms_legal_terms");
            builder.extras = bundle;
            NavigationRequest request = builder.build();
            this.navigator.navigate(request);
        }
    }

    public interface ContactView {
        String getName();

        void showErrorDialog(int titleStringId, int descriptionStringId);

        void addTextWatcher(ContactTextWatcher contactTextWatcher);

        void showPhoneError(String error);

        void setSaveEnabled(boolean enabled);

        String getPhoneNumber();

        void setName(String name);

        void setPhoneNumber(String number);

        boolean isSaveEnabled();

        void showDeleteButton();

        void showDeleteConfirm(String contactName);

        void showLeaveConfirm();

        void showSeeTermsButton();
    }

    final class ContactTextWatcher implements TextWatcher
    {
        @Override
        public final void afterTextChanged(Editable s) {
            LocateContactPresenter locateContactPresenter = LocateContactPresenter.this;
            ContactView contactView = locateContactPresenter.view;
            boolean changed = true;
            // Example: original name Ann; typing Anna enables save, and deleting the last letter
            // disables it again since both fields then match their originals.
            if (contactView.getName().equals(locateContactPresenter.originalName) && locateContactPresenter.view.getPhoneNumber().equals(locateContactPresenter.originalPhone)) {
                changed = false;
            }
            locateContactPresenter.view.setSaveEnabled(changed);
        }

        /**
         * Only afterTextChanged matters; the other two TextWatcher callbacks are required by the
         * interface.
         */
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
