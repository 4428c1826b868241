/*
 * Forwards each URL the terms web view passes for handling to the fragment's app launcher,
 * returning its result.
 */
package unnamed;

import rx.functions.Func1;

final class AppUrlHandler implements Func1<String, Boolean> {

    private final LegalTermsFragment fragment;

    AppUrlHandler(LegalTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Boolean call(final String url) {
        return this.fragment.appLauncher.openApp(url);
    }
}
