/*
 * Holds one optional nested WebAuthDetails struct as a Thrift response and moves it to and from
 * the wire. The instance read and write look up a factory in SCHEMES by the scheme class the
 * protocol reports. A field-tagged protocol is therefore handled by StandardScheme and a tuple
 * protocol by TupleScheme. Both schemes treat a null webAuthDetails as absent: the standard form
 * leaves the field out, and the tuple form clears bit 0 of a one-bit presence mask. The static
 * block fills SCHEMES and registers field metadata when the class is initialised, which is before
 * any instance exists.
 */
package app.auth.rpc;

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

public class IssueWebAuthDetailsForSecondAuthResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("IssueWebAuthDetailsForSecondAuthResponse");
    /**
     * Type code 12 is Thrift's struct type and 1 is the field id written on the wire. Case 1 and
     * its type check in StandardScheme.read must stay in step with both values, or incoming data
     * for this field is skipped.
     */
    public static final TField WEB_AUTH_DETAILS_FIELD_DESC = new TField("webAuthDetails", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class that a protocol returns from getScheme(). It is filled only by the
     * static block. If a protocol reports a class that is not registered here, get returns null
     * and the instance read or write throws a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset. Neither scheme writes anything for a null value, and neither reader
     * assigns it unless the field arrives.
     */
    public WebAuthDetails webAuthDetails;

    public enum Fields implements TFieldIdEnum {
        WEB_AUTH_DETAILS((short) 1, "webAuthDetails");

        /**
         * Filled once by the static loop from each constant's fieldName, so a wire name such as
         * "webAuthDetails" resolves to WEB_AUTH_DETAILS.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type, so the reader can
     * accept fields in any order and skip ids it does not know.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            // validate() has an empty body, so as the code stands this call never stops a write.
            issueWebAuthDetailsForSecondAuthResponse.validate();
            protocol.writeStructBegin(IssueWebAuthDetailsForSecondAuthResponse.STRUCT_DESC);
            // A null value produces no field header at all. A reader then meets only the stop
            // marker and leaves its own field untouched.
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                protocol.writeFieldBegin(IssueWebAuthDetailsForSecondAuthResponse.WEB_AUTH_DETAILS_FIELD_DESC);
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop. Without it the reader would keep
            // consuming whatever bytes follow the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            protocol.readStructBegin();
            // Loops over fields until a header with type 0, Thrift's stop type, arrives. A struct
            // with no fields therefore ends on the first pass.
            do {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    issueWebAuthDetailsForSecondAuthResponse.validate();
                    return;
                }
                switch (field.id) {
                    case 1:
                        // A field with id 1 but a type other than struct is skipped rather than
                        // rejected, and the current value is kept. For example, id 1 sent as a
                        // string (type 11) leaves webAuthDetails as it was.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh object is made for each occurrence, so if id 1 appears twice,
                        // the last copy wins.
                        issueWebAuthDetailsForSecondAuthResponse.webAuthDetails = new WebAuthDetails();
                        issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.read(protocol);
                        break;
                    default:
                        // Unknown ids are skipped by type, so a struct that carries extra fields
                        // still decodes. Integer.MAX_VALUE puts no practical limit on nesting
                        // depth while skipping.
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            } while (true);
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact positional form without field headers. Writer and reader must agree on the order of
     * fields and on the width of the presence mask.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                bitSet.set(0);
            }
            // The width 1 here must match readBitSet(1) in read; a mismatch would misalign every
            // byte that follows.
            tupleProtocol.writeBitSet(bitSet, 1);
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // When bit 0 is clear nothing is assigned, so a value already in this object stays; it
            // is not reset to null.
            if (tupleProtocol.readBitSet(1).get(0)) {
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails = new WebAuthDetails();
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional. The
        // StructMetaData ties type 12 to WebAuthDetails.class.
        enumMap.put(Fields.WEB_AUTH_DETAILS, new FieldMetaData("webAuthDetails", (byte) 3, new StructMetaData((byte) 12, WebAuthDetails.class)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers this map under the class, so generic code can look up the field metadata by
        // class without an instance.
        FieldMetaData.addStructMetaDataMap(IssueWebAuthDetailsForSecondAuthResponse.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        IssueWebAuthDetailsForSecondAuthResponse other = (IssueWebAuthDetailsForSecondAuthResponse) obj;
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
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class through SCHEMES, as described for that map.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // The value is appended through StringBuilder.append(Object), so the nested struct's own
        // toString is used, with "null" printed when unset.
        StringBuilder p = LogBuilder.newBuilder("IssueWebAuthDetailsForSecondAuthResponse(", "webAuthDetails:");
        if (this.webAuthDetails == null) {
            p.append("null");
        } else {
            p.append(this.webAuthDetails);
        }
        return p.append(")").toString();
    }

    /**
     * Called by StandardScheme before writing and after reading; with an empty body it accepts
     * every state, including a null webAuthDetails.
     */
    public void validate() {
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The generic field accessors below hand this struct, or the Fields class, to
     * ThriftStructSupport; their behaviour is defined there, not here.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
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
