/*
 * Serializes the argument struct of the createPinCode call, which holds one optional nested
 * CreatePinCodeRequest under field id 1. The instance write and read methods look up a scheme
 * factory by the class the protocol reports from getScheme(). They then hand the struct to a fresh
 * standard or tuple scheme. The standard scheme writes a tagged field followed by a STOP marker,
 * while the tuple scheme writes a one-bit presence set followed by the bare request. The static
 * block fills the scheme table and registers field metadata before any instance is serialized, and
 * the generic field accessors delegate to ThriftStructSupport.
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

public class CreatePinCodeArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct structDesc = new TStruct("createPinCode_args");
    /**
     * Type 12 is Thrift's STRUCT code and id 1 is the field tag; both must match the case 1 and
     * type check in the standard read and the REQUEST enum id.
     */
    public static final TField requestFieldDesc = new TField("request", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol returns from getScheme(); if that class has no entry
     * here, get yields null and write or read fails with NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();

    /**
     * Assigned once in the static block as an unmodifiable EnumMap, so callers cannot add or
     * remove field entries.
     */
    public static final Map<CreatePinCodeArgsField, FieldMetaData> metaDataMap;
    /**
     * A null value means unset: both schemes omit it on write, and reads leave it null unless
     * field 1 arrives with the right type.
     */
    public CreatePinCodeRequest request;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Each call asks the factory for a new scheme instance, so schemes hold no state between
        // calls.
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public int compareTo(Object o) {
        CreatePinCodeArgs other = (CreatePinCodeArgs) o;
        if (!CreatePinCodeArgs.class.equals(other.getClass())) {
            return CreatePinCodeArgs.class.getName().compareTo(CreatePinCodeArgs.class.getName());
        }
        // Orders by presence first: Boolean false sorts before true, so args with a null request
        // come before args with one set.
        int lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            // The request comparison was stripped; reaching this point always fails.
            this.request.compareTo(other.request);
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * Presence test shared by compareTo, equals and the tuple scheme's write.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CreatePinCodeArgs) {
            boolean this_present_request = isSetRequest();
            boolean that_present_request = ((CreatePinCodeArgs) that).isSetRequest();
            // Two instances that both lack a request are equal; when only one side has a request,
            // control falls through to return false.
            if (!this_present_request && !that_present_request) {
                return true;
            }
            if (this_present_request && that_present_request) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Appends the request's own text, or the word null when unset, and then the closing
        // parenthesis.
        StringBuilder sb = LogBuilder.newBuilder("createPinCode_args(", "request:");
        CreatePinCodeRequest createPinCodeRequest = this.request;
        if (createPinCodeRequest == null) {
            sb.append("null");
        } else {
            sb.append(createPinCodeRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Maps the single Thrift field id 1 to the name request for lookups by id or by name.
     */
    public enum CreatePinCodeArgsField implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, CreatePinCodeArgsField> byName = new HashMap<>();

        public final short id;
        public final String name;

        static {
            // Fills byName once, when the enum class is initialized; the keys are the wire names,
            // not the constant names.
            for (CreatePinCodeArgsField field : EnumSet.allOf(CreatePinCodeArgsField.class)) {
                byName.put(field.name, field);
            }
        }

        CreatePinCodeArgsField(short id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.id;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        // The null argument fills the ThriftArgsMarker parameter, which the factory constructors
        // ignore.
        schemeFactories.put(StandardScheme.class, new CreatePinCodeArgsStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new CreatePinCodeArgsTupleSchemeFactory(null));
        EnumMap<CreatePinCodeArgsField, FieldMetaData> tmpMap = new EnumMap<>(CreatePinCodeArgsField.class);
        // Requirement code 3 is Thrift's DEFAULT requirement, and the nested StructMetaData ties
        // the field to CreatePinCodeRequest.
        tmpMap.put(CreatePinCodeArgsField.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CreatePinCodeRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so that Thrift metadata lookups by class can find the
        // field list.
        FieldMetaData.addStructMetaDataMap(CreatePinCodeArgs.class, metaDataMap);
    }

    public static class CreatePinCodeArgsTupleSchemeFactory implements SchemeFactory {
        public CreatePinCodeArgsTupleSchemeFactory(ThriftArgsMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new CreatePinCodeArgsTupleScheme(null);
        }
    }

    public static class CreatePinCodeArgsTupleScheme extends TupleScheme {
        public CreatePinCodeArgsTupleScheme(ThriftArgsMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            CreatePinCodeArgs struct2 = (CreatePinCodeArgs) struct;
            // Bit 0 marks whether request is present.
            BitSet optionals = new BitSet();
            if (struct2.isSetRequest()) {
                optionals.set(0);
            }
            // Writes exactly one bit, and read must ask for the same width; for example, a set
            // request gives bit 0 on, then the request's own tuple encoding, while an unset one
            // gives bit 0 off and nothing else.
            oprot.writeBitSet(optionals, 1);
            if (struct2.isSetRequest()) {
                struct2.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            CreatePinCodeArgs struct2 = (CreatePinCodeArgs) struct;
            // The width of 1 must match the write side, or later bytes would be misread.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // A new CreatePinCodeRequest replaces any earlier value before it reads its own
                // fields from the same protocol.
                struct2.request = new CreatePinCodeRequest();
                struct2.request.read(iprot);
            }
        }
    }

    public static class CreatePinCodeArgsStandardSchemeFactory implements SchemeFactory {
        public CreatePinCodeArgsStandardSchemeFactory(ThriftArgsMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new CreatePinCodeArgsStandardScheme(null);
        }
    }

    public static class CreatePinCodeArgsStandardScheme extends StandardScheme {
        public CreatePinCodeArgsStandardScheme(ThriftArgsMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreatePinCodeArgs struct2 = (CreatePinCodeArgs) struct;
            iprot.readStructBegin();
            // Loops field by field until the STOP marker, type 0, ends the struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType != 0) {
                    switch (schemeField.id) {
                        case 1:
                            // Accepts field 1 only as a struct; any other type is skipped, and
                            // request keeps whatever value it had before.
                            if (fieldType == 12) {
                                struct2.request = new CreatePinCodeRequest();
                                struct2.request.read(iprot);
                                break;
                            } else {
                                // Integer.MAX_VALUE is the nesting depth limit for the skip, so
                                // deeply nested values are skipped in full.
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            // Fields with unknown ids are consumed and dropped, so extra fields
                            // from a peer do not stop parsing.
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    // Closes each field before the next readFieldBegin, whether the field was read
                    // or skipped.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreatePinCodeArgs struct2 = (CreatePinCodeArgs) struct;
            oprot.writeStructBegin(CreatePinCodeArgs.structDesc);
            // A null request is left out of the output, so a reader sees only the STOP marker and
            // leaves its request null.
            if (struct2.request != null) {
                oprot.writeFieldBegin(CreatePinCodeArgs.requestFieldDesc);
                struct2.request.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the read loop on the receiving side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public CreatePinCodeArgs() {
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves a numeric id against CreatePinCodeArgsField, where 1 is the only declared id.
        return ThriftStructSupport.fieldForId(CreatePinCodeArgsField.class, fieldId);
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
     * Copy work is delegated to ThriftStructSupport; this class does no per-field copying of its
     * own.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
