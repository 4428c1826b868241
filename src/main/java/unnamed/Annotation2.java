/*
 * Holds one message with a nested Descriptor (field 1), a nested Constraint (field 2), an optional
 * boolean (field 3) and an optional string (field 4), and converts it to and from the protobuf
 * nano wire format. mergeFrom fills the fields from a CodedInputByteBufferNano. writeTo emits each
 * non-null field in field-number order, then the stored unknown fields, and computeSerializedSize
 * counts those same bytes under the same null checks. A null field means absent: it is neither
 * written nor sized. Element carries one of these as its annotation.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class Annotation2 extends ExtendableMessageNano<Annotation2> {

    /**
     * Shared zero-length array, created on the first call to emptyArray() and returned by every
     * later call; volatile so the unlocked check sees a fully published array.
     */
    private static volatile Annotation2[] emptyCache;
    public Descriptor descriptor = null;
    public Constraint constraint = null;
    public Boolean enabled = null;
    public String label = null;

    /**
     * Double-checked initialization under InternalNano.LAZY_INIT_LOCK: the outer null check skips
     * locking once the array exists, and the inner one stops two threads that both saw null from
     * each creating an array.
     */
    public static Annotation2[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Annotation2[0];
                }
            }
        }
        return emptyCache;
    }

    public Annotation2() {
        unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop and returns this
            // message with whatever was read so far.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits plus the wire type: 10 is field
            // 1 with type 2 (length-delimited), 18 is field 2 with type 2, 24 is field 3 with type
            // 0 (varint) and 34 is field 4 with type 2.
            if (tag == 10) {
                // An existing descriptor is reused, so a second field-1 entry merges into the
                // first rather than replacing it; the boolean and string below are simply
                // overwritten by the last value read.
                if (this.descriptor == null) {
                    this.descriptor = new Descriptor();
                }
                input.readMessage(this.descriptor);
            } else if (tag == 18) {
                if (this.constraint == null) {
                    this.constraint = new Constraint();
                }
                input.readMessage(this.constraint);
            } else if (tag == 24) {
                this.enabled = input.readBool();
            } else if (tag == 34) {
                this.label = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                // Any other tag goes to storeUnknownField, which keeps it in unknownFieldData; a
                // false return stops parsing and returns this.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.descriptor != null) {
            output.writeMessage(1, this.descriptor);
        }
        if (this.constraint != null) {
            output.writeMessage(2, this.constraint);
        }
        if (this.enabled != null) {
            output.writeBool(3, this.enabled.booleanValue());
        }
        if (this.label != null) {
            output.writeString(4, this.label);
        }
        // Unknown fields kept by mergeFrom are written after the known ones, so they survive a
        // parse-and-write round trip.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.descriptor != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.descriptor);
        }
        if (this.constraint != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.constraint);
        }
        if (this.enabled != null) {
            this.enabled.booleanValue();
            // A boolean takes one varint byte and tag 24 fits in one byte, so enabled adds 2 bytes
            // whether it is true or false.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        return this.label != null ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.label) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Annotation2)) {
            return false;
        }
        Annotation2 annotation2 = (Annotation2) obj;
        if (this.descriptor == null) {
            if (annotation2.descriptor != null) {
                return false;
            }
        } else if (!this.descriptor.equals(annotation2.descriptor)) {
            return false;
        }
        if (this.constraint == null) {
            if (annotation2.constraint != null) {
                return false;
            }
        } else if (!this.constraint.equals(annotation2.constraint)) {
            return false;
        }
        if (this.enabled == null) {
            if (annotation2.enabled != null) {
                return false;
            }
        } else if (!this.enabled.equals(annotation2.enabled)) {
            return false;
        }
        if (this.label == null) {
            if (annotation2.label != null) {
                return false;
            }
        } else if (!this.label.equals(annotation2.label)) {
            return false;
        }
        // A null unknownFieldData and one whose isEmpty() returns true count as equal here. hashCode maps both to 0 so
        // that equal objects hash alike.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return annotation2.unknownFieldData == null || annotation2.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(annotation2.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the class name and folds in each field with a factor of 31 in
        // declaration order; a null field adds 0, matching equals treating two nulls as equal.
        int hashCode = (527 + getClass().getName().hashCode()) * 31;
        int descriptorHash = this.descriptor == null ? 0 : this.descriptor.hashCode();
        int partialHash = ((descriptorHash + hashCode) * 31) + (this.constraint == null ? 0 : this.constraint.hashCode());
        int fieldsHash = ((((this.enabled == null ? 0 : this.enabled.hashCode()) + (partialHash * 31)) * 31) + (this.label == null ? 0 : this.label.hashCode())) * 31;
        return fieldsHash + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
