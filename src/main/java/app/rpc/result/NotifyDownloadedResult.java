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
 * Result of the notifyDownloaded call: a success timestamp, an error, or neither. It is read and
 * written through whichever scheme the protocol selects.
 */
public class NotifyDownloadedResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("notifyDownloaded_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 10, (short) 0);
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public long success;
    public TalkException error;
    /**
     * Bit 0 records that success was assigned, because a long cannot be null. The error field
     * needs no bit, since it counts as present when it is non-null.
     */
    public byte __isset_bitfield = 0;
    
    static {
        schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    }

    static {
        // Keys are the scheme classes a protocol reports from a(). read and write look the scheme
        // up here, so a protocol whose class is not registered gets null and fails with a
        // NullPointerException.
        NotifyDownloadedResult.schemes.put(x.a.a.k.c.class, new NotifyDownloadedResultStandardSchemeFactory());
        NotifyDownloadedResult.schemes.put(x.a.a.k.d_2.class, new NotifyDownloadedResultTupleSchemeFactory());
        Map<Fields, x.a.a.i.b> map = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        map.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.c((byte) 10, "Timestamp")));
        map.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(NotifyDownloadedResult.class, metaDataMap);
    }
    
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotifyDownloadedResult) {
            final NotifyDownloadedResult other = (NotifyDownloadedResult) that;
            if (this.success == other.success) {
                final boolean thisPresentError = this.isSetError();
                final boolean thatPresentError = other.isSetError();
                if (!thisPresentError && !thatPresentError) {
                    return true;
                }
                if (thisPresentError && thatPresentError) {
                    this.error.checkEquals();
                    // unreachable: checkEquals never returns normally
                    throw null;
                }
            }
        }
        return false;
    }
    
    public boolean isSetSuccess() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }
    
    public boolean isSetError() {
        return this.error != null;
    }
    
    @Override
    public int compareTo(final Object o) {
        final NotifyDownloadedResult that = (NotifyDownloadedResult) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        // An unset field sorts before a set one, since Boolean false compares below true. Values
        // are compared only when both sides have the field.
        lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(that.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetSuccess()) {
            lastComparison = x.a.a.d_2.c(this.success, that.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetError()).compareTo(that.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetError()) {
            this.error.compareTo(that.error);
            // unreachable: comparing two set errors never returns normally
            throw null;
        }
        return 0;
    }
    
    @Override
    public void read(final x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("notifyDownloaded_result(");
        builder.append("success:");
        builder.append(this.success);
        builder.append(", ");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        return builder.append(")").toString();
    }
    
    @Override
    public void write(final x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public enum Fields implements x.a.a.f
    {
        SUCCESS((short)0, "success"), 
        E((short)1, "e");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }
    
    public static class NotifyDownloadedResultStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new NotifyDownloadedResultStandardScheme();
        }
    }
    
    public static class NotifyDownloadedResultStandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c base) {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            // Fields may arrive in any order. A field type of 0 ends the struct. An unknown id, or
            // a known id with an unexpected type, is skipped instead of failing the read.
            iprot.t();
            while (true) {
                final x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 0: {
                        if (schemeField.b == 10) {
                            struct.success = iprot.j();
                            // The presence bit is set after the value, so isSetSuccess and both
                            // writers treat a received success as present, even when it is 0.
                            struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 0, true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        // Each error field read builds a fresh TalkException, so a repeated error
                        // field replaces the earlier one.
                        if (schemeField.b == 12) {
                            (struct.error = new TalkException()).read(iprot);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    default: {
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.g();
            }
            iprot.u();
        }
        
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c base) {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            oprot.O(NotifyDownloadedResult.STRUCT_DESC);
            // Success is written only when its bit is set and the error only when it is non-null.
            // With neither present, only the struct framing goes out.
            if (struct.isSetSuccess()) {
                oprot.z(NotifyDownloadedResult.SUCCESS_FIELD_DESC);
                oprot.E(struct.success);
                oprot.A();
            }
            if (struct.error != null) {
                oprot.z(NotifyDownloadedResult.ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }
    
    public static class NotifyDownloadedResultTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new NotifyDownloadedResultTupleScheme();
        }
    }
    
    public static class NotifyDownloadedResultTupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void b(final x.a.a.j.h prot, final x.a.a.c base) {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            final x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // The tuple form carries no field headers. A 2-bit presence mask comes first, then
            // only the present values, in bit order. For example, with only the error set the mask
            // is {1} and the error struct follows directly. Reader and writer must keep the same
            // bit order and width.
            final BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.success = iprot.j();
                struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 0, true);
            }
            if (incoming.get(1)) {
                (struct.error = new TalkException()).read(iprot);
            }
        }
        
        @Override
        public void a(final x.a.a.j.h prot, final x.a.a.c base) {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            final x.a.a.j.m oprot = (x.a.a.j.m)prot;
            final BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The width 2 must match the Y(2) used when reading, or the reader consumes the wrong
            // number of mask bits.
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                oprot.E(struct.success);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }
    }
    
}
