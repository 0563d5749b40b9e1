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

/**
 * Holds the success list and the error side by side. Null means the field is absent. read() fills
 * fields in place and never clears them, so a reused instance keeps any value the input does not
 * mention.
 */
public class PopularBuddyListsResult implements x.a.a.c, Serializable, Cloneable, Comparable<PopularBuddyListsResult> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getPopularBuddyLists_result");

    /**
     * Ids 0 and 1 and these type codes must agree with the reader's switch cases and with
     * ResultField. If only one side changes, that field lands in the reader's default branch.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)15, (short)0);
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);

    /**
     * read() and write() pick a scheme by the class the protocol reports. A class that is not a
     * key here gets null, and the chained call throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory());
    }

    public List<PopularBuddyList> success; // 인기버디 리스트 결과
    public ErrorInfo error;

    /**
     * The set of fields this struct contains.
     */
    public enum ResultField implements x.a.a.f {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, ResultField> byName = new HashMap<String, ResultField>();

        static {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        ResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    /**
     * EnumMap keeps entries in constant order. The unmodifiable wrapper stops callers from
     * altering the published map.
     */
    public static final Map<ResultField, x.a.a.i.b> META_DATA;
    static {
        Map<ResultField, x.a.a.i.b> tmpMap = new EnumMap<ResultField, x.a.a.i.b>(ResultField.class);
        tmpMap.put(ResultField.SUCCESS, new x.a.a.i.b("success", (byte)3, 
                new x.a.a.i.d_2((byte)15, 
                    new x.a.a.i.g((byte)12, PopularBuddyList.class))));
        tmpMap.put(ResultField.E, new x.a.a.i.b("e", (byte)3, 
            new x.a.a.i.c((byte)12)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(PopularBuddyListsResult.class, META_DATA);
    }

    public PopularBuddyListsResult() {
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public void read(x.a.a.j.h iprot) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getPopularBuddyLists_result(");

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

    public static class ResultStandardSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultStandardScheme extends x.a.a.k.c {

        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;

            iprot.O(STRUCT_DESC);
            // Null fields are left out of the output, so a reader cannot tell null from never set.
            // An empty list is still written, with size 0.
            if (bla.success != null) {
                iprot.z(SUCCESS_FIELD_DESC);
                {
                    // The element type code 12 written here is the code the tuple reader assumes
                    // for PopularBuddyList elements.
                    iprot.F(new x.a.a.j.d_2(
                        (byte)12, bla.success.size()));
                    for (PopularBuddyList element : bla.success)
                    {
                        element.write(iprot);
                    }
                    iprot.G();
                }
                iprot.A();
            }
            if (bla.error != null) {
                iprot.z(ERROR_FIELD_DESC);
                bla.error.write(iprot);
                iprot.A();
            }
            iprot.B();
            iprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            iprot.t();
            while (true)
            {
                x.a.a.j.c schemeField = iprot.f();
                // type 0 marks the end of the fields
                if (schemeField.b == 0) { 
                    break;
                }
                switch (schemeField.c) {
                    case 0: // SUCCESS
                        // An id-0 field with a type other than 15 gets the same handling as an
                        // unknown id, and success keeps its previous value.
                        if (schemeField.b == 15) {
                            {
                                x.a.a.j.d_2 list = iprot.k();
                                // The received count sizes the list and bounds the loop. A count
                                // of 0 gives an empty non-null list, so isSetSuccess() is true. A
                                // negative count makes the ArrayList constructor throw
                                // IllegalArgumentException.
                                bla.success = new ArrayList<PopularBuddyList>(list.b);
                                for (int i = 0; i < list.b; ++i)
                                {
                                    PopularBuddyList element;
                                    element = new PopularBuddyList();
                                    element.read(iprot);
                                    bla.success.add(element);
                                }
                                iprot.l();
                            }
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.b == 12) {
                            // A repeated id replaces the earlier error with a fresh object.
                            bla.error = new ErrorInfo();
                            bla.error.read(iprot);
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

    }

    public static class ResultTupleSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new ResultTupleScheme();
        }
    }

    public static class ResultTupleScheme extends x.a.a.k.d_2 {

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 flags success and bit 1 flags error. The payload carries no field ids, so the
            // reader must test the same bits in the same order. Example: three lists and no error
            // set only bit 0, then write size 3 followed by the three elements.
            BitSet optionals = new BitSet();
            if (bla.isSetSuccess()) {
                optionals.set(0);
            }
            if (bla.isSetError()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (bla.isSetSuccess()) {
                {
                    // Only the size is written here, with no element type. The reader rebuilds the
                    // list header with type 12 itself.
                    oprot.D(bla.success.size());
                    for (PopularBuddyList element : bla.success)
                    {
                        element.write(oprot);
                    }
                }
            }
            if (bla.isSetError()) {
                bla.error.write(oprot);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                {
                    x.a.a.j.d_2 list = new x.a.a.j.d_2((byte)12, iprot.i());
                    bla.success = new ArrayList<PopularBuddyList>(list.b);
                    for (int i = 0; i < list.b; ++i)
                    {
                        PopularBuddyList element;
                        element = new PopularBuddyList();
                        element.read(iprot);
                        bla.success.add(element);
                    }
                }
            }
            if (incoming.get(1)) {
                bla.error = new ErrorInfo();
                bla.error.read(iprot);
            }
        }
    }

    /**
     * An unset field sorts before a set one, because false compares below true. Success decides
     * first, and error is only compared when success ties.
     */
    public int compareTo(PopularBuddyListsResult other) {
        // Instances of different runtime classes order by class name, so mixed subclasses still
        // get a consistent order.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = x.a.a.d_2.d(this.success, other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof PopularBuddyListsResult) {
            PopularBuddyListsResult that = (PopularBuddyListsResult) other;
            boolean thisSetSuccess = isSetSuccess();
            boolean thatSetSuccess = that.isSetSuccess();
            if (!thisSetSuccess && !thatSetSuccess || thisSetSuccess && thatSetSuccess && this.success.equals(that.success)) {
                boolean thisSetError = isSetError();
                boolean thatSetError = that.isSetError();
                if (!thisSetError && !thatSetError) {
                    return true;
                }
                if (thisSetError && thatSetError) {
                    // does not return normally
                    this.error.equalsNotSupported();
                    throw null;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
