/*
 * Holds the single optional argument of the getRSAKeyInfo call, an IdentityProvider enum value,
 * and serializes it in either of two Thrift encodings. read and write look up the protocol's
 * scheme class in SCHEMES and pass the work to a scheme object. The field-tagged scheme writes a
 * struct header, field 2 as an i32 and a stop marker. The tuple scheme writes a one-bit presence
 * mask followed by the i32. The provider field is the only state that both schemes and the
 * equality, ordering and text methods share, and null means unset.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class GetRsaKeyInfoArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The struct name that the field-tagged writer emits; the reader ignores whatever
     * readStructBegin returns, so it does not check this name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getRSAKeyInfo_args");
    /**
     * Field id 2 with Thrift type code 8, the i32 type, because the enum travels as its integer
     * value; the field-tagged reader accepts id 2 only when the incoming type matches this code.
     */
    public static final TField PROVIDER_FIELD_DESC = new TField("provider", (byte)8, (short)2);
    /**
     * Keyed by the scheme class that a protocol reports; it is filled once in the static block and
     * read by read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    /**
     * Null means the argument was not supplied; isSetProvider, equals, compareTo and both writers
     * all test this.
     */
    public IdentityProvider provider;
    public static final Map<GetRsaKeyInfoArgsFields, FieldMetaData> META_DATA_MAP;

    public boolean isSetProvider() {
        return this.provider != null;
    }

    static {
        // The StandardScheme key gets the factory whose scheme extends StandardScheme and writes
        // tagged fields, and the TupleScheme key gets the factory whose scheme writes the bit
        // mask.
        SCHEMES.put(StandardScheme.class, new GetRsaKeyInfoArgsTupleSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetRsaKeyInfoArgsStandardSchemeFactory());
        Map<GetRsaKeyInfoArgsFields, FieldMetaData> tmpMap = new EnumMap<>(GetRsaKeyInfoArgsFields.class);
        // Requirement type 3 is Thrift's default requirement, and EnumMetaData with type 16
        // records the field as an enum of IdentityProvider.
        tmpMap.put(GetRsaKeyInfoArgsFields.PROVIDER, new FieldMetaData("provider", (byte)3, new EnumMetaData((byte)16, IdentityProvider.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's metadata lookups by class can find the
        // struct's fields.
        FieldMetaData.addStructMetaDataMap(GetRsaKeyInfoArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object o) {
        // The cast comes first, so an argument of another type throws ClassCastException; the
        // class check below only separates subclasses, which are ordered by class name.
        GetRsaKeyInfoArgs other = (GetRsaKeyInfoArgs)o;
        int lastComparison;
        if (!GetRsaKeyInfoArgs.class.equals(other.getClass())) {
            return GetRsaKeyInfoArgs.class.getName().compareTo(other.getClass().getName());
        } else {
            // Unset sorts before set because Boolean false orders below true; for example, a null
            // provider compared with any set provider gives -1.
            lastComparison = Boolean.valueOf(this.isSetProvider()).compareTo(other.isSetProvider());
            if (lastComparison == 0) {
                if (this.isSetProvider()) {
                    // Both sides are set here, so the enum comparison decides, by the order in
                    // which the constants are declared.
                    lastComparison = this.provider.compareTo(other.provider);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }

            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof GetRsaKeyInfoArgs) {
            GetRsaKeyInfoArgs that1 = (GetRsaKeyInfoArgs)that;
            boolean this_present_provider = this.isSetProvider();
            boolean that_present_provider = that1.isSetProvider();
            if (!this_present_provider && !that_present_provider) {
                return true;
            } else {
                // Reached only when at least one side is set: a mismatch in presence gives false,
                // and two set values compare by provider equality.
                return !this_present_provider || !that_present_provider ? false : this.provider.equals(that1.provider);
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Produces getRSAKeyInfo_args(provider:null) when unset, and the enum's own text inside
        // the parentheses when set.
        StringBuilder sb = new StringBuilder("getRSAKeyInfo_args(");
        sb.append("provider:");
        if (this.provider == null) {
            sb.append("null");
        } else {
            sb.append(this.provider);
        }

        return sb.append(")").toString();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Only the two scheme classes registered in SCHEMES resolve; the chosen scheme fills this
        // instance's fields in place.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because equal instances always get the
        // same value.
        return 0;
    }

    /**
     * Compact encoding: a presence bit set, then only the values whose bits are set, with no field
     * ids or types. Writer and reader must therefore agree on bit order.
     */
    public static class GetRsaKeyInfoArgsStandardScheme extends TupleScheme {
        public GetRsaKeyInfoArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase struct) throws TException {
            GetRsaKeyInfoArgs s = (GetRsaKeyInfoArgs)struct;
            TTupleProtocol oprot = (TTupleProtocol)iprot;
            BitSet optionals = new BitSet();
            if (s.isSetProvider()) {
                optionals.set(0);
            }

            // Writes exactly one bit. With provider set, the mask is {0} and one i32 follows; with
            // provider unset, the mask is empty and nothing follows.
            oprot.writeBitSet(optionals, 1);
            if (s.isSetProvider()) {
                oprot.writeI32(s.provider.value);
            }

        }

        @Override
        public void read(TProtocol prot, TBase struct1) throws TException {
            GetRsaKeyInfoArgs struct = (GetRsaKeyInfoArgs)struct1;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same one-bit width the writer used; when bit 0 is clear, provider keeps
            // whatever value the instance already held.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.provider = IdentityProvider.fromValue(iprot.readI32());
            }

        }
    }

    public static class GetRsaKeyInfoArgsStandardSchemeFactory implements SchemeFactory {
        public GetRsaKeyInfoArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetRsaKeyInfoArgsStandardScheme();
        }
    }

    /**
     * Self-describing encoding: each present value is preceded by its field header, and a stop
     * marker ends the struct, so a reader can skip fields it does not know.
     */
    public static class GetRsaKeyInfoArgsTupleScheme extends StandardScheme {
        public GetRsaKeyInfoArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetRsaKeyInfoArgs struct1 = (GetRsaKeyInfoArgs)struct;
            TStruct struct1Desc = GetRsaKeyInfoArgs.STRUCT_DESC;
	        prot.writeStructBegin(struct1Desc);
            // An unset provider is left out of the output entirely, and the reader then never
            // assigns it.
            if (struct1.provider != null) {
                prot.writeFieldBegin(PROVIDER_FIELD_DESC);
                prot.writeI32(struct1.provider.value);
                prot.writeFieldEnd();
            }

            // This stop marker is what ends the reader's loop below.
            prot.writeFieldStop();
	        prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct1) throws TException {
            GetRsaKeyInfoArgs struct = (GetRsaKeyInfoArgs)struct1;
            prot.readStructBegin();

            // Loops field by field until a header of type 0, the stop type, arrives.
            while(true) {
                TField schemeField = prot.readFieldBegin();
                if (schemeField.type == 0) {
                    prot.readStructEnd();
                    return;
                }

                switch(schemeField.id) {
                    case 2: // provider
                        // The id alone is not enough: a field 2 of any other type is skipped
                        // rather than read as an i32.
                        if ((schemeField.type) == 8) {
                            struct.provider = IdentityProvider.fromValue(prot.readI32());
                        } else {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, up to the maximum nesting depth, so a
                        // sender with extra fields still parses.
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                }
	            prot.readFieldEnd();
            }
        }

    }

    public static class GetRsaKeyInfoArgsTupleSchemeFactory implements SchemeFactory {
        public GetRsaKeyInfoArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetRsaKeyInfoArgsTupleScheme();
        }
    }

    public static enum GetRsaKeyInfoArgsFields implements TFieldIdEnum {
        PROVIDER((short)2, "provider");

        /**
         * The static block below fills this with each constant's wire name; here that is only
         * provider.
         */
        public static final Map<String, GetRsaKeyInfoArgsFields> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator iterator = EnumSet.allOf(GetRsaKeyInfoArgsFields.class).iterator();

            while(iterator.hasNext()) {
	            GetRsaKeyInfoArgs.GetRsaKeyInfoArgsFields field = (GetRsaKeyInfoArgs.GetRsaKeyInfoArgsFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }

        GetRsaKeyInfoArgsFields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Delegates id lookup to the shared helper with this struct's field enum, whose only
        // constant is PROVIDER with id 2.
        return ThriftStructSupport.fieldForId(GetRsaKeyInfoArgsFields.class, fieldId);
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
