/*
 * Holds a profile as a protobuf nano message: optional boxed scalars and strings, where null means
 * absent, plus three repeated nested-message arrays. mergeFrom reads tags in a loop and dispatches
 * on each one. Scalars and strings are overwritten by each occurrence, while repeated messages are
 * appended. writeTo emits the present fields in ascending field-number order, and
 * computeSerializedSize must count exactly the same bytes. equals and hashCode cover every field
 * plus unknownFieldData under one shared rule, so equal objects hash alike.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

public final class Profile
  extends ExtendableMessageNano<Profile>
{
  /**
   * Volatile, so a thread that sees the reference set by emptyArray also sees the finished array.
   */
  private static volatile Profile[] emptyCache;
  /**
   * Every boxed field defaults to null, meaning not set. writeTo and computeSerializedSize skip
   * null fields, so an unset field takes no bytes.
   */
  public Integer age = null;
  /**
   * The repeated arrays start as shared zero-length arrays rather than null, so appending in
   * mergeFrom starts from length 0.
   */
  public Event[] items = Event.emptyArray();
  public Segment[] segments = Segment.emptyArray();
  public Long createdAt = null;
  public Long updatedAt = null;
  public Long expiresAt = null;
  public Long lastSeenAt = null;
  public Long deletedAt = null;
  public String name = null;
  public String email = null;
  public String phone = null;
  public String address = null;
  public Integer rank = null;
  public String city = null;
  public String country = null;
  public String zipCode = null;
  public Long score = null;
  public Long totalScore = null;
  public String nickname = null;
  public Boolean verified = null;
  public String bio = null;
  public Long followerCount = null;
  public Integer level = null;
  public String avatarUrl = null;
  public String website = null;
  public Boolean active = null;
  public Sample[] attributes = Sample.emptyArray();
  public String locale = null;
  public Integer status = null;
  /**
   * flags and mode are private, yet they are read, written, compared and hashed like the public
   * fields.
   */
  private Integer flags = null;
  private Integer mode = null;
  public String timezone = null;
  public Long startTime = null;
  public Long endTime = null;
  public String notes = null;
  
  /**
   * Returns one shared zero-length array, built on first call. The second null check inside the
   * lock keeps two threads that both saw null from each creating an array.
   */
  public static Profile[] emptyArray()
  {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (emptyCache == null) {
          emptyCache = new Profile[0];
        }
      }
    }
    return emptyCache;
  }
  
  public Profile()
  {
    unknownFieldData = null;
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      // Each case value is the field number shifted left by 3, ORed with the wire type. For
      // example, 8 is field 1 as a varint, and 66 is field 8 as length-delimited.
      switch (tag)
      {
      default: 
        // storeUnknownField keeps tags this class does not know, so they are written again. A
        // false result stops the merge and returns this.
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        // Tag 0 marks the end of input and ends the merge.
        return this;
      case 8: 
        // A later occurrence of the same scalar tag replaces the earlier value, so the last one
        // wins.
        age = Integer.valueOf(input.readInt32());
        break;
      case 18: 
      {
        // For example, if items already holds 1 Event and 2 tag-18 entries follow in a row, count
        // is 2 and merged has 3 slots. Slot 0 is copied, slot 1 is read in the loop and slot 2
        // after it.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        int j = items == null ? 0 : items.length;
        Event[] merged = new Event[count + j];
        if (j != 0) {
          System.arraycopy(items, 0, merged, 0, j);
        }
        // Every element but the last is followed by input.readTag(), which consumes the next tag of the
        // same run. The last element leaves the following tag for the loop head to read. merged
        // must have at least one slot, because the last element is read outside the loop.
        while (j < merged.length - 1)
        {
          // Each element is a fresh Event filled by readMessage, which reads its length prefix and
          // parses within that many bytes.
          merged[j] = new Event();
          input.readMessage(merged[j]);
          input.readTag();
          j++;
        }
        merged[j] = new Event();
        input.readMessage(merged[j]);
        items = merged;
        break;
      }
      case 26: 
      {
        // Tag 26 is field 3 as length-delimited. Segments are appended the same way as items.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int j = segments == null ? 0 : segments.length;
        Segment[] merged = new Segment[count + j];
        if (j != 0) {
          System.arraycopy(segments, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = new Segment();
          input.readMessage(merged[j]);
          input.readTag();
          j++;
        }
        merged[j] = new Segment();
        input.readMessage(merged[j]);
        segments = merged;
        break;
      }
      case 32: 
        // Tags 32, 40, 48 and 56 are fields 4 to 7 as varints, each read as a signed 64-bit value.
        createdAt = Long.valueOf(input.readInt64());
        break;
      case 40: 
        updatedAt = Long.valueOf(input.readInt64());
        break;
      case 48: 
        expiresAt = Long.valueOf(input.readInt64());
        break;
      case 56: 
        deletedAt = Long.valueOf(input.readInt64());
        break;
      case 66: 
        // String fields use wire type 2. readString reads a length and then that many bytes of
        // text.
        name = input.readString();
        break;
      case 74: 
        email = input.readString();
        break;
      case 82: 
        phone = input.readString();
        break;
      case 90: 
        address = input.readString();
        break;
      case 96: 
        rank = Integer.valueOf(input.readInt32());
        break;
      case 106: 
        city = input.readString();
        break;
      case 114: 
        country = input.readString();
        break;
      // Tag 130 is field 16 as length-delimited, and its tag takes two varint bytes because 130 is
      // at least 128.
      case 130: 
        zipCode = input.readString();
        break;
      case 136: 
        score = Long.valueOf(input.readInt64());
        break;
      case 144: 
        totalScore = Long.valueOf(input.readInt64());
        break;
      case 154: 
        nickname = input.readString();
        break;
      case 160: 
        // Tag 160 is field 20 as a varint, and readBool turns any non-zero value into true.
        verified = Boolean.valueOf(input.readBool());
        break;
      case 170: 
        bio = input.readString();
        break;
      case 176: 
        followerCount = Long.valueOf(input.readInt64());
        break;
      case 184: 
        level = Integer.valueOf(input.readInt32());
        break;
      case 194: 
        avatarUrl = input.readString();
        break;
      case 202: 
        website = input.readString();
        break;
      case 208: 
        // Tag 208 is field 26. It appears here in tag order even though lastSeenAt is declared
        // beside the other time fields.
        lastSeenAt = Long.valueOf(input.readInt64());
        break;
      case 224: 
        active = Boolean.valueOf(input.readBool());
        break;
      case 234: 
      {
        // Tag 234 is field 29 as length-delimited. Sample entries are appended with the same
        // run-length pattern as items.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
        int j = attributes == null ? 0 : attributes.length;
        Sample[] merged = new Sample[count + j];
        if (j != 0) {
          System.arraycopy(attributes, 0, merged, 0, j);
        }
        while (j < merged.length - 1)
        {
          merged[j] = new Sample();
          input.readMessage(merged[j]);
          input.readTag();
          j++;
        }
        merged[j] = new Sample();
        input.readMessage(merged[j]);
        attributes = merged;
        break;
      }
      case 242: 
        locale = input.readString();
        break;
      case 248: 
        status = Integer.valueOf(input.readInt32());
        break;
      case 256: 
        // Tags 256 and 264 are fields 32 and 33 and fill the private flags and mode.
        flags = Integer.valueOf(input.readInt32());
        break;
      case 264: 
        mode = Integer.valueOf(input.readInt32());
        break;
      case 274: 
        timezone = input.readString();
        break;
      case 280: 
        // Tags 280 and 288 are fields 35 and 36, and 298 is field 37 as a string.
        startTime = Long.valueOf(input.readInt64());
        break;
      case 288: 
        endTime = Long.valueOf(input.readInt64());
        break;
      case 298: 
        notes = input.readString();
        break;
      }
    }
  }
  
  /**
   * Writes fields in ascending field number order, then the superclass part last. Whatever this
   * method writes, computeSerializedSize() must count byte for byte.
   */
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Each write passes the field number, and the library builds the tag from it and the value
    // type.
    if (age != null) {
      output.writeInt32(1, age.intValue());
    }
    int i;
    if ((items != null) && (items.length > 0)) {
      for (i = 0; i < items.length; i++)
      {
        Event event = items[i];
        // Null entries inside a repeated array are skipped, here and in computeSerializedSize
        // alike, so both agree on the element count.
        if (event != null) {
          output.writeMessage(2, event);
        }
      }
    }
    if ((segments != null) && (segments.length > 0)) {
      for (i = 0; i < segments.length; i++)
      {
        Segment segment = segments[i];
        if (segment != null) {
          output.writeMessage(3, segment);
        }
      }
    }
    if (createdAt != null) {
      output.writeInt64(4, createdAt.longValue());
    }
    if (updatedAt != null) {
      output.writeInt64(5, updatedAt.longValue());
    }
    if (expiresAt != null) {
      output.writeInt64(6, expiresAt.longValue());
    }
    if (deletedAt != null) {
      output.writeInt64(7, deletedAt.longValue());
    }
    if (name != null) {
      output.writeString(8, name);
    }
    if (email != null) {
      output.writeString(9, email);
    }
    if (phone != null) {
      output.writeString(10, phone);
    }
    if (address != null) {
      output.writeString(11, address);
    }
    if (rank != null) {
      output.writeInt32(12, rank.intValue());
    }
    if (city != null) {
      output.writeString(13, city);
    }
    if (country != null) {
      output.writeString(14, country);
    }
    if (zipCode != null) {
      // zipCode is field 16, matching tag 130 in mergeFrom.
      output.writeString(16, zipCode);
    }
    if (score != null) {
      output.writeInt64(17, score.longValue());
    }
    if (totalScore != null) {
      output.writeInt64(18, totalScore.longValue());
    }
    if (nickname != null) {
      output.writeString(19, nickname);
    }
    if (verified != null) {
      output.writeBool(20, verified.booleanValue());
    }
    if (bio != null) {
      output.writeString(21, bio);
    }
    if (followerCount != null) {
      output.writeInt64(22, followerCount.longValue());
    }
    if (level != null) {
      output.writeInt32(23, level.intValue());
    }
    if (avatarUrl != null) {
      output.writeString(24, avatarUrl);
    }
    if (website != null) {
      output.writeString(25, website);
    }
    if (lastSeenAt != null) {
      // lastSeenAt is written as field 26, between website and active, which matches tag order
      // rather than declaration order.
      output.writeInt64(26, lastSeenAt.longValue());
    }
    if (active != null) {
      output.writeBool(28, active.booleanValue());
    }
    if ((attributes != null) && (attributes.length > 0)) {
      for (i = 0; i < attributes.length; i++)
      {
        Sample sample = attributes[i];
        if (sample != null) {
          // Every Sample is written as field 29, one length-prefixed entry per element.
          output.writeMessage(29, sample);
        }
      }
    }
    if (locale != null) {
      output.writeString(30, locale);
    }
    if (status != null) {
      output.writeInt32(31, status.intValue());
    }
    if (flags != null) {
      output.writeInt32(32, flags.intValue());
    }
    if (mode != null) {
      output.writeInt32(33, mode.intValue());
    }
    if (timezone != null) {
      output.writeString(34, timezone);
    }
    if (startTime != null) {
      output.writeInt64(35, startTime.longValue());
    }
    if (endTime != null) {
      output.writeInt64(36, endTime.longValue());
    }
    if (notes != null) {
      output.writeString(37, notes);
    }
    // Unknown fields kept by mergeFrom are written last, after all known fields.
    super.writeTo(output);
  }
  
  /**
   * Sums the encoded size of exactly what writeTo writes. A field added to or dropped from one
   * method must change in the other too.
   */
  @Override
  protected final int computeSerializedSize()
  {
    // The superclass part is counted first and covers the unknown fields writeTo appends at the
    // end.
    int size = super.computeSerializedSize();
    if (age != null) {
      // computeInt32Size counts the tag plus the value's varint. A negative int32 takes ten bytes,
      // because it is sign-extended to 64 bits.
      size += CodedOutputByteBufferNano.computeInt32Size(1, age.intValue());
    }
    if ((items != null) && (items.length > 0)) {
      for (int j = 0; j < items.length; j++)
      {
        Event event = items[j];
        if (event != null) {
          // computeMessageSize counts the tag, the length prefix and the nested message's own
          // size.
          size += CodedOutputByteBufferNano.computeMessageSize(2, event);
        }
      }
    }
    if ((segments != null) && (segments.length > 0)) {
      for (int j = 0; j < segments.length; j++)
      {
        Segment segment = segments[j];
        if (segment != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, segment);
        }
      }
    }
    if (createdAt != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, createdAt.longValue());
    }
    if (updatedAt != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, updatedAt.longValue());
    }
    if (expiresAt != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, expiresAt.longValue());
    }
    if (deletedAt != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, deletedAt.longValue());
    }
    if (name != null) {
      size += CodedOutputByteBufferNano.computeStringSize(8, name);
    }
    if (email != null) {
      size += CodedOutputByteBufferNano.computeStringSize(9, email);
    }
    if (phone != null) {
      size += CodedOutputByteBufferNano.computeStringSize(10, phone);
    }
    if (address != null) {
      size += CodedOutputByteBufferNano.computeStringSize(11, address);
    }
    if (rank != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, rank.intValue());
    }
    if (city != null) {
      size += CodedOutputByteBufferNano.computeStringSize(13, city);
    }
    if (country != null) {
      size += CodedOutputByteBufferNano.computeStringSize(14, country);
    }
    if (zipCode != null) {
      size += CodedOutputByteBufferNano.computeStringSize(16, zipCode);
    }
    if (score != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(17, score.longValue());
    }
    if (totalScore != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(18, totalScore.longValue());
    }
    if (nickname != null) {
      size += CodedOutputByteBufferNano.computeStringSize(19, nickname);
    }
    if (verified != null)
    {
      verified.booleanValue();
      // tag size plus one byte for the boolean value
      size += CodedOutputByteBufferNano.computeRawVarint32Size(160) + 1;
    }
    if (bio != null) {
      size += CodedOutputByteBufferNano.computeStringSize(21, bio);
    }
    if (followerCount != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(22, followerCount.longValue());
    }
    if (level != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(23, level.intValue());
    }
    if (avatarUrl != null) {
      size += CodedOutputByteBufferNano.computeStringSize(24, avatarUrl);
    }
    if (website != null) {
      size += CodedOutputByteBufferNano.computeStringSize(25, website);
    }
    if (lastSeenAt != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(26, lastSeenAt.longValue());
    }
    if (active != null)
    {
      active.booleanValue();
      // 224 is the tag for field 28 as a varint, which again takes 2 bytes, so a set active adds
      // 3.
      size += CodedOutputByteBufferNano.computeRawVarint32Size(224) + 1;
    }
    if ((attributes != null) && (attributes.length > 0)) {
      for (int j = 0; j < attributes.length; j++)
      {
        Sample sample = attributes[j];
        if (sample != null) {
          // Field 29 takes a two-byte tag, which computeMessageSize includes for each non-null
          // Sample.
          size += CodedOutputByteBufferNano.computeMessageSize(29, sample);
        }
      }
    }
    if (locale != null) {
      size += CodedOutputByteBufferNano.computeStringSize(30, locale);
    }
    if (status != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(31, status.intValue());
    }
    if (flags != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(32, flags.intValue());
    }
    if (mode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(33, mode.intValue());
    }
    if (timezone != null) {
      size += CodedOutputByteBufferNano.computeStringSize(34, timezone);
    }
    if (startTime != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(35, startTime.longValue());
    }
    if (endTime != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(36, endTime.longValue());
    }
    if (notes != null) {
      size += CodedOutputByteBufferNano.computeStringSize(37, notes);
    }
    return size;
  }
  
  /**
   * A boxed field matches when both sides are null or its equals holds. Arrays are compared
   * through InternalNano.equals. The fields are checked in a different order from the wire order, which does not
   * change the result.
   */
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof Profile)) {
      return false;
    }
    Profile other = (Profile)object;
    // Each boxed field follows the same pattern: null matches only null, otherwise the wrapper's
    // equals decides. An Integer never equals a Long, but each field has one fixed type.
    if (age == null) {
      if (other.age != null) {
        return false;
      }
    } else if (!age.equals(other.age)) {
      return false;
    }
    // A null array and a zero-length array are not told apart here only if InternalNano.equals
    // treats them alike. hashCode uses InternalNano.hashCode on the same arrays.
    if (!InternalNano.equals(items, other.items)) {
      return false;
    }
    if (!InternalNano.equals(segments, other.segments)) {
      return false;
    }
    if (createdAt == null) {
      if (other.createdAt != null) {
        return false;
      }
    } else if (!createdAt.equals(other.createdAt)) {
      return false;
    }
    if (updatedAt == null) {
      if (other.updatedAt != null) {
        return false;
      }
    } else if (!updatedAt.equals(other.updatedAt)) {
      return false;
    }
    if (expiresAt == null) {
      if (other.expiresAt != null) {
        return false;
      }
    } else if (!expiresAt.equals(other.expiresAt)) {
      return false;
    }
    if (lastSeenAt == null) {
      if (other.lastSeenAt != null) {
        return false;
      }
    } else if (!lastSeenAt.equals(other.lastSeenAt)) {
      return false;
    }
    if (deletedAt == null) {
      if (other.deletedAt != null) {
        return false;
      }
    } else if (!deletedAt.equals(other.deletedAt)) {
      return false;
    }
    if (name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!name.equals(other.name)) {
      return false;
    }
    if (email == null) {
      if (other.email != null) {
        return false;
      }
    } else if (!email.equals(other.email)) {
      return false;
    }
    if (phone == null) {
      if (other.phone != null) {
        return false;
      }
    } else if (!phone.equals(other.phone)) {
      return false;
    }
    if (address == null) {
      if (other.address != null) {
        return false;
      }
    } else if (!address.equals(other.address)) {
      return false;
    }
    if (rank == null) {
      if (other.rank != null) {
        return false;
      }
    } else if (!rank.equals(other.rank)) {
      return false;
    }
    if (city == null) {
      if (other.city != null) {
        return false;
      }
    } else if (!city.equals(other.city)) {
      return false;
    }
    if (country == null) {
      if (other.country != null) {
        return false;
      }
    } else if (!country.equals(other.country)) {
      return false;
    }
    if (zipCode == null) {
      if (other.zipCode != null) {
        return false;
      }
    } else if (!zipCode.equals(other.zipCode)) {
      return false;
    }
    if (score == null) {
      if (other.score != null) {
        return false;
      }
    } else if (!score.equals(other.score)) {
      return false;
    }
    if (totalScore == null) {
      if (other.totalScore != null) {
        return false;
      }
    } else if (!totalScore.equals(other.totalScore)) {
      return false;
    }
    if (nickname == null) {
      if (other.nickname != null) {
        return false;
      }
    } else if (!nickname.equals(other.nickname)) {
      return false;
    }
    if (verified == null) {
      if (other.verified != null) {
        return false;
      }
    } else if (!verified.equals(other.verified)) {
      return false;
    }
    if (bio == null) {
      if (other.bio != null) {
        return false;
      }
    } else if (!bio.equals(other.bio)) {
      return false;
    }
    if (followerCount == null) {
      if (other.followerCount != null) {
        return false;
      }
    } else if (!followerCount.equals(other.followerCount)) {
      return false;
    }
    if (level == null) {
      if (other.level != null) {
        return false;
      }
    } else if (!level.equals(other.level)) {
      return false;
    }
    if (avatarUrl == null) {
      if (other.avatarUrl != null) {
        return false;
      }
    } else if (!avatarUrl.equals(other.avatarUrl)) {
      return false;
    }
    if (website == null) {
      if (other.website != null) {
        return false;
      }
    } else if (!website.equals(other.website)) {
      return false;
    }
    if (active == null) {
      if (other.active != null) {
        return false;
      }
    } else if (!active.equals(other.active)) {
      return false;
    }
    // attributes is compared here, after active, in the same position it holds in hashCode.
    if (!InternalNano.equals(attributes, other.attributes)) {
      return false;
    }
    if (locale == null) {
      if (other.locale != null) {
        return false;
      }
    } else if (!locale.equals(other.locale)) {
      return false;
    }
    if (status == null) {
      if (other.status != null) {
        return false;
      }
    } else if (!status.equals(other.status)) {
      return false;
    }
    if (flags == null) {
      if (other.flags != null) {
        return false;
      }
    } else if (!flags.equals(other.flags)) {
      return false;
    }
    if (mode == null) {
      if (other.mode != null) {
        return false;
      }
    } else if (!mode.equals(other.mode)) {
      return false;
    }
    if (timezone == null) {
      if (other.timezone != null) {
        return false;
      }
    } else if (!timezone.equals(other.timezone)) {
      return false;
    }
    if (startTime == null) {
      if (other.startTime != null) {
        return false;
      }
    } else if (!startTime.equals(other.startTime)) {
      return false;
    }
    if (endTime == null) {
      if (other.endTime != null) {
        return false;
      }
    } else if (!endTime.equals(other.endTime)) {
      return false;
    }
    if (notes == null) {
      if (other.notes != null) {
        return false;
      }
    } else if (!notes.equals(other.notes)) {
      return false;
    }
    // A null unknownFieldData and an unknownFieldData whose isEmpty() returns true count as the same. hashCode uses 0 in both cases so
    // that equal objects hash alike.
    if ((unknownFieldData != null) && (!unknownFieldData.isEmpty())) {
      // When this side has real unknown fields, the other side's unknownFieldData must equal it. A
      // null other side is left to that equals call.
      return unknownFieldData.equals(other.unknownFieldData);
    }
    if (other.unknownFieldData != null) {
      return other.unknownFieldData.isEmpty();
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Same rule as equals: unknownFieldData counts only when it is non-null and isEmpty() is false.
    int unknownHash = (unknownFieldData != null) && (!unknownFieldData.isEmpty()) ? unknownFieldData.hashCode() : 0;
    // The fold starts from 17 * 31 = 527 plus the class name hash. For each field it then
    // multiplies the running value by 31 and adds that field's hash, with 0 for null, in the same
    // order equals checks the fields.
    return ((((((((((((((((((((((((((((((((((((getClass().getName().hashCode() + 527) * 31
        + (age == null ? 0 : age.hashCode())) * 31 + InternalNano.hashCode(items)) * 31 + InternalNano.hashCode(segments)) * 31
        + (createdAt == null ? 0 : createdAt.hashCode())) * 31 + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31
        + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31 + (lastSeenAt == null ? 0 : lastSeenAt.hashCode())) * 31
        + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31 + (name == null ? 0 : name.hashCode())) * 31
        + (email == null ? 0 : email.hashCode())) * 31 + (phone == null ? 0 : phone.hashCode())) * 31
        + (address == null ? 0 : address.hashCode())) * 31 + (rank == null ? 0 : rank.hashCode())) * 31
        + (city == null ? 0 : city.hashCode())) * 31 + (country == null ? 0 : country.hashCode())) * 31
        + (zipCode == null ? 0 : zipCode.hashCode())) * 31 + (score == null ? 0 : score.hashCode())) * 31
        + (totalScore == null ? 0 : totalScore.hashCode())) * 31 + (nickname == null ? 0 : nickname.hashCode())) * 31
        + (verified == null ? 0 : verified.hashCode())) * 31 + (bio == null ? 0 : bio.hashCode())) * 31
        + (followerCount == null ? 0 : followerCount.hashCode())) * 31 + (level == null ? 0 : level.hashCode())) * 31
        + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31 + (website == null ? 0 : website.hashCode())) * 31
        + (active == null ? 0 : active.hashCode())) * 31 + InternalNano.hashCode(attributes)) * 31 + (locale == null ? 0 : locale.hashCode())) * 31
        + (status == null ? 0 : status.hashCode())) * 31 + (flags == null ? 0 : flags.hashCode())) * 31
        + (mode == null ? 0 : mode.hashCode())) * 31 + (timezone == null ? 0 : timezone.hashCode())) * 31
        + (startTime == null ? 0 : startTime.hashCode())) * 31 + (endTime == null ? 0 : endTime.hashCode())) * 31
        + (notes == null ? 0 : notes.hashCode())) * 31 + unknownHash;
  }
}
