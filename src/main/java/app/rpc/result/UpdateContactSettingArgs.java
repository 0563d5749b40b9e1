package app.rpc.result;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct for updateContactSetting. Only reqSeq needs a set bit. mid, flag and value count
 * as unset when they are null.
 */
public class UpdateContactSettingArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateContactSetting_args");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c MID_FIELD_DESC = new x.a.a.j.c("mid", (byte) 11, (short) 2);
    /**
     * flag goes on the wire as an int with type code 8, the same code as reqSeq, taken from
     * flag.value. The metadata below records it with code 16 and its class instead.
     */
    public static final x.a.a.j.c FLAG_FIELD_DESC = new x.a.a.j.c("flag", (byte) 8, (short) 3);
    public static final x.a.a.j.c VALUE_FIELD_DESC = new x.a.a.j.c("value", (byte) 11, (short) 4);
    /**
     * Keyed by scheme class. read and write throw NullPointerException for a key that was never
     * registered.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<UpdateContactSettingArgsField, x.a.a.i.b> metaDataMap;
    // bit 0: reqSeq is set
    public byte __isset_bitfield = 0;
    public SearchMessageViewHolder flag;
    public String mid;
    public int reqSeq;
    public String value;

    public enum UpdateContactSettingArgsField implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        MID((short) 2, "mid"),
        FLAG((short) 3, "flag"),
        VALUE((short) 4, "value");

        /**
         * Built once from every constant. A repeated fieldName would overwrite the earlier entry.
         */
        public static final Map<String, UpdateContactSettingArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateContactSettingArgsField updateContactSettingArgsField : EnumSet.allOf(UpdateContactSettingArgsField.class)) {
                byName.put(updateContactSettingArgsField.fieldName, updateContactSettingArgsField);
            }
        }

        private UpdateContactSettingArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * The constructor argument is unused, and the factory passes null.
     */
    public static class UpdateContactSettingArgsStandardScheme extends x.a.a.k.c {
        public UpdateContactSettingArgsStandardScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            protocol.O(UpdateContactSettingArgs.STRUCT_DESC);
            // reqSeq is always written, so an unset one goes out as 0. The three nullable fields
            // are written only when non-null.
            protocol.z(UpdateContactSettingArgs.REQ_SEQ_FIELD_DESC);
            protocol.D(updateContactSettingArgs.reqSeq);
            protocol.A();
            if (updateContactSettingArgs.mid != null) {
                protocol.z(UpdateContactSettingArgs.MID_FIELD_DESC);
                protocol.N(updateContactSettingArgs.mid);
                protocol.A();
            }
            if (updateContactSettingArgs.flag != null) {
                protocol.z(UpdateContactSettingArgs.FLAG_FIELD_DESC);
                // Only the number held in flag.value is sent, not the object.
                protocol.D(updateContactSettingArgs.flag.value);
                protocol.A();
            }
            if (updateContactSettingArgs.value != null) {
                protocol.z(UpdateContactSettingArgs.VALUE_FIELD_DESC);
                protocol.N(updateContactSettingArgs.value);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            protocol.t();
            // Fields are read until one carries type code 0, in any order. A repeated id
            // overwrites the earlier value.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        // On a type mismatch nothing is assigned, the set bit stays as it was, and
                        // the field takes the same path as an unknown id.
                        if (type != (byte) 8) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.reqSeq = protocol.i();
                            updateContactSettingArgs.setReqSeqIsSet(true);
                            break;
                        }
                    case (short) 2:
                        if (type != (byte) 11) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.mid = protocol.s();
                            break;
                        }
                    case (short) 3:
                        if (type != (byte) 8) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // flag takes whatever findByValue returns. If that is null, flag
                            // counts as unset and later writes leave it out.
                            updateContactSettingArgs.flag = SearchMessageViewHolder.findByValue(protocol.i());
                            break;
                        }
                    case (short) 4:
                        if (type != (byte) 11) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.value = protocol.s();
                            break;
                        }
                    default:
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }
    }

    public static class UpdateContactSettingArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateContactSettingArgsStandardSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateContactSettingArgsStandardScheme(null);
        }
    }

    /**
     * No ids or type codes are sent. A 4-bit presence mask is followed by the present values in
     * field order, and both sides must keep that order. Example: reqSeq and value set gives bits 0
     * and 3, then an int followed by a string.
     */
    public static class UpdateContactSettingArgsTupleScheme extends x.a.a.k.d_2 {
        public UpdateContactSettingArgsTupleScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (updateContactSettingArgs.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (updateContactSettingArgs.isSetMid()) {
                bitSet.set(1);
            }
            if (updateContactSettingArgs.isSetFlag()) {
                bitSet.set(2);
            }
            if (updateContactSettingArgs.isSetValue()) {
                bitSet.set(3);
            }
            // 4 equals the field count. Any new field must widen this and the reader's width
            // together.
            tupleProtocol.Z(bitSet, 4);
            if (updateContactSettingArgs.isSetReqSeq()) {
                tupleProtocol.D(updateContactSettingArgs.reqSeq);
            }
            if (updateContactSettingArgs.isSetMid()) {
                tupleProtocol.N(updateContactSettingArgs.mid);
            }
            // isSetFlag has already ensured flag is non-null before .value is read here.
            if (updateContactSettingArgs.isSetFlag()) {
                tupleProtocol.D(updateContactSettingArgs.flag.value);
            }
            if (updateContactSettingArgs.isSetValue()) {
                tupleProtocol.N(updateContactSettingArgs.value);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Width must match the 4 used when writing.
            BitSet incoming = tupleProtocol.Y(4);
            if (incoming.get(0)) {
                updateContactSettingArgs.reqSeq = tupleProtocol.i();
                updateContactSettingArgs.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                updateContactSettingArgs.mid = tupleProtocol.s();
            }
            if (incoming.get(2)) {
                updateContactSettingArgs.flag = SearchMessageViewHolder.findByValue(tupleProtocol.i());
            }
            if (incoming.get(3)) {
                updateContactSettingArgs.value = tupleProtocol.s();
            }
        }
    }

    public static class UpdateContactSettingArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateContactSettingArgsTupleSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateContactSettingArgsTupleScheme(null);
        }
    }

    /**
     * A null argument fails at getClass with NullPointerException, and another type fails at the
     * cast with ClassCastException. Within each field, unset sorts before set, then values are
     * compared. Example: mid null against "x" gives -1.
     */
    @Override
    public int compareTo(Object o) {
        UpdateContactSettingArgs other = (UpdateContactSettingArgs) o;
        if (!UpdateContactSettingArgs.class.equals(other.getClass())) {
            return UpdateContactSettingArgs.class.getName().compareTo(UpdateContactSettingArgs.class.getName());
        }
        int result = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (result != 0) {
            return result;
        }
        if (isSetReqSeq()) {
            result = x.a.a.d_2.b(this.reqSeq, other.reqSeq);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(other.isSetMid()));
        if (result != 0) {
            return result;
        }
        if (isSetMid()) {
            result = this.mid.compareTo(other.mid);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetFlag()).compareTo(Boolean.valueOf(other.isSetFlag()));
        if (result != 0) {
            return result;
        }
        if (isSetFlag()) {
            // The cast needs the flag type to be Comparable, otherwise it throws
            // ClassCastException.
            result = ((Comparable) this.flag).compareTo((Object) other.flag);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetValue()).compareTo(Boolean.valueOf(other.isSetValue()));
        if (result != 0) {
            return result;
        }
        if (isSetValue()) {
            result = this.value.compareTo(other.value);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof UpdateContactSettingArgs)) {
            return false;
        }
        UpdateContactSettingArgs other = (UpdateContactSettingArgs) o;
        // reqSeq is compared by value alone, so an unset 0 equals a set 0.
        if (this.reqSeq != other.reqSeq) {
            return false;
        }
        boolean thisHasMid = isSetMid();
        boolean otherHasMid = other.isSetMid();
        // Two nulls are equal. A null never equals a non-null.
        if (!(!thisHasMid && !otherHasMid || thisHasMid && otherHasMid && this.mid.equals(other.mid))) {
            return false;
        }
        boolean thisHasFlag = isSetFlag();
        boolean otherHasFlag = other.isSetFlag();
        if (!(!thisHasFlag && !otherHasFlag || thisHasFlag && otherHasFlag && this.flag.equals(other.flag))) {
            return false;
        }
        boolean thisHasValue = isSetValue();
        boolean otherHasValue = other.isSetValue();
        return !thisHasValue && !otherHasValue || thisHasValue && otherHasValue && this.value.equals(other.value);
    }

    /**
     * Every instance hashes to 0. That keeps hashCode consistent with equals whatever it compares,
     * but puts every instance in one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new UpdateContactSettingArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new UpdateContactSettingArgsTupleSchemeFactory(null));
        Map enumMap = new EnumMap(UpdateContactSettingArgsField.class);
        enumMap.put(UpdateContactSettingArgsField.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        enumMap.put(UpdateContactSettingArgsField.MID, new x.a.a.i.b("mid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        enumMap.put(UpdateContactSettingArgsField.FLAG, new x.a.a.i.b("flag", (byte) 3, new x.a.a.i.a((byte) 16, SearchMessageViewHolder.class)));
        enumMap.put(UpdateContactSettingArgsField.VALUE, new x.a.a.i.b("value", (byte) 3, new x.a.a.i.c((byte) 11)));
        // Wrapped as unmodifiable. Later puts throw UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(UpdateContactSettingArgs.class, metaDataMap);
    }

    public boolean isSetFlag() {
        return this.flag != null;
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    /**
     * Nothing is reset first. Fields missing from the input keep their old values.
     */
    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    /**
     * reqSeq prints even when unset, so 0 here may mean either.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("updateContactSetting_args(");
        stringBuilder.append("reqSeq:");
        stringBuilder.append(this.reqSeq);
        stringBuilder.append(", ");
        stringBuilder.append("mid:");
        if (this.mid == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.mid);
        }
        stringBuilder.append(", ");
        stringBuilder.append("flag:");
        if (this.flag == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.flag);
        }
        stringBuilder.append(", ");
        stringBuilder.append("value:");
        if (this.value == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.value);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().a(protocol, this);
    }
}
