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
 * Result of an inviteFriendsBySms call, whose only field is an optional error. An instance with
 * error null carries no data and writes an empty struct.
 */
public class InviteFriendsBySmsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("inviteFriendsBySms_result");
   public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
   /**
    * Each scheme class maps to its factory. Both registrations in the static block are needed,
    * because read and write fail on a key that is missing.
    */
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
   public ErrorInfo error;
   public static final Map<InviteFriendsBySmsResult._Fields, x.a.a.i.b> META_DATA_MAP;

   static {
      SCHEMES.put(x.a.a.k.c.class, new InviteFriendsBySmsResult.StandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new InviteFriendsBySmsResult.TupleSchemeFactory());
      Map<InviteFriendsBySmsResult._Fields, x.a.a.i.b> tmpMap = new EnumMap(InviteFriendsBySmsResult._Fields.class);
      // Only field id 1 is described, matching the single error field. There is no success entry.
      tmpMap.put(InviteFriendsBySmsResult._Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(InviteFriendsBySmsResult.class, META_DATA_MAP);
   }

   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof InviteFriendsBySmsResult) {
         InviteFriendsBySmsResult other = (InviteFriendsBySmsResult)that;
         boolean this_present_error = this.isSetError();
         boolean that_present_error = other.isSetError();
         // Two instances that both lack an error are equal.
         if (!this_present_error && !that_present_error) {
            return true;
         } else if (this_present_error && that_present_error) {
            this.error.checkEquals();
            throw null;
         }
      }

      return false;
   }

   public boolean isSetError() {
      return this.error != null;
   }

   public int hashCode() {
      return 0;
   }

   /**
    * A protocol key absent from SCHEMES gives null from get, and the chained call then throws
    * NullPointerException.
    */
   public void read(x.a.a.j.h iprot) {
      SCHEMES.get(iprot.a()).a().b(iprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("inviteFriendsBySms_result(");
      sb.append("e:");
      if (this.error == null) {
         sb.append("null");
      } else {
         sb.append(this.error);
      }

      sb.append(")");
      return sb.toString();
   }

   public void write(x.a.a.j.h oprot) {
      SCHEMES.get(oprot.a()).a().a(oprot, this);
   }

   public int compareTo(Object o) {
      InviteFriendsBySmsResult other = (InviteFriendsBySmsResult)o;
      if (!InviteFriendsBySmsResult.class.equals(other.getClass())) {
         return InviteFriendsBySmsResult.class.getName().compareTo(InviteFriendsBySmsResult.class.getName());
      } else {
         int lastComparison = 0;
         // An instance without an error orders before one with an error.
         lastComparison = Boolean.valueOf(this.isSetError()).compareTo(other.isSetError());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetError()) {
               this.error.compareTo(other.error);
               throw null;
            }

            return 0;
         }
      }
   }

   public static class StandardScheme extends x.a.a.k.c {
      public StandardScheme() {
      }

      public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         iprot.t();

         while(true) {
            x.a.a.j.c schemeField = iprot.f();
            if (schemeField.b == 0) {
               iprot.u();
               return;
            }

            // Only id 1 with type 12 fills error. Any other field, including an id 1 of another
            // type, is skipped, so unexpected input passes without error.
            if (schemeField.c != 1 || schemeField.b != 12) {
               x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            } else {
               // A fresh ErrorInfo is built each time, so if id 1 arrives twice the later value
               // replaces the earlier one.
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.g();
         }
      }

      public void a(x.a.a.j.h oprot, x.a.a.c tbase) {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         oprot.O(InviteFriendsBySmsResult.STRUCT_DESC);
         // With error null, only the struct framing is written.
         if (struct.error != null) {
            oprot.z(InviteFriendsBySmsResult.E_FIELD_DESC);
            struct.error.write(oprot);
            oprot.A();
         }

         oprot.B();
         oprot.P();
      }
   }

   public static class StandardSchemeFactory implements x.a.a.k.b {
      public StandardSchemeFactory() {
      }

      public x.a.a.k.a a() {
         return new InviteFriendsBySmsResult.StandardScheme();
      }
   }

   public static class TupleScheme extends x.a.a.k.d_2 {
      public TupleScheme() {
      }

      public void a(x.a.a.j.h prot, x.a.a.c tbase) {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         x.a.a.j.m oprot = (x.a.a.j.m)prot;
         // The presence bitmap is 1 bit wide, with bit 0 for error. The reader's width must match,
         // or the following bytes are misread.
         BitSet optionals = new BitSet();
         if (struct.isSetError()) {
            optionals.set(0);
         }

         oprot.Z(optionals, 1);
         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void b(x.a.a.j.h prot, x.a.a.c tbase) {
         InviteFriendsBySmsResult struct = (InviteFriendsBySmsResult)tbase;
         x.a.a.j.m iprot = (x.a.a.j.m)prot;
         BitSet incoming = iprot.Y(1);
         // When the bit is clear, error keeps its value from before the read.
         if (incoming.get(0)) {
            struct.error = new ErrorInfo();
            struct.error.read(iprot);
         }

      }
   }

   public static class TupleSchemeFactory implements x.a.a.k.b {
      public TupleSchemeFactory() {
      }

      public x.a.a.k.a a() {
         return new InviteFriendsBySmsResult.TupleScheme();
      }
   }

   public static enum _Fields implements x.a.a.f {
      E((short)1, "e");

      /**
       * Looks up a constant by its wire name. The static block below fills it from every constant.
       */
      public static final Map<String, InviteFriendsBySmsResult._Fields> BY_NAME = new HashMap();
      public final short thriftId;
      public final String fieldName;

      private _Fields(short thriftId, String fieldName) {
         this.thriftId = thriftId;
         this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this.thriftId;
      }

      static {
         Iterator iterator = EnumSet.allOf(InviteFriendsBySmsResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            InviteFriendsBySmsResult._Fields field = (InviteFriendsBySmsResult._Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }
}
