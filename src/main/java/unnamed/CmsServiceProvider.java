/*
 * Builds the CMS client on each get. It creates an OkHttp client with a disk cache and short
 * timeouts, adapts it for Retrofit, points a RestAdapter at the legal URL, and creates a
 * CmsService whose JSON Gson maps with lower-case underscore field names. The service and a new
 * CmsCache are then combined into a CmsSdk.
 */
package unnamed;

import com.gm.gemini.cms_sdk.CmsService;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.Cache;

public final class CmsServiceProvider implements Factory<CmsSdk> {
  private final AppServicesModule module;

  private final Provider<HttpClientProvider> httpClientProviderProvider;

  private final Provider<LegalUrlProvider> legalUrlProviderProvider;

  public CmsServiceProvider(AppServicesModule module,
      Provider<HttpClientProvider> httpClientProviderProvider,
      Provider<LegalUrlProvider> legalUrlProviderProvider) {
    this.module = module;
    this.httpClientProviderProvider = httpClientProviderProvider;
    this.legalUrlProviderProvider = legalUrlProviderProvider;
  }

  @Override
  public final CmsSdk get() {
    HttpClientProvider httpClientProvider = httpClientProviderProvider.get();
    LegalUrlProvider legalUrlProvider = legalUrlProviderProvider.get();
    // This holds an okhttp3 Cache taken from an HttpCache over the client provider's cache
    // directory; it is attached to the builder with cache(), not added as an interceptor.
    Cache interceptor = new HttpCache(httpClientProvider.cacheDir).cache;
    // 5 second timeouts on the CMS client
    OkHttpClient.Builder builder = HttpClientBuilders.okClientBuilder(httpClientProvider.config.getSettings())
        .connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).cache(interceptor);
    // Ok3Client adapts the OkHttp 3 client to the client interface this Retrofit RestAdapter
    // expects.
    Ok3Client client = new Ok3Client(builder.build());
    // The endpoint is read once per get, so a later change to the legal URL reaches only CmsSdk
    // instances built afterwards.
    String endpoint = legalUrlProvider.getLegalUrl();
    CmsCache cmsCache = new CmsCache();
    GsonBuilder gsonBuilder = new GsonBuilder();
    // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as pageTitle to the JSON key page_title.
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    Gson gson = gsonBuilder.create();
    CmsService service = new RestAdapter.Builder().setEndpoint(endpoint).setClient(client)
        .setConverter(new GsonConverter(gson)).build().create(CmsService.class);
    return (CmsSdk) Preconditions.checkNotNull(new CmsSdk(service, cmsCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
