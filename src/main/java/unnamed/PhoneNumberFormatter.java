package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses and formats phone numbers through phoneUtil. format throws fzh when the number cannot be
 * parsed or is not valid.
 */
public final class PhoneNumberFormatter {

    private final fzi phoneUtil;

    public PhoneNumberFormatter() {
        phoneUtil = fzi.a();
    }

    public final String format(String phoneNumber, String regionCode, int phoneNumberFormat) throws fzh {
        final fzj.a number = parseNumber(phoneNumber, regionCode);

        if (!isValidNumber(number)) {
            throw new fzh(fzh.a.NOT_A_NUMBER, "check phone number length and value");
        }

        final fzi phoneNumberUtil = phoneUtil;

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
        String formattedNationalNumber = fzi.a(number);

        // fzi.a.a, the mode formatE164 uses, skips the pattern step entirely.
        if (phoneNumberFormat == fzi.a.a) {
            formattedNumber.append(formattedNationalNumber);
            fzi.a(countryCallingCode, fzi.a.a, formattedNumber);
        } else if (!phoneNumberUtil.l.containsKey(countryCallingCode)) {
            formattedNumber.append(formattedNationalNumber);
        } else {
            // Formatting metadata is taken from the main region of the country calling code.
            String mainRegionCode = phoneNumberUtil.a(countryCallingCode);
            fzl.b metadata = phoneNumberUtil.a(countryCallingCode, mainRegionCode);
            String formattedNationalNumberWithPrefix = formattedNationalNumber;

            fzl.a formattingPattern =
                    phoneNumberUtil.a(
                            metadata.A.length == 0 || phoneNumberFormat == fzi.a.c ? metadata.z : metadata.A, formattedNationalNumberWithPrefix);

            if (formattingPattern != null) {
                String pattern = formattingPattern.b;
                Matcher matcher = phoneNumberUtil.m.a(formattingPattern.a).matcher(formattedNationalNumberWithPrefix);
                int numberFormat = fzi.a.c;
                String nationalPrefixFormattingRule = formattingPattern.d;
                // For fzi.a.c, the mode formatNational and formatForDisplay use, the first pattern
                // group is rewritten with the national prefix rule when one exists.
                if (phoneNumberFormat == fzi.a.c && nationalPrefixFormattingRule != null &&
                        nationalPrefixFormattingRule.length() > 0) {
                    Matcher firstGroupMatcher = fzi.j.matcher(pattern);
                    formattedNationalNumberWithPrefix = matcher.replaceAll(firstGroupMatcher.replaceFirst(nationalPrefixFormattingRule));
                } else {
                    formattedNationalNumberWithPrefix = matcher.replaceAll(pattern);
                }
                // For fzi.a.d, a leading match of fzi.d is removed and every remaining match
                // becomes "-".
                if (phoneNumberFormat == fzi.a.d) {
                    Matcher carrierMatcher = fzi.d.matcher(formattedNationalNumberWithPrefix);
                    if (carrierMatcher.lookingAt()) {
                        formattedNationalNumberWithPrefix = carrierMatcher.replaceFirst("");
                    }
                    carrierMatcher.reset(formattedNationalNumberWithPrefix);
                    formattedNationalNumberWithPrefix = carrierMatcher.replaceAll("-");
                }
            }
            formattedNumber.append(formattedNationalNumberWithPrefix);
            fzi.a(number, metadata, phoneNumberFormat, formattedNumber);
            fzi.a(countryCallingCode, phoneNumberFormat, formattedNumber);
        }

        return formattedNumber.toString();
    }

    /**
     * Checks run in this order, each throwing fzh with its own reason: null input, over 250
     * characters, not number-like, no usable region, then a national part under 2 or over 17
     * digits.
     */
    private fzj.a parseNumber(String numberToParse, String defaultRegion) throws fzh {
        final fzi phoneNumberUtil = phoneUtil;
        fzj.a phoneNumber = new fzj.a();
        if (numberToParse == null) {
            throw new fzh(fzh.a.NOT_A_NUMBER, "The phone number supplied was null.");
        } else if (numberToParse.length() > 250) {
            throw new fzh(fzh.a.TOO_LONG, "The string supplied was too long to parse.");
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
                Matcher m = fzi.e.matcher(numberBeingParsed);
                if (m.find()) {
                    possibleNumber = numberToParse.substring(m.start());
                    Matcher trailingJunkMatcher = fzi.g.matcher(possibleNumber);
                    if (trailingJunkMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, trailingJunkMatcher.start());
                        fzi.b_3.log(Level.FINER, String.valueOf("Stripped trailing characters: ").concat(String.valueOf(possibleNumber)));
                    }
                    Matcher secondNumberMatcher = fzi.f.matcher(possibleNumber);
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

            if (!fzi.a(sb.toString())) {
                throw new fzh(fzh.a.NOT_A_NUMBER, "The string supplied did not seem to be a phone number.");
            } else {
                String possibleCountry = sb.toString();
                boolean isValid = phoneNumberUtil.c(defaultRegion) || (possibleCountry != null && possibleCountry.length() != 0 && fzi.c_3.matcher(possibleCountry).lookingAt());
                if (!isValid) {
                    throw new fzh(fzh.a.INVALID_COUNTRY_CODE, "Missing or invalid default region.");
                } else {
                    String extractedExtension = fzi.b(sb);
                    if (extractedExtension.length() > 0) {
                        if (extractedExtension == null) {
                            throw new NullPointerException();
                        }

                        phoneNumber.d = true;
                        phoneNumber.e = extractedExtension;
                    }

                    fzl.b regionMetadata = phoneNumberUtil.d(defaultRegion);
                    StringBuilder nationalNumber = new StringBuilder();
                    int countryCodeSource;

                    try {
                        countryCodeSource = phoneNumberUtil.a(sb.toString(), regionMetadata, nationalNumber, phoneNumber);
                    } catch (fzh e) {
                        // A retry happens only for INVALID_COUNTRY_CODE when the text starts with
                        // a fzi.c_3 match; the retry uses the text after that match. Any other
                        // error is rethrown with the same reason and message.
                        Matcher matcher = fzi.c_3.matcher(sb.toString());
                        if (e.a != fzh.a.INVALID_COUNTRY_CODE || !matcher.lookingAt()) {
                            throw new fzh(e.a, e.getMessage());
                        }

                        countryCodeSource = phoneNumberUtil.a(sb.substring(matcher.end()), regionMetadata, nationalNumber, phoneNumber);
                        if (countryCodeSource == 0) {
                            throw new fzh(fzh.a.INVALID_COUNTRY_CODE, "Could not interpret numbers after plus-sign.");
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
                        fzi.a(sb);
                        nationalNumber.append(sb);
                        if (defaultRegion != null) {
                            int countryCode = regionMetadata.r;
                            phoneNumber.a(countryCode);
                        }
                    }

                    if (nationalNumber.length() < 2) {
                        throw new fzh(fzh.a.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
                    } else {
                        if (regionMetadata != null) {
                            StringBuilder carrierCode = new StringBuilder();
                            StringBuilder modifiableNationalNumber = new StringBuilder(nationalNumber);
                            phoneNumberUtil.a(modifiableNationalNumber, regionMetadata, carrierCode);
                            Pattern nationalNumberPattern = phoneNumberUtil.m.a(regionMetadata.a_3.b);
                            String potentialNationalNumber = modifiableNationalNumber.toString();
                            // The stripped form is adopted unless the match result is fzi.c.c. The
                            // length limits below apply to whichever form is kept.
                            if (fzi.a(nationalNumberPattern, potentialNationalNumber) != fzi.c.c) {
                                nationalNumber = modifiableNationalNumber;
                            }
                        }

                        int lengthOfNationalNumber = nationalNumber.length();
                        if (lengthOfNationalNumber < 2) {
                            throw new fzh(fzh.a.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
                        } else if (lengthOfNationalNumber > 17) {
                            throw new fzh(fzh.a.TOO_LONG, "The string supplied is too long to be a phone number.");
                        } else {
                            fzi.a(nationalNumber.toString(), phoneNumber);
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
    private boolean isValidNumber(fzj.a phoneNumber) {
        final fzi phoneNumberUtil = phoneUtil;
        int countryCode = phoneNumber.a_3;
        String regionCode = null;
        List<String> regions = phoneNumberUtil.l.get(countryCode);
        if (regions == null) {
            String numberString = fzi.a(phoneNumber);
            fzi.b_3.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ") for number " + numberString);
        } else if (regions.size() == 1) {
            regionCode = regions.get(0);
        } else {
            regionCode = phoneNumberUtil.a(phoneNumber, regions);
        }


        int numberCountryCode = phoneNumber.a_3;
        fzl.b metadata = phoneNumberUtil.a(numberCountryCode, regionCode);
        if (metadata == null) {
            return false;
        } else {
            if (!"001".equals(regionCode)) {
                fzl.b regionMetadata = phoneNumberUtil.d(regionCode);
                if (regionMetadata == null) {
                    // This throws IllegalArgumentException rather than fzh, so the catch in
                    // isPossibleNumber does not handle it.
                    throw new IllegalArgumentException(String.valueOf("Invalid region code: ").concat(String.valueOf(regionCode)));
                }
                if (numberCountryCode != regionMetadata.r) {
                    return false;
                }
            }
            fzi.b regionType = phoneNumberUtil.a(fzi.a(phoneNumber), metadata);
            return regionType != fzi.b.l;
        }
    }

    public final String formatNational(String phoneNumber, String regionCode) throws fzh {
        // formatNational and formatForDisplay both pass fzi.a.c, so their output is identical.
        return format(phoneNumber, regionCode, fzi.a.c);
    }

    public final String formatForDisplay(String phoneNumber, String regionCode) throws fzh {
        return format(phoneNumber, regionCode, fzi.a.c);
    }

    public final String formatE164(final String phoneNuber, final String countryCode) throws fzh {
        return format(phoneNuber, countryCode, fzi.a.a);
    }

    /**
     * Applies the same validity check that format requires. Any fzh from parsing yields false.
     */
    public final boolean isPossibleNumber(String number, String countryCode) {
        try {
            fzj.a p = parseNumber(number, countryCode);
            return isValidNumber(p);
        } catch (fzh e) {
            return false;
        }
    }
}
