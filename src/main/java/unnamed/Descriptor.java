/*
 * Holds an enum-like kind (field 1, stored only from 0 to 6), a string, a boolean and a repeated
 * string field items (field 4), and reads and writes them in the protobuf nano wire format.
 * mergeFrom overwrites the scalar fields and appends each run of field-4 entries to items, so
 * parsing twice into one instance lengthens the array. writeTo and computeSerializedSize both skip
 * null entries in items. equals and hashCode compare items through InternalNano. Annotation2
 * carries one of these as its descriptor.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

public final class Descriptor extends ExtendableMessageNano<Descriptor> {

    public Integer kind = null;
    public String text = null;
    public Boolean flag = null;
    /**
     * items starts as WireFormatNano.EMPTY_STRING_ARRAY, not null, but parsing, writing and sizing all still accept a null
     * array.
     */
    public String[] items = WireFormatNano.EMPTY_STRING_ARRAY;

    public Descriptor() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int arrayLength;
        while (true) {
            // readTag returns 0 at the end of the input; that case goes to the final else and ends
            // the loop.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint; the position is saved so an out-of-range value
                    // can be re-read from its start.
                    int position = input.getPosition();
                    int enumValue = input.readInt32();
                    // Values 0 through 6 are stored in kind; any other value, say 9, leaves kind
                    // unchanged and is stored as an unknown field. The break only leaves the
                    // switch, and the loop then reads the next tag.
                    switch (enumValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = Integer.valueOf(enumValue);
                            break;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                    }
                } else if (tag == 18) {
                    this.text = input.readString();
                } else if (tag == 24) {
                    this.flag = Boolean.valueOf(input.readBool());
                } else if (tag != 34) {
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // getRepeatedFieldArrayLength counts how many consecutive field-4 entries
                    // start here without moving the input, so the array is grown once for the
                    // whole run.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    String[] oldItems = this.items;
                    int length = oldItems == null ? 0 : oldItems.length;
                    // The new array holds the old entries plus the run; for example 2 existing
                    // items and a run of 3 give length 5, with indexes 0 and 1 copied and indexes
                    // 2 to 4 read below.
                    String[] newItems = new String[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, length);
                    }
                    // Every string but the last is followed by input.readTag(), which consumes the tag
                    // in front of the next string. The last one is left to the outer loop's
                    // input.readTag(), so the tag that follows is read there and not lost.
                    while (length < newItems.length - 1) {
                        newItems[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    newItems[length] = input.readString();
                    this.items = newItems;
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when non-null, so an unset field is
        // absent rather than written as a default.
        if (this.kind != null) {
            output.writeInt32(1, this.kind.intValue());
        }
        if (this.text != null) {
            output.writeString(2, this.text);
        }
        if (this.flag != null) {
            output.writeBool(3, this.flag.booleanValue());
        }
        // Null entries are skipped both here and in computeSerializedSize(), so the written strings and the computed
        // size agree.
        if (this.items != null && this.items.length > 0) {
            for (String str : this.items) {
                if (str != null) {
                    output.writeString(4, str);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int i = 0;
        int computeSerializedSize = super.computeSerializedSize();
        if (this.kind != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.kind.intValue());
        }
        if (this.text != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
        }
        if (this.flag != null) {
            this.flag.booleanValue();
            // A boolean takes one varint byte and tag 24 fits in one byte, so flag adds 2 bytes
            // for either value.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        // A null or empty items array adds nothing, matching writeTo, which writes no field-4
        // entries in that case.
        if (this.items == null || this.items.length <= 0) {
            return computeSerializedSize;
        }
        // Each non-null string adds its length prefix and bytes; for example items {"ab", null,
        // "c"} give stringsSize 3 + 2 = 5 and stringCount 2, so 7 bytes are added.
        int stringsSize = 0;
        int stringCount = 0;
        while (i < this.items.length) {
            String str = this.items[i];
            if (str != null) {
                stringCount++;
                stringsSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
            }
            i++;
        }
        // one tag byte per non-null string
        return computeSerializedSize + stringsSize + (stringCount * 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Descriptor)) {
            return false;
        }
        Descriptor descriptor = (Descriptor) obj;
        if (this.kind == null) {
            if (descriptor.kind != null) {
                return false;
            }
        } else if (!this.kind.equals(descriptor.kind)) {
            return false;
        }
        if (this.text == null) {
            if (descriptor.text != null) {
                return false;
            }
        } else if (!this.text.equals(descriptor.text)) {
            return false;
        }
        if (this.flag == null) {
            if (descriptor.flag != null) {
                return false;
            }
        } else if (!this.flag.equals(descriptor.flag)) {
            return false;
        }
        // items goes through InternalNano.equals here and through InternalNano.hashCode in
        // hashCode, so the array comparison and the array hash come from the same library.
        if (!InternalNano.equals(this.items, descriptor.items)) {
            return false;
        }
        // A null unknownFieldData and an empty one compare as equal, matching the 0 that hashCode
        // adds for both.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return descriptor.unknownFieldData == null || descriptor.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(descriptor.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Scalars are folded in with a factor of 31 in declaration order, with 0 for null and kind
        // adding its int value; the items hash and then the unknown-field hash follow.
        int hashCode = (((((((527 + getClass().getName().hashCode()) * 31) + (this.kind == null ? 0 : this.kind.intValue())) * 31) + (this.text == null ? 0 : this.text.hashCode())) * 31) + (this.flag == null ? 0 : this.flag.hashCode())) * 31;
        int itemsHash = InternalNano.hashCode(this.items);
        return (hashCode + itemsHash) * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
