package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes:
 *  - request
 */
public class OpenAuthSessionArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  /**
   * Arguments for openAuthSession; request is the only field and is optional.
   */
  public AuthSessionRequest request;

  /**
   * The set of fields this struct contains.
   */
  public enum OpenAuthSessionArgsFields implements x.a.a.f {
    /**
     * The field id is 2, not 0 or 1. The standard reader matches on 2, and REQUEST_FIELD_DESC uses
     * the same id.
     */
    REQUEST((short)2, "request");

    /**
     * Keyed by fieldName, so only "request" resolves.
     */
    public static final Map<String, OpenAuthSessionArgsFields> BY_NAME = new HashMap<String, OpenAuthSessionArgsFields>();

    static {
      for (OpenAuthSessionArgsFields field : EnumSet.allOf(OpenAuthSessionArgsFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    OpenAuthSessionArgsFields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  public static final Map<OpenAuthSessionArgsFields, x.a.a.i.b> META_DATA_MAP;
  static {
    Map<OpenAuthSessionArgsFields, x.a.a.i.b> tmpMap = new EnumMap<OpenAuthSessionArgsFields, x.a.a.i.b>(OpenAuthSessionArgsFields.class);
    // Type code 12 here must match REQUEST_FIELD_DESC and the reader's check.
    tmpMap.put(OpenAuthSessionArgsFields.REQUEST, new x.a.a.i.b("request", (byte)3, 
        new x.a.a.i.g((byte)12, AuthSessionRequest.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(OpenAuthSessionArgs.class, META_DATA_MAP);
  }

  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("openAuthSession_args");
  public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)2);
  /**
   * Only the two scheme classes put below are keys. Any other protocol class makes get return
   * null, and read or write then fails with NullPointerException.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

  static {
    SCHEMES.put(x.a.a.k.c.class, new OpenAuthSessionArgsStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new OpenAuthSessionArgsTupleSchemeFactory());
  }

  public OpenAuthSessionArgs() {
  }

  @Override
  public int hashCode() {
    // A constant agrees with equals for every pair but puts every instance in one hash bucket.
    return 0;
  }

  /**
   * Equal only when the request is unset on both; comparing set requests is not supported and throws.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof OpenAuthSessionArgs) {
      OpenAuthSessionArgs typedOther = (OpenAuthSessionArgs)obj;
      boolean thisHasRequest = hasRequest();
      boolean otherHasRequest = typedOther.hasRequest();
      if (!thisHasRequest && !otherHasRequest) {
        return true;
      } else if (thisHasRequest && otherHasRequest) {
        throw new RuntimeException("thrift compaction");
      }
    }
    return false;
  }

  /**
   * Orders by whether the request is set; comparing set requests is not supported and throws.
   */
  @Override
  public int compareTo(Object obj) {
    OpenAuthSessionArgs typedOther = (OpenAuthSessionArgs)obj;
    if (!OpenAuthSessionArgs.class.equals(typedOther.getClass())) {
      return Integer.valueOf(OpenAuthSessionArgs.class.getName().compareTo(OpenAuthSessionArgs.class.getName())).intValue();
    } else {
      int lastComparison = 0;
      // Unset sorts before set: an instance without request against one with request gives -1.
      lastComparison = Boolean.valueOf(hasRequest()).compareTo(typedOther.hasRequest());
      if (lastComparison == 0) {
        if (hasRequest()) {
          this.request.compareTo(typedOther.request);
          throw null;
        }
        return 0;
      } else {
        return lastComparison;
      }
    }
  }

  /**
   * Returns whether or not this field is currently set ie. non-null for reference types.
   */
  public boolean hasRequest() {
    return this.request != null;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    // A new scheme object is built on every call.
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("openAuthSession_args(");

    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class OpenAuthSessionArgsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new OpenAuthSessionArgsStandardScheme();
    }

  }

  public static class OpenAuthSessionArgsStandardScheme extends x.a.a.k.c {

    /**
     * Reads the TObject body.
     */
    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c struct) {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      x.a.a.j.c __field;
      iprot.t();
      while (true)
      {
        __field = iprot.f();
        // A header whose b is 0 ends the loop; a repeated id 2 overwrites the earlier request.
        if (__field.b == 0) {
          break;
        }
        switch (__field.c)
        {

          case 2: // REQUEST
            // Id 2 with a type code other than 12 goes to x.a.a.j.j.a and request stays unset.
            if (__field.b == 12) {
              thizz.request = new AuthSessionRequest();
              thizz.request.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, __field.b, Integer.MAX_VALUE);
            }
            break;

          // Every id other than 2 ends here, including 0 and 1.
          default:
            x.a.a.j.j.a(iprot, __field.b, Integer.MAX_VALUE);

        }

        iprot.g();
      }
      iprot.u();
    }

    /**
     * Writes the TObject body.
     */
    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c struct) {
      // Unlike the result structs, nothing is validated before writing.
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;

      oprot.O(OpenAuthSessionArgs.STRUCT_DESC);
      // A null request is left out, so the struct is written with no fields.
      if (thizz.request != null) {
        oprot.z(OpenAuthSessionArgs.REQUEST_FIELD_DESC);
        thizz.request.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class OpenAuthSessionArgsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new OpenAuthSessionArgsTupleScheme();
    }

  }

  public static class OpenAuthSessionArgsTupleScheme extends x.a.a.k.d_2 {

    /**
     * Writes the TObject body outside the context of a struct.
     */
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c struct) {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      x.a.a.j.m oprot = (x.a.a.j.m)prot;
      // The tuple form uses bit 0 for request even though its field id is 2. Position in the
      // bitset, not id, links writer and reader.
      BitSet optionals = new BitSet();
      if (thizz.hasRequest()) optionals.set(0);
      // Width 1 must match the reader's Y(1).
      oprot.Z(optionals, 1);
      if (thizz.hasRequest()) {
        thizz.request.write(oprot);
      }
    }

    /**
     * Reads the TObject body outside the context of a struct.
     */
    @Override
    public void b(x.a.a.j.h prot, x.a.a.c struct) {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      x.a.a.j.m iprot = (x.a.a.j.m)prot;
      BitSet incoming = iprot.Y(1);
      // A clear bit leaves request as it was rather than setting it to null.
      if (incoming.get(0)) {
        thizz.request = new AuthSessionRequest();
        thizz.request.read(iprot);
      }
    }

  }

}
