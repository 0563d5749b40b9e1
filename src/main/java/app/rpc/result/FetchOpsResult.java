package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all") 
public class FetchOpsResult implements x.a.a.c, Serializable, Cloneable, Comparable<FetchOpsResult> {
public FetchOpsResult(){
	}
@Override
public int hashCode() {
return 0;
}
public int compareTo(FetchOpsResult other) {
FetchOpsResult typedOther = other;
int lastComparison = 0;
if (!FetchOpsResult.class.equals(typedOther.getClass())) {
	return FetchOpsResult.class.getName().compareTo(FetchOpsResult.class.getName());
}
lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
if (lastComparison != 0) {
	return lastComparison;
}
if (isSetSuccess()) {
	lastComparison = x.a.a.d_2.d(success, typedOther.success);
	if (lastComparison != 0) {
		return lastComparison;
	}
}
lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
if (lastComparison != 0) {
	return lastComparison;
}
if (isSetE()) {
	// compareTo does not return normally here
	e.compareTo(typedOther.e);
	throw new NullPointerException();
}
return 0;
}
@Override
public boolean equals(final Object that) {
if (that == null) {
	return false;
}
if (!(that instanceof FetchOpsResult)) {
	return false;
}
FetchOpsResult typedThat = (FetchOpsResult) that;
boolean this_present_success = true && this.isSetSuccess();
boolean that_present_success = true && typedThat.isSetSuccess();
if (this_present_success || that_present_success) {
	if (!(this_present_success && that_present_success)) {
		return false;
	}
	if (!this.success.equals(typedThat.success)) {
		return false;
	}
}
boolean this_present_e = true && this.isSetE();
boolean that_present_e = true && typedThat.isSetE();
if (this_present_e || that_present_e) {
	if (!(this_present_e && that_present_e)) {
		return false;
	}
	// checkEquals does not return normally
	this.e.checkEquals();
	throw new NullPointerException();
}
return true;
}

  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("fetchOps_result");

  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 15, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    schemes.put(x.a.a.k.c.class, new FetchOpsResultStandardSchemeFactory());
    schemes.put(x.a.a.k.d_2.class, new FetchOpsResultTupleSchemeFactory());
  }

  /**
   * An empty list still counts as set and is written with count 0; only null is left out.
   */
  public List<Operation> success;
  public ErrorInfo e;
  public static final Map<FetchOpsResultField, x.a.a.i.b> metaDataMap;

  public void read(x.a.a.j.h iprot) {
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  public void write(x.a.a.j.h oprot) {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("fetchOps_result(");
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class FetchOpsResultStandardSchemeFactory implements x.a.a.k.b {
    public x.a.a.k.a a() {
      return new FetchOpsResultStandardScheme();
    }
  }

  public static class FetchOpsResultStandardScheme extends x.a.a.k.c {

    public void b(x.a.a.j.h iprot, x.a.a.c obj) {
      FetchOpsResult struct = (FetchOpsResult) obj;
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 0: // SUCCESS
            if (schemeField.b == 15) {
              {
                // _list0.b is the element count and also the initial capacity. A negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                x.a.a.j.d_2 _list0 = iprot.k();
                struct.success = new ArrayList<Operation>(_list0.b);
                Operation _elem1;
                for (int _i2 = 0; _i2 < _list0.b; ++_i2)
                {
                  _elem1 = new Operation();
                  _elem1.read(iprot);
                  struct.success.add(_elem1);
                }
                iprot.l();
              }
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.b == 12) {
              // A new ErrorInfo is created on each read, so nothing from an earlier object carries
              // over.
              struct.e = new ErrorInfo();
              struct.e.read(iprot);
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    public void a(x.a.a.j.h oprot, x.a.a.c obj) {
      FetchOpsResult struct = (FetchOpsResult) obj;
      oprot.O(STRUCT_DESC);
      // Each field is written only when non-null. With both null, only the struct start and end go
      // out.
      if (struct.success != null) {
        oprot.z(SUCCESS_FIELD_DESC);
        {
          // Element type 12 is the same struct type byte that metaDataMap records for Operation.
          oprot.F(new x.a.a.j.d_2((byte) 12, struct.success.size()));
          for (Operation _iter3 : struct.success)
          {
            _iter3.write(oprot);
          }
          oprot.G();
        }
        oprot.A();
      }
      if (struct.e != null) {
        oprot.z(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class FetchOpsResultTupleSchemeFactory implements x.a.a.k.b {
    public x.a.a.k.a a() {
      return new FetchOpsResultTupleScheme();
    }
  }

  public static class FetchOpsResultTupleScheme extends x.a.a.k.d_2 {

    public void a(x.a.a.j.h prot, x.a.a.c obj) {
      FetchOpsResult struct = (FetchOpsResult) obj;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // The width 2 must match Y(2) in b. For example, two operations and a null e give mask {0},
      // then the count 2 and two Operations.
      oprot.Z(optionals, 2);
      if (struct.isSetSuccess()) {
        {
          // Here the count is written as a bare int with no element type, so the reader has to
          // know the elements are Operation.
          oprot.D(struct.success.size());
          for (Operation _iter4 : struct.success)
          {
            _iter4.write(oprot);
          }
        }
      }
      if (struct.isSetE()) {
        struct.e.write(oprot);
      }
    }

    public void b(x.a.a.j.h prot, x.a.a.c obj) {
      FetchOpsResult struct = (FetchOpsResult) obj;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(2);
      if (incoming.get(0)) {
        {
          // The count is read as a plain int, and the same negative-count rule applies as in the
          // standard read.
          int _list5 = iprot.i();
          struct.success = new ArrayList<Operation>(_list5);
          Operation _elem6;
          for (int _i7 = 0; _i7 < _list5; ++_i7)
          {
            _elem6 = new Operation();
            _elem6.read(iprot);
            struct.success.add(_elem6);
          }
        }
      }
      if (incoming.get(1)) {
        struct.e = new ErrorInfo();
        struct.e.read(iprot);
      }
    }
  }

  public enum FetchOpsResultField implements x.a.a.f {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    public static final Map<String, FetchOpsResultField> byName = new HashMap<String, FetchOpsResultField>();

    static {
      for (FetchOpsResultField field : EnumSet.allOf(FetchOpsResultField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    FetchOpsResultField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  static {
    Map<FetchOpsResultField, x.a.a.i.b> tmpMap = new EnumMap<FetchOpsResultField, x.a.a.i.b>(FetchOpsResultField.class);
    // Container type 15 wraps element type 12 for Operation, matching SUCCESS_FIELD_DESC and the
    // list header the standard write emits.
    tmpMap.put(FetchOpsResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, 
        new x.a.a.i.d_2((byte) 15, 
            new x.a.a.i.g((byte) 12, Operation.class))));
    tmpMap.put(FetchOpsResultField.E, new x.a.a.i.b("e", (byte) 3, 
        new x.a.a.i.c((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(FetchOpsResult.class, metaDataMap);
  }

  /**
   * Null is the only unset state, so an empty list is set.
   */
  public boolean isSetSuccess() {
    return this.success != null;
  }

  public boolean isSetE() {
    return this.e != null;
  }

}
