package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Both fields accept one value per tag (tags 8 and 16) and the length-delimited form (tags 10 and
 * 18). Writing always emits one tag per value.
 */
public final class IdList
  extends ExtendableMessageNano<IdList>
{
  /**
   * Despite its name, packedIds is written one value per tag, the same way as ids.
   */
  public long[] ids = WireFormatNano.b;
  public long[] packedIds = WireFormatNano.b;
  
  public IdList()
  {
    H = null;
    I = -1;
  }
  
  @Override
  public final MessageNano a(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.a();
      // Tag 0 ends parsing. Any other tag that the superclass refuses also stops it.
      if (tag == 0) {
        break;
      }
      switch (tag)
      {
      default: 
        if (!super.a(input, tag)) {
          return this;
        }
        break;
      case 8: 
      {
        // Appends to what ids already holds. merged needs at least one slot, because the last
        // value is read after the loop.
        int count = WireFormatNano.a(input, 8);
        int j = ids == null ? 0 : ids.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(ids, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = input.e();
          input.a();
          j++;
        }
        merged[j] = input.e();
        ids = merged;
        break;
      }
      case 10: 
      {
        // packed values: count them first, then rewind and read them
        int limit = input.c(input.d());
        int start = input.i();
        int count;
        for (count = 0; input.h() > 0; count++) {
          input.e();
        }
        // Goes back to start so that the second pass reads the same count values the first pass
        // counted.
        input.e(start);
        int j = ids == null ? 0 : ids.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(ids, 0, merged, 0, j);
        }
        // No tag reads happen between values here, because this form has one tag for the whole
        // run.
        while (j < merged.length)
        {
          merged[j] = input.e();
          j++;
        }
        ids = merged;
        // limit is handed back to input.d only after every value is read, so the fields after this
        // one are read under it again.
        input.d(limit);
        break;
      }
      case 16: 
      {
        // Same append rule as ids, for field 2.
        int count = WireFormatNano.a(input, 16);
        int j = packedIds == null ? 0 : packedIds.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(packedIds, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = input.e();
          input.a();
          j++;
        }
        merged[j] = input.e();
        packedIds = merged;
        break;
      }
      case 18: 
      {
        int limit = input.c(input.d());
        int start = input.i();
        int count;
        for (count = 0; input.h() > 0; count++) {
          input.e();
        }
        input.e(start);
        int j = packedIds == null ? 0 : packedIds.length;
        long[] merged = new long[count + j];
        if (j != 0) {
          System.arraycopy(packedIds, 0, merged, 0, j);
        }
        while (j < merged.length)
        {
          merged[j] = input.e();
          j++;
        }
        packedIds = merged;
        input.d(limit);
        break;
      }
      }
    }
    return this;
  }
  
  @Override
  public final void a(CodedOutputByteBufferNano output)
    throws IOException
  {
    int i;
    if ((ids != null) && (ids.length > 0)) {
      for (i = 0; i < ids.length; i++) {
        output.a(1, ids[i]);
      }
    }
    if ((packedIds != null) && (packedIds.length > 0)) {
      for (i = 0; i < packedIds.length; i++) {
        output.a(2, packedIds[i]);
      }
    }
    super.a(output);
  }
  
  @Override
  protected final int b()
  {
    int size = super.b();
    if ((ids != null) && (ids.length > 0))
    {
      int dataSize = 0;
      for (int j = 0; j < ids.length; j++) {
        dataSize += CodedOutputByteBufferNano.a(ids[j]);
      }
      // Each value costs one tag byte, because tags 8 and 16 fit in a single byte each. A field
      // number of 16 or above would make its tag 128 or more and two bytes long. For example, 3
      // ids add 3 tag bytes on top of their data.
      size = size + dataSize + ids.length * 1;
    }
    if ((packedIds != null) && (packedIds.length > 0))
    {
      int dataSize = 0;
      for (int j = 0; j < packedIds.length; j++) {
        dataSize += CodedOutputByteBufferNano.a(packedIds[j]);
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
    if (!InternalNano.a(ids, other.ids)) {
      return false;
    }
    if (!InternalNano.a(packedIds, other.packedIds)) {
      return false;
    }
    // A null H and an H whose a() returns true count as the same. hashCode treats both as 0.
    if ((H == null) || (H.a()))
    {
      if (other.H != null) {
        return other.H.a();
      }
      return true;
    }
    return H.equals(other.H);
  }
  
  @Override
  public final int hashCode()
  {
    int nameHash = getClass().getName().hashCode();
    int idsHash = InternalNano.a(ids);
    int packedHash = InternalNano.a(packedIds);
    int unknownHash = (H != null) && (!H.a()) ? H.hashCode() : 0;
    // 527 is 17*31. The fields are folded in with a factor of 31.
    return (((nameHash + 527) * 31 + idsHash) * 31 + packedHash) * 31 + unknownHash;
  }
}
