/*
 * Holds the reply of a getCountries call as a Thrift struct with two slots: a set of strings under
 * id 0 and an ErrorInfo under id 1, each unset when null. read and write pick a serializer from
 * SCHEMES by the protocol's scheme class. StandardScheme writes tagged fields closed by a stop
 * marker and skips unknown or mistyped ones on read, while TupleScheme writes a two-bit presence
 * mask followed by the present values. equals and compareTo walk the fields in id order.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetCountriesResult implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Struct name given to writeStructBegin; the field descriptors below carry Thrift type codes 14
    * (set) and 12 (struct) with ids 0 and 1, which the StandardScheme reader matches against.
    */
   public static final TStruct STRUCT_DESC = new TStruct("getCountries_result");
   public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)14, (short)0);
   public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
   /**
    * Maps a scheme class to its serializer factory and is filled in the static block; a protocol
    * whose scheme class has no entry here cannot be read or written.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * Null means unset, and presence is tested on this reference alone, so an empty set still
    * counts as present and is written with a count of 0.
    */
   public Set<String> success;
   public ErrorInfo error;
   public static final Map<GetCountriesResult._Fields, FieldMetaData> META_DATA_MAP;

   /**
    * Same value for every instance, so any two objects that equals reports as equal also share a
    * hash code.
    */
   public int hashCode() {
      return 0;
   }

   static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new GetCountriesResult.StandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new GetCountriesResult.TupleSchemeFactory());
      Map<GetCountriesResult._Fields, FieldMetaData> tmpMap = new EnumMap(GetCountriesResult._Fields.class);
      // Requirement code 3 is Thrift's default requirement; the value is described as a set (14)
      // of strings (11), matching what the schemes below read and write.
      tmpMap.put(GetCountriesResult._Fields.SUCCESS, new FieldMetaData("success", (byte)3, new SetMetaData((byte)14, new FieldValueMetaData((byte)11))));
      tmpMap.put(GetCountriesResult._Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(GetCountriesResult.class, META_DATA_MAP);
   }

   /**
    * The two fields must agree in turn: unset in both, or set in both with equal values. A null
    * argument or a different type yields false.
    */
   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof GetCountriesResult) {
         GetCountriesResult other = (GetCountriesResult)that;
         boolean this_present_success = this.isSetSuccess();
         boolean that_present_success = other.isSetSuccess();
         if (!this_present_success && !that_present_success || this_present_success && that_present_success && this.success.equals(other.success)) {
            boolean this_present_error = this.isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
               return true;
            } else if (this_present_error && that_present_error) {
               return this.error.equals(other.error);
            }
         }
      }

      return false;
   }

   public boolean isSetError() {
      return this.error != null;
   }

   public boolean isSetSuccess() {
      return this.success != null;
   }

   /**
    * Picks a fresh scheme for the protocol's scheme class and lets it fill this object; fields
    * absent from the input keep their current values.
    */
   public void read(TProtocol iprot) throws TException {
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Produces text such as getCountries_result(success:[FR, JP], e:null), with the strings in the
    * set's own iteration order.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("getCountries_result(");
      sb.append("success:");
      if (this.success == null) {
         sb.append("null");
      } else {
         sb.append(this.success);
      }

      sb.append(", ");
      sb.append("e:");
      if (this.error == null) {
         sb.append("null");
      } else {
         sb.append(this.error);
      }

      sb.append(")");
      return sb.toString();
   }

   public void write(TProtocol oprot) throws TException {
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Orders by class name when the classes differ, otherwise field by field in id order, stopping
    * at the first nonzero result; the cast throws ClassCastException for an argument of another
    * type.
    */
   public int compareTo(Object o) {
      GetCountriesResult other = (GetCountriesResult)o;
      if (!getClass().equals(other.getClass())) {
         return getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean ranks false below true, so an object with success unset returns -1 against one
         // where it is set; the sets are compared only when both are present.
         lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetSuccess()) {
               lastComparison = TBaseHelper.compareTo(this.success, other.success);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetError()).compareTo(other.isSetError());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetError()) {
                  lastComparison = this.error.compareTo(other.error);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
      public StandardScheme() {
      }

      /**
       * Loops over tagged fields until the stop marker. A field with an unknown id, or a known id
       * with an unexpected type, is skipped, so input with extra or changed fields still parses.
       */
      public void read(TProtocol iprot, TBase tbase) throws TException {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(schemeField.id) {
            case 0:
               if (schemeField.type == 14) {
                  TSet setHeader = iprot.readSetBegin();
                  // Twice the announced count as capacity keeps the set below HashSet's default
                  // 0.75 load factor, e.g. 3 strings get capacity 6, so no resize happens while
                  // filling. A repeated field 0 replaces the earlier set, and duplicate strings
                  // collapse into one entry.
                  struct.success = new HashSet(2 * setHeader.size);

                  for(int i = 0; i < setHeader.size; ++i) {
                     String element = iprot.readString();
                     struct.success.add(element);
                  }

                  iprot.readSetEnd();
                  break;
               } else {
                  // Field 0 sent with a type other than set is consumed and dropped, leaving
                  // success unchanged.
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  break;
               }
            case 1:
               if (schemeField.type == 12) {
                  // The new ErrorInfo reads its own nested struct from the same protocol,
                  // replacing any earlier error.
                  struct.error = new ErrorInfo();
                  struct.error.read(iprot);
                  break;
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  break;
               }
            default:
               TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Writes only non-null fields, in id order, then the stop marker the reader's loop ends on;
       * with both fields unset the output holds just the struct frame and the stop.
       */
      public void write(TProtocol oprot, TBase tbase) throws TException {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         oprot.writeStructBegin(GetCountriesResult.STRUCT_DESC);
         if (struct.success != null) {
            oprot.writeFieldBegin(GetCountriesResult.SUCCESS_FIELD_DESC);
            // The header records element type 11 (string) and the count, which the reader uses to
            // size its set and to know how many strings follow.
            oprot.writeSetBegin(new TSet((byte)11, struct.success.size()));
            Iterator iterator = struct.success.iterator();

            while(iterator.hasNext()) {
               String element = (String)iterator.next();
               oprot.writeString(element);
            }

            oprot.writeSetEnd();
            oprot.writeFieldEnd();
         }

         if (struct.error != null) {
            oprot.writeFieldBegin(GetCountriesResult.E_FIELD_DESC);
            struct.error.write(oprot);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static class StandardSchemeFactory implements SchemeFactory {
      public StandardSchemeFactory() {
      }

      public IScheme getScheme() {
         return new GetCountriesResult.StandardScheme();
      }
   }

   /**
    * Compact form for TTupleProtocol with no ids or type codes, so writer and reader must agree
    * exactly on bit positions and on the order of the values after the mask.
    */
   public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
      public TupleScheme() {
      }

      public void write(TProtocol prot, TBase tbase) throws TException {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit 0 flags success and bit 1 flags error; with only success set, the mask has just bit
         // 0 on, and only the count and strings follow it.
         BitSet optionals = new BitSet();
         if (struct.isSetSuccess()) {
            optionals.set(0);
         }

         if (struct.isSetError()) {
            optionals.set(1);
         }

         oprot.writeBitSet(optionals, 2);
         if (struct.isSetSuccess()) {
            // Unlike the tagged form, the set is sent as a bare i32 count followed by that many
            // strings.
            oprot.writeI32(struct.success.size());
            Iterator iterator = struct.success.iterator();

            while(iterator.hasNext()) {
               String element = (String)iterator.next();
               oprot.writeString(element);
            }
         }

         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase tbase) throws TException {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Values are read back in the writer's order, success before error, each only when its
         // bit is on; a field whose bit is off keeps its current value.
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            int size = iprot.readI32();
            struct.success = new HashSet(2 * size);

            for(int i = 0; i < size; ++i) {
               String element = iprot.readString();
               struct.success.add(element);
            }
         }

         if (incoming.get(1)) {
            struct.error = new ErrorInfo();
            struct.error.read(iprot);
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      public TupleSchemeFactory() {
      }

      public IScheme getScheme() {
         return new GetCountriesResult.TupleScheme();
      }
   }

   public static enum _Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      /**
       * Filled by the static block below with one entry per constant, keyed by wire name, so
       * "success" and "e" map to SUCCESS and E.
       */
      public static final Map<String, GetCountriesResult._Fields> BY_NAME = new HashMap();
      public final short thriftId;
      public final String fieldName;

      private _Fields(short thriftId, String fieldName) {
         this.thriftId = thriftId;
         this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this.thriftId;
      }

      public String getFieldName() {
         return this.fieldName;
      }

      static {
         Iterator iterator = EnumSet.allOf(GetCountriesResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            GetCountriesResult._Fields field = (GetCountriesResult._Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }

   public TFieldIdEnum fieldForId(int fieldId) {
      return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
