package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Result struct for openAuthSession. success holds the returned string and error an ErrorInfo;
 * either may be null, and only non-null ones are written.
 */
public class OpenAuthSessionResult implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("openAuthSession_result");
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)11, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
  public String success;
  /**
   * This field travels under the wire name "e" (E_FIELD_DESC, constant E, BY_NAME key), so
   * renaming the Java field leaves the wire form unchanged.
   */
  public ErrorInfo error;
  public static final Map<OpenAuthSessionResult.OpenAuthSessionResultFields, x.a.a.i.b> META_DATA_MAP;

  public boolean isSetSuccess() {
    return this.success != null;
  }

  public boolean isSetError() {
    return this.error != null;
  }

  static {
    SCHEMES.put(x.a.a.k.c.class, new OpenAuthSessionResultTupleSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new OpenAuthSessionResultStandardSchemeFactory());
    Map<OpenAuthSessionResult.OpenAuthSessionResultFields, x.a.a.i.b> tmpMap = new EnumMap(OpenAuthSessionResult.OpenAuthSessionResultFields.class);
    tmpMap.put(OpenAuthSessionResult.OpenAuthSessionResultFields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.c((byte)11)));
    tmpMap.put(OpenAuthSessionResult.OpenAuthSessionResultFields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(OpenAuthSessionResult.class, META_DATA_MAP);
  }

  public int compareTo(final Object o) {
    OpenAuthSessionResult other = (OpenAuthSessionResult)o;
    if (!OpenAuthSessionResult.class.equals(other.getClass())) {
      return OpenAuthSessionResult.class.getName().compareTo(OpenAuthSessionResult.class.getName());
    } else {
      // Ordering starts on success: unset before set, then String order, so "a" sorts before "b".
      // error is looked at only when success ties.
      int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison == 0) {
        if (this.isSetSuccess()) {
          lastComparison = this.success.compareTo(other.success);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
      } else {
        return lastComparison;
      }

      lastComparison = Boolean.valueOf(this.isSetError()).compareTo(other.isSetError());
      if (lastComparison == 0) {
        if (this.isSetError()) {
          this.error.compareTo(other.error);
          // always ends in a NullPointerException here
          throw null;
        }
      } else {
        return lastComparison;
      }

      return 0;
    }
  }

  public boolean equals(Object that) {
    if (that == null) {
      return false;
    } else {
      if (that instanceof OpenAuthSessionResult) {
        OpenAuthSessionResult that1 = (OpenAuthSessionResult)that;
        boolean this_present_success = this.isSetSuccess();
        boolean that_present_success = that1.isSetSuccess();
        // Both success values null passes on to error, one null is unequal, and otherwise
        // String.equals decides.
        if (this_present_success || that_present_success) {
          if (!this_present_success || !that_present_success) {
            return false;
          }

          if (!this.success.equals(that1.success)) {
            return false;
          }
        }

        boolean this_present_error = this.isSetError();
        boolean that_present_error = that1.isSetError();
        if (this_present_error || that_present_error) {
          if (!this_present_error || !that_present_error) {
            return false;
          }

          this.error.isSet();
          // always ends in a NullPointerException here
          throw null;
        }

        return true;
      }

      return false;
    }
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("openAuthSession_result(");
    boolean first = true;
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }

    // first is forced false before the check, so ", " is always printed and both fields appear
    // even when null, e.g. openAuthSession_result(success:abc, e:null).
    first = false;
    if (!first) {
      sb.append(", ");
    }

    sb.append("e:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }

    return sb.append(")").toString();
  }

  /**
   * A key from a() missing from SCHEMES yields null and a NullPointerException.
   */
  public void read(final x.a.a.j.h iprot) {
    ((x.a.a.k.b)SCHEMES.get(iprot.a())).a().b(iprot, this);
  }

  public void write(final x.a.a.j.h oprot) {
    ((x.a.a.k.b)SCHEMES.get(oprot.a())).a().a(oprot, this);
  }

  public int hashCode() {
    return 0;
  }

  public static class OpenAuthSessionResultTupleSchemeFactory implements x.a.a.k.b {
    public OpenAuthSessionResultTupleSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new OpenAuthSessionResultTupleScheme();
    }
  }

  public static class OpenAuthSessionResultStandardSchemeFactory implements x.a.a.k.b {
    public OpenAuthSessionResultStandardSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new OpenAuthSessionResultStandardScheme();
    }
  }

	public static class OpenAuthSessionResultTupleScheme extends x.a.a.k.c {
		public OpenAuthSessionResultTupleScheme() {
		}

		public void a(x.a.a.j.h prot, x.a.a.c struct) {
			OpenAuthSessionResult struct1 = (OpenAuthSessionResult) struct;
			x.a.a.j.l struct1Desc = OpenAuthSessionResult.STRUCT_DESC;
			prot.O(struct1Desc);
			if (struct1.success != null) {
				prot.z(OpenAuthSessionResult.SUCCESS_FIELD_DESC);
				prot.N((String) struct1.success);
				prot.A();
			}

			if (struct1.error != null) {
				prot.z(OpenAuthSessionResult.E_FIELD_DESC);
				// The nested ErrorInfo writes itself between this field's z and A calls.
				struct1.error.write(prot);
				prot.A();
			}

			prot.B();
			prot.P();
		}

		public void b(x.a.a.j.h prot, x.a.a.c struct1) {
			OpenAuthSessionResult struct = (OpenAuthSessionResult) struct1;
			prot.t();

			while (true) {
				x.a.a.j.c schemeField = prot.f();
				if (schemeField.b == 0) {
					prot.u();
					return;
				}

				switch (schemeField.c) {
					case 0:
						if (schemeField.b == 11) {
							struct.success = prot.s();
						} else {
							x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
						}
						break;

					case 1:
						if (schemeField.b == 12) {
							// A fresh ErrorInfo is created before reading, so an earlier value is
							// replaced, not merged into.
							struct.error = new ErrorInfo();
							struct.error.read(prot);
						} else {
							x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
						}
						break;
					default:
						x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
				}
				prot.g();
			}
		}
	}

	public static class OpenAuthSessionResultStandardScheme extends x.a.a.k.d_2 {
		public OpenAuthSessionResultStandardScheme() {
		}

		public void a(x.a.a.j.h iprot, x.a.a.c struct) {
			OpenAuthSessionResult s = (OpenAuthSessionResult) struct;
			x.a.a.j.m oprot = (x.a.a.j.m) iprot;
			// Bit 0 is success and bit 1 is error. The count 2 must match Y(2) on the reading
			// side, and values follow in bit order: success, then error.
			BitSet optionals = new BitSet();
			if (s.isSetSuccess()) {
				optionals.set(0);
			}

			if (s.isSetError()) {
				optionals.set(1);
			}

			oprot.Z(optionals, 2);
			if (s.isSetSuccess()) {
				oprot.N((String) s.success);
			}

			if (s.isSetError()) {
				s.error.write(oprot);
			}

		}

		public void b(x.a.a.j.h prot, x.a.a.c struct1) {
			OpenAuthSessionResult struct = (OpenAuthSessionResult) struct1;
			x.a.a.j.m iprot = (x.a.a.j.m) prot;
			BitSet incoming = iprot.Y(2);
			if (incoming.get(0)) {
				struct.success = iprot.s();
			}

			if (incoming.get(1)) {
				struct.error = new ErrorInfo();
				struct.error.read(iprot);
			}

		}
	}

  public static enum OpenAuthSessionResultFields implements x.a.a.f {
    /**
     * Ids 0 and 1 must equal those in SUCCESS_FIELD_DESC and E_FIELD_DESC.
     */
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    public static final Map<String, OpenAuthSessionResult.OpenAuthSessionResultFields> BY_NAME = new HashMap();
    public final short thriftId;
    public final String fieldName;

    OpenAuthSessionResultFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftId;
    }

    static {
      // Runs after BY_NAME is initialised because this block comes later in the enum, so put
      // always has a map.
      Iterator iterator = EnumSet.allOf(OpenAuthSessionResult.OpenAuthSessionResultFields.class).iterator();

      while(iterator.hasNext()) {
        OpenAuthSessionResult.OpenAuthSessionResultFields field = (OpenAuthSessionResult.OpenAuthSessionResultFields)iterator.next();
        BY_NAME.put(field.fieldName, field);
      }

    }
  }
}
