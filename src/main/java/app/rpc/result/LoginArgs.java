/*
 * Wraps the single argument of the login call, a LoginRequest struct carried under Thrift field id
 * 2 in a struct named loginZ_args, and serializes it through Thrift. The instance read and write
 * methods pick a scheme by looking up the protocol's scheme class in the static schemes map. The
 * standard scheme emits a tagged field and a stop marker, and the tuple scheme emits a one-bit
 * presence mask before the struct. Equality and ordering look first at whether loginRequest is set
 * and then defer to LoginRequest itself.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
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

public class LoginArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Null stands for unset; no separate isset flag exists.
     */
    public LoginRequest loginRequest;

    public static final TStruct structDesc = new TStruct("loginZ_args");
    /**
     * Id 2 and type 12, Thrift's struct type, must match what the standard read loop checks for.
     */
    public static final TField loginRequestFieldDesc = new TField("loginRequest", (byte) 12, (short) 2);
    public static final Map<LoginArgsFields, FieldMetaData> metaDataMap;

    public static enum LoginArgsFields implements TFieldIdEnum {
        /**
         * The only constant, pairing id 2 with the name loginRequest.
         */
        LOGIN_REQUEST((short) 2, "loginRequest");

        public static final Map<String, LoginArgsFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            // byName is filled from the constants after they are built, which gives name lookup
            // for loginRequest.
            for (LoginArgsFields loginArgsFields : EnumSet.allOf(LoginArgsFields.class)) {
                byName.put(loginArgsFields.fieldName, loginArgsFields);
            }
        }

        LoginArgsFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class LoginArgsStandardSchemeFactory implements SchemeFactory {
        /**
         * The tag argument is ignored; callers pass null.
         */
        public LoginArgsStandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            // A new scheme is built per call, so no scheme instance is shared between reads or
            // writes.
            return new LoginArgsStandardScheme(null);
        }
    }

    public static class LoginArgsTupleSchemeFactory implements SchemeFactory {
        public LoginArgsTupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new LoginArgsTupleScheme(null);
        }
    }

    public static class LoginArgsStandardScheme extends StandardScheme {
        public LoginArgsStandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            LoginArgs loginArgs = (LoginArgs) base;
            protocol.readStructBegin();
            // Loops until a stop field of type 0; when the field is absent from the stream,
            // loginRequest stays null.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // (id - 1) != 1 passes only id 2: id 2 becomes 1 and is read, while id 3 becomes 2
                // and is skipped.
                if (((short) (field.id - 1)) != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    LoginRequest loginRequest = new LoginRequest();
                    loginArgs.loginRequest = loginRequest;
                    loginRequest.read(protocol);
                } else {
                    // A wrong type under id 2 is skipped and is not treated as an error.
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            LoginArgs loginArgs = (LoginArgs) base;
            TStruct struct = LoginArgs.structDesc;
            protocol.writeStructBegin(LoginArgs.structDesc);
            // An unset request is simply omitted, and the reader then leaves the field null.
            if (loginArgs.loginRequest != null) {
                protocol.writeFieldBegin(LoginArgs.loginRequestFieldDesc);
                loginArgs.loginRequest.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class LoginArgsTupleScheme extends TupleScheme {
        public LoginArgsTupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            LoginArgs loginArgs = (LoginArgs) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Width 1 matches the single bit the writer sends.
            BitSet present = tuple.readBitSet(1);
            if (present.get(0)) {
                LoginRequest loginRequest = new LoginRequest();
                loginArgs.loginRequest = loginRequest;
                loginRequest.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            LoginArgs loginArgs = (LoginArgs) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (loginArgs.isSetLoginRequest()) {
                bitSet.set(0);
            }
            // The presence mask is written first, then the struct only if bit 0 is set, which is
            // the order the tuple reader expects.
            tuple.writeBitSet(bitSet, 1);
            if (loginArgs.isSetLoginRequest()) {
                loginArgs.loginRequest.write(tuple);
            }
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // Scheme classes map to factories, so read and write can dispatch on protocol.getScheme.
        hashMap.put(StandardScheme.class, new LoginArgsStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new LoginArgsTupleSchemeFactory(null));
        EnumMap<LoginArgsFields, FieldMetaData> map = new EnumMap<>(LoginArgsFields.class);
        // Requirement 3 is Thrift's default requirement; the value type is the LoginRequest
        // struct.
        map.put(LoginArgsFields.LOGIN_REQUEST, new FieldMetaData("loginRequest", (byte) 3, new StructMetaData((byte) 12, LoginRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Global registration lets Thrift's metadata lookups reach these fields by class.
        FieldMetaData.addStructMetaDataMap(LoginArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        // An argument that is not a LoginArgs fails at this cast with ClassCastException.
        LoginArgs loginArgs = (LoginArgs) obj;
        if (!LoginArgs.class.equals(loginArgs.getClass())) {
            return LoginArgs.class.getName().compareTo(LoginArgs.class.getName());
        }
        // Unset sorts before set: this unset against a set other compares false to true, giving
        // -1.
        int compareTo2 = Boolean.valueOf(isSetLoginRequest()).compareTo(Boolean.valueOf(loginArgs.isSetLoginRequest()));
        if (compareTo2 == 0) {
            if (isSetLoginRequest()) {
                // two set requests are ordered by the requests themselves
                return this.loginRequest.compareTo(loginArgs.loginRequest);
            }
            // Two unset instances compare equal.
            return 0;
        }
        return compareTo2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LoginArgs)) {
            return false;
        }
        LoginArgs loginArgs = (LoginArgs) obj;
        // Both unset are equal, exactly one set is unequal, and both set defers to
        // LoginRequest.equals.
        boolean isSetLoginRequest = isSetLoginRequest();
        boolean isSetLoginRequest2 = loginArgs.isSetLoginRequest();
        if (isSetLoginRequest || isSetLoginRequest2) {
            if (isSetLoginRequest && isSetLoginRequest2) {
                return this.loginRequest.equals(loginArgs.loginRequest);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash, so equal instances always agree.
        return 0;
    }

    public boolean isSetLoginRequest() {
        return this.loginRequest != null;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // If the protocol's scheme class is missing from schemes, get returns null and this call
        // throws NullPointerException.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // The output is the LogBuilder prefix, then loginRequest or null, then a closing
        // parenthesis.
        StringBuilder builder = LogBuilder.of("loginZ_args(", "loginRequest:");
        LoginRequest loginRequest = this.loginRequest;
        if (loginRequest == null) {
            builder.append("null");
        } else {
            builder.append(loginRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // LoginArgsFields declares only id 2.
        return ThriftStructSupport.fieldForId(LoginArgsFields.class, fieldId);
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
        // Copying and clearing go through ThriftStructSupport, which receives this instance.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
