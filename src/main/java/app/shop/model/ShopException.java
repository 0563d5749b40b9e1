/*
 * Carries a shop error across Thrift: an ErrorCode, a reason string and a string-to-string
 * parameter map, any of which may be null. Because it extends TException, a received value can be
 * thrown directly. read and write choose the standard or tuple scheme from STRUCT_META_DATA by the
 * protocol's scheme class. The code goes on the wire as its integer value and comes back through
 * ErrorCode.findByValue. The static block registers both factories and the field metadata when the
 * class initializes.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;

public class ShopException
        extends TException
        implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("ShopException");
   /**
    * The code travels as type 8, Thrift's i32, holding ErrorCode.value rather than the constant's
    * name or ordinal.
    */
   public static final TField CODE_DESC = new TField("code", (byte)8, (short)1);
   public static final TField REASON_DESC = new TField("reason", (byte)11, (short)2);
   /**
    * Type 13 is Thrift's map. Its key and value types are given separately in the map header.
    */
   public static final TField PARAMETER_MAP_DESC = new TField("parameterMap", (byte)13, (short)3);
   public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_META_DATA = new HashMap<>();
   public static final Map<Fields, FieldMetaData> FIELD_META_DATA;
   /**
    * Null when the field was absent, and also when the received integer matches no ErrorCode
    * constant.
    */
   public ErrorCode code;
   public String reason;
   /**
    * Keys and values are strings on the wire. The tuple and standard formats both write entries in
    * the map's iteration order.
    */
   public Map<String, String> parameterMap;

   public ShopException() {}

   public boolean isSetCode() {
      return this.code != null;
   }

   public boolean isSetParameterMap() {
      return this.parameterMap != null;
   }

   public boolean isSetReason() {
      return this.reason != null;
   }

   public int compareTo(Object o) {
      ShopException other = (ShopException) o;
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
      // Prints the code's constant name, reason and the map's own toString, with null printed for
      // absent fields.
      StringBuilder sb = LogBuilder.newBuilder("ShopException(", "code:");
      if (this.code == null) {
         sb.append("null");
      } else {
         sb.append(this.code);
      }

      sb.append(", ");
      sb.append("reason:");
      if (this.reason == null) {
         sb.append("null");
      } else {
         sb.append(this.reason);
      }

      sb.append(", ");
      sb.append("parameterMap:");
      if (this.parameterMap == null) {
         sb.append("null");
      } else {
         sb.append(this.parameterMap);
      }

      sb.append(")");
      return sb.toString();
   }

   static {
      STRUCT_META_DATA.put(StandardScheme.class, new ShopException.StandardSchemeFactory());
      STRUCT_META_DATA.put(TupleScheme.class, new ShopException.TupleSchemeFactory());
      Map map = new EnumMap(ShopException.Fields.class);
      // EnumMetaData with type 16, Thrift's enum type, ties the field to ErrorCode for generic
      // helpers, even though the wire value is written as an i32.
      map.put(ShopException.Fields.CODE, new FieldMetaData("code", (byte)3, new EnumMetaData((byte)16, ErrorCode.class)));
      map.put(ShopException.Fields.REASON, new FieldMetaData("reason", (byte)3, new FieldValueMetaData((byte)11)));
      // Map metadata gives string (11) keys and string values.
      map.put(ShopException.Fields.PARAMETER_MAP, new FieldMetaData("parameterMap", (byte)3, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)11))));
      FIELD_META_DATA = Collections.unmodifiableMap(map);
      FieldMetaData.addStructMetaDataMap(ShopException.class, FIELD_META_DATA);
   }

   public ShopException(ShopException other) {
      if (other.isSetCode()) {
         this.code = other.code;
      }

      if (other.isSetReason()) {
         this.reason = other.reason;
      }

      if (other.isSetParameterMap()) {
         // The map is copied into a new HashMap, so adding to or removing from the copy's map
         // leaves the original unchanged. The strings themselves are shared.
         Map<String, String> copiedParameterMap = new HashMap<>(other.parameterMap);
         this.parameterMap = copiedParameterMap;
      }

   }

   public static enum Fields implements TFieldIdEnum {
      CODE((short)1, "code"),
      REASON((short)2, "reason"),
      PARAMETER_MAP((short)3, "parameterMap");

      public static final Map<String, ShopException.Fields> BY_NAME = new HashMap<>();
      public final short thriftId;
      public final String fieldName;

      static {
         // Fills BY_NAME with three entries, keyed "code", "reason" and "parameterMap".
         for (ShopException.Fields fields : EnumSet.allOf(ShopException.Fields.class)) {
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

   public static class ShopExceptionStandardScheme extends StandardScheme {
      private ShopExceptionStandardScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol oprot, TBase base) throws TException {
         ShopException struct = (ShopException) base;
         oprot.writeStructBegin(ShopException.STRUCT_DESC);
         // Writes each non-null field with its header. A null field is left out, not written as
         // empty.
         if (struct.code != null) {
            oprot.writeFieldBegin(ShopException.CODE_DESC);
            oprot.writeI32(struct.code.value);
            oprot.writeFieldEnd();
         }

         if (struct.reason != null) {
            oprot.writeFieldBegin(ShopException.REASON_DESC);
            oprot.writeString(struct.reason);
            oprot.writeFieldEnd();
         }

         if (struct.parameterMap != null) {
            oprot.writeFieldBegin(ShopException.PARAMETER_MAP_DESC);
            // The header gives key type, value type and entry count, and the entries follow as
            // alternating key and value strings. A map with 2 entries writes the header with size
            // 2, then four strings.
            oprot.writeMapBegin(new TMap((byte)11, (byte)11, struct.parameterMap.size()));
            for (Map.Entry<String, String> entry : struct.parameterMap.entrySet()) {
               oprot.writeString(entry.getKey());
               oprot.writeString(entry.getValue());
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
         }

         // The STOP marker ends the field list so the reader's loop can exit.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }

      // reads the struct
      @Override
      public void read(TProtocol iprot, TBase base) throws TException {
         ShopException struct = (ShopException) base;
         iprot.readStructBegin();

         // Loops until a STOP header (type 0). Unknown ids, or known ids sent with a different
         // type, are skipped without changing the field.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(schemeField.id) {
               case 1:
                  if (schemeField.type == 8) {
                     // An unlisted integer yields a null code here rather than an error, so the
                     // field reads as unset afterwards.
                     struct.code = ErrorCode.findByValue(iprot.readI32());
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 2:
                  if (schemeField.type == 11) {
                     struct.reason = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 3:
                  if (schemeField.type == 13) {
                     TMap mapHeader = iprot.readMapBegin();
                     // Capacity is twice the announced size. A header of 3 entries gives an
                     // initial capacity of 6.
                     struct.parameterMap = new HashMap<>(2 * mapHeader.size);

                     // Reads exactly the announced number of pairs. A repeated key keeps the value
                     // read last, so the map can end with fewer entries than the header size.
                     for(int i = 0; i < mapHeader.size; ++i) {
                        String key = iprot.readString();
                        String val = iprot.readString();
                        struct.parameterMap.put(key, val);
                     }

                     iprot.readMapEnd();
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
         return new ShopException.ShopExceptionStandardScheme();
      }
   }

   public static class ShopExceptionTupleScheme extends TupleScheme {
      private ShopExceptionTupleScheme() {}

      // writes the struct
      @Override
      public void write(TProtocol prot, TBase base) throws TException {
         ShopException struct = (ShopException) base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bits 0, 1 and 2 mark code, reason and parameterMap, and the values follow in that
         // order. For example, a set code and map with a null reason give bits 0 and 2, then the
         // code's i32, then the map.
         BitSet optionals = new BitSet();
         if (struct.isSetCode()) {
            optionals.set(0);
         }

         if (struct.isSetReason()) {
            optionals.set(1);
         }

         if (struct.isSetParameterMap()) {
            optionals.set(2);
         }

         oprot.writeBitSet(optionals, 3);
         if (struct.isSetCode()) {
            oprot.writeI32(struct.code.value);
         }

         if (struct.isSetReason()) {
            oprot.writeString(struct.reason);
         }

         if (struct.isSetParameterMap()) {
            // The tuple format writes only the entry count as an i32 before the pairs, with no
            // element types, so the reader must already know that both are strings.
            oprot.writeI32(struct.parameterMap.size());
            for (Map.Entry<String, String> entry : struct.parameterMap.entrySet()) {
               oprot.writeString(entry.getKey());
               oprot.writeString(entry.getValue());
            }
         }

      }

      // reads the struct
      @Override
      public void read(TProtocol prot, TBase base) throws TException {
         ShopException struct = (ShopException) base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // The width of 3 must match the writer. Each present value is then read in bit order, and
         // fields whose bit is clear keep their prior values.
         BitSet incoming = iprot.readBitSet(3);
         if (incoming.get(0)) {
            // As in the standard reader, an unlisted integer sets the code to null.
            struct.code = ErrorCode.findByValue(iprot.readI32());
         }

         if (incoming.get(1)) {
            struct.reason = iprot.readString();
         }

         if (incoming.get(2)) {
            int size = iprot.readI32();
            // Sized from the count read just before. With size 0 the loop does not run, leaving an
            // empty but non-null map.
            struct.parameterMap = new HashMap<>(2 * size);

            for(int i = 0; i < size; ++i) {
               String key = iprot.readString();
               String val = iprot.readString();
               struct.parameterMap.put(key, val);
            }
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      private TupleSchemeFactory() {}

      @Override
      public IScheme getScheme() {
         return new ShopException.ShopExceptionTupleScheme();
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
