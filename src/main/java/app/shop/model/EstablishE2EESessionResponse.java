/*
 * Models the reply to an E2EE session request: a session id, a server public key and an expireAt
 * timestamp, serialized with Apache Thrift. The two strings are absent when null. expireAt is a
 * primitive long, so whether it was received is tracked in bit 0 of __isset_bitfield. read and
 * write choose the standard or tuple scheme from STRUCT_META_DATA by the protocol's scheme class.
 * The static block registers those factories and the field metadata when the class initializes.
 */
package app.shop.model;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class EstablishE2EESessionResponse implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("EstablishE2EESessionResponse");
   /**
    * Field ids 1, 2 and 3 and their types (11 for string, 10 for i64) must match the cases in the
    * standard reader.
    */
   public static final TField SESSION_ID_DESC = new TField("sessionId", (byte)11, (short)1);
   public static final TField SERVER_PUBLIC_KEY_DESC = new TField("serverPublicKey", (byte)11, (short)2);
   public static final TField EXPIRE_AT_DESC = new TField("expireAt", (byte)10, (short)3);
   public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_META_DATA = new HashMap<>();
   public static final Map<Fields, FieldMetaData> FIELD_META_DATA;
   /**
    * Presence flags for primitive fields. Bit 0 stands for expireAt, because a long cannot be null
    * to show absence. Both readers update this bit when expireAt arrives, and the tuple writer
    * tests it.
    */
   public byte __isset_bitfield = 0;
   public String sessionId;
   public String serverPublicKey;
   /**
    * Remains 0 until a value is read or assigned. A 0 here does not by itself show that the field
    * was received.
    */
   public long expireAt;

   public EstablishE2EESessionResponse() {}

   public boolean isSetServerPublicKey() {
      return this.serverPublicKey != null;
   }

   /**
    * As with the other string, a field counts as set exactly when it is non-null.
    */
   public boolean isSetSessionId() {
      return this.sessionId != null;
   }

   public int compareTo(Object o) {
      EstablishE2EESessionResponse other = (EstablishE2EESessionResponse) o;
      throw new RuntimeException("thrift compaction");
   }

   public boolean equals(Object that) {
      throw new RuntimeException("thrift compaction");
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      STRUCT_META_DATA.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      STRUCT_META_DATA.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public int hashCode() {
      return 0;
   }

   public String toString() {
      // Prints all three fields, for example EstablishE2EESessionResponse(sessionId:s1,
      // serverPublicKey:null, expireAt:0). expireAt always prints as a number, even when never
      // set.
      StringBuilder sb = LogBuilder.newBuilder("EstablishE2EESessionResponse(", "sessionId:");
      if (this.sessionId == null) {
         sb.append("null");
      } else {
         sb.append(this.sessionId);
      }

      sb.append(", ");
      sb.append("serverPublicKey:");
      if (this.serverPublicKey == null) {
         sb.append("null");
      } else {
         sb.append(this.serverPublicKey);
      }

      sb.append(", ");
      sb.append("expireAt:");
      sb.append(this.expireAt);
      sb.append(")");
      return sb.toString();
   }

   static {
      STRUCT_META_DATA.put(StandardScheme.class, new EstablishE2EESessionResponse.StandardSchemeFactory());
      STRUCT_META_DATA.put(TupleScheme.class, new EstablishE2EESessionResponse.TupleSchemeFactory());
      Map map = new EnumMap(EstablishE2EESessionResponse.Fields.class);
      // All three fields use requirement byte 3, Thrift's default requirement.
      map.put(EstablishE2EESessionResponse.Fields.SESSION_ID, new FieldMetaData("sessionId", (byte)3, new FieldValueMetaData((byte)11)));
      map.put(EstablishE2EESessionResponse.Fields.SERVER_PUBLIC_KEY, new FieldMetaData("serverPublicKey", (byte)3, new FieldValueMetaData((byte)11)));
      // expireAt is an i64 (type 10) carrying the typedef name "Timestamp", which is kept in
      // metadata only.
      map.put(EstablishE2EESessionResponse.Fields.EXPIRE_AT, new FieldMetaData("expireAt", (byte)3, new FieldValueMetaData((byte)10, "Timestamp")));
      FIELD_META_DATA = Collections.unmodifiableMap(map);
      FieldMetaData.addStructMetaDataMap(EstablishE2EESessionResponse.class, FIELD_META_DATA);
   }

   public EstablishE2EESessionResponse(EstablishE2EESessionResponse other) {
      // The presence bits are copied along with the values, so a copy keeps whether expireAt was
      // set.
      this.__isset_bitfield = other.__isset_bitfield;
      if (other.isSetSessionId()) {
         this.sessionId = other.sessionId;
      }

      if (other.isSetServerPublicKey()) {
         this.serverPublicKey = other.serverPublicKey;
      }

      // expireAt is copied whether or not its bit is set, which is harmless because a primitive
      // copy cannot share state.
      this.expireAt = other.expireAt;
   }

   public static enum Fields implements TFieldIdEnum {
      /**
       * Each constant pairs the wire id with the field name used in BY_NAME and in the metadata
       * map.
       */
      SESSION_ID((short)1, "sessionId"),
      SERVER_PUBLIC_KEY((short)2, "serverPublicKey"),
      EXPIRE_AT((short)3, "expireAt");

      public static final Map<String, EstablishE2EESessionResponse.Fields> BY_NAME = new HashMap<>();
      public final short thriftId;
      public final String fieldName;

      static {
         // Fills BY_NAME with one entry per constant, three in all, keyed by field name.
         for (EstablishE2EESessionResponse.Fields fields : EnumSet.allOf(EstablishE2EESessionResponse.Fields.class)) {
            BY_NAME.put(fields.fieldName, fields);
         }
      }

      private Fields(short thriftId, String fieldName) {
         this.thriftId = thriftId;
         this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this.thriftId;
      }

      public String getFieldName() {
         return this.fieldName;
      }
   }

   public static class EstablishE2EESessionResponseStandardScheme extends StandardScheme {
      private EstablishE2EESessionResponseStandardScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol oprot, TBase base) throws TException {
         EstablishE2EESessionResponse struct = (EstablishE2EESessionResponse) base;
         oprot.writeStructBegin(EstablishE2EESessionResponse.STRUCT_DESC);
         // Null strings are skipped, so a reader sees only the fields that were present.
         if (struct.sessionId != null) {
            oprot.writeFieldBegin(EstablishE2EESessionResponse.SESSION_ID_DESC);
            oprot.writeString(struct.sessionId);
            oprot.writeFieldEnd();
         }

         if (struct.serverPublicKey != null) {
            oprot.writeFieldBegin(EstablishE2EESessionResponse.SERVER_PUBLIC_KEY_DESC);
            oprot.writeString(struct.serverPublicKey);
            oprot.writeFieldEnd();
         }

         // expireAt's header is written with no null or isset check, and the value is handed to
         // LogBuilder.writeI64AndEndStruct. Unlike the string branches, this method writes no
         // field end, field stop or struct end of its own.
         oprot.writeFieldBegin(EstablishE2EESessionResponse.EXPIRE_AT_DESC);
         LogBuilder.writeI64AndEndStruct(oprot, struct.expireAt);
      }

      // reads the struct
      @Override
      public void read(TProtocol iprot, TBase base) throws TException {
         EstablishE2EESessionResponse struct = (EstablishE2EESessionResponse) base;
         iprot.readStructBegin();

         // Loops over field headers until a STOP header (type 0). Unknown ids and ids with an
         // unexpected type are skipped, leaving those fields untouched.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(schemeField.id) {
               case 1:
                  if (schemeField.type == 11) {
                     struct.sessionId = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 2:
                  if (schemeField.type == 11) {
                     struct.serverPublicKey = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 3:
                  // Accepts expireAt only as an i64 (type 10). Any other type is skipped, so the
                  // field and its presence bit both keep their prior values.
                  if (schemeField.type == 10) {
                     struct.expireAt = iprot.readI64();
                     // The result is stored back into __isset_bitfield at index 0, the same index
                     // the tuple writer checks before sending expireAt.
                     struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 0, true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               default:
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }

            iprot.readFieldEnd();
         }
      }
   }

   public static class StandardSchemeFactory implements SchemeFactory {
      private StandardSchemeFactory() {}

      @Override
      public IScheme getScheme() {
         return new EstablishE2EESessionResponse.EstablishE2EESessionResponseStandardScheme();
      }
   }

   public static class EstablishE2EESessionResponseTupleScheme extends TupleScheme {
      private EstablishE2EESessionResponseTupleScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol prot, TBase base) throws TException {
         EstablishE2EESessionResponse struct = (EstablishE2EESessionResponse) base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bits 0, 1 and 2 mark sessionId, serverPublicKey and expireAt. For example, sessionId
         // "s1", a null serverPublicKey and a set expireAt give bits 0 and 2, followed by "s1" and
         // then the i64. The values must follow the same order as the bits.
         BitSet optionals = new BitSet();
         if (struct.isSetSessionId()) {
            optionals.set(0);
         }

         if (struct.isSetServerPublicKey()) {
            optionals.set(1);
         }

         // Presence of expireAt comes from the isset bit, not from its value, so a set value of 0
         // is still sent.
         if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
            optionals.set(2);
         }

         // The width of 3 must equal the width the tuple reader passes to readBitSet.
         oprot.writeBitSet(optionals, 3);
         if (struct.isSetSessionId()) {
            oprot.writeString(struct.sessionId);
         }

         if (struct.isSetServerPublicKey()) {
            oprot.writeString(struct.serverPublicKey);
         }

         if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
            oprot.writeI64(struct.expireAt);
         }

      }

      // reads the struct
      @Override
      public void read(TProtocol prot, TBase base) throws TException {
         EstablishE2EESessionResponse struct = (EstablishE2EESessionResponse) base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Reads the 3-bit presence set, then each present value in bit order. Fields whose bit is
         // clear keep their prior values.
         BitSet incoming = iprot.readBitSet(3);
         if (incoming.get(0)) {
            struct.sessionId = iprot.readString();
         }

         if (incoming.get(1)) {
            struct.serverPublicKey = iprot.readString();
         }

         if (incoming.get(2)) {
            struct.expireAt = iprot.readI64();
            // Marks expireAt as received, so a later tuple write sends it back out.
            struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 0, true);
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      private TupleSchemeFactory() {}

      @Override
      public IScheme getScheme() {
         return new EstablishE2EESessionResponse.EstablishE2EESessionResponseTupleScheme();
      }
   }

   /**
    * Generic field access, copying and clearing are delegated to ThriftStructSupport, with Fields
    * supplying the id lookup.
    */
   public TFieldIdEnum fieldForId(int fieldId) {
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
