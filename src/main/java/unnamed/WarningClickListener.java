/*
 * When the warning button is clicked, opens the warnings route through the presenter's navigator
 * and then records an analytics event. The presenter must already be injected.
 */
package unnamed;

import android.view.View;

final class WarningClickListener implements View.OnClickListener {
    private final TraileringFragment fragment;
    
    WarningClickListener(TraileringFragment traileringFragment) {
        this.fragment = traileringFragment;
    }

    @Override
    public final void onClick(View view) {
    	fragment.presenter.profile.open("traileringwarnings/show");
        Analytics.trackEvent(R.string.analytics_trailering_warnings);
    }
}
