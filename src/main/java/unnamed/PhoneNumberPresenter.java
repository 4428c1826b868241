package unnamed;

import com.gm.gemini.model.Account;
import com.google.i18n.phonenumbers.NumberParseException;
import rx.Emitter;
import rx.Observable;

/**
 * Presenter class for editing the account's phone numbers.
 *
 */
public final class PhoneNumberPresenter {
    final int errorLabel1 = R.string.account_info_label_error_1;
    final int errorLabel2 = R.string.account_info_label_error_2;
    private final String simpleName = getClass().getSimpleName();
    public Account account;
    final StringResolver stringResolver;
    public PhoneNumberView view;
    final PhoneNumberValidator validator;
    public PhoneNumberListener callback;
    final PreferencesRefresher analyticsSink;
    AccountUpdateRequest editorHelper;
    private final PhoneNumberFormatter phoneFormatter;
    private String country;

    /**
     * Default constructor for this class.
     */
    public PhoneNumberPresenter(final AccountManager accountProvider,
            final LocaleResolver3 countryProvider, final PreferencesRefresher
            analyticsSink,
            final PhoneNumberFormatter phoneFormatter, final StringResolver
            stringResolver, final PhoneNumberValidator validator) {
        this.analyticsSink = analyticsSink;
        this.phoneFormatter = phoneFormatter;
        this.stringResolver = stringResolver;
        // The account and country are captured once at construction. Later changes in the manager
        // or locale are not seen.
        this.account = accountProvider.getAccount();
        this.country = countryProvider.getAccountLocale().getCountry();
        this.validator = validator;
    }

    /**
     * Format a phone number for the account's country.
     *
     * @param number the number to format
     * @return the formatted number, or the input if it cannot be parsed
     */
    public final String formatPhone(final String number) {
        // Produces the E.164 form for the stored country, so a US number written "(555) 123-4567"
        // becomes "+15551234567".
        try {
            return phoneFormatter.formatE164(number, country);
        } catch (final NumberParseException e) {
            new StringBuilder("Unable to parse ").append(number).append(" Returning unparsed.");
        }

        // Reached only when parsing fails. The input is returned unchanged, and a null input comes
        // back as null.
        return number;
    }

    /**
     * Puts the account's numbers, as stored, in the view's fields.
     */
    public final void showAccountNumbers() {
        view.setPhoneNumberEditText(account.getPhone().or(""));
        view.setMobilePhoneNumberEditText(account.getMobilePhone().or(""));
        view.setWorkPhoneNumberEditText(account.getWorkPhone().or(""));
        view.setOtherPhoneNumberEditText(account.getOtherPhone().or(""));
    }

    /**
     * Checks the view's numbers; valid numbers are sent as the account's update, otherwise the
     * fields get their errors.
     */
    public final void save() {
        view.clearErrors();
        Observable.create(new PhoneNumberValidator$1(validator, PhoneNumberValidator.PhoneNumbers.ofView(view)),
                Emitter.BackpressureMode.NONE).subscribe(new PhoneNumberEventHandler(this));
    }

    /**
     * Interface required by this class for communicating with the view.
     *
     */
    public interface PhoneNumberView {
        void setPhoneNumberEditText(String number);

        void setOtherPhoneNumberEditText(String number);

        void setWorkPhoneNumberEditText(String number);

        void setMobilePhoneNumberEditText(String number);

        String getPhoneNumberFromEditText();

        String getWorkNumberFromEditText();

        String getMobileNumberFromEditText();

        String getOtherNumberFromEditText();

        void showFieldError(PhoneNumberEvent.PhoneType field, String text, boolean error);

        void clearErrors();

        void close();
    }

    /**
     * Interface required for communicating with the parent activity.
     *
     */
    public interface PhoneNumberListener {
        void onValidityChanged(boolean validity);
        void onCheckComplete();
    }
}
