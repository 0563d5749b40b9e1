/*
 * Carries the reply of a createRoom call as a Thrift struct with two optional struct fields: a
 * Room in success (wire id 0) and an ErrorInfo in error, sent under the wire name e (id 1). read
 * and write look up a scheme factory in the static schemeFactories map by the protocol's scheme
 * class. The factory under StandardScheme gives a codec that tags each field with its id and type.
 * The factory under TupleScheme gives a compact codec that writes a presence mask and then the
 * field bodies. A field counts as present only when it is non-null, and both codecs, toString,
 * equals and compareTo all use that test.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Nothing here requires exactly one of the two fields to be set, so a value with both or neither
 * can be built, and both codecs carry it as it is.
 */
public class CreateRoomResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("createRoom_result");
    /**
     * Type code 12 is Thrift's STRUCT type. The id 0 here and the id 1 on the next line must match
     * the ids the tagged reader switches on and the ids in Fields.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Static initialisers run in textual order, so this map exists before the static block below
     * puts the two factories into it. Its keys are the classes returned by TProtocol.getScheme().
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Written, printed and looked up under the wire name e, not error.
     */
    public ErrorInfo error;
    public Room success;

    /**
     * Handles the compact tuple layout: a 2-bit presence mask, then each present field in the
     * fixed order success, error, with no field ids and no stop marker. It is registered under
     * TupleScheme.class, and the cast to TTupleProtocol relies on that.
     */
    public static class CreateRoomResultStandardScheme extends TupleScheme {
        /**
         * The marker argument is never read; the factory passes null.
         */
        public CreateRoomResultStandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            CreateRoomResult struct = (CreateRoomResult) base;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // Bit 0 flags success and bit 1 flags error, the same layout that write builds. A
            // field missing from the mask is left as it was on the target struct; it is not reset
            // to null.
            BitSet incoming = iprot2.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new Room();
                struct.success.read(iprot2);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            CreateRoomResult struct = (CreateRoomResult) base;
            TTupleProtocol oprot2 = (TTupleProtocol) oprot;
            // Example: with only error set the mask is {1}, so the stream holds two mask bits
            // followed by one ErrorInfo body and nothing for success.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The mask must come before the bodies, because the reader decides from it which
            // bodies to consume. The width 2 must equal the width that read passes to readBitSet.
            oprot2.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot2);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot2);
            }
        }
    }

    public static class CreateRoomResultStandardSchemeFactory implements SchemeFactory {
        public CreateRoomResultStandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            // Builds a new scheme object on every call; the scheme has no fields, so this only
            // costs an allocation.
            return new CreateRoomResultStandardScheme(null);
        }
    }

    /**
     * Handles the tagged layout: each non-null field is framed with its id and type code, and a
     * stop field ends the struct. It is registered under StandardScheme.class.
     */
    public static class CreateRoomResultTupleScheme extends StandardScheme {
        public CreateRoomResultTupleScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            CreateRoomResult struct = (CreateRoomResult) base;
            iprot.readStructBegin();
            // Loops until readFieldBegin returns type 0, Thrift's STOP marker, then closes the
            // struct. Fields that never arrive keep their current values.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    // Dispatches on the field id. A known id with a type other than 12, or any
                    // unknown id, is consumed with TProtocolUtil.skip and reading continues.
                    // Example: a field with id 5 is skipped whole.
                    switch (schemeField.id) {
                        case (short) 0:
                            if (b == (byte) 12) {
                                struct.success = new Room();
                                // If the same id arrives twice, the later value replaces the
                                // earlier one.
                                struct.success.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            if (b == (byte) 12) {
                                struct.error = new ErrorInfo();
                                struct.error.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    // Runs after every non-stop field, including skipped ones, so the protocol's
                    // field framing stays balanced.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            CreateRoomResult struct = (CreateRoomResult) base;
            oprot.writeStructBegin(CreateRoomResult.STRUCT_DESC);
            // A null field is left out entirely, so the reader sees it as absent and keeps it
            // null.
            if (struct.success != null) {
                oprot.writeFieldBegin(CreateRoomResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(CreateRoomResult.E_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop field is what ends the reader's loop; without it the reader would go on
            // treating the following bytes as more fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class CreateRoomResultTupleSchemeFactory implements SchemeFactory {
        public CreateRoomResultTupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new CreateRoomResultTupleScheme(null);
        }
    }

    /**
     * Pairs each wire field with its numeric id and wire name. The constants are the keys of
     * metaDataMap and are what fieldForId resolves against.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled from every constant in the static block below. Keys are wire names, so
         * byName.get("e") finds E while "error" finds nothing.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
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
     * There is no separate isset flag, so setting a field to null is the only way to unset it.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    static {
        // Only these two scheme classes have factories. A protocol that reports any other class
        // gets null from the map in read or write, and the chained getScheme call then throws
        // NullPointerException.
        schemeFactories.put(StandardScheme.class, new CreateRoomResultTupleSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new CreateRoomResultStandardSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's DEFAULT. The success entry records Room as its struct
        // class, while the e entry carries only the STRUCT type code.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, Room.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class in FieldMetaData's global registry.
        FieldMetaData.addStructMetaDataMap(CreateRoomResult.class, metaDataMap);
    }

    @Override
    public String toString() {
        // Example: a result holding only an error prints createRoom_result(success:null, e:…),
        // followed by the ErrorInfo's own text. Both labels always appear.
        StringBuilder sb = new StringBuilder("createRoom_result(");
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

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the codec from the protocol's scheme class, then reads this instance in place.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        // Orders by success presence, then success value, then error presence, then error value.
        // An unset field sorts first because Boolean false compares below true. An argument of
        // another type fails this cast with ClassCastException.
        CreateRoomResult typedOther = (CreateRoomResult) other;
        if (!CreateRoomResult.class.equals(typedOther.getClass())) {
            return CreateRoomResult.class.getName().compareTo(CreateRoomResult.class.getName());
        }
        // Example: if this has success and the other does not, TRUE.compareTo(FALSE) gives 1 and
        // the method returns at once.
        int _val = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (_val != 0) {
            return _val;
        }
        if (isSetSuccess() && (_val = this.success.compareTo(typedOther.success)) != 0) {
            return _val;
        }
        _val = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(typedOther.isSetError()));
        if (_val != 0) {
            return _val;
        }
        if (isSetError()) {
            return this.error.compareTo(typedOther.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or one of another type falls through to false.
        if (that == null) {
            return false;
        }
        if (that instanceof CreateRoomResult) {
            CreateRoomResult other = (CreateRoomResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // When neither side has success, equality rests on error alone. Both absent gives
            // true, both present defers to ErrorInfo.equals, and only one present ends at false.
            // If exactly one side has success, the result is false.
            if (!(this_present_success || that_present_success)) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    return true;
                }
                if (this_present_error && that_present_error) {
                    // field comparison is not available in this build
                    return this.error.equals(other.error);
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * This and the following members hand their work to ThriftStructSupport, passing either this
     * instance or the Fields enum class.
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
