package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Stores the hands-free-calling setting and the OnStar outcome of the last sync in the local
 * settings, then posts SyncDoneEvent.
 */
public final class SyncSettingsCommand extends Command {
    private final PreferenceStore localSettings;
    private final SyncState downloadGate;
    private final EventBus eventBus;
    private final boolean hfcSetting;

    public SyncSettingsCommand(PreferenceStore localSettings, SyncState downloadGate, EventBus eventBus, boolean hfcSetting) {
        this.localSettings = localSettings;
        this.downloadGate = downloadGate;
        this.eventBus = eventBus;
        this.hfcSetting = hfcSetting;
    }

    @Override
    protected final void perform() {
        localSettings.putBoolean("hfc_enabled", hfcSetting);
        if (downloadGate.onstarSet) {
            localSettings.putBoolean("onstar_enabled", downloadGate.onstarEnabled);
        }
        eventBus.post(new SyncDoneEvent());
        finish(true);
    }
}
