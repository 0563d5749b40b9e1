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
 * Result of a requestAccountPasswordReset call, carrying only an optional error. error is the sole
 * state, so presence checks, equality, ordering and output all follow from whether it is null.
 */
public class RequestAccountPasswordResetResult implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("requestAccountPasswordReset_result");
   public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
   /**
    * Each scheme class maps to its factory. read and write select the entry by the protocol's a()
    * key, and a missing entry leads to NullPointerException.
    */
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
   public ErrorInfo error;
   public static final Map<RequestAccountPasswordResetResult._Fields, x.a.a.i.b> META_DATA_MAP;

   static {
      SCHEMES.put(x.a.a.k.c.class, new RequestAccountPasswordResetResult.StandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new RequestAccountPasswordResetResult.TupleSchemeFactory());
      Map<RequestAccountPasswordResetResult._Fields, x.a.a.i.b> tmpMap = new EnumMap(RequestAccountPasswordResetResult._Fields.class);
      // The single metadata entry is for id 1, the error field. The map is wrapped read-only
      // afterwards, so later puts throw UnsupportedOperationException.
      tmpMap.put(RequestAccountPasswordResetResult._Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(RequestAccountPasswordResetResult.class, META_DATA_MAP);
   }

   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof RequestAccountPasswordResetResult) {
         RequestAccountPasswordResetResult other = (RequestAccountPasswordResetResult)that;
         boolean this_present_error = this.isSetError();
         boolean that_present_error = other.isSetError();
         // Both sides lacking an error counts as equal.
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

   public void read(x.a.a.j.h iprot) {
      SCHEMES.get(iprot.a()).a().b(iprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("requestAccountPasswordReset_result(");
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
      RequestAccountPasswordResetResult other = (RequestAccountPasswordResetResult)o;
      if (!RequestAccountPasswordResetResult.class.equals(other.getClass())) {
         return RequestAccountPasswordResetResult.class.getName().compareTo(RequestAccountPasswordResetResult.class.getName());
      } else {
         int lastComparison = 0;
         // Unset error sorts first because false compares below true.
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
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         iprot.t();

         while(true) {
            x.a.a.j.c schemeField = iprot.f();
            if (schemeField.b == 0) {
               iprot.u();
               return;
            }

            // Anything other than id 1 with type 12 is skipped rather than failing the read. A
            // mistyped id 1 therefore leaves error as it was.
            if (schemeField.c != 1 || schemeField.b != 12) {
               x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            } else {
               // A new ErrorInfo is made for every matching field, so a repeated id 1 keeps only
               // the last one read.
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.g();
         }
      }

      public void a(x.a.a.j.h oprot, x.a.a.c tbase) {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         oprot.O(RequestAccountPasswordResetResult.STRUCT_DESC);
         // A null error is omitted from the output, and the peer reads an empty struct.
         if (struct.error != null) {
            oprot.z(RequestAccountPasswordResetResult.E_FIELD_DESC);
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
         return new RequestAccountPasswordResetResult.StandardScheme();
      }
   }

   public static class TupleScheme extends x.a.a.k.d_2 {
      public TupleScheme() {
      }

      public void a(x.a.a.j.h prot, x.a.a.c tbase) {
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         x.a.a.j.m oprot = (x.a.a.j.m)prot;
         // The tuple form sends a 1-bit presence bitmap in place of field headers, with bit 0 for
         // error. The reader uses the same width.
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
         RequestAccountPasswordResetResult struct = (RequestAccountPasswordResetResult)tbase;
         x.a.a.j.m iprot = (x.a.a.j.m)prot;
         BitSet incoming = iprot.Y(1);
         // A clear bit leaves error untouched, so a reused instance keeps its old value.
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
         return new RequestAccountPasswordResetResult.TupleScheme();
      }
   }

   public static enum _Fields implements x.a.a.f {
      E((short)1, "e");

      /**
       * Maps each wire name to its constant. It is filled once, when the enum is initialised, from
       * all constants.
       */
      public static final Map<String, RequestAccountPasswordResetResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(RequestAccountPasswordResetResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            RequestAccountPasswordResetResult._Fields field = (RequestAccountPasswordResetResult._Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }
}
