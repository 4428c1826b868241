/*
 * Holds two lists of unsigned 64-bit values as a protobuf nano message and converts them to and
 * from the wire format. mergeFrom reads tags until the input ends and appends the values of each
 * list to what it already holds. It accepts each list either as one tag per value or as a single
 * length-prefixed packed block. writeTo always writes one tag per value, and computeSerializedSize
 * counts the same bytes. equals and hashCode compare both arrays and the stored unknown fields,
 * treating an empty unknown-field store like none.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

public final class IdList
  extends ExtendableMessageNano<IdList>
{
  /**
   * Both arrays start as the shared empty array, and every method treats a null array the same as
   * an empty one.
   */
  public long[] ids = WireFormatNano.EMPTY_LONG_ARRAY;
  public long[] packedIds = WireFormatNano.EMPTY_LONG_ARRAY;
  
  public IdList()
  {
    unknownFieldData = null;
    // A cachedSize of -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      // readTag returns 0 at the end of input, which ends the loop and returns this.
      if (tag == 0) {
        break;
      }
      switch (tag)
      {
      default: 
        // Unrecognised tags are kept in unknownFieldData so writeTo can write them again. A false
        // result ends the merge early.
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      // Tag 8 is field 1 with varint wire type, one value per tag. getRepeatedFieldArrayLength
      // counts the run of consecutive tag-8 entries. For example, if ids holds 2 values and the
      // run has 3, merged has 5 slots: indexes 0 and 1 are copied, 2 and 3 are read in the loop,
      // and 4 is read after it.
      case 8: 
      {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
        int j = ids == null ? 0 : ids.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(ids, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = input.readUInt64();
          input.readTag();
          j++;
        }
        merged[j] = input.readUInt64();
        ids = merged;
        break;
      }
      // Tag 10 is field 1 with length-delimited wire type, so a byte count is followed by varints.
      // For example, a block holding 1 and 300 is 3 bytes long and gives count 2, because 300
      // needs two varint bytes.
      case 10: 
      {
        // packed values: count them first, then rewind and read them
        int limit = input.pushLimit(input.readRawVarint32());
        int start = input.getPosition();
        int count;
        for (count = 0; input.getBytesUntilLimit() > 0; count++) {
          input.readUInt64();
        }
        input.rewindToPosition(start);
        int j = ids == null ? 0 : ids.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(ids, 0, merged, 0, j);
        }
        while (j < merged.length)
        {
          merged[j] = input.readUInt64();
          j++;
        }
        ids = merged;
        // limit is handed back to input.popLimit only after every value is read, so the fields after this
        // one are read under it again.
        input.popLimit(limit);
        break;
      }
      // Tags 16 and 18 carry field 2 in the one-tag-per-value and packed forms, and fill packedIds
      // exactly as tags 8 and 10 fill ids.
      case 16: 
      {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int j = packedIds == null ? 0 : packedIds.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(packedIds, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = input.readUInt64();
          input.readTag();
          j++;
        }
        merged[j] = input.readUInt64();
        packedIds = merged;
        break;
      }
      case 18: 
      {
        int limit = input.pushLimit(input.readRawVarint32());
        int start = input.getPosition();
        int count;
        for (count = 0; input.getBytesUntilLimit() > 0; count++) {
          input.readUInt64();
        }
        input.rewindToPosition(start);
        int j = packedIds == null ? 0 : packedIds.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(packedIds, 0, merged, 0, j);
        }
        while (j < merged.length)
        {
          merged[j] = input.readUInt64();
          j++;
        }
        packedIds = merged;
        input.popLimit(limit);
        break;
      }
      }
    }
    return this;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    int i;
    // Values read from a packed block are written back unpacked, so a round trip keeps the values
    // but can change the bytes.
    if ((ids != null) && (ids.length > 0)) {
      for (i = 0; i < ids.length; i++) {
        output.writeUInt64(1, ids[i]);
      }
    }
    if ((packedIds != null) && (packedIds.length > 0)) {
      for (i = 0; i < packedIds.length; i++) {
        output.writeUInt64(2, packedIds[i]);
      }
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((ids != null) && (ids.length > 0))
    {
      int dataSize = 0;
      for (int j = 0; j < ids.length; j++) {
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(ids[j]);
      }
      // Each tag for fields 1 and 2 takes one byte, hence length * 1. For example, ids {1, 300}
      // gives dataSize 1 + 2 = 3 and adds 3 + 2 = 5.
      size = size + dataSize + ids.length * 1;
    }
    if ((packedIds != null) && (packedIds.length > 0))
    {
      int dataSize = 0;
      for (int j = 0; j < packedIds.length; j++) {
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(packedIds[j]);
      }
      size = size + dataSize + packedIds.length * 1;
    }
    return size;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof IdList)) {
      return false;
    }
    IdList other = (IdList)object;
    if (!InternalNano.equals(ids, other.ids)) {
      return false;
    }
    if (!InternalNano.equals(packedIds, other.packedIds)) {
      return false;
    }
    // A null unknownFieldData and an unknownFieldData whose isEmpty() returns true count as the same. hashCode treats both as 0.
    if ((unknownFieldData == null) || (unknownFieldData.isEmpty()))
    {
      if (other.unknownFieldData != null) {
        return other.unknownFieldData.isEmpty();
      }
      return true;
    }
    return unknownFieldData.equals(other.unknownFieldData);
  }
  
  @Override
  public final int hashCode()
  {
    int nameHash = getClass().getName().hashCode();
    int idsHash = InternalNano.hashCode(ids);
    int packedHash = InternalNano.hashCode(packedIds);
    int unknownHash = (unknownFieldData != null) && (!unknownFieldData.isEmpty()) ? unknownFieldData.hashCode() : 0;
    // 527 is 17 * 31. Each later term multiplies the running hash by 31 before adding the next
    // field's hash.
    return (((nameHash + 527) * 31 + idsHash) * 31 + packedHash) * 31 + unknownHash;
  }
}
