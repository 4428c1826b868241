package unnamed;

import rx.Subscriber;

/**
 * Failures reach the listener as ApiException; any other throwable is wrapped in an
 * UnexpectedException. Each item must be AuthTokens, or the cast throws.
 */
final class LoginSubscriber extends Subscriber
{
    final AuthManagerImpl owner;
    final LoginResultListener handler;

    LoginSubscriber(AuthManagerImpl loginchallenge, LoginResultListener authlistener)
    {
        owner = loginchallenge;
        handler = authlistener;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if (throwable instanceof ApiException)
        {
            handler.onFailure((ApiException)throwable);
        }
        else
        {
            handler.onFailure(new UnexpectedException(throwable.getMessage(), throwable));
        }
    }

    @Override
    public final void onCompleted()
    {
    }

    @Override
    public final void onNext(Object obj)
    {
        AuthTokens authtokens = (AuthTokens)obj;
        handler.onSuccess(authtokens);
    }
}
