/*
 * Carries the result of sending a phone PIN code as a Thrift struct with one optional field,
 * availableMethods, a list of VerifMethod values. read and write choose StandardScheme or
 * TupleScheme from STRUCT_SCHEMES by the protocol's scheme class. On the wire each VerifMethod
 * travels as its int value and is turned back into a constant with VerifMethod.findByValue. The
 * field counts as present only while the list reference is non-null.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class SendPinCodeForPhoneResponse implements TBase<SendPinCodeForPhoneResponse, SendPinCodeForPhoneResponse.Fields>, Serializable, Cloneable, Comparable<SendPinCodeForPhoneResponse> {
    /**
     * Struct name written by StandardScheme at the start of the encoded struct.
     */
    public static final TStruct STRUCT_DESC = new TStruct("SendPinCodeForPhoneResponse");

    public int compareTo(SendPinCodeForPhoneResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Same hash code, 0, for every instance.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Type code 15 is Thrift's list type; id 1 must match the Fields constant and the case label
     * in StandardScheme.read.
     */
    public static final TField AVAILABLE_METHODS_FIELD_DESC = new TField("availableMethods", (byte) 15, (short) 1);
    /**
     * Null means unset; an empty list is still set and encodes as a list of size 0.
     */
    public List<VerifMethod> availableMethods;

    /**
     * Codec factories by scheme class, filled once by the static block below; read and write take
     * a new scheme from them on each call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public void read(TProtocol iprot) throws TException {
        STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The single field constant, with its Thrift id and name for the generic accessors.
     */
    public enum Fields implements TFieldIdEnum {
        AVAILABLE_METHODS((short) 1, "availableMethods");

        /**
         * Name-to-constant lookup, filled once during enum initialization.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        // Describes the field as a list (15) whose elements are enum values (16) of VerifMethod,
        // with Thrift's default requirement code 3.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        tmpMap.put(Fields.AVAILABLE_METHODS, new FieldMetaData("availableMethods", (byte) 3,
                new ListMetaData((byte) 15,
                        new EnumMetaData((byte) 16, VerifMethod.class))));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SendPinCodeForPhoneResponse.class, METADATA_MAP);
    }

    /**
     * Relies on the list's own toString, e.g. SendPinCodeForPhoneResponse(availableMethods:[...]),
     * or null when unset.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SendPinCodeForPhoneResponse(");
        sb.append("availableMethods:");
        if (this.availableMethods == null) {
            sb.append("null");
        } else {
            sb.append(this.availableMethods);
        }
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
         * Writes the list only when non-null, then always a stop marker so the reader can find the
         * struct's end.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            sendPinCodeForPhoneResponse.getClass();
            oprot.writeStructBegin(STRUCT_DESC);
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                oprot.writeFieldBegin(SendPinCodeForPhoneResponse.AVAILABLE_METHODS_FIELD_DESC);
                // Elements are declared as type 8, Thrift's i32, because each VerifMethod is
                // written as its value field; the count is the list's size at this moment.
                oprot.writeListBegin(new TList((byte) 8, sendPinCodeForPhoneResponse.availableMethods.size()));
                // A null element in the list would throw NullPointerException when its value is
                // read.
                for (VerifMethod method : sendPinCodeForPhoneResponse.availableMethods) {
                    oprot.writeI32(method.value);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads field headers until type 0; field 1 with list type is decoded, while any other id
         * or type is skipped.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    sendPinCodeForPhoneResponse.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            // The element count comes from the list header; a negative count makes
                            // the ArrayList constructor throw IllegalArgumentException.
                            TList list = iprot.readListBegin();
                            // Each decoded field 1 replaces the whole list rather than appending
                            // to an existing one.
                            sendPinCodeForPhoneResponse.availableMethods = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                // Elements are read as i32 and converted by
                                // VerifMethod.findByValue; the element type in the header is not
                                // checked.
                                VerifMethod method = VerifMethod.findByValue(iprot.readI32());
                                sendPinCodeForPhoneResponse.availableMethods.add(method);
                            }
                            iprot.readListEnd();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Ends every field except the stop marker, including skipped ones.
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

    /**
     * Header-free encoding: a 1-bit presence flag, then the list as a count followed by raw i32
     * values, with no list header or element type.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                optionals.set(0);
            }
            // Width 1 because there is a single optional field. Example: a list of two methods
            // writes bitmap {0}, then 2, then the two values.
            oprot.writeBitSet(optionals, 1);
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                oprot.writeI32(sendPinCodeForPhoneResponse.availableMethods.size());
                for (VerifMethod method : sendPinCodeForPhoneResponse.availableMethods) {
                    oprot.writeI32(method.value);
                }
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must mirror write exactly: the 1-bit flag, an i32 count, then that many i32 values;
            // if the flag is clear the field keeps its prior value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                int size = iprot.readI32();
                sendPinCodeForPhoneResponse.availableMethods = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    VerifMethod method = VerifMethod.findByValue(iprot.readI32());
                    sendPinCodeForPhoneResponse.availableMethods.add(method);
                }
            }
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

    public SendPinCodeForPhoneResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
