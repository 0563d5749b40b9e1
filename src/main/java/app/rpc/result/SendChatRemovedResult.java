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
 * Call result carrying an optional ErrorInfo under field id 1. The member is named success, but
 * both descriptors and the printed label use "e".
 */
public class SendChatRemovedResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public ErrorInfo success;

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("sendChatRemoved_result");
    /**
     * Wire name "e", type code 12, id 1. The reader checks the id and type, not the name, so
     * renaming the Java member does not touch the wire format.
     */
    public static final x.a.a.j.c successFieldDesc = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<SendChatRemovedResultFields, x.a.a.i.b> metaDataMap;

    public static class SendChatRemovedResultStandardScheme extends x.a.a.k.c {
        /**
         * The tag is never read; every factory passes null.
         */
        public SendChatRemovedResultStandardScheme(ResultSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            protocol.t();
            // The loop ends only on a field of type 0. Ids other than 1 go to x.a.a.j.j.a and the
            // loop moves on, so unknown fields do not stop the read.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                // Only id 1 is kept, since (short)(1 - 1) = 0. The short cast stops -32768 from
                // wrapping into a match: -32769 casts to 32767.
                if (((short) (field.c - 1)) != 0) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    // Assigned before read, so an exception inside ErrorInfo.read leaves success
                    // pointing at the partly filled object.
                    sendChatRemovedResult.success = errorInfo;
                    errorInfo.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            x.a.a.j.l struct = SendChatRemovedResult.structDesc;
            protocol.O(SendChatRemovedResult.structDesc);
            // A null success writes no field at all, only the struct framing.
            if (sendChatRemovedResult.success != null) {
                protocol.z(SendChatRemovedResult.successFieldDesc);
                sendChatRemovedResult.success.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class SendChatRemovedResultTupleScheme extends x.a.a.k.d_2 {
        public SendChatRemovedResultTupleScheme(ResultSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // One presence bit: bit 0 marks success. Nothing else precedes it, so the writer must
            // emit the bitset first with the same width.
            BitSet present = tuple.Y(1);
            if (present.get(0)) {
                ErrorInfo errorInfo = new ErrorInfo();
                sendChatRemovedResult.success = errorInfo;
                errorInfo.read(tuple);
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (sendChatRemovedResult.isSetSuccess()) {
                bitSet.set(0);
            }
            // The width 1 here has to equal the width passed to Y on read; the ErrorInfo follows
            // only when the bit is set.
            tuple.Z(bitSet, 1);
            if (sendChatRemovedResult.isSetSuccess()) {
                sendChatRemovedResult.success.write(tuple);
            }
        }
    }

    public static class SendChatRemovedResultStandardSchemeFactory implements x.a.a.k.b {
        public SendChatRemovedResultStandardSchemeFactory(ResultSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new SendChatRemovedResultStandardScheme(null);
        }
    }

    public static class SendChatRemovedResultTupleSchemeFactory implements x.a.a.k.b {
        public SendChatRemovedResultTupleSchemeFactory(ResultSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new SendChatRemovedResultTupleScheme(null);
        }
    }

    public static enum SendChatRemovedResultFields implements x.a.a.f {
        E((short) 1, "e");

        /**
         * Built once from every constant; a repeated fieldName would keep only the last constant.
         */
        public static final Map<String, SendChatRemovedResultFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            for (SendChatRemovedResultFields sendChatRemovedResultFields : EnumSet.allOf(SendChatRemovedResultFields.class)) {
                byName.put(sendChatRemovedResultFields.fieldName, sendChatRemovedResultFields);
            }
        }

        SendChatRemovedResultFields(short id, String name) {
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
        // read and write pick a factory by the class protocol.a() returns. A key outside these two
        // gives null, and dereferencing it throws NullPointerException.
        hashMap.put(x.a.a.k.c.class, new SendChatRemovedResultStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new SendChatRemovedResultTupleSchemeFactory(null));
        EnumMap<SendChatRemovedResultFields, x.a.a.i.b> map = new EnumMap<>(SendChatRemovedResultFields.class);
        map.put(SendChatRemovedResultFields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(SendChatRemovedResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) obj;
        if (!SendChatRemovedResult.class.equals(sendChatRemovedResult.getClass())) {
            return SendChatRemovedResult.class.getName().compareTo(SendChatRemovedResult.class.getName());
        }
        // An unset result sorts before a set one: Boolean false against true yields -1.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(sendChatRemovedResult.isSetSuccess()));
        if (compareTo2 == 0) {
            if (isSetSuccess()) {
                // comparing two set errors is not supported and ends in an exception
                this.success.compareTo(sendChatRemovedResult.success);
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
        if (!(obj instanceof SendChatRemovedResult)) {
            return false;
        }
        SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = sendChatRemovedResult.isSetSuccess();
        // Both unset means equal; exactly one set means unequal.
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
        // A constant 0 keeps hashCode consistent with equals for any field value.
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
        StringBuilder builder = LogBuilder.of("sendChatRemoved_result(", "e:");
        ErrorInfo errorInfo = this.success;
        // A missing error prints as null, so the output keeps the "e:" label.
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
