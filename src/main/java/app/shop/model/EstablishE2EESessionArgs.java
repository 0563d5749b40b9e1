/*
 * Carries the single request struct of an establishE2EESession call to and from the wire. The read
 * and write methods pick a scheme through STANDARD_SCHEMES by the protocol's scheme class. The
 * standard scheme writes the request as tagged field 1. The tuple scheme writes a one-bit presence
 * mask followed by the struct. A null request counts as absent throughout, and the TBase
 * reflection methods at the end are handed to ThriftStructSupport.
 */
package app.shop.model;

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
import org.apache.thrift.TException;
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

/**
 * Argument wrapper for the establishE2EESession call, holding one struct field, request, at id 1. The
 * wire name comes from STRUCT_DESC, not from the class name.
 */
public class EstablishE2EESessionArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("establishE2EESession_args");
    /**
     * Type 12 (struct) and id 1 are what the standard reader checks before it builds a request.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    /**
     * Despite its name, the map holds factories for both StandardScheme and TupleScheme; the
     * static block below adds both entries.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    /**
     * Unmodifiable per-field metadata, built in the static block and also registered with
     * FieldMetaData.
     */
    public static final Map<EstablishE2EESessionArgsFields, FieldMetaData> metaDataMap;
    public EstablishE2EESessionRequest request;

    /**
     * Its one constant's fieldName has to match the member name request, because
     * ThriftStructSupport locates the member by that name.
     */
    public enum EstablishE2EESessionArgsFields implements TFieldIdEnum {
        REQUEST((short) 1, "request");
        
        public static final Map<String, EstablishE2EESessionArgsFields> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Built in the enum's static initializer from every constant, keyed by thrift field
            // name.
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(EstablishE2EESessionArgsFields.class).iterator();
            while (it.hasNext()) {
                EstablishE2EESessionArgsFields fields = (EstablishE2EESessionArgsFields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private EstablishE2EESessionArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tagged encoding: the request is preceded by its id and type, so a reader can skip fields it
     * does not know.
     */
    public static class EstablishE2EESessionArgsStandardScheme extends StandardScheme {
        public EstablishE2EESessionArgsStandardScheme() {
        }

        /**
         * Same skipping rule as the request reader: any other id, or an id 1 that is not a struct,
         * is skipped. Each id 1 occurrence builds a fresh EstablishE2EESessionRequest, so a repeated
         * field replaces the earlier one.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            EstablishE2EESessionArgs args = (EstablishE2EESessionArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop field; breaking here lets readStructEnd close the struct
                // after the loop.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        args.request = new EstablishE2EESessionRequest();
                        args.request.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * A null request writes no field; the stop marker is written either way, so an empty
         * struct is just begin, stop and end.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            EstablishE2EESessionArgs args = (EstablishE2EESessionArgs) struct;
            // Throws NullPointerException on a null argument before anything is written.
            args.getClass();
            oprot.writeStructBegin(EstablishE2EESessionArgs.STRUCT_DESC);
            if (args.request != null) {
                oprot.writeFieldBegin(EstablishE2EESessionArgs.REQUEST_FIELD_DESC);
                args.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class EstablishE2EESessionArgsStandardSchemeFactory implements SchemeFactory {
        public EstablishE2EESessionArgsStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new EstablishE2EESessionArgsStandardScheme();
        }
    }

    /**
     * Untagged encoding: one presence bit, then the request struct only when that bit is set.
     */
    public static class EstablishE2EESessionArgsTupleScheme extends TupleScheme {
        public EstablishE2EESessionArgsTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            EstablishE2EESessionArgs args = (EstablishE2EESessionArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // With a request set, the 1-bit mask is on and the struct follows; without one, the
            // mask is off and nothing else is written.
            BitSet optionals = new BitSet();
            if (args.isSetRequest()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (args.isSetRequest()) {
                args.request.write(oprot);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            EstablishE2EESessionArgs args = (EstablishE2EESessionArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 1-bit mask width that write used, because the tuple format has
            // nothing else to tell the fields apart.
            if (iprot.readBitSet(1).get(0)) {
                args.request = new EstablishE2EESessionRequest();
                args.request.read(iprot);
            }
        }
    }

    public static class EstablishE2EESessionArgsTupleSchemeFactory implements SchemeFactory {
        public EstablishE2EESessionArgsTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new EstablishE2EESessionArgsTupleScheme();
        }
    }

    static {
        // Runs at class load; read and write find their factory through the entries added here.
        STANDARD_SCHEMES.put(StandardScheme.class, new EstablishE2EESessionArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new EstablishE2EESessionArgsTupleSchemeFactory());
        Map<EstablishE2EESessionArgsFields, FieldMetaData> tmpMap = new EnumMap(EstablishE2EESessionArgsFields.class);
        // Requirement 3 is DEFAULT. StructMetaData ties the field to the EstablishE2EESessionRequest
        // class.
        tmpMap.put(EstablishE2EESessionArgsFields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, EstablishE2EESessionRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class for thrift's global metadata lookups.
        FieldMetaData.addStructMetaDataMap(EstablishE2EESessionArgs.class, metaDataMap);
    }

    /**
     * Presence means non-null; there is no separate isset flag for the request.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence first: an unset request sorts before a set one, because Boolean false is
     * less than true. Unset against set gives -1. When both are set the order comes from
     * EstablishE2EESessionRequest.compareTo; when both are unset the result is 0.
     */
    public int compareTo(Object o) {
        EstablishE2EESessionArgs other = (EstablishE2EESessionArgs) o;
        if (!EstablishE2EESessionArgs.class.equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = this.request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * A null argument or another type gives false. Both unset counts as equal and exactly one set
     * as unequal; when both are set, EstablishE2EESessionRequest.equals decides.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EstablishE2EESessionArgs) {
            EstablishE2EESessionArgs other = (EstablishE2EESessionArgs) that;
            boolean thisPresentRequest = isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (!thisPresentRequest && !thatPresentRequest) {
                return true;
            }
            if (thisPresentRequest && thatPresentRequest) {
                return this.request.equals(other.request);
            }
        }
        return false;
    }

    public void read(TProtocol iprot) throws TException {
        // Looks up the factory by the protocol's scheme class, then lets that scheme fill this
        // instance.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public String toString() {
        // Appends the request after the prefix from LogBuilder.newBuilder, or null when it is
        // absent.
        StringBuilder sb = LogBuilder.newBuilder("establishE2EESession_args(", "request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Id 1 returns REQUEST; any other id returns null.
        return ThriftStructSupport.fieldForId(EstablishE2EESessionArgsFields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        // Finds the public isSetRequest method by name and calls it, so the answer matches the
        // non-null check above.
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        // There is no setRequestIsSet method, so only the member changes; a null value unsets the
        // request.
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        // Serializes with the compact protocol and reads the bytes into a new instance, so the
        // copy holds its own request object.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        // Resets request to the value a newly made instance has, which is null.
        ThriftStructSupport.clear(this);
    }
}
