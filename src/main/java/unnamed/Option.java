/*
 * Holds a string key (field 1) and two booleans (fields 2 and 3), and reads and writes them in the
 * protobuf nano wire format. Each parsed field overwrites any earlier value, and unmatched tags
 * are kept in unknownFieldData. writeTo emits only non-null fields, in field-number order,
 * followed by those unknown fields, and computeSerializedSize counts the same bytes. Record holds
 * a repeated array of these, which starts as the shared array from emptyArray().
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class Option extends ExtendableMessageNano<Option> {

    /**
     * Shared zero-length array, created on the first call to emptyArray() and returned by every
     * later call; volatile so the unlocked check sees a fully published array.
     */
    private static volatile Option[] emptyCache;
    public String key = null;
    public Boolean required = null;
    public Boolean deprecated = null;

    /**
     * Double-checked initialization under InternalNano.LAZY_INIT_LOCK: the outer check avoids
     * locking once the array exists, and the inner check stops two racing threads from each
     * creating one.
     */
    public static Option[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Option[0];
                }
            }
        }
        return emptyCache;
    }

    public Option() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input; that case goes to the final else and ends
            // the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 (length-delimited string), tag 16 is field 2 and tag 24 is
                // field 3, both varint booleans.
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 16) {
                    this.required = Boolean.valueOf(input.readBool());
                } else if (tag != 24) {
                    // A tag matching none of the fields goes to storeUnknownField, and a false
                    // return leaves the loop and returns this.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.deprecated = Boolean.valueOf(input.readBool());
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when non-null, so an unset flag is
        // absent from the output, not written as false.
        if (this.key != null) {
            output.writeString(1, this.key);
        }
        if (this.required != null) {
            output.writeBool(2, this.required.booleanValue());
        }
        if (this.deprecated != null) {
            output.writeBool(3, this.deprecated.booleanValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.key != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (this.required != null) {
            this.required.booleanValue();
            // A boolean takes one varint byte and tag 16 fits in one byte, so required adds 2
            // bytes for either value.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        // deprecated adds the same 2 bytes when set: one for tag 24 and one for the boolean.
        if (this.deprecated == null) {
            return computeSerializedSize;
        }
        this.deprecated.booleanValue();
        return computeSerializedSize + CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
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
        // A null unknownFieldData and one whose isEmpty() returns true compare as equal, which matches the 0 that
        // hashCode adds for both.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return option.unknownFieldData == null || option.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(option.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31 in declaration order, with 0 for a null
        // field; the unknown-field hash is added last.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31) + (this.key == null ? 0 : this.key.hashCode())) * 31) + (this.required == null ? 0 : this.required.hashCode())) * 31) + (this.deprecated == null ? 0 : this.deprecated.hashCode());
        return (hashCode * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
