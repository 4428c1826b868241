package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonemetadata;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Parses and formats phone numbers through phoneUtil. format throws NumberParseException when the number cannot be
 * parsed or is not valid.
 */
public final class PhoneNumberFormatter {

    private final PhoneNumberUtil phoneUtil;

    public PhoneNumberFormatter() {
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    public final String format(String phoneNumber, String regionCode, PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat) throws NumberParseException {
        final Phonenumber.PhoneNumber number = parseNumber(phoneNumber, regionCode);

        if (!isValidNumber(number)) {
            throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "check phone number length and value");
        }

        return phoneUtil.format(number, phoneNumberFormat);
    }

    /**
     * Checks run in this order, each throwing NumberParseException with its own reason: null input, over 250
     * characters, not number-like, no usable region, then a national part under 2 or over 17
     * digits.
     */
    private Phonenumber.PhoneNumber parseNumber(String numberToParse, String defaultRegion) throws NumberParseException {
        return phoneUtil.parse(numberToParse, defaultRegion);
    }

    /**
     * Picks the region from the calling code. With no region it logs and looks up metadata with a
     * null region; with one region it uses it; with several, phoneUtil.getRegionCodeForNumber chooses. The number is
     * valid only when metadata exists, the calling code matches the region (except "001"), and the
     * type is not PhoneNumberType.UNKNOWN.
     */
    private boolean isValidNumber(Phonenumber.PhoneNumber phoneNumber) {
        return phoneUtil.isValidNumber(phoneNumber);
    }

    public final String formatNational(String phoneNumber, String regionCode) throws NumberParseException {
        // formatNational and formatForDisplay both pass PhoneNumberFormat.NATIONAL, so their output is identical.
        return format(phoneNumber, regionCode, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }

    public final String formatForDisplay(String phoneNumber, String regionCode) throws NumberParseException {
        return format(phoneNumber, regionCode, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }

    public final String formatE164(final String phoneNuber, final String countryCode) throws NumberParseException {
        return format(phoneNuber, countryCode, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /**
     * Applies the same validity check that format requires. Any NumberParseException from parsing yields false.
     */
    public final boolean isPossibleNumber(String number, String countryCode) {
        try {
            Phonenumber.PhoneNumber p = parseNumber(number, countryCode);
            return isValidNumber(p);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
