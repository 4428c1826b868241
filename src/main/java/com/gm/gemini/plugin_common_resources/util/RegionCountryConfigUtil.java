/*
 * Loads a tree of regions and their countries from a JSON asset with Gson, links each country back
 * to the region that lists it, and answers lookups by country code. Every lookup here goes through
 * findCountry: the region lookups follow the found country's back-link, and the unit-set lookup
 * reads the found country's sets. The per-country fallbacks to region values depend on those
 * back-links, so they only take effect once loadConfig has run, which the constructor does.
 */
package com.gm.gemini.plugin_common_resources.util;

import android.app.Application;
import android.content.Context;

import com.gm.gemini.model.UnitSet;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import unnamed.BrandState;
import unnamed.LocaleResolver3;

/**
 * Regions and their countries, read from the asset "regioncountryconfig.json". A country without
 * its own connection, country config or legal metadata uses the one of its region.
 */
public class RegionCountryConfigUtil {
    /**
     * Opened through the context's AssetManager, so the file must be packaged in the app's assets.
     */
    static final String CONFIG_ASSET = "regioncountryconfig.json";

    /**
     * Used only to open the asset in loadConfig.
     */
    public final Context context;
    /**
     * Each loadConfig replaces this list as a whole: with the parsed regions, or with a new empty
     * list when the read fails with an IOException or yields no regions.
     */
    public List<Region> regions = new ArrayList<>();

    public RegionCountryConfigUtil(Application app, LocaleResolver3 localeProvider, BrandState appSettings) {
        this.context = app;
        // Loading in the constructor means lookups can be made as soon as the object exists.
        loadConfig();
    }

    /** Reads the config asset again; a missing or unreadable asset leaves no regions. */
    public final void loadConfig() {
        // try-with-resources closes the reader, and with it the asset stream, whether parsing
        // returns or throws; the bytes are decoded as UTF-8.
        try (Reader reader = new InputStreamReader(this.context.getAssets().open(CONFIG_ASSET), "UTF-8")) {
            Config config = new Gson().fromJson(reader, Config.class);
            // Gson returns null for an empty file and leaves regions null when the key is missing;
            // both cases become an empty list, so the loops below and every lookup can iterate
            // without null checks.
            this.regions = config != null && config.regions != null ? config.regions : new ArrayList<Region>();
        } catch (IOException e) {
            this.regions = new ArrayList<>();
        }
        // The back-links must be set after parsing because Country.region is transient and is
        // never read from the JSON. Until they are set, each country's getters return only the
        // country's own values.
        for (Region region : this.regions) {
            // getCountriesList turns a region without a countries array into an empty list, so
            // such a region is simply skipped.
            for (Country country : region.getCountriesList()) {
                country.setRegion(region);
            }
        }
    }

    /**
     * Scans regions, and the countries of each region, in file order and returns the first code
     * that matches without regard to case. For example, "de" finds a country coded "DE". A null
     * code or an unknown code gives null, and a country whose own code is null never matches.
     */
    public final Country findCountry(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        for (Region region : this.regions) {
            for (Country country : region.getCountriesList()) {
                if (countryCode.equalsIgnoreCase(country.getCode())) {
                    return country;
                }
            }
        }
        return null;
    }

    /** The country of the code, or null for an unknown code. */
    public final Country getCountryForCode(String countryCode) {
        return findCountry(countryCode);
    }

    /**
     * Same lookup as findCountry. The country-config value itself, including the region fallback,
     * comes from getCountryConfigNbm on the result.
     */
    public final Country getCountryConfig(String countryCode) {
        return findCountry(countryCode);
    }

    /**
     * Goes from the country to its back-linked region. It is null for an unknown code, and also
     * null if loadConfig has not linked the country.
     */
    public final Region findRegion(String countryCode) {
        Country country = findCountry(countryCode);
        return country != null ? country.getRegion() : null;
    }

    public final Region getRegionForCountry(String countryCode) {
        return findRegion(countryCode);
    }

    public final Region getRegionForCountryCode(String countryCode) {
        return findRegion(countryCode);
    }

    /** The unit sets of the country, or an empty list for an unknown code. */
    public final List<UnitSet> getUnitSets(String countryCode) {
        // A new list is built on each call, but its elements are the parsed unit-set objects
        // themselves.
        List<UnitSet> unitSets = new ArrayList<>();
        Country country = findCountry(countryCode);
        if (country != null && country.unitSets != null) {
            for (CountryUnitSet unitSet : country.unitSets) {
                // countryCode is transient, so it is written here from the owning country on every
                // call; this changes the shared parsed object as well as the returned list.
                unitSet.countryCode = country.getCode();
                unitSets.add(unitSet);
            }
        }
        return unitSets;
    }

    /**
     * Top-level shape of the asset: a single object holding a regions array.
     */
    static final class Config {
        List<Region> regions;
    }

    /**
     * Identity is the code alone. Two regions with equal codes are equal, and share a hash, even
     * if their names or countries differ.
     */
    public static class Region {
        String code;
        String name;
        Connection connection;
        @SerializedName("country_config")
        String countryConfigNbm;
        @SerializedName("legal_metadata")
        String legalMetadata;
        List<Country> countries;

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final Connection getConnection() {
            return this.connection;
        }

        public final List<Country> getCountriesList() {
            // A missing array is replaced once by an empty list that is kept on the region, so
            // later calls return that same list.
            if (this.countries == null) {
                this.countries = new ArrayList<>();
            }
            return this.countries;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Region)) {
                return false;
            }
            String otherCode = ((Region) o).code;
            // Null-safe comparison: two regions that both lack a code are equal.
            return this.code == null ? otherCode == null : this.code.equals(otherCode);
        }

        @Override
        public int hashCode() {
            return this.code == null ? 0 : this.code.hashCode();
        }
    }

    public static class Country {
        String code;
        String name;
        Connection connection;
        @SerializedName("country_config")
        String countryConfigNbm;
        @SerializedName("legal_metadata")
        String legalMetadata;
        @SerializedName("unit_sets")
        List<CountryUnitSet> unitSets;
        /**
         * Transient, so Gson neither reads nor writes it. loadConfig sets it to the region whose
         * list contains this country.
         */
        transient Region region;

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final Region getRegion() {
            return this.region;
        }

        public final void setRegion(Region region) {
            this.region = region;
        }

        public final Connection getConnection() {
            // Only a null own value falls back to the region. Without a linked region, the
            // country's own value, possibly null, is returned. The two getters below follow the
            // same rule.
            if (this.connection == null && this.region != null) {
                return this.region.connection;
            }
            return this.connection;
        }

        public final String getCountryConfigNbm() {
            if (this.countryConfigNbm == null && this.region != null) {
                return this.region.countryConfigNbm;
            }
            return this.countryConfigNbm;
        }

        public final String getLegalMetadata() {
            if (this.legalMetadata == null && this.region != null) {
                return this.region.legalMetadata;
            }
            return this.legalMetadata;
        }
    }

    public static class Connection {
        String type;

        public final String getType() {
            return this.type;
        }
    }

    /**
     * A unit set as read from a country's unit_sets array, exposed through the UnitSet model.
     */
    static final class CountryUnitSet implements UnitSet {
        String code;
        String name;
        @SerializedName("default")
        Boolean isDefault;
        /**
         * Not in the JSON; getUnitSets fills it with the owning country's code.
         */
        transient String countryCode;

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final Boolean getIsDefault() {
            // A missing "default" key reads as FALSE rather than null.
            return this.isDefault != null ? this.isDefault : Boolean.FALSE;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }
    }
}
