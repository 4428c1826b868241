/*
 * Dagger factory whose get() returns AppModule.createHttpClient(), throwing NullPointerException
 * if that returns null.
 */
package unnamed;

import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(AppModule.createHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
