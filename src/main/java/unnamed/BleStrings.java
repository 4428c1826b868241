/*
 * Formats strings and byte arrays for logs; both overloads return the text "null" for a null
 * argument.
 */
package unnamed;

public final class BleStrings {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private BleStrings() {
    }

    public static String toLogString(String text) {
        return text == null ? "null" : text;
    }

    /**
     * The bytes as upper-case hex, two digits each.
     */
    public static String toLogString(byte[] data) {
        if (data == null) {
            return "null";
        }
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask undoes sign extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6 & 0x0F is
            // 10, giving 'A'.
            chars[i * 2] = HEX[(data[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[data[i] & 0x0F];
        }
        return new String(chars);
    }
}
