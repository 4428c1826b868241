package unnamed;

import android.content.Context;

/**
 * Shared accessors. Go by each method's return type, not its name, to tell what it provides.
 */
public interface BleAppComponent {
    Context getContext();

    EventBus2 getExecutor();

    BleRequestStore getScanner();

    CommandEventDispatcher getPairingRepository();

    BleConnectionManager getConnectionManager();

    BleCommandSender getCommandSender();

    BleConfigStore getConfigStore();

    CallbackHolder getCallbackHolder();

    CommandServiceLauncher getCommandHandler();

    BleSessionManager getSessionManager();
}
