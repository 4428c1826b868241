/*
 * Builds the logon and logoff services around the given FanOutRunner; only logoff also gets the
 * event bus.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public class FacadeModule {

    public LogonService provideLogonService(FanOutRunner runner) {
        return new LogonService(runner);
    }

    public LogoffService provideLogoffService(FanOutRunner runner, EventBus eventBus) {
        return new LogoffService(runner, eventBus);
    }
}
