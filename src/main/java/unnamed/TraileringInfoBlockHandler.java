/*
 * Routes taps on the trailering launch page's info-block buttons to screens. The tapped button is
 * identified by its label string resource id, which infoBlockButtonClicked compares against the
 * five label constants, and each match hands a route string to the Navigator. The load calculator
 * is gated by a boolean preference read under agreedKey: until that preference is true, the
 * warnings-with-agree screen opens instead.
 */
package unnamed;

import android.os.Bundle;

public final class TraileringInfoBlockHandler implements InfoBlockButtonIndexListener {
    public static final int glossaryLabel = R.string.trailering_launch_page_label_glossary;
    public static final int loadCalculatorLabel = R.string.trailering_launch_page_label_load_calculator;
    public static final int watchLearnLabel = R.string.trailering_launch_page_label_watch_learn;
    public static final int checklistLabel = R.string.trailering_launch_page_label_checklist;
    public static final int lightSequenceLabel = R.string.trailering_launch_page_label_light_sequence;
    private Navigator navigator;
    public final CountryMatcher tracker;
    public ButtonActionListener listener;
    private PreferenceStore preferences;
    public AccountManager vehicleSession;
    // Preference key telling whether the trailering warnings were agreed to; assigned from outside
    public static String agreedKey;

    public interface ButtonActionListener {
        void onInfoBlockAction(InfoBlockButtonIndexListener infoBlockButtonIndexListener, int i);
    }

    public TraileringInfoBlockHandler(Navigator navigator, PreferenceStore preferenceStore, AccountManager accountManager, CountryMatcher countryMatcher) {
        this.preferences = preferenceStore;
        this.navigator = navigator;
        this.vehicleSession = accountManager;
        this.tracker = countryMatcher;
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        // Watch-and-learn reuses the general how-things-work route and passes a bundle extra that
        // filters it to trailering content; the other buttons use plain route strings with no
        // extras.
        if (i == watchLearnLabel) {
            Bundle bundle = new Bundle();
            bundle.putString("CUSTOM_FILTER_TAG", "trailering");
            NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("howthingswork/show");
            builder.extras = bundle;
            this.navigator.navigate(builder.build());
            return;
        }
        if (i == checklistLabel) {
            this.navigator.navigateTo("checklist/show");
            return;
        }
        if (i == loadCalculatorLabel) {
            // A missing preference counts as false, so the warnings screen appears until the flag
            // has been stored as true. agreedKey is static and is never set in this class, so it
            // has to be assigned before a load-calculator tap.
            if (this.preferences.getBoolean(agreedKey, false)) {
                this.navigator.navigateTo("traileringloadcalculator/show");
                return;
            } else {
                this.navigator.navigateTo("traileringwarningswithagree/show");
                return;
            }
        }
        // An id that matches none of the five labels falls through every branch, and nothing
        // happens.
        if (i == lightSequenceLabel) {
            this.navigator.navigateTo("traileringlightsequence/show");
        } else if (i == glossaryLabel) {
            this.navigator.navigateTo("glossaryofterms/show");
        }
    }

}
