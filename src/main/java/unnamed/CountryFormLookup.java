/*
 * Reads a JSON object for the account's country and the device language from a raw resource, and
 * answers whether one exists and what string it holds for a key. The resource is parsed on first
 * use and the result cached per instance. A null result is not cached, so a miss reparses the
 * resource on every call. The outer object is keyed by the account locale's country, and inside it
 * by the device language, with a "default" entry as fallback.
 */
package unnamed;

import com.activeandroid.util.IOUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonStreamParser;

public final class CountryFormLookup {
    private final LocaleResolver3 dealerRepository;
    private final StringResolver resources;
    private JsonObject cachedCountry;

    public CountryFormLookup(LocaleResolver3 dealerRepository, StringResolver resources) {
        this.dealerRepository = dealerRepository;
        this.resources = resources;
    }

    public final boolean isAvailable() {
        return getOrLoadCountry() != null;
    }

    public final String lookupValue(String key) {
        JsonObject formInfo = getOrLoadCountry();
        if (formInfo == null) {
            // Callers are expected to check isAvailable first; with no country object this throws.
            throw new RuntimeException("No country was found, should have injected OSS presenter instead.");
        }
        JsonElement value = formInfo.get(key);
        // A key absent from the object yields null.
        return value != null ? value.getAsString() : null;
    }

    private JsonObject getOrLoadCountry() {
        if (this.cachedCountry == null) {
            this.cachedCountry = loadCountry();
        }
        return this.cachedCountry;
    }

    private JsonObject loadCountry() {
        InputStream stream = this.resources.openRawResource(R.raw.opel_vauxhall_ffe);
        InputStreamReader reader = new InputStreamReader(stream);
        JsonObject countryNode;
        try {
            JsonStreamParser reader2 = new JsonStreamParser(reader);
            String accountCountry = this.dealerRepository.getAccountLocale().getCountry();
            String userLocale = Locale.getDefault().getLanguage();
            // Only the first JSON value in the stream is read. Example: account country DE and
            // device language en look up root["DE"]["en"], then root["DE"]["default"].
            if (reader2.hasNext()) {
                JsonObject countryForms = lookupLocale(reader2.next().getAsJsonObject(), accountCountry);
                countryNode = lookupLocale(countryForms, userLocale);
                if (countryNode == null) {
                    countryNode = lookupLocale(countryForms, "default");
                }
            } else {
                countryNode = null;
            }
        } finally {
            // The reader is closed whether parsing succeeds or throws, which also closes the
            // underlying resource stream.
            IOUtils.closeQuietly(reader);
        }
        return countryNode;
    }

    private static JsonObject lookupLocale(JsonObject container, String localeCode) {
        JsonObject object = null;
        if (!(container == null || !container.has(localeCode))) {
            object = container.getAsJsonObject(localeCode);
        }
        return object;
    }
}
