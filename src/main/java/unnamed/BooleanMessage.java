/*
 * Type-1 message whose status-1 reply carries an on/off byte, which it passes to FlagListener
 * listeners; any other status falls back to BaseMessage decoding.
 */
package unnamed;

public final class BooleanMessage extends BaseMessage {
    public BooleanMessage(String payloadName) {
        super((byte) 1, payloadName);
    }

    @Override
    public final byte[] encode() {
        return new byte[]{this.type};
    }

    @Override
    public final boolean decode(byte[] value) {
        // Example: {t, 1, 0} gives onFlag(false) and {t, 1, 5} gives onFlag(true), because any
        // non-zero byte 2 counts as enabled.
        if ((value[1] & 0xFF) != 1) return super.decode(value);

        boolean enabled, handled = false;
        if (value[2] != 0) {
            enabled = true;
        } else enabled = false;


        // Only FlagListener entries are called, and the result is true if at least one of them
        // was.
        for (MessageListener kv : this.listeners)
            if (kv instanceof FlagListener) {
                ((FlagListener) kv).onFlag(enabled);
                handled = true;
            }

        return handled;
    }
}
