package unnamed;

/**
 * Message that selects one option of a setting; only the low byte of value is encoded after the
 * type, followed by the option's data, if any.
 */
public final class OptionMessage extends BaseMessage {
    static final byte TYPE = 3;
    public int value;
    public final byte[] data;

    public OptionMessage(int value, String payloadName) {
        this(value, payloadName, new byte[0]);
    }

    public OptionMessage(int value, String payloadName, byte[] data) {
        super(TYPE, payloadName);
        this.value = value;
        this.data = data;
    }

    @Override
    public final byte[] encode() {
        byte[] encoded = new byte[2 + this.data.length];
        encoded[0] = this.type;
        encoded[1] = (byte) (this.value & 0xFF);
        System.arraycopy(this.data, 0, encoded, 2, this.data.length);
        return encoded;
    }
}
