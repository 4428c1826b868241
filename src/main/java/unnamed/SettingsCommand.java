package unnamed;

import java.util.List;

import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import de.greenrobot.event.EventBus;

/**
 * Checks that a known country is selected and that its legal documents are accepted. Unaccepted
 * documents post LegalPromptEvent; the prompt dialog is required when documents of that country
 * were accepted before (the terms changed). Either check failing fails the command.
 */
public final class SettingsCommand extends Command {
    private final AccountManager accountManager;
    private final EventBus eventBus;
    private final RegionCountryConfigUtil regionConfig;

    public SettingsCommand(PreferenceStore preferences,
                           AccountManager accountManager,
                           EventBus eventBus,
                           DemoMode demoMode,
                           RegionCountryConfigUtil regionConfig,
                           AppConfig config) {
        this.accountManager = accountManager;
        this.eventBus = eventBus;
        this.regionConfig = regionConfig;
    }

    @Override
    protected final void perform() {
        String countryCode = accountManager.getCountryCode();
        if (countryCode == null || regionConfig.findCountry(countryCode) == null) {
            finish(false);
            return;
        }
        if (accountManager.getCompletedLegalAcceptanceFlow(countryCode) == null) {
            List<? extends LegalAcceptance> accepted = accountManager.getLegalAcceptances(countryCode);
            eventBus.post(new LegalPromptEvent(accepted != null && !accepted.isEmpty()));
            finish(false);
            return;
        }
        finish(true);
    }
}
