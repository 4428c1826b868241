/*
 * Decides once per process whether the app was updated, and caches the answer in a static Boolean
 * shared by all instances. It compares the last version saved in preferences with the current
 * build version. If no version was saved yet, it compares the package's first-install and
 * last-update times instead. resetUpdateState sets the cached answer to false without rereading
 * anything.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUpdateChecker {
    public static final String TAG = "ayi";
    /**
     * Null means not yet computed; once set, isAppUpdated returns it without reading preferences.
     */
    private static Boolean appUpdated;
    private final PreferenceStore preferences;
    private final BuildInfo versionProvider;
    private final Context context;

    public AppUpdateChecker(PreferenceStore preferences, BuildInfo versionProvider, Context context) {
        this.preferences = preferences;
        this.versionProvider = versionProvider;
        this.context = context;
    }

    public static void resetUpdateState() {
        appUpdated = false;
    }

    public final boolean isAppUpdated() {
        if (appUpdated == null) {
            String defaultVersion = "unintialized_default_value";
            String lastVersion = this.preferences.getString("last_app_version", "unintialized_default_value");
            String currentVersion = this.versionProvider.getAppVersion();
            boolean versionChanged = !lastVersion.equals(currentVersion);
            if (!lastVersion.equals(defaultVersion)) {
                appUpdated = versionChanged;
            } else {
                appUpdated = this.hasInstallTimeChanged();
            }
            // Saves the current version whenever it differs, including on a first run that read
            // the default, so the next process compares against it.
            if (versionChanged) {
                this.preferences.putString("last_app_version", currentVersion);
            }
        }
        return appUpdated;
    }

    private boolean hasInstallTimeChanged() {
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            // Equal times mean the package has not been updated since install; a package that
            // cannot be found also counts as not updated.
            if (info.firstInstallTime == info.lastUpdateTime) {
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
