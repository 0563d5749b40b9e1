/*
 * Models the request that opens an E2EE session: a single string field, clientPublicKey, which may
 * be null, serialized with Apache Thrift. read and write take the scheme class from the protocol
 * and look up its factory in STRUCT_META_DATA. The standard scheme writes field headers carrying
 * ids and types, while the tuple scheme writes a presence bitset followed by bare values. The
 * static block registers both factories and the field metadata when the class initializes, so
 * serialization depends on that registration having run.
 */
package app.shop.model;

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

public class EstablishE2EESessionRequest implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Struct name passed to writeStructBegin by the standard scheme.
    */
   public static final TStruct STRUCT_DESC = new TStruct("EstablishE2EESessionRequest");
   /**
    * Header for field id 1 with type 11, Thrift's string type. The standard reader checks this
    * same id and type.
    */
   public static final TField CLIENT_PUBLIC_KEY_DESC = new TField("clientPublicKey", (byte)11, (short)1);
   /**
    * Maps a scheme class (StandardScheme or TupleScheme) to the factory that builds this struct's
    * serializer. read and write look it up by the protocol's scheme class.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_META_DATA = new HashMap<>();
   /**
    * Read-only field metadata keyed by Fields, also registered globally with FieldMetaData in the
    * static block.
    */
   public static final Map<Fields, FieldMetaData> FIELD_META_DATA;
   public String clientPublicKey;

   public EstablishE2EESessionRequest() {}

   /**
    * A field counts as set exactly when it is non-null. Both the tuple writer and the copy
    * constructor decide on this test.
    */
   public boolean isSetClientPublicKey() {
      return this.clientPublicKey != null;
   }

   public int compareTo(Object o) {
      EstablishE2EESessionRequest other = (EstablishE2EESessionRequest) o;
      throw new RuntimeException("thrift compaction");
   }

   public boolean equals(Object that) {
      throw new RuntimeException("thrift compaction");
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      // The scheme instance is built fresh for each call by the factory registered for the
      // protocol's scheme class.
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
      // The output has the form EstablishE2EESessionRequest(clientPublicKey:abc), with null
      // printed literally when the key is absent.
      StringBuilder sb = LogBuilder.newBuilder("EstablishE2EESessionRequest(", "clientPublicKey:");
      if (this.clientPublicKey == null) {
         sb.append("null");
      } else {
         sb.append(this.clientPublicKey);
      }

      sb.append(")");
      return sb.toString();
   }

   static {
      STRUCT_META_DATA.put(StandardScheme.class, new EstablishE2EESessionRequest.StandardSchemeFactory());
      STRUCT_META_DATA.put(TupleScheme.class, new EstablishE2EESessionRequest.TupleSchemeFactory());
      Map map = new EnumMap(EstablishE2EESessionRequest.Fields.class);
      // The requirement byte 3 is Thrift's default requirement, and value type 11 marks a string.
      map.put(EstablishE2EESessionRequest.Fields.CLIENT_PUBLIC_KEY, new FieldMetaData("clientPublicKey", (byte)3, new FieldValueMetaData((byte)11)));
      FIELD_META_DATA = Collections.unmodifiableMap(map);
      // Registers the metadata under this class so generic Thrift helpers can find the field
      // layout by class.
      FieldMetaData.addStructMetaDataMap(EstablishE2EESessionRequest.class, FIELD_META_DATA);
   }

   public EstablishE2EESessionRequest(String clientPublicKey) {
      this();
      this.clientPublicKey = clientPublicKey;
   }

   /**
    * Copy constructor. A null key in other leaves this key null, and a set key is shared by
    * reference.
    */
   public EstablishE2EESessionRequest(EstablishE2EESessionRequest other) {
      if (other.isSetClientPublicKey()) {
         this.clientPublicKey = other.clientPublicKey;
      }

   }

   public static enum Fields implements TFieldIdEnum {
      CLIENT_PUBLIC_KEY((short)1, "clientPublicKey");

      /**
       * Name-to-constant lookup, filled once in the enum's static block from every constant's
       * fieldName.
       */
      public static final Map<String, EstablishE2EESessionRequest.Fields> BY_NAME = new HashMap<>();
      public final short thriftId;
      public final String fieldName;

      static {
         // Each constant is added under its own name, so with one constant the map ends up holding
         // only "clientPublicKey".
         for (EstablishE2EESessionRequest.Fields fields : EnumSet.allOf(EstablishE2EESessionRequest.Fields.class)) {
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

   public static class EstablishE2EESessionRequestStandardScheme extends StandardScheme {
      private EstablishE2EESessionRequestStandardScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol oprot, TBase base) throws TException {
         // A null key is left out entirely rather than written as an empty field. writeFieldStop
         // then marks the end of the fields for the reader.
         EstablishE2EESessionRequest struct = (EstablishE2EESessionRequest) base;
         oprot.writeStructBegin(EstablishE2EESessionRequest.STRUCT_DESC);
         if (struct.clientPublicKey != null) {
            oprot.writeFieldBegin(EstablishE2EESessionRequest.CLIENT_PUBLIC_KEY_DESC);
            oprot.writeString(struct.clientPublicKey);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }

      // reads the struct
      @Override
      public void read(TProtocol iprot, TBase base) throws TException {
         EstablishE2EESessionRequest struct = (EstablishE2EESessionRequest) base;
         iprot.readStructBegin();

         // Reads field headers until a STOP header (type 0) arrives. An unknown id, or the right
         // id with the wrong type, is skipped, so extra fields from a peer do not break decoding.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(schemeField.id) {
               case 1:
                  if (schemeField.type == 11) {
                     struct.clientPublicKey = iprot.readString();
                  } else {
                     // Skips a type-mismatched field using the largest nesting depth Thrift
                     // allows.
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
         return new EstablishE2EESessionRequest.EstablishE2EESessionRequestStandardScheme();
      }
   }

   public static class EstablishE2EESessionRequestTupleScheme extends TupleScheme {
      private EstablishE2EESessionRequestTupleScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol prot, TBase base) throws TException {
         // Tuple layout: one presence bit, then the string if that bit is set. No ids or types are
         // written, so the writer and reader must agree on bit order and width. For example, a
         // non-null key gives bit 0 set followed by the key string, while a null key gives a
         // cleared bit and nothing else.
         EstablishE2EESessionRequest struct = (EstablishE2EESessionRequest) base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetClientPublicKey()) {
            optionals.set(0);
         }

         oprot.writeBitSet(optionals, 1);
         if (struct.isSetClientPublicKey()) {
            oprot.writeString(struct.clientPublicKey);
         }

      }

      // reads the struct
      @Override
      public void read(TProtocol prot, TBase base) throws TException {
         EstablishE2EESessionRequest struct = (EstablishE2EESessionRequest) base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Must read the same width of 1 bit that the writer used, or the following bytes are
         // misread.
         BitSet incoming = iprot.readBitSet(1);
         if (incoming.get(0)) {
            struct.clientPublicKey = iprot.readString();
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      private TupleSchemeFactory() {}

      @Override
      public IScheme getScheme() {
         return new EstablishE2EESessionRequest.EstablishE2EESessionRequestTupleScheme();
      }
   }

   /**
    * Generic field access, copying and clearing are all delegated to ThriftStructSupport, with
    * Fields supplying the id lookup.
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
