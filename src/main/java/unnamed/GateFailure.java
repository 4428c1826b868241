package unnamed;

/**
 * What a gate reports when it rejects a feature: a message resource id, or 0 for no message.
 */
public final class GateFailure {
    private static final GateFailure NONE = new GateFailure(0);

    public final int messageId;

    private GateFailure(int messageId) {
        this.messageId = messageId;
    }

    public static GateFailure none() {
        return NONE;
    }

    public static GateFailure ofMessage(int messageId) {
        return new GateFailure(messageId);
    }
}
