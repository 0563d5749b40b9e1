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
 * Result of an unsendMessage call, whose one field is an optional error. With error null the
 * instance carries nothing.
 */
public class UnsendMessageResult implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("unsendMessage_result");
   public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
   /**
    * Each scheme class maps to its factory. Removing either registration below breaks read or
    * write for that scheme with NullPointerException.
    */
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
   public ErrorInfo error;
   public static final Map<UnsendMessageResult._Fields, x.a.a.i.b> META_DATA_MAP;

   static {
      SCHEMES.put(x.a.a.k.c.class, new UnsendMessageResult.StandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new UnsendMessageResult.TupleSchemeFactory());
      Map<UnsendMessageResult._Fields, x.a.a.i.b> tmpMap = new EnumMap(UnsendMessageResult._Fields.class);
      // Metadata covers only id 1, the error struct. The wrapped map cannot be changed afterwards.
      tmpMap.put(UnsendMessageResult._Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(UnsendMessageResult.class, META_DATA_MAP);
   }

   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (that instanceof UnsendMessageResult) {
         UnsendMessageResult other = (UnsendMessageResult)that;
         boolean this_present_error = this.isSetError();
         boolean that_present_error = other.isSetError();
         // Two instances without an error are equal.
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
      StringBuilder sb = new StringBuilder("unsendMessage_result(");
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
      UnsendMessageResult other = (UnsendMessageResult)o;
      if (!UnsendMessageResult.class.equals(other.getClass())) {
         return UnsendMessageResult.class.getName().compareTo(UnsendMessageResult.class.getName());
      } else {
         int lastComparison = 0;
         // Lacking an error orders before having one.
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
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         iprot.t();

         while(true) {
            x.a.a.j.c schemeField = iprot.f();
            if (schemeField.b == 0) {
               iprot.u();
               return;
            }

            // Only id 1 carrying type 12 is read into error. Every other field is skipped and does
            // not fail the read.
            if (schemeField.c != 1 || schemeField.b != 12) {
               x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            } else {
               // Each matching field replaces error with a newly read ErrorInfo, so the last
               // occurrence wins.
               struct.error = new ErrorInfo();
               struct.error.read(iprot);
            }

            iprot.g();
         }
      }

      public void a(x.a.a.j.h oprot, x.a.a.c tbase) {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         oprot.O(UnsendMessageResult.STRUCT_DESC);
         // Nothing but the struct framing is written when error is null.
         if (struct.error != null) {
            oprot.z(UnsendMessageResult.E_FIELD_DESC);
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
         return new UnsendMessageResult.StandardScheme();
      }
   }

   public static class TupleScheme extends x.a.a.k.d_2 {
      public TupleScheme() {
      }

      public void a(x.a.a.j.h prot, x.a.a.c tbase) {
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         x.a.a.j.m oprot = (x.a.a.j.m)prot;
         // The presence bitmap is 1 bit wide, with bit 0 for error. It must agree with the width
         // the reader asks for.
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
         UnsendMessageResult struct = (UnsendMessageResult)tbase;
         x.a.a.j.m iprot = (x.a.a.j.m)prot;
         BitSet incoming = iprot.Y(1);
         // With the bit clear, error is left holding its value from before the read.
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
         return new UnsendMessageResult.TupleScheme();
      }
   }

   public static enum _Fields implements x.a.a.f {
      E((short)1, "e");

      /**
       * Maps each constant's wire name to the constant, filled once from all constants by the
       * static block below.
       */
      public static final Map<String, UnsendMessageResult._Fields> BY_NAME = new HashMap();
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
         Iterator iterator = EnumSet.allOf(UnsendMessageResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            UnsendMessageResult._Fields field = (UnsendMessageResult._Fields)iterator.next();
            BY_NAME.put(field.fieldName, field);
         }

      }
   }
}
