/*
 * Holds a display name and a profile image URL as a Thrift struct of two optional strings with ids
 * 1 and 2, and moves them to and from a TProtocol. write and read choose the standard or tuple
 * scheme from SCHEMES by the protocol's scheme class. The standard form tags each present field
 * with a header and ends with a stop marker, while the tuple form writes a two-bit presence set
 * followed by the present strings. A null field is omitted on write and left as it was on read.
 */
package app.auth.rpc;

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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

@SuppressWarnings({"all"})
public class UserProfile implements TBase, Serializable, Cloneable, Comparable {

    // Thrift field 1; null means absent.
    public String displayName;
    // Thrift field 2; null means absent.
    public String profileImageUrl;

    // Ties each field to its Thrift id and wire name. These ids must agree with the descriptors
    // below and with the reader's switch.
    public enum UserProfileField implements TFieldIdEnum {
        DISPLAY_NAME((short) 1, "displayName"),
        PROFILE_IMAGE_URL((short) 2, "profileImageUrl");

        /**
         * Filled once by the enum's static block, keyed by wire name; for example,
         * "profileImageUrl" maps to PROFILE_IMAGE_URL.
         */
        public static final Map<String, UserProfileField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (UserProfileField field : EnumSet.allOf(UserProfileField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UserProfileField(short k10, String str) {
            this.thriftFieldId = k10;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    // Both descriptors use type byte 11, Thrift's STRING, matching the writeString and readString
    // calls.
    public static final TField DISPLAY_NAME_FIELD_DESC = new TField("displayName", (byte) 11, (short) 1);
    public static final TField PROFILE_IMAGE_URL_FIELD_DESC = new TField("profileImageUrl", (byte) 11, (short) 2);
    public static final TStruct STRUCT_DESC = new TStruct("UserProfile");
    public static final Map<UserProfileField, FieldMetaData> META_DATA_MAP;
    public static class UserProfileStandardScheme extends StandardScheme {
        public UserProfileStandardScheme() {
        }

        public void write(TProtocol hVar, TBase cVar) throws TException {
            UserProfile userProfile = (UserProfile) cVar;
            // A null struct argument fails here with a NullPointerException before anything is
            // written.
            userProfile.getClass();
            TStruct lVar = UserProfile.STRUCT_DESC;
            hVar.writeStructBegin(UserProfile.STRUCT_DESC);
            if (userProfile.displayName != null) {
                hVar.writeFieldBegin(UserProfile.DISPLAY_NAME_FIELD_DESC);
                hVar.writeString(userProfile.displayName);
                hVar.writeFieldEnd();
            }
            if (userProfile.profileImageUrl != null) {
                hVar.writeFieldBegin(UserProfile.PROFILE_IMAGE_URL_FIELD_DESC);
                hVar.writeString(userProfile.profileImageUrl);
                hVar.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it a reader would go on
            // consuming the following bytes as field headers.
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            UserProfile userProfile = (UserProfile) cVar;
            hVar.readStructBegin();
            while (true) {
                // Each pass reads one header; type 0, Thrift's STOP, ends the struct.
                TField g10 = hVar.readFieldBegin();
                byte b10 = g10.type;
                if (b10 == 0) {
                    hVar.readStructEnd();
                    userProfile.getClass();
                    return;
                }
                int i10 = g10.id;
                // For example, id 2 with type 11 sets profileImageUrl, id 2 with type 8 is
                // skipped, and id 3 is skipped whatever its type. Skipping keeps the stream
                // aligned with the next header.
                if (i10 != 1) {
                    if (i10 != 2) {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 11) {
                        userProfile.profileImageUrl = hVar.readString();
                    } else {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 11) {
                    userProfile.displayName = hVar.readString();
                } else {
                    TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                }
                // Runs after every field, skipped ones included, to keep the protocol's framing
                // balanced.
                hVar.readFieldEnd();
            }
        }
    }

    public int compareTo(Object obj) {
        UserProfile userProfile2 = (UserProfile) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public void read(TProtocol hVar) throws TException {
        // The protocol's getScheme result selects the factory: StandardScheme by default,
        // TupleScheme for TTupleProtocol.
        SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    public String toString() {
        // Each field shows as its value, or as the literal null when unset. A ", " separates the
        // fields and ")" closes the text.
        StringBuilder p10 = LogBuilder.start("UserProfile(", "displayName:");
        String str = this.displayName;
        if (str == null) {
            p10.append("null");
        } else {
            p10.append(str);
        }
        p10.append(", ");
        p10.append("profileImageUrl:");
        String str2 = this.profileImageUrl;
        if (str2 == null) {
            p10.append("null");
        } else {
            p10.append(str2);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    static {
        // Registers both encodings under the scheme classes that protocols report, so read and
        // write find a factory.
        SCHEMES.put(StandardScheme.class, new UserProfileStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new UserProfileTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(UserProfileField.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement, and type 11 marks each value as a
        // string.
        enumMap.put(UserProfileField.DISPLAY_NAME, new FieldMetaData("displayName", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(UserProfileField.PROFILE_IMAGE_URL, new FieldMetaData("profileImageUrl", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<UserProfileField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(UserProfile.class, unmodifiableMap);
    }

    public static class UserProfileStandardSchemeFactory implements SchemeFactory {
        public UserProfileStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new UserProfileStandardScheme();
        }
    }

    // Writes no ids or types, so both sides must agree on the two fields and their order.
    public static class UserProfileTupleScheme extends TupleScheme {
        public UserProfileTupleScheme() {
        }

        public void write(TProtocol hVar, TBase cVar) throws TException {
            UserProfile userProfile = (UserProfile) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            boolean z11 = userProfile.displayName != null;
            bitSet.set(0, z11);
            boolean z12 = userProfile.profileImageUrl != null;
            bitSet.set(1, z12);
            // Always writes exactly 2 bits, then only the present strings. For example, with
            // displayName set and profileImageUrl null, the bits are {0} and one string follows.
            mVar.writeBitSet(bitSet, 2);
            if (z11) {
                mVar.writeString(userProfile.displayName);
            }
            if (z12) {
                mVar.writeString(userProfile.profileImageUrl);
            }
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            UserProfile userProfile = (UserProfile) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Bit 0 guards displayName and bit 1 guards profileImageUrl, and the strings are read
            // in that order.
            BitSet Y = mVar.readBitSet(2);
            if (Y.get(0)) {
                userProfile.displayName = mVar.readString();
            }
            if (Y.get(1)) {
                userProfile.profileImageUrl = mVar.readString();
            }
        }
    }

    public static class UserProfileTupleSchemeFactory implements SchemeFactory {
        public UserProfileTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new UserProfileTupleScheme();
        }
    }

    // Field lookup by id, presence checks, generic get and set, deep copy and clear are all handed
    // to ThriftStructSupport.
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UserProfileField.class, fieldId);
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
