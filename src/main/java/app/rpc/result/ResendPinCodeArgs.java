package app.rpc.result;

import d.b.a.a.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for resendPinCode with one string field, sessionId. The field counts as set
 * whenever it is non-null.
 */
public class ResendPinCodeArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("resendPinCode_args");
    public static final x.a.a.j.c SESSION_ID_FIELD_DESC = new x.a.a.j.c("sessionId", (byte) 11, (short) 2);
    /**
     * read and write pick a scheme factory from this map by the key the protocol reports. A key
     * not registered here makes get return null, and the call then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<ResendPinCodeArgsFields, x.a.a.i.b> META_DATA_MAP;
    public String sessionId;

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new ResendPinCodeArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new ResendPinCodeArgsTupleSchemeFactory());

        EnumMap enumMap = new EnumMap(ResendPinCodeArgsFields.class);
        enumMap.put(ResendPinCodeArgsFields.SESSION_ID, new x.a.a.i.b("sessionId", (byte) 3, new x.a.a.i.c(
                (byte) 11)));

        // Wrapped as unmodifiable before it is registered, so nobody can alter the entries through
        // the published reference.
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);

        x.a.a.i.b.d.put(ResendPinCodeArgs.class, META_DATA_MAP);
    }

    public enum ResendPinCodeArgsFields implements x.a.a.f {
        /**
         * Id 2 must match SESSION_ID_FIELD_DESC and the case label in the standard reader.
         * Otherwise an incoming sessionId is skipped on read.
         */
        SESSION_ID((short) 2, "sessionId");

        public static final Map<String, ResendPinCodeArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Enum constants are built before this block runs, so every constant gets indexed by
            // its wire name.
            Iterator it = EnumSet.allOf(ResendPinCodeArgsFields.class).iterator();
            while (it.hasNext()) {
                ResendPinCodeArgsFields field = (ResendPinCodeArgsFields) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private ResendPinCodeArgsFields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

    public ResendPinCodeArgs() {
    }

     public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    /**
     * Unset sorts before set, because Boolean false is below true: null against "a" gives a
     * negative result. Two set values fall back to String order, and two unset values compare
     * equal.
     */
    public int compareTo (Object other) {
        int compare0;
        ResendPinCodeArgs t = (ResendPinCodeArgs) other;
        if (!ResendPinCodeArgs.class.equals(t.getClass())) {
            return ResendPinCodeArgs.class.getName().compareTo(ResendPinCodeArgs.class.getName());
        }
        compare0 = Boolean.valueOf(isSetSessionId()).compareTo(t.isSetSessionId());
        if (compare0 != 0) {
            return compare0;
        }
        if (isSetSessionId() && (compare0 = this.sessionId.compareTo(t.sessionId)) != 0) {
            return compare0;
        }
        return 0;
    }


   
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ResendPinCodeArgs) {
            return equals((ResendPinCodeArgs) that);
        }
        return false;
    }

    /**
     * Two unset values are equal, and one set with one unset are not. Otherwise String.equals
     * decides.
     */
    private boolean equals(ResendPinCodeArgs that) {
        if (that == null) {
            return false;
        }
        boolean this_present_SessionId = isSetSessionId();
        boolean that_present_SessionId = that.isSetSessionId();
        if ((this_present_SessionId || that_present_SessionId) && !(this_present_SessionId && that_present_SessionId && this.sessionId.equals(that.sessionId))) {
            return false;
        }
        return true;
    }


 
    public int hashCode() {
        return 0;
    }


 
    public void read(x.a.a.j.h iprot) {
        STANDARD_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

 
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("resendPinCode_args(", "sessionId:");
        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(")");
        return sb.toString();
    }


 
    public void write(x.a.a.j.h oprot) {
        STANDARD_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }


    public static class ResendPinCodeArgsStandardSchemeFactory implements x.a.a.k.b {
        public ResendPinCodeArgsStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new ResendPinCodeArgsStandardScheme();
        }
    }


    public static class ResendPinCodeArgsStandardScheme extends x.a.a.k.c {
        public ResendPinCodeArgsStandardScheme() {
        }

     
        /**
         * Reads fields until one with type 0 ends the struct. An unknown id, or id 2 with a type
         * other than the one in SESSION_ID_FIELD_DESC, is skipped and leaves sessionId unchanged.
         */
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ResendPinCodeArgs resendPinCodeArgs = (ResendPinCodeArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte fieldType = schemeField.b;
                if (fieldType == 0) {
                    iprot.u();
                    resendPinCodeArgs.getClass();
                    return;
                }
                switch (schemeField.c) {
                    case 2:
                        if (fieldType != 11) {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                        } else {
                            resendPinCodeArgs.sessionId = iprot.s();
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

     
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            args.getClass();
            x.a.a.j.l structDesc = ResendPinCodeArgs.STRUCT_DESC;
            oprot.O(ResendPinCodeArgs.STRUCT_DESC);
            // A null sessionId is left out entirely, so a reader leaves the field null and the
            // unset state survives the round trip.
            if (args.sessionId != null) {
                oprot.z(ResendPinCodeArgs.SESSION_ID_FIELD_DESC);
                oprot.N(args.sessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }


    public static class ResendPinCodeArgsTupleSchemeFactory implements x.a.a.k.b {
        public ResendPinCodeArgsTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new ResendPinCodeArgsTupleScheme();
        }
    }



    public static class ResendPinCodeArgsTupleScheme extends x.a.a.k.d_2 {
        public ResendPinCodeArgsTupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (args.isSetSessionId()) {
                optionals.set(0);
            }
            // The width 1 must equal the width passed to Y in the reader. The tuple form carries
            // no field ids, so both sides depend on the same bit order and value order.
            oprot.Z(optionals, 1);
            if (args.isSetSessionId()) {
                oprot.N(args.sessionId);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            ResendPinCodeArgs args = (ResendPinCodeArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                args.sessionId = iprot.s();
            }
        }
    }
}
