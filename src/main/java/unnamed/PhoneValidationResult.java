package unnamed;

/**
 * One result of checking the account phone numbers: either an overall verdict, or the verdict for
 * one field, with error set when that field holds an impossible number.
 */
public final class PhoneValidationResult {

    public enum ResultType {
        VALID_PHONE_NUMBERS,
        ERROR_NO_PHONE_NUMBERS,
        FIELD_RESULT
    }

    public enum PhoneField {
        PHONE,
        MOBILE,
        WORK,
        OTHER
    }

    public final ResultType resultType;
    /** Null for an overall result. */
    public final PhoneField field;
    public final boolean error;

    public PhoneValidationResult(ResultType resultType) {
        this(resultType, null, resultType == ResultType.ERROR_NO_PHONE_NUMBERS);
    }

    private PhoneValidationResult(ResultType resultType, PhoneField field, boolean error) {
        this.resultType = resultType;
        this.field = field;
        this.error = error;
    }

    public static PhoneValidationResult of(PhoneField field, boolean error) {
        return new PhoneValidationResult(ResultType.FIELD_RESULT, field, error);
    }
}
