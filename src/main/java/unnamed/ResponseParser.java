package unnamed;

/**
 * Reads the service code and sub-code out of an error response. Codes may carry a prefix, as in
 * "ONS-216"; only the digits after it are parsed.
 */
public class ResponseParser {

    public static ErrorResponse.ErrorDetail getErrorDetail(ErrorResponse response) {
        return response != null ? response.error : null;
    }

    /** The number in the code, or null for a null code or one without digits. */
    public static Integer parseCode(String code) {
        if (code == null) {
            return null;
        }
        int start = 0;
        while (start < code.length() && !Character.isDigit(code.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < code.length() && Character.isDigit(code.charAt(end))) {
            end++;
        }
        if (start == end) {
            return null;
        }
        try {
            return Integer.valueOf(code.substring(start, end));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer getCode(ErrorResponse response) {
        ErrorResponse.ErrorDetail detail = getErrorDetail(response);
        return detail != null ? parseCode(detail.code) : null;
    }

    public static String getSubCode(ErrorResponse response) {
        ErrorResponse.ErrorDetail detail = getErrorDetail(response);
        return detail != null ? detail.subCode : null;
    }

    public static Integer extractOnsCode(ErrorResponse response) {
        return getCode(response);
    }

    public static String extractOnsSubCode(ErrorResponse response) {
        return getSubCode(response);
    }
}
