package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Result of a getCountries call, holding a set of strings in success and an error in error. A
 * field counts as set only while it is non-null, and every method here tests presence that way.
 */
public class GetCountriesResult implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getCountries_result");
   public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)14, (short)0);
   public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
   /**
    * Each registered scheme class maps to a factory. read and write look up the factory by the
    * protocol's a() key, so both puts in the static block below must stay.
    */
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
   public Set<String> success;
   public ErrorInfo error;
   public static final Map<GetCountriesResult._Fields, x.a.a.i.b> META_DATA_MAP;

   public int hashCode() {
      return 0;
   }

   static {
      SCHEMES.put(x.a.a.k.c.class, new GetCountriesResult.StandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new GetCountriesResult.TupleSchemeFactory());
      // The metadata is built in an EnumMap and then exposed read-only, so any later put on
      // META_DATA_MAP throws UnsupportedOperationException.
      Map<GetCountriesResult._Fields, x.a.a.i.b> tmpMap = new EnumMap(GetCountriesResult._Fields.class);
      tmpMap.put(GetCountriesResult._Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.f((byte)14, new x.a.a.i.c((byte)11))));
      tmpMap.put(GetCountriesResult._Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(GetCountriesResult.class, META_DATA_MAP);
   }

   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof GetCountriesResult) {
         GetCountriesResult other = (GetCountriesResult)that;
         boolean this_present_success = this.isSetSuccess();
         boolean that_present_success = other.isSetSuccess();
         // Success matches when neither side has it, or when both have it and the sets are equal
         // under Set.equals, which ignores element order.
         if (!this_present_success && !that_present_success || this_present_success && that_present_success && this.success.equals(other.success)) {
            boolean this_present_error = this.isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
               return true;
            } else if (this_present_error && that_present_error) {
               this.error.checkEquals();
               throw null;
            }
         }
      }

      return false;
   }

   public boolean isSetError() {
      return this.error != null;
   }

   public boolean isSetSuccess() {
      return this.success != null;
   }

   /**
    * If the protocol's key is not in SCHEMES, get returns null and the chained call throws
    * NullPointerException.
    */
   public void read(x.a.a.j.h iprot) {
      SCHEMES.get(iprot.a()).a().b(iprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("getCountries_result(");
      sb.append("success:");
      if (this.success == null) {
         sb.append("null");
      } else {
         sb.append(this.success);
      }

      sb.append(", ");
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
      GetCountriesResult other = (GetCountriesResult)o;
      if (!GetCountriesResult.class.equals(other.getClass())) {
         return GetCountriesResult.class.getName().compareTo(GetCountriesResult.class.getName());
      } else {
         int lastComparison = 0;
         // Unset sorts before set because Boolean false compares below true.
         lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetSuccess()) {
               lastComparison = x.a.a.d_2.f(this.success, other.success);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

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
   }

   public static class StandardScheme extends x.a.a.k.c {
      public StandardScheme() {
      }

      public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         iprot.t();

         while(true) {
            x.a.a.j.c schemeField = iprot.f();
            // A field type byte of 0 ends the struct, and this is the loop's only normal exit.
            if (schemeField.b == 0) {
               iprot.u();
               return;
            }

            switch(schemeField.c) {
            case 0:
               // A field is taken only when both id and type match. A known id with an unexpected
               // type is skipped, not rejected, and the field stays as it was.
               if (schemeField.b == 14) {
                  x.a.a.j.k setHeader = iprot.q();
                  // The capacity is twice the declared count, so 10 incoming strings ask for 20
                  // slots and filling the set does not force a resize. Duplicate strings collapse,
                  // so the set can end up smaller than the count.
                  struct.success = new HashSet(2 * setHeader.b);

                  for(int i = 0; i < setHeader.b; ++i) {
                     String element = iprot.s();
                     struct.success.add(element);
                  }

                  iprot.r();
                  break;
               } else {
                  x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                  break;
               }
            case 1:
               if (schemeField.b == 12) {
                  struct.error = new ErrorInfo();
                  struct.error.read(iprot);
                  break;
               } else {
                  x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                  break;
               }
            default:
               x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }

            iprot.g();
         }
      }

      public void a(x.a.a.j.h oprot, x.a.a.c tbase) {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         oprot.O(GetCountriesResult.STRUCT_DESC);
         // A null field is left out of the output entirely, so the reader sees it as unset.
         if (struct.success != null) {
            oprot.z(GetCountriesResult.SUCCESS_FIELD_DESC);
            // The count is taken from size() before any element is written, so the set must not
            // change while it is being written.
            oprot.L(new x.a.a.j.k((byte)11, struct.success.size()));
            Iterator iterator = struct.success.iterator();

            while(iterator.hasNext()) {
               String element = (String)iterator.next();
               oprot.N(element);
            }

            oprot.M();
            oprot.A();
         }

         if (struct.error != null) {
            oprot.z(GetCountriesResult.E_FIELD_DESC);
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
         return new GetCountriesResult.StandardScheme();
      }
   }

   public static class TupleScheme extends x.a.a.k.d_2 {
      public TupleScheme() {
      }

      public void a(x.a.a.j.h prot, x.a.a.c tbase) {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         x.a.a.j.m oprot = (x.a.a.j.m)prot;
         // The tuple form replaces field headers with a presence bitmap: bit 0 marks success and
         // bit 1 marks error. The reader must use the same bit order and the same width of 2.
         BitSet optionals = new BitSet();
         if (struct.isSetSuccess()) {
            optionals.set(0);
         }

         if (struct.isSetError()) {
            optionals.set(1);
         }

         oprot.Z(optionals, 2);
         if (struct.isSetSuccess()) {
            // Only the count and then the strings are written, with no element type, so both sides
            // must already agree that the set holds strings.
            oprot.D(struct.success.size());
            Iterator iterator = struct.success.iterator();

            while(iterator.hasNext()) {
               String element = (String)iterator.next();
               oprot.N(element);
            }
         }

         if (struct.isSetError()) {
            struct.error.write(oprot);
         }

      }

      public void b(x.a.a.j.h prot, x.a.a.c tbase) {
         GetCountriesResult struct = (GetCountriesResult)tbase;
         x.a.a.j.m iprot = (x.a.a.j.m)prot;
         // A field whose bit is clear is not touched, so it keeps whatever value it held before
         // this read rather than being reset to null.
         BitSet incoming = iprot.Y(2);
         if (incoming.get(0)) {
            int size = iprot.i();
            struct.success = new HashSet(2 * size);

            for(int i = 0; i < size; ++i) {
               String element = iprot.s();
               struct.success.add(element);
            }
         }

         if (incoming.get(1)) {
            struct.error = new ErrorInfo();
            struct.error.read(iprot);
         }

      }
   }

   public static class TupleSchemeFactory implements x.a.a.k.b {
      public TupleSchemeFactory() {
      }

      public x.a.a.k.a a() {
         return new GetCountriesResult.TupleScheme();
      }
   }

   public static enum _Fields implements x.a.a.f {
      SUCCESS((short)0, "success"),
      E((short)1, "e");

      /**
       * Maps each constant's wire name to the constant, filled once from every constant by the
       * static block below.
       */
      public static final Map<String, GetCountriesResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(GetCountriesResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            GetCountriesResult._Fields field = (GetCountriesResult._Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }
}
