/*
 * Represents an empty Thrift struct named SetPasswordResponse: it has no fields, so both codecs
 * have nothing to write or read beyond framing. read and write pick StandardScheme or TupleScheme
 * from STRUCT_SCHEMES by the protocol's scheme class. Its Fields enum has no constants and its
 * metadata map is empty, but both are still set up and registered during class initialization so
 * that Thrift's generic machinery can treat this type like any other struct.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class SetPasswordResponse implements TBase<SetPasswordResponse, SetPasswordResponse.Fields>, Serializable, Cloneable, Comparable<SetPasswordResponse> {
    /**
     * Struct name used by StandardScheme when it opens the encoded struct.
     */
    public static final TStruct SET_PASSWORD_RESPONSE_STRUCT_DESC = new TStruct("SetPasswordResponse");

    public int compareTo(SetPasswordResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Every instance has hash code 0.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Codec factories keyed by scheme class, filled once by the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Selects the codec by the protocol's scheme class; a class that is not registered gets null
     * and a NullPointerException here.
     */
    public void read(TProtocol iprot) throws TException {
        STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * With no constants, the loop in the static block never runs and BY_NAME stays empty, and the
     * two getters cannot be called because no instance of the enum exists.
     */
    public enum Fields implements TFieldIdEnum {
        ;
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, field);
            }
        }

        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }

    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        // The EnumMap stays empty; it is still wrapped and registered so a metadata lookup for
        // this class finds a map.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SetPasswordResponse.class, METADATA_MAP);
    }

    /**
     * Always produces SetPasswordResponse(), since there are no fields to list.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SetPasswordResponse(");
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        /**
         * Encodes only the struct frame: begin, an immediate stop marker, end.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            ((SetPasswordResponse) struct).getClass();
            oprot.writeStructBegin(SET_PASSWORD_RESPONSE_STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Consumes field headers until the stop marker; with no known ids every field is skipped,
         * so input carrying extra fields still decodes to this empty object.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    response.getClass();
                    return;
                }
                switch (schemeField.id) {
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Keeps field framing balanced after each skipped field.
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        /**
         * Writes no bytes: with no fields there is not even a presence bitmap, so the matching
         * read below also consumes nothing.
         */
        public void write(TProtocol prot, TBase struct) throws TException {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public SetPasswordResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
