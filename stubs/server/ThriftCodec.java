// Stands in for the gateway's Thrift layer: reads any call in the compact protocol (or the binary
// one, told apart by its first byte) into plain maps of field id -> value, and writes replies the
// same way, so the stub needs none of the app's generated classes.
package stubs.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * Wire messages go through decode into a Call, and that call's binary flag then picks the protocol
 * for reply or exception. Request and readReply always use the compact protocol. Thrift types are
 * chosen at run time from each value's Java class, not from a schema.
 */
public final class ThriftCodec {
    private ThriftCodec() {
    }

    /** A struct: field id -> value. Strings arrive as byte[] (they may be binary); str() decodes. */
    public static final class S extends LinkedHashMap<Short, Object> {
        public S() {
        }

        public S(Object... idValuePairs) {
            for (int i = 0; i + 1 < idValuePairs.length; i += 2) {
                put(((Number) idValuePairs[i]).shortValue(), idValuePairs[i + 1]);
            }
        }

        public S set(int id, Object v) {
            if (v == null) {
                remove((short) id);
            } else {
                put((short) id, v);
            }
            return this;
        }

        public Object get(int id) {
            return super.get(Short.valueOf((short) id));
        }

        public boolean has(int id) {
            return containsKey((short) id);
        }

        public String str(int id) {
            return text(get(id));
        }

        public long num(int id, long dflt) {
            Object v = get(id);
            return v instanceof Number ? ((Number) v).longValue() : dflt;
        }

        public int i32(int id, int dflt) {
            return (int) num(id, dflt);
        }

        public boolean bool(int id, boolean dflt) {
            Object v = get(id);
            return v instanceof Boolean ? (Boolean) v : dflt;
        }

        public S struct(int id) {
            Object v = get(id);
            return v instanceof S ? (S) v : new S();
        }

        public List<Object> list(int id) {
            Object v = get(id);
            return v instanceof Collection ? new ArrayList<>((Collection<?>) v) : new ArrayList<>();
        }

        public List<String> strings(int id) {
            List<String> out = new ArrayList<>();
            for (Object o : list(id)) {
                out.add(text(o));
            }
            return out;
        }

        @SuppressWarnings("unchecked")
        public Map<Object, Object> map(int id) {
            Object v = get(id);
            return v instanceof Map ? (Map<Object, Object>) v : new LinkedHashMap<>();
        }

        public Map<String, String> strMap(int id) {
            Map<String, String> out = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> e : map(id).entrySet()) {
                out.put(text(e.getKey()), text(e.getValue()));
            }
            return out;
        }

        public S copy() {
            S c = new S();
            c.putAll(this);
            return c;
        }
    }

    public static String text(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof byte[]) {
            return new String((byte[]) o, StandardCharsets.UTF_8);
        }
        return o.toString();
    }

    /** A decoded call. */
    public static final class Call {
        public final String name;
        public final int seqId;
        public final S args;
        public final boolean binary;

        Call(String name, int seqId, S args, boolean binary) {
            this.name = name;
            this.seqId = seqId;
            this.args = args;
            this.binary = binary;
        }
    }

    public static Call decode(byte[] body) throws TException {
        boolean binary = body.length > 0 && (body[0] & 0xff) == 0x80;
        TMemoryInputTransport in = new TMemoryInputTransport(body);
        TProtocol p = binary ? new TBinaryProtocol(in) : new TCompactProtocol(in);
        TMessage m = p.readMessageBegin();
        S args = readStruct(p);
        p.readMessageEnd();
        return new Call(m.name, m.seqid, args, binary);
    }

    public static byte[] reply(Call call, S result) throws TException {
        TMemoryBuffer out = new TMemoryBuffer(256);
        TProtocol p = call.binary ? new TBinaryProtocol(out) : new TCompactProtocol(out);
        p.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqId));
        writeStruct(p, result);
        p.writeMessageEnd();
        return java.util.Arrays.copyOf(out.getArray(), out.length());
    }

    public static byte[] exception(Call call, int type, String message) throws TException {
        TMemoryBuffer out = new TMemoryBuffer(128);
        TProtocol p = call.binary ? new TBinaryProtocol(out) : new TCompactProtocol(out);
        p.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqId));
        new TApplicationException(type, message).write(p);
        p.writeMessageEnd();
        return java.util.Arrays.copyOf(out.getArray(), out.length());
    }

    /** Encodes a message as a client would (used by checks and by tests that act as a client). */
    public static byte[] request(String name, int seqId, S args) throws TException {
        TMemoryBuffer out = new TMemoryBuffer(128);
        TProtocol p = new TCompactProtocol(out);
        p.writeMessageBegin(new TMessage(name, TMessageType.CALL, seqId));
        writeStruct(p, args);
        p.writeMessageEnd();
        return java.util.Arrays.copyOf(out.getArray(), out.length());
    }

    /** Reads a reply as a client would: the result struct, or a TApplicationException thrown. */
    public static S readReply(byte[] body) throws TException {
        TProtocol p = new TCompactProtocol(new TMemoryInputTransport(body));
        // A Thrift generated client rejects a reply whose sequence id does not match its call and
        // reports a reply with no result as a missing result; this reads the name and sequence id
        // without checking them and returns whatever struct arrives.
        TMessage m = p.readMessageBegin();
        if (m.type == TMessageType.EXCEPTION) {
            throw TApplicationException.read(p);
        }
        S s = readStruct(p);
        p.readMessageEnd();
        return s;
    }

    static S readStruct(TProtocol p) throws TException {
        S s = new S();
        p.readStructBegin();
        while (true) {
            TField f = p.readFieldBegin();
            if (f.type == TType.STOP) {
                break;
            }
            // Every field id read is kept, including ones a generated struct would skip because
            // they are not in its schema.
            s.put(f.id, readValue(p, f.type));
            p.readFieldEnd();
        }
        p.readStructEnd();
        return s;
    }

    static Object readValue(TProtocol p, byte type) throws TException {
        switch (type) {
            case TType.BOOL:
                return p.readBool();
            case TType.BYTE:
                return p.readByte();
            case TType.I16:
                return p.readI16();
            case TType.I32:
                return p.readI32();
            case TType.I64:
                return p.readI64();
            case TType.DOUBLE:
                return p.readDouble();
            case TType.STRING: {
                ByteBuffer b = p.readBinary();
                byte[] a = new byte[b.remaining()];
                b.get(a);
                return a;
            }
            case TType.STRUCT:
                return readStruct(p);
            case TType.LIST: {
                TList l = p.readListBegin();
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < l.size; i++) {
                    out.add(readValue(p, l.elemType));
                }
                p.readListEnd();
                return out;
            }
            case TType.SET: {
                TSet l = p.readSetBegin();
                Set<Object> out = new LinkedHashSet<>();
                for (int i = 0; i < l.size; i++) {
                    Object v = readValue(p, l.elemType);
                    out.add(v instanceof byte[] ? text(v) : v);
                }
                p.readSetEnd();
                return out;
            }
            case TType.MAP: {
                TMap m = p.readMapBegin();
                Map<Object, Object> out = new LinkedHashMap<>();
                for (int i = 0; i < m.size; i++) {
                    Object k = readValue(p, m.keyType);
                    out.put(k instanceof byte[] ? text(k) : k, readValue(p, m.valueType));
                }
                p.readMapEnd();
                return out;
            }
            default:
                throw new TException("unknown type " + type);
        }
    }

    static byte typeOf(Object v) {
        if (v instanceof Boolean) {
            return TType.BOOL;
        }
        if (v instanceof Byte) {
            return TType.BYTE;
        }
        if (v instanceof Short) {
            return TType.I16;
        }
        if (v instanceof Integer) {
            return TType.I32;
        }
        if (v instanceof Long) {
            return TType.I64;
        }
        if (v instanceof Double) {
            return TType.DOUBLE;
        }
        if (v instanceof String || v instanceof byte[]) {
            return TType.STRING;
        }
        if (v instanceof S) {
            return TType.STRUCT;
        }
        if (v instanceof Set) {
            return TType.SET;
        }
        if (v instanceof Collection) {
            return TType.LIST;
        }
        if (v instanceof Map) {
            return TType.MAP;
        }
        throw new IllegalArgumentException("no thrift type for " + v.getClass());
    }

    static byte elemType(Collection<?> c, byte dflt) {
        for (Object o : c) {
            if (o != null) {
                return typeOf(o);
            }
        }
        return dflt;
    }

    static void writeStruct(TProtocol p, S s) throws TException {
        p.writeStructBegin(new TStruct(""));
        for (Map.Entry<Short, Object> e : s.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            byte t = typeOf(e.getValue());
            // Fields go out in the struct's insertion order; generated Thrift code writes them in
            // declaration order.
            p.writeFieldBegin(new TField("", t, e.getKey()));
            writeValue(p, e.getValue(), t);
            p.writeFieldEnd();
        }
        p.writeFieldStop();
        p.writeStructEnd();
    }

    @SuppressWarnings("unchecked")
    static void writeValue(TProtocol p, Object v, byte t) throws TException {
        switch (t) {
            case TType.BOOL:
                p.writeBool((Boolean) v);
                break;
            case TType.BYTE:
                p.writeByte((Byte) v);
                break;
            case TType.I16:
                p.writeI16((Short) v);
                break;
            case TType.I32:
                p.writeI32((Integer) v);
                break;
            case TType.I64:
                p.writeI64((Long) v);
                break;
            case TType.DOUBLE:
                p.writeDouble((Double) v);
                break;
            case TType.STRING:
                if (v instanceof byte[]) {
                    p.writeBinary(ByteBuffer.wrap((byte[]) v));
                } else {
                    p.writeString((String) v);
                }
                break;
            case TType.STRUCT:
                writeStruct(p, (S) v);
                break;
            case TType.LIST:
            case TType.SET: {
                Collection<Object> c = (Collection<Object>) v;
                // An empty list or set is written with string as its element type. Generated
                // Thrift code writes the declared element type even when the collection is empty.
                byte et = elemType(c, TType.STRING);
                if (t == TType.SET) {
                    p.writeSetBegin(new TSet(et, c.size()));
                } else {
                    p.writeListBegin(new TList(et, c.size()));
                }
                for (Object o : c) {
                    writeValue(p, o, et);
                }
                if (t == TType.SET) {
                    p.writeSetEnd();
                } else {
                    p.writeListEnd();
                }
                break;
            }
            case TType.MAP: {
                Map<Object, Object> m = (Map<Object, Object>) v;
                // As with lists, an empty map is written with string key and value types, not the
                // declared ones.
                byte kt = elemType(m.keySet(), TType.STRING);
                byte vt = elemType(m.values(), TType.STRING);
                p.writeMapBegin(new TMap(kt, vt, m.size()));
                for (Map.Entry<Object, Object> e : m.entrySet()) {
                    writeValue(p, e.getKey(), kt);
                    writeValue(p, e.getValue(), vt);
                }
                p.writeMapEnd();
                break;
            }
            default:
                throw new TException("cannot write type " + t);
        }
    }
}
