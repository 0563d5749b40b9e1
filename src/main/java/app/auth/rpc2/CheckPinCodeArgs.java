/*
 * Wraps the single request struct sent as the argument of the checkPinCodeVerified call so it can
 * travel over Thrift. The public read and write methods look up a scheme factory by the protocol's
 * scheme class. The chosen scheme either walks tagged fields (standard) or writes a presence
 * bitset followed by the value (tuple). Both schemes treat a null request as absent, which is what
 * isSetRequest reports. The static block must fill SCHEME_FACTORIES and register the metadata map
 * before read or write runs, and Java class initialization makes sure of that.
 */
package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CheckPinCodeArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("checkPinCodeVerified_args");
    /**
     * Header for the request field: Thrift type 12 (STRUCT) with field id 1. The standard reader
     * matches incoming fields on this id and type, so changing either breaks exchange with
     * existing peers.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class, StandardScheme or TupleScheme; read and write take their codec from
     * here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<CheckPinCodeArgsField, FieldMetaData> META_DATA_MAP;
    /**
     * Null means the field is absent: neither scheme writes it, and isSetRequest returns false.
     */
    public CheckPinCodeVerifiedRequest request;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new CheckPinCodeArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new CheckPinCodeArgsTupleSchemeFactory());
        EnumMap<CheckPinCodeArgsField, FieldMetaData> enumMap = new EnumMap<>(CheckPinCodeArgsField.class);
        // Requirement type 3 is Thrift's DEFAULT requirement, and the StructMetaData records the
        // nested class alongside type code 12.
        enumMap.put(CheckPinCodeArgsField.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CheckPinCodeVerifiedRequest.class)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the map in Thrift's global metadata registry under this class, so lookups by
        // class find it.
        FieldMetaData.addStructMetaDataMap(CheckPinCodeArgs.class, META_DATA_MAP);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * Ties the one field to its Thrift id and wire name; byName gives the reverse lookup from name
     * to constant and is filled once when the enum initializes.
     */
    public enum CheckPinCodeArgsField implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, CheckPinCodeArgsField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (CheckPinCodeArgsField next : EnumSet.allOf(CheckPinCodeArgsField.class)) {
                byName.put(next.fieldName, next);
            }
        }

        CheckPinCodeArgsField(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override
    public int compareTo(Object obj) {
        Class cls = CheckPinCodeArgs.class;
        CheckPinCodeArgs other = (CheckPinCodeArgs) obj;
        if (!cls.equals(other.getClass())) {
            return cls.getName().compareTo(cls.getName());
        }
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetRequest()) {
            // comparing the set fields is not supported in this build
            this.request.compareTo(other.request);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CheckPinCodeArgs)) {
            return false;
        }
        CheckPinCodeArgs other = (CheckPinCodeArgs) obj;
        // Two instances with no request are equal, and a request on one side only gives false.
        boolean thisSet = isSetRequest();
        boolean otherSet = other.isSetRequest();
        if (!thisSet && !otherSet) {
            return true;
        }
        if (thisSet && otherSet) {
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // protocol.getScheme() gives StandardScheme for most protocols and TupleScheme for
        // TTupleProtocol; a scheme class with no entry here makes get return null and the call
        // fail with NullPointerException.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Appends the request's own toString, or the text null when it is absent, then closes the
        // parenthesis.
        StringBuilder builder = LogBuilder.newBuilder("checkPinCodeVerified_args(", "request:");
        CheckPinCodeVerifiedRequest checkPinCodeVerifiedRequest = this.request;
        if (checkPinCodeVerifiedRequest == null) {
            builder.append("null");
        } else {
            builder.append(checkPinCodeVerifiedRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class CheckPinCodeArgsStandardScheme extends StandardScheme {
        public CheckPinCodeArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            protocol.readStructBegin();
            // Reads field headers until the STOP marker (type 0). Field 1 with struct type 12 is
            // decoded into a fresh request, and anything else, including field 1 with another
            // type, is skipped, so extra or changed fields from a peer do not break parsing.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                if (field.id == (short) 1) {
                    if (type == (byte) 12) {
                        // A new instance is made for each occurrence, so if field 1 arrives twice
                        // the later value wins.
                        checkPinCodeArgs.request = new CheckPinCodeVerifiedRequest();
                        checkPinCodeArgs.request.read(protocol);
                    } else {
                        // Integer.MAX_VALUE as the depth limit lets skip descend through any
                        // nesting.
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            protocol.writeStructBegin(CheckPinCodeArgs.STRUCT_DESC);
            // The field is written only when set, and writeFieldStop must follow the last field
            // because the reader loops until it sees STOP.
            if (checkPinCodeArgs.request != null) {
                protocol.writeFieldBegin(CheckPinCodeArgs.REQUEST_FIELD_DESC);
                checkPinCodeArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class CheckPinCodeArgsStandardSchemeFactory implements SchemeFactory {
        public CheckPinCodeArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CheckPinCodeArgsStandardScheme();
        }
    }

    public static class CheckPinCodeArgsTupleScheme extends TupleScheme {
        public CheckPinCodeArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the one-bit presence set written by the tuple write; if bit 0 is clear,
            // request keeps whatever value this object already held.
            if (tupleProtocol.readBitSet(1).get(0)) {
                checkPinCodeArgs.request = new CheckPinCodeVerifiedRequest();
                checkPinCodeArgs.request.read(tupleProtocol);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The tuple encoding carries no field ids: one presence bit goes first, then the
            // request only when present, and the reader depends on the same order and bit count.
            BitSet bitSet = new BitSet();
            if (checkPinCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (checkPinCodeArgs.isSetRequest()) {
                checkPinCodeArgs.request.write(tupleProtocol);
            }
        }
    }

    public static class CheckPinCodeArgsTupleSchemeFactory implements SchemeFactory {
        public CheckPinCodeArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CheckPinCodeArgsTupleScheme();
        }
    }

    /**
     * These generic TBase accessors hand their work to ThriftStructSupport, passing this struct or
     * this file's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CheckPinCodeArgsField.class, fieldId);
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
