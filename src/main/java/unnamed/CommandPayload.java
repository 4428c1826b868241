package unnamed;

/**
 * The command being sent to the vehicle: its message, the message's encoded bytes, the crypto
 * context of the vehicle's session and the token the vehicle answered with.
 */
public class CommandPayload {
    public final BaseMessage message;
    public final byte[] data;
    public final CryptoContext context;
    public int token;

    public CommandPayload(BaseMessage message, CryptoContext context) {
        this.message = message;
        this.data = message.encode();
        this.context = context;
    }
}
