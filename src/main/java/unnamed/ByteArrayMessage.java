/*
 * Type-81 message whose status-1 reply is split into a 16-byte array and a 12-byte array and
 * passed to ByteArrayListener listeners.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayMessage extends BaseMessage {

    public ByteArrayMessage(String payloadName) {
        super((byte) 81, payloadName);
    }

    @Override
    public final byte[] encode() {
        return new byte[]{this.type};
    }

    @Override
    public final boolean decode(byte[] value) {
        int i = value[1] & 0xFF;
        boolean handled = false;
        if (i != 1) {
            return super.decode(value);
        }
        // Bytes 2 to 17 form the first array and bytes 18 to 29 the second. copyOfRange needs
        // value to hold at least 18 bytes and fills any missing positions up to index 29 with
        // zeros.
        byte[] firstPart = Arrays.copyOfRange(value, 2, 18);
        byte[] secondPart = Arrays.copyOfRange(value, 18, 30);

        // Only ByteArrayListener entries are called; the result is true if any was.
        for (MessageListener kv : this.listeners)
            if (kv instanceof ByteArrayListener) {
                ((ByteArrayListener) kv).onKeyData(firstPart, secondPart);
                handled = true;
            }
        return handled;
    }
}
