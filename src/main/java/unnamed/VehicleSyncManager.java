/*
 * Obtains an account session and loads vehicles through it. loadAccountSession reads the locale
 * and account, requests a token on the executor, and on success has the session factory build a
 * session that is handed to the caller's SessionCallback. A missing account, a failed token
 * request and a cancelled one all end in onSessionError. loadVehicles answers from mock data in
 * stored demo mode; otherwise it opens a session and installs a forwarding vehicles callback on
 * it.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gmoc.vehicle.client.model.Vehicle;

import java.util.Locale;

public final class VehicleSyncManager
{

    final AuthManager client;
    private final AccountManager vehicleService;
    final SessionFactory sessionFactory;
    private final DealerPreferences localeProvider;
    private final Executor executor;

    public VehicleSyncManager(AuthManager authmanager, AccountManager accountmanager, SessionFactory sessionfactory1, DealerPreferences dealerpreferences, Executor executor1)
    {
        client = authmanager;
        vehicleService = accountmanager;
        sessionFactory = sessionfactory1;
        localeProvider = dealerpreferences;
        executor = executor1;
    }

    public final void loadAccountSession(SessionCallback callback)
    {
        // The locale is captured now, and the session is later built with this value, not a value
        // read when the token arrives.
        Locale locale = localeProvider.getLocale();
        final Account account = vehicleService.getAccount();
        // Without an account no token is requested, and the error is reported synchronously on the
        // calling thread.
        if(account != null)
        {
            final AccountTokenCallback tokenCallback = new AccountTokenCallback(locale, callback, account);
            // The token request is handed to the executor, so this method can return before the
            // request completes and before either callback fires.
            executor.execute(new Runnable() {

                @Override
                public final void run()
                {
                    client.requestToken(account.getAccountKey(), tokenCallback, false);
                }
            });
            return;
        }
        callback.onSessionError();
    }

    public final void loadVehicles(final VehiclesCallback callback)
    {
        if(DemoMode.getInstance().isStoredDemoMode())
        {
            // Stored demo mode bypasses sessions and tokens entirely, asking the mock service for
            // vehicles with arguments 0 and 100.
            new MockOnStarService(vehicleService.getCountryCode()).getVehicles(0, 100, callback);
            return;
        }
        loadAccountSession(new SessionCallback() {

            @Override
            public final void onSessionError()
            {
                callback.onError();
            }

            @Override
            public final void onSessionReady(SessionHandler sessionhandler1)
            {
                // Vehicle results arrive when the session invokes this installed callback, which
                // passes them unchanged to the caller's callback.
                sessionhandler1.setVehiclesCallback(new ForwardingVehiclesCallback(callback));
            }
        });
    }

    /**
     * Outcome of loadAccountSession; each path through it ends in one of these two calls.
     */
    interface SessionCallback
    {

        void onSessionError();

        void onSessionReady(SessionHandler sessionhandler);
    }


    /**
     * Thin adapter that passes errors and vehicle arrays to the wrapped callback unchanged.
     */
    final class ForwardingVehiclesCallback
        implements VehiclesCallback
    {

        @Override
        public final void onError()
        {
            callback.onError();
        }

        @Override
        public final void onVehicles(Vehicle avehicle[])
        {
            callback.onVehicles(avehicle);
        }

        private final VehiclesCallback callback;

        public ForwardingVehiclesCallback(VehiclesCallback vehiclescallback)
        {
            callback = vehiclescallback;
        }
    }


    /**
     * Token-request callback bound to one locale, one caller and one account. Cancel and error
     * both map to onSessionError.
     */
    final class AccountTokenCallback
        implements PendingCommand
    {

        @Override
        public final void onCancel()
        {
            callback.onSessionError();
        }

        @Override
        public final void onError()
        {
            callback.onSessionError();
        }

        @Override
        public final void onSuccess(String s)
        {
            // The session is built from the token string and the locale captured when the request
            // was made.
            SessionHandler sessionhandler = sessionFactory.createSession(s, locale);
            callback.onSessionReady(sessionhandler);
        }

        @Override
        public final boolean isNotPrivilegedCommand()
        {
            // Marks the token request as not privileged; this method always returns true.
            return true;
        }

        private final Locale locale;
        private final SessionCallback callback;
        private final Account account;

        public AccountTokenCallback(Locale locale1, SessionCallback sessioncallback, Account account1)
        {
            locale = locale1;
            callback = sessioncallback;
            account = account1;
        }
    }

}
