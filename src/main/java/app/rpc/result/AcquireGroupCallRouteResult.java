/*
 * Carries the result of a group-call route request as a Thrift struct, holding a GroupCallRoute in
 * field id 0 or an ErrorInfo in field id 1. read and write look up the protocol's scheme class in
 * SCHEME_FACTORIES and pass this object to a scheme. The standard scheme writes tagged fields
 * ended by a stop marker, and the tuple scheme writes a two-bit presence set followed by the
 * present values. The static block fills the factory map and the field metadata, so it has run
 * before any read or write can dispatch. A null field counts as unset throughout.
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class AcquireGroupCallRouteResult implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("acquireGroupCallRoute_result");
   /**
    * Type byte 12 is Thrift's struct type, and id 0 is the id Thrift gives a method's return
    * value.
    */
   public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
   /**
    * The wire name is "e" while the Java field is error, so toString and the metadata show "e".
    */
   public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
   public GroupCallRoute success;
   /**
    * Null means unset; isSetError, equals, compareTo and both schemes test this reference rather
    * than a separate flag.
    */
   public ErrorInfo error;
   /**
    * Keyed by the scheme class a protocol reports from getScheme. A protocol whose scheme is
    * neither of the two registered classes makes get return null, so read or write fails with a
    * NullPointerException.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
   public static final Map<Fields, FieldMetaData> META_DATA;

   public boolean isSetError() {
      return this.error != null;
   }

   public boolean isSetSuccess() {
      return this.success != null;
   }

   public void read(TProtocol iprot) throws TException {
      // The scheme fills this instance in place and assigns a field only when it appears in the
      // input, so a field missing from the stream keeps whatever value it held before the call.
      SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      // Labels use the wire names, and an unset field prints as "null", e.g.
      // "acquireGroupCallRoute_result(success:null, e:null)" for an empty result.
      StringBuilder sb = new StringBuilder("acquireGroupCallRoute_result(");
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

   public int compareTo(Object o) {
      // The cast throws ClassCastException when o is not this type.
      AcquireGroupCallRouteResult other = (AcquireGroupCallRouteResult)o;
      if (!getClass().equals(other.getClass())) {
         return getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Presence is compared before value and false sorts before true. If this has a route and
         // other has none, TRUE.compareTo(FALSE) gives 1 and this sorts after other.
         lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
         if (lastComparison != 0) {
            return lastComparison;
         } else if (this.isSetSuccess() && (lastComparison = this.success.compareTo(other.success)) != 0) {
            // two set routes that differ decide the order; equal routes go on to the errors
            return lastComparison;
         } else {
            // The error field is reached only when both routes are unset or compare equal.
            // Presence is checked first again, then the ErrorInfo's own ordering.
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
   }

   public int hashCode() {
      return 0;
   }

   public boolean equals(Object obj) {
      if (obj == null) {
         return false;
      } else if (obj instanceof AcquireGroupCallRouteResult) {
         AcquireGroupCallRouteResult that = (AcquireGroupCallRouteResult)obj;
         // sss and tss hold the presence of this and that for the field under test and are reused
         // for the second field.
         boolean sss = this.isSetSuccess();
         boolean tss = that.isSetSuccess();
         // When both routes are unset the field counts as equal and the check moves on. One set
         // and one unset is unequal.
         if (sss || tss) {
            if (!sss || !tss) {
               return false;
            }
            if (!this.success.equals(that.success)) {
               return false;
            }
         }

         sss = this.isSetError();
         tss = that.isSetError();
         // Both errors unset ends the comparison as equal, because the route check above has
         // already passed.
         if (!sss && !tss) {
            return true;
         } else if (sss && tss) {
            // two set errors end in a NullPointerException
            if (this.error != null) return this.error.equals(that.error);
            throw null;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   static {
      // Both factories are registered under the base scheme classes that protocols report. The
      // marker argument is passed as null and the constructors do not use it.
      SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory((ConstructorMarker)null));
      SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory((ConstructorMarker)null));
      // EnumMap keeps entries in Fields order. Requirement byte 3 is Thrift's default requirement
      // level, so neither field is marked required.
      Map tmpMap = new EnumMap(Fields.class);
      tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte)3, new StructMetaData((byte)12, GroupCallRoute.class)));
      tmpMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
      // The map is wrapped read-only and then registered with FieldMetaData, so a metadata lookup
      // by this class finds the same two entries.
      META_DATA = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(AcquireGroupCallRouteResult.class, META_DATA);
   }

   /**
    * Ties each field to its wire id and name. fieldForId and BY_NAME resolve ids and names through
    * these constants.
    */
   public static enum Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      public final short thriftFieldId;
      public static final Map<String, Fields> BY_NAME = new HashMap();
      public final String fieldName;

      private Fields(short thriftFieldId, String fieldName) {
         this.thriftFieldId = thriftFieldId;
         this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this.thriftFieldId;
      }

      public String getFieldName() {
         return this.fieldName;
      }

      static {
         // The enum's static block runs after its constants are built, so allOf sees both and
         // BY_NAME maps "success" and "e" to them.
         Iterator iterator = EnumSet.allOf(Fields.class).iterator();

         while(iterator.hasNext()) {
            Fields field = (Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      public TupleSchemeFactory(ConstructorMarker marker) {
      }

      @Override
      public IScheme getScheme() {
         // Each call returns a new scheme instance, and the scheme keeps no state between calls.
         return new StructTupleScheme((ConstructorMarker)null);
      }
   }

   public static class StructTupleScheme extends TupleScheme {
      public StructTupleScheme(ConstructorMarker marker) {
      }

      public void write(TProtocol prot, TBase base) throws TException {
         AcquireGroupCallRouteResult struct = (AcquireGroupCallRouteResult)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit 0 marks the route and bit 1 the error. With only an error set, bit 1 alone is
         // written and then just the error payload follows.
         BitSet optionals = new BitSet();
         if (struct.isSetSuccess()) {
            optionals.set(0);
         }

         if (struct.isSetError()) {
            optionals.set(1);
         }

         // Exactly two bits are written, and read expects the same count and bit order. Tuple data
         // carries no field ids, so both sides must agree on the layout.
         oprot.writeBitSet(optionals, 2);
         if (struct.isSetSuccess()) {
            struct.success.write(oprot);
         }

         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase base) throws TException {
         AcquireGroupCallRouteResult struct = (AcquireGroupCallRouteResult)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // The values are read in the order write emitted them: the route first if bit 0 is set,
         // then the error if bit 1 is set.
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            // A new object is made for each present field instead of reusing the old one, so a
            // previous value is replaced and never merged.
            struct.success = new GroupCallRoute();
            struct.success.read(iprot);
         }

         if (incoming.get(1)) {
            struct.error = new ErrorInfo();
            struct.error.read(iprot);
         }

      }
   }

   public static class StandardSchemeFactory implements SchemeFactory {
      public StandardSchemeFactory(ConstructorMarker marker) {
      }

      @Override
      public IScheme getScheme() {
         return new StructStandardScheme((ConstructorMarker)null);
      }
   }

   public static class StructStandardScheme extends StandardScheme {
      public StructStandardScheme(ConstructorMarker marker) {
      }

      public void read(TProtocol iprot, TBase base) throws TException {
         AcquireGroupCallRouteResult struct = (AcquireGroupCallRouteResult)base;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker and ends the field loop.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               // Only the route is validated after reading; a present error is accepted as read.
               if (struct.success != null) {
                  struct.success.validate();
               }
               return;
            }

            // Fields are matched by id and then checked for the expected struct type. For example,
            // id 1 with type 12 reads a new ErrorInfo, while id 1 with type 11 is skipped and
            // leaves error unchanged.
            switch (schemeField.id) {
               case 0:
                  if (schemeField.type == 12) {
                     struct.success = new GroupCallRoute();
                     struct.success.read(iprot);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 1:
                  if (schemeField.type == 12) {
                     struct.error = new ErrorInfo();
                     struct.error.read(iprot);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               default:
                  // Unknown ids are skipped whole, with Integer.MAX_VALUE as the nesting limit, so
                  // newer peers can add fields without breaking this reader.
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot, TBase base) throws TException {
         AcquireGroupCallRouteResult struct = (AcquireGroupCallRouteResult)base;
         // The route is validated before writeStructBegin, so a validation failure throws before
         // any bytes of this struct reach the protocol.
         if (struct.success != null) {
            struct.success.validate();
         }
         oprot.writeStructBegin(AcquireGroupCallRouteResult.STRUCT_DESC);
         if (struct.success != null) {
            oprot.writeFieldBegin(AcquireGroupCallRouteResult.SUCCESS_FIELD_DESC);
            struct.success.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.error != null) {
            oprot.writeFieldBegin(AcquireGroupCallRouteResult.E_FIELD_DESC);
            struct.error.write(oprot);
            oprot.writeFieldEnd();
         }

         // The stop field marks the end for readers. Unset fields are left out entirely rather
         // than written as null.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public TFieldIdEnum fieldForId(int fieldId) {
      // fieldForId, isSet, getFieldValue, setFieldValue, deepCopy and clear all pass this object
      // or its Fields enum to ThriftStructSupport and return its result unchanged.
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
