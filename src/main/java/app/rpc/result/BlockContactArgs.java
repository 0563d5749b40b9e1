/*
 * Holds the two blockContact call arguments, reqSeq and id, and moves them to and from a Thrift
 * protocol. write and read look up the protocol's scheme class in schemes and hand the work to one
 * of two schemes. StandardScheme writes tagged fields ended by a stop marker. TupleScheme writes a
 * presence bit set followed by only the present values. reqSeq is a primitive int, so its presence
 * is kept in bit 0 of __isset_bitfield, while id counts as present whenever it is non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.TBaseHelper;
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
import org.apache.thrift.TException;

public class BlockContactArgs
    implements TBase, Serializable, Cloneable, Comparable
{
  /**
   * StandardScheme writes these descriptors as headers. The byte codes are Thrift types, 8 for a
   * 32-bit integer and 11 for a string, and the shorts are the field IDs the reader matches on.
   */
  public static final TStruct STRUCT_DESC = new TStruct("blockContact_args");
  public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte)8, (short)1);
  public static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)2);
  /**
   * Keyed by the scheme class a protocol reports. The static block near the end fills it, and this
   * initializer runs first because static initializers run in textual order.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  public int reqSeq;
  public String id;
  /**
   * Holds presence flags for primitive fields; only bit 0 is used, for reqSeq. A fresh instance
   * has reqSeq 0 with the bit clear, so a value of 0 and an unset field can be told apart.
   */
  public byte __isset_bitfield = 0;
  
  public boolean isSetId()
  {
    return id != null;
  }
  
  /**
   * Pairs each field with its Thrift ID and name. byName gives lookup by name.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    REQ_SEQ((short)1, "reqSeq"),
    ID((short)2, "id");
    
    /**
     * Must be declared before the static block below so it exists when that block fills it. Enum
     * constants are built first, then static fields and blocks run in textual order.
     */
    public static final Map<String, _Fields> byName = new HashMap<>();
    public final short _thriftId;
    public final String _fieldName;
    
    _Fields(short paramShort, String paramString)
    {
      this._thriftId = paramShort;
      this._fieldName = paramString;
    }
    
    static
    {
      Iterator<_Fields> localIterator = EnumSet.allOf(_Fields.class).iterator();
      while (localIterator.hasNext())
      {
        _Fields localFields = localIterator.next();
        byName.put(localFields._fieldName, localFields);
      }
    }
    
    @Override
    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }
  
  /**
   * Reads bit 0 of __isset_bitfield. setReqSeqIsSet sets it, and both schemes' read methods call
   * that after decoding a reqSeq value.
   */
  public boolean isSetReqSeq()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }
  
  public void setReqSeqIsSet(boolean paramBoolean)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, paramBoolean);
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    BlockContactArgs paramBlockContactArgs = (BlockContactArgs)paramObject;
    if (!getClass().equals(paramBlockContactArgs.getClass())) {
      return getClass().getName().compareTo(paramBlockContactArgs.getClass().getName());
    }
    // Fields are compared in ID order. For each field, an unset value sorts before a set one
    // because Boolean false orders below true, and values are compared only when both sides have
    // the field. For example, reqSeq set on both sides to 3 and 7 gives a negative result before
    // id is looked at.
    int i = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(paramBlockContactArgs.isSetReqSeq()));
    if (i != 0) {
      return i;
    }
    if (isSetReqSeq())
    {
      i = TBaseHelper.compareTo(this.reqSeq, paramBlockContactArgs.reqSeq);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(paramBlockContactArgs.isSetId()));
    if (i != 0) {
      return i;
    }
    if (isSetId())
    {
      i = this.id.compareTo(paramBlockContactArgs.id);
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
    if ((paramObject instanceof BlockContactArgs))
    {
      BlockContactArgs localBlockContactArgs = (BlockContactArgs)paramObject;
      // reqSeq is compared by value alone, without its presence bit, so an unset reqSeq equals a
      // set reqSeq of 0.
      if (this.reqSeq != localBlockContactArgs.reqSeq) {
        return false;
      }
      boolean bool1 = isSetId();
      boolean bool2 = localBlockContactArgs.isSetId();
      // Two null ids count as equal; a null id and a non-null id do not.
      if ((bool1) || (bool2)) {
        return (bool1) && (bool2) && (this.id.equals(localBlockContactArgs.id));
      }
    }
    else
    {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  @Override
  public void read(TProtocol paramProtocol) throws TException
  {
    // Uses the factory registered for the protocol's scheme class and makes a new scheme object on
    // every call, so reads share no scheme state.
    schemes.get(paramProtocol.getScheme()).getScheme().read(paramProtocol, this);
  }
  
  @Override
  public String toString()
  {
    // A null id is printed as the text null.
    StringBuilder localStringBuilder = LogBuilder.newBuilder("blockContact_args(", "reqSeq:");
    LogBuilder.append(localStringBuilder, this.reqSeq, ", ", "id:");
    String str = this.id;
    if (str == null)
    {
      localStringBuilder.append("null");
    }
    else
    {
      localStringBuilder.append(str);
    }
    return localStringBuilder.append(")").toString();
  }
  
  @Override
  public void write(TProtocol paramProtocol) throws TException
  {
    schemes.get(paramProtocol.getScheme()).getScheme().write(paramProtocol, this);
  }
  
  public static class StandardScheme
    extends org.apache.thrift.scheme.StandardScheme
  {
    public StandardScheme() {}
    
    @Override
    public void write(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      BlockContactArgs localBlockContactArgs = (BlockContactArgs)paramBase;
      paramProtocol.writeStructBegin(BlockContactArgs.STRUCT_DESC);
      // reqSeq is written on every call, even when its presence bit is clear, so an unset reqSeq
      // goes out as 0. id is written only when non-null.
      paramProtocol.writeFieldBegin(BlockContactArgs.REQ_SEQ_FIELD_DESC);
      paramProtocol.writeI32(localBlockContactArgs.reqSeq);
      paramProtocol.writeFieldEnd();
      if (localBlockContactArgs.id != null)
      {
        paramProtocol.writeFieldBegin(BlockContactArgs.ID_FIELD_DESC);
        paramProtocol.writeString(localBlockContactArgs.id);
        paramProtocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      paramProtocol.writeFieldStop();
      paramProtocol.writeStructEnd();
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      BlockContactArgs localBlockContactArgs = (BlockContactArgs)paramBase;
      // Fields are not cleared first, so any field missing from the stream keeps the value this
      // object already had.
      paramProtocol.readStructBegin();
      for (;;)
      {
        TField localField = paramProtocol.readFieldBegin();
        byte fieldType = localField.type;
        // Type 0 is Thrift's stop marker, which ends the field list.
        if (fieldType == 0) {
          break;
        }
        short fieldId = localField.id;
        // A field is taken only when both its ID and type match: ID 1 with type 8 for reqSeq, or
        // ID 2 with type 11 for id. Anything else, such as an unknown ID or ID 2 sent as an
        // integer, is skipped whole and decoding goes on at the next field.
        if (fieldId != 1)
        {
          if (fieldId != 2)
          {
            TProtocolUtil.skip(paramProtocol, fieldType, Integer.MAX_VALUE);
          }
          else if (fieldType == 11)
          {
            localBlockContactArgs.id = paramProtocol.readString();
          }
          else
          {
            TProtocolUtil.skip(paramProtocol, fieldType, Integer.MAX_VALUE);
          }
        }
        else if (fieldType == 8)
        {
          localBlockContactArgs.reqSeq = paramProtocol.readI32();
          // Marks reqSeq as present, since the int value alone cannot show that.
          localBlockContactArgs.setReqSeqIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(paramProtocol, fieldType, Integer.MAX_VALUE);
        }
        paramProtocol.readFieldEnd();
      }
      paramProtocol.readStructEnd();
    }
  }
  
  public static class StandardSchemeFactory
    implements SchemeFactory
  {
    public StandardSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new BlockContactArgs.StandardScheme();
    }
  }
  
  public static class TupleScheme
    extends org.apache.thrift.scheme.TupleScheme
  {
    public TupleScheme() {}
    
    @Override
    public void write(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      BlockContactArgs localBlockContactArgs = (BlockContactArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // The two-bit presence set comes first, with bit 0 for reqSeq and bit 1 for id. Only the
      // present values follow, in field order. For reqSeq 5 and a null id, the output is the set
      // {0} followed by one i32.
      BitSet localBitSet = new BitSet();
      if (localBlockContactArgs.isSetReqSeq()) {
        localBitSet.set(0);
      }
      if (localBlockContactArgs.isSetId()) {
        localBitSet.set(1);
      }
      localTupleProtocol.writeBitSet(localBitSet, 2);
      if (localBlockContactArgs.isSetReqSeq()) {
        localTupleProtocol.writeI32(localBlockContactArgs.reqSeq);
      }
      if (localBlockContactArgs.isSetId()) {
        localTupleProtocol.writeString(localBlockContactArgs.id);
      }
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      BlockContactArgs localBlockContactArgs = (BlockContactArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // Must read the same width and field order that write used, because the tuple encoding
      // carries no field IDs or types.
      BitSet localBitSet = localTupleProtocol.readBitSet(2);
      if (localBitSet.get(0))
      {
        localBlockContactArgs.reqSeq = localTupleProtocol.readI32();
        localBlockContactArgs.setReqSeqIsSet(true);
      }
      if (localBitSet.get(1)) {
        localBlockContactArgs.id = localTupleProtocol.readString();
      }
    }
  }
  
  public static class TupleSchemeFactory
    implements SchemeFactory
  {
    public TupleSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new BlockContactArgs.TupleScheme();
    }
  }
  
  static
  {
    // Only these two scheme classes are registered as keys.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    EnumMap<_Fields, FieldMetaData> localEnumMap = new EnumMap<>(_Fields.class);
    // Requirement 3 is Thrift's default requirement. RequestSequence and MID are recorded as
    // typedef names over i32 and string.
    localEnumMap.put(_Fields.REQ_SEQ, new FieldMetaData("reqSeq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
    localEnumMap.put(_Fields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)11, "MID")));
    metaDataMap = Collections.unmodifiableMap(localEnumMap);
    // Registers the map in Thrift's global struct metadata table under this class.
    FieldMetaData.addStructMetaDataMap(BlockContactArgs.class, metaDataMap);
  }

  /**
   * These TBase operations are handed to ThriftStructSupport, with this instance or the _Fields
   * class as arguments.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
