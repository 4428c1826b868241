/*
 * Flattens a marketing category into display fields: the product name, the formatted expiry text
 * and its epoch millis, the expiring-soon and auto-renew flags, and the names of services to list.
 * The constructor reads the property map before loading service names, because the service filter
 * depends on hasProductName already being set. Instances order by expiry millis through compareTo,
 * so sorting a list puts the earliest expiry first.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.MarketingService;
import com.gm.gemini.model.OnStarNbmMarketingProperty;
import com.gm.gemini.model.PropertyMap;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCategoryInfo
    implements Comparable
{

    public boolean autoRenew;
    public CategoryCode categoryCode;
    /**
     * Stays 0 when there is no property map or the date fails to parse, so such entries sort
     * before any positive expiry.
     */
    public long expiryMillis;
    public String expirationText;
    public Boolean expiringSoon;
    public boolean hasProductName;
    public String productName;
    public List<String> serviceNames;

    public MarketingCategoryInfo(MarketingCategory marketingcategory)
    {
        categoryCode = marketingcategory.getCategoryCode();
        PropertyMap propertymap = marketingcategory.getPropertyMap();
        // Without a property map, productName, expirationText and expiringSoon stay null and the
        // boolean fields stay false, so the wider service filter applies.
        if (propertymap != null)
        {
            OnStarNbmMarketingProperty property = propertymap.toModel(OnStarNbmMarketingProperty.class);
            productName = property.getProductName();
            hasProductName = StringUtils.hasText(productName);
            expirationText = parseExpiration(property);
            expiringSoon = property.getExpiringSoon();
            autoRenew = property.getAutoRenew();
        }
        loadServiceNames(marketingcategory);
    }

    private String parseExpiration(OnStarNbmMarketingProperty onstarnbmmarketingproperty)
    {
        String s = "";
        try
        {
            // Any exception here, including one caused by a null or malformed date, leaves the
            // text empty and expiryMillis unchanged.
            DateParser dateparser = DateFormats.parser.parse(onstarnbmmarketingproperty.getExpirationDate());
            s = DateFormats.formatter.format(dateparser);
            // Millis are computed in the zone parsed from the string itself, not in the device
            // zone.
            expiryMillis = (new DateParser.DateTimeBuilder(dateparser, dateparser.zone.toTimeZone())).build().millis;
        }
        catch (Exception exception)
        {
            getClass().getSimpleName();
            (new StringBuilder("Exception parsing date: ")).append(onstarnbmmarketingproperty.getExpirationDate()).append("\n").append(exception.getMessage());
        }
        return s;
    }

    private void loadServiceNames(MarketingCategory marketingcategory)
    {
        MarketingService.MarketingServices services = marketingcategory.getMarketingCategoryService();
        serviceNames = new ArrayList<String>();
        for (MarketingService marketingservice : services)
        {
            // Example: reason NO_PACKAGE is listed only when hasProductName is false, an empty
            // reason or NOT_OPTIN is listed either way, and any other reason is dropped.
            String reasonCode = marketingservice.getReasonCode();
            // Without a product name, services lacking a package are listed as well.
            boolean include = (hasProductName && (StringUtils.isEmpty(reasonCode) || "NOT_OPTIN".equalsIgnoreCase(reasonCode)))
                || (!hasProductName && (StringUtils.isEmpty(reasonCode) || "NOT_OPTIN".equalsIgnoreCase(reasonCode)
                    || "NO_PACKAGE".equalsIgnoreCase(reasonCode)));
            if (include)
            {
                serviceNames.add(marketingservice.getServiceName());
            }
        }
    }

    public final int compareExpiry(MarketingCategoryInfo marketingcategoryinfo)
    {
        // Long.compare avoids the overflow that subtracting two millis values could cause.
        return Long.compare(expiryMillis, marketingcategoryinfo.expiryMillis);
    }

    @Override
    public final int compareTo(Object obj)
    {
        return compareExpiry((MarketingCategoryInfo)obj);
    }
}
