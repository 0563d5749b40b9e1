/*
 * Carries the arguments of a negotiateE2EEPublicKey call, a single optional string mid sent under
 * field id 2, and serialises it with Thrift. read and write choose a scheme from SCHEMES by the
 * protocol's scheme class. The standard scheme writes the tagged field when mid is non-null,
 * followed by a stop marker. The tuple scheme writes a one-bit presence set followed by the bare
 * string. A null mid counts as unset in both writers, in equals and in compareTo, and generic
 * field access, copying and clearing are passed on to ThriftStructSupport.
 */
package app.rpc.result;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class NegotiateE2EEPublicKeyArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null marks the argument as absent; any non-null string, whatever it contains, counts as set
     * and is sent.
     */
    public String mid;
    public static final TStruct STRUCT_DESC = new TStruct("negotiateE2EEPublicKey_args");
    /**
     * The field id is 2, not 1; the standard reader matches id 2 with string type 11, so the
     * descriptor and the reader must change together.
     */
    public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 2);
    /**
     * Filled once in the static block; a protocol reporting any other scheme class makes read and
     * write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> METADATA;

    public static class NegotiateE2EEPublicKeyArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new NegotiateE2EEPublicKeyArgsStandardScheme();
        }
    }

    public static class NegotiateE2EEPublicKeyArgsStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            NegotiateE2EEPublicKeyArgs negotiateE2EEPublicKeyArgs = (NegotiateE2EEPublicKeyArgs) struct;
            iprot.readStructBegin();
            // Loops until the stop marker, type 0, so fields can arrive in any order and a
            // repeated mid field overwrites the earlier value.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Fields with another id, or id 2 with a non-string type, are skipped, and mid
                // keeps its current value.
                if (schemeField.id != (short) 2) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == (byte) 11) {
                    negotiateE2EEPublicKeyArgs.mid = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            NegotiateE2EEPublicKeyArgs negotiateE2EEPublicKeyArgs = (NegotiateE2EEPublicKeyArgs) struct;
            oprot.writeStructBegin(NegotiateE2EEPublicKeyArgs.STRUCT_DESC);
            // The field is read into a local once, so the null test and the write both use the
            // same value.
            String str = negotiateE2EEPublicKeyArgs.mid;
            if (str != null) {
                oprot.writeFieldBegin(NegotiateE2EEPublicKeyArgs.MID_FIELD_DESC);
                oprot.writeString(str);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class NegotiateE2EEPublicKeyArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new NegotiateE2EEPublicKeyArgsTupleScheme();
        }
    }

    public static class NegotiateE2EEPublicKeyArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            NegotiateE2EEPublicKeyArgs negotiateE2EEPublicKeyArgs = (NegotiateE2EEPublicKeyArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 of a width-1 set tells the tuple reader whether a string follows; with no
            // tags, writer and reader must agree on this layout.
            BitSet optionals = new BitSet();
            if (negotiateE2EEPublicKeyArgs.isSetMid()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (negotiateE2EEPublicKeyArgs.isSetMid()) {
                oprot.writeString(negotiateE2EEPublicKeyArgs.mid);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            NegotiateE2EEPublicKeyArgs negotiateE2EEPublicKeyArgs = (NegotiateE2EEPublicKeyArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When the bit is clear no string is read and mid is left as it was rather than
            // cleared.
            if (iprot.readBitSet(1).get(0)) {
                negotiateE2EEPublicKeyArgs.mid = iprot.readString();
            }
        }
    }

    /**
     * Maps field id 2 to the name "mid"; byName is filled in the enum's static initialiser so the
     * constant can be found by that name.
     */
    public enum Fields implements TFieldIdEnum {
        MID((short) 2, "mid");
        
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String name;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.name, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.name = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new NegotiateE2EEPublicKeyArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new NegotiateE2EEPublicKeyArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // The metadata tags the string with the type name "MID"; the EnumMap keeps Fields order
        // and is frozen before being registered for this class.
        tmpMap.put(Fields.MID, new FieldMetaData("mid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NegotiateE2EEPublicKeyArgs.class, METADATA);
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    @Override
    public int compareTo(Object other) {
        NegotiateE2EEPublicKeyArgs typedOther = (NegotiateE2EEPublicKeyArgs) other;
        if (NegotiateE2EEPublicKeyArgs.class.equals(typedOther.getClass())) {
            // Unset sorts before set: false compared with true gives -1, so an args object without
            // mid orders first.
            int lastComparison = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(typedOther.isSetMid()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Both unset means equal, and returning here keeps the String comparison below from
            // receiving null.
            if (!isSetMid()) {
                return 0;
            }
            // Set values compare with String.compareTo, which is lexicographic by UTF-16 code
            // unit; for example "a" against "b" gives 97 - 98 = -1.
            lastComparison = this.mid.compareTo(typedOther.mid);
            if (lastComparison != 0) {
                return lastComparison;
            }
            return 0;
        }
        return NegotiateE2EEPublicKeyArgs.class.getName().compareTo(NegotiateE2EEPublicKeyArgs.class.getName());
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NegotiateE2EEPublicKeyArgs) {
            NegotiateE2EEPublicKeyArgs that2 = (NegotiateE2EEPublicKeyArgs) that;
            boolean this_present_mid = isSetMid();
            boolean that_present_mid = that2.isSetMid();
            // Both null counts as equal; otherwise equality needs both values set and equal by
            // String.equals, so one null and one set is false.
            if (!this_present_mid && !that_present_mid) {
                return true;
            }
            if (this_present_mid && that_present_mid && this.mid.equals(that2.mid)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns one value for every instance, which stays consistent with equals for any mid.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class to the standard or tuple reader, which fills
        // this instance in place.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // A null mid is shown as the text null; LogBuilder.end receives the value together with
        // the closing parenthesis.
        StringBuilder sb = LogBuilder.begin("negotiateE2EEPublicKey_args(", "mid:");
        String str = this.mid;
        if (str == null) {
            str = "null";
        }
        return LogBuilder.end(sb, str, ")");
    }

    /**
     * These TBase members hold no logic of their own and forward to ThriftStructSupport with
     * either this instance or the Fields enum.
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
