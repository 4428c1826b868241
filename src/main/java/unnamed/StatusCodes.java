package unnamed;

public final class StatusCodes {

    private StatusCodes() {
    }

    /**
     * The command state code sent by the vehicle, as text such as "0x05".
     */
    public static String describe(byte code) {
        return String.format("0x%02X", code & 0xff);
    }

    /**
     * The text reported with a pairing failure status.
     */
    public static String toMessage(int status) {
        return "status " + status;
    }
}
