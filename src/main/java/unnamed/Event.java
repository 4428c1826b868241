/*
 * Protobuf nano message with no declared fields: parsing stores every field as unknown data, and
 * equality and hashing depend only on that data, with null and empty treated alike.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Nested message of Record and Profile. It declares no fields of its own: everything read is kept as unknown
 * fields and written back unchanged.
 */
public final class Event extends ExtendableMessageNano<Event> {
    /**
     * Shared zero-length array, created once under the nano init lock; volatile lets the
     * double-checked read see the finished array.
     */
    private static volatile Event[] emptyCache;

    public static Event[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Event[0];
                }
            }
        }
        return emptyCache;
    }

    public Event() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means end of input, and storeUnknownField returns false on an end-group
            // tag; either one ends this message.
            if (tag == 0 || !super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event other = (Event) obj;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, the usual seed before mixing in the class name and the unknown field
        // data.
        int hashCode = 527 + getClass().getName().hashCode();
        return (hashCode * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
