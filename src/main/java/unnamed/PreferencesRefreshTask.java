/*
 * Deferred action run by PreferencesRefresher.register. When the subscribed condition holds, it
 * opens the enrollment wait screen; otherwise, when the owner-center condition holds, it shows the
 * terms. It always returns null.
 */
package unnamed;

import rx.functions.Func0;

final class PreferencesRefreshTask
    implements Func0
{

    private final PreferencesRefresher owner;

    PreferencesRefreshTask(PreferencesRefresher preferencesrefresher)
    {
        owner = preferencesrefresher;
    }

    @Override
    public final Object call()
    {
        PreferencesRefresher preferencesrefresher = owner;
        if (preferencesrefresher.accountState.isMet())
        {
            preferencesrefresher.navigator.navigateToWait();
        } else
        if (preferencesrefresher.preferencesSource.isMet())
        {
            preferencesrefresher.host.showTerms();
        }
        return null;
    }
}
