/*
 * Adds to every outgoing Retrofit request an Accept header for JSON, a Bearer Authorization header
 * built from the stored token and, when one was given, an Accept-Language header.
 */
package unnamed;

import retrofit.RequestInterceptor;

public final class RequestHeadersInterceptor implements RequestInterceptor {
  private final String accessToken;
  private final String languageHeader;

  public RequestHeadersInterceptor(String accessToken, String languageHeader) {
    this.accessToken = accessToken;
    this.languageHeader = languageHeader;
  }

  @Override public final void intercept(RequestFacade requestFacade) {
    requestFacade.addHeader("Accept",
        "application/json");
    requestFacade.addHeader("Authorization",
        "Bearer " + accessToken);
    // A null language skips Accept-Language entirely rather than sending an empty value.
    if (languageHeader != null) {
      requestFacade.addHeader("Accept-Language", languageHeader);
    }
  }
}
