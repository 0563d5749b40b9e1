package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.common.util.text.LogBuilder;

/**
 * Result of the notification token call: an optional ErrorInfo stored as success, described on the
 * wire as field "e" with id 1.
 */
public class UpdateNotificationTokenResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public ErrorInfo success;

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("updateNotificationToken_result");
    /**
     * The reader matches on id 1 and type code 12 only. Changing either here without changing the
     * reader means the error would be handed to x.a.a.j.j.a instead of stored.
     */
    public static final x.a.a.j.c successFieldDesc = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<UpdateNotificationTokenResultFields, x.a.a.i.b> metaDataMap;

    public static class UpdateNotificationTokenResultStandardScheme extends x.a.a.k.c {
        /**
         * The tag parameter is ignored, which is why the factories can hand over null.
         */
        public UpdateNotificationTokenResultStandardScheme(ResultSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            protocol.t();
            // Reads fields until one of type 0 appears. A repeated id 1 replaces the earlier
            // ErrorInfo with a new one.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                // Only id 1 gets past this test, since (short)(1 - 1) = 0. The cast to short
                // matters at the edge: -32768 - 1 = -32769, which becomes 32767, not 0.
                if (((short) (field.c - 1)) != 0) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    // Stored before reading, so if ErrorInfo.read throws, success is left holding
                    // the incomplete object.
                    updateNotificationTokenResult.success = errorInfo;
                    errorInfo.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            x.a.a.j.l struct = UpdateNotificationTokenResult.structDesc;
            protocol.O(UpdateNotificationTokenResult.structDesc);
            // When success is null, the field header, the body and its closing call are all
            // skipped; a reader then leaves success null.
            if (updateNotificationTokenResult.success != null) {
                protocol.z(UpdateNotificationTokenResult.successFieldDesc);
                updateNotificationTokenResult.success.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class UpdateNotificationTokenResultTupleScheme extends x.a.a.k.d_2 {
        public UpdateNotificationTokenResultTupleScheme(ResultSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // A bitset of width 1 comes first; bit 0 says whether an ErrorInfo follows.
            BitSet present = tuple.Y(1);
            if (present.get(0)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updateNotificationTokenResult.success = errorInfo;
                errorInfo.read(tuple);
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (updateNotificationTokenResult.isSetSuccess()) {
                bitSet.set(0);
            }
            // Must come before the ErrorInfo and use the same width as Y(1) on read, or the reader
            // will misread the following bytes.
            tuple.Z(bitSet, 1);
            if (updateNotificationTokenResult.isSetSuccess()) {
                updateNotificationTokenResult.success.write(tuple);
            }
        }
    }

    public static class UpdateNotificationTokenResultStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The tag is not used.
         */
        public UpdateNotificationTokenResultStandardSchemeFactory(ResultSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdateNotificationTokenResultStandardScheme(null);
        }
    }

    public static class UpdateNotificationTokenResultTupleSchemeFactory implements x.a.a.k.b {
        public UpdateNotificationTokenResultTupleSchemeFactory(ResultSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdateNotificationTokenResultTupleScheme(null);
        }
    }

    public static enum UpdateNotificationTokenResultFields implements x.a.a.f {
        E((short) 1, "e");

        /**
         * Populated in the enum's static block from all constants; duplicate names would overwrite
         * one another.
         */
        public static final Map<String, UpdateNotificationTokenResultFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            for (UpdateNotificationTokenResultFields updateNotificationTokenResultFields : EnumSet.allOf(UpdateNotificationTokenResultFields.class)) {
                byName.put(updateNotificationTokenResultFields.fieldName, updateNotificationTokenResultFields);
            }
        }

        UpdateNotificationTokenResultFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // The factory is chosen by the class protocol.a() returns in read and write. A class
        // missing from this map yields null, and the call throws NullPointerException.
        hashMap.put(x.a.a.k.c.class, new UpdateNotificationTokenResultStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new UpdateNotificationTokenResultTupleSchemeFactory(null));
        EnumMap<UpdateNotificationTokenResultFields, x.a.a.i.b> map = new EnumMap<>(UpdateNotificationTokenResultFields.class);
        // The metadata also uses the name "e" and type code 12, matching successFieldDesc.
        map.put(UpdateNotificationTokenResultFields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(UpdateNotificationTokenResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) obj;
        if (!UpdateNotificationTokenResult.class.equals(updateNotificationTokenResult.getClass())) {
            return UpdateNotificationTokenResult.class.getName().compareTo(UpdateNotificationTokenResult.class.getName());
        }
        // A result with no error sorts before one with an error, since false compared to true
        // gives -1.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateNotificationTokenResult.isSetSuccess()));
        if (compareTo2 == 0) {
            if (isSetSuccess()) {
                // comparing two set errors is not supported and ends in an exception
                this.success.compareTo(updateNotificationTokenResult.success);
                throw null;
            }
            return 0;
        }
        return compareTo2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UpdateNotificationTokenResult)) {
            return false;
        }
        UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = updateNotificationTokenResult.isSetSuccess();
        // Equal only when neither side has an error; exactly one set gives false.
        if (isSetSuccess || isSetSuccess2) {
            if (isSetSuccess && isSetSuccess2) {
                this.success.checkState();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Always 0, so equal objects trivially share a hash code.
        return 0;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.of("updateNotificationToken_result(", "e:");
        ErrorInfo errorInfo = this.success;
        // Prints null for a missing error so the "e:" label always has a value.
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }
}
