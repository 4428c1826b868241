package unnamed;

import com.gm.gemini.model.Make;

/**
 * Pairs a Make with an app id; ApiClientFactory fills appIdsByMake from these.
 */
public interface BrandAppId {
    Make getMake();

    String getAppId();
}
