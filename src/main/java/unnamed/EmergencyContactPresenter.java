/*
 * Fills the emergency contact view from the stored account's contact. Placeholders and bound data
 * share the same private show methods, so null values show emptyText. A missing account or missing
 * contact both lead to the empty state. The phone is shown in national format for the account
 * locale, with a text-to-speech form.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.EmergencyContact;
import com.google.i18n.phonenumbers.NumberParseException;

/**
 * Presenter that shows the account's emergency contact.
 *
 */
public final class EmergencyContactPresenter extends
        AccountDetailsPresenter<EmergencyContactPresenter.EmergencyContactView> {
    private final AccountManager accountProvider;
    private final PhoneNumberFormatter phoneFormatter;

    private final LocaleResolver3 countryProvider;

    private final AccessibilityAnnouncer phoneUtil;

    /**
     * Default constructor for this class.
     */
    public EmergencyContactPresenter(final AccountManager accountProvider,
            final StringResolver stringResolver, final Navigator navigator,
            final PhoneNumberFormatter phoneFormatter,
            final LocaleResolver3 countryProvider,
            final AccessibilityAnnouncer phoneUtil,
            final AnalyticsTracker analyticsTracker) {
        super(navigator, stringResolver, analyticsTracker);
        this.accountProvider = accountProvider;
        this.phoneFormatter = phoneFormatter;
        this.countryProvider = countryProvider;
        this.phoneUtil = phoneUtil;
    }

    @Override
    protected final void showPlaceholders() {
        showName(null, null);
        showPhone(null);
    }

    @Override
    protected final void bindAccount(final AccountResponse account) {
        // Data is read from accountProvider; the response passed in is not used here.
        final Account acc = accountProvider.getAccount();

        if (acc == null) {
            showEmptyState();
            return;
        }

        // Looked up only after the account is known to be non-null, because the account is passed
        // in.
        final EmergencyContact contact = accountProvider.getEmergencyContact
                (acc);

        // An account without a contact shows the same empty state as a missing account.
        if (contact == null) {
            showEmptyState();
            return;
        }

        showName(contact.getFirstName(), contact.getLastName());
        showPhone(contact.getPhone());
    }

    /**
     * Examples: ("First", "Last") shows "First Last", one null shows the other name, and both null
     * shows emptyText.
     */
    private void showName(final String firstName, final String lastName) {
        if (firstName == null && lastName == null) {
            view.setNameText(emptyText);
        } else if (firstName == null) {
            view.setNameText(lastName);
        } else if (lastName == null) {
            view.setNameText(firstName);
        } else {
            view.setNameText(firstName + " " + lastName);
        }
    }

    private void showPhone(final String phoneNumber) {
        // A null number shows emptyText both as text and as speech.
        if (phoneNumber == null) {
            view.showPhone(emptyText, emptyText);
        } else {
            try {
                final String formatted = phoneFormatter
                        .formatNational(phoneNumber, countryProvider
                                .getAccountLocale()
                                .getCountry());

                view.showPhone(formatted, AccessibilityAnnouncer
                        .formatDigitsForSpeech(formatted));
            } catch (final NumberParseException e) {
                view.showPhone(phoneNumber, AccessibilityAnnouncer.formatDigitsForSpeech(phoneNumber));
            }
        }
    }

    /**
     * View interface for this presenter.
     *
     */
    public interface EmergencyContactView extends AccountDetailsPresenter.View {
        /**
         * Display the emergency contact's phone number.
         *
         * @param number the contact phone number
         * @param digits the contact phone number in a form usable by text to speech
         */
        void showPhone(String number, String digits);

        void setNameText(String text);
    }
}
