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
 * Parses and formats phone numbers through phoneUtil. format throws fzh when the number cannot be
 * parsed or is not valid.
 */
public final class PhoneNumberFormatter {

    private final PhoneNumberUtil phoneUtil;

    public PhoneNumberFormatter() {
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    public final String format(String phoneNumber, String regionCode, int phoneNumberFormat) throws NumberParseException {
        final Phonenumber.PhoneNumber number = parseNumber(phoneNumber, regionCode);

        if (!isValidNumber(number)) {
            throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "check phone number length and value");
        }

        final PhoneNumberUtil phoneNumberUtil = phoneUtil;

        if (number.c == 0 && number.j) {
            String rawInput = number.k;
            if (rawInput.length() > 0) {
                return rawInput;
            }
        }

        // 20 characters is an estimate that covers regular cases.
        StringBuilder formattedNumber = new StringBuilder(20);
        formattedNumber.setLength(0);
        int countryCallingCode = number.a_3;
        String formattedNationalNumber = PhoneNumberUtil.getInstance(number);

        // fzi.a.a, the mode formatE164 uses, skips the pattern step entirely.
        if (phoneNumberFormat == PhoneNumberUtil.PhoneNumberFormat.a) {
            formattedNumber.append(formattedNationalNumber);
            PhoneNumberUtil.getInstance(countryCallingCode, PhoneNumberUtil.PhoneNumberFormat.a, formattedNumber);
        } else if (!phoneNumberUtil.l.containsKey(countryCallingCode)) {
            formattedNumber.append(formattedNationalNumber);
        } else {
            // Formatting metadata is taken from the main region of the country calling code.
            String mainRegionCode = phoneNumberUtil.a(countryCallingCode);
            Phonemetadata.PhoneMetadata metadata = phoneNumberUtil.a(countryCallingCode, mainRegionCode);
            String formattedNationalNumberWithPrefix = formattedNationalNumber;

            Phonemetadata.NumberFormat formattingPattern =
                    phoneNumberUtil.a(
                            metadata.A.length == 0 || phoneNumberFormat == PhoneNumberUtil.PhoneNumberFormat.c ? metadata.z : metadata.A, formattedNationalNumberWithPrefix);

            if (formattingPattern != null) {
                String pattern = formattingPattern.b;
                Matcher matcher = phoneNumberUtil.m.a(formattingPattern.a).matcher(formattedNationalNumberWithPrefix);
                int numberFormat = PhoneNumberUtil.PhoneNumberFormat.c;
                String nationalPrefixFormattingRule = formattingPattern.d;
                // For fzi.a.c, the mode formatNational and formatForDisplay use, the first pattern
                // group is rewritten with the national prefix rule when one exists.
                if (phoneNumberFormat == PhoneNumberUtil.PhoneNumberFormat.c && nationalPrefixFormattingRule != null &&
                        nationalPrefixFormattingRule.length() > 0) {
                    Matcher firstGroupMatcher = PhoneNumberUtil.j.matcher(pattern);
                    formattedNationalNumberWithPrefix = matcher.replaceAll(firstGroupMatcher.replaceFirst(nationalPrefixFormattingRule));
                } else {
                    formattedNationalNumberWithPrefix = matcher.replaceAll(pattern);
                }
                // For fzi.a.d, a leading match of fzi.d is removed and every remaining match
                // becomes "-".
                if (phoneNumberFormat == PhoneNumberUtil.PhoneNumberFormat.d) {
                    Matcher carrierMatcher = PhoneNumberUtil.d.matcher(formattedNationalNumberWithPrefix);
                    if (carrierMatcher.lookingAt()) {
                        formattedNationalNumberWithPrefix = carrierMatcher.replaceFirst("");
                    }
                    carrierMatcher.reset(formattedNationalNumberWithPrefix);
                    formattedNationalNumberWithPrefix = carrierMatcher.replaceAll("-");
                }
            }
            formattedNumber.append(formattedNationalNumberWithPrefix);
            PhoneNumberUtil.getInstance(number, metadata, phoneNumberFormat, formattedNumber);
            PhoneNumberUtil.getInstance(countryCallingCode, phoneNumberFormat, formattedNumber);
        }

        return formattedNumber.toString();
    }

    /**
     * Checks run in this order, each throwing fzh with its own reason: null input, over 250
     * characters, not number-like, no usable region, then a national part under 2 or over 17
     * digits.
     */
    private Phonenumber.PhoneNumber parseNumber(String numberToParse, String defaultRegion) throws NumberParseException {
        final PhoneNumberUtil phoneNumberUtil = phoneUtil;
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        if (numberToParse == null) {
            throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "The phone number supplied was null.");
        } else if (numberToParse.length() > 250) {
            throw new NumberParseException(NumberParseException.ErrorType.TOO_LONG, "The string supplied was too long to parse.");
        } else {
            StringBuilder sb = new StringBuilder();
            String numberBeingParsed = numberToParse;
            int indexOfPhoneContext = numberToParse.indexOf(";phone-context=");
            if (indexOfPhoneContext > 0) {
                // 15 is the length of ";phone-context=". Only a context starting with '+' is kept,
                // up to the next ';' (char 59).
                int phoneContextStart = indexOfPhoneContext + 15;
                if (numberToParse.charAt(phoneContextStart) == '+') {
                    int phoneContextEnd = numberToParse.indexOf(59, phoneContextStart);
                    if (phoneContextEnd > 0) {
                        sb.append(numberToParse.substring(phoneContextStart, phoneContextEnd));
                    } else {
                        sb.append(numberToParse.substring(phoneContextStart));
                    }
                }

                int indexOfRfc3966Prefix = numberToParse.indexOf("tel:");
                // 4 is the length of "tel:", and without that prefix the number part starts at 0.
                // For example, "tel:863-1234;phone-context=+1-650" gives "+1-650863-1234".
                int indexOfNationalNumber = indexOfRfc3966Prefix >= 0 ? indexOfRfc3966Prefix + 4 : 0;
                sb.append(numberToParse.substring(indexOfNationalNumber, indexOfPhoneContext));
            } else {
                String possibleNumber = "";
                // Without a context, text before the first fzi.e match is dropped, then everything
                // from the first fzi.g match and from the first fzi.f match.
                Matcher m = PhoneNumberUtil.e.matcher(numberBeingParsed);
                if (m.find()) {
                    possibleNumber = numberToParse.substring(m.start());
                    Matcher trailingJunkMatcher = PhoneNumberUtil.g.matcher(possibleNumber);
                    if (trailingJunkMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, trailingJunkMatcher.start());
                        PhoneNumberUtil.b_3.log(Level.FINER, String.valueOf("Stripped trailing characters: ").concat(String.valueOf(possibleNumber)));
                    }
                    Matcher secondNumberMatcher = PhoneNumberUtil.f.matcher(possibleNumber);
                    if (secondNumberMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, secondNumberMatcher.start());
                    }
                }

                sb.append(possibleNumber);
            }

            int endOfProcessedIsdn = sb.indexOf(";isub=");
            // The subaddress, from ";isub=" onward, is cut off before the number-like check.
            if (endOfProcessedIsdn > 0) {
                sb.delete(endOfProcessedIsdn, sb.length());
            }

            if (!PhoneNumberUtil.getInstance(sb.toString())) {
                throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "The string supplied did not seem to be a phone number.");
            } else {
                String possibleCountry = sb.toString();
                boolean isValid = phoneNumberUtil.c(defaultRegion) || (possibleCountry != null && possibleCountry.length() != 0 && PhoneNumberUtil.c_3.matcher(possibleCountry).lookingAt());
                if (!isValid) {
                    throw new NumberParseException(NumberParseException.ErrorType.INVALID_COUNTRY_CODE, "Missing or invalid default region.");
                } else {
                    String extractedExtension = PhoneNumberUtil.b(sb);
                    if (extractedExtension.length() > 0) {
                        if (extractedExtension == null) {
                            throw new NullPointerException();
                        }

                        phoneNumber.d = true;
                        phoneNumber.e = extractedExtension;
                    }

                    Phonemetadata.PhoneMetadata regionMetadata = phoneNumberUtil.d(defaultRegion);
                    StringBuilder nationalNumber = new StringBuilder();
                    int countryCodeSource;

                    try {
                        countryCodeSource = phoneNumberUtil.a(sb.toString(), regionMetadata, nationalNumber, phoneNumber);
                    } catch (NumberParseException e) {
                        // A retry happens only for INVALID_COUNTRY_CODE when the text starts with
                        // a fzi.c_3 match; the retry uses the text after that match. Any other
                        // error is rethrown with the same reason and message.
                        Matcher matcher = PhoneNumberUtil.c_3.matcher(sb.toString());
                        if (e.a != NumberParseException.ErrorType.INVALID_COUNTRY_CODE || !matcher.lookingAt()) {
                            throw new NumberParseException(e.a, e.getMessage());
                        }

                        countryCodeSource = phoneNumberUtil.a(sb.substring(matcher.end()), regionMetadata, nationalNumber, phoneNumber);
                        if (countryCodeSource == 0) {
                            throw new NumberParseException(NumberParseException.ErrorType.INVALID_COUNTRY_CODE, "Could not interpret numbers after plus-sign.");
                        }
                    }

                    // A non-zero result switches the metadata to that code's region. Zero keeps
                    // the default region and its code.
                    if (countryCodeSource != 0) {
                        String phoneNumberRegion = phoneNumberUtil.a(countryCodeSource);
                        if (!phoneNumberRegion.equals(defaultRegion)) {
                            regionMetadata = phoneNumberUtil.a(countryCodeSource, phoneNumberRegion);
                        }
                    } else {
                        PhoneNumberUtil.getInstance(sb);
                        nationalNumber.append(sb);
                        if (defaultRegion != null) {
                            int countryCode = regionMetadata.r;
                            phoneNumber.a(countryCode);
                        }
                    }

                    if (nationalNumber.length() < 2) {
                        throw new NumberParseException(NumberParseException.ErrorType.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
                    } else {
                        if (regionMetadata != null) {
                            StringBuilder carrierCode = new StringBuilder();
                            StringBuilder modifiableNationalNumber = new StringBuilder(nationalNumber);
                            phoneNumberUtil.a(modifiableNationalNumber, regionMetadata, carrierCode);
                            Pattern nationalNumberPattern = phoneNumberUtil.m.a(regionMetadata.a_3.b);
                            String potentialNationalNumber = modifiableNationalNumber.toString();
                            // The stripped form is adopted unless the match result is fzi.c.c. The
                            // length limits below apply to whichever form is kept.
                            if (PhoneNumberUtil.getInstance(nationalNumberPattern, potentialNationalNumber) != PhoneNumberUtil.ValidationResult.c) {
                                nationalNumber = modifiableNationalNumber;
                            }
                        }

                        int lengthOfNationalNumber = nationalNumber.length();
                        if (lengthOfNationalNumber < 2) {
                            throw new NumberParseException(NumberParseException.ErrorType.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
                        } else if (lengthOfNationalNumber > 17) {
                            throw new NumberParseException(NumberParseException.ErrorType.TOO_LONG, "The string supplied is too long to be a phone number.");
                        } else {
                            PhoneNumberUtil.getInstance(nationalNumber.toString(), phoneNumber);
                            long number = Long.parseLong(nationalNumber.toString());
                            phoneNumber.b = true;
                            phoneNumber.c = number;

                            return phoneNumber;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the region from the calling code. With no region it logs and looks up metadata with a
     * null region; with one region it uses it; with several, phoneUtil.a chooses. The number is
     * valid only when metadata exists, the calling code matches the region (except "001"), and the
     * type is not fzi.b.l.
     */
    private boolean isValidNumber(Phonenumber.PhoneNumber phoneNumber) {
        final PhoneNumberUtil phoneNumberUtil = phoneUtil;
        int countryCode = phoneNumber.a_3;
        String regionCode = null;
        List<String> regions = phoneNumberUtil.l.get(countryCode);
        if (regions == null) {
            String numberString = PhoneNumberUtil.getInstance(phoneNumber);
            PhoneNumberUtil.b_3.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ") for number " + numberString);
        } else if (regions.size() == 1) {
            regionCode = regions.get(0);
        } else {
            regionCode = phoneNumberUtil.a(phoneNumber, regions);
        }


        int numberCountryCode = phoneNumber.a_3;
        Phonemetadata.PhoneMetadata metadata = phoneNumberUtil.a(numberCountryCode, regionCode);
        if (metadata == null) {
            return false;
        } else {
            if (!"001".equals(regionCode)) {
                Phonemetadata.PhoneMetadata regionMetadata = phoneNumberUtil.d(regionCode);
                if (regionMetadata == null) {
                    // This throws IllegalArgumentException rather than fzh, so the catch in
                    // isPossibleNumber does not handle it.
                    throw new IllegalArgumentException(String.valueOf("Invalid region code: ").concat(String.valueOf(regionCode)));
                }
                if (numberCountryCode != regionMetadata.r) {
                    return false;
                }
            }
            PhoneNumberUtil.PhoneNumberType regionType = phoneNumberUtil.a(PhoneNumberUtil.getInstance(phoneNumber), metadata);
            return regionType != PhoneNumberUtil.PhoneNumberType.l;
        }
    }

    public final String formatNational(String phoneNumber, String regionCode) throws NumberParseException {
        // formatNational and formatForDisplay both pass fzi.a.c, so their output is identical.
        return format(phoneNumber, regionCode, PhoneNumberUtil.PhoneNumberFormat.c);
    }

    public final String formatForDisplay(String phoneNumber, String regionCode) throws NumberParseException {
        return format(phoneNumber, regionCode, PhoneNumberUtil.PhoneNumberFormat.c);
    }

    public final String formatE164(final String phoneNuber, final String countryCode) throws NumberParseException {
        return format(phoneNuber, countryCode, PhoneNumberUtil.PhoneNumberFormat.a);
    }

    /**
     * Applies the same validity check that format requires. Any fzh from parsing yields false.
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
