package app.rpc.result;

import app.log.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response struct with no fields, so neither scheme carries any field data.
 */
public class UpdateChatResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("UpdateChatResponse");
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
  public static final Map<UpdateChatResponseField, x.a.a.i.b> META_DATA_MAP;

  static {
    SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    // Built from the field enum, which has no constants.
    META_DATA_MAP = LogBuilder.createMetaDataMap(UpdateChatResponseField.class);
    x.a.a.i.b.d.put(UpdateChatResponse.class, META_DATA_MAP);
  }

  public UpdateChatResponse() {
  }

  @Override public int compareTo(Object obj) {
    UpdateChatResponse other = (UpdateChatResponse) obj;
    throw new RuntimeException("thrift compaction");
  }

  public boolean equals(Object obj) {
    throw new RuntimeException("thrift compaction");
  }

  public void read(x.a.a.j.h protocol) {
    SCHEMES.get(protocol.a()).a().b(protocol, this);
  }

  /**
   * Fixed text, because there are no fields to print.
   */
  public String toString() {
    return "UpdateChatResponse()";
  }

  public void write(x.a.a.j.h protocol) {
    SCHEMES.get(protocol.a()).a().a(protocol, this);
  }

  public int hashCode() {
    return 0;
  }

  public enum UpdateChatResponseField implements x.a.a.f {
    ;

    public static final Map<String, UpdateChatResponseField> BY_NAME = new HashMap<>();

    static {
      // The enum has no constants, so this loop never runs and BY_NAME stays empty.
      for (UpdateChatResponseField field : EnumSet.allOf(UpdateChatResponseField.class)) {
        field.getClass();
        BY_NAME.put(null, field);
      }
    }

    public short getThriftFieldId() {
      return 0;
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
      UpdateChatResponse response = (UpdateChatResponse) struct;
      response.getClass();
      LogBuilder.writeEmptyStruct(protocol, UpdateChatResponse.STRUCT_DESC);
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      protocol.t();

      while (true) {
        x.a.a.j.c field = protocol.f();
        byte fieldType = field.b;
        // Type 0 ends the struct. No field is known here, so every incoming field takes the same
        // call and the loop moves on.
        if (field.b == 0) {
          protocol.u();
          response.getClass();
          return;
        }

        x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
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

    /**
     * The tuple form of this struct is empty. The writer emits nothing and the reader consumes
     * nothing, so both sides stay aligned.
     */
    public void a(x.a.a.j.h protocol, x.a.a.c struct) {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
    }
  }
}
