/*
 * Turns an account's stored phone numbers into display entries. Each number that is present
 * becomes a PhoneEntry tagged with a PhoneType. Its text is a per-type format string from
 * resourceProvider, filled with the number formatted nationally for the account locale's country.
 * Numbers that phoneNumberFormatter cannot parse or rejects as invalid are shown exactly as
 * stored. Two static helpers work on these entries: one maps a type name back to a PhoneType, and
 * the other finds a type's position in a built list.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.PhoneType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import com.google.i18n.phonenumbers.NumberParseException;

public final class AccountPhoneBuilder {

    private static final PhoneType defaultPhoneType = PhoneType.HOME;

    private final String tag = getClass().getSimpleName();
    private final PhoneNumberFormatter phoneNumberFormatter;
    private final LocaleResolver3 countryProvider;
    private final StringResolver resourceProvider;

    public AccountPhoneBuilder(PhoneNumberFormatter phoneNumberFormatter,
                               LocaleResolver3 appLocaleProvider,
                               StringResolver resourceProvider) {
        this.phoneNumberFormatter = phoneNumberFormatter;
        this.countryProvider = appLocaleProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Matches exact, case-sensitive enum names. Null, unknown or differently cased input falls
     * back to HOME: "MOBILE" gives MOBILE, while "mobile" gives HOME.
     */
    public static PhoneType parsePhoneType(String typeString) {
        final EnumSet<PhoneType> allPhoneTypes = EnumSet.allOf(PhoneType.class);
        for (PhoneType phoneType : allPhoneTypes) {
            if (phoneType.name().equals(typeString)) {
                return phoneType;
            }
        }
        return defaultPhoneType;
    }

    /**
     * Returns the first index whose type equals the given one. No match or an empty list returns
     * 0, the same value a match at the first position gives. For example, [MOBILE, BUSINESS] with
     * BUSINESS gives 1, and with HOME gives 0.
     */
    public static int indexOfPhoneType(List<PhoneEntry> phoneEntries, PhoneType selectedPhoneType) {
        int position = 0;
        boolean found = false;
        for (int i = 0; i < phoneEntries.size(); i++) {
            if (phoneEntries.get(i).type.equals(selectedPhoneType)) {
                position = i;
                found = true;
                break;
            }
        }
        if (found) {
            return position;
        }
        return 0;
    }

    /**
     * Entries always come in the order HOME, MOBILE, BUSINESS, ALTERNATE1, and absent numbers are
     * skipped, so positions shift. An account with only mobile and work numbers yields [MOBILE,
     * BUSINESS]. Work maps to BUSINESS and other maps to ALTERNATE1.
     */
    public final List<PhoneEntry> buildPhoneEntries(Account account) {
        final List<PhoneEntry> phoneEntries = new ArrayList<PhoneEntry>();

        if (account.getPhone().isPresent()) {
            phoneEntries.add(new PhoneEntry(PhoneType.HOME, formatPhone(PhoneType.HOME, account.getPhone().get())));
        }

        if (account.getMobilePhone().isPresent()) {
            phoneEntries.add(new PhoneEntry(PhoneType.MOBILE, formatPhone(PhoneType.MOBILE, account.getMobilePhone().get())));
        }

        if (account.getWorkPhone().isPresent()) {
            phoneEntries.add(new PhoneEntry(PhoneType.BUSINESS, formatPhone(PhoneType.BUSINESS, account.getWorkPhone().get())));
        }

        if (account.getOtherPhone().isPresent()) {
            phoneEntries.add(new PhoneEntry(PhoneType.ALTERNATE1, formatPhone(PhoneType.ALTERNATE1, account.getOtherPhone().get())));
        }

        return phoneEntries;
    }

    private String formatPhone(PhoneType phoneType, String number) {
        // The type's resource string is used as a String.format pattern, and the nationally
        // formatted number is its single argument.
        return String.format(resourceProvider.getString(phoneType.formattingStringResId), formatNumber(number));
    }

    private String formatNumber(String number) {
        try {
            // The region is the country code of the account locale. NumberParseException covers
            // both unparseable and invalid numbers, and in either case the raw input is returned
            // unchanged.
            return phoneNumberFormatter.formatNational(number, countryProvider.getAccountLocale().getCountry());
        } catch (NumberParseException e) {
            return number;
        }
    }

    /**
     * Pairs a type with its finished display text. toString returns that text, so the entry prints
     * as its display string.
     */
    public static final class PhoneEntry {

        public final PhoneType type;
        private final String formattedNumber;

        public PhoneEntry(PhoneType type, String formattedNumber) {
            this.type = type;
            this.formattedNumber = formattedNumber;
        }

        @Override
        public final String toString() {
            return formattedNumber;
        }
    }
}
