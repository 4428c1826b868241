package unnamed;

/**
 * Error body of a failed service call; its detail carries the service code and sub-code.
 */
public class ErrorResponse {
    public ErrorDetail error;

    public static class ErrorDetail {
        public String code;
        public String subCode;
        public String description;
    }
}
