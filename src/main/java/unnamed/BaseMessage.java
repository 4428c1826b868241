/*
 * Base class for messages identified by one type byte. Subclasses choose the type, build the
 * outgoing bytes in encode and parse replies in decode, passing results to the registered
 * MessageListener objects. In a reply, byte 1 is a status: 0x7F marks a response whose code is in
 * byte 2, and any other value is passed on as a notification code.
 */
package unnamed;

import java.util.ArrayList;

public class BaseMessage {
    public String payloadName;

    public byte type;
    public ArrayList<MessageListener> listeners = new ArrayList<>();

    protected BaseMessage(byte type, String payloadName) {
        // A subclass that itself implements MessageListener becomes its own first listener, so it
        // receives the callbacks that its decode triggers.
        if (this instanceof MessageListener) listeners.add((MessageListener) this);

        this.type = type;
        this.payloadName = payloadName;
    }

    public static OptionMessage createOptionMessage(int value, String payloadName) {
        return new OptionMessage(value, payloadName);
    }

    public static SettingMessage createSettingMessage(int value, String payloadName) {
        return new SettingMessage(value, payloadName);
    }

    public final void addListener(MessageListener kv) {
        this.listeners.add(kv);
    }

    /**
     * The base returns null; subclasses return the type byte followed by any payload.
     */
    public byte[] encode() {
        return null;
    }

    public boolean decode(byte[] value) {
        // A notification needs at least 2 bytes and a response needs 3. Example: {t, 0x05} calls
        // onNotification(this, 5) and returns false, while {t, 0x7F, 0x03} calls onResponse(this,
        // 3) and returns true only if at least one listener is registered.
        int i = value[1] & 0xFF;
        boolean flag = false;

        if (i != 0x7F) { // 127
            for (MessageListener kv : listeners) kv.onNotification(this, i);

            return flag;
        }

        int j = value[2] & 0xFF;

        for (MessageListener kv : listeners) {
            kv.onResponse(this, j);
            flag = true;
        }

        return flag;
    }
}
