/*
 * Session callback that, once a session is ready, fetches vehicles with the stored token and hands
 * the results to callback. A session failure goes to the same callback's onError.
 */
package unnamed;

public final class FetchVehiclesSessionCallback
    implements VehicleSyncManager.SessionCallback
{

    @Override
    public final void onSessionError()
    {
        callback.onError();
    }

    @Override
    public final void onSessionReady(SessionHandler sessionhandler)
    {
        // A new fetch is started on the supplied handler for every ready session.
        sessionhandler.fetchVehicles(token, callback);
    }

    final VehicleSyncManager syncManager;
    final String token;
    final Callback2 callback;


    public FetchVehiclesSessionCallback(VehicleSyncManager vehiclesyncmanager, String s, Callback2 callback2)
    {
        syncManager = vehiclesyncmanager;
        token = s;
        callback = callback2;
    }
}
