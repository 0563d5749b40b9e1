package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.chat.api.AppUtilKt;

/**
 * The two strings use null for "absent". The boolean is a primitive, so its presence is tracked
 * separately in issetBitfield.
 */
public class QrCodeLoginRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("QrCodeLoginRequest");
    
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte)11, (short)1);
    public static final x.a.a.j.c SYSTEM_NAME_FIELD_DESC = new x.a.a.j.c("systemName", (byte)11, (short)2);
    /**
     * The reader accepts id 3 only with type code 2, and ids 1 and 2 only with type code 11. Ids
     * here start at 1.
     */
    public static final x.a.a.j.c AUTO_LOGIN_IS_REQUIRED_FIELD_DESC = new x.a.a.j.c("autoLoginIsRequired", (byte)2, (short)3);
    public String authSessionId;
    public String systemName;
    public boolean autoLoginIsRequired;

        
    /**
     * The bit index for autoLoginIsRequired, shared by the setter and the tuple writer.
     */
    private static final int __AUTOLOGINISREQUIRED_ISSET_ID = 0;
        /**
         * Starts clear, so a new request reports the flag as unset even though its value is false.
         */
        public byte issetBitfield = 0;
    
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    static 
    {
        SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        SCHEMES.put(x.a.a.k.c.class,  new QrCodeLoginRequestStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new QrCodeLoginRequestTupleSchemeFactory());
    }
    
    /** The set of fields this struct contains. */
    public enum Field2 implements x.a.a.f
    {
        AUTH_SESSION_ID((short) 1, "authSessionId"), 
        SYSTEM_NAME((short) 2, "systemName"), 
        AUTO_LOGIN_IS_REQUIRED((short) 3, "autoLoginIsRequired");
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
    }

    public static final Map<Field2, x.a.a.i.b> METADATA_MAP;
    
    static {
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<Field2, x.a.a.i.b>(Field2.class);
        tmpMap.put(Field2.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte)11)));
        tmpMap.put(Field2.SYSTEM_NAME, new x.a.a.i.b("systemName", (byte) 3, new x.a.a.i.c((byte)11)));
        tmpMap.put(Field2.AUTO_LOGIN_IS_REQUIRED, new x.a.a.i.b("autoLoginIsRequired", (byte) 3, new x.a.a.i.c((byte)2)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(QrCodeLoginRequest.class, METADATA_MAP);
    }public QrCodeLoginRequest() {
  }

    /**
     * Assigning autoLoginIsRequired directly does not touch this bit. Unless this is also called
     * with true, the tuple writer leaves the flag out.
     */
    public void setAutoLoginIsRequiredIsSet(boolean value) {
    this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID, value);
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
        public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }
  
    @Override
    public String toString() {
    // Strings are printed unquoted. autoLoginIsRequired is printed as true or false whether or not
    // its bit is set.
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
    public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

    @Override
    public int hashCode() {
        return 0;
    }

        /**
         * Presence bits: 0 is authSessionId, 1 is systemName, 2 is the flag, with width 3 on both
         * sides. For example, a session id and flag with no system name give bits {0, 2}, then the
         * string, then the boolean.
         */
        public static class QrCodeLoginRequestTupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          x.a.a.j.m oprot = (x.a.a.j.m) prot;
          BitSet optionals = new BitSet();
          if (request.authSessionId != null) {
            optionals.set(0);
          }
          if (request.systemName != null) {
            optionals.set(1);
          }
          // Tests the isset bit, not the value, so a flag explicitly set to false is still sent.
          if (AppUtilKt.testBitByte(request.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID)) {
            optionals.set(2);
          }
          oprot.Z(optionals, 3);
          if (request.authSessionId != null) {
            oprot.N(request.authSessionId);
          }
          if (request.systemName != null) {
            oprot.N(request.systemName);
          }
          if (AppUtilKt.testBitByte(request.issetBitfield, __AUTOLOGINISREQUIRED_ISSET_ID)) {
            oprot.w(request.autoLoginIsRequired);
          }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          x.a.a.j.m iprot = (x.a.a.j.m) prot;
          // Width must match the writer's 3. Absent strings keep their current value, and so do
          // the flag and its bit.
          BitSet incoming = iprot.Y(3);
          if (incoming.get(0)) {
            request.authSessionId = iprot.s();
          }
          if (incoming.get(1)) {
            request.systemName = iprot.s();
          }
          if (incoming.get(2)) {
            request.autoLoginIsRequired = iprot.c();
            // Marks the flag as set, so a later tuple write sends it out again.
            request.setAutoLoginIsRequiredIsSet(true);
          }
        }
      }

        public static class QrCodeLoginRequestTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
          return new QrCodeLoginRequestTupleScheme();
        }
      }

        /**
         * The strings are left out when null, but the flag is always written, even with its bit
         * clear. Reading this output back therefore always leaves the flag marked as set.
         */
        public static class QrCodeLoginRequestStandardScheme extends x.a.a.k.c {
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          oprot.O(STRUCT_DESC);
          if (request.authSessionId != null) {
            oprot.z(AUTH_SESSION_ID_FIELD_DESC);
            oprot.N(request.authSessionId);
            oprot.A();
          }
          if (request.systemName != null) {
            oprot.z(SYSTEM_NAME_FIELD_DESC);
            oprot.N(request.systemName);
            oprot.A();
          }
          oprot.z(AUTO_LOGIN_IS_REQUIRED_FIELD_DESC);
          oprot.w(request.autoLoginIsRequired);
          oprot.A();
          oprot.B();
          oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
          QrCodeLoginRequest request = (QrCodeLoginRequest) struct;
          iprot.t();
          while (true) {
            x.a.a.j.c field = iprot.f();
            byte fieldType = field.b;
            // type 0 marks the end of the struct
            if (fieldType == 0) {
              iprot.u();
              return;
            }
            // Id 0 and any id above 3 fall to the default branch and are skipped.
            switch (field.c) {
              case 1:
                // A known id with the wrong type is skipped, and the field keeps its earlier
                // value.
                if (fieldType == 11) {
                  request.authSessionId = iprot.s();
                } else {
                  x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              case 2:
                if (fieldType == 11) {
                  request.systemName = iprot.s();
                } else {
                  x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              case 3:
                if (fieldType == 2) {
                  request.autoLoginIsRequired = iprot.c();
                  request.setAutoLoginIsRequiredIsSet(true);
                } else {
                  x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              default:
                // unknown field ids are skipped
                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
            }
            iprot.g();
          }
        }
      }

        public static class QrCodeLoginRequestStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
          return new QrCodeLoginRequestStandardScheme();
        }
      }
    }
