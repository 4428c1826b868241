/*
 * Picks the unit set to use when the account has none stored. resolveCountryCode prefers the saved
 * country code and then the selected country. resolveUnitSet takes that country's default set from
 * the region config. When there is no country or no default, it builds a set from the locale's
 * system of measure.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import java.util.Locale;

public final class UnitSetResolver
{

    private final AccountManager settings;
    private final RegionCountryConfigUtil regionConfig;
    private final LocaleResolver3 unitSystemProvider;

    public UnitSetResolver(AccountManager accountManager, RegionCountryConfigUtil regioncountryconfigutil, LocaleResolver3 unitsystemprovider)
    {
        settings = accountManager;
        regionConfig = regioncountryconfigutil;
        unitSystemProvider = unitsystemprovider;
    }

    public final UnitSet findDefaultUnitSet(List<? extends UnitSet> list)
    {
        for (UnitSet unitset : list)
        {
            // The first default wins. With none, or with an empty list, the locale-based set is
            // returned.
            if (unitset.getIsDefault().booleanValue())
            {
                return unitset;
            }
        }

        return systemUnitSet();
    }

    public final String resolveCountryCode()
    {
        String countryCodeFromPrefs = savedCountryCode();
        if (countryCodeFromPrefs != null)
        {
            return countryCodeFromPrefs;
        }
        // Returning null here makes resolveUnitSet skip the region config entirely.
        RegionCountryConfigUtil.Country country = settings.getSelectedCountry();
        if (country != null)
        {
            return country.getCode();
        } else
        {
            return null;
        }
    }

    public final UnitSet resolveUnitSet()
    {
        String s = resolveCountryCode();
        if (s != null)
        {
            return findDefaultUnitSet(regionConfig.getUnitSets(s));
        } else
        {
            return systemUnitSet();
        }
    }

    // Falls back to the system of measure of the saved country's locale, or of the device locale.
    private UnitSet systemUnitSet()
    {
        new LocaleUtils();
        // Only the saved code is consulted, so a country known only as the selected country still
        // falls back to the device locale.
        final String countryCode = savedCountryCode();
        Locale locale;
        if (countryCode != null)
        {
            locale = LocaleUtils.parseLocale(countryCode, null);
        } else
        {
            locale = Locale.getDefault();
        }
        final SystemOfMeasure systemOfMeasure = SystemOfMeasure.getSystemOfMeasureForLocale(locale);
        final Locale fallbackLocale = locale;
        // Code and name are both the enum constant's name, and the set never reports itself as
        // default.
        return new UnitSet()
        {
            @Override
            public final String getCode()
            {
                return systemOfMeasure.name();
            }

            @Override
            public final String getName()
            {
                return systemOfMeasure.name();
            }

            @Override
            public final Boolean getIsDefault()
            {
                return false;
            }

            @Override
            public final String getCountryCode()
            {
                if (countryCode != null)
                {
                    return countryCode;
                }
                // Without a saved code this is the device locale's country, which can be an empty
                // string.
                return fallbackLocale.getCountry();
            }
        };
    }

    private String savedCountryCode()
    {
        // Read afresh on each call, so a code saved later is picked up.
        return settings.getSavedCountryCode();
    }
}
