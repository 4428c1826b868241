package unnamed;

public final class DialogRequest2 {
    final public String text;
    final public int startCode;
    final int endCode;

    /**
     * The byte argument is ignored; this only delegates.
     */
    public DialogRequest2(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Builder ints that are never set arrive as 0.
     */
    private DialogRequest2(Builder builder) {
        this.text = Checks.notNull(builder.text);
        this.startCode = Checks.notNull(Integer.valueOf(builder.startCode)).intValue();
        this.endCode = Checks.notNull(Integer.valueOf(builder.endCode)).intValue();
    }

    public static final class Builder {
        public int startCode;
        public int endCode;
        public String text;
    }
}
