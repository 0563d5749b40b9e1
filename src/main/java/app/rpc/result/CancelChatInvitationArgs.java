/*
 * Holds the single argument of the cancelChatInvitation call, a nested request struct, and moves
 * it to and from a Thrift protocol. read and write look up a scheme factory in the static schemes
 * map by the protocol's scheme class. They then hand this object to one of two schemes. The
 * standard scheme writes tagged fields closed by a stop marker. The tuple scheme writes a one-bit
 * presence mask followed by the bare value. Throughout, a null request means the field is unset,
 * and the nested field enum plus metaDataMap describe that one field for generic access.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

public class CancelChatInvitationArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("cancelChatInvitation_args");
    /**
     * Header for request, with type 12 (a Thrift struct) and id 1; the standard reader checks both
     * before it decodes anything.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);

    /**
     * Keyed by scheme class so read and write can choose an encoding from whatever the protocol
     * reports; both entries are added in the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<CancelChatInvitationArgsFields, FieldMetaData> metaDataMap;
    /**
     * Null means unset: both writers, isSetRequest, equals and compareTo treat null as absence
     * rather than as a value.
     */
    public CancelChatInvitationRequest request;

    public enum CancelChatInvitationArgsFields implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        /**
         * Filled once by the enum's static block so a field can be found from its wire name; with
         * one constant it holds one entry.
         */
        public static final Map<String, CancelChatInvitationArgsFields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (CancelChatInvitationArgsFields field : EnumSet.allOf(CancelChatInvitationArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private CancelChatInvitationArgsFields(short thriftFieldId, String fieldName) {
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

    public static class CancelChatInvitationArgsStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CancelChatInvitationArgs args = (CancelChatInvitationArgs) struct;
            oprot.writeStructBegin(CancelChatInvitationArgs.STRUCT_DESC);
            // An unset request is left out entirely, so the output is just the struct frame and a
            // stop marker.
            if (args.request != null) {
                oprot.writeFieldBegin(CancelChatInvitationArgs.REQUEST_FIELD_DESC);
                args.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CancelChatInvitationArgs args = (CancelChatInvitationArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte type = field.type;
                // field type 0 marks the end of the struct
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Only id 1 with type 12 is decoded; any other id, or id 1 with another type, is
                // skipped whole with nesting depth bounded by Integer.MAX_VALUE, so unknown fields
                // do not break reading.
                if (field.id != 1 || type != 12) {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                } else {
                    // A fresh request is built for each occurrence, so a repeated field 1 replaces
                    // the earlier one; if field 1 never appears, whatever request the object
                    // already held stays in place.
                    args.request = new CancelChatInvitationRequest();
                    args.request.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class CancelChatInvitationArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new CancelChatInvitationArgsStandardScheme();
        }
    }

    public static class CancelChatInvitationArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            CancelChatInvitationArgs args = (CancelChatInvitationArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 records whether request is present; the reader reads the same one-bit width
            // and must agree on this bit position.
            BitSet optionals = new BitSet();
            if (args.isSetRequest()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (args.isSetRequest()) {
                // No field header is written in tuple form, so the reader relies only on the bit
                // to know a request follows.
                args.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            CancelChatInvitationArgs args = (CancelChatInvitationArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            if (iprot.readBitSet(1).get(0)) {
                args.request = new CancelChatInvitationRequest();
                args.request.read(iprot);
            }
        }
    }

    public static class CancelChatInvitationArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new CancelChatInvitationArgsTupleScheme();
        }
    }

    static {
        schemes.put(StandardScheme.class, new CancelChatInvitationArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CancelChatInvitationArgsTupleSchemeFactory());
        // Describes request as a struct field of CancelChatInvitationRequest; the map is made
        // unmodifiable and registered with FieldMetaData so it can be looked up by class.
        Map<CancelChatInvitationArgsFields, FieldMetaData> tmpMap = new EnumMap(CancelChatInvitationArgsFields.class);
        tmpMap.put(CancelChatInvitationArgsFields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CancelChatInvitationRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CancelChatInvitationArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object $other) {
        CancelChatInvitationArgs typedOther = (CancelChatInvitationArgs) $other;
        // Objects of different classes, such as subclasses, order by class name before any field
        // is examined; an argument of an unrelated type has already failed the cast with
        // ClassCastException.
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        // Boolean ordering puts an unset request before a set one, e.g. this unset against other
        // set gives -1.
        int lastComparison2 = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(typedOther.isSetRequest()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetRequest()) {
            // Both sides are set here, so ordering falls through to CancelChatInvitationRequest's
            // own compareTo.
            lastComparison2 = this.request.compareTo(typedOther.request);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class must be StandardScheme or TupleScheme, the only registered
        // keys; any other class makes get return null and this call throw NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("cancelChatInvitation_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        // instanceof also admits subclasses, unlike compareTo, which first compares exact classes.
        if (that == null || !(that instanceof CancelChatInvitationArgs)) {
            return false;
        }
        CancelChatInvitationArgs p = (CancelChatInvitationArgs) that;
        boolean this_present_request = isSetRequest();
        boolean that_present_request = p.isSetRequest();
        // Two set requests defer to the nested equals; one set and one unset are unequal; two
        // unset are equal.
        if (this_present_request && that_present_request) {
            return this.request.equals(p.request);
        }
        if (this_present_request || that_present_request) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Maps a numeric wire id to a field constant through ThriftStructSupport, passing this
        // struct's field enum class.
        return ThriftStructSupport.fieldForId(CancelChatInvitationArgsFields.class, fieldId);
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
        // deepCopy and clear are delegated as well, so what they copy or reset is decided in
        // ThriftStructSupport rather than here.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
