/*
 * Turns an ApiException into a ResponseHolder error object. It checks the exception type, the HTTP
 * status and the response's OAuth error code, and returns the first rule that matches. Several
 * rules apply only while DemoMode is active; outside demo mode those cases become
 * UnmappedHttpError. Non-HTTP exceptions map by type, and anything else is cast to
 * HttpStatusException.
 */
package unnamed;

public final class ErrorMapper2
{

    public static ResponseHolder mapError(ApiException apiException)
    {
        if(apiException instanceof HttpErrorException)
        {
            HttpErrorException httpException = (HttpErrorException)apiException;          
            boolean flag3 = false;
            
            // A 400 with invalid_grant, invalid_request or invalid_scope becomes
            // RequestFailedError, as does a 404, 405, 406 or 500 with any body. A 400 with another
            // code goes on to the checks below.
            if(httpException.getHttpStatusCode() == 400)
            {
                flag3 = matchesError(OAuthError.invalid_grant, httpException) || 
                        matchesError(OAuthError.invalid_request, httpException) || 
                        matchesError(OAuthError.invalid_scope, httpException);
            } 
            else
            {
                flag3 = httpException.getHttpStatusCode() == 404 || 
                        httpException.getHttpStatusCode() == 405 || 
                        httpException.getHttpStatusCode() == 406 ||
                        httpException.getHttpStatusCode() == 500;
            }
            
            if (flag3)
            {
                return new RequestFailedError((HttpErrorException)apiException);
            }

            // 503 is tested after the generic group, which never includes it.
            if (httpException.getHttpStatusCode() == 503)
            {
                return new ServiceUnavailableError(httpException);
            }

            // Example: a 400 whose error is "INVALID_CLIENT" fails the first group, then matches
            // here ignoring case and yields InvalidClientError.
            if (httpException.getHttpStatusCode() == 400 && 
                    (matchesError(OAuthError.invalid_client, httpException) || 
                    matchesError(OAuthError.signature_invalid, httpException) || 
                    matchesError(OAuthError.signature_method_rejected, httpException)))
            {
                return new InvalidClientError(httpException);
            }

            if (httpException.getHttpStatusCode() == 400 && matchesError(OAuthError.invalid_application, httpException))
            {
                return new InvalidApplicationError(httpException);
            }

            // 401 invalid_token is mapped whether or not demo mode is active.
            if (httpException.getHttpStatusCode() == 401 && matchesError(OAuthError.invalid_token, httpException))
            {
                return new InvalidTokenError(httpException);
            }

            // While demo mode is active, 401 invalid_user_credentials becomes
            // InvalidCredentialsError, and the listed 403 and 401 account and lockout codes become
            // AccountBlockedError. Otherwise these cases fall through to UnmappedHttpError.
            if (DemoMode.getInstance().isActive() && httpException.getHttpStatusCode() == 401
                    && matchesError(OAuthError.invalid_user_credentials, httpException))
            {
                return new InvalidCredentialsError(httpException);
            }

            if (DemoMode.getInstance().isActive() && 
                    (
                        (httpException.getHttpStatusCode() == 403 &&
                        (matchesError(OAuthError.invalid_account, httpException) || 
                        matchesError(OAuthError.no_supported_vehicles, httpException))) || 
                        
                        (httpException.getHttpStatusCode() == 401 &&
                        (matchesError(OAuthError.pin_locked, httpException) || 
                        matchesError(OAuthError.user_locked, httpException) || 
                        matchesError(OAuthError.user_password_changed, httpException) || 
                        matchesError(OAuthError.user_password_expired, httpException) || 
                        matchesError(OAuthError.password_changed, httpException)))
                    )
               )
            {
                return new AccountBlockedError(httpException);
            }

            // In demo mode any HTTP error left over becomes UnmappedAuthError, so
            // UnmappedHttpError is returned only outside demo mode.
            if (DemoMode.getInstance().isActive())
            {
                return new UnmappedAuthError(httpException);
            }

            return new UnmappedHttpError(httpException);
        }
        
        if (apiException instanceof ForbiddenException)
        {
            return new ForbiddenError((ForbiddenException)apiException);
        }
        
        if (apiException instanceof NetworkException)
        {
            return new NetworkError((NetworkException)apiException);
        }
        
        if (apiException instanceof UnexpectedException)
        {
            return new UnexpectedError((UnexpectedException)apiException);
        }
        
        // Any ApiException subtype not handled above must be an HttpStatusException, or this cast
        // throws ClassCastException.
        return new HttpStatusError((HttpStatusException)apiException);
    }

    private static boolean matchesError(OAuthError oauthError, HttpErrorException httpException)
    {
        AuthErrorDetail errorDetail = httpException.getErrorResponse();
        // A missing error body gives a null code, which equalsIgnoreCase treats as no match.
        return matchesErrorCode(oauthError, errorDetail == null ? (String) null : errorDetail.error);
    }

    private static boolean matchesErrorCode(OAuthError oauthError, String errorCode)
    {
        // Compares against the constant's name: OAuthError.invalid_token matches "invalid_token"
        // and "INVALID_TOKEN" alike.
        return oauthError.name().equalsIgnoreCase(errorCode);
    }

}
