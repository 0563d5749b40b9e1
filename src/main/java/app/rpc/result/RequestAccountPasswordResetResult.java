/*
 * Represents the reply of a requestAccountPasswordReset call as a Thrift struct with one field, an
 * ErrorInfo under id 1 that is absent when null. Serialization goes through SCHEMES, keyed by the
 * protocol's scheme class. The standard serializer emits the error as a tagged field ended by a
 * stop marker and skips anything else when reading, while the tuple serializer emits a single
 * presence bit followed by the error if set. Factories and field metadata are registered by the
 * static block at class load.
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

public class RequestAccountPasswordResetResult implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("requestAccountPasswordReset_result");
   /**
    * Field id 1, type code 12 (struct); incoming fields must match both values to be read into
    * error.
    */
   public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
   /**
    * Filled once in the static block; read and write fetch a factory from here on every call.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * No separate isset flag exists: a null reference is the unset state for every method below.
    */
   public ErrorInfo error;
   public static final Map<RequestAccountPasswordResetResult._Fields, FieldMetaData> META_DATA_MAP;

   static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new RequestAccountPasswordResetResult.StandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new RequestAccountPasswordResetResult.TupleSchemeFactory());
      Map<RequestAccountPasswordResetResult._Fields, FieldMetaData> tmpMap = new EnumMap(RequestAccountPasswordResetResult._Fields.class);
      // Requirement code 3 is Thrift's default requirement; the value type is struct (12).
      tmpMap.put(RequestAccountPasswordResetResult._Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(RequestAccountPasswordResetResult.class, META_DATA_MAP);
   }

   /**
    * Unset in both objects counts as equal, and set in both defers to ErrorInfo.equals. Set in
    * only one, a null argument, or another type gives false.
    */
   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof RequestAccountPasswordResetResult) {
         RequestAccountPasswordResetResult other = (RequestAccountPasswordResetResult)that;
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
    * Every instance hashes to 0, which keeps hash codes consistent with equals.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * The protocol's scheme class selects a factory, and a fresh scheme populates this object; a
    * missing field 1 leaves error as it was.
    */
   public void read(TProtocol iprot) throws TException {
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Prints requestAccountPasswordReset_result(e:null) when unset, or the ErrorInfo's text in
    * place of null.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("requestAccountPasswordReset_result(");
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
    * The cast throws ClassCastException for another type. An object of a different class is
    * ordered by class name; otherwise the error field decides.
    */
   public int compareTo(Object o) {
      RequestAccountPasswordResetResult other = (RequestAccountPasswordResetResult)o;
      if (!RequestAccountPasswordResetResult.class.equals(other.getClass())) {
         return RequestAccountPasswordResetResult.class.getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Presence comes first: false sorts before true, so an unset error gives -1 against a set
         // one, and ErrorInfo.compareTo runs only when both are set.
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

   public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
      public StandardScheme() {
      }

      /**
       * Consumes fields until the stop marker of type 0; only id 1 carrying a struct fills error.
       */
      public void read(TProtocol iprot, TBase tbase) throws TException {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // Other ids, or id 1 with a non-struct type, are skipped by type so that extra or
            // changed fields do not break parsing; for example, a field 2 of any type is
            // discarded.
            if (schemeField.id != 1 || schemeField.type != 12) {
               TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            } else {
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Emits field 1 only when error is non-null, then always the stop marker the reader loops
       * toward.
       */
      public void write(TProtocol oprot, TBase tbase) throws TException {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         oprot.writeStructBegin(RequestAccountPasswordResetResult.STRUCT_DESC);
         if (struct.error != null) {
            oprot.writeFieldBegin(RequestAccountPasswordResetResult.E_FIELD_DESC);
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
         return new RequestAccountPasswordResetResult.StandardScheme();
      }
   }

   public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
      public TupleScheme() {
      }

      /**
       * The presence mask comes first so the reader knows whether an ErrorInfo follows; no ids or
       * type codes are written, so reader and writer must share this exact layout.
       */
      public void write(TProtocol prot, TBase tbase) throws TException {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetError()) {
            optionals.set(0);
         }

         // Written one bit wide; read below must use the same width.
         oprot.writeBitSet(optionals, 1);
         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase tbase) throws TException {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Bit 0 set means an ErrorInfo follows and is read into a new object; otherwise error is
         // left untouched.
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
         return new RequestAccountPasswordResetResult.TupleScheme();
      }
   }

   /**
    * One constant, E, for id 1 and wire name "e", the id the StandardScheme reader checks.
    */
   public static enum _Fields implements TFieldIdEnum {
      E((short)1, "e");

      public static final Map<String, RequestAccountPasswordResetResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(RequestAccountPasswordResetResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            RequestAccountPasswordResetResult._Fields field = (RequestAccountPasswordResetResult._Fields)iterator.next();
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
