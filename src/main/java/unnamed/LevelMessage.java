/*
 * Type-2 message that sends its level as one byte and passes byte 2 of its status-1 reply, as a
 * boolean, to ToggleFlagListener listeners.
 */
package unnamed;

public final class LevelMessage extends BaseMessage {
    /**
     * Defaults to 2 until a caller changes it; encode sends only its low byte.
     */
    public int level = 2;

    public LevelMessage(String payloadName){
        super((byte) 2, payloadName);
    }

    @Override
    public final byte[] encode() {
        return new byte[]{this.type, (byte) (this.level & 0xFF)};
    }

    @Override
    public final boolean decode(byte[] value) {
        if ((value[1] & 0xFF) != 1) {
            return super.decode(value);
        }

        // Any non-zero byte counts as true.
        boolean isLevel = value[2] != 0;
        boolean success = false;

        // The result is true only if at least one ToggleFlagListener was called.
        for (MessageListener kv : this.listeners)
            if (kv instanceof ToggleFlagListener) {
                ((ToggleFlagListener) kv).onToggleFlag(isLevel);
                success = true;
            }
        return success;
    }
}
