/*
 * Type-10 message that sends one byte and a 16-bit little-endian value. Its status-1 reply gives
 * two unsigned bytes and a 16-bit value, which are passed to ThreeIntListener listeners.
 */
package unnamed;

public final class TwoIntMessage extends BaseMessage {
    public int first;
    public int second;

    public TwoIntMessage(int first, int second, String payloadName) {
        super((byte) 10, payloadName);
        this.first = first;
        this.second = second;
    }

    @Override
    public final byte[] encode() {
        // first is cut to its low byte, and second is sent low byte first; for example, second =
        // 0x1234 is sent as 0x34, 0x12.
        return new byte[]{this.type, (byte) (this.first & 0xFF), (byte) (this.second & 0xFF), (byte) (this.second >> 8 & 0xFF)};
    }

    @Override
    public final boolean decode(byte[] value) {
        int i = value[1] & 0xFF;
        boolean handled = false;
        if (i != 1) return super.decode(value);

        int j = value[2] & 0xFF;
        int k = value[3] & 0xFF;

        byte b = value[4];
        // Byte 5 is sign-extended before the shift, so the high byte acts as signed: bytes 0x34,
        // 0x12 give 4660, while 0x00, 0xFF give -256.
        int m = value[5] << 8 | (b & 0xFF);

        for (MessageListener kv : this.listeners)
            if (kv instanceof ThreeIntListener) {
                ((ThreeIntListener) kv).onTriple(j, k, m);
                handled = true;
            }
        return handled;
    }
}
