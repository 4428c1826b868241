/*
 * Loads one country's configuration JSON from a raw resource chosen by the account's selected
 * country, then answers lookups that pick a country block, a language block and a named section,
 * and map that section onto Config's fields. The constructor does all loading and throws
 * IllegalStateException when the country, its file name or the resource cannot be found, so each
 * getter works on JSON already in memory. The lookups differ only in where country and language
 * come from: account and system locales, the selected country locale, or the system locale alone.
 * Missing keys fall back to "default" entries, then to a "gm" or brand-named section, and finally
 * yield null.
 */
package com.gm.gemini.plugin_common_resources.util;

import android.content.Context;
import android.content.res.Resources;

import com.gm.gemini.model.Vehicle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import unnamed.AccountManager;
import unnamed.AppSettings;
import unnamed.BrandState;
import unnamed.EnvironmentType;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import unnamed.LocaleResolver3;
import unnamed.StringUtils;
import com.google.gson.JsonObject;

public final class CountryConfigUtil {
    private static final Locale DEFAULT_LOCALE = new Locale("default", "default");
    private final Context context;
    private final LocaleResolver3 localeProvider;
    private final BrandState settingsProvider;
    private final RegionCountryConfigUtil regionConfig;
    private final AccountManager countrySelection;
    private AppSettings preferences;
    private JsonObject configJson;

    /**
     * Holder that Gson fills from one section object; each field takes the JSON key of the same
     * name, and keys absent from the section leave their field null.
     */
    public class Config {
        public String wifi_purchase_phone;
        public String wifi_purchase_url;
        public String volt_advisor_phone;
        public String vehicle_recall_url;
        public String vehicle_accessory_url;
        public String twitter_http_url;
        public String twitter_app_url;
        public String sms_legal_terms_url;
        public String roadside_assistance_phone;
        public String registration_url;
        public String onstar_advisor_toll_free_phone;
        public String onstar_advisor_pay_phone;
        public String onstar_advisor_global_phone;
        public String onstar_shop_url;
        public String myrewards_url;
        public String myrewards_learn_more;
        public String instagram_http_url;
        public String instagram_app_url;
        public String home_url;
        public String hfc_purchase_url;
        public String hfc_purchase_phone;
        public String gm_financial_url;
        public String facebook_messenger_android_url;
        public String facebook_http_url;
        public String facebook_android_app_url;
        public String explore_serviceplans_url;
        public String explore_hfc_plans_url;
        public String explore_dataplans_url;
        public String equip_http_url;
        public String elr_advisor_phone;
        public String cac_assistance_phone;
        public String core_purchase_url;
        public String brand_assistance_phone;
        public String bolt_advisor_phone;
        public String att_purchase_url;
        public String att_purchase_phone;
        public String ays_purchase_phone;
        public String allstate_assistance_url;
        public String allstate_assistance_staging_url;
        public String app_store_android_url;
        public String spark_advisor_phone;
        public String account_help_url;
        public String account_username_help_url;
        public String account_password_help_url;
        public String youtube_app_url;
        public String youtube_http_url;
    }

    public CountryConfigUtil(Context context, LocaleResolver3 localeProvider, BrandState settingsProvider, RegionCountryConfigUtil regionConfig, AccountManager countrySelection, AppSettings preferences) {
        this.context = context;
        this.localeProvider = localeProvider;
        this.settingsProvider = settingsProvider;
        this.regionConfig = regionConfig;
        this.countrySelection = countrySelection;
        this.preferences = preferences;
        Resources resources = this.context.getResources();
        // The country chosen in the account decides which raw file is read; with none selected,
        // nothing is loaded and construction fails.
        RegionCountryConfigUtil.Country country = this.countrySelection.getSelectedCountry();
        if (country == null) {
            throw new IllegalStateException("userSelectedCountry was null");
        }
        RegionCountryConfigUtil regionUtil = this.regionConfig;
        String countryCode = country.getCode();
        // The region config maps the country code to a config file name.
        String countryConfigNbm = regionUtil.getCountryForCode(countryCode).getCountryConfigNbm();
        if (countryConfigNbm == null) {
            throw new IllegalStateException("Country config file name should not be null for a countryCode! Country code was: " + countryCode + ". Do not pass invalid country codes to this method. Please confirm country is in regioncountryconfig.json, and that a country or region has country_config defined.");
        }
        // The config file name without its extension is the raw resource name
        int identifier = regionUtil.context.getResources().getIdentifier(countryConfigNbm.toLowerCase().split("\\.")[0], "raw", regionUtil.context.getPackageName());
        // For example, a file name "US_Config.json" becomes the resource name "us_config";
        // getIdentifier returns 0 when no raw resource has that name.
        if (identifier == 0) {
            throw new IllegalStateException("Country config resource ID should not be 0 for a countryCode! Country code was: " + countryCode + ". Do not pass invalid country codes to this method. Please confirm country is in regioncountryconfig.json, and that a country or region has country_config defined.");
        }
        // The parsed tree is kept whole in configJson, so the getters never reread the resource.
        try (JsonReader jsonReader = new JsonReader(new InputStreamReader(resources.openRawResource(identifier)))) {
            configJson = (JsonObject) new Gson().fromJson(jsonReader, JsonObject.class);
        } catch (IOException ignored) {
            // Only closing the reader can throw here, after the config has already been read.
        }
    }

    /**
     * Country comes from the account locale and language from the system locale, unless the two
     * locales are equal, in which case the "default" language block is used. For example, account
     * en_CA with system fr_CA looks up CA/fr, while en_US for both looks up US/default.
     */
    public final Config getConfig(String section) {
        Locale systemLocale = Locale.getDefault();
        Locale accountLocale = localeProvider.getAccountLocale();
        String countryCode = accountLocale.getCountry().toUpperCase();
        String languageCode = systemLocale.getLanguage().toLowerCase();
        if (accountLocale.equals(systemLocale)) {
            languageCode = "default";
        }
        return findConfig(countryCode, languageCode, section);
    }

    /**
     * Country and language both come from the country locale, so fr_CA looks up CA/fr.
     */
    public final Config getConfigForSelectedLocale(String section) {
        Locale accountLocale = localeProvider.getCountryLocale();
        return findConfig(accountLocale.getCountry().toUpperCase(), accountLocale.getLanguage().toLowerCase(), section);
    }

    /**
     * Uses the brand string from getCountryCode as the section name, looked up through getConfig;
     * an empty string gives null.
     */
    public final Config getConfigForCountry() {
        String countryCode = this.getCountryCode();
        if (StringUtils.isEmpty(countryCode)) {
            return null;
        }
        return this.getConfig(countryCode);
    }

    /**
     * The selected vehicle's make names the section; with no vehicle or an empty make it falls
     * back to getConfigForCountry.
     */
    public final Config getConfigForVehicleMake() {
        Vehicle vehicle = this.countrySelection.getSelectedVehicle();
        if (vehicle != null) {
            String make = vehicle.getMake();
            if (StringUtils.isEmpty(make)) {
                return this.getConfigForCountry();
            }
            return this.getConfig(make);
        } else {
            return this.getConfigForCountry();
        }
    }

    /**
     * Walks configuration, then country, then language, then section. Country and language each
     * fall back to their "default" key, and to an empty object when that is missing too. If the
     * lowercased section is absent there, resolveConfigKey picks "gm" or the brand section from
     * the same block; only if that fails too is configuration.default.default searched by the same
     * rule. For example, CA/fr with section "Chevrolet", no "chevrolet" key but a "gm" key maps
     * the "gm" object.
     */
    private Config findConfig(String countryCode, String languageCode, String section) {
        if (this.configJson == null || !this.configJson.has("configuration")) {
            return null;
        }
        JsonObject configuration = this.configJson.getAsJsonObject("configuration");
        JsonObject localeSection = getOrEmptySection(getOrEmptySection(configuration, countryCode), languageCode);
        if (!localeSection.has(section.toLowerCase())) {
            section = resolveConfigKey(localeSection);
            if (section == null) {
                boolean hasDefault;
                if (configuration.has("default") && configuration.getAsJsonObject("default").has("default")) {
                    hasDefault = true;
                } else {
                    hasDefault = false;
                }
                if (hasDefault) {
                    // Fall back to the default country and language
                    localeSection = configuration.getAsJsonObject("default").getAsJsonObject("default");
                    section = resolveConfigKey(localeSection);
                    if (section == null) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
        // The chosen section, which may now be "gm" or the brand key, is read lowercased, and Gson
        // maps its keys onto Config's fields by name.
        return (Config) new Gson().fromJson(localeSection.get(section.toLowerCase()), Config.class);
    }

    /**
     * Prefers a "gm" section over one named after the lowercased brand string, and returns null
     * when neither key is in the block.
     */
    private String resolveConfigKey(JsonObject section) {
        if (section.has("gm")) {
            return "gm";
        }
        if (section.has(this.getCountryCode().toLowerCase())) {
            return this.getCountryCode().toLowerCase();
        }
        return null;
    }

    /**
     * Returns the child at key, or the "default" child when key is absent, or a new empty object
     * so callers can keep chaining has and get without null checks. For example, key "MX" with
     * only "US" and "default" present returns the "default" child.
     */
    private static JsonObject getOrEmptySection(JsonObject parent, String key) {
        if (!parent.has(key)) {
            if (parent.has("default")) {
                key = "default";
            } else {
                return new JsonObject();
            }
        }
        return parent.getAsJsonObject(key);
    }

    /**
     * Returns the brand held by BrandState as text; lookups use it as a section name and,
     * lowercased, as a fallback key.
     */
    public final String getCountryCode() {
        return this.settingsProvider.getBrand().toString();
    }

    public final String getRoadsideAssistanceUrl(Config config) {
        // The stored preference is an EnvironmentType name that defaults to PRODUCTION. STAGING
        // selects the staging URL and any other constant selects the production one; a stored
        // string that is not a constant name makes valueOf throw IllegalArgumentException.
        switch (EnvironmentType.valueOf(this.preferences.sharedPreferences.getString("roadsideAssistanceUrlTypePreference", EnvironmentType.PRODUCTION.name()))) {
            case STAGING:
                return config.allstate_assistance_staging_url;
            default:
                return config.allstate_assistance_url;
        }
    }

    /**
     * Country and language both come from the device's default locale, so de_DE looks up DE/de.
     */
    public final Config getConfigForSystemLocale(String section) {
        Locale systemLocale = Locale.getDefault();
        return findConfig(systemLocale.getCountry().toUpperCase(), systemLocale.getLanguage().toLowerCase(), section);
    }
}
