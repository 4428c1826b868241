package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Hands a decrypted push message of the vehicle to the command handler of the sender. The first
 * byte is the status code; any bytes after it are the text that comes with that status.
 */
public final class PushDispatcher {
    private PushDispatcher() {
    }

    /** Nothing is dispatched for an empty message or while no command handler is set. */
    public static void dispatch(byte[] data, BleCommandSender sender) {
        VehicleCommandListener handler = sender.commandHandler;
        if (data == null || data.length == 0 || handler == null) {
            return;
        }
        int statusCode = data[0] & 0xFF;
        if (data.length == 1) {
            handler.onStatusCode(statusCode);
        } else {
            handler.onStatusMessage(statusCode, new String(Arrays.copyOfRange(data, 1, data.length), Charset.forName("UTF-8")));
        }
    }
}
