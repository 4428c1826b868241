package unnamed;

import rx.Observable;

/**
 * Class to validate phone numbers.
 *
 */
public final class PhoneNumberValidator {
    private final PhoneNumberFormatter phoneFormatter;

    private final String country;

    /**
     * Default constructor for this class.
     */
    public PhoneNumberValidator(final PhoneNumberFormatter phoneFormatter, final
    LocaleResolver3 countryProvider) {
        this.phoneFormatter = phoneFormatter;
        // The country is read once here, so a later locale change is not seen by this validator.
        this.country = countryProvider.getAccountLocale().getCountry();
    }

    /**
     * Blank input passes, so an empty field is never an error by itself. Non-blank input must be a
     * possible number for the stored country.
     */
    final boolean isBlankOrValid(final String value) {
        return StringUtils.isBlank(value) || phoneFormatter.isPossibleNumber(value, country);
    }

    /**
     * Whether at least one of the numbers is not blank.
     */
    static boolean hasAnyNumber(final PhoneNumbers numbers) {
        // Null and blank values both count as absent. The result is false only when all four are
        // absent.
        return !StringUtils.isBlank(numbers.phone) || !StringUtils.isBlank(numbers.mobile)
                || !StringUtils.isBlank(numbers.work) || !StringUtils.isBlank(numbers.other);
    }

    /**
     * A class representing a set of phone numbers.
     *
     */
    public static final class PhoneNumbers {
        String phone;

        String mobile;

        String work;

        String other;

        /**
         * Parameter order is phone, work, mobile, other, which differs from the field order. of
         * and ofView pass values in the same order.
         */
        private PhoneNumbers(final String phone, final String work, final String mobile, final
        String other) {
            this.phone = phone;
            this.work = work;
            this.mobile = mobile;
            this.other = other;
        }

        /**
         * Construct a set of phone numbers from a view.
         */
        public static PhoneNumbers ofView(final PhoneNumberPresenter.PhoneNumberView view) {
            return of(view.getPhoneNumberFromEditText(),
                    view.getWorkNumberFromEditText(), view.getMobileNumberFromEditText(), view.getOtherNumberFromEditText());
        }

        /**
         * Construct a set of phone numbers from individual arguments.
         */
        public static PhoneNumbers of(final String phone, final String work, final String mobile,
                                      final String other) {
            return new PhoneNumbers(phone, work, mobile, other);
        }

        public final Observable<String> toList() {
            // Emits in the order phone, work, mobile, other.
            return Observable.just(phone, work, mobile, other);
        }
    }
}
