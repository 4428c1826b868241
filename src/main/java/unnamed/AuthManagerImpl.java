/*
 * Gets tokens and manages the session by combining the account repository, a token cache and a
 * worker Scheduler that runs the network tasks. The token cache holds per-account AccountState
 * records, the current time and a shared set of pending callbacks. A token request is answered at
 * once when the cached access token is present and not past expireTime. Otherwise the command
 * joins the pending set, and only the entry that finds the set empty starts work, either a
 * ReauthRequest or a posted UpdateEvent. Pending commands are cancelled in bulk on network change,
 * session expiry, explicit cancel, logoutAndCancel and undelivered error or update events.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.webkit.WebStorage;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;
import rx.Observable;

public class AuthManagerImpl implements AuthManager, GateKeeper
{
    private static final String TAG = "xj";
    /**
     * createApi does not use this gate; PushRegistrationCallback calls isMet on it to choose
     * between storing the push pair and setDemoMode(true).
     */
    final FeatureGate2 networkMonitor;
    final AccountRepository accountRepository;
    final AccountManager accountService;
    final ClientConfig2 clientConfig;
    final EventBus eventBus;
    /**
     * Provides now(), the AccountState record per key, the pending-callback set reached through
     * withCallbacks, and the accountKey that requestToken last recorded for resumePendingRequest.
     */
    final AuthManager2 tokenCache;
    final ThreadPool threadPool;
    /**
     * PushRegistrationTask composes its registration Observable with this, bound to the scheduler
     * from disposables.
     */
    final RxUtils observeScheduler;
    /**
     * registerForPush takes the client_id placed in the request body from this factory's active
     * config.
     */
    private final ApiClientFactory configProvider;
    /**
     * Read by createApi for the demo flag and for the service factory, endpoint, client and
     * adapter.
     */
    final AuthServiceConfig radioConfig;
    private final HttpClientProvider radioHelper;
    private final SmartAlertController vehicleCache;
    /**
     * Runs every login, reauthentication, SSO and push task started here, off the calling thread.
     */
    final Scheduler workerExecutor;
    private final AuthHelper authHelper;
    final RequestLifecycle disposables;

    public AuthManagerImpl(ApiClientFactory configProvider, AccountRepository accountRepository, Scheduler workerExecutor, AccountManager accountService, 
            ClientConfig2 clientConfig, EventBus eventBus, AuthManager2 tokenCache, ThreadPool threadPool, HttpClientProvider clientProvider, 
            SmartAlertController vehicleCache, RxUtils observeScheduler, FeatureGate2 networkMonitor, AuthServiceConfig serviceConfig, AuthHelper authHelper)
    {
        disposables = new RequestLifecycle();
        this.configProvider = configProvider;
        this.accountRepository = accountRepository;
        this.workerExecutor = workerExecutor;
        this.accountService = accountService;
        this.clientConfig = clientConfig;
        this.eventBus = eventBus;
        this.tokenCache = tokenCache;
        this.threadPool = threadPool;
        radioHelper = clientProvider;
        this.vehicleCache = vehicleCache;
        this.observeScheduler = observeScheduler;
        this.networkMonitor = networkMonitor;
        radioConfig = serviceConfig;
        this.authHelper = authHelper;
        // greenrobot EventBus rejects registering the same subscriber twice, so the check keeps a
        // second registration from throwing.
        if (!this.eventBus.isRegistered(this))
        {
            this.eventBus.register(this);
        }
    }

    /**
     * Cancels every pending token callback when resultEvent.originalEvent is an HttpErrorException or an
     * UpdateEvent.
     */
    public void onEvent(NoSubscriberEvent resultEvent)
    {
        Object obj = resultEvent.originalEvent;
        // EventBus posts NoSubscriberEvent when an event reached no subscriber. So an UpdateEvent
        // from queueCallback that nobody handles lands here, and the queued commands are cancelled
        // rather than left waiting.
        if ((obj instanceof HttpErrorException) || (obj instanceof UpdateEvent))
        {
            cancelAllCallbacks();
        }
    }
    
    private boolean isExpired(AccountState aInfo)
    {
        // A missing record counts as expired. expireTime and now() are compared directly, so they
        // must share a unit; refreshToken treats their difference as milliseconds.
        return aInfo == null || aInfo.expireTime < tokenCache.now();
    }
    
    /**
     * Needs a non-null record, because isPrevAccessToken is read before isExpired's null check.
     */
    private boolean isRefreshNeeded(AccountState aInfo)
    {
        // isPrevAccessToken forces a refresh even when expireTime has not passed.
        return aInfo.isPrevAccessToken || isExpired(aInfo);
    }

    private void cancelAllCallbacks()
    {
        // Each cancellation is posted to a Handler rather than run inline. The pending set itself
        // is not emptied here.
        Collection callbacks = tokenCache.getPendingCallbacks();
        int callbackCount = callbacks.size();
        (new StringBuilder("Cancelling ")).append(callbackCount).append(" callbacks");
        Iterator iterator = callbacks.iterator();
        while(iterator.hasNext()) 
        {
            PendingCommand callback = (PendingCommand)iterator.next();
            // The no-argument Handler binds to the calling thread's Looper, so this method must be
            // called on a thread that has one.
            android.os.Handler handler = new android.os.Handler();
            handler.post(CancelCommand.create(callback));
        }
    }

    @Override
    public final void clearCredentials(AccountKey accountKey)
    {
        accountRepository.removeCredentials(accountKey);
    }

    private void persistSession(AccountKey accountKey, AuthCredentials authCredentials)
    {
        // Callers first make sure authCredentials is non-null; the ReauthRequest then runs on the
        // worker.
        workerExecutor.execute(new ReauthRequest(this, authCredentials, accountKey));
    }

    @Override
    public final void cancel()
    {
        cancelAllCallbacks();
    }

    /**
     * Removes the stored session of the current account; its credentials are kept.
     */
    @Override
    public final void clearSession()
    {
        AccountKey key = accountService.getCurrentAccountKey();
        if(key != null)
        {
            accountRepository.removeSession(key);
        }
    }

    @Override
    public final void clearErrors()
    {
        eventBus.removeStickyEvent(LoginRequiredEvent.class);
    }

    private synchronized void cancelPending(PendingCommand pendingCommand)
    {
        // Posts the sticky event only if none is sticky yet, so repeated failures leave one
        // LoginRequiredEvent, which clearErrors removes. synchronized makes this check and post
        // one step among callers of this method. Unlike cancelAllCallbacks, the command is
        // cancelled directly on the calling thread.
        if(eventBus.getStickyEvent(LoginRequiredEvent.class) == null)
        {
            eventBus.postSticky(new LoginRequiredEvent());
        }
        pendingCommand.onCancel();
    }


    final AuthService createApi()
    {
        AuthServiceConfig serviceConfig = radioConfig;
        // Builds a new service on every call: a MockAuthService when the stored demo flag is set,
        // otherwise one built from the configured endpoint, client and adapter.
        if(serviceConfig.demoMode.isStoredDemoMode())
        {
            return new MockAuthService();
        }
        
        return serviceConfig.serviceFactory.create(serviceConfig.endpointProvider.getEndpoint(),
                serviceConfig.clientProvider.getClient(), serviceConfig.adapterProvider.getAdapter());
    }

    @Override
    public final void registerForPush(String notification_id)
    {
        // With no current account the request carries an empty user name, and that empty name is
        // also what PushRegistrationCallback stores.
        String username = "";
        if(accountService.getCurrentAccount() != null)
        {
            username = accountService.getCurrentAccount().getUsername();
        }
        ClientConfig config = configProvider.getActiveConfig();
        PushRegistrationRequest request = new PushRegistrationRequest();
        request.client_id = config.getClientId();
        request.device_name = Build.MODEL;
        request.device_type = "mobile";
        request.user_name = username;
        PushRegistrationRequest.PushConfig pushConfig = new PushRegistrationRequest.PushConfig();
        pushConfig.notification_id = notification_id;
        pushConfig.protocol = "GCM";
        request.push_config = pushConfig;
        
        // The request body is built on the calling thread, and only the send runs on the worker.
        // PushRegistrationTask passes getClientId(), which comes from clientConfig, separately
        // from the body's client_id.
        workerExecutor.execute(new PushRegistrationTask(this, request, username, notification_id));
    }

    final String getClientId()
    {
        return clientConfig.getClientId();
    }

    @Override
    public final void getTokenAndApply(final String route, final RouteListener listener)
    {
        // Asks for the current account's token without forcing a refresh. On success, SsoRequest
        // runs on the worker with the route and token. On error, the listener navigates to the
        // route with no token. On cancel, nothing navigates.
        requestToken(accountService.getCurrentAccountKey(), new PendingCommand()
        {
            @Override
            public final boolean isNotPrivilegedCommand()
            {
                return true;
            }

            @Override
            public final void onCancel()
            {
                String s = AuthManagerImpl.TAG;
                (new StringBuilder("Getting token was canceled, giving up ")).append(getClass().getSimpleName());
            }

            @Override
            public final void onError()
            {
                String s = AuthManagerImpl.TAG;
                (new StringBuilder("Error on getting token, giving up ")).append(getClass().getSimpleName());
                listener.navigate(route);
            }

            @Override
            public final void onSuccess(String token)
            {
                workerExecutor.execute(new SsoRequest(AuthManagerImpl.this, route, token, listener));
            }

        }, false);
    }
    
    @Override
    public final void refreshToken(AccountKey accountKey, String pin, AuthListener authListener)
    {
        // The record must be non-null because expireTime is read straight away.
        AccountState aInfo = tokenCache.getAccountRecord(accountKey);
        long l = aInfo.expireTime - tokenCache.now();
        // Holds whole minutes. Example: 90 000 ms left gives 1, so a non-empty token takes the
        // upgrade path with the pin. 59 999 ms, or an already negative difference, gives at most 0
        // and falls through to reauthentication from stored credentials.
        long refreshTillExpiryMs = TimeUnit.MILLISECONDS.toMinutes(l);
        if(StringUtils.isNotEmpty(aInfo.accessToken)  && refreshTillExpiryMs >= 1L)
        {
            AuthService authService = createApi();
            String s2 = aInfo.accessToken;
            workerExecutor.execute(new UpgradeWithPinRequest(this, authService, s2, pin, accountKey, authListener));
            return;
        } 
        
        AuthCredentials authCredentials2 = accountRepository.getCredentials(accountKey);
        if(authCredentials2 == null)
        {
            // With no stored credentials every pending command is cancelled, and authListener is
            // never called.
            cancelAllCallbacks();
            return;
        }
        
        AuthService api = createApi();
        ReauthWithPinRequest reauthRequest = new ReauthWithPinRequest(this, api, authCredentials2, pin, accountKey, authListener);
        workerExecutor.execute(reauthRequest);       
    }

    @Override
    public final void requestToken(AccountKey accountKey, PendingCommand pendingCmd, boolean flag)
    {
        AccountState aInfo = tokenCache.getAccountRecord(accountKey);
        // aInfo must be non-null because accessToken is read here, before isExpired's null check.
        String s2 = aInfo.accessToken;
        // Example: forceRefresh true, token "abc" and isPrevAccessToken true means the command is
        // queued behind an UpdateEvent. With forceRefresh false and an unexpired record, the same
        // token is passed to onSuccess synchronously below. With an empty token the force flag has
        // no effect.
        if(flag && !(StringUtils.isEmpty(s2)) && isRefreshNeeded(aInfo))
        {
            queueCallback(pendingCmd, false);
            return;
        } 
        
        // Set on every path past the forced-refresh check, including the synchronous success, so
        // resumePendingRequest can later retry this key.
        tokenCache.accountKey = accountKey;
        if(!StringUtils.isEmpty(s2) && !(isExpired(aInfo)))
        {
            pendingCmd.onSuccess(s2);
            return;
        }  
        
        if(accountRepository.hasSession(accountKey))
        {
            // The emptiness test and the add happen in one withCallbacks call, so only the caller
            // that finds the set empty starts reauthentication. Later callers stay in the set.
            final AtomicBoolean cbEmpty = new AtomicBoolean();
            tokenCache.withCallbacks(pendingCmdSet ->
            {
                cbEmpty.set(pendingCmdSet.isEmpty());
                pendingCmdSet.add(pendingCmd);
            });
            
            // another request is already refreshing the session
            if(!cbEmpty.get())
            {
                return;
            }
            
            AuthCredentials authCredentials2 = accountRepository.getCredentials(accountKey);
            if(authCredentials2 == null)
            {
                // The command was added above, so it is taken out before onError. Otherwise a
                // later cancelAllCallbacks would reach it again.
                tokenCache.withCallbacks(pendingCmdSet -> pendingCmdSet.remove(pendingCmd));
                pendingCmd.onError();
                return;
            } 
                
            persistSession(accountKey, authCredentials2);
        } 
        else
        {
            // With neither a usable token nor a session, the user must log in: the command is
            // cancelled and a sticky LoginRequiredEvent is raised.
            cancelPending(pendingCmd);
        }
    }

    @Override
    public final String getUserId(AccountKey key)
    {
        // Splits the credential's string form on dots, decodes the second segment as URL-safe
        // Base64 and parses it as a JSON object. It returns the empty string when credentials are
        // missing, when there are fewer than two segments or when there is no sub claim. Only
        // UnsupportedEncodingException is caught, so malformed Base64 or JSON propagates to the
        // caller.
        AuthCredentials credentials = accountRepository.getCredentials(key);
        if(credentials != null)
        {
            try
            {
                // read the "sub" claim from the token payload
                String[] parts = credentials.toString().split("\\.");
                if(parts.length > 1)
                {
                    byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE);
                    String json = new String(payload, "UTF-8");
                    new JsonParser();
                    JsonObject claims = JsonParser.parseString(json).getAsJsonObject();
                    if(claims.has("sub"))
                    {
                        return claims.get("sub").getAsString();
                    }
                }
            }
            catch(UnsupportedEncodingException e)
            {
                e.getMessage();
            }
        }
        return "";
    }

    @Override
    public final void requestTokenCallback(PendingCommand pendingCommand)
    {
        // Queues the command like requestTokenForced, but the UpdateEvent it may post has
        // forceRefresh false.
        queueCallback(pendingCommand, false);
    }

    @Override
    public final boolean needsRefresh()
    {
        AccountKey accountKey = accountService.getCurrentAccountKey();
        if(accountKey != null)
        {
            AccountState aInfo = tokenCache.getAccountRecord(accountKey);
            // Once a current key exists, its record must exist, because isRefreshNeeded
            // dereferences it.
            return isRefreshNeeded(aInfo);
        } 
        
        return false;
    }

    @Override
    public final boolean isLoggedOut()
    {
        AccountKey accountKey = accountService.getCurrentAccountKey();
        if(accountKey == null)
        {
            // Having no current account counts as logged out. Otherwise logged out means the
            // record is missing or past expireTime, whatever isPrevAccessToken says.
            return true;
        } 
        else
        {
            AccountState aInfo = tokenCache.getAccountRecord(accountKey);
            return isExpired(aInfo);
        }
    }

    @Override
    public final void requestTokenForced(PendingCommand pendingCommand)
    {
        queueCallback(pendingCommand, true);
    }

    private void queueCallback(PendingCommand pendingCmd, final boolean refresh)
    {
        final AtomicBoolean cbEmpty = new AtomicBoolean();
        // The add and the emptiness test share one withCallbacks call. Because only the first
        // entry posts, a later caller's refresh flag has no effect while the set is non-empty.
        // Example: requestTokenCallback then requestTokenForced before the set is drained yields
        // one UpdateEvent with forceRefresh false.
        tokenCache.withCallbacks(callbacks ->
        {
            cbEmpty.set(callbacks.isEmpty());
            callbacks.add(pendingCmd);
        });

        // only the first queued callback triggers the update
        if(cbEmpty.get())
        {
            UpdateEvent updateEvent = new UpdateEvent();
            updateEvent.forceRefresh = refresh;
            eventBus.post(updateEvent);
        }
    }

    @Override
    public final void onTokenChanged()
    {
        // Order matters. The two demo checks run before DemoMode.reset() because reset removes the
        // stored flag they read. The current key is read before clearCurrentAccount so its session
        // can still be removed afterwards.
        accountService.clearCachedVehicle();
        radioHelper.clearCache();
        if(DemoMode.getInstance().isStoredDemoMode())
        {
            accountService.setSelectedAccountKey((AccountKey)null);
        }
        if(DemoMode.getInstance().isStoredDemoMode())
        {
            accountService.removeDemoAccounts();
        }
        DemoMode.getInstance().reset();
        AccountKey key = accountService.getCurrentAccountKey();
        accountService.clearCurrentAccount();
        if(key != null)
        {
            accountRepository.removeSession(key);
        }
        vehicleCache.repository.deleteSmartAlertQueue();
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public final void logoutAndCancel()
    {
        // Clears all account state first, then cancels whatever commands are still pending.
        onTokenChanged();
        cancelAllCallbacks();
    }

    @Override
    public final void logout()
    {
        // Unlike logoutAndCancel, this keeps stored sessions and pending callbacks. It only
        // selects the unauthenticated account and posts LoggedOutEvent.
        registerUnauthenticated();
        eventBus.post(new LoggedOutEvent());
    }

    @Override
    public final void onSessionExpired()
    {
        cancelAllCallbacks();
    }

    @Override
    public final void onNetworkChanged()
    {
        cancelAllCallbacks();
    }

    private void registerUnauthenticated()
    {
        // Uses the stored country code and falls back to the selected country's code. With
        // neither, string concatenation yields the key "unauth_null".
        String countryCode = accountService.getCountryCode();
        if (countryCode == null && accountService.getSelectedCountry() != null) {
            countryCode = accountService.getSelectedCountry().getCode();
        }
        String unauth_account_key = "unauth_" + countryCode;
        // The placeholder account has empty credentials and an empty AccessToken. The returned
        // account must be non-null because getAccountKey is called on it.
        Account account = accountService.findAccountByLogin(unauth_account_key, new AuthTokens(new AuthCredentials(""), 
                new AccessToken("", "", 0, "", "", "", null, null)));
        
        accountService.setSelectedAccountKey(account.getAccountKey());
    }

    @Override
    public final void resetSession()
    {
        // Same account switch as logout, but no LoggedOutEvent is posted.
        registerUnauthenticated();
    }

    /**
     * Posts a SessionEvent, on which the main screen syncs the account's vehicles again.
     */
    @Override
    public final void reloadVehicles()
    {
        eventBus.post(new SessionEvent());
    }

    @Override
    public final boolean hasSession()
    {
        // Ignores which account is current and asks the repository's keyless isLoggedIn, unlike
        // the per-key hasSession that requestToken checks.
        return accountRepository.isLoggedIn();
    }

    @Override
    public final void resumePendingRequest()
    {
        // Retries reauthentication for the key requestToken last recorded. It does nothing when no
        // key was recorded or the key has no stored credentials, and it leaves the pending set
        // untouched.
        AccountKey accountKey = tokenCache.accountKey;
        if(accountKey != null)
        {
            AuthCredentials authCredentials = accountRepository.getCredentials(accountKey);
            if(authCredentials != null)
            {
                persistSession(accountKey, authCredentials);
            }
        }      
    }

    @Override
    public final void loginWithCredentials(String serno, String pwd, boolean rememberMe, AuthListener authListener)
    {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // with one. The login itself runs on the worker.
        Handler handler = new Handler();
        LoginTask loginTask = new LoginTask(this, serno, rememberMe, authListener, handler, pwd);
        workerExecutor.execute(loginTask);
    }
    
    @Override
    public final Observable<String> getTokenAsync(AccountKey accountKey)
    {
        PartnerToken session = accountRepository.getSession(accountKey);
        boolean flag = false;
        if(session != null && !StringUtils.isEmpty(session.accessToken))
        {
            // Compares whole elapsed seconds with expiresIn. Example: requestTime 1 000 000 and
            // now 1 061 500 gives 61 500 ms, which is 61 s; that exceeds 60, so a new token is
            // fetched. At 1 060 999, division truncates to 60, which is not greater, so the cached
            // token is still used.
            long millisSinceRequest = (tokenCache.now() - session.requestTime);
            flag = (millisSinceRequest / 1000L) > session.expiresIn;
        } 
        else
        {
            flag = true;
        }
        
        if(flag)
        {
            // now() is taken here, when the Observable is built, not when it is subscribed.
            return Observable.unsafeCreate(new PartnerTokenCallback(this, tokenCache.now(), accountKey));
        } 

        // A fresh session was found, so its token is emitted at once without any network call.
        return Observable.just(session != null ? session.accessToken : "");
    }

    @Override
    public final Observable<String> fetchToken(String authCode)
    {
        // RadioTokenCallback's work runs on each subscription, not at this call.
        return Observable.unsafeCreate(new RadioTokenCallback(this, authCode));
    }

}
