/*
 * Adapts the step maintenance menu lookup to a two-method listener: lookup forwards its arguments
 * to the service, then turns the Retrofit success or failure into exactly one listener call,
 * counting a null body as failure.
 */
package unnamed;

import com.gm.gmoc.step_maintenance.StepMaintenanceService;
import com.gm.gmoc.step_maintenance.model.MenuLookupResponseFriendly;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Looks up the maintenance menu of a vehicle; a failed call or an empty answer reaches the listener
 * as onFailure.
 */
public final class MenuLookupService {
    private final StepMaintenanceService service;

    public MenuLookupService(StepMaintenanceService service) {
        this.service = service;
    }

    public final void lookup(String vin, String mileage, String locale, int pageSize, String drivingCondition, boolean includeAll,
            final ResultListener listener) {
        service.menuLookup(vin, mileage, locale, pageSize, drivingCondition, includeAll, new Callback<MenuLookupResponseFriendly>() {
            @Override
            public void success(MenuLookupResponseFriendly menuLookupResponseFriendly, Response response) {
                // A success callback can carry a null body, and treating it as failure means
                // onResult only ever receives a non-null response.
                if (menuLookupResponseFriendly != null) {
                    listener.onResult(menuLookupResponseFriendly);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The RetrofitError is dropped, so the listener learns only that the call failed.
                listener.onFailure();
            }
        });
    }

    public interface ResultListener {
        void onResult(MenuLookupResponseFriendly menuLookupResponseFriendly);

        void onFailure();
    }
}
