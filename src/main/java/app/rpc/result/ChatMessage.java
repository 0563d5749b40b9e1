/*
 * Holds one chat message as a Thrift struct of seventeen optional fields and turns it to and from
 * a Thrift protocol. Reference fields count as set when non-null. The four primitive fields
 * (createdTime, deliveredTime, sessionId, readCount) keep their set state in issetBitfield, which
 * the setters, both readers and clear keep in step. read and write pick a scheme by the protocol's
 * scheme class: the standard scheme tags each field with its id and type, and the tuple scheme
 * sends a 17-bit presence mask followed by only the set values in id order. equals, hashCode and
 * compareTo look only at set fields, so two messages that differ only in unset values count as
 * equal.
 */
package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * A chat message as sent and received: sender and receiver MIDs (the receiver's kind in toType),
 * the server id and times, the text or location, the content type with its metadata and preview
 * image, and for end-to-end encrypted messages the encrypted parts (see E2eeUtils), with the
 * number of members who read it. A reply or forward names the message it relates to, how, and
 * the service that message belongs to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChatMessage implements TBase<ChatMessage, ChatMessage.Fields>, Serializable, Cloneable, Comparable<ChatMessage> {
  // The struct name written is "Message". Each descriptor below pairs a field name with its TType
  // code and field id, and those ids must match both the standard reader's switch and the Fields
  // enum.
  public static final TStruct STRUCT_DESC = new TStruct("Message");
  // Type code 11 is TType.STRING, the type the standard reader checks for before it reads field 1.
  public static final TField FROM_FIELD_DESC = new TField("from", (byte) 11, (short) 1);
  public static final TField TO_FIELD_DESC = new TField("to", (byte) 11, (short) 2);
  public static final TField TO_TYPE_FIELD_DESC = new TField("toType", (byte) 8, (short) 3);
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 4);
  // createdTime and deliveredTime use code 10, TType.I64, matching the readI64 calls in the
  // standard reader.
  public static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 5);
  public static final TField DELIVERED_TIME_FIELD_DESC = new TField("deliveredTime", (byte) 10, (short) 6);
  public static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 7);
  public static final TField LOCATION_FIELD_DESC = new TField("location", (byte) 12, (short) 8);
  public static final TField CONTENT_TYPE_FIELD_DESC = new TField("contentType", (byte) 8, (short) 9);
  public static final TField CONTENT_PREVIEW_FIELD_DESC = new TField("contentPreview", (byte) 11, (short) 10);
  // contentMetadata uses code 13, TType.MAP; write sends the map's key and value types, both
  // STRING, separately in the map header.
  public static final TField CONTENT_METADATA_FIELD_DESC = new TField("contentMetadata", (byte) 13, (short) 11);
  // sessionId uses code 3, TType.BYTE, read back with readByte.
  public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 3, (short) 12);
  // parts uses code 15, TType.LIST, whose elements are STRING-typed binary buffers.
  public static final TField PARTS_FIELD_DESC = new TField("parts", (byte) 15, (short) 13);
  public static final TField READ_COUNT_FIELD_DESC = new TField("readCount", (byte) 8, (short) 14);
  public static final TField RELATED_MESSAGE_ID_FIELD_DESC = new TField("relatedMessageId", (byte) 11, (short) 15);
  public static final TField RELATION_TYPE_FIELD_DESC = new TField("relationType", (byte) 8, (short) 16);
  public static final TField SERVICE_CODE_FIELD_DESC = new TField("serviceCode", (byte) 8, (short) 17);

  // Maps a protocol's scheme class to the factory for this struct. read and write look it up with
  // getScheme(), so a protocol that reports any other scheme class gets null here and fails with a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // The map is private and filled only in this static initializer, so lookups after class
    // loading only read it.
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Each reference field below is set exactly when it is non-null; it has no separate flag.
  public String from;
  public String to;
  // Filled by the readers from ChatType.findByValue, so it holds whatever that lookup returns for
  // the received number.
  public ChatType toType;
  public String id;
  // createdTime, deliveredTime, sessionId and readCount are primitives: a zero value does not mean
  // unset, and only the matching bit in issetBitfield shows presence.
  public long createdTime;
  public long deliveredTime;
  public String text;
  public Location location;
  public ContentType contentType;
  // The binary preview. The copy constructor and both readers give each message its own buffer
  // through TBaseHelper.copyBinary.
  public ByteBuffer contentPreview;
  // The readers build this as a HashMap, so when the input repeats a key the later value wins.
  public Map<String, String> contentMetadata;
  public byte sessionId;
  // Each element is one binary part. addPart appends to this list and creates it when it is
  // absent.
  public List<ByteBuffer> parts;
  public int readCount;
  public String relatedMessageId;
  public MessageRelationType relationType;
  public ServiceCode serviceCode;
  // one bit per primitive field, in field order: createdTime, deliveredTime, sessionId, readCount
  private byte issetBitfield = 0;

  // Leaves every reference field null and issetBitfield zero, so nothing counts as set until a
  // value is assigned.
  public ChatMessage() {
  }

  /** Copies other; collections, nested structs and the content preview are copied. */
  public ChatMessage(ChatMessage other) {
    // Copying the bit byte keeps the set state of the four primitives exactly as in other. For
    // example, a byte of 9 (binary 1001) means createdTime and readCount are set and deliveredTime
    // and sessionId are not.
    this.issetBitfield = other.issetBitfield;
    this.from = other.from;
    this.to = other.to;
    this.toType = other.toType;
    this.id = other.id;
    this.createdTime = other.createdTime;
    this.deliveredTime = other.deliveredTime;
    this.text = other.text;
    // The location is copied through its own deepCopy rather than shared by reference.
    this.location = other.location == null ? null : (Location) other.location.deepCopy();
    this.contentType = other.contentType;
    // copyBinary gives this message its own preview buffer, so later changes to other's buffer
    // don't reach this one.
    this.contentPreview = TBaseHelper.copyBinary(other.contentPreview);
    // A new HashMap with the same entries; the key and value strings are shared, and String is
    // immutable.
    this.contentMetadata = other.contentMetadata == null ? null : new HashMap<String, String>(other.contentMetadata);
    this.sessionId = other.sessionId;
    // Only the list is new: its ByteBuffer elements are the same objects as in other, so changing
    // a part's bytes or position shows in both messages.
    this.parts = other.parts == null ? null : new ArrayList<ByteBuffer>(other.parts);
    this.readCount = other.readCount;
    this.relatedMessageId = other.relatedMessageId;
    this.relationType = other.relationType;
    this.serviceCode = other.serviceCode;
  }

  // Delegates to the copy constructor, so it copies exactly what that constructor copies and
  // shares the rest.
  public ChatMessage deepCopy() {
    return new ChatMessage(this);
  }

  // Returns the message to its freshly constructed state. issetBitfield must be reset as well,
  // because zeroing the primitives alone would leave them marked as set.
  public void clear() {
    this.from = null;
    this.to = null;
    this.toType = null;
    this.id = null;
    this.createdTime = 0;
    this.deliveredTime = 0;
    this.text = null;
    this.location = null;
    this.contentType = null;
    this.contentPreview = null;
    this.contentMetadata = null;
    this.sessionId = (byte) 0;
    this.parts = null;
    this.readCount = 0;
    this.relatedMessageId = null;
    this.relationType = null;
    this.serviceCode = null;
    this.issetBitfield = 0;
  }

  public boolean isSetFrom() {
    return this.from != null;
  }

  public boolean isSetTo() {
    return this.to != null;
  }

  public boolean isSetToType() {
    return this.toType != null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  // Bit 0 of issetBitfield. The readers and setFieldValue set it; clear, or setFieldValue with
  // null, clears it.
  public boolean isSetCreatedTime() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  // Changes only the flag, not createdTime: when it is marked unset, the old number stays in the
  // field and the tuple writer leaves it out.
  public void setCreatedTimeIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  // Bit 1 of issetBitfield, kept in step the same way as createdTime's bit 0.
  public boolean isSetDeliveredTime() {
    return EncodingUtils.testBit(issetBitfield, 1);
  }

  public void setDeliveredTimeIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
  }

  public boolean isSetText() {
    return this.text != null;
  }

  public boolean isSetLocation() {
    return this.location != null;
  }

  public boolean isSetContentType() {
    return this.contentType != null;
  }

  public boolean isSetContentPreview() {
    return this.contentPreview != null;
  }

  public boolean isSetContentMetadata() {
    return this.contentMetadata != null;
  }

  // Bit 2 of issetBitfield.
  public boolean isSetSessionId() {
    return EncodingUtils.testBit(issetBitfield, 2);
  }

  public void setSessionIdIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 2, value);
  }

  public boolean isSetParts() {
    return this.parts != null;
  }

  // Bit 3 of issetBitfield, the highest bit this struct uses.
  public boolean isSetReadCount() {
    return EncodingUtils.testBit(issetBitfield, 3);
  }

  public void setReadCountIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 3, value);
  }

  public boolean isSetRelatedMessageId() {
    return this.relatedMessageId != null;
  }

  public boolean isSetRelationType() {
    return this.relationType != null;
  }

  public boolean isSetServiceCode() {
    return this.serviceCode != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Maps a wire field id to its Fields constant; any id outside 1 to 17 yields null.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Dispatches to the per-field presence check. A null field throws NullPointerException, because
  // a Java switch on a null enum does.
  public boolean isSet(Fields field) {
    switch (field) {
      case FROM:
        return isSetFrom();
      case TO:
        return isSetTo();
      case TO_TYPE:
        return isSetToType();
      case ID:
        return isSetId();
      case CREATED_TIME:
        return isSetCreatedTime();
      case DELIVERED_TIME:
        return isSetDeliveredTime();
      case TEXT:
        return isSetText();
      case LOCATION:
        return isSetLocation();
      case CONTENT_TYPE:
        return isSetContentType();
      case CONTENT_PREVIEW:
        return isSetContentPreview();
      case CONTENT_METADATA:
        return isSetContentMetadata();
      case SESSION_ID:
        return isSetSessionId();
      case PARTS:
        return isSetParts();
      case READ_COUNT:
        return isSetReadCount();
      case RELATED_MESSAGE_ID:
        return isSetRelatedMessageId();
      case RELATION_TYPE:
        return isSetRelationType();
      case SERVICE_CODE:
        return isSetServiceCode();
      default:
        // Every current constant has a case above, so this branch is reached only if a constant is
        // added without a case.
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Primitive fields come back boxed as Long, Byte or Integer and are returned whether or not
  // their bit is set, so an unset createdTime gives 0 or the last value stored.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case FROM:
        return this.from;
      case TO:
        return this.to;
      case TO_TYPE:
        return this.toType;
      case ID:
        return this.id;
      case CREATED_TIME:
        return this.createdTime;
      case DELIVERED_TIME:
        return this.deliveredTime;
      case TEXT:
        return this.text;
      case LOCATION:
        return this.location;
      case CONTENT_TYPE:
        return this.contentType;
      case CONTENT_PREVIEW:
        return this.contentPreview;
      case CONTENT_METADATA:
        return this.contentMetadata;
      case SESSION_ID:
        return this.sessionId;
      case PARTS:
        return this.parts;
      case READ_COUNT:
        return this.readCount;
      case RELATED_MESSAGE_ID:
        return this.relatedMessageId;
      case RELATION_TYPE:
        return this.relationType;
      case SERVICE_CODE:
        return this.serviceCode;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Casts value to the field's type, so a value of the wrong type throws ClassCastException. For
  // reference fields, null simply unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case FROM:
        this.from = (String) value;
        break;
      case TO:
        this.to = (String) value;
        break;
      case TO_TYPE:
        this.toType = (ChatType) value;
        break;
      case ID:
        this.id = (String) value;
        break;
      case CREATED_TIME:
        // Null clears only the flag and leaves the old number in createdTime.
        if (value == null) {
          setCreatedTimeIsSet(false);
        } else {
          // Needs a Long: an Integer such as 5 fails this cast with ClassCastException rather than
          // widening.
          this.createdTime = (Long) value;
          setCreatedTimeIsSet(true);
        }
        break;
      case DELIVERED_TIME:
        if (value == null) {
          setDeliveredTimeIsSet(false);
        } else {
          this.deliveredTime = (Long) value;
          setDeliveredTimeIsSet(true);
        }
        break;
      case TEXT:
        this.text = (String) value;
        break;
      case LOCATION:
        this.location = (Location) value;
        break;
      case CONTENT_TYPE:
        this.contentType = (ContentType) value;
        break;
      case CONTENT_PREVIEW:
        this.contentPreview = (ByteBuffer) value;
        break;
      case CONTENT_METADATA:
        this.contentMetadata = (Map<String, String>) value;
        break;
      case SESSION_ID:
        if (value == null) {
          setSessionIdIsSet(false);
        } else {
          // Needs a Byte, which is then unboxed into the primitive field.
          this.sessionId = (Byte) value;
          setSessionIdIsSet(true);
        }
        break;
      case PARTS:
        this.parts = (List<ByteBuffer>) value;
        break;
      case READ_COUNT:
        if (value == null) {
          setReadCountIsSet(false);
        } else {
          this.readCount = (Integer) value;
          setReadCountIsSet(true);
        }
        break;
      case RELATED_MESSAGE_ID:
        this.relatedMessageId = (String) value;
        break;
      case RELATION_TYPE:
        this.relationType = (MessageRelationType) value;
        break;
      case SERVICE_CODE:
        this.serviceCode = (ServiceCode) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Equality means compareTo returns 0, so the same rules apply: only set fields are compared, and
  // an instance of another class never matches.
  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ChatMessage)) {
      return false;
    }
    return compareTo((ChatMessage) that) == 0;
  }

  @Override
  public int hashCode() {
    // Collects only the set fields, in field-id order, so leftover values in unset primitives
    // don't change the hash, which keeps it consistent with equals.
    List<Object> list = new ArrayList<Object>();
    if (isSetFrom()) {
      list.add(this.from);
    }
    if (isSetTo()) {
      list.add(this.to);
    }
    if (isSetToType()) {
      list.add(this.toType);
    }
    if (isSetId()) {
      list.add(this.id);
    }
    if (isSetCreatedTime()) {
      list.add(this.createdTime);
    }
    if (isSetDeliveredTime()) {
      list.add(this.deliveredTime);
    }
    if (isSetText()) {
      list.add(this.text);
    }
    if (isSetLocation()) {
      list.add(this.location);
    }
    if (isSetContentType()) {
      list.add(this.contentType);
    }
    if (isSetContentPreview()) {
      list.add(this.contentPreview);
    }
    if (isSetContentMetadata()) {
      list.add(this.contentMetadata);
    }
    if (isSetSessionId()) {
      list.add(this.sessionId);
    }
    if (isSetParts()) {
      list.add(this.parts);
    }
    if (isSetReadCount()) {
      list.add(this.readCount);
    }
    if (isSetRelatedMessageId()) {
      list.add(this.relatedMessageId);
    }
    if (isSetRelationType()) {
      list.add(this.relationType);
    }
    if (isSetServiceCode()) {
      list.add(this.serviceCode);
    }
    // Messages whose set values are equal build equal lists and so get equal hashes. A message
    // with nothing set hashes as an empty list, which is 1.
    return list.hashCode();
  }

  // Goes through the fields in id order. For each field it compares first whether the field is set
  // and then, when both sides have it set, the value; the first difference decides.
  public int compareTo(ChatMessage other) {
    // Objects of different classes, such as a subclass, are ordered by class name instead of by
    // field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Boolean ordering puts false before true, so a message without from sorts before one that has
    // it: unset against set gives -1.
    lastComparison = Boolean.valueOf(isSetFrom()).compareTo(other.isSetFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both sides agree on the set state. When both are unset, the values are not
    // compared at all.
    if (isSetFrom() && (lastComparison = TBaseHelper.compareTo(this.from, other.from)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetTo()).compareTo(other.isSetTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTo() && (lastComparison = TBaseHelper.compareTo(this.to, other.to)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetToType()).compareTo(other.isSetToType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToType() && (lastComparison = TBaseHelper.compareTo(this.toType, other.toType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // When both sides are unset the stored numbers are skipped, so messages that differ only in an
    // unset createdTime compare as 0 here.
    if (isSetCreatedTime() && (lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDeliveredTime()).compareTo(other.isSetDeliveredTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeliveredTime() && (lastComparison = TBaseHelper.compareTo(this.deliveredTime, other.deliveredTime)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText() && (lastComparison = TBaseHelper.compareTo(this.text, other.text)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Both locations are cast to Comparable so that TBaseHelper can compare the nested structs.
    if (isSetLocation() && (lastComparison = TBaseHelper.compareTo((Comparable) this.location, (Comparable) other.location)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentType() && (lastComparison = TBaseHelper.compareTo(this.contentType, other.contentType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetContentPreview()).compareTo(other.isSetContentPreview());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentPreview() && (lastComparison = TBaseHelper.compareTo(this.contentPreview, other.contentPreview)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetContentMetadata()).compareTo(other.isSetContentMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentMetadata() && (lastComparison = TBaseHelper.compareTo(this.contentMetadata, other.contentMetadata)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(other.isSetSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionId() && (lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetParts()).compareTo(other.isSetParts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParts() && (lastComparison = TBaseHelper.compareTo(this.parts, other.parts)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetReadCount()).compareTo(other.isSetReadCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReadCount() && (lastComparison = TBaseHelper.compareTo(this.readCount, other.readCount)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetRelatedMessageId()).compareTo(other.isSetRelatedMessageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelatedMessageId() && (lastComparison = TBaseHelper.compareTo(this.relatedMessageId, other.relatedMessageId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetRelationType()).compareTo(other.isSetRelationType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelationType() && (lastComparison = TBaseHelper.compareTo(this.relationType, other.relationType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetServiceCode()).compareTo(other.isSetServiceCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceCode() && (lastComparison = TBaseHelper.compareTo(this.serviceCode, other.serviceCode)) != 0) {
      return lastComparison;
    }
    // All seventeen fields matched in set state and, where set, in value.
    return 0;
  }

  // Fills this instance through the scheme chosen for the protocol. Nothing is cleared first, so
  // fields missing from the input keep their current values.
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Serializes through the same scheme lookup; validate is not called on the way.
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  // Prints every field, unset primitives included as their stored number. contentPreview prints
  // through ByteBuffer.toString, which shows position, limit and capacity rather than the bytes.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ChatMessage(");
    sb.append("from:").append(this.from);
    sb.append(", ");
    sb.append("to:").append(this.to);
    sb.append(", ");
    sb.append("toType:").append(this.toType);
    sb.append(", ");
    sb.append("id:").append(this.id);
    sb.append(", ");
    sb.append("createdTime:").append(this.createdTime);
    sb.append(", ");
    sb.append("deliveredTime:").append(this.deliveredTime);
    sb.append(", ");
    sb.append("text:").append(this.text);
    sb.append(", ");
    sb.append("location:").append(this.location);
    sb.append(", ");
    sb.append("contentType:").append(this.contentType);
    sb.append(", ");
    sb.append("contentPreview:").append(this.contentPreview);
    sb.append(", ");
    sb.append("contentMetadata:").append(this.contentMetadata);
    sb.append(", ");
    sb.append("sessionId:").append(this.sessionId);
    sb.append(", ");
    sb.append("parts:").append(this.parts);
    sb.append(", ");
    sb.append("readCount:").append(this.readCount);
    sb.append(", ");
    sb.append("relatedMessageId:").append(this.relatedMessageId);
    sb.append(", ");
    sb.append("relationType:").append(this.relationType);
    sb.append(", ");
    sb.append("serviceCode:").append(this.serviceCode);
    sb.append(")");
    return sb.toString();
  }

  /** Appends one encrypted part, creating the list on first use. */
  public void addPart(ByteBuffer part) {
    // A null list counts as unset, so the first call both creates the list and makes parts set.
    if (this.parts == null) {
      this.parts = new ArrayList<ByteBuffer>();
    }
    this.parts.add(part);
  }

  // Returns a new standard scheme object on each call.
  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChatMessageStandardScheme();
    }
  }

  private static class ChatMessageStandardScheme extends StandardScheme<ChatMessage> {
    /**
     * Reads field headers until STOP. Each known id is read only when its wire type matches, and
     * any other field is skipped, so extra fields from a peer don't break reading.
     */
    public void read(TProtocol iprot, ChatMessage struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // STOP marks the end of this struct's fields.
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // FROM
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.from = _v;
            } else {
              // The type doesn't match this id, so the value is skipped to keep the stream aligned
              // for the next field header.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TO
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.to = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TO_TYPE
            if (schemeField.type == TType.I32) {
              // The received number is looked up in ChatType, and the result is stored exactly as
              // the lookup returns it.
              ChatType _v = ChatType.findByValue(iprot.readI32());
              struct.toType = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.id = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CREATED_TIME
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.createdTime = _v;
              // Primitive fields need their bit set explicitly, because the stored number alone
              // cannot show that the field arrived.
              struct.setCreatedTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DELIVERED_TIME
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.deliveredTime = _v;
              struct.setDeliveredTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TEXT
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.text = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // LOCATION
            if (schemeField.type == TType.STRUCT) {
              Location _v = new Location();
              _v.read(iprot);
              struct.location = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONTENT_TYPE
            if (schemeField.type == TType.I32) {
              ContentType _v = ContentType.findByValue(iprot.readI32());
              struct.contentType = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CONTENT_PREVIEW
            if (schemeField.type == TType.STRING) {
              // Copied so the message owns its bytes apart from whatever buffer readBinary
              // returned.
              ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
              struct.contentPreview = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // CONTENT_METADATA
            if (schemeField.type == TType.MAP) {
              TMap _n0 = iprot.readMapBegin();
              // A capacity of twice the announced size keeps HashMap's default 0.75 load factor
              // from forcing a resize while filling. For example, 3 entries request 6, which
              // HashMap rounds up to 8.
              Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0k = iprot.readString();
                String _e0v = iprot.readString();
                // A repeated key overwrites the earlier value, so the map can end up with fewer
                // entries than announced.
                _v.put(_e0k, _e0v);
              }
              // Balances readMapBegin for protocols that frame containers.
              iprot.readMapEnd();
              struct.contentMetadata = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // SESSION_ID
            if (schemeField.type == TType.BYTE) {
              byte _v = iprot.readByte();
              struct.sessionId = _v;
              struct.setSessionIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // PARTS
            if (schemeField.type == TType.LIST) {
              TList _n0 = iprot.readListBegin();
              // The list is presized to the element count announced in the header.
              List<ByteBuffer> _v = new ArrayList<ByteBuffer>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                ByteBuffer _e0 = TBaseHelper.copyBinary(iprot.readBinary());
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.parts = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // READ_COUNT
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.readCount = _v;
              struct.setReadCountIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // RELATED_MESSAGE_ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.relatedMessageId = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // RELATION_TYPE
            if (schemeField.type == TType.I32) {
              MessageRelationType _v = MessageRelationType.findByValue(iprot.readI32());
              struct.relationType = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // SERVICE_CODE
            if (schemeField.type == TType.I32) {
              ServiceCode _v = ServiceCode.findByValue(iprot.readI32());
              struct.serviceCode = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this struct doesn't know are skipped whole, nested containers included, by
            // TProtocolUtil.skip.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every field, whether it was read or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes reference fields only when they are non-null, but writes createdTime, deliveredTime,
     * sessionId and readCount without any check. Those four therefore reach the peer even when
     * their bit is clear, and the standard reader then marks them as set.
     */
    public void write(TProtocol oprot, ChatMessage struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.from != null) {
        oprot.writeFieldBegin(FROM_FIELD_DESC);
        oprot.writeString(struct.from);
        oprot.writeFieldEnd();
      }
      if (struct.to != null) {
        oprot.writeFieldBegin(TO_FIELD_DESC);
        oprot.writeString(struct.to);
        oprot.writeFieldEnd();
      }
      if (struct.toType != null) {
        oprot.writeFieldBegin(TO_TYPE_FIELD_DESC);
        // Enums go on the wire as their getValue number.
        oprot.writeI32(struct.toType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      // An unset createdTime goes out as its stored number, which is 0 after construction or
      // clear.
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DELIVERED_TIME_FIELD_DESC);
      oprot.writeI64(struct.deliveredTime);
      oprot.writeFieldEnd();
      if (struct.text != null) {
        oprot.writeFieldBegin(TEXT_FIELD_DESC);
        oprot.writeString(struct.text);
        oprot.writeFieldEnd();
      }
      if (struct.location != null) {
        oprot.writeFieldBegin(LOCATION_FIELD_DESC);
        struct.location.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.contentType != null) {
        oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
        oprot.writeI32(struct.contentType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.contentPreview != null) {
        oprot.writeFieldBegin(CONTENT_PREVIEW_FIELD_DESC);
        oprot.writeBinary(struct.contentPreview);
        oprot.writeFieldEnd();
      }
      if (struct.contentMetadata != null) {
        oprot.writeFieldBegin(CONTENT_METADATA_FIELD_DESC);
        // The map header carries the key type, the value type and the entry count, all before the
        // pairs.
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.contentMetadata.size()));
        for (Map.Entry<String, String> _e0 : struct.contentMetadata.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
      oprot.writeByte(struct.sessionId);
      oprot.writeFieldEnd();
      if (struct.parts != null) {
        oprot.writeFieldBegin(PARTS_FIELD_DESC);
        // A list header with the STRING element type and the part count; each buffer is then
        // written as binary.
        oprot.writeListBegin(new TList(TType.STRING, struct.parts.size()));
        for (ByteBuffer _e0 : struct.parts) {
          oprot.writeBinary(_e0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(READ_COUNT_FIELD_DESC);
      oprot.writeI32(struct.readCount);
      oprot.writeFieldEnd();
      if (struct.relatedMessageId != null) {
        oprot.writeFieldBegin(RELATED_MESSAGE_ID_FIELD_DESC);
        oprot.writeString(struct.relatedMessageId);
        oprot.writeFieldEnd();
      }
      if (struct.relationType != null) {
        oprot.writeFieldBegin(RELATION_TYPE_FIELD_DESC);
        oprot.writeI32(struct.relationType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.serviceCode != null) {
        oprot.writeFieldBegin(SERVICE_CODE_FIELD_DESC);
        oprot.writeI32(struct.serviceCode.getValue());
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list, which is what the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  // Returns a new tuple scheme object on each call.
  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChatMessageTupleScheme();
    }
  }

  private static class ChatMessageTupleScheme extends TupleScheme<ChatMessage> {
    /**
     * Sends a 17-bit presence mask in field-id order (bit 0 is from, bit 16 is serviceCode), then
     * only the set values in the same order with no field headers. For example, a message with
     * only from and id set sends bits 0 and 3 followed by two strings.
     */
    public void write(TProtocol prot, ChatMessage struct) throws TException {
      // The tuple scheme works only with TTupleProtocol; any other protocol type fails this cast
      // with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFrom()) {
        optionals.set(0);
      }
      if (struct.isSetTo()) {
        optionals.set(1);
      }
      if (struct.isSetToType()) {
        optionals.set(2);
      }
      if (struct.isSetId()) {
        optionals.set(3);
      }
      if (struct.isSetCreatedTime()) {
        optionals.set(4);
      }
      if (struct.isSetDeliveredTime()) {
        optionals.set(5);
      }
      if (struct.isSetText()) {
        optionals.set(6);
      }
      if (struct.isSetLocation()) {
        optionals.set(7);
      }
      if (struct.isSetContentType()) {
        optionals.set(8);
      }
      if (struct.isSetContentPreview()) {
        optionals.set(9);
      }
      if (struct.isSetContentMetadata()) {
        optionals.set(10);
      }
      if (struct.isSetSessionId()) {
        optionals.set(11);
      }
      if (struct.isSetParts()) {
        optionals.set(12);
      }
      if (struct.isSetReadCount()) {
        optionals.set(13);
      }
      if (struct.isSetRelatedMessageId()) {
        optionals.set(14);
      }
      if (struct.isSetRelationType()) {
        optionals.set(15);
      }
      if (struct.isSetServiceCode()) {
        optionals.set(16);
      }
      // 17 must equal the bit count the reader passes to readBitSet, so adding a field means
      // changing both places.
      oprot.writeBitSet(optionals, 17);
      // Values follow in the same order as the bits above.
      if (struct.isSetFrom()) {
        oprot.writeString(struct.from);
      }
      if (struct.isSetTo()) {
        oprot.writeString(struct.to);
      }
      if (struct.isSetToType()) {
        oprot.writeI32(struct.toType.getValue());
      }
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
      if (struct.isSetCreatedTime()) {
        oprot.writeI64(struct.createdTime);
      }
      if (struct.isSetDeliveredTime()) {
        oprot.writeI64(struct.deliveredTime);
      }
      if (struct.isSetText()) {
        oprot.writeString(struct.text);
      }
      if (struct.isSetLocation()) {
        // The nested struct writes itself with this same tuple protocol.
        struct.location.write(oprot);
      }
      if (struct.isSetContentType()) {
        oprot.writeI32(struct.contentType.getValue());
      }
      if (struct.isSetContentPreview()) {
        oprot.writeBinary(struct.contentPreview);
      }
      if (struct.isSetContentMetadata()) {
        // Containers are sent as a bare i32 count with no element types, unlike the standard
        // scheme's map header.
        oprot.writeI32(struct.contentMetadata.size());
        for (Map.Entry<String, String> _e0 : struct.contentMetadata.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
      }
      if (struct.isSetSessionId()) {
        oprot.writeByte(struct.sessionId);
      }
      if (struct.isSetParts()) {
        oprot.writeI32(struct.parts.size());
        for (ByteBuffer _e0 : struct.parts) {
          oprot.writeBinary(_e0);
        }
      }
      if (struct.isSetReadCount()) {
        oprot.writeI32(struct.readCount);
      }
      if (struct.isSetRelatedMessageId()) {
        oprot.writeString(struct.relatedMessageId);
      }
      if (struct.isSetRelationType()) {
        oprot.writeI32(struct.relationType.getValue());
      }
      if (struct.isSetServiceCode()) {
        oprot.writeI32(struct.serviceCode.getValue());
      }
    }

    /**
     * Mirrors the tuple write: reads the 17-bit mask, then each present value in id order. Any
     * difference in order or bit count between the two sides misreads every later field.
     */
    public void read(TProtocol prot, ChatMessage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(17);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.from = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.to = _v;
      }
      if (incoming.get(2)) {
        // Enum numbers are mapped back through findByValue, as in the standard reader.
        ChatType _v = ChatType.findByValue(iprot.readI32());
        struct.toType = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.id = _v;
      }
      if (incoming.get(4)) {
        long _v = iprot.readI64();
        struct.createdTime = _v;
        struct.setCreatedTimeIsSet(true);
      }
      if (incoming.get(5)) {
        long _v = iprot.readI64();
        struct.deliveredTime = _v;
        struct.setDeliveredTimeIsSet(true);
      }
      if (incoming.get(6)) {
        String _v = iprot.readString();
        struct.text = _v;
      }
      if (incoming.get(7)) {
        // The nested struct is read with the same tuple protocol it was written with.
        Location _v = new Location();
        _v.read(iprot);
        struct.location = _v;
      }
      if (incoming.get(8)) {
        ContentType _v = ContentType.findByValue(iprot.readI32());
        struct.contentType = _v;
      }
      if (incoming.get(9)) {
        ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
        struct.contentPreview = _v;
      }
      if (incoming.get(10)) {
        // The TMap only carries the count read from the stream; key and value types are fixed as
        // STRING, since the tuple form doesn't send them.
        TMap _n0 = new TMap(TType.STRING, TType.STRING, iprot.readI32());
        Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0k = iprot.readString();
          String _e0v = iprot.readString();
          _v.put(_e0k, _e0v);
        }
        struct.contentMetadata = _v;
      }
      if (incoming.get(11)) {
        byte _v = iprot.readByte();
        struct.sessionId = _v;
        struct.setSessionIdIsSet(true);
      }
      if (incoming.get(12)) {
        // The same applies to parts: the count is read as an i32 and the element type is taken as
        // STRING.
        TList _n0 = new TList(TType.STRING, iprot.readI32());
        List<ByteBuffer> _v = new ArrayList<ByteBuffer>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          ByteBuffer _e0 = TBaseHelper.copyBinary(iprot.readBinary());
          _v.add(_e0);
        }
        struct.parts = _v;
      }
      if (incoming.get(13)) {
        int _v = iprot.readI32();
        struct.readCount = _v;
        struct.setReadCountIsSet(true);
      }
      if (incoming.get(14)) {
        String _v = iprot.readString();
        struct.relatedMessageId = _v;
      }
      if (incoming.get(15)) {
        MessageRelationType _v = MessageRelationType.findByValue(iprot.readI32());
        struct.relationType = _v;
      }
      if (incoming.get(16)) {
        ServiceCode _v = ServiceCode.findByValue(iprot.readI32());
        struct.serviceCode = _v;
      }
    }
  }

  // Names each field with its wire id and name. fieldForId and the by-field isSet, getFieldValue
  // and setFieldValue switch on these constants.
  public enum Fields implements TFieldIdEnum {
    FROM((short) 1, "from"),
    TO((short) 2, "to"),
    TO_TYPE((short) 3, "toType"),
    ID((short) 4, "id"),
    CREATED_TIME((short) 5, "createdTime"),
    DELIVERED_TIME((short) 6, "deliveredTime"),
    TEXT((short) 7, "text"),
    LOCATION((short) 8, "location"),
    CONTENT_TYPE((short) 9, "contentType"),
    CONTENT_PREVIEW((short) 10, "contentPreview"),
    CONTENT_METADATA((short) 11, "contentMetadata"),
    SESSION_ID((short) 12, "sessionId"),
    PARTS((short) 13, "parts"),
    READ_COUNT((short) 14, "readCount"),
    RELATED_MESSAGE_ID((short) 15, "relatedMessageId"),
    RELATION_TYPE((short) 16, "relationType"),
    SERVICE_CODE((short) 17, "serviceCode");

    /**
     * A name lookup table, built once from all the constants in the static initializer below.
     */
    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /**
     * A switch over ids 1 to 17; any other id yields null rather than an exception.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return FROM;
        case 2:
          return TO;
        case 3:
          return TO_TYPE;
        case 4:
          return ID;
        case 5:
          return CREATED_TIME;
        case 6:
          return DELIVERED_TIME;
        case 7:
          return TEXT;
        case 8:
          return LOCATION;
        case 9:
          return CONTENT_TYPE;
        case 10:
          return CONTENT_PREVIEW;
        case 11:
          return CONTENT_METADATA;
        case 12:
          return SESSION_ID;
        case 13:
          return PARTS;
        case 14:
          return READ_COUNT;
        case 15:
          return RELATED_MESSAGE_ID;
        case 16:
          return RELATION_TYPE;
        case 17:
          return SERVICE_CODE;
        default:
          return null;
      }
    }

    /**
     * Exact, case-sensitive lookup by wire field name, such as "toType"; an unknown name yields
     * null.
     */
    public static Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
