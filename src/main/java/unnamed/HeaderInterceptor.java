/*
 * Adds headers to every outgoing request. Subclass headers are added first, then language, locale
 * and client application id, and finally an Authorization-Realm computed from the resolved region
 * and the brand's service identifier.
 */
package unnamed;

import com.gm.gemini.model.Region;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit.RequestInterceptor;

abstract class HeaderInterceptor
    implements RequestInterceptor
{

    private final Brand brand;
    private final Config config;
    /**
     * Fixed list of five identifiers that earn a realm suffix. They are compared after all
     * whitespace is removed from the brand's identifier.
     */
    private final List<String> knownSuffixes = Arrays.asList(new String[] {
        "IDT1", "IDT4", "IDT9", "IDTA", "VVAL"
    });
    private final Locale locale;
    private final RegionResolver regions;

    public HeaderInterceptor(Locale locale1, Config config1, Brand brand1, RegionResolver regionresolver)
    {
        locale = locale1;
        config = config1;
        regions = regionresolver;
        brand = brand1;
    }

    // Appends the brand's endpoint name to the realm when it is one of the known suffixes
    private String appendRegionSuffix(String s)
    {
        // ServiceIdentifier.valueOf throws if the brand name matches no constant. For example, if
        // the identifier with its whitespace removed is one of the listed values X, then region=NA
        // becomes region=NA_X; otherwise the realm is returned unchanged.
        String s1 = ServiceIdentifier.valueOf(brand.getName()).toString().replaceAll("\\s+", "");
        if(knownSuffixes.contains(s1))
            s = (new StringBuilder()).append(s).append("_").append(s1).toString();
        return s;
    }

    protected abstract void addExtraHeaders(RequestInterceptor.RequestFacade requestfacade);

    @Override
    public void intercept(RequestInterceptor.RequestFacade requestfacade)
    {
        String s;
        addExtraHeaders(requestfacade);
        requestfacade.addHeader("Accept-Language", locale.getLanguage());
        // The value is language_country, for example en_US. A locale with no country gives en_.
        requestfacade.addHeader("locale", String.format("%s_%s", new Object[] {
            locale.getLanguage(), locale.getCountry()
        }));
        requestfacade.addHeader("clientApplicationID", config.getClientApplicationId());
        // NA is checked before SA. Any other region, not only EU, falls through to the EU realm,
        // with the same optional suffix.
        if(regions.isRegion(Region.NA))
            s = appendRegionSuffix("region=NA");
        else
        if(regions.isRegion(Region.SA))
        {
            String as[] = ServiceIdentifier.valueOf(brand.getName()).toString().split("\\s+");
            // With exactly three whitespace-separated words, the second and third are joined; for
            // example, "A B C" gives region=SA_BC. Any other word count gives plain region=SA.
            if(as.length == 3)
                s = (new StringBuilder()).append("region=SA_").append(as[1]).append(as[2]).toString();
            else
                s = "region=SA";
        } else
        {
            s = appendRegionSuffix("region=EU");
        }
        requestfacade.addHeader("Authorization-Realm", s);
    }
}
