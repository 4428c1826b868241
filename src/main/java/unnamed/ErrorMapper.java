/*
 * Turns request failures into ErrorInfo values for display. fromVehicleRequest and fromOnsError
 * both reduce their input to an ErrorType2, an ONS code string, a sub-code and a request type,
 * then call mapFailure, which picks the error from ONS code tables, Android string resources
 * looked up by name, or the device's Wi-Fi state. mapHttpStatus is a separate static path for HTTP
 * status codes. The Context resolves resources and the LoginState supplies the
 * ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.VehicleRequest;

import java.util.Locale;

public final class ErrorMapper {

    private final Context context;
    final Locale locale;
    /**
     * Used only for its ConnectivityManager in the network-error branch of mapFailure.
     */
    private final LoginState settings;
    private final ResponseParser onsResolver;

    public ErrorMapper(Context context, Locale locale, LoginState settings, ResponseParser onsResolver) {
        this.context = context;
        this.locale = locale;
        this.settings = settings;
        this.onsResolver = onsResolver;
    }

    /**
     * Maps an HTTP status to an ErrorInfo; 429, 503 and 504 go through the helpers below and take
     * the shared instance held by the chosen ErrorType2, while the others are built fresh. Any
     * unlisted status, e.g. 500 or 401, yields 709.
     */
    static ErrorInfo mapHttpStatus(int statusCode, boolean retry, boolean hasNetwork) {
        ErrorInfo error;

        switch (statusCode) {
            case 404:
                error = new ErrorInfo("404_1", R.string.label_error_auth_404_1);
                break;
            case 405:
                error = new ErrorInfo("405_1", R.string.label_error_auth_405_1);
                break;
            case 406:
                error = new ErrorInfo("406_1", R.string.label_error_auth_406_1);
                break;
            case 429:
                // For 429, retry true gives 429_2; retry false gives 429_3 with a network and
                // 429_1 without.
                error = requestLimitError(retry, hasNetwork).error;
                break;
            case 502:
                error = ErrorInfo.create502_1();
                break;
            case 503:
                // The retry flag is what picks the variant here: true gives 503_2 and false 503_1;
                // the same holds for 504 below.
                error = serviceUnavailableError(retry).error;
                break;
            case 504:
                error = gatewayTimeoutError(retry).error;
                break;
            default:
                error = ErrorInfo.create709();
                break;
        }

        return error;
    }

    /**
     * Returns null when the request has no failure type. The FailureType name must match an
     * ErrorType2 constant, since valueOf throws IllegalArgumentException otherwise. The Integer
     * ONS code becomes its decimal string, e.g. 220 becomes "220".
     */
    public final ErrorInfo fromVehicleRequest(VehicleRequest vehicleRequest) {
        Integer onsCode = vehicleRequest.getOnsCode();
        String onsSubCode = vehicleRequest.getOnsSubCode();
        FailureType failureType = vehicleRequest.getFailureType();
        String requestType = vehicleRequest.getRequestType();

        return failureType != null
                ? mapFailure(ErrorType2.valueOf(failureType.name()),
                        onsCode != null ? onsCode.toString() : null,
                        onsSubCode,
                        requestType)
                : null;
    }

    /**
     * Picks the error by failure type: an ONS failure with a code uses the ONS tables, connect
     * timeouts and network errors use the Wi-Fi check, and anything else, including an ONS failure
     * with a null code, takes the ErrorInfo held by the enum constant (705_1 for ONSFAILURE), or
     * Unexpected when the type is null.
     */
    final ErrorInfo mapFailure(ErrorType2 enumErrorType, String onsCode, String onsSubCode,
                               String requestType) {
        ErrorInfo error;

        if ((enumErrorType == ErrorType2.ONSFAILURE) && (onsCode != null)) {
            // Code 220 is resolved by its sub-code; every other code goes to the resource lookup
            // below.
            if ("220".equals(onsCode)) {
                if (onsSubCode == null) {
                    // A switch on a null String throws NullPointerException, so null is replaced
                    // by a non-null value that matches no case.
                    onsSubCode = "";
                }

                switch (onsSubCode) {
                    case "220_2":
                        error = new ErrorInfo("220_2", R.string.label_error_220_2);
                        break;
                    case "220_3":
                        error = new ErrorInfo("220_3", R.string.label_error_220_3);
                        break;
                    case "220_4":
                        error = new ErrorInfo("220_4", R.string.label_error_220_4);
                        break;
                    case "220_7":
                        error = new ErrorInfo("220_7", R.string.label_error_220_7);
                        break;
                    case "220_8":
                        error = new ErrorInfo("220_8", R.string.label_error_220_8);
                        break;
                    case "220_9":
                        error = new ErrorInfo("220_9", R.string.label_error_220_9);
                        break;
                    case "220_12":
                        error = new ErrorInfo("220_12", R.string.label_error_220_12);
                        break;
                    case "220_13":
                        error = new ErrorInfo("220_13", R.string.label_error_220_13);
                        break;
                    case "220_14":
                        error = new ErrorInfo("220_14", R.string.label_error_220_14);
                        break;
                    case "220_15":
                        error = new ErrorInfo("220_15", R.string.label_error_220_15);
                        break;
                    case "220_17":
                        error = new ErrorInfo("220_17", R.string.label_error_220_17);
                        break;
                    case "220_26":
                        error = new ErrorInfo("220_26", R.string.label_error_220_26);
                        break;
                    case "220_99":
                        error = new ErrorInfo("220_99", R.string.label_error_220_99);
                        break;
                    default:
                        // Unknown or missing sub-codes split on request type, ignoring case and
                        // safe for null: e.g. sub-code "220_5" with "START" gives 220_rs, and with
                        // a null or any other request type gives 220_g.
                        error = "start".equalsIgnoreCase(requestType)
                                ? new ErrorInfo("220_rs", R.string.label_error_220_rs)
                                : new ErrorInfo("220_g", R.string.label_error_220_g);
                        break;
                }
            } else {
                int shortMessageId;
                // For navigation sends the short message is fixed; otherwise it comes from the
                // same label_error_<code> lookup, which may give 0 and then falls back to the
                // detailed id in the constructor call below.
                if (requestType != null && requestType.equalsIgnoreCase("sendNavDestination")) {
                    shortMessageId = R.string.navigation_dialog_send_failed;
                } else {
                    shortMessageId = getLabelResourceId(onsCode);
                }

                // Looks up a string named label_error_<code>, e.g. label_error_300. getIdentifier
                // returns 0 when none exists, so the detailed message falls back to 705_1, and the
                // short message to the detailed one.
                int detailMessageId = onsCode != null ? getLabelResourceId(onsCode) : 0;
                if (detailMessageId == 0) {
                    detailMessageId = R.string.label_error_705_1;
                }

                // Example: code "300" with requestType "sendNavDestination" and no label_error_300
                // resource gives code 300, detailed 705_1, short navigation_dialog_send_failed.
                error = new ErrorInfo(onsCode, detailMessageId, shortMessageId != 0 ? shortMessageId : detailMessageId);
            }
        } else if ((enumErrorType == ErrorType2.CONNECTTIMEOUT) || (enumErrorType == ErrorType2.NETWORKERROR)) {
            // Only Wi-Fi is checked: no Wi-Fi connection (or none reported) gives 705_2, and a
            // connected Wi-Fi gives 706_2.
            NetworkInfo netInfo = settings.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            error = netInfo == null || !netInfo.isConnected() ? ErrorInfo.create705_2() : ErrorInfo.create706_2();
        } else {
            // The returned object is the instance stored in the enum constant, so every caller
            // receives the same ErrorInfo for a given type.
            error = enumErrorType != null ? enumErrorType.error : ErrorInfo.createUnexpected();
        }

        return error;
    }

    /**
     * Resolves the string resource label_error_<onsCode> by name in the app package; returns 0
     * when no such resource exists.
     */
    private int getLabelResourceId(String onsCode) {
        return context.getResources().getIdentifier(String.format("label_error_%s", onsCode), "string",
                context.getPackageName());
    }

    /**
     * Returns an ErrorType2 whose error field mapHttpStatus reads; retry takes precedence over
     * hasNetwork.
     */
    static ErrorType2 requestLimitError(boolean retry, boolean hasNetwork) {
        return retry ? ErrorType2.REQUEST_LIMIT_429_2
                : hasNetwork ? ErrorType2.REQUEST_LIMIT_429_3 : ErrorType2.REQUEST_LIMIT_429_1;
    }

    static ErrorType2 serviceUnavailableError(boolean hasNetwork) {
        return hasNetwork ? ErrorType2.SERVICE_UNAVAILABLE_503_2 : ErrorType2.SERVICE_UNAVAILABLE_503_1;
    }

    static ErrorType2 gatewayTimeoutError(boolean hasNetwork) {
        return hasNetwork ? ErrorType2.GATEWAY_TIMEOUT_504_2 : ErrorType2.GATEWAY_TIMEOUT_504_1;
    }

    /**
     * An error response with an ONS code becomes an ONS failure, otherwise UNKNOWN, which maps to
     * Unexpected. The request type is always null here, so a 220 code with an unlisted sub-code
     * gives 220_g, never 220_rs.
     */
    public final ErrorInfo fromOnsError(ErrorResponse onsError) {
        Integer onsCode = ResponseParser.extractOnsCode(onsError);
        ErrorType2 errorType = ResponseParser.extractOnsCode(onsError) != null
                ? ErrorType2.ONSFAILURE : ErrorType2.UNKNOWN;
        String extractedCode = onsCode != null ? onsCode.toString() : null;
        return mapFailure(errorType, extractedCode, ResponseParser.extractOnsSubCode(onsError), null);
    }
}
