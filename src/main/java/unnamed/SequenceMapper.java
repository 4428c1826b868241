package unnamed;

/**
 * The step number of a nonce's sequence type byte, taken unsigned.
 */
public final class SequenceMapper {
    private final int value;

    private SequenceMapper(int value) {
        this.value = value;
    }

    public static SequenceMapper from(byte sequenceType) {
        return new SequenceMapper(sequenceType & 0xFF);
    }

    public int value() {
        return value;
    }
}
