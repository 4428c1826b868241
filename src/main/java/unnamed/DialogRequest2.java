/*
 * Immutable text plus start and end codes copied from a mutable Builder; a null builder text makes
 * construction throw NullPointerException.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DialogRequest2 {
    final public String text;
    final public int startCode;
    final int endCode;

    /**
     * The byte parameter is ignored; this public constructor only delegates to the private one,
     * which does the copying and checks.
     */
    public DialogRequest2(Builder builder, byte unused) {
        this(builder);
    }

    private DialogRequest2(Builder builder) {
        this.text = Preconditions.checkNotNull(builder.text);
        this.startCode = Preconditions.checkNotNull(Integer.valueOf(builder.startCode)).intValue();
        this.endCode = Preconditions.checkNotNull(Integer.valueOf(builder.endCode)).intValue();
    }

    public static final class Builder {
        public int startCode;
        public int endCode;
        public String text;
    }
}
