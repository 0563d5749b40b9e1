/*
 * Carries a urlId string and an int reqSeq as a Thrift struct and encodes them in either of two
 * schemes chosen by the protocol. Because reqSeq is a primitive, whether it was set is tracked in
 * bit 0 of __isset_bitfield, which setReqSeqIsSet writes and both readers update right after
 * storing the value. The standard scheme writes urlId only when non-null but always writes reqSeq;
 * the tuple scheme writes a two-bit presence mask and then only the flagged values. Field-level
 * access, copying and clearing go through ThriftStructSupport keyed by Field2.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class JoinChatByCallUrlRequest implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("JoinChatByCallUrlRequest");
    /**
     * Field 1 with type 11 (string); the standard reader checks the same id and type before it
     * reads urlId.
     */
    public static final TField URL_ID_FIELD_DESC = new TField("urlId", (byte) 11, (short) 1);
    /**
     * Field 2 with type 8 (32-bit integer), matched on read the same way.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 2);
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Presence flags for primitive fields; only bit 0, for reqSeq, is used in this class.
     */
    public byte __isset_bitfield = 0;
    /**
     * Null means unset; no isset bit is kept for this reference field.
     */
    public String urlId;
    /**
     * Defaults to 0, so only the isset bit, not the value, tells an explicit 0 from an unset
     * field.
     */
    public int reqSeq;

    public enum Field2 implements TFieldIdEnum {
        URL_ID((short) 1, "urlId"),
        REQ_SEQ((short) 2, "reqSeq");

        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Sets or clears bit 0 through the shared helper; both readers call it with true immediately
     * after assigning reqSeq, so value and flag change together.
     */
    public void setReqSeqIsSet(boolean isSet) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, isSet);
    }

    @Override
    public int compareTo(Object obj) {
        JoinChatByCallUrlRequest other = (JoinChatByCallUrlRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public JoinChatByCallUrlRequest() {
    }

    /**
     * Looks up the factory for protocol.getScheme(); only the standard and tuple scheme classes
     * are registered, so any other class gives a null factory and a NullPointerException.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Fills this instance in place; fields missing from the input keep their earlier values, and
     * reading only ever sets reqSeq's isset bit, never clears it.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * A null urlId prints as null, while reqSeq is always appended whether or not its isset bit is
     * set.
     */
    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("JoinChatByCallUrlRequest(", "urlId:");
        String urlId = this.urlId;
        if (urlId == null) {
            builder.append("null");
        } else {
            builder.append(urlId);
        }
        return LogBuilder.appendAndBuild(builder.append(", ").append("reqSeq:"), this.reqSeq, ")");
    }

    /**
     * Every instance returns 0, so any two objects always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builds a new StandardScheme on each call; the marker argument is unused.
     */
    public static class StandardSchemeFactory implements SchemeFactory {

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
         * Reads field headers until type 0. Id 1 with type 11 fills urlId, id 2 with type 8 fills
         * reqSeq and flags it, and any other id or a wrong type is skipped whole, so unknown
         * fields are passed over.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    short fieldId = field.id;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        } else if (type == 8) {
                            joinChatByCallUrlRequest.reqSeq = protocol.readI32();
                            // Without this flag the tuple writer would treat the value just read
                            // as unset and leave it out.
                            joinChatByCallUrlRequest.setReqSeqIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 11) {
                        joinChatByCallUrlRequest.urlId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    joinChatByCallUrlRequest.getClass();
                    return;
                }
            }
        }

        /**
         * urlId is written only when non-null, but reqSeq's header is always written, so with the
         * isset bit clear the current value, 0 by default, is still sent.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            // A null struct fails here with NullPointerException before the struct header is
            // written.
            joinChatByCallUrlRequest.getClass();
            protocol.writeStructBegin(JoinChatByCallUrlRequest.STRUCT_DESC);
            if (joinChatByCallUrlRequest.urlId != null) {
                protocol.writeFieldBegin(JoinChatByCallUrlRequest.URL_ID_FIELD_DESC);
                protocol.writeString(joinChatByCallUrlRequest.urlId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(JoinChatByCallUrlRequest.REQ_SEQ_FIELD_DESC);
            // The value follows the header through the shared helper; the standard reader needs a
            // stop field after the last field to end its loop.
            LogBuilder.writeIntAndFinish(protocol, joinChatByCallUrlRequest.reqSeq);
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
         * Bit 0 marks a non-null urlId and bit 1 mirrors reqSeq's isset bit, and the two-bit mask
         * precedes the values in that order. Example: urlId "x" with reqSeq unset writes mask {0}
         * and then the string only, leaving reqSeq untouched on the reading side.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (joinChatByCallUrlRequest.urlId != null) {
                bitSet.set(0);
            }
            if (AppUtilKt.isBitSet(joinChatByCallUrlRequest.__isset_bitfield, 0)) {
                bitSet.set(1);
            }
            tuple.writeBitSet(bitSet, 2);
            if (joinChatByCallUrlRequest.urlId != null) {
                tuple.writeString(joinChatByCallUrlRequest.urlId);
            }
            if (AppUtilKt.isBitSet(joinChatByCallUrlRequest.__isset_bitfield, 0)) {
                tuple.writeI32(joinChatByCallUrlRequest.reqSeq);
            }
        }

        /**
         * Reads the two-bit mask, then each flagged value in mask order; reading bit 1 also sets
         * reqSeq's isset bit so a later write sends the value again.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet incoming = tuple.readBitSet(2);
            if (incoming.get(0)) {
                joinChatByCallUrlRequest.urlId = tuple.readString();
            }
            if (incoming.get(1)) {
                joinChatByCallUrlRequest.reqSeq = tuple.readI32();
                joinChatByCallUrlRequest.setReqSeqIsSet(true);
            }
        }
    }

    static {
        // Each scheme class maps to its factory; the static block passes null for the unused
        // marker.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        // Requirement 3 is Thrift's default; urlId is a plain string (type 11) with no typedef
        // name.
        enumMap.put(Field2.URL_ID, new FieldMetaData("urlId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // reqSeq is type 8, a 32-bit integer, recorded together with a typedef name.
        enumMap.put(Field2.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under this class for Thrift's per-class lookups.
        FieldMetaData.addStructMetaDataMap(JoinChatByCallUrlRequest.class, META_DATA_MAP);
    }

    /**
     * Resolves a numeric field id to a Field2 constant through the shared helper.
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

    /**
     * Copying goes through the shared helper, as do the field accessors above and clear below.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
