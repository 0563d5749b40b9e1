package app.rpc.result;

import app.chat.api.AppUtilKt;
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
 * Request with a hooked URL, a session string, a fromIAB flag and an optional sourceApplication.
 * The strings count as set when non-null. The primitive fromIAB counts as set only through bit 0
 * of __isset_bitfield.
 */
public class WebLoginRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("WebLoginRequest");
    public static final x.a.a.j.c HOOKED_FULL_URL_FIELD_DESC = new x.a.a.j.c("hookedFullUrl", (byte) 11, (short) 1);
    public static final x.a.a.j.c SESSION_STRING_FIELD_DESC = new x.a.a.j.c("sessionString", (byte) 11, (short) 2);
    /**
     * Ids 1 to 4 must match the enum ids and the reader's case labels. The tuple form uses bits 0
     * to 3 in the same order.
     */
    public static final x.a.a.j.c FROM_IAB_FIELD_DESC = new x.a.a.j.c("fromIAB", (byte) 2, (short) 3);
    public static final x.a.a.j.c SOURCE_APPLICATION_FIELD_DESC = new x.a.a.j.c("sourceApplication", (byte) 11, (short) 4);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<WebLoginRequestFields, x.a.a.i.b> META_DATA_MAP;
    // bit 0 records whether fromIAB has been set
    public byte __isset_bitfield;
    public boolean fromIAB;
    public String hookedFullUrl;
    public String sessionString;
    public String sourceApplication;

    public enum WebLoginRequestFields implements x.a.a.f {
        HOOKED_FULL_URL((short) 1, "hookedFullUrl"),
        SESSION_STRING((short) 2, "sessionString"),
        FROM_IAB((short) 3, "fromIAB"),
        SOURCE_APPLICATION((short) 4, "sourceApplication");
        
        public static final Map<String, WebLoginRequestFields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Enum constants are complete before this block runs, so each of the four is indexed
            // under its wire name.
            Iterator it = EnumSet.allOf(WebLoginRequestFields.class).iterator();
            while (it.hasNext()) {
                WebLoginRequestFields field = (WebLoginRequestFields) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private WebLoginRequestFields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new WebLoginRequestStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new WebLoginRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(WebLoginRequestFields.class);
        enumMap.put(WebLoginRequestFields.HOOKED_FULL_URL, new x.a.a.i.b("hookedFullUrl", (byte) 3, new x.a.a.i.c(
                (byte) 11)));
        enumMap.put(WebLoginRequestFields.SESSION_STRING, new x.a.a.i.b("sessionString", (byte) 3, new x.a.a.i.c(
                (byte) 11)));
        enumMap.put(WebLoginRequestFields.FROM_IAB, new x.a.a.i.b("fromIAB", (byte) 3, new x.a.a.i.c(
                (byte) 2)));
        enumMap.put(WebLoginRequestFields.SOURCE_APPLICATION, new x.a.a.i.b("sourceApplication", (byte) 2, new x.a.a.i.c(
                (byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(WebLoginRequest.class, META_DATA_MAP);
    }

    public WebLoginRequest() {
        // Zero marks fromIAB unset until a reader stores it or setFromIABIsSet(true) is called.
        // Its default false alone does not count as set.
        this.__isset_bitfield = (byte) 0;
        // sourceApplication is the only optional field
        WebLoginRequestFields webLoginRequestFields = WebLoginRequestFields.SOURCE_APPLICATION;
    }

    public boolean isSetSourceApplication() {
        return this.sourceApplication != null;
    }

    /**
     * Only bit 0 is used. The tuple writer checks it to decide whether fromIAB is sent at all.
     */
    public void setFromIABIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

   
    public int compareTo(Object other) {
        WebLoginRequest webLoginRequest = (WebLoginRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }


    public void read(x.a.a.j.h iprot) {
        STANDARD_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

   
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("WebLoginRequest(", "hookedFullUrl:");
        if (this.hookedFullUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.hookedFullUrl);
        }
        sb.append(", ");
        sb.append("sessionString:");
        if (this.sessionString == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionString);
        }
        sb.append(", ");
        sb.append("fromIAB:");
        sb.append(this.fromIAB);
        // sourceApplication is printed only when non-null. The other three fields always appear,
        // with fromIAB as true or false.
        if (isSetSourceApplication()) {
            sb.append(", ");
            sb.append("sourceApplication:");
            if (this.sourceApplication == null) {
                sb.append("null");
            } else {
                sb.append(this.sourceApplication);
            }
        }
        sb.append(")");
        return sb.toString();
    }


    public void write(x.a.a.j.h oprot) {
        STANDARD_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public int hashCode() {
        return 0;
    }


    public static class WebLoginRequestStandardSchemeFactory implements x.a.a.k.b {
        public WebLoginRequestStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new WebLoginRequestStandardScheme();
        }
    }


    public static class WebLoginRequestStandardScheme extends x.a.a.k.c {
        public WebLoginRequestStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte fieldType = schemeField.b;
                if (fieldType != 0) {
                    switch (schemeField.c) {
                        case 1:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.hookedFullUrl = iprot.s();
                                break;
                            }
                        case 2:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.sessionString = iprot.s();
                                break;
                            }
                        case 3:
                            if (fieldType != 2) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.fromIAB = iprot.c();
                                // Marking the bit after storing the value lets a later tuple write
                                // include fromIAB.
                                webLoginRequest.setFromIABIsSet(true);
                                break;
                            }
                        case 4:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.sourceApplication = iprot.s();
                                break;
                            }
                        default:
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    webLoginRequest.getClass();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            webLoginRequest.getClass();
            x.a.a.j.l structDesc = WebLoginRequest.STRUCT_DESC;
            oprot.O(WebLoginRequest.STRUCT_DESC);
            if (webLoginRequest.hookedFullUrl != null) {
                oprot.z(WebLoginRequest.HOOKED_FULL_URL_FIELD_DESC);
                oprot.N(webLoginRequest.hookedFullUrl);
                oprot.A();
            }
            if (webLoginRequest.sessionString != null) {
                oprot.z(WebLoginRequest.SESSION_STRING_FIELD_DESC);
                oprot.N(webLoginRequest.sessionString);
                oprot.A();
            }
            // fromIAB is written every time, even with its isset bit clear. So an unset flag goes
            // out here as false, while the tuple writer omits it.
            oprot.z(WebLoginRequest.FROM_IAB_FIELD_DESC);
            oprot.w(webLoginRequest.fromIAB);
            oprot.A();
            if (!(webLoginRequest.sourceApplication == null || !webLoginRequest.isSetSourceApplication())) {
                oprot.z(WebLoginRequest.SOURCE_APPLICATION_FIELD_DESC);
                oprot.N(webLoginRequest.sourceApplication);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }


    public static class WebLoginRequestTupleSchemeFactory implements x.a.a.k.b {
        public WebLoginRequestTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new WebLoginRequestTupleScheme();
        }
    }


    public static class WebLoginRequestTupleScheme extends x.a.a.k.d_2 {
        public WebLoginRequestTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            // Example: with hookedFullUrl and fromIAB set and the rest unset, bits 0 and 2 are
            // set. Only the URL and then the flag follow.
            if (webLoginRequest.hookedFullUrl != null) {
                optionals.set(0);
            }
            if (webLoginRequest.sessionString != null) {
                optionals.set(1);
            }
            if (AppUtilKt.isBitSet(webLoginRequest.__isset_bitfield, 0)) {
                optionals.set(2);
            }
            if (webLoginRequest.isSetSourceApplication()) {
                optionals.set(3);
            }
            // Width 4 must equal the width the reader passes to Y, or the bits for later fields
            // are misread.
            oprot.Z(optionals, 4);
            if (webLoginRequest.hookedFullUrl != null) {
                oprot.N(webLoginRequest.hookedFullUrl);
            }
            if (webLoginRequest.sessionString != null) {
                oprot.N(webLoginRequest.sessionString);
            }
            if (AppUtilKt.isBitSet(webLoginRequest.__isset_bitfield, 0)) {
                oprot.w(webLoginRequest.fromIAB);
            }
            if (webLoginRequest.isSetSourceApplication()) {
                oprot.N(webLoginRequest.sourceApplication);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Values are consumed in bit order 0 to 3, the same order the writer emitted them.
            // Reordering either side shifts every later value.
            BitSet incoming = iprot.Y(4);
            if (incoming.get(0)) {
                webLoginRequest.hookedFullUrl = iprot.s();
            }
            if (incoming.get(1)) {
                webLoginRequest.sessionString = iprot.s();
            }
            if (incoming.get(2)) {
                webLoginRequest.fromIAB = iprot.c();
                // Restores the isset bit so that writing this object again sends fromIAB.
                webLoginRequest.setFromIABIsSet(true);
            }
            if (incoming.get(3)) {
                webLoginRequest.sourceApplication = iprot.s();
            }
        }
    }
}
