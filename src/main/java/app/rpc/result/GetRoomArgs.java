package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import support.text.builder.outline.StringOutlines;

/**
 * Argument struct for getRoom, with one string field, roomId, under field id 2. A null roomId
 * means unset, and every method below treats it that way.
 */
public class GetRoomArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getRoom_args");
   public static final x.a.a.j.c ROOM_ID_FIELD_DESC = new x.a.a.j.c("roomId", (byte)11, (short)2);
   public String roomId;
   /**
    * Keyed by scheme class. read and write pick the entry by protocol.a(), so a key not in this
    * map makes get return null and the chained call throw NullPointerException.
    */
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
   public static final Map<GetRoomArgs.Fields, x.a.a.i.b> META_DATA_MAP;

   static {
      SCHEMES.put(x.a.a.k.c.class, new GetRoomArgsStandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new GetRoomArgsTupleSchemeFactory());
      EnumMap<GetRoomArgs.Fields, x.a.a.i.b> fieldMap = new EnumMap<>(GetRoomArgs.Fields.class);
      // Type byte 11 matches ROOM_ID_FIELD_DESC and the check in the standard reader. All three
      // must change together.
      fieldMap.put(GetRoomArgs.Fields.ROOM_ID, new x.a.a.i.b("roomId", (byte)3, new x.a.a.i.c((byte)11, "MID")));
      META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
      x.a.a.i.b.d.put(GetRoomArgs.class, META_DATA_MAP);
   }

   @Override
   public int compareTo(Object other) {
      // Throws ClassCastException for any other type and NullPointerException for null.
      GetRoomArgs that = (GetRoomArgs)other;
      int result;
      if(!GetRoomArgs.class.equals(that.getClass())) {
         result = GetRoomArgs.class.getName().compareTo(GetRoomArgs.class.getName());
      } else {
         // Presence is compared first. Boolean false sorts before true, so an instance without
         // roomId orders before one that has it (result -1).
         result = Boolean.valueOf(this.isSetRoomId()).compareTo(Boolean.valueOf(that.isSetRoomId()));
         if(result == 0) {
            if(this.isSetRoomId()) {
               result = this.roomId.compareTo(that.roomId);
               if(result != 0) {
                  return result;
               }
            }
            result = 0;
         }
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return false;
      }

      if(other instanceof GetRoomArgs) {
         GetRoomArgs that = (GetRoomArgs)other;
         boolean thisHasRoomId = this.isSetRoomId();
         boolean thatHasRoomId = that.isSetRoomId();
         // Two unset roomIds count as equal. Exactly one unset does not.
         if(!thisHasRoomId && !thatHasRoomId || thisHasRoomId && thatHasRoomId && this.roomId.equals(that.roomId)) {
            result = true;
         }
      }

      return result;
   }

   public boolean isSetRoomId() {
      boolean isSet;
      if(this.roomId != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public void read(x.a.a.j.h protocol) {
      SCHEMES.get(protocol.a()).a().b(protocol, this);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringOutlines.newBuilder("getRoom_args(", "roomId:");
      String roomId = this.roomId;
      return StringOutlines.appendAndBuild(builder, roomId == null ? "null" : roomId, ")");
   }

   @Override
   public void write(x.a.a.j.h protocol) {
      SCHEMES.get(protocol.a()).a().a(protocol, this);
   }

   public static class GetRoomArgsStandardScheme extends x.a.a.k.c {
      public GetRoomArgsStandardScheme() {
      }

      @Override
      public void a(x.a.a.j.h protocol, x.a.a.c struct) {
         GetRoomArgs args = (GetRoomArgs)struct;
         protocol.O(GetRoomArgs.STRUCT_DESC);
         // An unset roomId is left out of the output entirely rather than written as empty.
         if(args.roomId != null) {
            protocol.z(GetRoomArgs.ROOM_ID_FIELD_DESC);
            protocol.N(args.roomId);
            protocol.A();
         }

         protocol.B();
         protocol.P();
      }

      /**
       * Reads fields until one with type byte 0. Only fields present in the input are assigned, so
       * a reused instance keeps its earlier roomId when the input omits id 2, and a repeated id 2
       * overwrites.
       */
      @Override
      public void b(x.a.a.j.h protocol, x.a.a.c struct) {
         GetRoomArgs args = (GetRoomArgs)struct;
         protocol.t();

         while(true) {
            x.a.a.j.c field = protocol.f();
            if(field.b == 0) {
               protocol.u();
               return;
            }

            switch(field.c) {
            case 2:
               // A field with id 2 but a type byte other than 11 goes to x.a.a.j.j.a and is not
               // assigned.
               if(field.b == 11) {
                  args.roomId = protocol.s();
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            default:
               x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
            }

            protocol.g();
         }
      }
   }

   public static class GetRoomArgsStandardSchemeFactory implements x.a.a.k.b {
      public GetRoomArgsStandardSchemeFactory() {
      }

      @Override
      public x.a.a.k.a a() {
         return new GetRoomArgsStandardScheme();
      }
   }

   public static class GetRoomArgsTupleScheme extends x.a.a.k.d_2 {
      public GetRoomArgsTupleScheme() {
      }

      // Tuple encoding: a bitset of the fields present, then their values.
      @Override
      public void a(x.a.a.j.h protocol, x.a.a.c struct) {
         GetRoomArgs args = (GetRoomArgs)struct;
         // Throws ClassCastException unless the protocol is an x.a.a.j.m.
         x.a.a.j.m tuple = (x.a.a.j.m)protocol;
         BitSet present = new BitSet();
         if(args.isSetRoomId()) {
            present.set(0);
         }

         // The width 1 here must match Y(1) in the reader. Bit 0 is roomId.
         tuple.Z(present, 1);
         if(args.isSetRoomId()) {
            tuple.N(args.roomId);
         }

      }

      @Override
      public void b(x.a.a.j.h protocol, x.a.a.c struct) {
         GetRoomArgs args = (GetRoomArgs)struct;
         x.a.a.j.m tuple = (x.a.a.j.m)protocol;
         if(tuple.Y(1).get(0)) {
            args.roomId = tuple.s();
         }

      }
   }

   public static class GetRoomArgsTupleSchemeFactory implements x.a.a.k.b {
      public GetRoomArgsTupleSchemeFactory() {
      }

      @Override
      public x.a.a.k.a a() {
         return new GetRoomArgsTupleScheme();
      }
   }

   public enum Fields implements x.a.a.f {
      ROOM_ID((short)2, "roomId");

      public static final Map<String, GetRoomArgs.Fields> BY_NAME = new HashMap<>();
      public final short thriftFieldId;
      public final String fieldName;

      static {
         // Names must be unique, or a later constant replaces an earlier one under the same key.
         for(GetRoomArgs.Fields field : EnumSet.allOf(GetRoomArgs.Fields.class)) {
            BY_NAME.put(field.fieldName, field);
         }

      }

      Fields(short thriftFieldId, String fieldName) {
         this.thriftFieldId = thriftFieldId;
         this.fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
         return this.thriftFieldId;
      }
   }
}
