/*
 * Wraps a VerifyPinCodeRequest as the single argument struct of a verifyPinCode call, named
 * verifyPinCode_args on the wire. Serialization goes through SCHEME_FACTORIES, keyed by the
 * protocol's scheme class. The standard scheme writes the request as nested struct field 1, while
 * the tuple scheme writes a one-bit presence set and then the request. Both schemes hand the
 * nested bytes to the request's own read and write on the same protocol object. equals treats an
 * unset request as its own state, distinct from any set one.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyPinCodeArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("verifyPinCode_args");
    /**
     * Type code 12 is Thrift's STRUCT, and id 1 is what the reader matches.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA_MAP;
    /**
     * Null means absent. isSetRequest is the presence test used by the tuple scheme, equals and
     * compareTo.
     */
    public VerifyPinCodeRequest request;

    public enum Field2 implements TFieldIdEnum {
        REQUEST((short) 1, "request");
        
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(s.fieldName, s);
            }
        }

        private Field2(short s, String str) {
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        /**
         * Writes field 1 only if the request is non-null, letting the nested struct's write fill
         * the open field. It then closes the struct with STOP.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            protocol.writeStructBegin(VerifyPinCodeArgs.STRUCT_DESC);
            if (verifyPinCodeArgs.request != null) {
                protocol.writeFieldBegin(VerifyPinCodeArgs.REQUEST_FIELD_DESC);
                verifyPinCodeArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reads until STOP. On id 1 with STRUCT type, a fresh VerifyPinCodeRequest is created and
         * filled from the same protocol, replacing any earlier value. Other ids, or a wrong type,
         * are skipped, so unexpected data doesn't break parsing.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != (byte) 0) {
                    if (field.id != (short) 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 12) {
                        verifyPinCodeArgs.request = new VerifyPinCodeRequest();
                        verifyPinCodeArgs.request.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        /**
         * Layout: one presence bit (bit 0 for request), then the nested request in tuple form only
         * if that bit is set.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (verifyPinCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (verifyPinCodeArgs.isSetRequest()) {
                verifyPinCodeArgs.request.write(tupleProtocol);
            }
        }

        /**
         * Reads the one-bit set first and reads the nested request only when bit 0 is on. This
         * keeps the stream aligned with what write produced.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            if (tupleProtocol.readBitSet(1).get(0)) {
                verifyPinCodeArgs.request = new VerifyPinCodeRequest();
                verifyPinCodeArgs.request.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // read and write look up these two entries by the protocol's scheme class. A protocol with
        // any other scheme finds no factory and fails with a NullPointerException.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // Uses the default requirement (3), with StructMetaData naming VerifyPinCodeRequest as the
        // nested type.
        enumMap.put(Field2.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, VerifyPinCodeRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(VerifyPinCodeArgs.class, METADATA_MAP);
    }

    /**
     * True for any non-null request, including one whose own fields are all unset.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object obj) {
        VerifyPinCodeArgs other = (VerifyPinCodeArgs) obj;
        int result;
        if (!VerifyPinCodeArgs.class.equals(other.getClass())) {
            result = VerifyPinCodeArgs.class.getName().compareTo(VerifyPinCodeArgs.class.getName());
        } else {
            // Presence is compared first. Boolean order puts an absent request (false) before a
            // present one (true), so unset against set gives -1.
            result = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (result == 0) {
                if (isSetRequest()) {
                    // Comparing the nested request is not supported in this build.
                    this.request.compareTo(other.request);
                    throw null;
                }
                // Both requests are absent, so they compare equal.
                result = 0;
            }
        }
        return result;
    }

    /**
     * Returns false for null or for an object that isn't a VerifyPinCodeArgs. Two absent requests
     * are equal and exactly one absent gives false. Two present requests defer to
     * VerifyPinCodeRequest.equals.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof VerifyPinCodeArgs) {
            VerifyPinCodeArgs other = (VerifyPinCodeArgs) obj;
            boolean thisPresent = isSetRequest();
            boolean thatPresent = other.isSetRequest();
            if (!thisPresent && !thatPresent) {
                result = true;
            } else if (thisPresent && thatPresent) {
                result = this.request.equals(other.request);
            }
        }
        return result;
    }

    /**
     * Picks the scheme from the protocol kind, so the same object can be read from either wire
     * form.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Appends the request's own text, or null when it is absent, then closes with a
        // parenthesis.
        StringBuilder builder = LogBuilder.builderOf("verifyPinCode_args(", "request:");
        VerifyPinCodeRequest request = this.request;
        if (request == null) {
            builder.append("null");
        } else {
            builder.append(request);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Resolves ids against this struct's Field2, in which id 1 names REQUEST.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
