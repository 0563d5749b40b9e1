package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.chat.api.AppUtilKt;
import support.text.builder.outline.StringOutlines;

/**
 * Argument struct for registerE2EEGroupKey. The four reference fields count as set when non-null.
 * keyVersion is a primitive, so its presence lives in bit 0 of __isset_bitfield, which only
 * setKeyVersionIsSet or a reader turns on.
 */
public class RegisterE2EEGroupKeyArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
   public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("registerE2EEGroupKey_args");
   public static final x.a.a.j.c KEY_VERSION_FIELD_DESC = new x.a.a.j.c("keyVersion", (byte)8, (short)2);
   public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte)11, (short)3);
   public static final x.a.a.j.c MEMBERS_FIELD_DESC = new x.a.a.j.c("members", (byte)15, (short)4);
   public static final x.a.a.j.c KEY_IDS_FIELD_DESC = new x.a.a.j.c("keyIds", (byte)15, (short)5);
   public static final x.a.a.j.c ENCRYPTED_SHARED_KEYS_FIELD_DESC = new x.a.a.j.c("encryptedSharedKeys", (byte)15, (short)6);
   public String chatMid;
   public List<String> members;
   public List<Integer> keyIds;
   public List<ByteBuffer> encryptedSharedKeys;
   // Bit 0 records whether keyVersion has been set.
   public byte __isset_bitfield = 0;
   /**
    * Assigning keyVersion directly leaves bit 0 clear. The standard writer still emits the value,
    * but the tuple writer and compareTo treat it as absent.
    */
   public int keyVersion;
   public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
   public static final Map<RegisterE2EEGroupKeyArgs.Fields, x.a.a.i.b> META_DATA_MAP;

   static {
      SCHEMES.put(x.a.a.k.c.class, new RegisterE2EEGroupKeyArgsStandardSchemeFactory());
      SCHEMES.put(x.a.a.k.d_2.class, new RegisterE2EEGroupKeyArgsTupleSchemeFactory());
      // Type bytes are 8 for the int field, 11 for strings and 15 for the three lists. They must
      // agree with the *_FIELD_DESC constants and the reader checks.
      EnumMap<RegisterE2EEGroupKeyArgs.Fields, x.a.a.i.b> fieldMap = new EnumMap<>(RegisterE2EEGroupKeyArgs.Fields.class);
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.KEY_VERSION, new x.a.a.i.b("keyVersion", (byte)3, new x.a.a.i.c((byte)8)));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.CHAT_MID, new x.a.a.i.b("chatMid", (byte)3, new x.a.a.i.c((byte)11, "MID")));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.MEMBERS, new x.a.a.i.b("members", (byte)3, new x.a.a.i.d_2((byte)15, new x.a.a.i.c((byte)11, "MID"))));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.KEY_IDS, new x.a.a.i.b("keyIds", (byte)3, new x.a.a.i.d_2((byte)15, new x.a.a.i.c((byte)8))));
      fieldMap.put(RegisterE2EEGroupKeyArgs.Fields.ENCRYPTED_SHARED_KEYS, new x.a.a.i.b("encryptedSharedKeys", (byte)3, new x.a.a.i.d_2((byte)15, new x.a.a.i.c((byte)11, true))));
      META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
      x.a.a.i.b.d.put(RegisterE2EEGroupKeyArgs.class, META_DATA_MAP);
   }

   /**
    * Fields are compared in id order, 2 to 6. For each one, an unset value sorts before a set one,
    * and the first difference decides.
    */
   @Override
   public int compareTo(Object other) {
      RegisterE2EEGroupKeyArgs that = (RegisterE2EEGroupKeyArgs)other;
      boolean sameClass = RegisterE2EEGroupKeyArgs.class.equals(that.getClass());
      int result;
      if(!sameClass) {
         result = RegisterE2EEGroupKeyArgs.class.getName().compareTo(RegisterE2EEGroupKeyArgs.class.getName());
      } else {
         result = Boolean.valueOf(this.isSetKeyVersion()).compareTo(Boolean.valueOf(that.isSetKeyVersion()));
         if(result != 0) {
            return result;
         }

         if(this.isSetKeyVersion()) {
            result = x.a.a.d_2.b(this.keyVersion, that.keyVersion);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetChatMid()).compareTo(Boolean.valueOf(that.isSetChatMid()));
         if(result != 0) {
            return result;
         }

         if(this.isSetChatMid()) {
            result = this.chatMid.compareTo(that.chatMid);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetMembers()).compareTo(Boolean.valueOf(that.isSetMembers()));
         if(result != 0) {
            return result;
         }

         if(this.isSetMembers()) {
            result = x.a.a.d_2.d(this.members, that.members);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetKeyIds()).compareTo(Boolean.valueOf(that.isSetKeyIds()));
         if(result != 0) {
            return result;
         }

         if(this.isSetKeyIds()) {
            result = x.a.a.d_2.d(this.keyIds, that.keyIds);
            if(result != 0) {
               return result;
            }
         }

         result = Boolean.valueOf(this.isSetEncryptedSharedKeys()).compareTo(Boolean.valueOf(that.isSetEncryptedSharedKeys()));
         if(result != 0) {
            return result;
         }

         if(this.isSetEncryptedSharedKeys()) {
            result = x.a.a.d_2.d(this.encryptedSharedKeys, that.encryptedSharedKeys);
            if(result != 0) {
               return result;
            }
         }

         result = 0;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return false;
      }

      if(other instanceof RegisterE2EEGroupKeyArgs) {
         RegisterE2EEGroupKeyArgs that = (RegisterE2EEGroupKeyArgs)other;
         // keyVersion is compared by value alone here. Its isset bit takes no part, unlike in
         // compareTo.
         if(this.keyVersion == that.keyVersion) {
            boolean thisHasChatMid = this.isSetChatMid();
            boolean thatHasChatMid = that.isSetChatMid();
            if(!thisHasChatMid && !thatHasChatMid || thisHasChatMid && thatHasChatMid && this.chatMid.equals(that.chatMid)) {
               boolean thisHasMembers = this.isSetMembers();
               boolean thatHasMembers = that.isSetMembers();
               if(!thisHasMembers && !thatHasMembers || thisHasMembers && thatHasMembers && this.members.equals(that.members)) {
                  boolean thisHasKeyIds = this.isSetKeyIds();
                  boolean thatHasKeyIds = that.isSetKeyIds();
                  if(!thisHasKeyIds && !thatHasKeyIds || thisHasKeyIds && thatHasKeyIds && this.keyIds.equals(that.keyIds)) {
                     boolean thisHasKeys = this.isSetEncryptedSharedKeys();
                     boolean thatHasKeys = that.isSetEncryptedSharedKeys();
                     // ByteBuffer.equals compares only the remaining bytes, so moving a buffer's
                     // position changes the outcome.
                     if(!thisHasKeys && !thatHasKeys || thisHasKeys && thatHasKeys && this.encryptedSharedKeys.equals(that.encryptedSharedKeys)) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public boolean isSetChatMid() {
      boolean isSet;
      if(this.chatMid != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetEncryptedSharedKeys() {
      boolean isSet;
      if(this.encryptedSharedKeys != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetKeyIds() {
      boolean isSet;
      if(this.keyIds != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetKeyVersion() {
      return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
   }

   public boolean isSetMembers() {
      boolean isSet;
      if(this.members != null) {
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

   /**
    * Only the flag changes. Clearing it with false leaves the keyVersion value as it was.
    */
   public void setKeyVersionIsSet(boolean isSet) {
      this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, isSet);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringOutlines.newBuilder("registerE2EEGroupKey_args(", "keyVersion:");
      StringOutlines.appendInt(builder, this.keyVersion, ", ", "chatMid:");
      String chatMid = this.chatMid;
      if(chatMid == null) {
         builder.append("null");
      } else {
         builder.append(chatMid);
      }

      builder.append(", ");
      builder.append("members:");
      List<String> members = this.members;
      if(members == null) {
         builder.append("null");
      } else {
         builder.append(members);
      }

      builder.append(", ");
      builder.append("keyIds:");
      List<Integer> keyIds = this.keyIds;
      if(keyIds == null) {
         builder.append("null");
      } else {
         builder.append(keyIds);
      }

      builder.append(", ");
      builder.append("encryptedSharedKeys:");
      List<ByteBuffer> encryptedSharedKeys = this.encryptedSharedKeys;
      if(encryptedSharedKeys == null) {
         builder.append("null");
      } else {
         builder.append(encryptedSharedKeys);
      }

      return builder.append(")").toString();
   }

   @Override
   public void write(x.a.a.j.h protocol) {
      SCHEMES.get(protocol.a()).a().a(protocol, this);
   }

   public static class RegisterE2EEGroupKeyArgsStandardScheme extends x.a.a.k.c {
      public RegisterE2EEGroupKeyArgsStandardScheme() {
      }

      @Override
      public void a(x.a.a.j.h protocol, x.a.a.c struct) {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         protocol.O(RegisterE2EEGroupKeyArgs.STRUCT_DESC);
         // Written without any presence check, so an int never assigned goes out as 0.
         protocol.z(RegisterE2EEGroupKeyArgs.KEY_VERSION_FIELD_DESC);
         protocol.D(args.keyVersion);
         protocol.A();
         if(args.chatMid != null) {
            protocol.z(RegisterE2EEGroupKeyArgs.CHAT_MID_FIELD_DESC);
            protocol.N(args.chatMid);
            protocol.A();
         }

         if(args.members != null) {
            protocol.z(RegisterE2EEGroupKeyArgs.MEMBERS_FIELD_DESC);
            // The header count is size(), and exactly that many elements must follow, so members
            // must not change during the write.
            protocol.F(new x.a.a.j.d_2((byte)11, args.members.size()));
            for(String member : args.members) {
               protocol.N(member);
            }

            protocol.G();
            protocol.A();
         }

         if(args.keyIds != null) {
            protocol.z(RegisterE2EEGroupKeyArgs.KEY_IDS_FIELD_DESC);
            protocol.F(new x.a.a.j.d_2((byte)8, args.keyIds.size()));
            for(Integer keyId : args.keyIds) {
               protocol.D(keyId);
            }

            protocol.G();
            protocol.A();
         }

         if(args.encryptedSharedKeys != null) {
            protocol.z(RegisterE2EEGroupKeyArgs.ENCRYPTED_SHARED_KEYS_FIELD_DESC);
            protocol.F(new x.a.a.j.d_2((byte)11, args.encryptedSharedKeys.size()));
            for(ByteBuffer key : args.encryptedSharedKeys) {
               protocol.v(key);
            }

            protocol.G();
            protocol.A();
         }

         protocol.B();
         protocol.P();
      }

      /**
       * Stops at a field with type byte 0. Fields absent from the input keep their prior values. A
       * list field that is present is replaced by a new ArrayList sized from the header count, and
       * a negative count makes that constructor throw IllegalArgumentException.
       */
      @Override
      public void b(x.a.a.j.h protocol, x.a.a.c struct) {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         protocol.t();

         while(true) {
            x.a.a.j.c field = protocol.f();
            if(field.b == 0) {
               protocol.u();
               break;
            }

            switch(field.c) {
            case 2:
               // The isset bit is raised only together with the value. A type byte other than 8
               // leaves both unchanged.
               if(field.b == 8) {
                  args.keyVersion = protocol.i();
                  args.setKeyVersionIsSet(true);
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            case 3:
               if(field.b == 11) {
                  args.chatMid = protocol.s();
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            case 4:
               if(field.b == 15) {
                  x.a.a.j.d_2 list = protocol.k();
                  args.members = new ArrayList<>(list.b);

                  for(int index = 0; index < list.b; ++index) {
                     String member = protocol.s();
                     args.members.add(member);
                  }

                  protocol.l();
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            case 5:
               if(field.b == 15) {
                  x.a.a.j.d_2 list = protocol.k();
                  args.keyIds = new ArrayList<>(list.b);

                  for(int index = 0; index < list.b; ++index) {
                     Integer keyId = Integer.valueOf(protocol.i());
                     args.keyIds.add(keyId);
                  }

                  protocol.l();
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            case 6:
               if(field.b == 15) {
                  x.a.a.j.d_2 list = protocol.k();
                  args.encryptedSharedKeys = new ArrayList<>(list.b);

                  for(int index = 0; index < list.b; ++index) {
                     ByteBuffer key = protocol.b();
                     args.encryptedSharedKeys.add(key);
                  }

                  protocol.l();
               } else {
                  x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               }
               break;
            default:
               x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
               break;
            }

            protocol.g();
         }
      }
   }

   public static class RegisterE2EEGroupKeyArgsStandardSchemeFactory implements x.a.a.k.b {
      public RegisterE2EEGroupKeyArgsStandardSchemeFactory() {
      }

      @Override
      public x.a.a.k.a a() {
         return new RegisterE2EEGroupKeyArgsStandardScheme();
      }
   }

   public static class RegisterE2EEGroupKeyArgsTupleScheme extends x.a.a.k.d_2 {
      public RegisterE2EEGroupKeyArgsTupleScheme() {
      }

      // Tuple encoding: a bitset of the fields present, then their values.
      @Override
      public void a(x.a.a.j.h protocol, x.a.a.c struct) {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         x.a.a.j.m tuple = (x.a.a.j.m)protocol;
         // Bit i stands for field id i+2: 0 keyVersion, 1 chatMid, 2 members, 3 keyIds, 4
         // encryptedSharedKeys. The values follow in that same order, and the reader depends on
         // both.
         BitSet present = new BitSet();
         if(args.isSetKeyVersion()) {
            present.set(0);
         }

         if(args.isSetChatMid()) {
            present.set(1);
         }

         if(args.isSetMembers()) {
            present.set(2);
         }

         if(args.isSetKeyIds()) {
            present.set(3);
         }

         if(args.isSetEncryptedSharedKeys()) {
            present.set(4);
         }

         // Width 5 must match Y(5) in the reader. Adding a field means widening both.
         tuple.Z(present, 5);
         if(args.isSetKeyVersion()) {
            tuple.D(args.keyVersion);
         }

         if(args.isSetChatMid()) {
            tuple.N(args.chatMid);
         }

         if(args.isSetMembers()) {
            // Unlike the standard scheme, a list here carries no element-type header, only an int
            // count followed by the elements.
            tuple.D(args.members.size());
            for(String member : args.members) {
               tuple.N(member);
            }
         }

         if(args.isSetKeyIds()) {
            tuple.D(args.keyIds.size());
            for(Integer keyId : args.keyIds) {
               // A null element throws NullPointerException at intValue().
               tuple.D(keyId.intValue());
            }
         }

         if(args.isSetEncryptedSharedKeys()) {
            tuple.D(args.encryptedSharedKeys.size());
            for(ByteBuffer key : args.encryptedSharedKeys) {
               tuple.v(key);
            }
         }

      }

      @Override
      public void b(x.a.a.j.h protocol, x.a.a.c struct) {
         RegisterE2EEGroupKeyArgs args = (RegisterE2EEGroupKeyArgs)struct;
         x.a.a.j.m tuple = (x.a.a.j.m)protocol;
         // The bitset alone decides which values follow. Fields whose bit is clear keep whatever
         // they held before.
         BitSet present = tuple.Y(5);
         if(present.get(0)) {
            args.keyVersion = tuple.i();
            args.setKeyVersionIsSet(true);
         }

         if(present.get(1)) {
            args.chatMid = tuple.s();
         }

         if(present.get(2)) {
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            int size = tuple.i();
            args.members = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               String member = tuple.s();
               args.members.add(member);
            }
         }

         int size;
         if(present.get(3)) {
            size = tuple.i();
            args.keyIds = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               Integer keyId = Integer.valueOf(tuple.i());
               args.keyIds.add(keyId);
            }
         }

         if(present.get(4)) {
            size = tuple.i();
            args.encryptedSharedKeys = new ArrayList<>(size);

            for(int index = 0; index < size; ++index) {
               ByteBuffer key = tuple.b();
               args.encryptedSharedKeys.add(key);
            }
         }

      }
   }

   public static class RegisterE2EEGroupKeyArgsTupleSchemeFactory implements x.a.a.k.b {
      public RegisterE2EEGroupKeyArgsTupleSchemeFactory() {
      }

      @Override
      public x.a.a.k.a a() {
         return new RegisterE2EEGroupKeyArgsTupleScheme();
      }
   }

   /**
    * Each id must equal the id in the matching *_FIELD_DESC and the case label in the standard
    * reader.
    */
   public enum Fields implements x.a.a.f {
      KEY_VERSION((short)2, "keyVersion"),
      CHAT_MID((short)3, "chatMid"),
      MEMBERS((short)4, "members"),
      KEY_IDS((short)5, "keyIds"),
      ENCRYPTED_SHARED_KEYS((short)6, "encryptedSharedKeys");

      public static final Map<String, RegisterE2EEGroupKeyArgs.Fields> BY_NAME = new HashMap<>();
      public final short thriftFieldId;
      public final String fieldName;

      static {
         // Names must be unique, or a later constant replaces an earlier one under the same key.
         for(RegisterE2EEGroupKeyArgs.Fields field : EnumSet.allOf(RegisterE2EEGroupKeyArgs.Fields.class)) {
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
