package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class Option extends ExtendableMessageNano<Option> {

    private static volatile Option[] emptyCache;
    public String key = null;
    public Boolean required = null;
    public Boolean deprecated = null;

    /**
     * Creates the shared zero-length array on first use. The volatile field and the re-check under
     * the lock ensure every thread gets the same instance.
     */
    public static Option[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.b) {
                if (emptyCache == null) {
                    emptyCache = new Option[0];
                }
            }
        }
        return emptyCache;
    }

    public Option() {
        this.H = null;
        this.I = -1;
    }

    @Override
    public final MessageNano a(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 10) {
                    this.key = input.c();
                } else if (tag == 16) {
                    this.required = Boolean.valueOf(input.b());
                } else if (tag != 24) {
                    // A tag not handled here goes to the inherited handler. A false return ends
                    // parsing, keeping what was read so far.
                    if (!super.a(input, tag)) {
                        break;
                    }
                } else {
                    this.deprecated = Boolean.valueOf(input.b());
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.key != null) {
            output.a(1, this.key);
        }
        if (this.required != null) {
            output.a(2, this.required.booleanValue());
        }
        if (this.deprecated != null) {
            output.a(3, this.deprecated.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int computeSerializedSize = super.b();
        if (this.key != null) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.key);
        }
        if (this.required != null) {
            this.required.booleanValue();
            computeSerializedSize += CodedOutputByteBufferNano.b(16) + 1;
        }
        if (this.deprecated == null) {
            return computeSerializedSize;
        }
        this.deprecated.booleanValue();
        return computeSerializedSize + CodedOutputByteBufferNano.b(24) + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option option = (Option) obj;
        if (this.key == null) {
            if (option.key != null) {
                return false;
            }
        } else if (!this.key.equals(option.key)) {
            return false;
        }
        if (this.required == null) {
            if (option.required != null) {
                return false;
            }
        } else if (!this.required.equals(option.required)) {
            return false;
        }
        if (this.deprecated == null) {
            if (option.deprecated != null) {
                return false;
            }
        } else if (!this.deprecated.equals(option.deprecated)) {
            return false;
        }
        // A null H and one whose a() returns true compare as equal, which matches the 0 that
        // hashCode adds for both.
        if (this.H == null || this.H.a()) {
            return option.H == null || option.H.a();
        }
        return this.H.equals(option.H);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31. key, required and deprecated are mixed in that order with multiplier 31,
        // and null counts as 0.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31) + (this.key == null ? 0 : this.key.hashCode())) * 31) + (this.required == null ? 0 : this.required.hashCode())) * 31) + (this.deprecated == null ? 0 : this.deprecated.hashCode());
        return (hashCode * 31) + ((this.H == null || this.H.a()) ? 0 : this.H.hashCode());
    }
}
