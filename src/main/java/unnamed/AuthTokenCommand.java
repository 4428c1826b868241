/*
 * Makes sure a radio auth token is stored for the current account, acting as the source of an
 * RxJava Completable. execute subscribes only when the BoltEvOwnerCondition is met. call keeps the
 * emitter and then either completes at once when the stored token is still valid, or asks
 * AuthManager for an auth token, first moving off a thread that has no Looper. AuthManager answers
 * through the PendingCommand methods, and onSuccess exchanges the auth token for a radio token
 * string, builds a RadioAuthToken and saves it under the account key. Each outcome goes to the
 * stored emitter through finishWithSuccess or finishWithError, so call must run before any
 * callback arrives.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.os.Looper;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.RadioAuthToken;
import rx.Completable;
import rx.CompletableEmitter;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Actions;

public final class AuthTokenCommand extends BaseSyncTask implements Action1, PendingCommand {
    private CompletableEmitter callback;
    private final AccountManager userSession;
    private final AuthManager tokenService;
    final AccountRepository tokenStore;
    private final DemoMode featureFlags;
    /**
     * Built in the constructor from the same AccountManager, and checked by execute before
     * anything is subscribed.
     */
    private BoltEvOwnerCondition guard;

    /**
     * obj must be a CompletableEmitter. The callback is invoked on every exit path, including the case where the
     * stored token is still valid.
     */
    @Override
    public final void call(Object obj) {
        this.callback = (CompletableEmitter) obj;
        Account currentAccount = currentAccount();
        // Both an account key and onstar login support are needed; without either, the emitter
        // gets an AuthenticatorException.
        if (hasAccountKey(currentAccount) && this.featureFlags.supports(LoginSource.onstar)) {
            RadioAuthToken radioToken = this.tokenStore.getRadioToken(currentAccount.getAccountKey());
            // Request a new radio token when none is stored or it has expired
            if ((radioToken == null || radioToken.isExpire()) ? true : false) {
                // On a thread without a Looper the request is handed to ThreadRunner; on a Looper
                // thread requestToken is called directly.
                if (Looper.myLooper() == null) {
                    new ThreadRunner().execute(new Runnable() {
                        public final void run() {
                            AuthTokenCommand.this.requestToken();
                        }
                    });
                } else {
                    requestToken();
                }
            } else {
                finishWithSuccess();
            }
        } else {
            new AuthenticatorException();
            finishWithError();
        }
    }

    public AuthTokenCommand(AuthManager authManager, AccountManager accountManager, AccountRepository accountRepository, DemoMode demoMode) {
        this.userSession = accountManager;
        this.tokenService = authManager;
        this.tokenStore = accountRepository;
        this.featureFlags = demoMode;
        this.guard = new BoltEvOwnerCondition(accountManager);
    }

    /**
     * Reads the account again because this can run later on a ThreadRunner thread, and checks the
     * key again before asking AuthManager, passing this command as the callback.
     */
    final void requestToken() {
        Account currentAccount = currentAccount();
        if (hasAccountKey(currentAccount)) {
            this.tokenService.requestToken(currentAccount.getAccountKey(), this, false);
            return;
        }
        new AuthenticatorException();
        finishWithError();
    }

    @Override
    public final void onError() {
        new AuthenticatorException();
        finishWithError();
    }

    @Override
    public final void onCancel() {
        new AuthenticatorException();
        finishWithError();
    }

    /**
     * Every failure path ends here, so the emitter always receives an AuthenticatorException,
     * whatever the cause was.
     */
    final void finishWithError() {
        this.callback.onError(new AuthenticatorException());
    }

    final void finishWithSuccess() {
        this.callback.onCompleted();
    }

    final Account currentAccount() {
        return this.userSession.getAccount();
    }

    /**
     * Returns false for a null account and for an account whose getAccountKey returns null; only a
     * non-null key gives true.
     */
    static boolean hasAccountKey(Account account) {
        return (account == null || account.getAccountKey() == null) ? false : true;
    }

    @Override
    public final void execute() {
        if (this.guard.isMet()) {
            // Runs this command as the source of a completable and subscribes to it
            Completable completable = Completable.fromEmitter(this);
            // Both handlers are empty; the outcome is only visible through the emitter calls made
            // inside call.
            completable.subscribe(Actions.empty(), Actions.empty());
        }
    }

    @Override
    public final void onSuccess(String authToken) {
        // fetchToken turns the auth token into the radio token string, and each emitted value is
        // handled by the subscriber below.
        Observable fetchToken = this.tokenService.fetchToken(authToken);
        Subscriber subscriber = new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onNext(Object obj) {
                String tokenValue = (String) obj;
                try {
                    // The RadioAuthToken constructor can reject the string with BadTokenException,
                    // which fails the emitter.
                    RadioAuthToken radioToken = new RadioAuthToken(tokenValue);
                    Account currentAccount = AuthTokenCommand.this.currentAccount();
                    // The account is read again at delivery time, and the token is saved before
                    // completion so the next call finds it valid and completes at once.
                    if (AuthTokenCommand.hasAccountKey(currentAccount)) {
                        AuthTokenCommand.this.tokenStore.saveRadioToken(currentAccount.getAccountKey(), radioToken);
                        AuthTokenCommand.this.finishWithSuccess();
                        return;
                    }
                    new AuthenticatorException();
                    AuthTokenCommand.this.finishWithError();
                } catch (RadioAuthToken.BadTokenException e) {
                    AuthTokenCommand.this.finishWithError();
                }
            }

            @Override
            public final void onError(Throwable e) {
                AuthTokenCommand.this.finishWithError();
            }
        };
        fetchToken.subscribe(subscriber);
    }

    @Override
    public final boolean isNotPrivilegedCommand() {
        // Returns true, which marks this command as not privileged.
        return true;
    }
}
