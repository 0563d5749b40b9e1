/*
 * Holds the arguments of an identifier confirmation call as a Thrift struct: an auth session id
 * string in field id 2 and an IdentityCredentialRequest in field id 3. read and write find the
 * protocol's scheme class in SCHEME_FACTORIES and pass this object to a standard scheme or a tuple
 * scheme. The standard scheme writes id-tagged fields ended by a stop marker. The tuple scheme
 * writes a two-bit presence set followed by the present values in a fixed order. The static block
 * fills the factory map and metadata before either can be used, and a null field counts as unset.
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

public class ConfirmIdentifierArgs implements TBase, Serializable, Cloneable, Comparable {
   public static final TStruct STRUCT_DESC = new TStruct("confirmIdentifier_args");
   /**
    * Type byte 11 is Thrift's string type. Field ids start at 2, and readers match on these ids,
    * not on declaration order.
    */
   public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)2);
   /**
    * Type byte 12 is Thrift's struct type, used for the nested request.
    */
   public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)3);
   /**
    * Null means unset. An empty string still counts as set and is written like any other value.
    */
   public String authSessionId;
   public IdentityCredentialRequest request;
   /**
    * Looked up by the scheme class each protocol reports. A protocol with any other scheme class
    * gets null and fails with a NullPointerException in read or write.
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
      // Fields missing from the input are not assigned, so a reused instance keeps its earlier
      // values for them.
      SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      // The session id is printed as is, and an unset field prints as "null".
      StringBuilder sb = new StringBuilder("confirmIdentifier_args(");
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
      ConfirmIdentifierArgs other = (ConfirmIdentifierArgs)o;
      if (!ConfirmIdentifierArgs.class.equals(other.getClass())) {
         return ConfirmIdentifierArgs.class.getName().compareTo(ConfirmIdentifierArgs.class.getName());
      } else {
         int lastComparison = 0;
         // Unset sorts before set because false < true. The session ids are then compared with
         // String.compareTo, which is case-sensitive and based on UTF-16 code units.
         lastComparison = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
         if (lastComparison != 0) {
            return lastComparison;
         } else if (this.isSetAuthSessionId() && (lastComparison = this.authSessionId.compareTo(other.authSessionId)) != 0) {
            return lastComparison;
         } else {
            // The request field is reached only when both session ids are unset or equal. Presence
            // is compared first, then the request's own ordering.
            lastComparison = Boolean.valueOf(this.isSetRequest()).compareTo(other.isSetRequest());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetRequest()) {
                  // two set requests are ordered by the request's own comparison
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
      } else if (obj instanceof ConfirmIdentifierArgs) {
         ConfirmIdentifierArgs that = (ConfirmIdentifierArgs)obj;
         // sss and tss hold the presence of the field under test on this and on that, and are
         // reused for the request field.
         boolean sss = this.isSetAuthSessionId();
         boolean tss = that.isSetAuthSessionId();
         if (sss || tss) {
            // One side set and the other unset is unequal. Two set ids must match exactly under
            // String.equals, so "Abc" and "abc" differ.
            if (!sss || !tss || !this.authSessionId.equals(that.authSessionId)) {
               return false;
            }
         }

         sss = this.isSetRequest();
         tss = that.isSetRequest();
         // With both requests unset the objects are equal, because the session id check above has
         // already passed.
         if (!sss && !tss) {
            return true;
         } else if (sss && tss) {
            // two set requests are compared with the request's own equals
            return this.request.equals(that.request);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   static {
      // The marker argument is null and unused. Each factory is stored under the base scheme class
      // that protocols report.
      SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory((ConstructorMarkerB)null));
      SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory((ConstructorMarkerB)null));
      // Requirement byte 3 is Thrift's default level, so neither argument is marked required. The
      // read-only map is registered with FieldMetaData for lookup by class.
      Map tmpMap = new EnumMap(Fields.class);
      tmpMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Fields.REQUEST, new FieldMetaData("request", (byte)3, new StructMetaData((byte)12, IdentityCredentialRequest.class)));
      META_DATA = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(ConfirmIdentifierArgs.class, META_DATA);
   }

   public static class TupleSchemeFactory implements SchemeFactory {
      public TupleSchemeFactory(ConstructorMarkerB marker) {
      }

      @Override
      public IScheme getScheme() {
         // A new scheme is returned on every call, and schemes keep no state.
         return new StructTupleScheme((ConstructorMarkerB)null);
      }
   }

   public static class StructTupleScheme extends TupleScheme {
      public StructTupleScheme(ConstructorMarkerB marker) {
      }

      public void write(TProtocol prot, TBase base) throws TException {
         ConfirmIdentifierArgs struct = (ConfirmIdentifierArgs)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit 0 marks the session id and bit 1 the request. With only a request set, bit 1 alone
         // is written and then just the request payload.
         BitSet optionals = new BitSet();
         if (struct.isSetAuthSessionId()) {
            optionals.set(0);
         }

         if (struct.isSetRequest()) {
            optionals.set(1);
         }

         // Two bits are written and read back with readBitSet(2). The tuple form carries no ids,
         // so read must follow exactly this bit order and value order.
         oprot.writeBitSet(optionals, 2);
         if (struct.isSetAuthSessionId()) {
            oprot.writeString(struct.authSessionId);
         }

         if (struct.isSetRequest()) {
            struct.request.write(oprot);
         }

      }

      public void read(TProtocol prot, TBase base) throws TException {
         ConfirmIdentifierArgs struct = (ConfirmIdentifierArgs)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            // The string is read directly with no type tag, because the bit set already said it is
            // present.
            struct.authSessionId = iprot.readString();
         }

         if (incoming.get(1)) {
            // A new request object replaces any earlier one rather than being filled in place.
            struct.request = new IdentityCredentialRequest();
            struct.request.read(iprot);
         }

      }
   }

   public static class StandardSchemeFactory implements SchemeFactory {
      public StandardSchemeFactory(ConstructorMarkerB marker) {
      }

      @Override
      public IScheme getScheme() {
         return new StructStandardScheme((ConstructorMarkerB)null);
      }
   }

   public static class StructStandardScheme extends StandardScheme {
      public StructStandardScheme(ConstructorMarkerB marker) {
      }

      public void read(TProtocol iprot, TBase base) throws TException {
         ConfirmIdentifierArgs struct = (ConfirmIdentifierArgs)base;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker. After it, only the request is validated, since the
            // session id is a plain string.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               if (struct.request != null) {
                  struct.request.validate();
               }
               return;
            }

            // Each id is checked against its expected type byte. For example, id 2 arriving as
            // type 12 is skipped and leaves authSessionId unchanged.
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
                  // Unknown ids are skipped whole, with Integer.MAX_VALUE as the nesting limit,
                  // which lets this reader ignore fields it does not know.
                  TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot, TBase base) throws TException {
         ConfirmIdentifierArgs struct = (ConfirmIdentifierArgs)base;
         // The request is validated before writeStructBegin, so a failure throws before anything
         // of this struct is written.
         if (struct.request != null) {
            struct.request.validate();
         }
         oprot.writeStructBegin(ConfirmIdentifierArgs.STRUCT_DESC);
         if (struct.authSessionId != null) {
            oprot.writeFieldBegin(ConfirmIdentifierArgs.AUTH_SESSION_ID_FIELD_DESC);
            oprot.writeString(struct.authSessionId);
            oprot.writeFieldEnd();
         }

         if (struct.request != null) {
            oprot.writeFieldBegin(ConfirmIdentifierArgs.REQUEST_FIELD_DESC);
            struct.request.write(oprot);
            oprot.writeFieldEnd();
         }

         // Unset fields are left out, and the stop field tells the reader the struct is finished.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Links wire ids 2 and 3 to their names for id lookup and for BY_NAME.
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
         // This runs after both constants exist, so BY_NAME maps "authSessionId" and "request" to
         // them.
         Iterator iterator = EnumSet.allOf(Fields.class).iterator();

         while(iterator.hasNext()) {
            Fields field = (Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }

   public TFieldIdEnum fieldForId(int fieldId) {
      // This accessor and the ones below pass this object or its Fields enum to
      // ThriftStructSupport and return its result unchanged.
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
