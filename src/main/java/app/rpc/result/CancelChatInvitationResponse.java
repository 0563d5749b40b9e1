/*
 * Thrift struct with no fields, so both wire encodings carry nothing but framing. The standard
 * scheme writes a struct header, an immediate stop marker and an end marker. On read it skips
 * every incoming field until the stop marker. The tuple scheme reads and writes no bytes at all.
 * read and write find the scheme by looking up the protocol's scheme class in STANDARD_SCHEMES,
 * which the static block fills once when the class loads.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class CancelChatInvitationResponse implements TBase<CancelChatInvitationResponse, CancelChatInvitationResponse.CancelChatInvitationResponseFields>, Serializable, Cloneable, Comparable<CancelChatInvitationResponse> {
    /**
     * Only the struct name goes into this header descriptor; writeStructBegin in the standard
     * scheme receives it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("CancelChatInvitationResponse");

    /**
     * Each getScheme call returns a new scheme object, so read and write never share scheme state
     * between calls.
     */
    public static class CancelChatInvitationResponseStandardSchemeFactory implements SchemeFactory {
        public CancelChatInvitationResponseStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CancelChatInvitationResponseStandardScheme();
        }
    }

    public static class CancelChatInvitationResponseStandardScheme extends StandardScheme {
        public CancelChatInvitationResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker and ends the struct; reaching it is the only way
                // out of this loop.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    // This struct declares no fields, so every field that arrives, whatever its
                    // id, is skipped with no depth limit; nested values are consumed in full and
                    // the stream stays aligned for the next field header.
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Pairs with readFieldBegin above; protocols that keep per-field state expect this
                // call before the next field header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            oprot.writeStructBegin(CancelChatInvitationResponse.STRUCT_DESC);
            // No field is written before the stop marker, so a standard-scheme reader on the other
            // side finishes immediately.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class CancelChatInvitationResponseTupleSchemeFactory implements SchemeFactory {
        public CancelChatInvitationResponseTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CancelChatInvitationResponseTupleScheme();
        }
    }

    public static class CancelChatInvitationResponseTupleScheme extends TupleScheme {
        public CancelChatInvitationResponseTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            CancelChatInvitationResponse struct = (CancelChatInvitationResponse) base;
            // there are no fields, only the tuple protocol type is required
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            CancelChatInvitationResponse struct = (CancelChatInvitationResponse) base;
            // there are no fields, only the tuple protocol type is required
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    /**
     * Keys are scheme classes as returned by TProtocol.getScheme(); a protocol reporting any other
     * class gets null from this map, and read or write then fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<CancelChatInvitationResponseFields, FieldMetaData> METADATA_MAP;

    /**
     * The enum declares no constants, so BY_NAME stays empty and METADATA_MAP ends up empty.
     */
    public enum CancelChatInvitationResponseFields implements TFieldIdEnum {
        ;

        public static final Map<String, CancelChatInvitationResponseFields> BY_NAME = new HashMap();

        static {
            // EnumSet.allOf on a constant-less enum is empty, so this loop body never executes.
            Iterator it = EnumSet.allOf(CancelChatInvitationResponseFields.class).iterator();
            while (it.hasNext()) {
                CancelChatInvitationResponseFields field = (CancelChatInvitationResponseFields) it.next();
                BY_NAME.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    static {
        // Runs at class load, before any instance can call read or write, so the lookups there
        // always see both factories.
        STANDARD_SCHEMES.put(StandardScheme.class, new CancelChatInvitationResponseStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new CancelChatInvitationResponseTupleSchemeFactory());
        METADATA_MAP = Collections.unmodifiableMap(new EnumMap(CancelChatInvitationResponseFields.class));
        // Registers the empty field map under this class, so code that reads Thrift metadata by
        // class finds zero fields.
        FieldMetaData.addStructMetaDataMap(CancelChatInvitationResponse.class, METADATA_MAP);
    }

    @Override
    public int compareTo(CancelChatInvitationResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatch depends on the protocol's scheme; with the tuple scheme nothing is consumed
        // from the stream.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output is fixed because there is no field value to print.
        return "CancelChatInvitationResponse()";
    }

    /**
     * Here and in the accessors below, the work happens in ThriftStructSupport; this class only
     * passes itself and its field enum along.
     */
    public CancelChatInvitationResponseFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CancelChatInvitationResponseFields.class, fieldId);
    }

    public boolean isSet(CancelChatInvitationResponseFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(CancelChatInvitationResponseFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(CancelChatInvitationResponseFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Returns whatever ThriftStructSupport builds for this instance; no copying logic lives here.
     */
    public CancelChatInvitationResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
