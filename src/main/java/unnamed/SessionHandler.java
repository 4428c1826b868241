package unnamed;

import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.vehicle.client.model.Vehicle;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

/**
 * One owner-center session, made by SessionFactory for one token and locale.
 */
public final class SessionHandler {
    private final Api api;

    SessionHandler(Api api) {
        this.api = api;
    }

    /**
     * Loads the account's vehicles into the callback; a failed call or an answer without a list
     * is an error.
     */
    public final void setVehiclesCallback(final VehiclesCallback callback) {
        api.vehicles(new Callback<VehiclesResult>() {
            @Override
            public void success(VehiclesResult result, Response response) {
                if (result != null && result.vehicles != null) {
                    callback.onVehicles(result.vehicles);
                } else {
                    callback.onError();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onError();
            }
        });
    }

    /**
     * Fetches the vehicle with this owner-center id.
     */
    public final void fetchVehicles(String vehicleId, Callback2 callback) {
        api.vehicle(vehicleId, forward(callback));
    }

    /**
     * Stores the chosen option on the vehicle with this owner-center id; the callback gets the
     * vehicle as it is afterwards.
     */
    public final void fetchVehicles(String vehicleId, String optionCode, String optionName, Callback2 callback) {
        api.updateVehicle(vehicleId, new VehicleOption(optionCode, optionName), forward(callback));
    }

    /**
     * Fetches the preferred dealers of the vehicle with this owner-center id.
     */
    public final void fetchPreferredDealers(String vehicleId, Callback2 callback) {
        api.preferredDealers(vehicleId, forwardDealers(callback));
    }

    /**
     * Makes the dealer a preferred dealer of the vehicle with this owner-center id, with its
     * favourite flags; the callback gets the vehicle's preferred dealers as they are afterwards.
     */
    public final void savePreferredDealer(String vehicleId, Dealer dealer, Callback2 callback) {
        api.savePreferredDealer(vehicleId, dealer, forwardDealers(callback));
    }

    private static Callback<Dealer[]> forwardDealers(final Callback2 callback) {
        return new Callback<Dealer[]>() {
            @Override
            public void success(Dealer[] dealers, Response response) {
                callback.onSuccess(dealers);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onError();
            }
        };
    }

    private static Callback<Vehicle> forward(final Callback2 callback) {
        return new Callback<Vehicle>() {
            @Override
            public void success(Vehicle vehicle, Response response) {
                callback.onSuccess(vehicle);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onError();
            }
        };
    }

    static final class VehiclesResult {
        Vehicle[] vehicles;
    }

    static final class VehicleOption {
        final String optionCode;
        final String optionName;

        VehicleOption(String optionCode, String optionName) {
            this.optionCode = optionCode;
            this.optionName = optionName;
        }
    }

    interface Api {
        @GET("/ownercenter/v1/vehicles")
        void vehicles(Callback<VehiclesResult> callback);

        @GET("/ownercenter/v1/vehicles/{id}")
        void vehicle(@Path("id") String vehicleId, Callback<Vehicle> callback);

        @PUT("/ownercenter/v1/vehicles/{id}")
        void updateVehicle(@Path("id") String vehicleId, @Body VehicleOption option, Callback<Vehicle> callback);

        @GET("/ownercenter/v1/vehicles/{id}/preferreddealers")
        void preferredDealers(@Path("id") String vehicleId, Callback<Dealer[]> callback);

        @PUT("/ownercenter/v1/vehicles/{id}/preferreddealers")
        void savePreferredDealer(@Path("id") String vehicleId, @Body Dealer dealer, Callback<Dealer[]> callback);
    }
}
