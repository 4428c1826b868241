package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus.
 */
public class AppEventBus extends EventBus {
}
