/*
 * Carries the application and its BrandState together, so shortcut code gets both as one object
 * with fixed references.
 */
package unnamed;

import android.app.Application;

public final class ShortcutManagerConfig {
    public final Application application;
    public final BrandState buildConfiguration;

    public ShortcutManagerConfig(final Application application, final BrandState buildConfiguration) {
        this.application = application;
        this.buildConfiguration = buildConfiguration;
    }
}
