/*
 * Type-8 message that sends one payload byte and passes the flag from its reply to
 * IntToggleListener listeners.
 */
package unnamed;

public final class IntValueMessage extends BaseMessage {
    public int value;

    public IntValueMessage(int value, String payloadName) {
        super((byte) 8, payloadName);
        this.value = value;
    }

    @Override
    public final byte[] encode() {
        // Only the low 8 bits of value are sent; for example, 300 is sent as 44.
        return new byte[]{this.type, (byte) (this.value & 0xFF)};
    }

    @Override
    public final boolean decode(byte[] value) {
        int i = value[1] & 0xFF;
        boolean handled = false;
        if (i != 1) return super.decode(value);

        // The flag comes from byte 3, not byte 2, so a status-1 reply needs at least 4 bytes; any
        // non-zero value counts as true.
        boolean enabled = value[3] != 0;
        // Only IntToggleListener entries are called, and the result is true if any was.
        for (MessageListener kv : this.listeners)
            if (kv instanceof IntToggleListener) {
                ((IntToggleListener) kv).onToggle(enabled);
                handled = true;
            }
        return handled;
    }
}
