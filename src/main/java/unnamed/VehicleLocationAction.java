/*
 * Applies each vehicle location state from the presenter's state stream to the landing screen: it
 * toggles a cancelable please-wait indicator, moves the map, and registers a settings listener
 * when the state asks for one.
 */
package unnamed;

import android.location.Location;
import rx.functions.Action1;
import com.google.common.base.Optional;

final class VehicleLocationAction implements Action1
{
    private final LandingPresenter presenter;

    VehicleLocationAction(LandingPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
        LandingPresenter landingPresenter = presenter;
        VehicleLocationState state = (VehicleLocationState) arg1;
        if (state.loading) {
            // Cancelling this indicator closes the whole screen through LoadingCancelListener.
            landingPresenter.loadingIndicator.showCancelableLoading(landingPresenter.resources.getString(R.string.global_dynamic_text_please_wait), new LoadingCancelListener(landingPresenter));
        } else {
            landingPresenter.loadingIndicator.hideLoading();
        }
        // A present location wins; the stored zoom info is used only when the state has no
        // location and asks for the fallback.
        if (Optional.fromNullable(state.location).isPresent()) {
            landingPresenter.view.moveToLocation((Location) Optional.fromNullable(state.location).get());
        } else if (state.fallbackToLastLocation) {
            landingPresenter.updateMapLocation();
        }
        if (state.settingsListenerNeeded) {
            landingPresenter.analytics.registerSettingsListener();
        }
    }
}
