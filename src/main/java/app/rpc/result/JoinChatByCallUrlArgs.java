/*
 * Wraps one JoinChatByCallUrlRequest as the argument struct of the joinChatByCallUrl call, under
 * field id 2, and serializes it over Thrift. The request counts as present when its reference is
 * non-null. read and write pick the standard or tuple scheme from SCHEME_FACTORIES by the
 * protocol's scheme class. Both schemes hand the nested struct to the request's own read and
 * write. The static block registers the schemes and the field metadata when the class loads.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class JoinChatByCallUrlArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("joinChatByCallUrl_args");
    /**
     * Type 12 is Thrift's struct type. The id 2 here, in Fields and in the standard reader must
     * all match.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset: write omits the field, and isSetRequest returns false.
     */
    public JoinChatByCallUrlRequest request;


    public enum Fields implements TFieldIdEnum {
        REQUEST((short) 2, "request");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class JoinChatByCallUrlArgsStandardSchemeFactory implements SchemeFactory {
        public JoinChatByCallUrlArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new JoinChatByCallUrlArgsStandardScheme();
        }
    }

    public static class JoinChatByCallUrlArgsStandardScheme extends StandardScheme {
        public JoinChatByCallUrlArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            hVar.readStructBegin();
            // Loops until the stop field. Only id 2 with struct type is read; every other field is
            // skipped, so unknown or mistyped data is consumed without failing.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    joinChatByCallUrlArgs.getClass();
                    return;
                } else if (f.id != 2) {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    // The new request is attached before it reads itself. If the nested read
                    // throws, the args already hold the partly filled object.
                    JoinChatByCallUrlRequest joinChatByCallUrlRequest = new JoinChatByCallUrlRequest();
                    joinChatByCallUrlArgs.request = joinChatByCallUrlRequest;
                    joinChatByCallUrlRequest.read(hVar);
                } else {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol hVar, TBase structBase) throws TException {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            joinChatByCallUrlArgs.getClass();
            hVar.writeStructBegin(JoinChatByCallUrlArgs.STRUCT_DESC);
            // A null request writes only the stop field, so it reads back as null.
            if (joinChatByCallUrlArgs.request != null) {
                hVar.writeFieldBegin(JoinChatByCallUrlArgs.REQUEST_FIELD_DESC);
                joinChatByCallUrlArgs.request.write(hVar);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }
    }

    public static class JoinChatByCallUrlArgsTupleSchemeFactory implements SchemeFactory {
        public JoinChatByCallUrlArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new JoinChatByCallUrlArgsTupleScheme();
        }
    }

    public static class JoinChatByCallUrlArgsTupleScheme extends TupleScheme {
        public JoinChatByCallUrlArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            // One presence bit comes before the nested struct. If bit 0 is clear, no request
            // follows and the field keeps whatever it already held.
            if (((TTupleProtocol) hVar).readBitSet(1).get(0)) {
                JoinChatByCallUrlRequest joinChatByCallUrlRequest = new JoinChatByCallUrlRequest();
                joinChatByCallUrlArgs.request = joinChatByCallUrlRequest;
                joinChatByCallUrlRequest.read((TTupleProtocol) hVar);
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase structBase) throws TException {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (joinChatByCallUrlArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // The width of 1 must match readBitSet(1) in the tuple reader.
            mVar.writeBitSet(bitSet, 1);
            if (joinChatByCallUrlArgs.isSetRequest()) {
                joinChatByCallUrlArgs.request.write(mVar);
            }
        }
    }

    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public String toString() {
        // Appends the request's own text, or null, after the label passed to LogBuilder, then
        // closes with a parenthesis.
        StringBuilder sbP = LogBuilder.newBuilder("joinChatByCallUrl_args(", "request:");
        JoinChatByCallUrlRequest joinChatByCallUrlRequest = this.request;
        if (joinChatByCallUrlRequest == null) {
            sbP.append("null");
        } else {
            sbP.append(joinChatByCallUrlRequest);
        }
        sbP.append(")");
        return sbP.toString();
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new JoinChatByCallUrlArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new JoinChatByCallUrlArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement 3 is Thrift's default requirement. The value metadata names
        // JoinChatByCallUrlRequest as the nested struct type.
        enumMap.put(Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, JoinChatByCallUrlRequest.class)));
        Map<Fields, FieldMetaData> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        FieldMetaData.addStructMetaDataMap(JoinChatByCallUrlArgs.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        JoinChatByCallUrlArgs joinChatByCallUrlArgs2 = (JoinChatByCallUrlArgs) obj;
        Class<JoinChatByCallUrlArgs> cls = JoinChatByCallUrlArgs.class;
        if (!cls.equals(joinChatByCallUrlArgs2.getClass())) {
            return cls.getName().compareTo(JoinChatByCallUrlArgs.class.getName());
        }
        // An unset request sorts before a set one, because Boolean false compares below true. Two
        // unset requests compare as 0.
        int iCompareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(joinChatByCallUrlArgs2.isSetRequest()));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        if (isSetRequest()) {
            // JoinChatByCallUrlRequest.compareTo never returns normally
            this.request.compareTo(joinChatByCallUrlArgs2.request);
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Null, another type, or one side set with the other unset all give false. Two args
        // without a request are equal.
        if (obj == null) {
            return false;
        }
        if (obj instanceof JoinChatByCallUrlArgs) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) obj;
            boolean zIsSetRequest = isSetRequest();
            boolean zIsSetRequest2 = joinChatByCallUrlArgs.isSetRequest();
            if (!zIsSetRequest && !zIsSetRequest2) {
                return true;
            }
            if (zIsSetRequest && zIsSetRequest2) {
                this.request.getClass();
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * These generic TBase accessors delegate to ThriftStructSupport with this struct or the Fields
     * enum class.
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
