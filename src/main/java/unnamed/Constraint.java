/*
 * Holds an enum-like mode (field 1), a boolean (field 2) and three strings (fields 3 to 5), and
 * reads and writes them in the protobuf nano wire format. mergeFrom stores mode only when the
 * value is in the range 0 to 4 and otherwise keeps the whole entry as unknown field data. Every
 * other parsed field overwrites any earlier value. writeTo emits non-null fields in field-number
 * order followed by unknown fields, and computeSerializedSize counts the same bytes. Annotation2
 * carries one of these as its constraint.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class Constraint extends ExtendableMessageNano<Constraint> {

    public Integer mode = null;
    public Boolean active = null;
    public String key = null;
    public String value = null;
    public String text = null;

    public Constraint() {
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
                // Tag 8 is field 1 as a varint. The position is saved before reading so an
                // out-of-range value can be re-read from its start.
                if (tag == 8) {
                    int position = input.getPosition();
                    int enumValue = input.readInt32();
                    // Only 0 through 4 are stored in mode; for example 7 leaves mode unchanged,
                    // and after the rewind storeUnknownField records tag 8 with value 7 in
                    // unknownFieldData.
                    switch (enumValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = Integer.valueOf(enumValue);
                            // Inside a switch, continue moves on to the next tag of the while loop
                            // rather than only leaving the switch.
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                } else if (tag == 16) {
                    this.active = Boolean.valueOf(input.readBool());
                } else if (tag == 26) {
                    this.key = input.readString();
                } else if (tag == 34) {
                    this.value = input.readString();
                } else if (tag != 42) {
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.text = input.readString();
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
        // absent from the output, not written as a default.
        if (this.mode != null) {
            output.writeInt32(1, this.mode.intValue());
        }
        if (this.active != null) {
            output.writeBool(2, this.active.booleanValue());
        }
        if (this.key != null) {
            output.writeString(3, this.key);
        }
        if (this.value != null) {
            output.writeString(4, this.value);
        }
        if (this.text != null) {
            output.writeString(5, this.text);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each term matches one write in writeTo under the same null check, so adding a field means
        // changing both methods.
        if (this.mode != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.mode.intValue());
        }
        if (this.active != null) {
            this.active.booleanValue();
            // A boolean takes one varint byte and tag 16 fits in one byte, so active adds 2 bytes
            // for either value.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        if (this.key != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.key);
        }
        if (this.value != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.value);
        }
        return this.text != null ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.text) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Constraint)) {
            return false;
        }
        Constraint constraint = (Constraint) obj;
        if (this.mode == null) {
            if (constraint.mode != null) {
                return false;
            }
        } else if (!this.mode.equals(constraint.mode)) {
            return false;
        }
        if (this.active == null) {
            if (constraint.active != null) {
                return false;
            }
        } else if (!this.active.equals(constraint.active)) {
            return false;
        }
        if (this.key == null) {
            if (constraint.key != null) {
                return false;
            }
        } else if (!this.key.equals(constraint.key)) {
            return false;
        }
        if (this.value == null) {
            if (constraint.value != null) {
                return false;
            }
        } else if (!this.value.equals(constraint.value)) {
            return false;
        }
        if (this.text == null) {
            if (constraint.text != null) {
                return false;
            }
        } else if (!this.text.equals(constraint.text)) {
            return false;
        }
        // A null unknownFieldData and an empty one compare as equal, matching the 0 that hashCode
        // adds for both.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return constraint.unknownFieldData == null || constraint.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(constraint.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31 in declaration order; mode adds its int
        // value and any null field adds 0.
        int hashCode = (((((((((((527 + getClass().getName().hashCode()) * 31) + (this.mode == null ? 0 : this.mode.intValue())) * 31) + (this.active == null ? 0 : this.active.hashCode())) * 31) + (this.key == null ? 0 : this.key.hashCode())) * 31) + (this.value == null ? 0 : this.value.hashCode())) * 31) + (this.text == null ? 0 : this.text.hashCode())) * 31;
        return hashCode + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
