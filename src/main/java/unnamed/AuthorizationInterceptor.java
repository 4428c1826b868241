/*
 * Retrofit interceptor that adds a JSON Accept header and a Bearer Authorization header to each
 * request, built from the token given at construction.
 */
package unnamed;

import java.nio.charset.Charset;

import retrofit.RequestInterceptor;

public final class AuthorizationInterceptor implements RequestInterceptor {
  private static final Charset UTF8;
  private final String accessToken;
  
  public AuthorizationInterceptor(String accessToken) {
    this.accessToken = accessToken;
  }
  
  @Override
  public final void intercept(RequestFacade facade) {
      facade.addHeader("Accept", "application/json");
      // The header value is the literal prefix "Bearer " followed by the stored token.
      facade.addHeader("Authorization", "Bearer " + this.accessToken);
  }
  
  static {
      UTF8 = Charset.forName("UTF-8");
  }
}
