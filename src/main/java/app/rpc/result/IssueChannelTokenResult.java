/*
 * Holds the reply of an issueChannelToken call, which carries either a ChannelToken or an
 * AutoLoginError, and moves it to and from Thrift protocols. read and write take the protocol's
 * scheme class, look up its factory in the static schemes map and let the new scheme do the work.
 * Field-tagged protocols go through the standard scheme and TTupleProtocol through the tuple
 * scheme. The static block fills the descriptors and metadata once, when the class loads. Both
 * payload fields are public, and null means unset, which every scheme, equals and compareTo rely
 * on.
 */
package app.rpc.result;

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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class IssueChannelTokenResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Sent as field id 0; null means no token was returned.
     */
    public ChannelToken success;
    /**
     * Carried on the wire under the name "e" with id 1, not under the Java name, so wire-level
     * lookups must use "e".
     */
    public AutoLoginError exception;
    /**
     * Keyed by scheme class: read and write index it with protocol.getScheme(), so a protocol
     * whose scheme is neither registered class finds no factory here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public static final TStruct STRUCT_DESC;
    public static final TField SUCCESS_FIELD_DESC;
    public static final TField EXCEPTION_FIELD_DESC;

    /**
     * Ids 0 and 1 must match the TField descriptors and the ids the standard scheme branches on,
     * or fields would be skipped on read.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled in the static block from fieldName, so it is keyed by the wire names "success"
         * and "e".
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }
    }

    static {
        schemes.put(StandardScheme.class, new IssueChannelTokenResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IssueChannelTokenResultTupleSchemeFactory());
        // In each FieldMetaData, 3 is Thrift's default requirement type and 12 is the struct type;
        // the "e" entry records only the type and no class, unlike success.
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, ChannelToken.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the map globally so Thrift's FieldMetaData lookups can find this struct's
        // fields by class.
        FieldMetaData.addStructMetaDataMap(IssueChannelTokenResult.class, metaDataMap);
        // The name passed to writeStructBegin; the field descriptors below carry type 12 and ids
        // that match Fields.
        STRUCT_DESC = new TStruct("issueChannelToken_result");
        SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    }

    public static class IssueChannelTokenResultStandardSchemeFactory implements SchemeFactory {
        public IssueChannelTokenResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IssueChannelTokenResultStandardScheme();
        }
    }

    public static class IssueChannelTokenResultStandardScheme extends StandardScheme {
        public IssueChannelTokenResultStandardScheme() {
        }

        /**
         * Reads field headers until one has type 0 (STOP). Id 0 with type 12 builds a new
         * ChannelToken and id 1 with type 12 builds an AutoLoginError; each is stored first and
         * then filled from the stream. Any other id, or a known id with another type, is skipped
         * with TProtocolUtil.skip, so extra fields from a peer don't stop decoding. Nothing is
         * cleared first, so a field missing from the input keeps its earlier value.
         */
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueChannelTokenResult issueChannelTokenResult = (IssueChannelTokenResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        } else if (fieldType == 12) {
                            AutoLoginError autoLoginError = new AutoLoginError();
                            issueChannelTokenResult.exception = autoLoginError;
                            autoLoginError.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 12) {
                        ChannelToken channelToken = new ChannelToken();
                        issueChannelTokenResult.success = channelToken;
                        channelToken.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                    // Runs after each handled or skipped field, keeping the field begin/end calls
                    // paired.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
            }
        }

        /**
         * Writes only non-null fields, then the STOP marker that ends the reader's loop. For
         * example, success set and exception null gives a success header, the ChannelToken body,
         * then STOP.
         */
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueChannelTokenResult issueChannelTokenResult = (IssueChannelTokenResult) struct;
            TStruct structDesc = IssueChannelTokenResult.STRUCT_DESC;
            protocol.writeStructBegin(IssueChannelTokenResult.STRUCT_DESC);
            if (issueChannelTokenResult.success != null) {
                protocol.writeFieldBegin(IssueChannelTokenResult.SUCCESS_FIELD_DESC);
                issueChannelTokenResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (issueChannelTokenResult.exception != null) {
                protocol.writeFieldBegin(IssueChannelTokenResult.EXCEPTION_FIELD_DESC);
                issueChannelTokenResult.exception.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class IssueChannelTokenResultTupleSchemeFactory implements SchemeFactory {
        public IssueChannelTokenResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IssueChannelTokenResultTupleScheme();
        }
    }

    public static class IssueChannelTokenResultTupleScheme extends TupleScheme {
        public IssueChannelTokenResultTupleScheme() {
        }

        /**
         * The tuple form has no field headers: a 2-bit set says which values follow, always
         * success first, then e. Writer and reader must agree on that order and width; bits {1}
         * mean only an AutoLoginError follows.
         */
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueChannelTokenResult issueChannelTokenResult = (IssueChannelTokenResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                ChannelToken channelToken = new ChannelToken();
                issueChannelTokenResult.success = channelToken;
                channelToken.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                AutoLoginError autoLoginError = new AutoLoginError();
                issueChannelTokenResult.exception = autoLoginError;
                autoLoginError.read(tupleProtocol);
            }
        }

        /**
         * Builds the presence bits from isSet, writes them with width 2, then writes the values in
         * bit order. Both set gives bits {0,1} followed by the token and then the error.
         */
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueChannelTokenResult issueChannelTokenResult = (IssueChannelTokenResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (issueChannelTokenResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (issueChannelTokenResult.isSetException()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (issueChannelTokenResult.isSetSuccess()) {
                issueChannelTokenResult.success.write(tupleProtocol);
            }
            if (issueChannelTokenResult.isSetException()) {
                issueChannelTokenResult.exception.write(tupleProtocol);
            }
        }
    }

    /**
     * Compares set-ness before content. If neither has success, the result is true when neither
     * has an exception, or equals on the exceptions when both do. If both have success, success
     * and exception must both match, with null exceptions counting as equal. Every other case,
     * including a non-matching type, returns false.
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof IssueChannelTokenResult) {
            IssueChannelTokenResult that = (IssueChannelTokenResult) other;
            boolean thisSetSuccess = isSetSuccess();
            boolean thatSetSuccess = that.isSetSuccess();
            if (!thisSetSuccess && !thatSetSuccess) {
                boolean thisSetException = isSetException();
                boolean thatSetException = that.isSetException();
                if (!thisSetException && !thatSetException) {
                    return true;
                }
                if (thisSetException && thatSetException) {
                    return this.exception.equals(that.exception);
                }
            } else if (thisSetSuccess && thatSetSuccess) {
                return this.success.equals(that.success)
                        && (this.exception == null ? that.exception == null : this.exception.equals(that.exception));
            }
        }
        return false;
    }

    /**
     * The same value for every instance, so it agrees with equals whatever is set, and hash-based
     * collections place all instances in one bucket.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    /**
     * Orders by success first, then exception; for each, an unset field sorts before a set one
     * because Boolean false sorts below true. For example, this with success and other without
     * gives true.compareTo(false) = 1, so this sorts after. The cast throws ClassCastException for
     * any other type.
     */
    public int compareTo(Object o) {
        IssueChannelTokenResult other = (IssueChannelTokenResult) o;
        if (!IssueChannelTokenResult.class.equals(other.getClass())) {
            return IssueChannelTokenResult.class.getName().compareTo(IssueChannelTokenResult.class.getName());
        }
        int successCompare = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (successCompare != 0) {
            return successCompare;
        }
        // Reached only when both sides have the same set-ness, so the content compare runs only
        // when both hold a token.
        if (isSetSuccess() && (successCompare = this.success.compareTo(other.success)) != 0) {
            return successCompare;
        }
        int exceptionCompare = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
        if (exceptionCompare != 0) {
            return exceptionCompare;
        }
        // Both exceptions are null here, and only the null case is settled without comparing
        // content.
        if (!isSetException()) {
            return 0;
        }
        return this.exception.compareTo(other.exception);
    }

    /**
     * Each call gets a fresh scheme from the factory; the scheme does all the decoding into this
     * instance.
     */
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Prints "null" for an unset field and labels the error "e", giving text such as
     * issueChannelToken_result(success:..., e:null).
     */
    public String toString() {
        StringBuilder builder = app.util.LogBuilder.newBuilder("issueChannelToken_result(", "success:");
        ChannelToken channelToken = this.success;
        if (channelToken == null) {
            builder.append("null");
        } else {
            builder.append(channelToken);
        }
        builder.append(", ");
        builder.append("e:");
        AutoLoginError autoLoginError = this.exception;
        if (autoLoginError == null) {
            builder.append("null");
        } else {
            builder.append(autoLoginError);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * These generic accessors hand off to ThriftStructSupport and pass either the Fields enum
     * class or this instance.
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
