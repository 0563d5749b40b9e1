package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Same shape as the phone result, except that success is a list of Contact, written as a count
 * followed by each element and rebuilt one by one on read.
 */
public class GetBuddyContactsResult implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getBuddyContacts_result");
    /**
     * success is field 0 with type byte 15 and e is field 1 with 12. Case 0 and case 1 in the
     * standard reader must test these same bytes.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)15, (short)0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public static final Map<GetBuddyContactsResultFields, x.a.a.i.b> metaDataMap;
    public List<Contact> success;
    public ErrorInfo error;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        else if (!(o instanceof GetBuddyContactsResult)) {
            return false;
        } else {
            GetBuddyContactsResult other = (GetBuddyContactsResult)o;
            boolean success1 = isSetSuccess();
            boolean success2 = other.isSetSuccess();

            // If either side sets success, the result is false unless both set it and the lists
            // match by List.equals, element by element in order. Only then does the error member
            // decide.
            if (success1 || success2) {
                if (!(success1 && success2) || !success.equals(other.success)) {
                    return false;
                }
            }

            boolean error1 = isSetError();
            boolean error2 = other.isSetError();

            if (!error1 && !error2) {
                return true;
            } else if (error1 && error2) {
                // comparing set values is not supported; throws NullPointerException
                error.checkEquals();
                throw null;
            }
            return false;
        }
    }

    public boolean isSetSuccess() {
        return success != null;
    }

    public boolean isSetError() {
        return error != null;
    }

    @Override
    public int compareTo(Object o) {
        GetBuddyContactsResult other = (GetBuddyContactsResult)o;
        if(!GetBuddyContactsResult.class.equals(other.getClass())) {
            return GetBuddyContactsResult.class.getName().compareTo(GetBuddyContactsResult.class.getName());
        } else {
            boolean thisSet;
            int result;
            boolean otherSet;
            thisSet = this.isSetSuccess();
            otherSet = other.isSetSuccess();
            result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
            if(result != 0) {
                return result;
            } else {
                if(this.isSetSuccess()) {
                    // This runs only when both sides set success, since their set flags compared
                    // equal just above.
                    result = x.a.a.d_2.d(this.success, other.success);
                    if(result != 0) {
                        return result;
                    }
                }

                thisSet = this.isSetError();
                otherSet = other.isSetError();
                result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
                if(result != 0) {
                    return result;
                } else {
                    if(this.isSetError()) {
                        // comparing set values is not supported; throws NullPointerException
                        this.error.compareTo(other.error);
                        throw null;
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("getBuddyContacts_result(");
        builder.append("success:");
        if(this.success == null) {
            builder.append("null");
        } else {
            builder.append(this.success);
        }

        builder.append(", ");
        builder.append("e:");
        if(this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }

        builder.append(")");
        return builder.toString();
    }

    static {
        schemes = new HashMap<>();
        schemes.put(x.a.a.k.c.class, new GetBuddyContactsResultStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new GetBuddyContactsResultTupleSchemeFactory());
        EnumMap map = new EnumMap(GetBuddyContactsResultFields.class);
        // The metadata records a list of Contact structs, matching the type byte in
        // SUCCESS_FIELD_DESC.
        map.put(GetBuddyContactsResultFields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.g((byte) 12, Contact.class))));
        map.put(GetBuddyContactsResultFields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(GetBuddyContactsResult.class, metaDataMap);
    }

    public static class GetBuddyContactsResultTupleScheme extends x.a.a.k.d_2 {
        public GetBuddyContactsResultTupleScheme() { }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // Same layout as the other tuple schemes: bit 0 is success, bit 1 is error, and the
            // width is 2.
            BitSet present = new BitSet();
            if(struct.isSetSuccess()) {
                present.set(0);
            }

            if(struct.isSetError()) {
                present.set(1);
            }

            tuple.Z(present, 2);
            if(struct.isSetSuccess()) {
                // The count precedes the elements so the reader knows how many to read. An empty
                // list writes count 0 and no elements. Because bit 0 is still set, it reads back
                // as an empty list rather than null.
                tuple.D(struct.success.size());
                Iterator iterator = struct.success.iterator();

                while(iterator.hasNext()) {
                    Contact contact = (Contact)iterator.next();
                    contact.write(tuple);
                }
            }

            if(struct.isSetError()) {
                struct.error.write(tuple);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            BitSet present = tuple.Y(2);
            if(present.get(0)) {
                // The count is taken right after the bit set, where the writer put it. A negative
                // value makes the ArrayList constructor below throw IllegalArgumentException.
                int size = tuple.i();
                struct.success = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    Contact contact = new Contact();
                    contact.read(tuple);
                    struct.success.add(contact);
                }
            }

            if(present.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(tuple);
            }
        }
    }

    public static class GetBuddyContactsResultStandardScheme extends x.a.a.k.c {
        public GetBuddyContactsResultStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            protocol.t();

            while(true) {
                x.a.a.j.c field = protocol.f();
                if(field.b == 0) {
                    protocol.u();
                    return;
                }

                switch(field.c) {
                case 0:
                    if(field.b != 15) {
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                    }

                    x.a.a.j.d_2 list = protocol.k();
                    // list.b sets both the initial capacity and the number of Contact structs
                    // read.
                    struct.success = new ArrayList(list.b);

                    for(int index = 0; index < list.b; ++index) {
                        Contact contact = new Contact();
                        contact.read(protocol);
                        struct.success.add(contact);
                    }

                    // This must follow the last element, matching the writer's G call after its
                    // loop.
                    protocol.l();
                    break;
                case 1:
                    if(field.b != 12) {
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                    }

                    struct.error = new ErrorInfo();
                    struct.error.read(protocol);
                    break;
                default:
                    x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                }

                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            protocol.O(GetBuddyContactsResult.STRUCT_DESC);
            // A null list is omitted; an empty list is still written, with size 0.
            if(struct.success != null) {
                protocol.z(GetBuddyContactsResult.SUCCESS_FIELD_DESC);
                // The header's size is the reader's loop bound, so it must equal the number of
                // elements the iterator then writes.
                protocol.F(new x.a.a.j.d_2((byte) 12, struct.success.size()));
                Iterator iterator = struct.success.iterator();

                while(iterator.hasNext()) {
                    Contact contact = (Contact)iterator.next();
                    contact.write(protocol);
                }

                protocol.G();
                protocol.A();
            }

            if(struct.error != null) {
                protocol.z(GetBuddyContactsResult.E_FIELD_DESC);
                struct.error.write(protocol);
                protocol.A();
            }

            protocol.B();
            protocol.P();
        }
    }

    public static class GetBuddyContactsResultTupleSchemeFactory implements x.a.a.k.b {
        public GetBuddyContactsResultTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetBuddyContactsResult.GetBuddyContactsResultTupleScheme();
        }
    }

    public static class GetBuddyContactsResultStandardSchemeFactory implements x.a.a.k.b {
        public GetBuddyContactsResultStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetBuddyContactsResult.GetBuddyContactsResultStandardScheme();
        }
    }

    public static enum GetBuddyContactsResultFields implements x.a.a.f {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, GetBuddyContactsResultFields> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        private GetBuddyContactsResultFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            Iterator iterator = EnumSet.allOf(GetBuddyContactsResultFields.class).iterator();

            while(iterator.hasNext()) {
                GetBuddyContactsResultFields field = (GetBuddyContactsResultFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }
}
