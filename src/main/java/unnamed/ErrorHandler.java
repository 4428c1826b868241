package unnamed;

import com.gm.onstar.sdk.response.ErrorType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Turns a Retrofit failure into the ApiException that ErrorMapper2 maps: network failures,
 * failures without a response, HTTP errors with an OAuth error body, 403 without one, and other
 * HTTP statuses.
 */
public final class ErrorHandler implements retrofit.ErrorHandler {

    @Override
    public final Throwable handleError(RetrofitError error) {
        if (error.isNetworkError()) {
            ErrorType type;
            if (error.getCause() instanceof SocketTimeoutException) {
                type = ErrorType.socketTimeout;
            } else if (error.getCause() instanceof ConnectException) {
                type = ErrorType.connectTimeout;
            } else {
                type = ErrorType.networkError;
            }
            return new NetworkException(error.getMessage(), error, type);
        }
        Response response = error.getResponse();
        if (response == null) {
            return new UnexpectedException(error.getMessage(), error);
        }
        AuthErrorDetail detail = parseErrorDetail(error);
        if (detail != null && detail.error != null) {
            return new HttpErrorException(response.getStatus(), response.getReason(), detail);
        }
        if (response.getStatus() == 403) {
            return new ForbiddenException();
        }
        return new HttpStatusException(response.getStatus(), response.getReason());
    }

    /**
     * A body that is missing or cannot be read gives null.
     */
    private static AuthErrorDetail parseErrorDetail(RetrofitError error) {
        try {
            return (AuthErrorDetail) error.getBodyAs(AuthErrorDetail.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
