/*
 * Holds the Brightcove service client, two per-vehicle configs that resolve a policy key and an
 * account id, and the builder for search query parameters. Both configs share one lookup in
 * BrightcoveAccountConfig: each subclass supplies a country map and a make map, and toString picks
 * the value for the account locale's country, or falls back to the vehicle's make. VideoQuery
 * turns a tag list into an encoded q parameter, and VideoSearchCallback is the contract through
 * which search results come back.
 */
package unnamed;

import com.gm.gemini.model.CustomLocale;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;
import com.gm.plugin.howtovideos.sdk.BrightcoveService;
import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class BrightcoveVideoRepository {
    public final BrightcoveService service;
    /**
     * Assigned by callers after construction and null until then; each resolves to its string
     * through toString.
     */
    public PlayerKeyConfig playerKeyConfig;
    public AccountIdConfig accountIdConfig;

    public BrightcoveVideoRepository(BrightcoveService brightcoveService) {
        this.service = brightcoveService;
    }

    /**
     * BrightcoveResponseCallback invokes exactly one of these per search, and calls onVideosFound
     * only with a non-empty list.
     */
    public interface VideoSearchCallback {
        void onEmpty();
        void onVideosFound(List<BrightcoveResponse.Video> videos);
        void onError();
    }

    public static final class VideoQuery {
        public final HashMap<String, String> params = new HashMap<>();
        public List<String> tags = new ArrayList<>();

        /**
         * Writes q into params and returns a read-only view of that same map, so later puts to
         * params show through it. With no tags no q is added, and any q from an earlier call
         * stays.
         */
        public final Map<String, String> buildQuery() {

            if (!tags.isEmpty()) {
                StringBuilder qBuilder = new StringBuilder();
                for (String tag : tags) {
                    try {
                        // Each tag becomes a clause whose plus sign and quotes are already
                        // percent-encoded, while the tag text goes through URLEncoder. For tags
                        // ["oil change"], q is +%2Btags:%22oil+change%22, and a second tag appends
                        // another clause of the same form.
                        qBuilder.append("+%2Btags:%22").append(URLEncoder.encode(tag, "utf-8")).append("%22");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                params.put("q", qBuilder.toString());
            }
            return Collections.unmodifiableMap(params);
        }
    }

    /**
     * makeAccounts and countryAccounts are called from this constructor, before a subclass's own
     * fields are initialized, so implementations must build their maps without touching subclass
     * state.
     */
    static abstract class BrightcoveAccountConfig {
        final Vehicle vehicle;
        final LocaleResolver3 localeResolver;
        HashMap<Make, String> makeMap;
        HashMap<String, String> countryMap;

        BrightcoveAccountConfig(Vehicle vehicle, LocaleResolver3 localeResolver) {
            this.vehicle = vehicle;
            this.localeResolver = localeResolver;
            makeMap = makeAccounts();
            countryMap = countryAccounts();
        }

        // A country-specific value takes precedence over the make-specific one.
        @Override
        public String toString() {
            // The locale is read on every call, so a changed account locale takes effect without
            // rebuilding the config. The lowercased country code matches the lowercased keys of
            // countryMap.
            final String localeCountry = localeResolver.getAccountLocale().getCountry().toLowerCase();
            final String country = Objects.toString(countryMap.get(localeCountry), "");

            final Make make = Make.makeFromString(vehicle.getMake());
            final String carMake = Objects.toString(makeMap.get(make), "");
            // A Canadian account locale yields the Canada entry whatever the make. A country
            // missing from countryMap yields the make entry, or the empty string when the make is
            // missing from makeMap too.
            return !("".equals(country)) ? country : carMake;
        }

        abstract HashMap<Make, String> makeAccounts();
        abstract HashMap<String, String> countryAccounts();
    }
    public static final class PlayerKeyConfig extends BrightcoveAccountConfig {
        public PlayerKeyConfig(Vehicle vehicle, LocaleResolver3 localeResolver) {
            super(vehicle, localeResolver);
        }

        @Override
        final HashMap<String, String> countryAccounts() {
            // Canada and Mexico share one value and Brazil and Argentina another. Keys are
            // lowercased country codes so that toString can match them.
            return new HashMap<String, String>() {{
                put(Locale.CANADA.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_POLICY_KEY_1");
                put(CustomLocale.MEXICO.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_POLICY_KEY_1");
                put(CustomLocale.BRAZIL.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_POLICY_KEY_2");
                put(CustomLocale.ARGENTINA.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_POLICY_KEY_2");
            }};
        }

        @Override
        final HashMap<Make, String> makeAccounts() {
            return new HashMap<Make, String>() {{
                put(Make.BUICK, "YOUR_BRIGHTCOVE_POLICY_KEY_3");
                put(Make.CADILLAC, "YOUR_BRIGHTCOVE_POLICY_KEY_4");
                put(Make.CHEVROLET, "YOUR_BRIGHTCOVE_POLICY_KEY_5");
                put(Make.GMC, "YOUR_BRIGHTCOVE_POLICY_KEY_6");
                put(Make.OPEL, "YOUR_BRIGHTCOVE_POLICY_KEY_1");
                put(Make.VAUXHALL, "YOUR_BRIGHTCOVE_POLICY_KEY_1");
            }};
        }
    }

    public static final class AccountIdConfig extends BrightcoveAccountConfig {
        public AccountIdConfig(Vehicle vehicle, LocaleResolver3 localeResolver) {
            super(vehicle, localeResolver);
        }

        @Override
        final HashMap<String, String> countryAccounts() {
            return new HashMap<String, String>() {{
                put(Locale.CANADA.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_ACCOUNT_ID_1");
                put(CustomLocale.MEXICO.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_ACCOUNT_ID_1");
                put(CustomLocale.BRAZIL.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_ACCOUNT_ID_2");
                put(CustomLocale.ARGENTINA.getCountry().toLowerCase(), "YOUR_BRIGHTCOVE_ACCOUNT_ID_2");
            }};
        }

        @Override
        final HashMap<Make, String> makeAccounts() {
            return new HashMap<Make, String>() {{
                put(Make.BUICK, "YOUR_BRIGHTCOVE_ACCOUNT_ID_3");
                put(Make.CADILLAC, "YOUR_BRIGHTCOVE_ACCOUNT_ID_4");
                put(Make.CHEVROLET, "YOUR_BRIGHTCOVE_ACCOUNT_ID_5");
                put(Make.GMC, "YOUR_BRIGHTCOVE_ACCOUNT_ID_6");
                put(Make.OPEL, "YOUR_BRIGHTCOVE_ACCOUNT_ID_1");
                put(Make.VAUXHALL, "YOUR_BRIGHTCOVE_ACCOUNT_ID_1");
            }};
        }
    }
}
