/*
 * Declares accessors for the shared BLE objects of one dependency graph: the Android context, the
 * event bus, and the request, connection, command, config, callback and session objects.
 */
package unnamed;

import android.content.Context;
import de.greenrobot.event.EventBus;

public interface BleAppComponent {
    Context getContext();

    EventBus getExecutor();

    BleRequestStore getScanner();

    CommandEventDispatcher getPairingRepository();

    BleConnectionManager getConnectionManager();

    BleCommandSender getCommandSender();

    BleConfigStore getConfigStore();

    CallbackHolder getCallbackHolder();

    CommandServiceLauncher getCommandHandler();

    BleSessionManager getSessionManager();
}
