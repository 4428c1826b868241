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
    private Integer count = null;
    /**
     * Repeated fields start as the shared empty arrays. Parsing always allocates a new array
     * before storing entries, so those shared instances are never written into.
     */
    public Label[] blocks = Label.emptyArray();
    public Option[] options = Option.emptyArray();
    public Event[] events = Event.emptyArray();

    public Record() {
        this.H = null;
        this.I = -1;
    }

    @Override
    public final MessageNano a(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.timestamp = Long.valueOf(input.e());
                } else if (tag == 18) {
                    this.source = input.c();
                } else if (tag != 24) {
                    int arrayLength;
                    if (tag == 34) {
                        // Entries are appended after any existing blocks, each in a new Label.
                        // Example: 3 existing blocks and an arrayLength of 2 give 5 slots, with 0
                        // to 2 copied and 3 to 4 read.
                        arrayLength = WireFormatNano.a(input, 34);
                        Label[] oldBlocks = this.blocks;
                        int length = oldBlocks == null ? 0 : oldBlocks.length;
                        Label[] newBlocks = new Label[(length + arrayLength)];
                        if (length != 0) {
                            System.arraycopy(this.blocks, 0, newBlocks, 0, length);
                        }
                        // Every entry but the last is followed by input.a(), which consumes the
                        // tag before the next entry. The last is left to the outer loop, so the
                        // tag of the following field is read there.
                        while (length < newBlocks.length - 1) {
                            newBlocks[length] = new Label();
                            input.a(newBlocks[length]);
                            input.a();
                            length++;
                        }
                        newBlocks[length] = new Label();
                        input.a(newBlocks[length]);
                        this.blocks = newBlocks;
                    } else if (tag == 42) {
                        // Same append pattern as blocks: options from earlier runs are kept, and
                        // new ones fill the slots after them.
                        arrayLength = WireFormatNano.a(input, 42);
                        Option[] oldOptions = this.options;
                        int optionsLength = oldOptions == null ? 0 : oldOptions.length;
                        Option[] newOptions = new Option[(optionsLength + arrayLength)];
                        if (optionsLength != 0) {
                            System.arraycopy(this.options, 0, newOptions, 0, optionsLength);
                        }
                        while (optionsLength < newOptions.length - 1) {
                            newOptions[optionsLength] = new Option();
                            input.a(newOptions[optionsLength]);
                            input.a();
                            optionsLength++;
                        }
                        newOptions[optionsLength] = new Option();
                        input.a(newOptions[optionsLength]);
                        this.options = newOptions;
                    } else if (tag != 50) {
                        if (!super.a(input, tag)) {
                            break;
                        }
                    } else {
                        // Same append pattern for events: a new array of old length plus
                        // arrayLength, with earlier events copied first.
                        arrayLength = WireFormatNano.a(input, 50);
                        Event[] oldEvents = this.events;
                        int eventsLength = oldEvents == null ? 0 : oldEvents.length;
                        Event[] newEvents = new Event[(eventsLength + arrayLength)];
                        if (eventsLength != 0) {
                            System.arraycopy(this.events, 0, newEvents, 0, eventsLength);
                        }
                        while (eventsLength < newEvents.length - 1) {
                            newEvents[eventsLength] = new Event();
                            input.a(newEvents[eventsLength]);
                            input.a();
                            eventsLength++;
                        }
                        newEvents[eventsLength] = new Event();
                        input.a(newEvents[eventsLength]);
                        this.events = newEvents;
                    }
                } else {
                    this.count = Integer.valueOf(input.d());
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.timestamp != null) {
            // timestamp is written with output.b and sized with fmm.c, not the int methods used
            // for count, so these two must stay paired.
            output.b(1, this.timestamp.longValue());
        }
        if (this.source != null) {
            output.a(2, this.source);
        }
        if (this.count != null) {
            output.a(3, this.count.intValue());
        }
        int i;
        // Null entries in any repeated field are skipped when writing, and b() skips the same
        // ones.
        if (this.blocks != null && this.blocks.length > 0) {
            for (i = 0; i < this.blocks.length; i++) {
                Label label = this.blocks[i];
                if (label != null) {
                    output.a(4, label);
                }
            }
        }
        if (this.options != null && this.options.length > 0) {
            for (i = 0; i < this.options.length; i++) {
                Option option = this.options[i];
                if (option != null) {
                    output.a(5, option);
                }
            }
        }
        if (this.events != null && this.events.length > 0) {
            for (Event event : this.events) {
                if (event != null) {
                    output.a(6, event);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int i = 0;
        // Each term matches a write in a(fmm) under the same null, empty and per-entry checks, so
        // the computed size follows what is written.
        int computeSerializedSize = super.b();
        if (this.timestamp != null) {
            computeSerializedSize += CodedOutputByteBufferNano.c(1, this.timestamp.longValue());
        }
        if (this.source != null) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.source);
        }
        if (this.count != null) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.count.intValue());
        }
        if (this.blocks != null && this.blocks.length > 0) {
            int blocksSize = computeSerializedSize;
            for (int blockIndex = 0; blockIndex < this.blocks.length; blockIndex++) {
                Label label = this.blocks[blockIndex];
                if (label != null) {
                    blocksSize += CodedOutputByteBufferNano.b(4, label);
                }
            }
            computeSerializedSize = blocksSize;
        }
        if (this.options != null && this.options.length > 0) {
            int optionsSize = computeSerializedSize;
            for (int optionIndex = 0; optionIndex < this.options.length; optionIndex++) {
                Option option = this.options[optionIndex];
                if (option != null) {
                    optionsSize += CodedOutputByteBufferNano.b(5, option);
                }
            }
            computeSerializedSize = optionsSize;
        }
        if (this.events == null || this.events.length <= 0) {
            return computeSerializedSize;
        }
        while (i < this.events.length) {
            Event event = this.events[i];
            if (event != null) {
                computeSerializedSize += CodedOutputByteBufferNano.b(6, event);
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
        if (!InternalNano.a(this.blocks, record.blocks)) {
            return false;
        }
        if (!InternalNano.a(this.options, record.options)) {
            return false;
        }
        if (!InternalNano.a(this.events, record.events)) {
            return false;
        }
        // A null H and one whose a() returns true are treated alike, matching their 0 contribution
        // to hashCode.
        if (this.H == null || this.H.a()) {
            return record.H == null || record.H.a();
        }
        return this.H.equals(record.H);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31. Scalars come first, then the three arrays through fms.a in field order,
        // each step multiplied by 31.
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + (this.timestamp == null ? 0 : this.timestamp.hashCode())) * 31) + (this.source == null ? 0 : this.source.hashCode())) * 31) + (this.count == null ? 0 : this.count.hashCode())) * 31;
        int blocksHash = InternalNano.a(this.blocks);
        return ((((((hashCode + blocksHash) * 31) + InternalNano.a(this.options)) * 31) + InternalNano.a(this.events)) * 31) + ((this.H == null || this.H.a()) ? 0 : this.H.hashCode());
    }
}
