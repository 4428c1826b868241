package unnamed;

/**
 * Message that selects one option of a setting; only the low byte of value is encoded after the
 * type.
 */
public final class OptionMessage extends BaseMessage {
    static final byte TYPE = 3;
    public int value;

    public OptionMessage(int value, String payloadName) {
        super(TYPE, payloadName);
        this.value = value;
    }

    @Override
    public final byte[] encode() {
        return new byte[]{this.type, (byte) (this.value & 0xFF)};
    }
}
