/*
 * Picks a locale string for the map engine from a region-specific raw JSON config. The constructor
 * loads the configuration object once into a map of entries. getLocale then looks up either the
 * bare language (EU) or the full locale string and falls back to the entry under the default key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.gm.gemini.model.Region;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 *
 * Utility classes which is used handle some cases which contains telenav
 * specific rules to resolve the locale/l10n
 *
 */
public final class LocaleResolver2 {
    private static final int naLocaleConfig = R.raw.telenav_locale_config_na;
    private static final int defaultLocaleConfig = R.raw.telenav_locale_config;

    private final Context context;
    private final RegionResolver regionProvider;
    private Map<String, LocaleEntry> localeMap;

    public LocaleResolver2(final Context context, final RegionResolver regionProvider) {
        this.context = context;
        this.regionProvider = regionProvider;

        // The EU region loads the default config; every other region loads the NA config.
        final int configId = regionProvider.getRegion() == Region.EU ? defaultLocaleConfig : naLocaleConfig;

        final JsonObject localeConfig = loadConfig(configId);
        // Gson maps each key of the configuration object to a LocaleEntry whose field a holds the
        // resolved value.
        localeMap = (Map) new Gson().fromJson(localeConfig,
                new TypeToken<ConcurrentHashMap<String, LocaleEntry>>() {
                }.getType());
    }

    private JsonObject loadConfig(final int configId) {
        InputStreamReader reader = null;
        JsonObject result = null;
        try {
            final InputStream locale_config = context.getResources().openRawResource(configId);
            reader = new InputStreamReader(locale_config);
            new JsonParser();
            // Only the nested configuration object is kept; the rest of the file is ignored.
            result = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("configuration");
        } catch (final Resources.NotFoundException e1) {
            e1.printStackTrace();
        } finally {
            // The reader is closed on every path; a failure to close is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        return result;
    }

    public final String getLocale() {
        final Locale defaultLocale = Locale.getDefault();
        final String currentLocal = defaultLocale.toString();

        final Region currentRegion = regionProvider.getRegion();

        // EU looks up the language alone; other regions use the full string, for example en_US.
        switch (currentRegion) {

            case EU:
                // For example, a German default locale looks up de rather than de_DE.
                return resolveLocale(defaultLocale.getLanguage());

            default:
                return resolveLocale(currentLocal);
        }
    }

    private String resolveLocale(final String currentLocal) {

        // An exact key match wins; any other input falls back to the default entry.
        if (localeMap.containsKey(currentLocal)) {
            return localeMap.get(currentLocal).a;
        }

        return localeMap.get("default").a;
    }
}
