package unnamed;

import com.gm.gemini.cms_sdk.CmsService;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public final class CmsServiceProvider implements gbd<CmsRepository> {
  private final AppServicesModule module;

  private final ghs<HttpClientProvider> httpClientProviderProvider;

  private final ghs<LegalUrlProvider> legalUrlProviderProvider;

  public CmsServiceProvider(AppServicesModule module,
      ghs<HttpClientProvider> httpClientProviderProvider,
      ghs<LegalUrlProvider> legalUrlProviderProvider) {
    this.module = module;
    this.httpClientProviderProvider = httpClientProviderProvider;
    this.legalUrlProviderProvider = legalUrlProviderProvider;
  }

  /**
   * Each call builds its own HTTP client, CmsCache and Retrofit service, so repositories from
   * separate calls share no cache. The endpoint is read from legalUrlProvider at call time.
   */
  @Override
  public final CmsRepository get() {
    HttpClientProvider httpClientProvider = httpClientProviderProvider.get();
    LegalUrlProvider legalUrlProvider = legalUrlProviderProvider.get();
    gii interceptor = new gii(httpClientProvider.interceptorConfig);
    // 5 second timeouts on the CMS client
    gja.a builder = HttpClientBuilders.okClientBuilder(httpClientProvider.clientSettings.resolve())
        .a(5L, TimeUnit.SECONDS).b(5L, TimeUnit.SECONDS).a(interceptor);
    fzs client = new fzs(builder.a());
    String endpoint = legalUrlProvider.getUrl();
    CmsCache cmsCache = new CmsCache();
    fxa gsonBuilder = new fxa();
    // JSON keys are lower case with underscores; for example, a field pageTitle maps to
    // page_title.
    gsonBuilder.a = fwx.LOWER_CASE_WITH_UNDERSCORES;
    fwz gson = gsonBuilder.a();
    CmsService service = new RestAdapter.Builder().setEndpoint(endpoint).setClient(client)
        .setConverter(new GsonConverter(gson)).build().create(CmsService.class);
    return (CmsRepository) gbe.a(new CmsRepository(service, cmsCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
