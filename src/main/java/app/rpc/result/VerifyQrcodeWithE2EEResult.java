/*
 * Carries the result of a verifyQrcodeWithE2EE call: a string under id 0 and an ErrorInfo under id
 * 1, each counted as set when non-null. Nothing here stops both or neither from being present.
 * compareTo and equals walk the fields in id order, success first and e second, and treat an unset
 * field as different from a set one. read and write pick a standard or tuple scheme from SCHEMES,
 * and both schemes omit null fields. Generic field access, copying and clearing go to
 * ThriftStructSupport with the VerifyQrcodeWithE2EEResultFields enum.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class VerifyQrcodeWithE2EEResult
  implements TBase, Serializable, Cloneable, Comparable
{
  public static final TStruct STRUCT_DESC = new TStruct("verifyQrcodeWithE2EE_result");
  /**
   * Type 11 is Thrift's string type; id 0 is the slot the reader checks for success.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)11, (short)0);
  /**
   * Type 12 is a struct, read into a new ErrorInfo.
   */
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<VerifyQrcodeWithE2EEResultFields, FieldMetaData> METADATA;
  public ErrorInfo e;
  public String success;
  
  static
  {
    SCHEMES.put(StandardScheme.class, new VerifyQrcodeWithE2EEResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new VerifyQrcodeWithE2EEResultTupleSchemeFactory());
    EnumMap localEnumMap = new EnumMap(VerifyQrcodeWithE2EEResultFields.class);
    localEnumMap.put(VerifyQrcodeWithE2EEResultFields.SUCCESS, new FieldMetaData("success", (byte)3, new FieldValueMetaData((byte)11)));
    // This entry records only the struct type code 12, without naming the ErrorInfo class.
    localEnumMap.put(VerifyQrcodeWithE2EEResultFields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
    METADATA = Collections.unmodifiableMap(localEnumMap);
    FieldMetaData.addStructMetaDataMap(VerifyQrcodeWithE2EEResult.class, METADATA);
  }
  
  /**
   * Set-ness is inferred from non-null for both fields, so assigning null clears them.
   */
  public boolean isSetE()
  {
    return e != null;
  }
  
  public boolean isSetSuccess()
  {
    return success != null;
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    // A non-matching type throws ClassCastException; null throws NullPointerException at getClass.
    VerifyQrcodeWithE2EEResult other = (VerifyQrcodeWithE2EEResult)paramObject;
    if (!VerifyQrcodeWithE2EEResult.class.equals(other.getClass())) {
      return VerifyQrcodeWithE2EEResult.class.getName().compareTo(VerifyQrcodeWithE2EEResult.class.getName());
    }
    // An unset success sorts before a set one: this unset and other set gives -1.
    int i = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
    if (i != 0) {
      return i;
    }
    if (isSetSuccess())
    {
      // Lexicographic String order, so "a" against "b" is negative; a tie falls through to e.
      i = success.compareTo(other.success);
      if (i != 0) {
        return i;
      }
    }
    // e decides only when success ties, with the same unset-before-set rule.
    i = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
    if (i != 0) {
      return i;
    }
    if (isSetE())
    {
      i = e.compareTo(other.e);
      if (i != 0) {
        return i;
      }
    }
    return 0;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == null) {
      return false;
    }
    if ((paramObject instanceof VerifyQrcodeWithE2EEResult))
    {
      VerifyQrcodeWithE2EEResult other = (VerifyQrcodeWithE2EEResult)paramObject;
      boolean bool2 = isSetSuccess();
      boolean bool3 = other.isSetSuccess();
      // The success fields match when both are unset or both hold equal strings; only then is e
      // compared.
      if (((!bool2) && (!bool3)) || ((bool2) && (bool3) && (success.equals(other.success))))
      {
        bool2 = isSetE();
        bool3 = other.isSetE();
        if ((!bool2) && (!bool3)) {
          return true;
        }
        if ((bool2) && (bool3))
        {
          // With both set, ErrorInfo's own equals decides.
          return this.e.equals(other.e);
        }
      }
    }
    // Reached when success differs or only one side has e.
    return false;
  }
  
  @Override
  public void read(TProtocol prot) throws TException
  {
    // A new scheme object per call; this instance is filled in place.
    SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = LogBuilder.concat("verifyQrcodeWithE2EE_result(", "success:");
    // Nullable fields print as null; the same local is reused for e.
    Object localObject = success;
    if (localObject == null) {
      localStringBuilder.append("null");
    } else {
      localStringBuilder.append(localObject);
    }
    localStringBuilder.append(", ");
    localStringBuilder.append("e:");
    localObject = e;
    if (localObject == null) {
      localStringBuilder.append("null");
    } else {
      localStringBuilder.append(localObject);
    }
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
  
  @Override
  public void write(TProtocol prot) throws TException
  {
    SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
  }
  
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  public static enum VerifyQrcodeWithE2EEResultFields
    implements TFieldIdEnum
  {
    SUCCESS((short)0, "success"),
    E((short)1, "e");
    
    public static final Map<String, VerifyQrcodeWithE2EEResultFields> BY_NAME = new HashMap();
    public final String fieldName;
    public final short thriftId;
    
    static
    {
      Iterator localIterator = EnumSet.allOf(VerifyQrcodeWithE2EEResultFields.class).iterator();
      while (localIterator.hasNext())
      {
        VerifyQrcodeWithE2EEResultFields localVerifyQrcodeWithE2EEResultFields = (VerifyQrcodeWithE2EEResultFields)localIterator.next();
        BY_NAME.put(localVerifyQrcodeWithE2EEResultFields.fieldName, localVerifyQrcodeWithE2EEResultFields);
      }
    }
    
    private VerifyQrcodeWithE2EEResultFields(short paramShort, String paramString)
    {
      thriftId = paramShort;
      fieldName = paramString;
    }
    
    @Override
    public short getThriftFieldId()
    {
      return thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }
  
  public static class VerifyQrcodeWithE2EEResultStandardScheme
    extends StandardScheme
  {
    public VerifyQrcodeWithE2EEResultStandardScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      VerifyQrcodeWithE2EEResult struct = (VerifyQrcodeWithE2EEResult)base;
      // null check on the struct
      struct.getClass();
      prot.writeStructBegin(VerifyQrcodeWithE2EEResult.STRUCT_DESC);
      // Null fields are left out, so a reader leaves its own copies unchanged.
      if (struct.success != null)
      {
        prot.writeFieldBegin(VerifyQrcodeWithE2EEResult.SUCCESS_FIELD_DESC);
        prot.writeString(struct.success);
        prot.writeFieldEnd();
      }
      if (struct.e != null)
      {
        prot.writeFieldBegin(VerifyQrcodeWithE2EEResult.E_FIELD_DESC);
        struct.e.write(prot);
        prot.writeFieldEnd();
      }
      // The stop marker ends the reader's loop, which breaks on type 0.
      prot.writeFieldStop();
      prot.writeStructEnd();
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      VerifyQrcodeWithE2EEResult struct = (VerifyQrcodeWithE2EEResult)base;
      prot.readStructBegin();
      for (;;)
      {
        TField localField = prot.readFieldBegin();
        byte b = localField.type;
        if (b == 0) {
          break;
        }
        short s = localField.id;
        // Id 0 expects type 11 and id 1 expects type 12; a mismatched type or an unknown id is
        // skipped so later fields are still read.
        if (s != 0)
        {
          if (s != 1)
          {
            TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
          }
          else if (b == 12)
          {
            // A new ErrorInfo replaces any earlier one, so the last occurrence wins.
            struct.e = new ErrorInfo();
            struct.e.read(prot);
          }
          else
          {
            TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
          }
        }
        else if (b == 11) {
          struct.success = prot.readString();
        } else {
          TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
        }
        prot.readFieldEnd();
      }
      prot.readStructEnd();
      struct.getClass();
    }
  }
  
  public static class VerifyQrcodeWithE2EEResultStandardSchemeFactory
    implements SchemeFactory
  {
    public VerifyQrcodeWithE2EEResultStandardSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new VerifyQrcodeWithE2EEResult.VerifyQrcodeWithE2EEResultStandardScheme();
    }
  }
  
  public static class VerifyQrcodeWithE2EEResultTupleScheme
    extends TupleScheme
  {
    public VerifyQrcodeWithE2EEResultTupleScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      VerifyQrcodeWithE2EEResult struct = (VerifyQrcodeWithE2EEResult)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      // Bit 0 marks success and bit 1 marks e; an error-only result, for example, sets just bit 1
      // and writes only the ErrorInfo.
      BitSet localBitSet = new BitSet();
      if (struct.isSetSuccess()) {
        localBitSet.set(0);
      }
      if (struct.isSetE()) {
        localBitSet.set(1);
      }
      // Width 2 must match the reader's readBitSet(2).
      tuple.writeBitSet(localBitSet, 2);
      if (struct.isSetSuccess()) {
        tuple.writeString(struct.success);
      }
      if (struct.isSetE()) {
        struct.e.write(tuple);
      }
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      VerifyQrcodeWithE2EEResult struct = (VerifyQrcodeWithE2EEResult)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      BitSet localBitSet = tuple.readBitSet(2);
      // Values follow in bit order; a field whose bit is clear keeps its previous value.
      if (localBitSet.get(0)) {
        struct.success = tuple.readString();
      }
      if (localBitSet.get(1))
      {
        struct.e = new ErrorInfo();
        struct.e.read(tuple);
      }
    }
  }
  
  public static class VerifyQrcodeWithE2EEResultTupleSchemeFactory
    implements SchemeFactory
  {
    public VerifyQrcodeWithE2EEResultTupleSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new VerifyQrcodeWithE2EEResult.VerifyQrcodeWithE2EEResultTupleScheme();
    }
  }

  /**
   * Passes the enum class so the helper can map id 0 or 1 to a constant.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(VerifyQrcodeWithE2EEResultFields.class, fieldId);
  }

  /**
   * The remaining generic operations all go to ThriftStructSupport with this instance.
   */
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
