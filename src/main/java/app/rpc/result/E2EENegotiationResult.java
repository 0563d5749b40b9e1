/*
 * Holds the outcome of an E2EE negotiation and moves it through a Thrift protocol: a set of
 * allowed ContentType values (id 1), a public key struct (id 2) and an int spec version (id 3).
 * The two reference fields count as set when non-null. The primitive specVersion instead relies on
 * bit 0 of __isset_bitfield; the two readers set that bit, but assigning specVersion directly
 * leaves it unchanged. read and write choose a standard or tuple scheme from SCHEMES, and the
 * standard scheme calls validate before writing and after reading. Generic field access, copying
 * and clearing go to ThriftStructSupport with the E2EENegotiationResultFields enum.
 */
package app.rpc.result;

import app.util.LogBuilder;
import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class E2EENegotiationResult
  implements TBase, Serializable, Cloneable, Comparable
{
  public static final TStruct STRUCT_DESC = new TStruct("E2EENegotiationResult");
  /**
   * Type 14 is Thrift's set type; the next two descriptors use 12 for a struct and 8 for a 32-bit
   * integer.
   */
  public static final TField ALLOWED_TYPES_FIELD_DESC = new TField("allowedTypes", (byte)14, (short)1);
  public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte)12, (short)2);
  public static final TField SPEC_VERSION_FIELD_DESC = new TField("specVersion", (byte)8, (short)3);
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<E2EENegotiationResultFields, FieldMetaData> METADATA;
  /**
   * Null means absent; each element goes on the wire as its ContentType value number.
   */
  public Set<ContentType> allowedTypes;
  public E2EEPublicKey publicKey;
  // bit 0 tracks whether specVersion is set
  public byte __isset_bitfield = 0;
  /**
   * A plain int defaults to 0, so its set state lives in __isset_bitfield rather than in a null
   * check.
   */
  public int specVersion;
  
  static
  {
    SCHEMES.put(StandardScheme.class, new E2EENegotiationResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new E2EENegotiationResultTupleSchemeFactory());
    EnumMap localEnumMap = new EnumMap(E2EENegotiationResultFields.class);
    // Elements are described as enum type 16, while Thrift carries enum values on the wire as
    // 32-bit integers, which is why the writers use writeI32.
    localEnumMap.put(E2EENegotiationResultFields.ALLOWED_TYPES, new FieldMetaData("allowedTypes", (byte)3, new SetMetaData((byte)14, new EnumMetaData((byte)16, ContentType.class))));
    localEnumMap.put(E2EENegotiationResultFields.PUBLIC_KEY, new FieldMetaData("publicKey", (byte)3, new StructMetaData((byte)12, E2EEPublicKey.class)));
    localEnumMap.put(E2EENegotiationResultFields.SPEC_VERSION, new FieldMetaData("specVersion", (byte)3, new FieldValueMetaData((byte)8)));
    METADATA = Collections.unmodifiableMap(localEnumMap);
    FieldMetaData.addStructMetaDataMap(E2EENegotiationResult.class, METADATA);
  }
  
  /**
   * As written it checks no field value: publicKey is touched only after its null check, so no
   * combination of fields makes it throw.
   */
  public void validate()
  {
    E2EEPublicKey localE2EEPublicKey = publicKey;
    if (localE2EEPublicKey != null) {
      localE2EEPublicKey.getClass();
    }
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    E2EENegotiationResult other = (E2EENegotiationResult)paramObject;
    throw new RuntimeException("thrift compaction");
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    throw new RuntimeException("thrift compaction");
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
    // specVersion is printed even when unset, as its default, giving for instance "specVersion:0".
    StringBuilder localStringBuilder = LogBuilder.concat("E2EENegotiationResult(", "allowedTypes:");
    Object localObject = allowedTypes;
    if (localObject == null) {
      localStringBuilder.append("null");
    } else {
      localStringBuilder.append(localObject);
    }
    localStringBuilder.append(", ");
    localStringBuilder.append("publicKey:");
    // The same local is reused for each nullable field.
    localObject = publicKey;
    if (localObject == null) {
      localStringBuilder.append("null");
    } else {
      localStringBuilder.append(localObject);
    }
    localStringBuilder.append(", ");
    localStringBuilder.append("specVersion:");
    localStringBuilder.append(specVersion);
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
   * Maps each field id, 1 to 3, and its name to a constant; BY_NAME serves lookups by name.
   */
  public static enum E2EENegotiationResultFields
    implements TFieldIdEnum
  {
    ALLOWED_TYPES((short)1, "allowedTypes"),
    PUBLIC_KEY((short)2, "publicKey"),
    SPEC_VERSION((short)3, "specVersion");
    
    public static final Map<String, E2EENegotiationResultFields> BY_NAME = new HashMap();
    public final String fieldName;
    public final short thriftId;
    
    static
    {
      // Enum static blocks run after all constants exist, so all three land in BY_NAME.
      Iterator localIterator = EnumSet.allOf(E2EENegotiationResultFields.class).iterator();
      while (localIterator.hasNext())
      {
        E2EENegotiationResultFields localE2EENegotiationResultFields = (E2EENegotiationResultFields)localIterator.next();
        BY_NAME.put(localE2EENegotiationResultFields.fieldName, localE2EENegotiationResultFields);
      }
    }
    
    private E2EENegotiationResultFields(short paramShort, String paramString)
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
  
  public static class E2EENegotiationResultStandardScheme
    extends StandardScheme
  {
    public E2EENegotiationResultStandardScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      E2EENegotiationResult struct = (E2EENegotiationResult)base;
      struct.validate();
      prot.writeStructBegin(E2EENegotiationResult.STRUCT_DESC);
      Object localObject;
      if (struct.allowedTypes != null)
      {
        prot.writeFieldBegin(E2EENegotiationResult.ALLOWED_TYPES_FIELD_DESC);
        // The set header declares element type 8 and the element count, which must equal the
        // number of writeI32 calls that follow.
        prot.writeSetBegin(new TSet((byte)8, struct.allowedTypes.size()));
        localObject = struct.allowedTypes.iterator();
        while (((Iterator)localObject).hasNext()) {
          // A null element in the set would throw NullPointerException when its value is read.
          prot.writeI32(((ContentType)((Iterator)localObject).next()).value);
        }
        prot.writeSetEnd();
        prot.writeFieldEnd();
      }
      if (struct.publicKey != null)
      {
        prot.writeFieldBegin(E2EENegotiationResult.PUBLIC_KEY_FIELD_DESC);
        struct.publicKey.write(prot);
        prot.writeFieldEnd();
      }
      // specVersion is written with no presence check, so an unset value goes out as 0 and a
      // reader then marks it set.
      prot.writeFieldBegin(E2EENegotiationResult.SPEC_VERSION_FIELD_DESC);
      // writes the value and closes the field and the struct
      LogBuilder.writeI32AndEnd(prot, struct.specVersion);
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      E2EENegotiationResult struct = (E2EENegotiationResult)base;
      prot.readStructBegin();
      for (;;)
      {
        TField localField = prot.readFieldBegin();
        byte b = localField.type;
        if (b == 0) {
          break;
        }
        // Each known id is accepted only with its expected type; any other id or type is skipped
        // so the remaining fields can still be read.
        short s = localField.id;
        if (s != 1)
        {
          if (s != 2)
          {
            if (s != 3)
            {
              TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
            }
            else if (b == 8)
            {
              struct.specVersion = prot.readI32();
              // Marking bit 0 lets the tuple writer and presence checks see that a version was
              // received, even when it is 0.
              struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
            }
            else
            {
              TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
            }
          }
          else if (b == 12)
          {
            struct.publicKey = new E2EEPublicKey();
            struct.publicKey.read(prot);
          }
          else
          {
            TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
          }
        }
        else if (b == 14)
        {
          TSet localTSet = prot.readSetBegin();
          // Initial capacity is twice the declared count, e.g. 6 for 3 elements, to keep rehashing
          // down while filling.
          struct.allowedTypes = new HashSet(localTSet.size * 2);
          for (int i = 0; i < localTSet.size; i++)
          {
            ContentType localContentType = ContentType.findByValue(prot.readI32());
            // Because this is a set, repeated values in the stream leave one element.
            struct.allowedTypes.add(localContentType);
          }
          prot.readSetEnd();
        }
        else
        {
          TProtocolUtil.skip(prot, b, Integer.MAX_VALUE);
        }
        prot.readFieldEnd();
      }
      prot.readStructEnd();
      // Runs after readStructEnd, so it sees the fully populated struct.
      struct.validate();
    }
  }
  
  public static class E2EENegotiationResultStandardSchemeFactory
    implements SchemeFactory
  {
    public E2EENegotiationResultStandardSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new E2EENegotiationResult.E2EENegotiationResultStandardScheme();
    }
  }
  
  public static class E2EENegotiationResultTupleScheme
    extends TupleScheme
  {
    public E2EENegotiationResultTupleScheme() {}
    
    @Override
    public void write(TProtocol prot, TBase base) throws TException
    {
      E2EENegotiationResult struct = (E2EENegotiationResult)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      BitSet localBitSet = new BitSet();
      // Presence is computed once and reused for both the bits and the body, so the two cannot
      // disagree.
      boolean bool1 = struct.allowedTypes != null;
      boolean bool2 = struct.publicKey != null;
      boolean bool3 = EncodingUtils.testBit(struct.__isset_bitfield, 0);
      if (bool1) {
        localBitSet.set(0);
      }
      if (bool2) {
        localBitSet.set(1);
      }
      if (bool3) {
        localBitSet.set(2);
      }
      // Three bits in id order: 0 allowedTypes, 1 publicKey, 2 specVersion; with only the key and
      // version present, bits 1 and 2 are set and two values follow.
      tuple.writeBitSet(localBitSet, 3);
      if (bool1)
      {
        // Unlike the standard scheme, only the count precedes the elements, with no element-type
        // header.
        tuple.writeI32(struct.allowedTypes.size());
        Iterator localIterator = struct.allowedTypes.iterator();
        while (localIterator.hasNext()) {
          tuple.writeI32(((ContentType)localIterator.next()).value);
        }
      }
      if (bool2) {
        struct.publicKey.write(tuple);
      }
      if (bool3) {
        tuple.writeI32(struct.specVersion);
      }
    }
    
    @Override
    public void read(TProtocol prot, TBase base) throws TException
    {
      E2EENegotiationResult struct = (E2EENegotiationResult)base;
      TTupleProtocol tuple = (TTupleProtocol)prot;
      // The width 3 must match the writer's, and the values are then read in the same order they
      // were written.
      BitSet localBitSet = tuple.readBitSet(3);
      if (localBitSet.get(0))
      {
        int j = tuple.readI32();
        // Same capacity rule as the standard reader.
        struct.allowedTypes = new HashSet(j * 2);
        int i = 0;
        while (i < j)
        {
          ContentType localContentType = ContentType.findByValue(tuple.readI32());
          struct.allowedTypes.add(localContentType);
          i += 1;
        }
      }
      // A field whose bit is clear keeps its previous value.
      if (localBitSet.get(1))
      {
        struct.publicKey = new E2EEPublicKey();
        struct.publicKey.read(tuple);
      }
      if (localBitSet.get(2))
      {
        struct.specVersion = tuple.readI32();
        // As in the standard reader, receiving a version marks it set.
        struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
      }
    }
  }
  
  public static class E2EENegotiationResultTupleSchemeFactory
    implements SchemeFactory
  {
    public E2EENegotiationResultTupleSchemeFactory() {}
    
    @Override
    public IScheme getScheme()
    {
      return new E2EENegotiationResult.E2EENegotiationResultTupleScheme();
    }
  }

  /**
   * Passes the enum class so the helper can map ids 1 to 3 to constants.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(E2EENegotiationResultFields.class, fieldId);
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
