/*
 * Carries the arguments of the registerE2EEGroupKey call and serializes them in Thrift's standard
 * or tuple encoding. The arguments are an int keyVersion, a chatMid string, and lists of member
 * strings, integer key ids and binary encrypted keys. Reference fields count as set when they are
 * non-null. The primitive keyVersion keeps its set flag in bit 0 of __isset_bitfield, which both
 * readers turn on through setKeyVersionIsSet. write and read dispatch through SCHEMES to a new
 * scheme per call: the standard scheme tags each field with its id and type, and the tuple scheme
 * writes a five-bit presence mask followed by the present values in id order.
 */
package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import app.text.StringBuilders;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class RegisterE2EEGroupKeyArgs implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("registerE2EEGroupKey_args");
   /**
    * Types are Thrift codes: 8 is i32, 11 is string or binary, and 15 is list. Ids 2 to 6 must
    * match the case labels in the standard reader and the Fields enum.
    */
   public static final TField KEY_VERSION_FIELD_DESC = new TField("keyVersion", (byte)8, (short)2);
   public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte)11, (short)3);
   public static final TField MEMBERS_FIELD_DESC = new TField("members", (byte)15, (short)4);
   public static final TField KEY_IDS_FIELD_DESC = new TField("keyIds", (byte)15, (short)5);
   public static final TField ENCRYPTED_SHARED_KEYS_FIELD_DESC = new TField("encryptedSharedKeys", (byte)15, (short)6);
   /**
    * This and the three lists below count as unset while null; the writers omit them then, and
    * compareTo and equals test that null state.
    */
   public String chatMid;
   public List<String> members;
   public List<Integer> keyIds;
   public List<ByteBuffer> encryptedSharedKeys;
   // Bit 0 records whether keyVersion has been set.
   public byte __isset_bitfield = 0;
   /**
    * Defaults to 0; because it is a primitive, whether it was set is tracked in __isset_bitfield,
    * not in the value.
    */
   public int keyVersion;
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
   public static final Map<RegisterE2EEGroupKeyArgs.Fields, FieldMetaData> META_DATA_MAP;

   static {
      SCHEMES.put(StandardScheme.class, new RegisterE2EEGroupKeyArgsStandardSchemeFactory());
      SCHEMES.put(TupleScheme.class, new RegisterE2EEGroupKeyArgsTupleSchemeFactory());
      EnumMap<RegisterE2EEGroupKeyArgs.Fields, FieldMetaData> fieldMap = new EnumMap<>(RegisterE2EEGroupKeyArgs.Fields.class);
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.KEY_VERSION, new FieldMetaData("keyVersion", (byte)3, new FieldValueMetaData((byte)8)));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.CHAT_MID, new FieldMetaData("chatMid", (byte)3, new FieldValueMetaData((byte)11, "MID")));
      // List metadata whose elements are strings under the MID typedef, matching the TList type 11
      // headers the standard scheme writes.
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.MEMBERS, new FieldMetaData("members", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)11, "MID"))));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.KEY_IDS, new FieldMetaData("keyIds", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)8))));
      // The true flag marks the list's string elements as binary, which matches the ByteBuffer
      // values and the readBinary and writeBinary calls.
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.ENCRYPTED_SHARED_KEYS, new FieldMetaData("encryptedSharedKeys", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)11, true))));
      META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
      FieldMetaData.addStructMetaDataMap(RegisterE2EEGroupKeyArgs.class, META_DATA_MAP);
   }

   @Override
   public int compareTo(Object other) {
      RegisterE2EEGroupKeyArgs that = (RegisterE2EEGroupKeyArgs)other;
      // A class-literal check, so a subclass instance counts as a different class and is ordered
      // by class name.
      boolean sameClass = RegisterE2EEGroupKeyArgs.class.equals(that.getClass());
      int result;
      if(!sameClass) {
         result = this.getClass().getName().compareTo(that.getClass().getName());
      } else {
         // Presence is compared before value at every field, in id order; an unset keyVersion
         // against a set one returns -1 before any later field is looked at.
         result = Boolean.valueOf(this.isSetKeyVersion()).compareTo(Boolean.valueOf(that.isSetKeyVersion()));
         if(result != 0) {
            return result;
         }

         if(this.isSetKeyVersion()) {
            // Numeric int order; 3 against 7 gives a negative result.
            result = TBaseHelper.compareTo(this.keyVersion, that.keyVersion);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetChatMid()).compareTo(Boolean.valueOf(that.isSetChatMid()));
         if(result != 0) {
            return result;
         }

         if(this.isSetChatMid()) {
            result = this.chatMid.compareTo(that.chatMid);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetMembers()).compareTo(Boolean.valueOf(that.isSetMembers()));
         if(result != 0) {
            return result;
         }

         if(this.isSetMembers()) {
            // TBaseHelper compares list sizes before elements, so ["a","b"] sorts after ["z"]
            // because it is longer.
            result = TBaseHelper.compareTo(this.members, that.members);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetKeyIds()).compareTo(Boolean.valueOf(that.isSetKeyIds()));
         if(result != 0) {
            return result;
         }

         if(this.isSetKeyIds()) {
            result = TBaseHelper.compareTo(this.keyIds, that.keyIds);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetEncryptedSharedKeys()).compareTo(Boolean.valueOf(that.isSetEncryptedSharedKeys()));
         if(result != 0) {
            return result;
         }

         if(this.isSetEncryptedSharedKeys()) {
            result = TBaseHelper.compareTo(this.encryptedSharedKeys, that.encryptedSharedKeys);
            if(result != 0) {
               return result;
            }
         }

         // Reached only when all five fields match in both presence and value.
         result = 0;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return false;
      }

      if(other instanceof RegisterE2EEGroupKeyArgs) {
         RegisterE2EEGroupKeyArgs that = (RegisterE2EEGroupKeyArgs)other;
         // keyVersion is compared by value alone, without the isset bit, so an unset 0 and a set 0
         // pass this test alike.
         if(this.keyVersion == that.keyVersion) {
            boolean thisHasChatMid = this.isSetChatMid();
            boolean thatHasChatMid = that.isSetChatMid();
            // Each reference field follows the same rule: both null, or both non-null and equal by
            // equals. For lists, equals compares elements in order.
            if(!thisHasChatMid && !thatHasChatMid || thisHasChatMid && thatHasChatMid && this.chatMid.equals(that.chatMid)) {
               boolean thisHasMembers = this.isSetMembers();
               boolean thatHasMembers = that.isSetMembers();
               if(!thisHasMembers && !thatHasMembers || thisHasMembers && thatHasMembers && this.members.equals(that.members)) {
                  boolean thisHasKeyIds = this.isSetKeyIds();
                  boolean thatHasKeyIds = that.isSetKeyIds();
                  if(!thisHasKeyIds && !thatHasKeyIds || thisHasKeyIds && thatHasKeyIds && this.keyIds.equals(that.keyIds)) {
                     boolean thisHasKeys = this.isSetEncryptedSharedKeys();
                     boolean thatHasKeys = that.isSetEncryptedSharedKeys();
                     if(!thisHasKeys && !thatHasKeys || thisHasKeys && thatHasKeys && this.encryptedSharedKeys.equals(that.encryptedSharedKeys)) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public boolean isSetChatMid() {
      boolean isSet;
      if(this.chatMid != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetEncryptedSharedKeys() {
      boolean isSet;
      if(this.encryptedSharedKeys != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetKeyIds() {
      boolean isSet;
      if(this.keyIds != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetKeyVersion() {
      // A fresh instance returns false here even though keyVersion holds 0; only
      // setKeyVersionIsSet or a reader turns the bit on.
      return EncodingUtils.testBit(this.__isset_bitfield, 0);
   }

   public boolean isSetMembers() {
      boolean isSet;
      if(this.members != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public void read(TProtocol protocol) throws TException {
      SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
   }

   public void setKeyVersionIsSet(boolean isSet) {
      // Changes only bit 0 and leaves any other bits of the byte as they were.
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, isSet);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.create("registerE2EEGroupKey_args(").append("keyVersion:");
      // keyVersion is printed whatever its isset bit says, so an unset value shows as 0.
      builder.append(this.keyVersion).append(", ").append("chatMid:");
      String chatMid = this.chatMid;
      if(chatMid == null) {
         builder.append("null");
      } else {
         builder.append(chatMid);
      }

      builder.append(", ");
      builder.append("members:");
      List<String> members = this.members;
      if(members == null) {
         builder.append("null");
      } else {
         builder.append(members);
      }

      builder.append(", ");
      builder.append("keyIds:");
      List<Integer> keyIds = this.keyIds;
      if(keyIds == null) {
         builder.append("null");
      } else {
         builder.append(keyIds);
      }

      builder.append(", ");
      builder.append("encryptedSharedKeys:");
      List<ByteBuffer> encryptedSharedKeys = this.encryptedSharedKeys;
      if(encryptedSharedKeys == null) {
         builder.append("null");
      } else {
         // Elements print through ByteBuffer.toString, which shows the buffer's position, limit
         // and capacity, not its bytes.
         builder.append(encryptedSharedKeys);
      }

      return builder.append(")").toString();
   }

   @Override
   public void write(TProtocol protocol) throws TException {
      SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
   }

   public static class RegisterE2EEGroupKeyArgsStandardScheme extends StandardScheme {
      public RegisterE2EEGroupKeyArgsStandardScheme() {
      }

      @Override
      public void write(TProtocol protocol, TBase struct) throws TException {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         protocol.writeStructBegin(RegisterE2EEGroupKeyArgs.STRUCT_DESC);
         // keyVersion is written without checking its isset bit, so a standard round trip turns an
         // unset 0 into a set 0 on the reading side.
         protocol.writeFieldBegin(RegisterE2EEGroupKeyArgs.KEY_VERSION_FIELD_DESC);
         protocol.writeI32(args.keyVersion);
         protocol.writeFieldEnd();
         if(args.chatMid != null) {
            protocol.writeFieldBegin(RegisterE2EEGroupKeyArgs.CHAT_MID_FIELD_DESC);
            protocol.writeString(args.chatMid);
            protocol.writeFieldEnd();
         }

         if(args.members != null) {
            protocol.writeFieldBegin(RegisterE2EEGroupKeyArgs.MEMBERS_FIELD_DESC);
            // The list header carries element type 11 and the count from members.size(), and
            // exactly that many strings must follow.
            protocol.writeListBegin(new TList((byte)11, args.members.size()));
            for(String member : args.members) {
               protocol.writeString(member);
            }

            protocol.writeListEnd();
            protocol.writeFieldEnd();
         }

         if(args.keyIds != null) {
            protocol.writeFieldBegin(RegisterE2EEGroupKeyArgs.KEY_IDS_FIELD_DESC);
            protocol.writeListBegin(new TList((byte)8, args.keyIds.size()));
            for(Integer keyId : args.keyIds) {
               // Each Integer is auto-unboxed for writeI32; a null element throws
               // NullPointerException partway through the list.
               protocol.writeI32(keyId);
            }

            protocol.writeListEnd();
            protocol.writeFieldEnd();
         }

         if(args.encryptedSharedKeys != null) {
            protocol.writeFieldBegin(RegisterE2EEGroupKeyArgs.ENCRYPTED_SHARED_KEYS_FIELD_DESC);
            protocol.writeListBegin(new TList((byte)11, args.encryptedSharedKeys.size()));
            for(ByteBuffer key : args.encryptedSharedKeys) {
               protocol.writeBinary(key);
            }

            protocol.writeListEnd();
            protocol.writeFieldEnd();
         }

         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }

      @Override
      public void read(TProtocol protocol, TBase struct) throws TException {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         // Fields are not reset before reading: absent fields keep their old values, and a list
         // that is present replaces the old list rather than appending to it.
         protocol.readStructBegin();

         while(true) {
            TField field = protocol.readFieldBegin();
            if(field.type == 0) {
               protocol.readStructEnd();
               break;
            }

            switch(field.id) {
            case 2:
               if(field.type == 8) {
                  args.keyVersion = protocol.readI32();
                  // Marks the primitive as present, which isSetKeyVersion, compareTo and the tuple
                  // writer rely on.
                  args.setKeyVersionIsSet(true);
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            case 3:
               if(field.type == 11) {
                  args.chatMid = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            case 4:
               if(field.type == 15) {
                  TList list = protocol.readListBegin();
                  // Sized from the header's count, then exactly that many strings are read; a
                  // count of 0 gives an empty list, not null.
                  args.members = new ArrayList<>(list.size);

                  for(int index = 0; index < list.size; ++index) {
                     String member = protocol.readString();
                     args.members.add(member);
                  }

                  protocol.readListEnd();
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            case 5:
               if(field.type == 15) {
                  TList list = protocol.readListBegin();
                  args.keyIds = new ArrayList<>(list.size);

                  for(int index = 0; index < list.size; ++index) {
                     // Each i32 is boxed to fit List<Integer>; the loop reads the count the list
                     // header gave.
                     Integer keyId = Integer.valueOf(protocol.readI32());
                     args.keyIds.add(keyId);
                  }

                  protocol.readListEnd();
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            case 6:
               if(field.type == 15) {
                  TList list = protocol.readListBegin();
                  args.encryptedSharedKeys = new ArrayList<>(list.size);

                  for(int index = 0; index < list.size; ++index) {
                     ByteBuffer key = protocol.readBinary();
                     args.encryptedSharedKeys.add(key);
                  }

                  protocol.readListEnd();
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            default:
               // Unknown ids are consumed and dropped, so extra fields from a sender do not stop
               // decoding.
               TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               break;
            }

            protocol.readFieldEnd();
         }
      }
   }

   public static class RegisterE2EEGroupKeyArgsStandardSchemeFactory implements SchemeFactory {
      public RegisterE2EEGroupKeyArgsStandardSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return new RegisterE2EEGroupKeyArgsStandardScheme();
      }
   }

   public static class RegisterE2EEGroupKeyArgsTupleScheme extends TupleScheme {
      public RegisterE2EEGroupKeyArgsTupleScheme() {
      }

      // Tuple encoding: a bitset of the fields present, then their values.
      @Override
      public void write(TProtocol protocol, TBase struct) throws TException {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         TTupleProtocol tuple = (TTupleProtocol)protocol;
         BitSet present = new BitSet();
         if(args.isSetKeyVersion()) {
            present.set(0);
         }

         if(args.isSetChatMid()) {
            present.set(1);
         }

         if(args.isSetMembers()) {
            present.set(2);
         }

         if(args.isSetKeyIds()) {
            present.set(3);
         }

         if(args.isSetEncryptedSharedKeys()) {
            present.set(4);
         }

         // Five bits, one per field in id order; for example, with only chatMid and keyIds set,
         // bits 1 and 3 are on. The reader must use width 5 and the same bit positions.
         tuple.writeBitSet(present, 5);
         if(args.isSetKeyVersion()) {
            // Values follow in the same order as the bits; reordering these blocks without
            // changing read would misalign every later value.
            tuple.writeI32(args.keyVersion);
         }

         if(args.isSetChatMid()) {
            tuple.writeString(args.chatMid);
         }

         if(args.isSetMembers()) {
            // The tuple encoding has no list header, so the element count is written as a bare i32
            // before the elements.
            tuple.writeI32(args.members.size());
            for(String member : args.members) {
               tuple.writeString(member);
            }
         }

         if(args.isSetKeyIds()) {
            tuple.writeI32(args.keyIds.size());
            for(Integer keyId : args.keyIds) {
               tuple.writeI32(keyId.intValue());
            }
         }

         if(args.isSetEncryptedSharedKeys()) {
            tuple.writeI32(args.encryptedSharedKeys.size());
            for(ByteBuffer key : args.encryptedSharedKeys) {
               tuple.writeBinary(key);
            }
         }

      }

      @Override
      public void read(TProtocol protocol, TBase struct) throws TException {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         TTupleProtocol tuple = (TTupleProtocol)protocol;
         // Width 5 matches the writer; each set bit below means the matching value follows in the
         // stream.
         BitSet present = tuple.readBitSet(5);
         if(present.get(0)) {
            args.keyVersion = tuple.readI32();
            // Sets the isset bit, as the standard reader does, so isSetKeyVersion reports true
            // after the read.
            args.setKeyVersionIsSet(true);
         }

         if(present.get(1)) {
            args.chatMid = tuple.readString();
         }

         if(present.get(2)) {
            // The count comes straight from the stream; a negative value makes the ArrayList
            // constructor throw IllegalArgumentException.
            int size = tuple.readI32();
            args.members = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               String member = tuple.readString();
               args.members.add(member);
            }
         }

         // Declared once and shared by the keyIds and encryptedSharedKeys blocks; each block
         // assigns it before using it.
         int size;
         if(present.get(3)) {
            size = tuple.readI32();
            args.keyIds = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               Integer keyId = Integer.valueOf(tuple.readI32());
               args.keyIds.add(keyId);
            }
         }

         if(present.get(4)) {
            size = tuple.readI32();
            args.encryptedSharedKeys = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               ByteBuffer key = tuple.readBinary();
               args.encryptedSharedKeys.add(key);
            }
         }

      }
   }

   public static class RegisterE2EEGroupKeyArgsTupleSchemeFactory implements SchemeFactory {
      public RegisterE2EEGroupKeyArgsTupleSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return new RegisterE2EEGroupKeyArgsTupleScheme();
      }
   }

   public enum Fields implements TFieldIdEnum {
      KEY_VERSION((short)2, "keyVersion"),
      CHAT_MID((short)3, "chatMid"),
      MEMBERS((short)4, "members"),
      KEY_IDS((short)5, "keyIds"),
      ENCRYPTED_SHARED_KEYS((short)6, "encryptedSharedKeys");

      /**
       * Filled in the static block once every constant exists, mapping each wire name such as
       * chatMid to its constant.
       */
      public static final Map<String, RegisterE2EEGroupKeyArgs.Fields> BY_NAME = new HashMap<>();
      public final short thriftFieldId;
      public final String fieldName;

      static {
         for(RegisterE2EEGroupKeyArgs.Fields field : EnumSet.allOf(RegisterE2EEGroupKeyArgs.Fields.class)) {
            BY_NAME.put(field.fieldName, field);
         }

      }

      Fields(short thriftFieldId, String fieldName) {
         this.thriftFieldId = thriftFieldId;
         this.fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
         return this.thriftFieldId;
      }

      public String getFieldName() {
         return this.fieldName;
      }
   }

   public TFieldIdEnum fieldForId(int fieldId) {
      // Maps a wire id to its Fields constant through the shared helper; this enum defines ids 2
      // to 6.
      return ThriftStructSupport.fieldForId(Fields.class, fieldId);
   }

   public boolean isSet(TFieldIdEnum field) {
      return ThriftStructSupport.isSet(this, field);
   }

   public Object getFieldValue(TFieldIdEnum field) {
      return ThriftStructSupport.getFieldValue(this, field);
   }

   public void setFieldValue(TFieldIdEnum field, Object value) {
      ThriftStructSupport.setFieldValue(this, field, value);
   }

   public TBase deepCopy() {
      return ThriftStructSupport.deepCopy(this);
   }

   public void clear() {
      ThriftStructSupport.clear(this);
   }
}
