package unnamed;

import rx.functions.Action1;

/**
 * Error handler of a country or legal data load; the failure reaches onFailure as its message.
 */
public abstract class CountryLoadSubscriber implements Action1<Throwable> {

    @Override
    public final void call(Throwable throwable) {
        onFailure(throwable.getMessage());
    }

    protected abstract void onFailure(String message);
}
