/*
 * A Command step that asks RegionResolver for the region only when the account has a country code,
 * saves that region's enum name in PreferenceStore, and ends with finish(true). Both failure cases
 * end with the RegionLoadFailedEvent post followed by finish(false).
 */
package unnamed;

import com.gm.gemini.model.Region;
import de.greenrobot.event.EventBus;

/**
 * Stores the region of the selected country in the local settings. Fails when no country is
 * selected, posting RegionLoadFailedEvent.
 */
public final class RegionSetupCommand extends Command {
    private final PreferenceStore localSettings;
    private final AccountManager accountManager;
    private final EventBus eventBus;
    private final RegionResolver regionProvider;

    public RegionSetupCommand(PreferenceStore localSettings,
                              AccountManager accountManager,
                              EventBus eventBus,
                              RegionResolver regionProvider) {
        this.localSettings = localSettings;
        this.accountManager = accountManager;
        this.eventBus = eventBus;
        this.regionProvider = regionProvider;
    }

    @Override
    protected final void perform() {
        // Without a country code the resolver is not called; a resolver that returns null while a
        // country is set takes the same failure path and message.
        Region region = accountManager.getCountryCode() != null ? regionProvider.getRegion() : null;
        if (region == null) {
            eventBus.post(new RegionLoadFailedEvent("No country selected"));
            finish(false);
            return;
        }
        // Stored as the enum constant's name, e.g. Region.NA is saved as "NA", so a reader must
        // turn it back with Region.valueOf.
        localSettings.putString("selected_region", region.name());
        finish(true);
    }
}
