package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument wrapper for the qrCodeLogin call. Its single field, id 1, holds the whole request as a
 * nested struct.
 */
public class QrCodeLoginArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("qrCodeLogin_args");
    
    /**
     * Id 1 and type code 12 must match Field2.REQUEST and the checks in the standard reader.
     */
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);
    public app.auth.rpc2.QrCodeLoginRequest request;

        
        public boolean isSetRequest()
        {
                return this.request != null;
        }
    
    /**
     * A protocol whose key is not one of these two classes makes read and write fail with
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    static 
    {
        SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        SCHEMES.put(x.a.a.k.c.class,  new QrCodeLoginArgsStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new QrCodeLoginArgsTupleSchemeFactory());
    }
    
    /** The set of fields this struct contains. */
    public enum Field2 implements x.a.a.f
    {
        REQUEST((short) 1, "request");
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
        tmpMap.put(Field2.REQUEST, new x.a.a.i.b("request", (byte) 3,  new x.a.a.i.g((byte)12, app.auth.rpc2.QrCodeLoginRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(QrCodeLoginArgs.class, METADATA_MAP);
    }
    public QrCodeLoginArgs() {
  }

  


    @Override
    public int compareTo(Object o)
    {
        QrCodeLoginArgs other = (QrCodeLoginArgs) o;
        int lastComparison;
        if (!QrCodeLoginArgs.class.equals(other.getClass())) {
            lastComparison = QrCodeLoginArgs.class.getName().compareTo(QrCodeLoginArgs.class.getName());
        } else {
            // An absent request sorts before a present one.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    this.request.compareTo(other.request);
                    throw null;
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }


    @Override
    public boolean equals(Object that)
    {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof QrCodeLoginArgs) {
            QrCodeLoginArgs other = (QrCodeLoginArgs) that;
            boolean thisPresentRequest = isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            // Two args without a request are equal. A present request and an absent one are never
            // equal.
            if (!thisPresentRequest && !thatPresentRequest) {
                result = true;
            } else if (thisPresentRequest && thatPresentRequest) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }
    @Override
        public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }
  
    @Override
    public String toString() {
    StringBuilder sb = new StringBuilder("qrCodeLogin_args(");
    boolean first = true;

            // The nested request is printed with its own toString, inline.
            sb.append("request:");

            if (this.request == null) {
            sb.append("null");
                    } else {
            sb.append(this.request);
                    }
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
         * A single presence bit. If it is clear, nothing follows it.
         */
        public static class QrCodeLoginArgsTupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          x.a.a.j.m oprot = (x.a.a.j.m) prot;
          BitSet optionals = new BitSet();
          if (args.isSetRequest()) {
            optionals.set(0);
          }
          oprot.Z(optionals, 1);
          if (args.isSetRequest()) {
            // The nested request writes through the same protocol object, so it uses the scheme
            // chosen for that protocol.
            args.request.write(oprot);
          }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          x.a.a.j.m iprot = (x.a.a.j.m) prot;
          // Reads exactly one bit. A clear bit leaves any existing request untouched.
          if (iprot.Y(1).get(0)) {
            args.request = new app.auth.rpc2.QrCodeLoginRequest();
            args.request.read(iprot);
          }
        }
      }

        public static class QrCodeLoginArgsTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
          return new QrCodeLoginArgsTupleScheme();
        }
      }

        public static class QrCodeLoginArgsStandardScheme extends x.a.a.k.c {
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          oprot.O(STRUCT_DESC);
          // A null request produces a struct with no fields rather than an error.
          if (args.request != null) {
            oprot.z(REQUEST_FIELD_DESC);
            args.request.write(oprot);
            oprot.A();
          }
          oprot.B();
          oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          iprot.t();
          while (true) {
            x.a.a.j.c field = iprot.f();
            byte fieldType = field.b;
            // type 0 marks the end of the struct
            if (fieldType == 0) {
              iprot.u();
              return;
            }
            // Any id other than 1 is skipped. So is id 1 when its type is not 12.
            if (field.c != 1) {
              // unknown field ids are skipped
              x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
            } else if (fieldType == 12) {
              // A repeated id 1 replaces the request with a newly read one.
              args.request = new app.auth.rpc2.QrCodeLoginRequest();
              args.request.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
            }
            iprot.g();
          }
        }
      }

        public static class QrCodeLoginArgsStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
          return new QrCodeLoginArgsStandardScheme();
        }
      }
    }
