/*
 * Value type for a user-facing error: a code string plus detailed and short string-resource ids.
 * Static factories build common codes with both ids equal, and ErrorMapper and ErrorType2 create
 * further instances. Equality ignores case in the code and ignores shortMessageId.
 */
package unnamed;

public final class ErrorInfo {
    final String code;
    public final int detailedMessageId;
    final int shortMessageId;

    /**
     * Authentication error.
     */
    public static ErrorInfo create401_7() {
        return new ErrorInfo("401_7", R.string.label_error_auth_401_7);
    }

    public static ErrorInfo create403_1() {
        return new ErrorInfo("403_1", R.string.label_error_auth_403_1);
    }

    public static ErrorInfo create502_1() {
        return new ErrorInfo("502_1", R.string.label_error_502_1);
    }

    public static ErrorInfo create705_1() {
        return new ErrorInfo("705_1", R.string.label_error_705_1);
    }

    /**
     * Internet connectivity issue.
     */
    public static ErrorInfo create705_2() {
        return new ErrorInfo("705_2", R.string.label_error_705_2);
    }

    public static ErrorInfo create706_2() {
        return new ErrorInfo("706_2", R.string.label_error_706_2);
    }

    public static ErrorInfo create709() {
        return new ErrorInfo("709", R.string.label_error_auth_709);
    }

    public static ErrorInfo createGetVehiclesBoth() {
        return new ErrorInfo("X", R.string.label_error_auth_get_vehicles_both);
    }

    /**
     * This is a special unknown error
     */
    public static ErrorInfo createUnexpected() {
        return new ErrorInfo("Unexpected", R.string.label_error_708);
    }

    public static ErrorInfo createFlapiError() {
        return new ErrorInfo("FLAPI Error", -1);
    }

    /**
     * Separate ids let the short text differ from the detailed one, as ErrorMapper does for ONS
     * failures.
     */
    public ErrorInfo(String code, int detailedMessageId, int shortMessageId) {
        this.code = code;
        this.detailedMessageId = detailedMessageId;
        this.shortMessageId = shortMessageId;
    }

    /**
     * Uses one resource id for both the detailed and the short message.
     */
    public ErrorInfo(String code, int messageId) {
        this(code, messageId, messageId);
    }

    @Override
    public final String toString() {
        // Lists all three fields, so it shows shortMessageId even though equals ignores it.
        return "Error{" +
                "code='" + code + '\'' +
                ", detailedMessageId=" + detailedMessageId +
                ", shortMessageId=" + shortMessageId +
                '}';
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo o = (ErrorInfo) obj;

        // Example: codes "220_G" and "220_g" with the same detailed id are equal even when their
        // short ids differ.
        return code.equalsIgnoreCase(o.code) && detailedMessageId == o.detailedMessageId;
    }
}
