package com.gm.vipkit;

/**
 * Byte helpers of the TLS link to the vehicle.
 */
public final class Utils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private Utils() {
    }

    /**
     * Two upper-case hex digits per byte, without separators; "" for null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xFF;
            hex[i * 2] = HEX_DIGITS[value >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[value & 0x0F];
        }
        return new String(hex);
    }

    /**
     * first followed by second; a null array counts as empty.
     */
    public static byte[] concatenateByteArrays(byte[] first, byte[] second) {
        int firstLength = first == null ? 0 : first.length;
        int secondLength = second == null ? 0 : second.length;
        byte[] result = new byte[firstLength + secondLength];
        if (firstLength > 0) {
            System.arraycopy(first, 0, result, 0, firstLength);
        }
        if (secondLength > 0) {
            System.arraycopy(second, 0, result, firstLength, secondLength);
        }
        return result;
    }

    /**
     * Adds one to the IV in place, read as a big-endian unsigned number; all 0xFF bytes wrap to
     * zero.
     */
    public static void incrementIV(byte[] iv) {
        for (int i = iv.length - 1; i >= 0; i--) {
            iv[i]++;
            if (iv[i] != 0) {
                return;
            }
        }
    }

    /**
     * The bytes read as a big-endian unsigned number; the 24-bit TLS length 00 01 2C gives 300.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
