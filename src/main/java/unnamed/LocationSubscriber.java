/*
 * Reacts to each VehicleLocationState emitted to it by updating the SearchPresenter's view. The
 * loading flag toggles the wait indicator and the locate button. The map then moves to the state's
 * location or falls back to the default, and the settings listener is registered when the state
 * asks for it.
 */
package unnamed;

import android.location.Location;
import com.google.common.base.Optional;
import rx.functions.Action1;

final class LocationSubscriber implements Action1
{
    private final SearchPresenter presenter;

    @Override
    public final void call(Object o)
    {
        SearchPresenter searchPresenter = this.presenter;
        // The cast is unchecked, so any other emitted type throws ClassCastException.
        VehicleLocationState state = (VehicleLocationState) o;
        if (state.loading)
        {
            searchPresenter.view.showPleaseWait();
            searchPresenter.view.setLocateVehicleEnabled(false);
            searchPresenter.locationProvider.stopUpdates();
            searchPresenter.view.dismissKeyboardAndPreview();
        }
        else
        {
            searchPresenter.view.hidePleaseWait();
            searchPresenter.view.setLocateVehicleEnabled(true);
        }
        // A present location wins over the fallback flag; when both are absent the map is left
        // where it is.
        if (Optional.fromNullable(state.location).isPresent())
        {
            searchPresenter.view.moveMapToLocation((Location) Optional.fromNullable(state.location).get());
        }
        else if (state.fallbackToLastLocation)
        {
            searchPresenter.showDefaultLocation();
        }
        // Evaluated independently of the loading and location branches above.
        if (state.settingsListenerNeeded)
        {
            searchPresenter.sessionManager.registerSettingsListener();
        }
    }

    LocationSubscriber(SearchPresenter presenter)
    {
        this.presenter = presenter;
    }
}
