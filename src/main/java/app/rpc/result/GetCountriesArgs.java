/*
 * Carries the single countryGroup argument of a getCountries call and converts it to and from
 * Thrift protocols. read and write choose between a standard and a tuple codec, both nested here,
 * by the protocol's scheme class, using the static schemes map. countryGroup is an object, so
 * presence means non-null and no bitfield is needed. On the wire the enum travels as an i32 code.
 * Both readers turn that code back into a constant with the same inline mapping, and both writers
 * send it through EconomicAreaFlag's code field.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetCountriesArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getCountries_args");
    /**
     * Field id 2 uses wire type 8 (i32), because the enum is sent as its numeric code rather than
     * as a name.
     */
    public static final TField COUNTRY_GROUP_FIELD_DESC = new TField("countryGroup", (byte) 8, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset. The writers leave the field out when it is null, and equals treats two
     * nulls as equal.
     */
    public EconomicAreaFlag countryGroup;
    
    static {
        Map<Class<? extends IScheme>, SchemeFactory> map = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemes = map;
    }
    
    static {
        GetCountriesArgs.schemes.put(StandardScheme.class, new GetCountriesArgsStandardSchemeFactory());
        GetCountriesArgs.schemes.put(TupleScheme.class, new GetCountriesArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // Type 16 is Thrift's ENUM metadata type. It describes the field for reflective tooling
        // only, since the codecs below read and write an i32.
        map.put(Fields.COUNTRY_GROUP, new FieldMetaData("countryGroup", (byte) 3, new EnumMetaData((byte) 16, EconomicAreaFlag.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(GetCountriesArgs.class, metaDataMap);
    }
    
    /**
     * Two instances are equal when neither has a countryGroup, or when both have one and the two
     * are equal. If only one side is set, the result is false.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetCountriesArgs) {
            final GetCountriesArgs obj = (GetCountriesArgs) that;
            final boolean this_present_countryGroup = this.isSetCountryGroup();
            final boolean that_present_countryGroup = obj.isSetCountryGroup();
            return (!this_present_countryGroup && !that_present_countryGroup) || (this_present_countryGroup && that_present_countryGroup && this.countryGroup.equals(obj.countryGroup));
        }
        return false;
    }
    
    public boolean isSetCountryGroup() {
        return this.countryGroup != null;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    public void read(final TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("getCountries_args(");
        builder.append("countryGroup:");
        if (this.countryGroup == null) {
            builder.append("null");
        } else {
            builder.append(this.countryGroup);
        }
        return builder.append(")").toString();
    }
    
    @Override
    public void write(final TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
    
    /**
     * An unset group sorts before a set one. When both are set, Enum.compareTo orders them by
     * declaration order in EconomicAreaFlag, not by their wire code.
     */
    @Override
    public int compareTo(final Object o) {
        final GetCountriesArgs that = (GetCountriesArgs) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        lastComparison = Boolean.valueOf(this.isSetCountryGroup()).compareTo(that.isSetCountryGroup());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCountryGroup()) {
            lastComparison = this.countryGroup.compareTo(that.countryGroup);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    public enum Fields implements TFieldIdEnum
    {
        COUNTRY_GROUP((short)2, "countryGroup");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }
    
    public static class GetCountriesArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GetCountriesArgsStandardScheme();
        }
    }
    
    public static class GetCountriesArgsStandardScheme extends StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase base) throws TException {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // Only field id 2 carrying an i32 is decoded. Every other header is skipped, at
                // any nesting depth.
                if (schemeField.id == 2) {
                    if (schemeField.type == 8) {
                        final int value = iprot.readI32();
                        // The code is mapped as follows: 0 gives UNKNOWN, 1 gives
                        // EUROPEAN_ECONOMIC_AREA, and any other value, such as 7, gives null. With
                        // null the field then reads as unset, and a later write leaves it out.
                        // This mapping is repeated in the tuple reader, so the two must change
                        // together.
                        struct.countryGroup = value != 0 ? value != 1 ? null : EconomicAreaFlag.EUROPEAN_ECONOMIC_AREA : EconomicAreaFlag.UNKNOWN;
                    }
                    else {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    }
                }
                else {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        
        @Override
        public void write(final TProtocol oprot, final TBase base) throws TException {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            oprot.writeStructBegin(GetCountriesArgs.STRUCT_DESC);
            // Omitting a null group keeps absence distinct on the wire; the readers then leave
            // countryGroup at whatever it already held.
            if (struct.countryGroup != null) {
                oprot.writeFieldBegin(GetCountriesArgs.COUNTRY_GROUP_FIELD_DESC);
                oprot.writeI32(struct.countryGroup.code);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    public static class GetCountriesArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GetCountriesArgsTupleScheme();
        }
    }
    
    public static class GetCountriesArgsTupleScheme extends TupleScheme
    {
        @Override
        public void read(final TProtocol prot, final TBase base) throws TException {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // The mask is a single bit. When bit 0 is clear, no value follows and countryGroup
            // keeps its previous value.
            final BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                final int value = iprot.readI32();
                // This uses the same code mapping as the standard reader: codes other than 0 and 1
                // decode to null.
                struct.countryGroup = value != 0 ? value != 1 ? null : EconomicAreaFlag.EUROPEAN_ECONOMIC_AREA : EconomicAreaFlag.UNKNOWN;
            }
        }
        
        @Override
        public void write(final TProtocol prot, final TBase base) throws TException {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            final BitSet optionals = new BitSet();
            if (struct.isSetCountryGroup()) {
                optionals.set(0);
            }
            // The mask width of 1 must match the readBitSet(1) call in the reader, or the
            // following i32 would be misread.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetCountryGroup()) {
                oprot.writeI32(struct.countryGroup.code);
            }
        }
    }

    /**
     * This member and the ones below only delegate to ThriftStructSupport with this struct or the
     * Fields enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
