package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class ExchangeEncryptionKeyArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("exchangeEncryptionKey_args");

  // Ids and type bytes must match ExchangeArgsField and the type checks in
  // ExchangeArgsStandardScheme.b.
  public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte)11, (short)1);
  public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)2);

  // Filled by the static block below, keyed by exact scheme class.
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

  public String authSessionId;
  public ExchangeEncryptionKeyRequest request;

  /** The set of fields this struct contains. */
  public enum ExchangeArgsField implements x.a.a.f {
    AUTH_SESSION_ID((short)1, "authSessionId"),
    REQUEST((short)2, "request");

    public static final Map<String, ExchangeArgsField> BY_NAME = new HashMap<String, ExchangeArgsField>();

    static {
      // BY_NAME is declared before this loop because enum statics run in text order.
      for (ExchangeArgsField field : EnumSet.allOf(ExchangeArgsField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    ExchangeArgsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  // field metadata, also registered globally by struct class
  public static final Map<ExchangeArgsField, x.a.a.i.b> METADATA_MAP;
  static {
    // Entries follow ExchangeArgsField order, and the map is read-only once published.
    Map<ExchangeArgsField, x.a.a.i.b> tmpMap = new EnumMap<ExchangeArgsField, x.a.a.i.b>(ExchangeArgsField.class);
    tmpMap.put(ExchangeArgsField.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte)3,
        new x.a.a.i.c((byte)11)));
    tmpMap.put(ExchangeArgsField.REQUEST, new x.a.a.i.b("request", (byte)3,
        new x.a.a.i.g((byte)12, ExchangeEncryptionKeyRequest.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(ExchangeEncryptionKeyArgs.class, METADATA_MAP);
  }

  // Set means non-null; assigning null clears the field.
  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public int compareTo(Object o) {
    ExchangeEncryptionKeyArgs other = (ExchangeEncryptionKeyArgs) o;
    if (!ExchangeEncryptionKeyArgs.class.equals(other.getClass())) {
      return ExchangeEncryptionKeyArgs.class.getName().compareTo(ExchangeEncryptionKeyArgs.class.getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one.
    lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      lastComparison = authSessionId.compareTo(other.authSessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      // comparing two set struct fields always fails
      request.compareTo(other.request);
      throw new NullPointerException();
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof ExchangeEncryptionKeyArgs))
      return false;
    ExchangeEncryptionKeyArgs that = (ExchangeEncryptionKeyArgs) o;

    boolean this_present_authSessionId = true && this.isSetAuthSessionId();
    boolean that_present_authSessionId = true && that.isSetAuthSessionId();
    // Presence must match on both sides. Two null session ids are equal.
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId))
        return false;
      if (!this.authSessionId.equals(that.authSessionId))
        return false;
    }
    boolean this_present_request = true && this.isSetRequest();
    boolean that_present_request = true && that.isSetRequest();
    if (this_present_request || that_present_request) {
      if (!(this_present_request && that_present_request))
        return false;
      throw new RuntimeException("thrift compaction");
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    // A protocol whose a() class is not a key in SCHEMES gets null here, and the call throws
    // NullPointerException.
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("exchangeEncryptionKey_args(");

    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    sb.append(", ");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  static {
    // Exactly two schemes. Read and write pick one by the protocol's a() class.
    SCHEMES.put(x.a.a.k.c.class, new ExchangeArgsStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new ExchangeArgsTupleSchemeFactory());
  }

  public static class ExchangeArgsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new ExchangeArgsStandardScheme();
    }
  }

  public static class ExchangeArgsStandardScheme extends x.a.a.k.c {
    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      oprot.O(STRUCT_DESC);

      // Null fields are omitted, and the reader then leaves them null.
      if (struct.authSessionId != null) {
        oprot.z(AUTH_SESSION_ID_FIELD_DESC);
        oprot.N(struct.authSessionId);
        oprot.A();
      }
      if (struct.request != null) {
        oprot.z(REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      iprot.t();
      while (true)
      {
        // Reads fields until the terminator. A repeated id replaces the earlier value.
        x.a.a.j.c schemeField = iprot.f();
        // type 0 ends the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // AUTH_SESSION_ID
            // A type other than the 11 declared for this field is not stored. It goes through the
            // same call as an unknown id.
            if (schemeField.b == 11) {
              struct.authSessionId = iprot.s();
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 2: // REQUEST
            if (schemeField.b == 12) {
              // A new request object for each read, so no state from an earlier one remains.
              struct.request = new ExchangeEncryptionKeyRequest();
              struct.request.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          // Unknown ids do not stop the read, so extra fields from a peer are tolerated.
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();

    }

  }

  public static class ExchangeArgsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new ExchangeArgsTupleScheme();
    }
  }

  public static class ExchangeArgsTupleScheme extends x.a.a.k.d_2 {
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      x.a.a.j.m tOutputPacket = (x.a.a.j.m) prot;
      // Bit 0 is authSessionId and bit 1 is request. The width 2 must match the Y(2) call on read.
      BitSet optionals = new BitSet();
      if (struct.isSetAuthSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetRequest()) {
        optionals.set(1);
      }
      tOutputPacket.Z(optionals, 2);
      // Values are written in bit order, only for set bits. The reader depends on that order.
      if (struct.isSetAuthSessionId()) {
        tOutputPacket.N(struct.authSessionId);
      }
      if (struct.isSetRequest()) {

        struct.request.write(tOutputPacket);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      x.a.a.j.m tInputPacket = (x.a.a.j.m) prot;
      // Same 2-bit mask and order as the writer above.
      BitSet incoming = tInputPacket.Y(2);
      if (incoming.get(0)) {
        struct.authSessionId = tInputPacket.s();
      }
      if (incoming.get(1)) {
        struct.request = new ExchangeEncryptionKeyRequest();
        struct.request.read(tInputPacket);
      }
    }
  }

}
