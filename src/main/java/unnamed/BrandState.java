package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Region;

/**
 * Build-time brand configuration of the app, implemented by the application object.
 */
public interface BrandState {

    Make getBrand();

    Make getMake();

    String getBrandName();

    String getBrandCode();

    Region getRegion();

    ServiceIdentifier getServiceEndpoint();

    String getVersion();

    String getBuildVersion();

    boolean isBrandEnabled();

    /** URL scheme of the app's deep links. */
    String getScheme();
}
