package unnamed;

import android.content.Context;

/**
 * What the app-rating prompt needs: the app context, the store link, the account and its
 * preferences, and the strings.
 */
public class RatingsDependencies {
    public final Context context;
    public final IntentHelper appStore;
    public final AccountManager accountManager;
    public final AccountPreferencesProvider prefsProvider;
    public final StringResolver stringResolver;

    public RatingsDependencies(Context context, IntentHelper appStore, AccountManager accountManager,
            AccountPreferencesProvider prefsProvider, StringResolver stringResolver) {
        this.context = context;
        this.appStore = appStore;
        this.accountManager = accountManager;
        this.prefsProvider = prefsProvider;
        this.stringResolver = stringResolver;
    }
}
