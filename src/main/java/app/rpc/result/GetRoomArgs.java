/*
 * Holds the single string argument of the getRoom call and moves it to and from a Thrift protocol.
 * read and write look up the protocol's scheme class in SCHEMES and pass the work to a new scheme
 * instance. The standard scheme tags the field with its id and type, while the tuple scheme writes
 * a one-bit presence mask before the value. Both treat a null roomId as absent, and equals,
 * compareTo and isSetRoomId use the same null test. The generic field accessors at the end
 * delegate to ThriftStructSupport through the Fields enum.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetRoomArgs implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("getRoom_args");
   /**
    * Type 11 is Thrift's string type and 2 is the wire id; both must stay in step with the case 2
    * and type 11 test in GetRoomArgsStandardScheme.read and with the Fields enum.
    */
   public static final TField ROOM_ID_FIELD_DESC = new TField("roomId", (byte)11, (short)2);
   /**
    * Null means unset: both writers leave it out, and both readers leave it untouched when it is
    * absent.
    */
   public String roomId;
   /**
    * Keyed by the scheme class that TProtocol.getScheme() reports; the static block below fills it
    * once at class load.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
   public static final Map<GetRoomArgs.Fields, FieldMetaData> META_DATA_MAP;

   static {
      SCHEMES.put(StandardScheme.class, new GetRoomArgsStandardSchemeFactory());
      SCHEMES.put(TupleScheme.class, new GetRoomArgsTupleSchemeFactory());
      EnumMap<GetRoomArgs.Fields, FieldMetaData> fieldMap = new EnumMap<>(GetRoomArgs.Fields.class);
      // Records the field under its wire type 11 with the typedef name MID, which is the form
      // Thrift's metadata lookups report.
      fieldMap.put(GetRoomArgs.Fields.ROOM_ID, new FieldMetaData("roomId", (byte)3, new FieldValueMetaData((byte)11, "MID")));
      META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
      // Registers the map with Thrift's per-class metadata registry, so code that looks up
      // metadata by class finds this struct.
      FieldMetaData.addStructMetaDataMap(GetRoomArgs.class, META_DATA_MAP);
   }

   @Override
   public int compareTo(Object other) {
      GetRoomArgs that = (GetRoomArgs)other;
      int result;
      // Instances of different classes are ordered by their class names instead of by field
      // values.
      if(!this.getClass().equals(that.getClass())) {
         result = this.getClass().getName().compareTo(that.getClass().getName());
      } else {
         // Boolean ordering puts false before true, so a null roomId sorts first; comparing null
         // against "r1" gives a negative result.
         result = Boolean.valueOf(this.isSetRoomId()).compareTo(Boolean.valueOf(that.isSetRoomId()));
         if(result == 0) {
            if(this.isSetRoomId()) {
               // Both are set, so plain String order applies; for example, "a" against "b" is
               // negative.
               result = this.roomId.compareTo(that.roomId);
               if(result != 0) {
                  return result;
               }
            }
            result = 0;
         }
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return false;
      }

      if(other instanceof GetRoomArgs) {
         GetRoomArgs that = (GetRoomArgs)other;
         boolean thisHasRoomId = this.isSetRoomId();
         boolean thatHasRoomId = that.isSetRoomId();
         // Equal when both roomIds are null, or both are non-null and equal strings; one null and
         // one set is unequal.
         if(!thisHasRoomId && !thatHasRoomId || thisHasRoomId && thatHasRoomId && this.roomId.equals(that.roomId)) {
            result = true;
         }
      }

      return result;
   }

   public boolean isSetRoomId() {
      boolean isSet;
      if(this.roomId != null) {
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
      // Each call gets a fresh scheme object from the factory, so scheme instances share no state
      // between calls.
      SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
   }

   @Override
   public String toString() {
      StringBuilder builder = LogBuilder.newBuilder("getRoom_args(", "roomId:");
      String roomId = this.roomId;
      // A null roomId is passed on as the literal text null, so the builder never receives a null
      // argument.
      return LogBuilder.appendAndBuild(builder, roomId == null ? "null" : roomId, ")");
   }

   @Override
   public void write(TProtocol protocol) throws TException {
      SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
   }

   public static class GetRoomArgsStandardScheme extends StandardScheme {
      public GetRoomArgsStandardScheme() {
      }

      @Override
      public void write(TProtocol protocol, TBase struct) throws TException {
         GetRoomArgs args = (GetRoomArgs)struct;
         protocol.writeStructBegin(GetRoomArgs.STRUCT_DESC);
         // An unset roomId is omitted entirely rather than written as an empty string.
         if(args.roomId != null) {
            protocol.writeFieldBegin(GetRoomArgs.ROOM_ID_FIELD_DESC);
            protocol.writeString(args.roomId);
            protocol.writeFieldEnd();
         }

         // The stop marker ends the struct; the reader loops until it sees field type 0.
         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }

      @Override
      public void read(TProtocol protocol, TBase struct) throws TException {
         GetRoomArgs args = (GetRoomArgs)struct;
         // Existing values on args are not cleared first, so reading into a reused instance keeps
         // the old roomId when the field is absent.
         protocol.readStructBegin();

         while(true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is Thrift's stop type, the only exit from the loop.
            if(field.type == 0) {
               protocol.readStructEnd();
               return;
            }

            switch(field.id) {
            case 2:
               // A field with id 2 but a type other than string is consumed and dropped rather
               // than converted, and roomId keeps its previous value.
               if(field.type == 11) {
                  args.roomId = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
               }
               break;
            default:
               // Unknown ids are skipped, so extra fields from a sender do not stop decoding.
               TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
            }

            protocol.readFieldEnd();
         }
      }
   }

   public static class GetRoomArgsStandardSchemeFactory implements SchemeFactory {
      public GetRoomArgsStandardSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return new GetRoomArgsStandardScheme();
      }
   }

   public static class GetRoomArgsTupleScheme extends TupleScheme {
      public GetRoomArgsTupleScheme() {
      }

      // Tuple encoding: a bitset of the fields present, then their values.
      @Override
      public void write(TProtocol protocol, TBase struct) throws TException {
         GetRoomArgs args = (GetRoomArgs)struct;
         TTupleProtocol tuple = (TTupleProtocol)protocol;
         BitSet present = new BitSet();
         if(args.isSetRoomId()) {
            present.set(0);
         }

         // The mask is one bit wide because the struct has one field; readBitSet in read must ask
         // for the same width.
         tuple.writeBitSet(present, 1);
         if(args.isSetRoomId()) {
            tuple.writeString(args.roomId);
         }

      }

      @Override
      public void read(TProtocol protocol, TBase struct) throws TException {
         GetRoomArgs args = (GetRoomArgs)struct;
         TTupleProtocol tuple = (TTupleProtocol)protocol;
         // Bit 0 set means a string follows; otherwise nothing more is read and roomId keeps its
         // prior value.
         if(tuple.readBitSet(1).get(0)) {
            args.roomId = tuple.readString();
         }

      }
   }

   public static class GetRoomArgsTupleSchemeFactory implements SchemeFactory {
      public GetRoomArgsTupleSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return new GetRoomArgsTupleScheme();
      }
   }

   public enum Fields implements TFieldIdEnum {
      ROOM_ID((short)2, "roomId");

      /**
       * Filled in the enum's static block once every constant exists; it maps wire names such as
       * roomId to constants.
       */
      public static final Map<String, GetRoomArgs.Fields> BY_NAME = new HashMap<>();
      public final short thriftFieldId;
      public final String fieldName;

      static {
         for(GetRoomArgs.Fields field : EnumSet.allOf(GetRoomArgs.Fields.class)) {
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
      // Maps a wire id to its Fields constant through the shared helper; id 2 is the only one this
      // enum defines.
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
