package app.rpc.result;

import app.log.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of setIdentifierAndPassword: authSessionId is field 2 (type 11) and request is field 3
 * (type 12). No field uses id 1.
 */
public class SetIdentifierAndPasswordArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setIdentifierAndPassword_args");
  public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC =
      new x.a.a.j.c("authSessionId", (byte) 11, (short) 2);
  public static final x.a.a.j.c REQUEST_FIELD_DESC =
      new x.a.a.j.c("request", (byte) 12, (short) 3);
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
  public static final Map<SetIdentifierAndPasswordField, x.a.a.i.b> META_DATA_MAP;
  public String authSessionId;
  public SetIdentifierRequest request;

  static {
    SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    EnumMap<SetIdentifierAndPasswordField, x.a.a.i.b> tmpMap =
        new EnumMap<>(SetIdentifierAndPasswordField.class);
    tmpMap.put(SetIdentifierAndPasswordField.AUTH_SESSION_ID,
        new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
    // The request metadata names SetIdentifierRequest, so the nested struct type can be found by
    // class.
    tmpMap.put(SetIdentifierAndPasswordField.REQUEST,
        new x.a.a.i.b("request", (byte) 3,
            new x.a.a.i.g((byte) 12, SetIdentifierRequest.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d
        .put(SetIdentifierAndPasswordArgs.class,
            META_DATA_MAP);
  }

  public SetIdentifierAndPasswordArgs() {
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override public int compareTo(Object obj) {
    SetIdentifierAndPasswordArgs other = (SetIdentifierAndPasswordArgs) obj;
    int result;
    if (!SetIdentifierAndPasswordArgs.class.equals(other.getClass())) {
      result = SetIdentifierAndPasswordArgs.class.getName()
          .compareTo(SetIdentifierAndPasswordArgs.class.getName());
    } else {
      decided: {
        // An unset authSessionId sorts before a set one. The strings are compared only when both
        // are set.
        result = Boolean.valueOf(this.isSetAuthSessionId())
            .compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (result == 0) {
          if (!this.isSetAuthSessionId() || (result = this.authSessionId
              .compareTo(other.authSessionId)) == 0) {
            result = Boolean.valueOf(this.isSetRequest())
                .compareTo(Boolean.valueOf(other.isSetRequest()));
            if (result == 0) {
              if (this.isSetRequest()) {
                this.request.compareTo(other.request);
                throw new NullPointerException();
              }
            } else {
              break decided;
            }
          } else {
            break decided;
          }
        }

        return result;
      }

      if (result != 0) {
        return result;
      }
    }

    return 0;
  }

  public boolean equals(Object obj) {
    boolean result = false;
    if (obj == null) {
      return false;
    } else {
      if (obj instanceof SetIdentifierAndPasswordArgs) {
        SetIdentifierAndPasswordArgs other = (SetIdentifierAndPasswordArgs) obj;
        boolean thisSet = this.isSetAuthSessionId();
        boolean otherSet = other.isSetAuthSessionId();
        // Session ids match when both are null, or when both are set and equal.
        if (!thisSet && !otherSet
            || thisSet && otherSet && this.authSessionId.equals(other.authSessionId)) {
          thisSet = this.isSetRequest();
          otherSet = other.isSetRequest();
          // Two null requests count as equal. One null request against one set request leaves
          // result false.
          if (!thisSet && !otherSet) {
            result = true;
          } else if (thisSet && otherSet) {
            this.request.isSetFirstField();
            throw new NullPointerException();
          }
        }
      }

      return result;
    }
  }

  public void read(x.a.a.j.h protocol) {
    SCHEMES.get(protocol.a()).a().b(protocol, this);
  }

  public String toString() {
    StringBuilder builder = LogBuilder.startToString("setIdentifierAndPassword_args(", "authSessionId:");
    String authSessionId = this.authSessionId;
    if (authSessionId == null) {
      builder.append("null");
    } else {
      builder.append(authSessionId);
    }

    builder.append(", ");
    builder.append("request:");
    SetIdentifierRequest request = this.request;
    if (request == null) {
      builder.append("null");
    } else {
      builder.append(request);
    }

    builder.append(")");
    return builder.toString();
  }

  public void write(x.a.a.j.h protocol) {
    SCHEMES.get(protocol.a()).a().a(protocol, this);
  }

  public int hashCode() {
    return 0;
  }

  public enum SetIdentifierAndPasswordField implements x.a.a.f {
    AUTH_SESSION_ID((short) 2, "authSessionId"),
    REQUEST((short) 3, "request");

    public static final Map<String, SetIdentifierAndPasswordField> BY_NAME = new HashMap<>();

    static {
      Iterator iterator = EnumSet.allOf(SetIdentifierAndPasswordField.class).iterator();

      while (iterator.hasNext()) {
        SetIdentifierAndPasswordField field = (SetIdentifierAndPasswordField) iterator.next();
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final String fieldName;
    public final short thriftFieldId;

    SetIdentifierAndPasswordField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftFieldId;
    }
  }

  public static class StandardSchemeFactory implements x.a.a.k.b {
    public StandardSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends x.a.a.k.c {
    public StandardScheme() {
    }

    public void a(x.a.a.j.h protocol, x.a.a.c struct) {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      // Validation runs before the struct is opened. If it throws, no part of this struct has been
      // written.
      SetIdentifierRequest request = args.request;
      if (request != null) {
        request.validate();
      }

      protocol.O(SetIdentifierAndPasswordArgs.STRUCT_DESC);
      // Null fields are left out of the output entirely.
      if (args.authSessionId != null) {
        protocol.z(SetIdentifierAndPasswordArgs.AUTH_SESSION_ID_FIELD_DESC);
        protocol.N(args.authSessionId);
        protocol.A();
      }

      if (args.request != null) {
        protocol.z(SetIdentifierAndPasswordArgs.REQUEST_FIELD_DESC);
        args.request.write(protocol);
        protocol.A();
      }

      protocol.B();
      protocol.P();
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      protocol.t();

      while (true) {
        x.a.a.j.c field = protocol.f();
        byte fieldType = field.b;
        if (field.b == 0) {
          protocol.u();
          // Validation waits for the end marker, so it sees the request only after it is fully
          // read. A missing request is not checked.
          SetIdentifierRequest request = args.request;
          if (request != null) {
            request.validate();
          }

          return;
        }

        switch (field.c) {
          case 2:
            // A repeated field 2 overwrites the earlier value.
            if (field.b == 11) {
              args.authSessionId = protocol.s();
            } else {
              x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (field.b == 12) {
              // Each field 3 gets a new SetIdentifierRequest, so a repeated field replaces the
              // earlier request instead of merging with it.
              args.request = new SetIdentifierRequest();
              args.request.read(protocol);
            } else {
              x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          default:
            x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
        }

        protocol.g();
      }
    }
  }

  public static class TupleSchemeFactory implements x.a.a.k.b {
    public TupleSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme extends x.a.a.k.d_2 {
    public TupleScheme() {
    }

    public void a(x.a.a.j.h protocol, x.a.a.c struct) {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
      // Bit 0 stands for authSessionId and bit 1 for request, and the values follow in bit order.
      // Example: with only request set, bit 1 alone goes first, then the request body.
      BitSet optionals = new BitSet();
      if (args.isSetAuthSessionId()) {
        optionals.set(0);
      }

      if (args.isSetRequest()) {
        optionals.set(1);
      }

      // The width 2 here must equal the 2 the reader passes to Y.
      tupleProtocol.Z(optionals, 2);
      if (args.isSetAuthSessionId()) {
        tupleProtocol.N(args.authSessionId);
      }

      if (args.isSetRequest()) {
        args.request.write(tupleProtocol);
      }
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
      // Reads in the writer's order. A field whose bit is clear keeps its current value.
      BitSet incoming = tupleProtocol.Y(2);
      if (incoming.get(0)) {
        args.authSessionId = tupleProtocol.s();
      }

      if (incoming.get(1)) {
        args.request = new SetIdentifierRequest();
        args.request.read(tupleProtocol);
      }
    }
  }
}
