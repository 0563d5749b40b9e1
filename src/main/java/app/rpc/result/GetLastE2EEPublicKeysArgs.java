/*
 * Wraps the single getLastE2EEPublicKeys argument, chatMid, and reads or writes it on a Thrift
 * protocol. write and read look up a StandardScheme or TupleScheme factory in schemes by the
 * protocol's scheme class. chatMid is a string field with Thrift ID 2 and counts as present
 * whenever it is non-null. The static block fills schemes and the field metadata, and the
 * remaining TBase members are handed to ThriftStructSupport.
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
import org.apache.thrift.TException;

public class GetLastE2EEPublicKeysArgs
    implements TBase, Serializable, Cloneable, Comparable
{
  public static final TStruct STRUCT_DESC = new TStruct("getLastE2EEPublicKeys_args");
  /**
   * Field ID 2 and type 11 (string) go into each field header, and the reader accepts chatMid only
   * when both match.
   */
  public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte)11, (short)2);
  /**
   * Declared before the static block that fills it; static initializers run in textual order, so
   * the map exists by then.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  public String chatMid;
  
  static
  {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    EnumMap<_Fields, FieldMetaData> localEnumMap = new EnumMap<>(_Fields.class);
    // Requirement 3 is Thrift's default, and MID is recorded as a typedef name over a string.
    localEnumMap.put(_Fields.CHAT_MID, new FieldMetaData("chatMid", (byte)3, new FieldValueMetaData((byte)11, "MID")));
    metaDataMap = Collections.unmodifiableMap(localEnumMap);
    // Registers the metadata in Thrift's global struct metadata table under this class.
    FieldMetaData.addStructMetaDataMap(GetLastE2EEPublicKeysArgs.class, metaDataMap);
  }
  
  public boolean isSetChatMid()
  {
    return chatMid != null;
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    GetLastE2EEPublicKeysArgs paramGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramObject;
    if (!getClass().equals(paramGetLastE2EEPublicKeysArgs.getClass())) {
      return getClass().getName().compareTo(paramGetLastE2EEPublicKeysArgs.getClass().getName());
    }
    // An absent chatMid sorts before a present one. When both are present, the strings compare
    // lexicographically with String.compareTo, so "a" comes before "b".
    int i = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(paramGetLastE2EEPublicKeysArgs.isSetChatMid()));
    if (i != 0) {
      return i;
    }
    if (isSetChatMid())
    {
      i = chatMid.compareTo(paramGetLastE2EEPublicKeysArgs.chatMid);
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
    if ((paramObject instanceof GetLastE2EEPublicKeysArgs))
    {
      GetLastE2EEPublicKeysArgs localGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramObject;
      boolean bool1 = isSetChatMid();
      boolean bool2 = localGetLastE2EEPublicKeysArgs.isSetChatMid();
      if ((bool1) || (bool2)) {
        // Two null chatMids are equal; a null value against a non-null value is not.
        return (bool1) && (bool2) && (chatMid.equals(localGetLastE2EEPublicKeysArgs.chatMid));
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
    // A new scheme object is made on each call from the factory matching the protocol's scheme
    // class.
    schemes.get(paramProtocol.getScheme()).getScheme().read(paramProtocol, this);
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = LogBuilder.newBuilder("getLastE2EEPublicKeys_args(", "chatMid:");
    String str = chatMid;
    // A null chatMid is printed as the text null.
    return LogBuilder.appendAndBuild(localStringBuilder, str == null ? "null" : str, ")");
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
      GetLastE2EEPublicKeysArgs localGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramBase;
      paramProtocol.writeStructBegin(GetLastE2EEPublicKeysArgs.STRUCT_DESC);
      // chatMid is written only when non-null, so an empty instance writes only the stop marker.
      if (localGetLastE2EEPublicKeysArgs.chatMid != null)
      {
        paramProtocol.writeFieldBegin(GetLastE2EEPublicKeysArgs.CHAT_MID_FIELD_DESC);
        paramProtocol.writeString(localGetLastE2EEPublicKeysArgs.chatMid);
        paramProtocol.writeFieldEnd();
      }
      paramProtocol.writeFieldStop();
      paramProtocol.writeStructEnd();
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetLastE2EEPublicKeysArgs localGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramBase;
      // Fields are not cleared first, so if the stream has no chatMid the old value stays.
      paramProtocol.readStructBegin();
      for (;;)
      {
        TField localField = paramProtocol.readFieldBegin();
        byte fieldType = localField.type;
        // Type 0 is Thrift's stop marker and ends the loop.
        if (fieldType == 0) {
          break;
        }
        // Only ID 2 with string type is taken. Every other field, including ID 2 sent with another
        // type, is skipped whole, so decoding carries on at the next field.
        if ((localField.id == 2) && (fieldType == 11))
        {
          localGetLastE2EEPublicKeysArgs.chatMid = paramProtocol.readString();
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
      return new GetLastE2EEPublicKeysArgs.StandardScheme();
    }
  }
  
  public static class TupleScheme
    extends org.apache.thrift.scheme.TupleScheme
  {
    public TupleScheme() {}
    
    @Override
    public void write(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetLastE2EEPublicKeysArgs localGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // A one-bit presence set comes first, and the string follows only if bit 0 is set. A null
      // chatMid gives just the empty set.
      BitSet localBitSet = new BitSet();
      if (localGetLastE2EEPublicKeysArgs.isSetChatMid()) {
        localBitSet.set(0);
      }
      localTupleProtocol.writeBitSet(localBitSet, 1);
      if (localGetLastE2EEPublicKeysArgs.isSetChatMid()) {
        localTupleProtocol.writeString(localGetLastE2EEPublicKeysArgs.chatMid);
      }
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetLastE2EEPublicKeysArgs localGetLastE2EEPublicKeysArgs = (GetLastE2EEPublicKeysArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // Reads one presence bit, matching the width write used, and reads the string only when that
      // bit is set.
      if (localTupleProtocol.readBitSet(1).get(0)) {
        localGetLastE2EEPublicKeysArgs.chatMid = localTupleProtocol.readString();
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
      return new GetLastE2EEPublicKeysArgs.TupleScheme();
    }
  }
  
  /**
   * Has one constant, CHAT_MID, with Thrift ID 2. fieldForId passes this enum class to
   * ThriftStructSupport.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    CHAT_MID((short)2, "chatMid");
    
    /**
     * Declared before the static block below so it is ready when that block adds each constant
     * under its field name.
     */
    public static final Map<String, _Fields> byName = new HashMap<>();
    public final short _thriftId;
    public final String _fieldName;
    
    static
    {
      Iterator<_Fields> localIterator = EnumSet.allOf(_Fields.class).iterator();
      while (localIterator.hasNext())
      {
        _Fields localFields = localIterator.next();
        byName.put(localFields._fieldName, localFields);
      }
    }
    
    _Fields(short paramShort, String paramString)
    {
      this._thriftId = paramShort;
      this._fieldName = paramString;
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
   * Each of these TBase members passes this instance or the _Fields class to ThriftStructSupport.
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
