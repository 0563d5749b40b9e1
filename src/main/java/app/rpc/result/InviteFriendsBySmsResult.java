/*
 * Holds the reply of an inviteFriendsBySms call: a Thrift struct whose only field is an ErrorInfo
 * with id 1, treated as unset when null. read and write pick a serializer from SCHEMES by the
 * protocol's scheme class. StandardScheme sends the error as a tagged field closed by a stop
 * marker and ignores any other field on read, while TupleScheme sends a one-bit presence mask and
 * then the error if present. The static block registers both factories and the field metadata when
 * the class loads.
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

public class InviteFriendsBySmsResult implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("inviteFriendsBySms_result");
   /**
    * Id 1 and type code 12 (struct); the StandardScheme reader accepts a field only when it has
    * both.
    */
   public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * Null means no error; equals, compareTo, toString and both schemes decide presence from this
    * reference alone.
    */
   public ErrorInfo error;
   public static final Map<InviteFriendsBySmsResult._Fields, FieldMetaData> META_DATA_MAP;

   static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new InviteFriendsBySmsResult.StandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new InviteFriendsBySmsResult.TupleSchemeFactory());
      Map<InviteFriendsBySmsResult._Fields, FieldMetaData> tmpMap = new EnumMap(InviteFriendsBySmsResult._Fields.class);
      // Requirement code 3 is Thrift's default requirement, and the value is a struct (12).
      tmpMap.put(InviteFriendsBySmsResult._Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(InviteFriendsBySmsResult.class, META_DATA_MAP);
   }

   /**
    * Two results are equal when neither has an error or both have equal errors; null or another
    * type gives false.
    */
   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof InviteFriendsBySmsResult) {
         InviteFriendsBySmsResult other = (InviteFriendsBySmsResult)that;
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
    * Constant for every instance, so objects that equals treats as equal always share a hash code.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * Delegates to a new scheme chosen by the protocol's scheme class; if the input lacks field 1,
    * error keeps whatever value it held before.
    */
   public void read(TProtocol iprot) throws TException {
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Yields inviteFriendsBySms_result(e:null) when no error is set, otherwise the ErrorInfo's own
    * text inside the parentheses.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("inviteFriendsBySms_result(");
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
      InviteFriendsBySmsResult other = (InviteFriendsBySmsResult)o;
      if (!InviteFriendsBySmsResult.class.equals(other.getClass())) {
         return InviteFriendsBySmsResult.class.getName().compareTo(InviteFriendsBySmsResult.class.getName());
      } else {
         int lastComparison = 0;
         // false sorts below true, so a result without an error returns -1 against one with an
         // error; the errors themselves are compared only when both exist.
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
       * Reads tagged fields until one of type 0, the stop marker, arrives.
       */
      public void read(TProtocol iprot, TBase tbase) throws TException {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // Any field that is not id 1 with type 12 is consumed and dropped. For example, a
            // field 1 sent as type 11 (string) is skipped instead of being read as a struct, and
            // error is left unchanged.
            if (schemeField.id != 1 || schemeField.type != 12) {
               TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            } else {
               // A repeated field 1 replaces the earlier error with a freshly read one.
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Writes field 1 only when error is non-null, then always the stop marker, so a result
       * without an error serializes as an empty struct.
       */
      public void write(TProtocol oprot, TBase tbase) throws TException {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         oprot.writeStructBegin(InviteFriendsBySmsResult.STRUCT_DESC);
         if (struct.error != null) {
            oprot.writeFieldBegin(InviteFriendsBySmsResult.E_FIELD_DESC);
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
         return new InviteFriendsBySmsResult.StandardScheme();
      }
   }

   public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
      public TupleScheme() {
      }

      /**
       * Tuple form for TTupleProtocol: no ids or type codes, just a presence mask followed by the
       * present values, so both sides must use the same layout.
       */
      public void write(TProtocol prot, TBase tbase) throws TException {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetError()) {
            optionals.set(0);
         }

         // One bit wide, matching readBitSet(1) below; bit 0 on means an ErrorInfo follows.
         oprot.writeBitSet(optionals, 1);
         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase tbase) throws TException {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // When bit 0 is off, nothing more is read and error keeps its current value.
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
         return new InviteFriendsBySmsResult.TupleScheme();
      }
   }

   public static enum _Fields implements TFieldIdEnum {
      E((short)1, "e");

      /**
       * Filled once by the static block below, keyed by wire name, so "e" maps to E.
       */
      public static final Map<String, InviteFriendsBySmsResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(InviteFriendsBySmsResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            InviteFriendsBySmsResult._Fields field = (InviteFriendsBySmsResult._Fields)iterator.next();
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
