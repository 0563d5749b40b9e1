/*
 * Carries the getAllChatMids arguments, a nested request struct and a syncReason enum, and
 * converts them to and from a Thrift protocol. read and write choose StandardScheme or TupleScheme
 * through schemes, keyed by the scheme class the protocol reports. Both fields are objects, so
 * presence just means non-null and no presence bits are kept. The nested request is encoded by
 * calling its own write and read on the same protocol. syncReason travels as its integer value and
 * is mapped back through SyncType.fromValue.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetAllChatMidsArgs
    implements TBase, Serializable, Cloneable, Comparable
{
  public static final TStruct STRUCT_DESC = new TStruct("getAllChatMids_args");
  /**
   * Type 12 marks a nested struct and type 8 a 32-bit integer, so syncReason goes on the wire as a
   * number, not by name.
   */
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);
  public static final TField SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte)8, (short)2);
  /**
   * Declared before the static block that fills it, which matters because static initializers run
   * in textual order.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  public GetAllChatMidsRequest request;
  public SyncType syncReason;
  
  static
  {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    EnumMap<_Fields, FieldMetaData> localEnumMap = new EnumMap<>(_Fields.class);
    // The request field is described by StructMetaData pointing at GetAllChatMidsRequest.
    // syncReason is described by EnumMetaData with Thrift's enum type code 16 and the SyncType
    // class. Requirement 3 is Thrift's default.
    localEnumMap.put(_Fields.REQUEST, new FieldMetaData("request", (byte)3, new StructMetaData((byte)12, GetAllChatMidsRequest.class)));
    localEnumMap.put(_Fields.SYNC_REASON, new FieldMetaData("syncReason", (byte)3, new EnumMetaData((byte)16, SyncType.class)));
    metaDataMap = Collections.unmodifiableMap(localEnumMap);
    // Registers the map in Thrift's global struct metadata table under this class.
    FieldMetaData.addStructMetaDataMap(GetAllChatMidsArgs.class, metaDataMap);
  }
  
  public boolean isSetRequest()
  {
    return request != null;
  }
  
  public boolean isSetSyncReason()
  {
    return syncReason != null;
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    GetAllChatMidsArgs paramGetAllChatMidsArgs = (GetAllChatMidsArgs)paramObject;
    if (!getClass().equals(paramGetAllChatMidsArgs.getClass())) {
      return getClass().getName().compareTo(paramGetAllChatMidsArgs.getClass().getName());
    }
    // An unset request sorts before a set one. When neither side has a request, comparison moves
    // on to syncReason.
    int i = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(paramGetAllChatMidsArgs.isSetRequest()));
    if (i != 0) {
      return i;
    }
    if (isSetRequest())
    {
      // Ordering by a set request is not supported and always fails.
      request.compareTo(paramGetAllChatMidsArgs.request);
      throw null;
    }
    i = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(paramGetAllChatMidsArgs.isSetSyncReason()));
    if (i != 0) {
      return i;
    }
    if (isSetSyncReason())
    {
      // Enum compareTo orders by declaration position in SyncType, not by the value sent on the
      // wire.
      i = syncReason.compareTo(paramGetAllChatMidsArgs.syncReason);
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
    if ((paramObject instanceof GetAllChatMidsArgs))
    {
      GetAllChatMidsArgs localGetAllChatMidsArgs = (GetAllChatMidsArgs)paramObject;
      boolean bool1 = isSetRequest();
      boolean bool2 = localGetAllChatMidsArgs.isSetRequest();
      // The requests must be null on both sides or equal on both sides. Only then is syncReason
      // checked under the same rule, so two instances with all fields null are equal.
      if ((bool1) || (bool2))
      {
        if ((!bool1) || (!bool2) || (!request.equals(localGetAllChatMidsArgs.request))) {
          return false;
        }
      }
      bool1 = isSetSyncReason();
      bool2 = localGetAllChatMidsArgs.isSetSyncReason();
      if ((bool1) || (bool2)) {
        return (bool1) && (bool2) && (syncReason.equals(localGetAllChatMidsArgs.syncReason));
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
    // Uses the factory registered for the protocol's scheme class; a new scheme object is made on
    // each call.
    schemes.get(paramProtocol.getScheme()).getScheme().read(paramProtocol, this);
  }
  
  @Override
  public String toString()
  {
    // Each field is printed through its own toString, or as the text null when absent.
    StringBuilder localStringBuilder = LogBuilder.newBuilder("getAllChatMids_args(", "request:");
    GetAllChatMidsRequest localGetAllChatMidsRequest = request;
    if (localGetAllChatMidsRequest == null)
    {
      localStringBuilder.append("null");
    }
    else
    {
      localStringBuilder.append(localGetAllChatMidsRequest);
    }
    localStringBuilder.append(", ");
    localStringBuilder.append("syncReason:");
    SyncType localSyncType = syncReason;
    if (localSyncType == null)
    {
      localStringBuilder.append("null");
    }
    else
    {
      localStringBuilder.append(localSyncType);
    }
    localStringBuilder.append(")");
    return localStringBuilder.toString();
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
      GetAllChatMidsArgs localGetAllChatMidsArgs = (GetAllChatMidsArgs)paramBase;
      paramProtocol.writeStructBegin(GetAllChatMidsArgs.STRUCT_DESC);
      // Each field is written only when non-null, so a fully empty instance produces just the stop
      // marker.
      if (localGetAllChatMidsArgs.request != null)
      {
        paramProtocol.writeFieldBegin(GetAllChatMidsArgs.REQUEST_FIELD_DESC);
        // The nested struct writes its own field list and stop marker inside this field.
        localGetAllChatMidsArgs.request.write(paramProtocol);
        paramProtocol.writeFieldEnd();
      }
      if (localGetAllChatMidsArgs.syncReason != null)
      {
        paramProtocol.writeFieldBegin(GetAllChatMidsArgs.SYNC_REASON_FIELD_DESC);
        // Sends the enum's value field, so the receiver must map the same numbers back to the same
        // constants.
        paramProtocol.writeI32(localGetAllChatMidsArgs.syncReason.value);
        paramProtocol.writeFieldEnd();
      }
      paramProtocol.writeFieldStop();
      paramProtocol.writeStructEnd();
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetAllChatMidsArgs localGetAllChatMidsArgs = (GetAllChatMidsArgs)paramBase;
      // Fields are assigned as they are found and are not cleared beforehand, so a field missing
      // from the stream keeps its earlier value.
      paramProtocol.readStructBegin();
      for (;;)
      {
        TField localField = paramProtocol.readFieldBegin();
        byte fieldType = localField.type;
        // Type 0 is the stop marker that ends the field list.
        if (fieldType == 0) {
          break;
        }
        short fieldId = localField.id;
        // ID 1 must arrive as a struct (type 12) and ID 2 as an integer (type 8). An unknown ID or
        // a type mismatch is skipped whole, and TProtocolUtil.skip walks any nested data to reach
        // the next field.
        if (fieldId != 1)
        {
          if (fieldId != 2)
          {
            TProtocolUtil.skip(paramProtocol, fieldType, Integer.MAX_VALUE);
          }
          else if (fieldType == 8)
          {
            // The decoded integer goes through SyncType.fromValue, which holds the mapping from
            // number to constant.
            localGetAllChatMidsArgs.syncReason = SyncType.fromValue(paramProtocol.readI32());
          }
          else
          {
            TProtocolUtil.skip(paramProtocol, fieldType, Integer.MAX_VALUE);
          }
        }
        else if (fieldType == 12)
        {
          // A new request object is built each time, then filled by its own read, which consumes
          // the nested fields up to their stop marker.
          localGetAllChatMidsArgs.request = new GetAllChatMidsRequest();
          localGetAllChatMidsArgs.request.read(paramProtocol);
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
      return new GetAllChatMidsArgs.StandardScheme();
    }
  }
  
  public static class TupleScheme
    extends org.apache.thrift.scheme.TupleScheme
  {
    public TupleScheme() {}
    
    @Override
    public void write(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetAllChatMidsArgs localGetAllChatMidsArgs = (GetAllChatMidsArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // Bit 0 marks request and bit 1 marks syncReason. After this two-bit set, only the present
      // values follow, in field order. With only syncReason set, the output is the set {1}
      // followed by one i32.
      BitSet localBitSet = new BitSet();
      if (localGetAllChatMidsArgs.isSetRequest()) {
        localBitSet.set(0);
      }
      if (localGetAllChatMidsArgs.isSetSyncReason()) {
        localBitSet.set(1);
      }
      localTupleProtocol.writeBitSet(localBitSet, 2);
      if (localGetAllChatMidsArgs.isSetRequest()) {
        // The tuple protocol is passed on to the nested write, so the request is encoded with
        // whatever scheme that protocol selects for its class.
        localGetAllChatMidsArgs.request.write(localTupleProtocol);
      }
      if (localGetAllChatMidsArgs.isSetSyncReason()) {
        localTupleProtocol.writeI32(localGetAllChatMidsArgs.syncReason.value);
      }
    }
    
    @Override
    public void read(TProtocol paramProtocol, TBase paramBase) throws TException
    {
      GetAllChatMidsArgs localGetAllChatMidsArgs = (GetAllChatMidsArgs)paramBase;
      TTupleProtocol localTupleProtocol = (TTupleProtocol)paramProtocol;
      // Reads the same two-bit width and order that write used, since the tuple form carries no
      // field IDs.
      BitSet localBitSet = localTupleProtocol.readBitSet(2);
      if (localBitSet.get(0))
      {
        localGetAllChatMidsArgs.request = new GetAllChatMidsRequest();
        localGetAllChatMidsArgs.request.read(localTupleProtocol);
      }
      if (localBitSet.get(1)) {
        localGetAllChatMidsArgs.syncReason = SyncType.fromValue(localTupleProtocol.readI32());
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
      return new GetAllChatMidsArgs.TupleScheme();
    }
  }
  
  /**
   * Lists this struct's fields with their Thrift IDs, 1 and 2, and their names.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    REQUEST((short)1, "request"),
    SYNC_REASON((short)2, "syncReason");
    
    /**
     * Declared ahead of the static block below so the map exists when that block fills it.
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
      return _thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  /**
   * These TBase members pass this instance or the _Fields class to ThriftStructSupport.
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
