package unnamed;

/**
 * Message that sets a vehicle setting to a value; only the low byte of value is encoded after the
 * type.
 */
public final class SettingMessage extends BaseMessage {
    static final byte TYPE = 4;
    public int value;

    public SettingMessage(int value, String payloadName) {
        super(TYPE, payloadName);
        this.value = value;
    }

    @Override
    public final byte[] encode() {
        return new byte[]{this.type, (byte) (this.value & 0xFF)};
    }
}
