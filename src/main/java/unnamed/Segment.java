/*
 * Protobuf nano message with no fields: parsing consumes and discards its input.
 */
package unnamed;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Nested message of Profile. It declares no fields of its own: everything read is skipped.
 */
public final class Segment extends MessageNano {
    private static volatile Segment[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array; the volatile field and the second null check
     * under the shared lock keep concurrent first calls from publishing different arrays.
     */
    public static Segment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Segment[0];
                }
            }
        }
        return _emptyArray;
    }

    public Segment() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public Segment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; parseUnknownField returns false on an end-group tag, which
            // ends this message too.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
