/*
 * Fetches the selected vehicle's feature list and stores it on that Vehicle. execute asks
 * AuthManager for an auth token, going through ThreadRunner when the calling thread has no Looper,
 * and AuthManager answers through the PendingCommand callbacks. onSuccess builds a vehicle API
 * from services in the application context, requests capabilities for the vehicle's VIN, reads the
 * response body and parses feature names from its JSON. Token errors, cancels, a missing vehicle
 * or VIN, request errors and IO errors all report failure.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.os.Looper;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import rx.Observable;
import rx.Subscriber;

public class VehicleCapabilitiesCommand extends BaseSyncTask implements PendingCommand {
    private static final String TAG = "auk";
    private final AccountManager userSession;
    private final AuthManager tokenService;
    private final VehicleServiceLauncher sessionManager;

    public VehicleCapabilitiesCommand(AuthManager tokenService, AccountManager userSession, VehicleServiceLauncher vehicleServiceLauncher) {
        this.userSession = userSession;
        this.tokenService = tokenService;
        this.sessionManager = vehicleServiceLauncher;
    }

    @Override
    public final void execute() {
        if (Looper.myLooper() == null) {
            new ThreadRunner().execute(new Runnable() {
                public final void run() {
                    VehicleCapabilitiesCommand.this.requestToken();
                }
            });
        } else {
            requestToken();
        }
    }

    final void requestToken() {
        Account account = this.userSession.getAccount();
        // Needs both an account and its key; otherwise the task fails without asking for a token.
        if (!(account == null || account.getAccountKey() == null)) {
            this.tokenService.requestToken(account.getAccountKey(), this, false);
            return;
        }
        new AuthenticatorException();
        fail();
    }

    /**
     * Reads vehicleCapabilities.features.feature; for example
     * {"vehicleCapabilities":{"features":{"feature":["a","b"]}}} gives [a, b]. A missing level or
     * a wrong type throws JSONException, and null is returned instead of a list.
     */
    private static List<String> parseFeatures(String json) {
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONObject("vehicleCapabilities").getJSONObject("features").getJSONArray("feature");
            LinkedList<String> list = new LinkedList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void onError() {
        new AuthenticatorException();
        fail();
    }

    @Override
    public void onCancel() {
        new AuthenticatorException();
        fail();
    }

    /**
     * Shared failure path for the token callbacks and requestToken.
     */
    private void fail() {
        reportFailure();
    }

    @Override
    public void onSuccess(String authToken) {
        final Vehicle vehicle = this.userSession.getSelectedVehicle();
        // With no vehicle or VIN there is nothing to request, so the task fails before any network
        // call.
        if (vehicle == null || vehicle.getVinProtected() == null) {
            reportFailure();
            return;
        }
        Subscriber subscriber = new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onNext(Object obj) {
                try {
                    Response response = (Response) obj;
                    // The body is read into a buffer sized by available() and decoded with the
                    // platform default charset.
                    byte[] bytes = new byte[response.getBody().in().available()];
                    response.getBody().in().read(bytes);
                    // When parsing fails the features are set to null and success is still
                    // reported.
                    vehicle.setFeatures(VehicleCapabilitiesCommand.parseFeatures(new String(bytes)));
                    VehicleCapabilitiesCommand.this.reportSuccess();
                } catch (IOException e) {
                    VehicleCapabilitiesCommand.this.reportFailure();
                }
            }

            @Override
            public final void onError(Throwable e) {
                VehicleCapabilitiesCommand.this.reportFailure();
            }
        };
        VehicleServiceLauncher vehicleServiceLauncher = this.sessionManager;
        // The capabilities API is only built when the application context provides both components
        Observable requestVehicleCapabilities = ((vehicleServiceLauncher.context.getApplicationContext() instanceof AppComponent2
                && vehicleServiceLauncher.context.getApplicationContext() instanceof ServiceCacheHost)
                ? new VehicleApiFactory().create(((ServiceCacheHost) vehicleServiceLauncher.context.getApplicationContext()).getServices().getOkHttpClient(),
                        authToken, ((AppComponent2) vehicleServiceLauncher.context.getApplicationContext()).clientConfig().getServiceUrl(),
                        ((ServiceCacheHost) vehicleServiceLauncher.context.getApplicationContext()).getServices().getServiceCacheUtil().getCache())
                : null)
                .requestVehicleCapabilities(vehicle.getVinProtected(), true);
        // Subscribing starts the request, and its results arrive in the subscriber above.
        requestVehicleCapabilities.subscribe(subscriber);
    }

    @Override
    public boolean isNotPrivilegedCommand() {
        // Returns true, which marks this command as not privileged.
        return true;
    }
}
