/*
 * Failure categories, each holding one ErrorInfo created when the enum is initialised. mapFailure
 * returns that instance for types it does not special-case, and mapHttpStatus reads it for the
 * 429, 503 and 504 variants; for CONNECTTIMEOUT and NETWORKERROR mapFailure ignores it and checks
 * Wi-Fi instead.
 */
package unnamed;

public enum ErrorType2 {
    CONNECTTIMEOUT(ErrorInfo.create706_2()),
    NETWORKERROR(ErrorInfo.create706_2()),
    ONSFAILURE(ErrorInfo.create705_1()),
    REQUEST_LIMIT(new ErrorInfo("104", R.string.label_error_104)),
    REQUEST_LIMIT_429_1(new ErrorInfo("429_1", R.string.label_error_429_1)),
    REQUEST_LIMIT_429_2(new ErrorInfo("429_2", R.string.label_error_429_2)),
    REQUEST_LIMIT_429_3(new ErrorInfo("429_3", R.string.label_error_429_3)),
    BAD_GATEWAY_502_1(ErrorInfo.create502_1()),

    SERVICE_UNAVAILABLE_503_1(new ErrorInfo("503_1", R.string.label_error_503_1)),
    SERVICE_UNAVAILABLE_503_2(new ErrorInfo("503_2", R.string.label_error_503_2)),

    GATEWAY_TIMEOUT_504_1(new ErrorInfo("504_1", R.string.label_error_504_1)),
    GATEWAY_TIMEOUT_504_2(new ErrorInfo("504_2", R.string.label_error_504_2)),

    SOCKETTIMEOUT(new ErrorInfo("705_3", R.string.label_error_705_3)),
    TIMEOUT(new ErrorInfo("707", R.string.label_error_707)),
    UNKNOWN(ErrorInfo.createUnexpected()),;

    /**
     * Shared by every use of the constant; the field is not final, so assigning it changes what
     * every caller receives.
     */
    ErrorInfo error;

    ErrorType2(ErrorInfo error) {
        this.error = error;
    }
}
