package app.rpc.result;

import common.text.LogBuilder;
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

public class UpdateSettingsAttributes2Result implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateSettingsAttributes2_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 14, (short) 0);
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public Set<ChatAttribute> success;
    public ErrorInfo error;


    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class UpdateSettingsAttributes2ResultStandardSchemeFactory implements x.a.a.k.b {
        public UpdateSettingsAttributes2ResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdateSettingsAttributes2ResultStandardScheme();
        }
    }

    public static class UpdateSettingsAttributes2ResultStandardScheme extends x.a.a.k.c {
        public UpdateSettingsAttributes2ResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            hVar.t();
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    updateSettingsAttributes2Result.getClass();
                    return;
                }
                int iId = f.c;
                if (iId != 0) {
                    if (iId != 1) {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        updateSettingsAttributes2Result.error = errorInfo;
                        errorInfo.read(hVar);
                    } else {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b != 14) {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                } else {
                    x.a.a.j.k kVarQ = hVar.q();
                    updateSettingsAttributes2Result.success = new HashSet(kVarQ.b * 2);
                    for (int i = 0; i < kVarQ.b; i++) {
                        ChatAttribute chatAttributeA = ChatAttribute.fromValue(hVar.i());
                        updateSettingsAttributes2Result.success.add(chatAttributeA);
                    }
                    hVar.r();
                }
                hVar.g();
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            updateSettingsAttributes2Result.getClass();
            hVar.O(UpdateSettingsAttributes2Result.STRUCT_DESC);
            if (updateSettingsAttributes2Result.success != null) {
                hVar.z(UpdateSettingsAttributes2Result.SUCCESS_FIELD_DESC);
                hVar.L(new x.a.a.j.k((byte) 8, updateSettingsAttributes2Result.success.size()));
                Iterator<ChatAttribute> it = updateSettingsAttributes2Result.success.iterator();
                while (it.hasNext()) {
                    hVar.D(it.next().value);
                }
                hVar.M();
                hVar.A();
            }
            if (updateSettingsAttributes2Result.error != null) {
                hVar.z(UpdateSettingsAttributes2Result.ERROR_FIELD_DESC);
                updateSettingsAttributes2Result.error.write(hVar);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }
    }

    public static class UpdateSettingsAttributes2ResultTupleSchemeFactory implements x.a.a.k.b {
        public UpdateSettingsAttributes2ResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdateSettingsAttributes2ResultTupleScheme();
        }
    }

    public static class UpdateSettingsAttributes2ResultTupleScheme extends x.a.a.k.d_2 {
        public UpdateSettingsAttributes2ResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSetY = mVar.Y(2);
            if (bitSetY.get(0)) {
                int iI = mVar.i();
                updateSettingsAttributes2Result.success = new HashSet(iI * 2);
                for (int i = 0; i < iI; i++) {
                    ChatAttribute chatAttributeA = ChatAttribute.fromValue(mVar.i());
                    updateSettingsAttributes2Result.success.add(chatAttributeA);
                }
            }
            if (bitSetY.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updateSettingsAttributes2Result.error = errorInfo;
                errorInfo.read(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (updateSettingsAttributes2Result.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updateSettingsAttributes2Result.isSetError()) {
                bitSet.set(1);
            }
            mVar.Z(bitSet, 2);
            if (updateSettingsAttributes2Result.isSetSuccess()) {
                mVar.D(updateSettingsAttributes2Result.success.size());
                Iterator<ChatAttribute> it = updateSettingsAttributes2Result.success.iterator();
                while (it.hasNext()) {
                    mVar.D(it.next().value);
                }
            }
            if (updateSettingsAttributes2Result.isSetError()) {
                updateSettingsAttributes2Result.error.write(mVar);
            }
        }
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    public String toString() {
        StringBuilder sbP = LogBuilder.newBuilder("updateSettingsAttributes2_result(", "success:");
        Set<ChatAttribute> set = this.success;
        if (set == null) {
            sbP.append("null");
        } else {
            sbP.append(set);
        }
        sbP.append(", ");
        sbP.append("");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            sbP.append("null");
        } else {
            sbP.append(errorInfo);
        }
        sbP.append(")");
        return sbP.toString();
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new UpdateSettingsAttributes2ResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new UpdateSettingsAttributes2ResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.c((byte) 14, "SettingsAttributeSet")));
        enumMap.put(Fields.E, new x.a.a.i.b("", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<Fields, x.a.a.i.b> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        x.a.a.i.b.d.put(UpdateSettingsAttributes2Result.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        UpdateSettingsAttributes2Result updateSettingsAttributes2Result2 = (UpdateSettingsAttributes2Result) obj;
        Class<UpdateSettingsAttributes2Result> cls = UpdateSettingsAttributes2Result.class;
        if (!cls.equals(updateSettingsAttributes2Result2.getClass())) {
            return cls.getName().compareTo(UpdateSettingsAttributes2Result.class.getName());
        }
        int iCompareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateSettingsAttributes2Result2.isSetSuccess()));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        if (isSetSuccess() && (iCompareTo = x.a.a.d_2.f(this.success, updateSettingsAttributes2Result2.success)) != 0) {
            return iCompareTo;
        }
        int iCompareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateSettingsAttributes2Result2.isSetError()));
        if (iCompareTo2 != 0) {
            return iCompareTo2;
        }
        if (isSetError()) {
            // ErrorInfo.compareTo never returns normally
            this.error.compareTo(updateSettingsAttributes2Result2.error);
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof UpdateSettingsAttributes2Result) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) obj;
            boolean zIsSetSuccess = isSetSuccess();
            boolean zIsSetSuccess2 = updateSettingsAttributes2Result.isSetSuccess();
            if ((!zIsSetSuccess && !zIsSetSuccess2) || (zIsSetSuccess && zIsSetSuccess2 && this.success.equals(updateSettingsAttributes2Result.success))) {
                boolean zIsSetError = isSetError();
                boolean zIsSetError2 = updateSettingsAttributes2Result.isSetError();
                if (!zIsSetError && !zIsSetError2) {
                    return true;
                }
                if (zIsSetError && zIsSetError2) {
                    // never returns normally
                    this.error.fieldsEqual();
                    throw null;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }
}
