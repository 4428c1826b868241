/*
 * Holds the preferences refresher that TheftNotificationsActivity registers on back press.
 */
package unnamed;

public final class TheftNotificationsHolder {
     PreferencesRefresher accountManager;

    public TheftNotificationsHolder(PreferencesRefresher accountManager) {
        this.accountManager = accountManager;
    }
}
