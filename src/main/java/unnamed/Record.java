/*
 * Holds a 64-bit timestamp (field 1), a source string (field 2), a private count (field 3) and
 * three repeated message fields: blocks of Label (field 4), options of Option (field 5) and events
 * of Event (field 6). mergeFrom overwrites the scalars and appends each run of repeated entries to
 * the matching array, creating a fresh message for every entry. writeTo emits the non-null scalars
 * in field-number order, then every non-null array entry, then unknown fields.
 * computeSerializedSize follows writeTo term by term, and equals and hashCode cover the same
 * fields in the same order.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

public final class Record extends ExtendableMessageNano<Record> {

    public Long timestamp = null;
    public String source = null;
    /**
     * count is private, so other classes can neither set nor read it, yet it is parsed from tag
     * 24, written as field 3 and included in size, equals and hashCode.
     */
    private Integer count = null;
    /**
     * The three arrays start as the shared zero-length arrays from each type's emptyArray(), so a
     * new Record has empty, non-null arrays; the parse, write and size code still accept null.
     */
    public Label[] blocks = Label.emptyArray();
    public Option[] options = Option.emptyArray();
    public Event[] events = Event.emptyArray();

    public Record() {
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
                // Tag 8 is field 1 read as int64 into timestamp; tag 18 is field 2, a
                // length-delimited string.
                if (tag == 8) {
                    this.timestamp = Long.valueOf(input.readInt64());
                } else if (tag == 18) {
                    this.source = input.readString();
                } else if (tag != 24) {
                    int arrayLength;
                    if (tag == 34) {
                        // getRepeatedFieldArrayLength counts the consecutive field-4 entries
                        // starting here without moving the input, so the array is grown once for
                        // the whole run.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        Label[] oldBlocks = this.blocks;
                        int length = oldBlocks == null ? 0 : oldBlocks.length;
                        // For example 1 existing block and a run of 2 give length 3: index 0 is
                        // copied, index 1 is read in the loop followed by readTag, and index 2 is
                        // read after it.
                        Label[] newBlocks = new Label[(length + arrayLength)];
                        if (length != 0) {
                            System.arraycopy(this.blocks, 0, newBlocks, 0, length);
                        }
                        // Every entry but the last is followed by input.readTag(), which consumes the
                        // tag before the next entry. The last is left to the outer loop, so the
                        // tag of the following field is read there.
                        while (length < newBlocks.length - 1) {
                            // Each entry gets a new Label; readMessage reads the length prefix and
                            // fills that Label from the bytes it covers.
                            newBlocks[length] = new Label();
                            input.readMessage(newBlocks[length]);
                            input.readTag();
                            length++;
                        }
                        newBlocks[length] = new Label();
                        input.readMessage(newBlocks[length]);
                        this.blocks = newBlocks;
                    } else if (tag == 42) {
                        // Field 5 follows the same append pattern as blocks: all but the last
                        // Option are each followed by readTag, and the tag after the last is left
                        // to the outer loop.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        Option[] oldOptions = this.options;
                        int optionsLength = oldOptions == null ? 0 : oldOptions.length;
                        Option[] newOptions = new Option[(optionsLength + arrayLength)];
                        if (optionsLength != 0) {
                            System.arraycopy(this.options, 0, newOptions, 0, optionsLength);
                        }
                        while (optionsLength < newOptions.length - 1) {
                            newOptions[optionsLength] = new Option();
                            input.readMessage(newOptions[optionsLength]);
                            input.readTag();
                            optionsLength++;
                        }
                        newOptions[optionsLength] = new Option();
                        input.readMessage(newOptions[optionsLength]);
                        this.options = newOptions;
                    } else if (tag != 50) {
                        // A tag matching none of the fields goes to storeUnknownField, and a false
                        // return leaves the loop and returns this.
                        if (!super.storeUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // Field 6 appends Event entries with the same counting, copying and tag
                        // handling as blocks and options.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        Event[] oldEvents = this.events;
                        int eventsLength = oldEvents == null ? 0 : oldEvents.length;
                        Event[] newEvents = new Event[(eventsLength + arrayLength)];
                        if (eventsLength != 0) {
                            System.arraycopy(this.events, 0, newEvents, 0, eventsLength);
                        }
                        while (eventsLength < newEvents.length - 1) {
                            newEvents[eventsLength] = new Event();
                            input.readMessage(newEvents[eventsLength]);
                            input.readTag();
                            eventsLength++;
                        }
                        newEvents[eventsLength] = new Event();
                        input.readMessage(newEvents[eventsLength]);
                        this.events = newEvents;
                    }
                } else {
                    // Tag 24 is field 3, read as a varint int32 into the private count.
                    this.count = Integer.valueOf(input.readInt32());
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.timestamp != null) {
            // timestamp is written with output.writeInt64 and sized with CodedOutputByteBufferNano.computeInt64Size, not the int methods used
            // for count, so these two must stay paired.
            output.writeInt64(1, this.timestamp.longValue());
        }
        if (this.source != null) {
            output.writeString(2, this.source);
        }
        // count is written as field 3 after source and before the repeated fields, keeping
        // field-number order.
        if (this.count != null) {
            output.writeInt32(3, this.count.intValue());
        }
        int i;
        // Null entries in any repeated field are skipped when writing, and computeSerializedSize() skips the same
        // ones.
        if (this.blocks != null && this.blocks.length > 0) {
            for (i = 0; i < this.blocks.length; i++) {
                Label label = this.blocks[i];
                if (label != null) {
                    output.writeMessage(4, label);
                }
            }
        }
        if (this.options != null && this.options.length > 0) {
            for (i = 0; i < this.options.length; i++) {
                Option option = this.options[i];
                if (option != null) {
                    output.writeMessage(5, option);
                }
            }
        }
        if (this.events != null && this.events.length > 0) {
            for (Event event : this.events) {
                if (event != null) {
                    output.writeMessage(6, event);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int i = 0;
        // Each term matches a write in writeTo under the same null, empty and per-entry checks, so
        // the computed size follows what is written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.timestamp != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp.longValue());
        }
        if (this.source != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.source);
        }
        if (this.count != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.count.intValue());
        }
        if (this.blocks != null && this.blocks.length > 0) {
            // blocksSize starts from the running total, not zero, so storing it back adds the
            // blocks without dropping the scalar sizes.
            int blocksSize = computeSerializedSize;
            for (int blockIndex = 0; blockIndex < this.blocks.length; blockIndex++) {
                Label label = this.blocks[blockIndex];
                if (label != null) {
                    blocksSize += CodedOutputByteBufferNano.computeMessageSize(4, label);
                }
            }
            computeSerializedSize = blocksSize;
        }
        if (this.options != null && this.options.length > 0) {
            // optionsSize likewise starts from the running total that already includes the scalars
            // and blocks.
            int optionsSize = computeSerializedSize;
            for (int optionIndex = 0; optionIndex < this.options.length; optionIndex++) {
                Option option = this.options[optionIndex];
                if (option != null) {
                    optionsSize += CodedOutputByteBufferNano.computeMessageSize(5, option);
                }
            }
            computeSerializedSize = optionsSize;
        }
        // A null or empty events array adds nothing, matching writeTo, which writes no field-6
        // entries in that case.
        if (this.events == null || this.events.length <= 0) {
            return computeSerializedSize;
        }
        while (i < this.events.length) {
            Event event = this.events[i];
            if (event != null) {
                // computeMessageSize counts the tag, the length prefix and the event's own
                // serialized size.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, event);
            }
            i++;
        }
        return computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Record)) {
            return false;
        }
        Record record = (Record) obj;
        if (this.timestamp == null) {
            if (record.timestamp != null) {
                return false;
            }
        } else if (!this.timestamp.equals(record.timestamp)) {
            return false;
        }
        if (this.source == null) {
            if (record.source != null) {
                return false;
            }
        } else if (!this.source.equals(record.source)) {
            return false;
        }
        if (this.count == null) {
            if (record.count != null) {
                return false;
            }
        } else if (!this.count.equals(record.count)) {
            return false;
        }
        // Each array goes through InternalNano.equals here and through InternalNano.hashCode in
        // hashCode, so the array comparison and the array hash come from the same library.
        if (!InternalNano.equals(this.blocks, record.blocks)) {
            return false;
        }
        if (!InternalNano.equals(this.options, record.options)) {
            return false;
        }
        if (!InternalNano.equals(this.events, record.events)) {
            return false;
        }
        // A null unknownFieldData and one whose isEmpty() returns true are treated alike, matching their 0 contribution
        // to hashCode.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return record.unknownFieldData == null || record.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(record.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31. Scalars come first, then the three arrays through InternalNano.hashCode in field order,
        // each step multiplied by 31.
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + (this.timestamp == null ? 0 : this.timestamp.hashCode())) * 31) + (this.source == null ? 0 : this.source.hashCode())) * 31) + (this.count == null ? 0 : this.count.hashCode())) * 31;
        // The array hashes are folded in the order blocks, options, events, and the unknown-field
        // hash is added last, 0 when it is null or empty.
        int blocksHash = InternalNano.hashCode(this.blocks);
        return ((((((hashCode + blocksHash) * 31) + InternalNano.hashCode(this.options)) * 31) + InternalNano.hashCode(this.events)) * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
