package ads2;

import com.google.android.gms.internal.ads.zzejo;
import com.google.android.gms.internal.ads.zzekr;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Unknown Field Set.
 */
public final class UnknownFieldSet {

  /**
   * An empty {@code UnknownFieldSet}.
   */
  public static final UnknownFieldSet EMPTY =
      new UnknownFieldSet(
          /* count= */ 0,
          /* tags= */ new int[0],
          /* values= */ new Object[0],
          /* isMutable= */ false);

  /**
   * Stores the number of elements in the {@code UnknownFieldSet}.
   */
  public int count;

  /**
   * Stores the field tags of the {@code UnknownFieldSet}. The array is dynamically grown if
   * required.
   */
  public int[] tags;

  /**
   * Stores the field values of the {@code UnknownFieldSet}. The array is dynamically grown if
   * required.
   */
  public Object[] values;

  /**
   * Tracks whether modifications to this @code{UnknownFieldSet} is allowed.
   */
  public boolean mutable;

  /**
   * Memoizes the serialized size of the @code{UnknownFieldSet} to speed up the size calculation of
   * a message.
   */
  public int memoizedSize = -1;

  /**
   * Constructs a mutable @code{UnknownFieldSet}.
   */
  public UnknownFieldSet() {
    // Starts with room for 8 fields. EMPTY is built frozen instead, so addField on it throws.
    this(/* count= */ 0, /* tags= */ new int[8], /* values= */ new Object[8],
        /* isMutable= */ true);
  }

  /** Constructs an @code{UnknownFieldSet} with the given meta information and arrays. */
  public UnknownFieldSet(
      int count, 
      int[] tags,
      Object[] values,
      boolean isMutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = isMutable;
  }

  /**
   * Writes one field; the upper bits of the tag are the field number, the lower three bits the
   * wire type.
   */
  public static void writeField(int tag, Object value, FieldWriter output) throws IOException {
    // Example: tag 26 gives field 3 (26 >>> 3) with wire type 2 (26 & 7).
    int fieldNumber = tag >>> 3;
    switch (tag & 7) {
      case 0: // varint
        ((StreamWriter) output).writeInt64(fieldNumber, (Long) value);
        break;
      case 1: // fixed64
        ((StreamWriter) output).writeFixed64(fieldNumber, (Long) value);
        break;
      case 5: // fixed32
        ((StreamWriter) output).writeFixed32(fieldNumber, (Integer) value);
        break;
      case 2: // length delimited
        ((StreamWriter) output).writeBytes(fieldNumber, (ByteString) value);
        break;
      case 3: // start group, closed by an end group tag (4)
        Objects.requireNonNull(output);
        StreamWriter writer = (StreamWriter) output;
        // The start and end tags carry the same field number, and the nested set is written
        // between them.
        writer.output.writeTag(fieldNumber, 3);
        ((UnknownFieldSet) value).writeTo(output);
        writer.output.writeTag(fieldNumber, 4);
        break;
      default:
        // Wire types 4, 6 and 7 are not valid stored entries and throw.
        throw new RuntimeException(new zzekr());
    }
  }

  public final void writeTo(FieldWriter output) throws IOException {
    // An empty set returns before the writer is checked, so a null writer passes only here.
    if (count == 0) {
      return;
    }
    Objects.requireNonNull(output);
    for (int i = 0; i < count; i++) {
      writeField(tags[i], values[i], output);
    }
  }

  public final int getSerializedSize() {
    // A value of -1 means not yet computed. addField never resets this cache, so call it only once
    // all fields are in.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          size += zzejo.k0(fieldNumber, (Long) values[i]);
          break;
        case 1:
          // Only the field number is used here; the value is not read.
          size += zzejo.m0(fieldNumber);
          break;
        case 5:
          size += zzejo.F(fieldNumber);
          break;
        case 2:
          size += zzejo.N(fieldNumber, (ByteString) values[i]);
          break;
        case 3:
          size +=
              (zzejo.Y(fieldNumber) << 1) + ((UnknownFieldSet) values[i]).getSerializedSize();
          break;
        default:
          throw new IllegalStateException(new zzekr());
      }
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Appends a field to the {@code UnknownFieldSet}.
   */
  public final void addField(int tag, 
      Object value) {
    // Frozen sets such as EMPTY reject appends.
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      // Below 4 fields the array grows by 8, otherwise by half. For example, a full array of 8
      // grows to 12, and then 12 grows to 18.
      int increment = count < 4 ? 8 : count >> 1;
      int size = count + increment;
      tags = Arrays.copyOf(tags, size);
      values = Arrays.copyOf(values, size);
    }

    tags[count] = tag;
    values[count] = value;
    ++count;
  }

  @Override
  public final boolean equals(
      Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof UnknownFieldSet)) {
      return false;
    }
    UnknownFieldSet other = (UnknownFieldSet) object;
    if (count != other.count) {
      return false;
    }
    // Only the first count entries are compared, so spare capacity past count never affects
    // equality.
    int[] tags1 = tags;
    int[] tags2 = other.tags;
    for (int i = 0; i < count; i++) {
      if (tags1[i] != tags2[i]) {
        return false;
      }
    }
    Object[] values1 = values;
    Object[] values2 = other.values;
    for (int i = 0; i < count; i++) {
      // Each stored value must be non-null, because equals is called on it.
      if (!values1[i].equals(values2[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes count, tags and values over the first count entries only, matching equals, so equal
    // sets hash alike.
    int hash = 17;
    hash = (31 * hash) + count;
    int[] tags = this.tags;
    int tagsHash = 17;
    for (int i = 0; i < count; i++) {
      tagsHash = (31 * tagsHash) + tags[i];
    }
    hash = (31 * hash) + tagsHash;
    Object[] values = this.values;
    int valuesHash = 17;
    for (int i = 0; i < count; i++) {
      valuesHash = (31 * valuesHash) + values[i].hashCode();
    }
    hash = (31 * hash) + valuesHash;
    return hash;
  }
}
