/*
 * Carries the single argument of a deleteGroupCallUrl call, a request struct under field id 2, to
 * and from a Thrift protocol. read and write look up the protocol's scheme class in SCHEMES and
 * hand this object to a fresh standard or tuple scheme. Both schemes treat a null request as
 * absent. The static block fills SCHEMES and registers the field metadata with Thrift when the
 * class is initialized, so both are in place before any instance can be serialized. Generic field
 * access, copying and clearing are passed to ThriftStructSupport along with the
 * DeleteGroupCallUrlArgsFields enum.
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class DeleteGroupCallUrlArgs
  implements TBase, Serializable, Cloneable, Comparable
{
  public static final TStruct STRUCT_DESC = new TStruct("deleteGroupCallUrl_args");
  /**
   * Type code 12 is Thrift's struct type; id 2 must match REQUEST's thriftId and the id the
   * standard reader tests for.
   */
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)2);
  /**
   * Keyed by the class that TProtocol.getScheme() returns, so a protocol reporting a scheme other
   * than the two registered in the static block finds no factory here.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<DeleteGroupCallUrlArgsFields, FieldMetaData> METADATA;
  /**
   * Null means unset; isSetRequest and both writers rely on that, so assigning null is how the
   * field is cleared.
   */
  public DeleteGroupCallUrlRequest request;
  
  static
  {
    SCHEMES.put(StandardScheme.class, new DeleteGroupCallUrlArgsStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new DeleteGroupCallUrlArgsTupleSchemeFactory());
    EnumMap localEnumMap = new EnumMap(DeleteGroupCallUrlArgsFields.class);
    // Requirement code 3 is Thrift's default requirement, and the StructMetaData names the request
    // class so generic code can descend into the nested struct.
    localEnumMap.put(DeleteGroupCallUrlArgsFields.REQUEST, new FieldMetaData("request", (byte)3, new StructMetaData((byte)12, DeleteGroupCallUrlRequest.class)));
    METADATA = Collections.unmodifiableMap(localEnumMap);
    // Registers the map under this class in Thrift's global metadata registry, so lookups by
    // struct class find it.
    FieldMetaData.addStructMetaDataMap(DeleteGroupCallUrlArgs.class, METADATA);
  }
  
  public boolean isSetRequest()
  {
    return request != null;
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    // The cast throws ClassCastException for another type, and a null argument fails on getClass
    // with NullPointerException.
    DeleteGroupCallUrlArgs other = (DeleteGroupCallUrlArgs)paramObject;
    if (!DeleteGroupCallUrlArgs.class.equals(other.getClass())) {
      return DeleteGroupCallUrlArgs.class.getName().compareTo(DeleteGroupCallUrlArgs.class.getName());
    }
    // Boolean orders false before true, so an unset request sorts first: this unset and other set
    // gives -1.
    int i = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
    if (i != 0) {
      return i;
    }
    if (isSetRequest())
    {
      request.compareTo(other.request);
      // the nested comparison never returns normally
      throw null;
    }
    return 0;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == null) {
      return false;
    }
    if ((paramObject instanceof DeleteGroupCallUrlArgs))
    {
      DeleteGroupCallUrlArgs other = (DeleteGroupCallUrlArgs)paramObject;
      boolean bool1 = isSetRequest();
      boolean bool2 = other.isSetRequest();
      // Two instances with no request count as equal.
      if ((!bool1) && (!bool2)) {
        return true;
      }
      if ((bool1) && (bool2))
      {
        request.getClass();
        throw new RuntimeException("thrift compaction");
      }
      // A request on only one side makes them unequal.
      return false;
    }
    return false;
  }
  
  @Override
  public void read(TProtocol prot) throws TException
  {
    // A new scheme object is built for each call, so no parse state is shared between calls; the
    // fields of this instance are filled in place.
    SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = LogBuilder.concat("deleteGroupCallUrl_args(", "request:");
    // Reads the field once so the null test and the append see the same reference.
    DeleteGroupCallUrlRequest localDeleteGroupCallUrlRequest = request;
    if (localDeleteGroupCallUrlRequest == null) {
      localStringBuilder.append("null");
    } else {
      // StringBuilder.append(Object) prints the request through its own toString.
      localStringBuilder.append(localDeleteGroupCallUrlRequest);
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
  
  /**
   * Ties each field's Thrift id and name to a constant so generic code can find the field by
   * either; BY_NAME serves lookups by name.
   */
  public static enum DeleteGroupCallUrlArgsFields
    implements TFieldIdEnum
  {
    REQUEST((short)2, "request");
    
    public static final Map<String, DeleteGroupCallUrlArgsFields> BY_NAME = new HashMap();
    public final String fieldName;
    public final short thriftId;
    
    static
    {
      // Enum static blocks run after all constants are built, so every constant is already there
      // to be put in BY_NAME.
      Iterator localIterator = EnumSet.allOf(DeleteGroupCallUrlArgsFields.class).iterator();
      while (localIterator.hasNext())
      {
        DeleteGroupCallUrlArgsFields localDeleteGroupCallUrlArgsFields = (DeleteGroupCallUrlArgsFields)localIterator.next();
        BY_NAME.put(localDeleteGroupCallUrlArgsFields.fieldName, localDeleteGroupCallUrlArgsFields);
      }
    }
    
    private DeleteGroupCallUrlArgsFields(short paramShort, String paramString)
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
  
  /**
   * Field-tagged encoding: each value carries its id and type, which lets the reader skip fields
   * it does not know.
   */
  public static class DeleteGroupCallUrlArgsStandardScheme
    extends StandardScheme
  {
    public DeleteGroupCallUrlArgsStandardScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      DeleteGroupCallUrlArgs struct = (DeleteGroupCallUrlArgs)base;
      DeleteGroupCallUrlRequest localDeleteGroupCallUrlRequest = struct.request;
      prot.writeStructBegin(DeleteGroupCallUrlArgs.STRUCT_DESC);
      // A null request is left out entirely, so a reader of this output leaves its own request
      // untouched.
      if (struct.request != null)
      {
        prot.writeFieldBegin(DeleteGroupCallUrlArgs.REQUEST_FIELD_DESC);
        struct.request.write(prot);
        prot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop, which breaks on field type 0.
      prot.writeFieldStop();
      prot.writeStructEnd();
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      DeleteGroupCallUrlArgs struct = (DeleteGroupCallUrlArgs)base;
      prot.readStructBegin();
      for (;;)
      {
        TField localField = prot.readFieldBegin();
        byte b = localField.type;
        if (b == 0) {
          break;
        }
        // Unknown ids are skipped value and all; Integer.MAX_VALUE as depth puts no practical cap
        // on how deeply nested a skipped value may be.
        if (localField.id != 2) {
          TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
        } else if (b == 12)
        {
          // A fresh request replaces any earlier one, so the last occurrence in the stream wins.
          struct.request = new DeleteGroupCallUrlRequest();
          struct.request.read(prot);
        }
        else
        {
          TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
        }
        prot.readFieldEnd();
      }
      prot.readStructEnd();
      Object localObject = struct.request;
    }
  }
  
  public static class DeleteGroupCallUrlArgsStandardSchemeFactory
    implements SchemeFactory
  {
    public DeleteGroupCallUrlArgsStandardSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new DeleteGroupCallUrlArgs.DeleteGroupCallUrlArgsStandardScheme();
    }
  }
  
  /**
   * Compact encoding without field headers: a presence bitset comes first, then only the present
   * values in field order, so writer and reader must agree on that layout.
   */
  public static class DeleteGroupCallUrlArgsTupleScheme
    extends TupleScheme
  {
    public DeleteGroupCallUrlArgsTupleScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      DeleteGroupCallUrlArgs struct = (DeleteGroupCallUrlArgs)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      BitSet localBitSet = new BitSet();
      if (struct.isSetRequest()) {
        localBitSet.set(0);
      }
      // Width 1: bit 0 alone says whether a request follows.
      tuple.writeBitSet(localBitSet, 1);
      if (struct.isSetRequest()) {
        struct.request.write(tuple);
      }
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      DeleteGroupCallUrlArgs struct = (DeleteGroupCallUrlArgs)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      // When bit 0 is clear the request keeps whatever value it had before the call.
      if (tuple.readBitSet(1).get(0))
      {
        struct.request = new DeleteGroupCallUrlRequest();
        struct.request.read(tuple);
      }
    }
  }
  
  public static class DeleteGroupCallUrlArgsTupleSchemeFactory
    implements SchemeFactory
  {
    public DeleteGroupCallUrlArgsTupleSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new DeleteGroupCallUrlArgs.DeleteGroupCallUrlArgsTupleScheme();
    }
  }

  /**
   * Passes the enum class so the helper can map a numeric id to a constant; REQUEST, with id 2, is
   * the only constant.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(DeleteGroupCallUrlArgsFields.class, fieldId);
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
