package unnamed;

/**
 * Presenter of a section of the owner manual: where the manual files are stored, the settings and
 * preferences they are tracked in, the manual variant, the locale and the display they are picked
 * for.
 */
public class SectionPresenter {
    final ManualStorage storage;
    final PreferenceStore omnibusPreferences;
    final SettingsStore settings;
    final OmnibusHelper variantHelper;
    final LocaleResolver3 localeProvider;
    final DisplayResourceUtil displayInfo;
    final PreferenceStore manualPreferences;

    public SectionPresenter(ManualStorage storage, PreferenceStore omnibusPreferences, SettingsStore settings,
            OmnibusHelper variantHelper, LocaleResolver3 localeProvider, DisplayResourceUtil displayInfo,
            PreferenceStore manualPreferences) {
        this.storage = storage;
        this.omnibusPreferences = omnibusPreferences;
        this.settings = settings;
        this.variantHelper = variantHelper;
        this.localeProvider = localeProvider;
        this.displayInfo = displayInfo;
        this.manualPreferences = manualPreferences;
    }
}
