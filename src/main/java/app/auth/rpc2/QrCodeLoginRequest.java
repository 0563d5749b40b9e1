/*
 * Carries the payload of a QR-code login request: two strings under ids 1 and 2, and a boolean
 * under id 3. Both strings count as present when non-null. The primitive boolean cannot be null,
 * so its presence is kept as bit 0 of issetBitfield, set by the three-argument constructor, by
 * either reader, or through setAutoLoginIsRequiredIsSet. read and write choose a scheme from
 * SCHEMES by the protocol's scheme class. The tuple scheme sends a three-bit presence mask and
 * then only the present values. The standard scheme writes the strings only when non-null but
 * writes the boolean every time.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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

public class QrCodeLoginRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("QrCodeLoginRequest");
    
    /**
     * Type 11 is Thrift's string type and type 2 its bool type. Ids 1 to 3 must match Field2, the
     * standard read switch and tuple bits 0 to 2.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)1);
    public static final TField SYSTEM_NAME_FIELD_DESC = new TField("systemName", (byte)11, (short)2);
    public static final TField AUTO_LOGIN_IS_REQUIRED_FIELD_DESC = new TField("autoLoginIsRequired", (byte)2, (short)3);
    public String authSessionId;
    public String systemName;
    /**
     * Defaults to false whether or not it was ever assigned; issetBitfield records whether the
     * value counts as present.
     */
    public boolean autoLoginIsRequired;

        
    /**
     * Bit index within issetBitfield that marks autoLoginIsRequired as present.
     */
    private static final int __AUTOLOGINISREQUIRED_ISSET_ID = 0;
        /**
         * Starts at 0, so a freshly built instance reports the flag as unset until something sets
         * bit 0.
         */
        public byte issetBitfield = 0;
    
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    static 
    {
        SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        SCHEMES.put(StandardScheme.class,  new QrCodeLoginRequestStandardSchemeFactory());
        // A protocol whose scheme class is missing from the map makes read or write throw
        // NullPointerException.
        SCHEMES.put(TupleScheme.class, new QrCodeLoginRequestTupleSchemeFactory());
    }
    
    /** The set of fields this struct contains. */
    public enum Field2 implements TFieldIdEnum
    {
        AUTH_SESSION_ID((short) 1, "authSessionId"), 
        SYSTEM_NAME((short) 2, "systemName"), 
        AUTO_LOGIN_IS_REQUIRED((short) 3, "autoLoginIsRequired");
        /**
         * Filled once, after all three constants exist, e.g. "systemName" maps to SYSTEM_NAME.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }
    
    public final short thriftFieldId;
    public final String fieldName;
    Field2(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }
    
    @Override
    public short getThriftFieldId() 
    {
      return thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
    }

    public static final Map<Field2, FieldMetaData> METADATA_MAP;
    
    static {
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        // Requirement byte 3 is Thrift's default requirement. Each entry records only the value
        // type: 11 for the strings and 2 for the flag.
        tmpMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte)11)));
        tmpMap.put(Field2.SYSTEM_NAME, new FieldMetaData("systemName", (byte) 3, new FieldValueMetaData((byte)11)));
        tmpMap.put(Field2.AUTO_LOGIN_IS_REQUIRED, new FieldMetaData("autoLoginIsRequired", (byte) 3, new FieldValueMetaData((byte)2)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(QrCodeLoginRequest.class, METADATA_MAP);
    }public QrCodeLoginRequest() {
  }

    /** All three fields, the auto-login flag marked as set. */
    public QrCodeLoginRequest(String authSessionId, String systemName, boolean autoLoginIsRequired) {
        this();
        this.authSessionId = authSessionId;
        this.systemName = systemName;
        this.autoLoginIsRequired = autoLoginIsRequired;
        // Marking the flag set means the tuple scheme sends it even when it is false. Example: new
        // QrCodeLoginRequest("a", null, false) yields tuple mask {0, 2}, then "a", then false.
        setAutoLoginIsRequiredIsSet(true);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 of the byte. Passing false marks the flag absent
     * without changing autoLoginIsRequired itself.
     */
    public void setAutoLoginIsRequiredIsSet(boolean value) {
    this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID, value);
  }

    @Override
    public int compareTo(Object o)
    {
        QrCodeLoginRequest other = (QrCodeLoginRequest) o;
        throw new RuntimeException("thrift compaction");
    }


    @Override
    public boolean equals(Object that)
    {
        throw new RuntimeException("thrift compaction");
    }
    @Override
        public void read(TProtocol iprot) throws TException {
    // Nothing is reset first, so fields missing from the input keep their current values and
    // presence bit.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
    @Override
    public String toString() {
    // Prints all three fields, and the flag even when unset, e.g.
    // "QrCodeLoginRequest(authSessionId:null, systemName:null, autoLoginIsRequired:false)".
    StringBuilder sb = new StringBuilder("QrCodeLoginRequest(");
    boolean first = true;

            sb.append("authSessionId:");

            if (this.authSessionId == null) {
            sb.append("null");
                    } else {
            sb.append(this.authSessionId);
                    }
            first = false;
    if (!first) sb.append(", ");
        sb.append("systemName:");

            if (this.systemName == null) {
            sb.append("null");
                    } else {
            sb.append(this.systemName);
                    }
            first = false;
    if (!first) sb.append(", ");
        sb.append("autoLoginIsRequired:");

            sb.append(this.autoLoginIsRequired);
            first = false;
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

    @Override
    public int hashCode() {
        return 0;
    }

        /**
         * Bits 0, 1 and 2 follow id order; the values that follow appear in that same order, each
         * only if its bit is set.
         */
        public static class QrCodeLoginRequestTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          TTupleProtocol oprot = (TTupleProtocol) prot;
          BitSet optionals = new BitSet();
          if (request.authSessionId != null) {
            optionals.set(0);
          }
          if (request.systemName != null) {
            optionals.set(1);
          }
          // Unlike the standard scheme, this path sends the flag only when its presence bit is
          // set, so an unset flag is simply absent from the tuple output.
          if (EncodingUtils.testBit(request.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID)) {
            optionals.set(2);
          }
          oprot.writeBitSet(optionals, 3);
          if (request.authSessionId != null) {
            oprot.writeString(request.authSessionId);
          }
          if (request.systemName != null) {
            oprot.writeString(request.systemName);
          }
          if (EncodingUtils.testBit(request.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID)) {
            oprot.writeBool(request.autoLoginIsRequired);
          }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          TTupleProtocol iprot = (TTupleProtocol) prot;
          // Must read exactly 3 bits, matching writeBitSet(optionals, 3), or every later value
          // would be misread.
          BitSet incoming = iprot.readBitSet(3);
          if (incoming.get(0)) {
            request.authSessionId = iprot.readString();
          }
          if (incoming.get(1)) {
            request.systemName = iprot.readString();
          }
          if (incoming.get(2)) {
            request.autoLoginIsRequired = iprot.readBool();
            // Restores the presence bit, so writing this instance back out sends the flag again.
            request.setAutoLoginIsRequiredIsSet(true);
          }
        }
      }

        public static class QrCodeLoginRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new QrCodeLoginRequestTupleScheme();
        }
      }

        /**
         * Strings are written only when non-null. The flag's header and value are written on every
         * call, so an unset flag goes out as false.
         */
        public static class QrCodeLoginRequestStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          oprot.writeStructBegin(STRUCT_DESC);
          if (request.authSessionId != null) {
            oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
            oprot.writeString(request.authSessionId);
            oprot.writeFieldEnd();
          }
          if (request.systemName != null) {
            oprot.writeFieldBegin(SYSTEM_NAME_FIELD_DESC);
            oprot.writeString(request.systemName);
            oprot.writeFieldEnd();
          }
          oprot.writeFieldBegin(AUTO_LOGIN_IS_REQUIRED_FIELD_DESC);
          oprot.writeBool(request.autoLoginIsRequired);
          oprot.writeFieldEnd();
          oprot.writeFieldStop();
          oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          iprot.readStructBegin();
          // Loops over field headers until the stop marker (type 0). A known id with the wrong
          // type is skipped, leaving that field and its presence unchanged.
          while (true) {
            TField field = iprot.readFieldBegin();
            byte fieldType = field.type;
            // type 0 marks the end of the struct
            if (fieldType == 0) {
              iprot.readStructEnd();
              return;
            }
            switch (field.id) {
              case 1:
                if (fieldType == 11) {
                  request.authSessionId = iprot.readString();
                } else {
                  TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              case 2:
                if (fieldType == 11) {
                  request.systemName = iprot.readString();
                } else {
                  TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              case 3:
                if (fieldType == 2) {
                  request.autoLoginIsRequired = iprot.readBool();
                  // Only a properly typed value marks the flag present; a skipped mismatched field
                  // leaves the presence bit as it was.
                  request.setAutoLoginIsRequiredIsSet(true);
                } else {
                  TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              default:
                // unknown field ids are skipped
                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
            }
            // Closes every field, including skipped ones, so the protocol's framing stays aligned.
            iprot.readFieldEnd();
          }
        }
      }

        public static class QrCodeLoginRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new QrCodeLoginRequestStandardScheme();
        }
      }

    /**
     * These accessors delegate to ThriftStructSupport, passing this instance or Field2.class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
