/*
 * Maps an HTTP status code to a short English reason phrase for display. Nine common client and
 * server codes have fixed text.
 */
package unnamed;

public final class HttpErrorMessages {

    private HttpErrorMessages() {
    }

    public static String messageFor(int statusCode) {
        switch (statusCode) {
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 408:
                return "Request Timeout";
            case 500:
                return "Internal Server Error";
            case 502:
                return "Bad Gateway";
            case 503:
                return "Service Unavailable";
            case 504:
                return "Gateway Timeout";
            default:
                // Any other code falls through to a generic text, for example 418 gives "HTTP
                // error 418".
                return "HTTP error " + statusCode;
        }
    }
}
