package app.rpc.result;

import common.core.data.binary.bits.util.BitFlagUtils;
import common.support.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Only reqSeq has an isset flag. chatMid and the target set count as present whenever they are
 * non-null.
 */
public class CancelChatInvitationRequest implements x.a.a.c, Serializable, Cloneable, Comparable<CancelChatInvitationRequest> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CancelChatInvitationRequest");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte) 11, (short) 2);
    public static final x.a.a.j.c TARGET_USER_MIDS_FIELD_DESC = new x.a.a.j.c("targetUserMids", (byte) 14, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public int reqSeq;
    public String chatMid;
    /**
     * Holds the targetUserMids field (id 3). The constructor starts it empty, so a fresh instance
     * always writes field 3 unless a caller sets it to null.
     */
    public Set<String> set;
    // Bit 0 records whether reqSeq has been assigned.
    public byte __isset_bitfield = 0;
    public static final Map<_Fields, x.a.a.i.b> metaDataMap;


    public enum _Fields implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        CHAT_MID((short) 2, "chatMid"),
        TARGET_USER_MIDS((short) 3, "targetUserMids");

        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }
        static {
            // Runs after all constants exist. byName maps each wire name, such as "chatMid", to
            // its constant.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }
    }

    @Override
    public int compareTo(CancelChatInvitationRequest cancelChatInvitationRequest) {
        // Any call throws, so instances cannot be ordered or sorted.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        // Any call throws. Since hashCode is always 0, instances must not be compared with each
        // other, including as keys in the same hash collection.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        // The scheme is chosen by the key protocol.a() yields. Only the two keys registered in the
        // static block exist; any other key gives null here and a NullPointerException.
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    public void setReqSeqIsSet(boolean value) {
        // Only bit 0 is used. Passing false clears it, which makes the tuple writer skip reqSeq.
        this.__isset_bitfield = BitFlagUtils.setBit(this.__isset_bitfield, 0, value);
    }


    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("CancelChatInvitationRequest(", "reqSeq:");
        LogBuilder.appendInt(builder, this.reqSeq, ", ", "chatMid:");
        String str = this.chatMid;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("targetUserMids:");
        Set<String> set = this.set;
        if (set == null) {
            builder.append("null");
        } else {
            // Elements appear in HashSet iteration order, which is unspecified.
            builder.append(set);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    public CancelChatInvitationRequest() {
        this.set = new HashSet<>();
    }

    public int hashCode() {
        return 0;
    }

    public static class CancelChatInvitationRequestStandardSchemeFactory implements x.a.a.k.b {
        public CancelChatInvitationRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CancelChatInvitationRequestStandardScheme();
        }
    }


    public static class CancelChatInvitationRequestStandardScheme extends x.a.a.k.c {
        public CancelChatInvitationRequestStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type != 0) {
                    short id = field.c;
                    // A known id whose type byte differs from its descriptor (8, 11, 14) is
                    // skipped like an unknown id. The field keeps its previous value.
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            } else if (type == 14) {
                                x.a.a.j.k setHeader = protocol.q();
                                // Capacity is twice the count so the set does not resize while
                                // filling. For example, 10 mids ask for 20, which rounds up to 32
                                // buckets with room for 24. A negative count throws
                                // IllegalArgumentException. So does a count over Integer.MAX_VALUE
                                // / 2, because its doubling wraps negative.
                                cancelChatInvitationRequest.set = new HashSet<>(setHeader.b * 2);
                                for (int i = 0; i < setHeader.b; i++) {
                                    String mid = protocol.s();
                                    // Duplicate mids collapse, so the set can end up smaller than
                                    // the count read.
                                    cancelChatInvitationRequest.set.add(mid);
                                }
                                protocol.r();
                            } else {
                                x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            }
                        } else if (type == 11) {
                            cancelChatInvitationRequest.chatMid = protocol.s();
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 8) {
                        cancelChatInvitationRequest.reqSeq = protocol.i();
                        cancelChatInvitationRequest.setReqSeqIsSet(true);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    cancelChatInvitationRequest.getClass();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            cancelChatInvitationRequest.getClass();
            x.a.a.j.l structDesc = CancelChatInvitationRequest.STRUCT_DESC;
            protocol.O(CancelChatInvitationRequest.STRUCT_DESC);
            // reqSeq is written even if never assigned, in which case it is 0. The tuple writer
            // sends it only when its isset bit is on.
            protocol.z(CancelChatInvitationRequest.REQ_SEQ_FIELD_DESC);
            protocol.D(cancelChatInvitationRequest.reqSeq);
            protocol.A();
            if (cancelChatInvitationRequest.chatMid != null) {
                protocol.z(CancelChatInvitationRequest.CHAT_MID_FIELD_DESC);
                protocol.N(cancelChatInvitationRequest.chatMid);
                protocol.A();
            }
            if (cancelChatInvitationRequest.set != null) {
                protocol.z(CancelChatInvitationRequest.TARGET_USER_MIDS_FIELD_DESC);
                protocol.L(new x.a.a.j.k((byte) 11, cancelChatInvitationRequest.set.size()));
                for (String str : cancelChatInvitationRequest.set) {
                    protocol.N(str);
                }
                protocol.M();
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class CancelChatInvitationRequestTupleSchemeFactory implements x.a.a.k.b {
        public CancelChatInvitationRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CancelChatInvitationRequestTupleScheme();
        }
    }


    public static class CancelChatInvitationRequestTupleScheme extends x.a.a.k.d_2 {
        public CancelChatInvitationRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (BitFlagUtils.isBitSet(cancelChatInvitationRequest.__isset_bitfield, 0)) {
                bitSet.set(0);
            }
            if (cancelChatInvitationRequest.chatMid != null) {
                bitSet.set(1);
            }
            if (cancelChatInvitationRequest.set != null) {
                bitSet.set(2);
            }
            // The three presence bits go out in this order, before any value, because the reader
            // takes the bits first and then the values in the same order.
            tupleProtocol.Z(bitSet, 3);
            if (BitFlagUtils.isBitSet(cancelChatInvitationRequest.__isset_bitfield, 0)) {
                tupleProtocol.D(cancelChatInvitationRequest.reqSeq);
            }
            if (cancelChatInvitationRequest.chatMid != null) {
                tupleProtocol.N(cancelChatInvitationRequest.chatMid);
            }
            if (cancelChatInvitationRequest.set != null) {
                // The count goes out through the same call that writes reqSeq and is read back
                // with the call that reads reqSeq.
                tupleProtocol.D(cancelChatInvitationRequest.set.size());
                for (String str : cancelChatInvitationRequest.set) {
                    tupleProtocol.N(str);
                }
            }
        }


        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet incoming = tupleProtocol.Y(3);
            // Clear bits leave current values untouched, so reading into a reused instance keeps
            // its old chatMid and set.
            if (incoming.get(0)) {
                cancelChatInvitationRequest.reqSeq = tupleProtocol.i();
                cancelChatInvitationRequest.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                cancelChatInvitationRequest.chatMid = tupleProtocol.s();
            }
            if (incoming.get(2)) {
                int size = tupleProtocol.i();
                // Same sizing and limits as the standard reader: 10 mids ask for capacity 20.
                cancelChatInvitationRequest.set = new HashSet<>(size * 2);
                for (int i = 0; i < size; i++) {
                    String mid = tupleProtocol.s();
                    cancelChatInvitationRequest.set.add(mid);
                }
            }
        }
    }

    static {
        schemes.put(x.a.a.k.c.class, new CancelChatInvitationRequestStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new CancelChatInvitationRequestTupleSchemeFactory());
        EnumMap<_Fields, x.a.a.i.b> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        enumMap.put(_Fields.CHAT_MID, new x.a.a.i.b("chatMid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        enumMap.put(_Fields.TARGET_USER_MIDS, new x.a.a.i.b("targetUserMids", (byte) 3, new x.a.a.i.f((byte) 14, new x.a.a.i.c((byte) 11, "MID"))));
        // The map is unmodifiable, so any put throws UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CancelChatInvitationRequest.class, metaDataMap);
    }

}
