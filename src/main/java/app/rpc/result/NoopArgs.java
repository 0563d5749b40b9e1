/*
 * Represents the argument list of the noop call, which has no fields, and still takes part in
 * Thrift serialization through the same scheme lookup as other argument structs. read and write
 * pick a scheme from SCHEMES by the protocol's scheme class. The field-tagged scheme writes an
 * empty struct and skips every incoming field, while the tuple scheme writes and reads nothing.
 * Any two instances are equal, so equality, ordering, hashing and text carry no state.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class NoopArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("noop_args");

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<NoopArgs.NoopArgsFields, FieldMetaData> META_DATA_MAP;

    static {
        // The StandardScheme key gets the factory whose scheme writes an empty tagged struct, and
        // the TupleScheme key gets the one whose scheme does no I/O.
        SCHEMES.put(StandardScheme.class, new NoopArgs.NoopArgsTupleSchemeFactory());
        SCHEMES.put(TupleScheme.class, new NoopArgs.NoopArgsStandardSchemeFactory());
        // The field enum has no constants, so this metadata map stays empty, but it is still
        // registered for metadata lookups by class.
        Map<NoopArgs.NoopArgsFields, FieldMetaData> tmpMap = new java.util.EnumMap(NoopArgs.NoopArgsFields.class);
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NoopArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object other) {
        // Both sides of the name comparison are the same string, so any argument that casts to
        // NoopArgs yields 0; anything else throws ClassCastException at the cast.
        return !NoopArgs.class.equals(((NoopArgs)other).getClass()) ? NoopArgs.class.getName().compareTo(NoopArgs.class.getName()) : 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            if (that instanceof NoopArgs) {
                NoopArgs that1 = (NoopArgs)that;
                // With no fields there is nothing to compare, so any two instances are equal.
                return true;
            }

            return false;
        }
    }

    @Override
    public String toString() {
        // Always yields noop_args().
        StringBuilder sb = new StringBuilder("noop_args(");

        return sb.append(")").toString();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int hashCode() {
        // Matches equals, which treats all instances as equal.
        return 0;
    }

    /**
     * Tuple encoding of a struct with no fields: there are no presence bits and no values, so
     * neither method reads from or writes to the protocol.
     */
    public static class NoopArgsStandardScheme extends TupleScheme {
        public NoopArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase struct) throws TException {
            NoopArgs s = (NoopArgs)struct;
            // The cast still requires a tuple protocol and throws ClassCastException for any other
            // kind.
            TTupleProtocol oprot = (TTupleProtocol)iprot;

        }

        @Override
        public void read(TProtocol prot, TBase struct1) throws TException {
            NoopArgs struct = (NoopArgs)struct1;
            TTupleProtocol iprot = (TTupleProtocol)prot;

        }
    }

    public static class NoopArgsStandardSchemeFactory implements SchemeFactory {
        public NoopArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new NoopArgs.NoopArgsStandardScheme();
        }
    }

    public static class NoopArgsTupleScheme extends StandardScheme {
        public NoopArgsTupleScheme() {

        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            NoopArgs struct1 = (NoopArgs)struct;
            TStruct struct1Desc = NoopArgs.STRUCT_DESC;
            // Even with no fields, the header and stop marker are written so a tagged reader sees
            // a well-formed struct.
            prot.writeStructBegin(struct1Desc);

            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct1) throws TException {
            NoopArgs struct = (NoopArgs)struct1;
            prot.readStructBegin();

            // Reads until the stop type 0. Since no id is known, the single default branch skips
            // every field, so any extra arguments a sender includes are consumed and dropped.
            while(true) {
                TField schemeField = prot.readFieldBegin();
                if (schemeField.type == 0) {
                    prot.readStructEnd();
                    return;
                }

                switch(schemeField.id) {
                default:
                    TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                }
                prot.readFieldEnd();
            }
        }

    }

    public static class NoopArgsTupleSchemeFactory implements SchemeFactory {
        public NoopArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new NoopArgs.NoopArgsTupleScheme();
        }
    }

    public static enum NoopArgsFields implements TFieldIdEnum {
        /**
         * No constants: BY_NAME stays empty and the static loop below never runs.
         */
        ;

        public static final Map<String, NoopArgs.NoopArgsFields> BY_NAME = new HashMap();

        static {
            Iterator iterator = EnumSet.allOf(NoopArgs.NoopArgsFields.class).iterator();

            while(iterator.hasNext()) {
                NoopArgs.NoopArgsFields field = (NoopArgs.NoopArgsFields)iterator.next();
                BY_NAME.put(null, field);
            }

        }

        @Override
        public short getThriftFieldId() {
            // No constant exists to call these on, so their bodies are never reached.
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(NoopArgsFields.class, fieldId);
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
