/*
 * Carries two optional strings and converts them to and from a Thrift protocol: read accepts
 * fields 1 and 2 as strings in any order and skips everything else, while write sends only the
 * non-null fields and ends with a stop marker. Null stands for absent in every method, and
 * compareTo, equals and hashCode all use both fields, so sorting and equality agree.
 */
package app.rpc.result;

import java.io.Serializable;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The SIM card of the device, sent with startUpdateVerification (field simInfo): the SIM's country
 * code and its operator code (MCC and MNC). The caller sends it only when both are known.
 */
public class SimInfo implements TBase<SimInfo, SimInfo.Fields>, Serializable, Cloneable {
    /**
     * Field ids 1 and 2 and type code 11 (string) here must match the checks in read.
     */
    public static final TStruct STRUCT_DESC = new TStruct("SimInfo");
    public static final TField COUNTRY_CODE_FIELD_DESC = new TField("countryCode", (byte) 11, (short) 1);
    public static final TField OPERATOR_CODE_FIELD_DESC = new TField("operatorCode", (byte) 11, (short) 2);

    public String countryCode;
    public String operatorCode;

    public enum Fields implements TFieldIdEnum {
        COUNTRY_CODE((short) 1, "countryCode"),
        OPERATOR_CODE((short) 2, "operatorCode");

        private final short id;
        private final String name;

        Fields(short id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns null for any id other than 1 or 2.
         */
        public static Fields findByThriftId(int id) {
            for (Fields f : values()) {
                if (f.id == id) {
                    return f;
                }
            }
            return null;
        }

        @Override
        public short getThriftFieldId() {
            return id;
        }

        @Override
        public String getFieldName() {
            return name;
        }
    }

    public SimInfo() {
    }

    /**
     * Either argument may be null, and a null one is simply not written.
     */
    public SimInfo(String countryCode, String operatorCode) {
        this.countryCode = countryCode;
        this.operatorCode = operatorCode;
    }

    /**
     * Copying references is enough for deepCopy, because strings are immutable.
     */
    public SimInfo(SimInfo other) {
        this.countryCode = other.countryCode;
        this.operatorCode = other.operatorCode;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Nothing is reset first, so a field absent from the input keeps its previous value.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type code 0 is the stop marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                countryCode = iprot.readString();
            } else if (field.id == 2 && field.type == 11) {
                operatorCode = iprot.readString();
            } else {
                // An unknown id, or id 1 or 2 with a type other than string, is consumed here so
                // the next header is read from the right place.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // Omitting a null field means the reader sees it as absent, not as an empty string.
        if (countryCode != null) {
            oprot.writeFieldBegin(COUNTRY_CODE_FIELD_DESC);
            oprot.writeString(countryCode);
            oprot.writeFieldEnd();
        }
        if (operatorCode != null) {
            oprot.writeFieldBegin(OPERATOR_CODE_FIELD_DESC);
            oprot.writeString(operatorCode);
            oprot.writeFieldEnd();
        }
        // Without this stop field, read could not tell where the struct ends.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public Fields fieldForId(int id) {
        return Fields.findByThriftId(id);
    }

    @Override
    public boolean isSet(Fields field) {
        switch (field) {
            case COUNTRY_CODE: return countryCode != null;
            case OPERATOR_CODE: return operatorCode != null;
            // No constant reaches this branch; a null field argument throws NullPointerException
            // at the switch.
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case COUNTRY_CODE: return countryCode;
            case OPERATOR_CODE: return operatorCode;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(Fields field, Object value) {
        switch (field) {
            case COUNTRY_CODE: countryCode = (String) value; break;
            case OPERATOR_CODE: operatorCode = (String) value; break;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public SimInfo deepCopy() {
        return new SimInfo(this);
    }

    @Override
    public void clear() {
        countryCode = null;
        operatorCode = null;
    }

    @Override
    public int compareTo(SimInfo other) {
        // countryCode decides first and operatorCode breaks ties; for ("440", "10") against
        // ("440", "20") the country codes tie and "10" before "20" gives a negative result.
        int c = compare(countryCode, other.countryCode);
        return c != 0 ? c : compare(operatorCode, other.operatorCode);
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) {
            // Null sorts before any string, and two nulls compare as equal.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when both fields compare as 0, and these are the same fields that
        // hashCode mixes.
        return o instanceof SimInfo && compareTo((SimInfo) o) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(countryCode, operatorCode);
    }

    @Override
    public String toString() {
        // An absent field prints as null.
        return "SimInfo(countryCode:" + countryCode + ", operatorCode:" + operatorCode + ")";
    }
}
