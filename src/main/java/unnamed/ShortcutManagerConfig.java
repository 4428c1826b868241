package unnamed;

import android.app.Application;

public final class ShortcutManagerConfig {
    public final Application application;
    public final AppSettings buildConfiguration;

    public ShortcutManagerConfig(final Application application, final AppSettings buildConfiguration) {
        this.application = application;
        this.buildConfiguration = buildConfiguration;
    }
}
