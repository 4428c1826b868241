/*
 * Fills the account details view from the stored account. showPlaceholders and bindAccount both
 * route through the same private show methods, so empty input and real data take one path. Phone
 * numbers are shown in national format with a spoken-digits form, and the account number only in
 * supported regions. refresh extends the base refresh with clearing phone numbers and a rewards
 * points row.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.common.base.Optional;

/**
 * Presenter that shows the account's details.
 *
 */
public final class AccountInfoPresenter extends
        AccountDetailsPresenter<AccountInfoPresenter.AccountView> {

    /**
     * Label resource ids for the rewards points row; poshLabel replaces the formatted balance
     * label for OnStar vehicles.
     */
    protected static final int poshLabel = R.string.myreward_account_label_posh;
    protected static final int pointBalanceLabel = R.string.myreward_account_label_point_balance;

    private final String simpleName = getClass().getSimpleName();
    private final ResourceResolver stringResolver;

    private final AccountManager accountProvider;
    private final PhoneNumberFormatter phoneFormatter;
    private final RegionResolver regionProvider;
    private final Navigator featureFlags;
    private final MyRewardsPresenter promoSettings;

    private final LocaleResolver3 countryProvider;

    private final AccessibilityAnnouncer phoneUtil;

    /**
     * Default constructor for this class.
     */
    public AccountInfoPresenter(final AccountManager accountProvider,
            final StringResolver stringResolver, final Navigator navigator,
            final PhoneNumberFormatter phoneFormatter,
            final LocaleResolver3 countryProvider,
            final RegionResolver regionProvider,
            final Navigator featureFlags, final AccessibilityAnnouncer phoneUtil,
            final MyRewardsPresenter promoSettings, final ResourceResolver
            resourceResolver, final AnalyticsTracker analyticsTracker) {
        super(navigator, stringResolver, analyticsTracker);
        this.accountProvider = accountProvider;
        this.phoneFormatter = phoneFormatter;
        this.countryProvider = countryProvider;
        this.regionProvider = regionProvider;
        this.featureFlags = featureFlags;
        this.phoneUtil = phoneUtil;
        this.promoSettings = promoSettings;
        this.stringResolver = resourceResolver;
    }

    @Override
    protected final void showPlaceholders() {
        // Passing nulls and absent values makes each field fall into its empty case, so every
        // field shows emptyText.
        showName(null, null);
        showEmail(null);
        final Optional<String> empty = Optional.absent();
        showPhoneNumbers(empty, empty, empty, empty);
        showAccountNumber(null);
    }

    @Override
    protected final void bindAccount(final AccountResponse account) {
        // The data comes from accountProvider.getAccount(); the response passed in is not read
        // here.
        final Account acc = accountProvider.getAccount();

        // With no stored account, the empty state is shown and no field is written.
        if (acc == null) {
            showEmptyState();
            return;
        }

        showName(acc.getFname(), acc.getLname());
        showEmail(acc.getEmail());
        showPhoneNumbers(acc.getPhone(), acc.getMobilePhone(),
                acc.getWorkPhone(), acc.getOtherPhone());
        showAccountNumber(acc.getAccountNumber());
    }

    /**
     * Examples: ("First", "Last") shows "First Last", ("First", null) shows "First", (null,
     * "Last") shows "Last", and (null, null) shows emptyText.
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

    private void showEmail(final String email) {
        view.setEmailText(formatText(email));
    }

    private void showAccountNumber(final String accountNumber) {
        // Outside supported regions the view's account number is left untouched, not cleared.
        if (isSupportedRegion()) {
            final String digitString = formatText(accountNumber);
            // The second value is the digit form for text to speech, given with the display text.
            final String digitSpeech = AccessibilityAnnouncer
                    .formatDigitsForSpeech(digitString);

            view.showAccountNumber(digitString, digitSpeech);
        }
    }

    private boolean isSupportedRegion() {
        // Needs the details flag and an NA or SA region: flag on in SA gives true, flag off in NA
        // gives false.
        return featureFlags.isMyInfoDetailsEnabled() && (
                regionProvider.isRegion(Region.NA) || regionProvider
                        .isRegion(Region.SA));
    }

    private String formatPhone(final String phoneNumber) {
        // Formats for the account locale's country; when parsing fails the raw number is returned,
        // so display continues.
        try {
            return phoneFormatter
                    .formatNational(phoneNumber, countryProvider
                            .getAccountLocale().getCountry());
        } catch (final NumberParseException e) {
            return phoneNumber;
        }
    }

    /**
     * Open the edit account screen.
     */
    public final void openEditAccount() {
        navigator.navigateTo("account/editAccount");
    }

    private void showPhoneNumbers(final Optional<String> primary, final Optional<String> mobile,
            final Optional<String> work, final
            Optional<String> other) {
        // Each of the four numbers follows the same rule: a present value is formatted and given
        // with its speech form, an absent one shows emptyText for both.
        if (primary.isPresent()) {
            final String formattedPhoneNumber = formatPhone(primary.get());

            view.showPrimaryPhone(formattedPhoneNumber, AccessibilityAnnouncer
                    .formatDigitsForSpeech(formattedPhoneNumber));
        } else {
            view.showPrimaryPhone(emptyText, emptyText);
        }

        if (mobile.isPresent()) {
            final String formattedPhoneNumber = formatPhone(mobile.get());

            view.showMobilePhone(formattedPhoneNumber, AccessibilityAnnouncer
                    .formatDigitsForSpeech(formattedPhoneNumber));
        } else {
            view.showMobilePhone(emptyText, emptyText);
        }

        if (work.isPresent()) {
            final String formattedPhoneNumber = formatPhone(work.get());

            view.showWorkPhone(formattedPhoneNumber, AccessibilityAnnouncer
                    .formatDigitsForSpeech(formattedPhoneNumber));
        } else {
            view.showWorkPhone(emptyText, emptyText);
        }

        if (other.isPresent()) {
            final String formattedPhoneNumber = formatPhone(other.get());

            view.showOtherPhone(formattedPhoneNumber, AccessibilityAnnouncer
                    .formatDigitsForSpeech(formattedPhoneNumber));
        } else {
            view.showOtherPhone(emptyText, emptyText);
        }
    }

    @Override
    public final void refresh() {
        // The base refresh runs first; the steps below add to it.
        super.refresh();

        // Uses the same region check as the account number, so phone clearing happens only where
        // account numbers are shown.
        if (isSupportedRegion()) {
            view.clearPhoneNumbers();
        }

        // The points row appears only when the promotion is active and has a non-empty points
        // value.
        if (promoSettings.isActive() && !StringUtils3.isEmpty(promoSettings.getPoints())) {
            // With no current vehicle the make is an empty string, so the label is formatted with
            // "".
            final String make = accountProvider.getCurrentVehicle() != null
                    ? accountProvider.getCurrentVehicle().getMake() : "";
            String formatPoints  = String.format(stringResolver.getString(pointBalanceLabel), make);
            Vehicle currentVehicle = accountProvider.getCurrentVehicle();
            // For an OnStar make, the formatted label is replaced by the poshLabel text.
            if(currentVehicle != null && currentVehicle.getMake() != null && Make.makeFromString(currentVehicle.getMake()) == Make.ONSTAR) {
                formatPoints = stringResolver.getString(poshLabel);
            }
            view.showPointBalance(formatPoints, promoSettings.getPoints());
        }
    }

    /**
     * View interface for this presenter.
     *
     */
    public interface AccountView extends AccountDetailsPresenter.View {
        /**
         * Display the account's primary phone number.
         *
         * @param number the account phone number
         * @param digits the account phone number in a form usable by text to speech
         */
        void showPrimaryPhone(String number, String digits);

        /**
         * Same contract as showPrimaryPhone: display text, then its text-to-speech form.
         */
        void showMobilePhone(String number, String digits);

        void showWorkPhone(String number, String digits);

        /**
         * Called by refresh only in supported regions.
         */
        void clearPhoneNumbers();

        void showOtherPhone(String number, String digits);

        void showPointBalance(String label, String points);

        void setEmailText(String text);

        void setNameText(String text);

        /**
         * Display the account number.
         *
         * @param number the account number
         * @param digits the account number in a form usable for text to speech
         */
        void showAccountNumber(String number, String digits);
    }
}
