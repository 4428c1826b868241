package unnamed;

/**
 * ScopeCallback told of success or failure instead of granted or denied.
 */
public abstract class ScopeCheckCallback implements ScopeCallback {
    public abstract void onSuccess();

    public abstract void onFailure();

    @Override
    public final void onGranted() {
        onSuccess();
    }

    @Override
    public final void onDenied() {
        onFailure();
    }
}
