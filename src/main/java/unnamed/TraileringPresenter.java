/*
 * Holds the injected navigator and country matcher, plus the view link that TraileringFragment
 * sets. The fragment and WarningClickListener read these fields directly.
 */
package unnamed;

import javax.inject.Inject;

public final class TraileringPresenter {
    final Navigator profile;
    final CountryMatcher locale;
    TraileringView view;

    public interface TraileringView {
        void showWarning();
    }

    @Inject
    public TraileringPresenter(Navigator featureFlags, CountryMatcher customLocale) {
        this.profile = featureFlags;
        this.locale = customLocale;
    }
}
