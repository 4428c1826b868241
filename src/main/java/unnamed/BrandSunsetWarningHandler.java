/*
 * Turns a vehicle list into button labels that point users to per-make apps, and reacts to those
 * buttons. getMakes gathers the distinct makes, getButtonTexts orders them by SUPPORTED_MAKES and
 * formats one label for each, and infoBlockButtonClicked logs an analytics event for the clicked
 * make and opens the app store link from that make's country config. The caller sets the public
 * callback, which receives this handler as the click listener along with the labels and makes.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BrandSunsetWarningHandler implements InfoBlockButtonTextListener {
    public static final String[] SUPPORTED_MAKES = new String[]{"Chevrolet", "Buick", "GMC", "Cadillac"};
    public final AccountManager accountRepository;
    final StringResolver stringResolver;
    public BrandSelectionCallback callback;
    private final IntentHelper intentHelper;
    private final CountryConfigUtil countryConfigUtil;

    public interface BrandSelectionCallback {
        void onBrandsSelected(InfoBlockButtonTextListener infoBlockButtonTextListener, String[] buttonTexts, String... makes);
    }

    public BrandSunsetWarningHandler(AccountManager accountRepository, StringResolver stringResolver, IntentHelper intentHelper, CountryConfigUtil countryConfigUtil) {
        this.accountRepository = accountRepository;
        this.stringResolver = stringResolver;
        this.intentHelper = intentHelper;
        this.countryConfigUtil = countryConfigUtil;
    }

    /**
     * A HashSet drops duplicate makes and skips empty ones, so the returned order is unspecified
     * and an empty list yields an empty array.
     */
    public static String[] getMakes(List<? extends Vehicle> vehicles) {
        Set<String> makes = new HashSet<>();
        for (Vehicle vehicle : vehicles) {
            if (StringHelper.isNotEmpty(vehicle.getMake())) {
                makes.add(vehicle.getMake());
            }
        }
        return makes.toArray(new String[makes.size()]);
    }

    public final String[] getButtonTexts(String... makes) {
        List<String> buttonTexts = new ArrayList<>();
        // sorts the makes array in place by the order of SUPPORTED_MAKES
        Collections.sort(Arrays.asList(makes),
                (first, second) -> Arrays.asList(SUPPORTED_MAKES).indexOf(first) - Arrays.asList(SUPPORTED_MAKES).indexOf(second));
        for (String make : makes) {
            // The label argument is the make with a "my" prefix, so a make "X" fills the string
            // with "myX".
            buttonTexts.add(this.stringResolver.getString(R.string.sunset_warning_button_get_mybrandapp, new String[]{"my" + make}));
        }
        return buttonTexts.toArray(new String[buttonTexts.size()]);
    }

    private void openAppStore(CountryConfigUtil.Config config) {
        // If there is no config for the make, nothing is opened.
        if (config != null) {
            this.intentHelper.openUrl(config.app_store_android_url);
        }
    }

    @Override
    public final void infoBlockButtonClicked(String make) {
        switch (make) {
            case "GMC":
                MessengerAnalytics.trackEvent(R.string.analytics_sunset_warning_gmc);
                openAppStore(this.countryConfigUtil.getConfig("GMC"));
                return;
            case "Buick":
                MessengerAnalytics.trackEvent(R.string.analytics_sunset_warning_buick);
                openAppStore(this.countryConfigUtil.getConfig("Buick"));
                return;
            case "Cadillac":
                MessengerAnalytics.trackEvent(R.string.analytics_sunset_warning_cadillac);
                openAppStore(this.countryConfigUtil.getConfig("Cadillac"));
                return;
            case "Chevrolet":
                MessengerAnalytics.trackEvent(R.string.analytics_sunset_warning_chevrolet);
                openAppStore(this.countryConfigUtil.getConfig("Chevrolet"));
                return;
            // Makes other than the four handled names do nothing, not even analytics.
            default:
                return;
        }
    }
}
