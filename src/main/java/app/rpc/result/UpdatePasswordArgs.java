/*
 * Holds the arguments of a password update call as a Thrift struct: an auth session id string in
 * field id 2 and an IdentityCredentialRequest in field id 3. read and write choose a scheme
 * through SCHEME_FACTORIES from the protocol's scheme class. The standard scheme writes id-tagged
 * fields with a closing stop marker. The tuple scheme writes a two-bit presence set and then the
 * present values in fixed order. The static block fills the factory map and the metadata before
 * either path runs, and a null field is treated as unset everywhere.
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

public class UpdatePasswordArgs implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("updatePassword_args");
   /**
    * Type byte 11 is Thrift's string type. Readers match on id 2, not on the declaration order.
    */
   public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)2);
   /**
    * Type byte 12 is Thrift's struct type, and the field carries id 3.
    */
   public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)3);
   /**
    * Null marks the field unset. An empty string counts as set and is serialized normally.
    */
   public String authSessionId;
   public IdentityCredentialRequest request;
   /**
    * Keyed by the scheme class each protocol reports. Any other scheme class gets null from the
    * map and a NullPointerException in read or write.
    */
   public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
   public static final Map<Fields, FieldMetaData> META_DATA;

   public boolean isSetAuthSessionId() {
      return this.authSessionId != null;
   }

   public boolean isSetRequest() {
      return this.request != null;
   }

   public void read(TProtocol iprot) throws TException {
      // Only fields present in the input are assigned, so any other field keeps its old value on a
      // reused instance.
      SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      // Uses the wire names as labels and prints an unset field as "null".
      StringBuilder sb = new StringBuilder("updatePassword_args(");
      sb.append("authSessionId:");
      if (this.authSessionId == null) {
         sb.append("null");
      } else {
         sb.append(this.authSessionId);
      }

      sb.append(", ");
      sb.append("request:");
      if (this.request == null) {
         sb.append("null");
      } else {
         sb.append(this.request);
      }

      sb.append(")");
      return sb.toString();
   }

   public int compareTo(Object o) {
      UpdatePasswordArgs other = (UpdatePasswordArgs)o;
      // Instances of different runtime classes are ordered by class name before any field is
      // looked at.
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Presence comes first and unset sorts before set. Two set session ids then use
         // String.compareTo, so "A" sorts before "a".
         lastComparison = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
         if (lastComparison != 0) {
            return lastComparison;
         } else if (this.isSetAuthSessionId() && (lastComparison = this.authSessionId.compareTo(other.authSessionId)) != 0) {
            return lastComparison;
         } else {
            // The request field decides only when the session ids tie, by presence first and then
            // by the request's own ordering.
            lastComparison = Boolean.valueOf(this.isSetRequest()).compareTo(other.isSetRequest());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetRequest()) {
                  // two set requests are ordered by the requests themselves
                  lastComparison = this.request.compareTo(other.request);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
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
      } else if (obj instanceof UpdatePasswordArgs) {
         UpdatePasswordArgs that = (UpdatePasswordArgs)obj;
         // sss and tss are reused: first for the session id, then for the request.
         boolean sss = this.isSetAuthSessionId();
         boolean tss = that.isSetAuthSessionId();
         if (sss || tss) {
            // Unequal when exactly one side is set or when two set ids differ under the
            // case-sensitive String.equals.
            if (!sss || !tss || !this.authSessionId.equals(that.authSessionId)) {
               return false;
            }
         }

         sss = this.isSetRequest();
         tss = that.isSetRequest();
         // Both requests unset means equal, because the session id check above has already passed.
         if (!sss && !tss) {
            return true;
         } else if (sss && tss) {
            // two set requests match when the requests are equal
            return this.request.equals(that.request);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   static {
      // Both factories get a null marker that they ignore, and are stored under the base scheme
      // classes.
      SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory((ConstructorMarkerB)null));
      SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory((ConstructorMarkerB)null));
      // Requirement byte 3 is Thrift's default level. The read-only map is registered so a
      // metadata lookup by this class returns it.
      Map tmpMap = new EnumMap(Fields.class);
      tmpMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Fields.REQUEST, new FieldMetaData("request", (byte)3, new StructMetaData((byte)12, IdentityCredentialRequest.class)));
      META_DATA = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(UpdatePasswordArgs.class, META_DATA);
   }

   /**
    * Pairs wire ids 2 and 3 with their names. fieldForId and BY_NAME resolve through these
    * constants.
    */
   public static enum Fields implements TFieldIdEnum {
      AUTH_SESSION_ID((short)2, "authSessionId"),
      REQUEST((short)3, "request");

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
         // The enum's constants are built before this block runs, so both names end up in BY_NAME.
         Iterator iterator = EnumSet.allOf(Fields.class).iterator();

         while(iterator.hasNext()) {
            Fields field = (Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      public TupleSchemeFactory(ConstructorMarkerB marker) {
      }

      @Override
      public IScheme getScheme() {
         return new StructTupleScheme((ConstructorMarkerB)null);
      }
   }

   public static class StructTupleScheme extends TupleScheme {
      public StructTupleScheme(ConstructorMarkerB marker) {
      }

      public void write(TProtocol prot, TBase base) throws TException {
         UpdatePasswordArgs struct = (UpdatePasswordArgs)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit 0 marks the session id and bit 1 the request. With both set, bits 0 and 1 are
         // written, then the string, then the request.
         BitSet optionals = new BitSet();
         if (struct.isSetAuthSessionId()) {
            optionals.set(0);
         }

         if (struct.isSetRequest()) {
            optionals.set(1);
         }

         // The count of 2 must match readBitSet(2) in read. Tuple data has no field ids, so the
         // value order here is the only layout the reader knows.
         oprot.writeBitSet(optionals, 2);
         if (struct.isSetAuthSessionId()) {
            oprot.writeString(struct.authSessionId);
         }

         if (struct.isSetRequest()) {
            struct.request.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase base) throws TException {
         UpdatePasswordArgs struct = (UpdatePasswordArgs)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Values follow the bits in write order: the session id first, then the request.
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            struct.authSessionId = iprot.readString();
         }

         if (incoming.get(1)) {
            // A new request object replaces any earlier value rather than updating it.
            struct.request = new IdentityCredentialRequest();
            struct.request.read(iprot);
         }

      }
   }

   public static class StructStandardScheme extends StandardScheme {
      public StructStandardScheme(ConstructorMarkerB marker) {
      }

      public void read(TProtocol iprot, TBase base) throws TException {
         UpdatePasswordArgs struct = (UpdatePasswordArgs)base;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker. After it, only the request is validated.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               if (struct.request != null) {
                  struct.request.validate();
               }
               return;
            }

            // Each id is checked against its type byte. For example, id 3 sent as type 11 is
            // skipped and leaves request unchanged.
            switch (schemeField.id) {
               case 2:
                  if (schemeField.type == 11) {
                     struct.authSessionId = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               case 3:
                  if (schemeField.type == 12) {
                     struct.request = new IdentityCredentialRequest();
                     struct.request.read(iprot);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                  }
                  break;
               default:
                  // Unknown ids are skipped whole, with Integer.MAX_VALUE as the nesting limit.
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot, TBase base) throws TException {
         UpdatePasswordArgs struct = (UpdatePasswordArgs)base;
         // Validation runs before writeStructBegin, so a failing request throws before this struct
         // writes anything.
         if (struct.request != null) {
            struct.request.validate();
         }
         oprot.writeStructBegin(UpdatePasswordArgs.STRUCT_DESC);
         if (struct.authSessionId != null) {
            oprot.writeFieldBegin(UpdatePasswordArgs.AUTH_SESSION_ID_FIELD_DESC);
            oprot.writeString(struct.authSessionId);
            oprot.writeFieldEnd();
         }

         if (struct.request != null) {
            oprot.writeFieldBegin(UpdatePasswordArgs.REQUEST_FIELD_DESC);
            struct.request.write(oprot);
            oprot.writeFieldEnd();
         }

         // Absent fields are simply not written, and the stop field closes the struct for the
         // reader.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static class StandardSchemeFactory implements SchemeFactory {
      public StandardSchemeFactory(ConstructorMarkerB marker) {
      }

      @Override
      public IScheme getScheme() {
         // A new scheme is returned on every call, and schemes keep no state between calls.
         return new StructStandardScheme((ConstructorMarkerB)null);
      }
   }

   public TFieldIdEnum fieldForId(int fieldId) {
      // This accessor and the ones below pass this object or its Fields enum to
      // ThriftStructSupport and return its result.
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
