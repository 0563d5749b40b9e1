/*
 * Holds the reply of a getGroupCall Thrift call: a GroupCall result and an ErrorInfo error, both
 * nullable, where a null field counts as unset. read and write look up the protocol's scheme class
 * in SCHEMES and hand the whole object to either the field-tagged StandardScheme or the compact
 * TupleScheme. The static block fills SCHEMES and the field metadata once at class load, so both
 * are ready before any instance is serialized. Equality, ordering and toString all take the fields
 * in the fixed order success then error.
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
import org.apache.thrift.TException;

public class GetGroupCallResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each field descriptor gives the wire name, Thrift type 12 (struct) and the field id. Success
     * has id 0, and the error has id 1 with the short wire name "e" rather than "error".
     */
    public static final TStruct STRUCT_DESC = new TStruct("getGroupCall_result");
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Maps a protocol's scheme class to the factory that serializes this struct with it. Only
     * StandardScheme and TupleScheme are put here, by the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<_Fields, FieldMetaData> METADATA_MAP;

    /**
     * Null means unset for both fields. isSetSuccess and isSetError only test for null, and both
     * schemes write a field only when it is non-null.
     */
    public GroupCall success;
    public ErrorInfo error;

    /**
     * Pairs each field with its Thrift id and wire name. byName is keyed by wire name, so ERROR is
     * found under "e", not "error".
     */
    public static enum _Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        ERROR((short) 1, "e");

        public static final Map<String, GetGroupCallResult._Fields> byName;
        public final short thriftFieldId;
        public final String fieldName;

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Built once when the enum class loads, after all constants exist, by walking every
            // constant in declaration order.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(GetGroupCallResult._Fields.class).iterator();
            while (it.hasNext()) {
                GetGroupCallResult._Fields fields = (GetGroupCallResult._Fields) it.next();
                byName.put(fields.fieldName, fields);
            }
        }

        private _Fields(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        /**
         * The marker argument is ignored; factories and schemes here are always built with null.
         */
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        /**
         * Reads field headers until a STOP header (type 0) ends the struct. A known id is read
         * only when its type is 12 (struct); a wrong type or an unknown id is skipped, so a stream
         * with extra fields still parses. A field that never arrives keeps its current value,
         * which is null on a fresh instance.
         */
        @Override
        public void read(TProtocol hVar, TBase base) throws TException {
            GetGroupCallResult getGroupCallResult = (GetGroupCallResult) base;
            hVar.readStructBegin();
            while (true) {
                TField f2 = hVar.readFieldBegin();
                if (f2.type == (byte) 0) {
                    hVar.readStructEnd();
                    return;
                }
                // Example: a header with id 1 and type 12 builds a new ErrorInfo and lets it
                // consume its own bytes, while id 5 of any type falls to default and is skipped.
                switch (f2.id) {
                    case (short) 0:
                        if (f2.type != (byte) 12) {
                            TProtocolUtil.skip(hVar, f2.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            getGroupCallResult.success = new GroupCall();
                            getGroupCallResult.success.read(hVar);
                            break;
                        }
                    case (short) 1:
                        if (f2.type != (byte) 12) {
                            TProtocolUtil.skip(hVar, f2.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            getGroupCallResult.error = new ErrorInfo();
                            getGroupCallResult.error.read(hVar);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(hVar, f2.type, Integer.MAX_VALUE);
                        break;
                }
                // Each field is closed, including skipped ones, before the next header is read.
                hVar.readFieldEnd();
            }
        }

        /**
         * Writes only the non-null fields, each framed by its descriptor, then the STOP marker
         * that the reader's loop waits for. An object with both fields null still yields a valid
         * empty struct.
         */
        @Override
        public void write(TProtocol hVar, TBase base) throws TException {
            GetGroupCallResult getGroupCallResult = (GetGroupCallResult) base;
            hVar.writeStructBegin(GetGroupCallResult.STRUCT_DESC);
            if (getGroupCallResult.success != null) {
                hVar.writeFieldBegin(GetGroupCallResult.SUCCESS_FIELD_DESC);
                getGroupCallResult.success.write(hVar);
                hVar.writeFieldEnd();
            }
            if (getGroupCallResult.error != null) {
                hVar.writeFieldBegin(GetGroupCallResult.ERROR_FIELD_DESC);
                getGroupCallResult.error.write(hVar);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        /**
         * The tuple form has no field headers. A 2-bit presence set comes first, with bit 0 for
         * success and bit 1 for error, then the present values in that same order. Read must use
         * the same bit count and order, or the stream goes out of step. Example: with only error
         * set, the bits are {1}, followed by just the ErrorInfo bytes.
         */
        @Override
        public void write(TProtocol hVar, TBase base) throws TException {
            GetGroupCallResult getGroupCallResult = (GetGroupCallResult) base;
            TTupleProtocol tVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (getGroupCallResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getGroupCallResult.isSetError()) {
                bitSet.set(1);
            }
            tVar.writeBitSet(bitSet, 2);
            if (getGroupCallResult.isSetSuccess()) {
                getGroupCallResult.success.write(tVar);
            }
            if (getGroupCallResult.isSetError()) {
                getGroupCallResult.error.write(tVar);
            }
        }

        /**
         * Mirrors write: reads the 2-bit set, then builds and reads each flagged struct in bit
         * order. A field whose bit is clear is left as it was.
         */
        @Override
        public void read(TProtocol hVar, TBase base) throws TException {
            GetGroupCallResult getGroupCallResult = (GetGroupCallResult) base;
            TTupleProtocol tVar = (TTupleProtocol) hVar;
            BitSet bitSet = tVar.readBitSet(2);
            if (bitSet.get(0)) {
                getGroupCallResult.success = new GroupCall();
                getGroupCallResult.success.read(tVar);
            }
            if (bitSet.get(1)) {
                getGroupCallResult.error = new ErrorInfo();
                getGroupCallResult.error.read(tVar);
            }
        }
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        // Runs at class load. Registers both scheme factories, records both fields with
        // requirement type 3 (default) and value type 12, and publishes the metadata map
        // read-only, also registering it with FieldMetaData under this class.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, GroupCall.class)));
        enumMap.put(_Fields.ERROR, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetGroupCallResult.class, METADATA_MAP);
    }

    /**
     * Returns false for null or a non-instance. With success unset on both sides, the error fields
     * decide: both unset is true, both set compares them with ErrorInfo.equals, and only one set
     * is false. Success set on one side only also gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetGroupCallResult) {
            GetGroupCallResult getGroupCallResult = (GetGroupCallResult) obj;
            boolean thisSuccess = isSetSuccess();
            boolean thatSuccess = getGroupCallResult.isSetSuccess();
            if (!thisSuccess && !thatSuccess) {
                boolean thisError = isSetError();
                boolean thatError = getGroupCallResult.isSetError();
                if (!thisError && !thatError) {
                    return true;
                }
                if (thisError && thatError) {
                    return this.error.equals(getGroupCallResult.error);
                }
            } else if (thisSuccess && thatSuccess) {
                // comparing two set success values is not supported
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    /**
     * A constant 0 stays consistent with equals, since equal objects always share it.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence before value, and an unset field sorts first because Boolean false orders
     * before true. Example: if this has success set and the other does not, TRUE.compareTo(FALSE)
     * returns 1. A tie on success falls through to the same test on error. A non-instance argument
     * throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        GetGroupCallResult getGroupCallResult = (GetGroupCallResult) o;
        int compareTo;
        if (GetGroupCallResult.class.equals(getGroupCallResult.getClass())) {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getGroupCallResult.isSetSuccess()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetSuccess() && (compareTo = this.success.compareTo(getGroupCallResult.success)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getGroupCallResult.isSetError()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetError()) {
                return this.error.compareTo(getGroupCallResult.error);
            }
            return 0;
        }
        return GetGroupCallResult.class.getName().compareTo(GetGroupCallResult.class.getName());
    }

    @Override
    public void read(TProtocol hVar) throws TException {
        // Picks the scheme that matches the protocol. For a scheme class not in SCHEMES the map
        // returns null, and the call throws NullPointerException.
        SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override
    public void write(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    /**
     * Unset fields print as "null", as in "getGroupCall_result(success:null, e:...)", and the
     * error is labelled with its wire name "e".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getGroupCall_result(");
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

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this struct's _Fields enum class, whose ids are 0 for SUCCESS and 1 for ERROR.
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
