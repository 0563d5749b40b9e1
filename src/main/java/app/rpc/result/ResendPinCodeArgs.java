/*
 * Holds the single string argument, sessionId, of a resendPinCode call and converts it to and from
 * Thrift wire form. The static block registers one scheme factory per Thrift scheme class and
 * publishes the field metadata. read and write look up a factory by the protocol's scheme class,
 * and a fresh scheme object then streams the struct. The standard scheme writes tagged fields
 * ending in a stop marker. The tuple scheme writes a presence bit set followed by the present
 * values, in the order the reader expects them. A null sessionId counts as unset: it is omitted on
 * write and printed as null by toString.
 */
package app.rpc.result;

import app.util.LogBuilder;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class ResendPinCodeArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("resendPinCode_args");
    /**
     * Field id 2 with type 11 (Thrift STRING) is exactly what the standard reader's case 2
     * accepts. A peer sending another type under id 2 has that value skipped.
     */
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 11, (short) 2);
    /**
     * Keyed by scheme class so that read and write can choose a factory from
     * TProtocol.getScheme(). Only StandardScheme and TupleScheme get entries, both added in the
     * static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<ResendPinCodeArgsFields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means not set. An empty string still counts as set, because isSetSessionId checks only
     * for null.
     */
    public String sessionId;

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new ResendPinCodeArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new ResendPinCodeArgsTupleSchemeFactory());

        // Requirement type 3 is Thrift's default requirement and value type 11 is STRING. The map
        // is wrapped as unmodifiable and registered with FieldMetaData, so metadata lookups by
        // this class find it.
        EnumMap enumMap = new EnumMap(ResendPinCodeArgsFields.class);
        enumMap.put(ResendPinCodeArgsFields.SESSION_ID, new FieldMetaData("sessionId", (byte) 3, new FieldValueMetaData(
                (byte) 11)));

        META_DATA_MAP = Collections.unmodifiableMap(enumMap);

        FieldMetaData.addStructMetaDataMap(ResendPinCodeArgs.class, META_DATA_MAP);
    }

    /**
     * Links the Thrift field id and field name to a constant. BY_NAME is filled in the enum's own
     * static block, which runs after the constants are built, so each fieldName maps to its
     * constant.
     */
    public enum ResendPinCodeArgsFields implements TFieldIdEnum {
        SESSION_ID((short) 2, "sessionId");

        public static final Map<String, ResendPinCodeArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(ResendPinCodeArgsFields.class).iterator();
            while (it.hasNext()) {
                ResendPinCodeArgsFields field = (ResendPinCodeArgsFields) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private ResendPinCodeArgsFields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public ResendPinCodeArgs() {
    }

     public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    public int compareTo (Object other) {
        int compare0;
        ResendPinCodeArgs t = (ResendPinCodeArgs) other;
        if (!ResendPinCodeArgs.class.equals(t.getClass())) {
            return ResendPinCodeArgs.class.getName().compareTo(ResendPinCodeArgs.class.getName());
        }
        // Boolean ordering puts false before true, so an instance with sessionId unset sorts
        // before one where it is set. For example, null against "a" gives a negative result.
        compare0 = Boolean.valueOf(isSetSessionId()).compareTo(t.isSetSessionId());
        if (compare0 != 0) {
            return compare0;
        }
        // Reached only when both sides agree on presence. If both are set, String.compareTo orders
        // them by UTF-16 code unit, so "abc" against "abd" gives -1. If both are unset, the method
        // falls through to 0.
        if (isSetSessionId() && (compare0 = this.sessionId.compareTo(t.sessionId)) != 0) {
            return compare0;
        }
        return 0;
    }


   
    /**
     * Null and any object that is not a ResendPinCodeArgs are unequal. Matching instances go to
     * the typed overload below.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ResendPinCodeArgs) {
            return equals((ResendPinCodeArgs) that);
        }
        return false;
    }

    private boolean equals(ResendPinCodeArgs that) {
        if (that == null) {
            return false;
        }
        boolean this_present_SessionId = isSetSessionId();
        boolean that_present_SessionId = that.isSetSessionId();
        // Equal when both values are unset, or when both are set with equal strings. If exactly
        // one is set, the inner conjunction fails and the result is false. For example, null
        // against "x" is false, and "x" against "x" is true.
        if ((this_present_SessionId || that_present_SessionId) && !(this_present_SessionId && that_present_SessionId && this.sessionId.equals(that.sessionId))) {
            return false;
        }
        return true;
    }


 
    /**
     * Every instance returns 0, so any two objects equal under equals always share a hash code.
     * Hash-based collections then tell instances apart by equals alone.
     */
    public int hashCode() {
        return 0;
    }


 
    /**
     * A new scheme object is created on each call, so no scheme instance is shared between reads.
     */
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

 
    public String toString() {
        // Whatever newBuilder seeds is followed by the session id (or the word null when unset)
        // and a closing parenthesis.
        StringBuilder sb = LogBuilder.newBuilder("resendPinCode_args(", "sessionId:");
        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(")");
        return sb.toString();
    }


 
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }


    public static class ResendPinCodeArgsStandardSchemeFactory implements SchemeFactory {
        public ResendPinCodeArgsStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new ResendPinCodeArgsStandardScheme();
        }
    }


    public static class ResendPinCodeArgsStandardScheme extends StandardScheme {
        public ResendPinCodeArgsStandardScheme() {
        }

     
        /**
         * Reads field headers until the stop marker, type 0. Only id 2 carrying type 11 fills
         * sessionId. A wrong type or an unknown id is passed over with TProtocolUtil.skip, so
         * extra or mismatched fields from a peer do not stop decoding. Nothing is cleared first,
         * so a field missing from the input leaves the instance's earlier value in place.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            ResendPinCodeArgs resendPinCodeArgs = (ResendPinCodeArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    resendPinCodeArgs.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case 2:
                        if (fieldType != 11) {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                        } else {
                            resendPinCodeArgs.sessionId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                // Each field, whether consumed or skipped, is closed before the next header is
                // read.
                iprot.readFieldEnd();
            }
        }

     
        /**
         * A null sessionId is left out entirely, so the reader sees no field 2. writeFieldStop
         * emits the type-0 marker that ends the standard reader's loop.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            args.getClass();
            TStruct structDesc = ResendPinCodeArgs.STRUCT_DESC;
            oprot.writeStructBegin(ResendPinCodeArgs.STRUCT_DESC);
            if (args.sessionId != null) {
                oprot.writeFieldBegin(ResendPinCodeArgs.SESSION_ID_FIELD_DESC);
                oprot.writeString(args.sessionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }


    public static class ResendPinCodeArgsTupleSchemeFactory implements SchemeFactory {
        public ResendPinCodeArgsTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new ResendPinCodeArgsTupleScheme();
        }
    }



    public static class ResendPinCodeArgsTupleScheme extends TupleScheme {
        public ResendPinCodeArgsTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (args.isSetSessionId()) {
                optionals.set(0);
            }
            // Width 1 matches readBitSet(1) in read, and both sides must use the same width and
            // bit order. For example, sessionId "abc" sets bit 0, and "abc" follows the bit set.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetSessionId()) {
                oprot.writeString(args.sessionId);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read in the same order the writer emitted them. With bit 0 clear nothing
            // more is consumed, and sessionId keeps its prior value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                args.sessionId = iprot.readString();
            }
        }
    }

    /**
     * Id lookup, presence checks, generic get and set, copying and clearing all go through
     * ThriftStructSupport, given either this struct or its field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(ResendPinCodeArgsFields.class, fieldId);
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
