package unnamed;

public final class Checksum {

    private Checksum() {
    }

    /**
     * The 16-bit sum of the first length bytes, each taken unsigned.
     */
    public static int calculate(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        return sum & 0xFFFF;
    }
}
