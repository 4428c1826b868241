/*
 * Works like the token-only callback, but forwards three stored strings to the session's
 * fetchVehicles. Session errors go straight to callback.onError.
 */
package unnamed;

public final class FetchVehiclesWithParamsSessionCallback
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
        // The arguments are positional: first, second and third are passed in the order they were
        // given to the constructor.
        sessionhandler.fetchVehicles(first, second, third, callback);
    }

    final VehicleSyncManager syncManager;
    final String first;
    final String second;
    final String third;
    final Callback2 callback;


    public FetchVehiclesWithParamsSessionCallback(VehicleSyncManager vehiclesyncmanager, String s, String s1, String s2, Callback2 callback2)
    {
        syncManager = vehiclesyncmanager;
        first = s;
        second = s1;
        third = s2;
        callback = callback2;
    }
}
