/*
 * Holds an index (field 1), a name (field 2) and a nested Annotation2 (field 3), and reads and
 * writes them in the protobuf nano wire format. mergeFrom overwrites index and name and merges
 * every field-3 entry into one annotation object. writeTo emits non-null fields in field-number
 * order followed by unknown fields, and computeSerializedSize counts the same fields under the
 * same checks. emptyArray() returns one shared zero-length array.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class Element extends ExtendableMessageNano<Element> {

    /**
     * Shared zero-length array, created on the first call to emptyArray() and returned by every
     * later call; volatile so the unlocked check sees a fully published array.
     */
    private static volatile Element[] emptyCache;
    public Integer index = null;
    public String name = null;
    public Annotation2 annotation = null;

    /**
     * Double-checked initialization under InternalNano.LAZY_INIT_LOCK: the outer check avoids
     * locking once the array exists, and the inner check stops two threads that both saw null from
     * each creating one.
     */
    public static Element[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Element[0];
                }
            }
        }
        return emptyCache;
    }

    public Element() {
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
                // Tag 8 is field 1 as a varint; unlike the enum fields of Constraint and
                // Descriptor, any int32 value is accepted for index.
                if (tag == 8) {
                    this.index = Integer.valueOf(input.readInt32());
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag != 26) {
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // An existing annotation is reused, so a repeated field-3 entry merges into it
                    // instead of replacing it.
                    if (this.annotation == null) {
                        this.annotation = new Annotation2();
                    }
                    input.readMessage(this.annotation);
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != null) {
            output.writeInt32(1, this.index.intValue());
        }
        if (this.name != null) {
            output.writeString(2, this.name);
        }
        if (this.annotation != null) {
            output.writeMessage(3, this.annotation);
        }
        // Unknown fields kept by mergeFrom are written after the known ones, so they survive a
        // parse-and-write round trip.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.index != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.index.intValue());
        }
        if (this.name != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        // computeMessageSize counts the tag, the length prefix and the nested annotation's own
        // serialized size.
        return this.annotation != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, this.annotation) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Element)) {
            return false;
        }
        Element element = (Element) obj;
        if (this.index == null) {
            if (element.index != null) {
                return false;
            }
        } else if (!this.index.equals(element.index)) {
            return false;
        }
        if (this.name == null) {
            if (element.name != null) {
                return false;
            }
        } else if (!this.name.equals(element.name)) {
            return false;
        }
        if (this.annotation == null) {
            if (element.annotation != null) {
                return false;
            }
        } else if (!this.annotation.equals(element.annotation)) {
            return false;
        }
        // A null unknownFieldData and one whose isEmpty() returns true are treated alike, which matches their 0
        // contribution in hashCode.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return element.unknownFieldData == null || element.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(element.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31 in declaration order, with 0 for a null
        // field; the unknown-field hash is added last.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31) + (this.index == null ? 0 : this.index.hashCode())) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.annotation == null ? 0 : this.annotation.hashCode());
        return (hashCode * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
