/*
 * Rx Func0 that calls navigate on the handler's enrollWaitNavigator and returns null.
 */
package unnamed;

import rx.functions.Func0;

public final class SilentRegistrationHandler$1 implements Func0 {
    final SilentRegistrationHandler handler;

    public SilentRegistrationHandler$1(SilentRegistrationHandler silentRegistrationHandler) {
        this.handler = silentRegistrationHandler;
    }

    @Override
    public final Object call() {
        this.handler.enrollWaitNavigator.navigate();
        return null;
    }
}
