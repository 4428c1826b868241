/*
 * Creates a RecommendationsService from the REST adapter that the parent class builds for the
 * config's endpoint and the given locale; the config is kept so that endpoint can be read.
 */
package unnamed;

import com.gm.gmoc.service_recommendations.RecommendationsService;

import java.util.Locale;

public final class RecommendationsServiceFactory extends DefaultRestAdapterFactory {

  private Config config;

    public RecommendationsServiceFactory(Config config, ApiClientFactory factory, RegionResolver regionProvider) {
      super(config, factory, regionProvider);
        this.config = config;
    }

    public final RecommendationsService recommendationsService(Locale locale) {
        return buildAdapter(config.getEndpoint(), locale).create(RecommendationsService.class);
    }
}
