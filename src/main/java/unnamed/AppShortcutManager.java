/*
 * Keeps the remote commands offered as launcher shortcuts in an insertion-ordered map and builds
 * ShortcutInfo objects through ShortcutFactory. It reaches the platform ShortcutManager through
 * the application each time it needs it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the remote commands offered as launcher shortcuts, keyed by command id.
 */
public class AppShortcutManager {
    public final Map<String, RemoteCommand> commands = new LinkedHashMap<>();
    public final ShortcutFactory shortcutFactory;
    private final Application application;

    public AppShortcutManager(Application application, ShortcutManagerConfig shortcutManagerConfig) {
        this.application = application;
        // The config's application serves as both the Context and the BrandState, so it must
        // implement BrandState or this cast throws ClassCastException.
        this.shortcutFactory = new ShortcutFactory(shortcutManagerConfig.application, (BrandState) shortcutManagerConfig.application);
    }

    public final ShortcutManager getShortcutManager() {
        // Looked up again on every call rather than cached; getSystemService returns null where
        // the platform has no ShortcutManager, which makes clear fail.
        return this.application.getSystemService(ShortcutManager.class);
    }

    /** Forgets the commands and removes the dynamic shortcuts. */
    public final void clear() {
        this.commands.clear();
        // Only dynamic shortcuts are removed; shortcuts declared in the manifest or pinned by the
        // user stay.
        getShortcutManager().removeAllDynamicShortcuts();
    }

    public static final class ShortcutFactory {
        private final Context context;
        public final BrandState appConfig;

        ShortcutFactory(Context context, BrandState appConfig) {
            this.context = context;
            this.appConfig = appConfig;
        }

        public final ShortcutInfo createShortcut(String id, Intent intent, int shortLabelRes, int longLabelRes, int iconRes) {
            // Labels are resolved to strings when this is called, so the shortcut keeps the text
            // of the context's locale at that moment.
            return new ShortcutInfo.Builder(this.context, id)
                    .setShortLabel(this.context.getString(shortLabelRes))
                    .setLongLabel(this.context.getString(longLabelRes))
                    .setIcon(Icon.createWithResource(this.context, iconRes))
                    .setIntent(intent)
                    .build();
        }
    }
}
