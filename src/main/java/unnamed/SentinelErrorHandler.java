/*
 * Retrofit error handler that turns each RetrofitError into an exception the request manager can
 * inspect. Network failures become a SentinelRequestException with status 0 and a type taken from
 * the cause. A missing response becomes an unexpectedResponse error. HTTP 500 becomes a
 * SentinelResponseException wrapping the parsed body. Any other status becomes a
 * SentinelRequestException whose type follows the status code.
 */
package unnamed;

import com.gm.sentinel.enums.ErrorType;
import com.gm.sentinel.sdk.models.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public final class SentinelErrorHandler implements ErrorHandler {

    /**
     * Parses the error body as SentinelErrorInfo. If parsing throws or yields nothing usable, it
     * falls back to a new object with the message "UKNOWN_ERROR".
     */
    private static SentinelErrorInfo parseErrorResponse(RetrofitError error) {
        Response response = error.getResponse();

        SentinelErrorInfo info;
        try {
            info = (SentinelErrorInfo)error.getBodyAs(SentinelErrorInfo.class);
            // If the body parsed to null, this dereference throws, is caught, and execution lands
            // in the fallback below.
            info.httpStatus = Integer.valueOf(response.getStatus());
            info.errorType = toErrorType(info.httpStatus);
        } catch (RuntimeException e) {
            info = null;
        }

        if(info == null) {
            info = new SentinelErrorInfo();
            info.message = "UKNOWN_ERROR";
        }

        // Status and type are set again so the fallback object gets them too; for example, status
        // 429 gives requestLimitReached.
        info.httpStatus = Integer.valueOf(response.getStatus());
        info.errorType = toErrorType(info.httpStatus);
        return info;
    }

    /**
     * Only 400, 401, 403 and 429 have their own types; any other code, such as 404 or 502, becomes
     * unexpectedResponse.
     */
    private static ErrorType toErrorType(Integer status) {
        int code = ((Integer)status).intValue();
        ErrorType type;
        switch(code) {
            case 400:
                type = ErrorType.invalidRequest;
                break;
            case 401:
                type = ErrorType.tokenRequired;
                break;
            case 403:
                type = ErrorType.privilegedTokenRequired;
                break;
            case 429:
                type = ErrorType.requestLimitReached;
                break;
            default:
                type = ErrorType.unexpectedResponse;
        }

        return type;
    }

    private static BaseResponse createUnknownErrorResponse() {
        BaseResponse response = new BaseResponse();
        response.error = new BaseResponse.Error();
        response.error.code = "ONS-999";
        response.error.description = "UKNOWN_ERROR";
        return response;
    }

    /**
     * Returns the parsed body, or a generic ONS-999 response when the body is null or cannot be
     * read.
     */
    private static BaseResponse parseBaseResponse(RetrofitError error) {
        BaseResponse response;
        try {
            response = (BaseResponse)error.getBodyAs(BaseResponse.class);
            if(response != null) {
                return response;
            }
        } catch (RuntimeException e) {
            // fall back to the generic error response below
        } catch (Throwable t) {
            createUnknownErrorResponse();
            throw t;
        }

        response = createUnknownErrorResponse();
        return response;
    }

    /**
     * Network errors carry status 0 and the cause's simple class name as the message, for example
     * SocketTimeoutException. The caller sets the error type.
     */
    private static SentinelErrorInfo createNetworkErrorInfo(RetrofitError error) {
        SentinelErrorInfo info = new SentinelErrorInfo();
        info.httpStatus = Integer.valueOf(0);
        info.message = ((Throwable)error.getCause()).getClass().getSimpleName();
        return info;
    }

    @Override
    public final Throwable handleError(RetrofitError error) {
        if(error.isNetworkError()) {
            // The timeout check comes first; ConnectException maps to connectTimeout, and any
            // other cause to networkError.
            if(error.getCause() instanceof SocketTimeoutException) {
                SentinelErrorInfo timeoutInfo = createNetworkErrorInfo(error);
                timeoutInfo.errorType = ErrorType.socketTimeout;
                return new SentinelRequestException(timeoutInfo);
            } else if(error.getCause() instanceof ConnectException) {
                SentinelErrorInfo connectInfo = createNetworkErrorInfo(error);
                connectInfo.errorType = ErrorType.connectTimeout;
                return new SentinelRequestException(connectInfo);
            } else {
                SentinelErrorInfo networkInfo = createNetworkErrorInfo(error);
                networkInfo.errorType = ErrorType.networkError;
                return new SentinelRequestException(networkInfo);
            }
        } else if(error.getResponse() == null) {
            SentinelErrorInfo info = new SentinelErrorInfo();
            info.httpStatus = Integer.valueOf(0);
            info.message = "ERROR";
            info.errorType = ErrorType.unexpectedResponse;
            return new SentinelRequestException(info);
        } else if(error.getResponse().getStatus() == 500) {
            BaseResponse response = parseBaseResponse(error);
            response.httpStatusCode = Integer.valueOf(500);
            return new SentinelResponseException(response);
        } else {
            SentinelErrorInfo info = parseErrorResponse(error);
            return new SentinelRequestException(info);
        }
    }
}
