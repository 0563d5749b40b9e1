/*
 * Carries the reply of an unsendMessage call: a Thrift struct with one optional ErrorInfo field,
 * id 1, unset when null. read and write look up a serializer in SCHEMES by the protocol's scheme
 * class. The standard form writes a tagged field plus a stop marker and skips unrecognised fields
 * on read, while the tuple form writes a one-bit presence mask and then the error if present. The
 * static block registers both factories and the field metadata when the class loads.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class UnsendMessageResult implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("unsendMessage_result");
   /**
    * Id 1 and type 12 (struct) are the pair the standard reader requires before reading field "e".
    */
   public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * A null reference is the unset state; there is no separate presence flag.
    */
   public ErrorInfo error;
   public static final Map<UnsendMessageResult._Fields, FieldMetaData> META_DATA_MAP;

   static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new UnsendMessageResult.StandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new UnsendMessageResult.TupleSchemeFactory());
      Map<UnsendMessageResult._Fields, FieldMetaData> tmpMap = new EnumMap(UnsendMessageResult._Fields.class);
      // Requirement code 3 is Thrift's default requirement; the value is a struct (12).
      tmpMap.put(UnsendMessageResult._Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(UnsendMessageResult.class, META_DATA_MAP);
   }

   /**
    * Equal when both errors are unset, or both set and equal by ErrorInfo.equals; null, another
    * type, or only one side set gives false.
    */
   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof UnsendMessageResult) {
         UnsendMessageResult other = (UnsendMessageResult)that;
         boolean this_present_error = this.isSetError();
         boolean that_present_error = other.isSetError();
         if (!this_present_error && !that_present_error) {
            return true;
         } else if (this_present_error && that_present_error) {
            return this.error.equals(other.error);
         }
      }

      return false;
   }

   public boolean isSetError() {
      return this.error != null;
   }

   /**
    * Returns 0 for all instances, so equal objects share a hash code.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * A new scheme picked by the protocol's scheme class fills this object; when the input has no
    * field 1, the current error stays.
    */
   public void read(TProtocol iprot) throws TException {
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * For example, unsendMessage_result(e:null) for a result with no error.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("unsendMessage_result(");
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

   public int compareTo(Object o) {
      UnsendMessageResult other = (UnsendMessageResult)o;
      if (!UnsendMessageResult.class.equals(other.getClass())) {
         return UnsendMessageResult.class.getName().compareTo(UnsendMessageResult.class.getName());
      } else {
         int lastComparison = 0;
         // Unset sorts before set because Boolean false ranks below true; when both are set, the
         // ErrorInfo comparison is returned directly.
         lastComparison = Boolean.valueOf(this.isSetError()).compareTo(other.isSetError());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetError()) {
               return this.error.compareTo(other.error);
            }

            return 0;
         }
      }
   }

   public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
      public StandardScheme() {
      }

      /**
       * Reads tagged fields until the type-0 stop marker and closes each one with readFieldEnd.
       */
      public void read(TProtocol iprot, TBase tbase) throws TException {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // A field is kept only when it is id 1 of type 12; anything else, such as id 1 sent as
            // a list, is skipped by its declared type without touching error.
            if (schemeField.id != 1 || schemeField.type != 12) {
               TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            } else {
               // Each accepted field 1 reads into a new ErrorInfo, so a repeated field overwrites
               // the earlier one.
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Only a non-null error is written; the stop marker is always written, so an unset result
       * becomes an empty struct.
       */
      public void write(TProtocol oprot, TBase tbase) throws TException {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         oprot.writeStructBegin(UnsendMessageResult.STRUCT_DESC);
         if (struct.error != null) {
            oprot.writeFieldBegin(UnsendMessageResult.E_FIELD_DESC);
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
         return new UnsendMessageResult.StandardScheme();
      }
   }

   /**
    * TTupleProtocol form: a presence mask followed by the present values, with no field ids or
    * type codes, so both sides depend on the same fixed layout.
    */
   public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
      public TupleScheme() {
      }

      public void write(TProtocol prot, TBase tbase) throws TException {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetError()) {
            optionals.set(0);
         }

         // One bit, matching readBitSet(1) in read.
         oprot.writeBitSet(optionals, 1);
         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase tbase) throws TException {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // If bit 0 is clear, nothing further is read and error keeps its prior value.
         BitSet incoming = iprot.readBitSet(1);
         if (incoming.get(0)) {
            struct.error = new ErrorInfo();
            struct.error.read(iprot);
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      public TupleSchemeFactory() {
      }

      public IScheme getScheme() {
         return new UnsendMessageResult.TupleScheme();
      }
   }

   /**
    * The single constant E maps id 1 to wire name "e".
    */
   public static enum _Fields implements TFieldIdEnum {
      E((short)1, "e");

      /**
       * Filled once in the static block below, one entry per constant keyed by wire name.
       */
      public static final Map<String, UnsendMessageResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(UnsendMessageResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            UnsendMessageResult._Fields field = (UnsendMessageResult._Fields)iterator.next();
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
