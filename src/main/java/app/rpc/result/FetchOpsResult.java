/*
 * Holds the reply of a fetchOps call, either a list of Operation records or an ErrorInfo, and
 * converts it to and from Thrift wire data. read and write look up the protocol's scheme class in
 * the static schemes map. They hand the work to one of two encoders: a standard scheme that tags
 * each field with its id and type, or a tuple scheme that sends a presence bitmask followed by
 * bare values. A field counts as set when it is non-null, and that rule drives equals, compareTo,
 * toString and both encoders. Each Operation element is encoded by its own read and write.
 */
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
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

@SuppressWarnings("all") 
public class FetchOpsResult implements TBase<FetchOpsResult, FetchOpsResult.FetchOpsResultField>, Serializable, Cloneable, Comparable<FetchOpsResult> {
public FetchOpsResult(){
	}
@Override
public int hashCode() {
return 0;
}
/**
 * Orders by class name first, then field by field. For each of success and e, an unset value sorts
 * before a set one, because Boolean false compares below true; two set values are compared by
 * content. For example, a result holding only e against one holding a success list compares false
 * to true, gives -1 and returns before e is looked at.
 */
public int compareTo(FetchOpsResult other) {
FetchOpsResult typedOther = other;
int lastComparison = 0;
if (!getClass().equals(typedOther.getClass())) {
	return getClass().getName().compareTo(typedOther.getClass().getName());
}
lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
if (lastComparison != 0) {
	return lastComparison;
}
if (isSetSuccess()) {
	// TBaseHelper compares the two lists by size first, then element by element in order.
	lastComparison = TBaseHelper.compareTo(success, typedOther.success);
	if (lastComparison != 0) {
		return lastComparison;
	}
}
lastComparison = Boolean.valueOf(isSetE()).compareTo(typedOther.isSetE());
if (lastComparison != 0) {
	return lastComparison;
}
if (isSetE()) {
	// compare the error objects
	lastComparison = e.compareTo(typedOther.e);
	if (lastComparison != 0) {
		return lastComparison;
	}
}
return 0;
}
@Override
public boolean equals(final Object that) {
if (that == null) {
	return false;
}
if (!(that instanceof FetchOpsResult)) {
	return false;
}
FetchOpsResult typedThat = (FetchOpsResult) that;
// A field takes part in equality only when at least one side has it set: both absent counts as
// equal, one absent as unequal.
boolean this_present_success = true && this.isSetSuccess();
boolean that_present_success = true && typedThat.isSetSuccess();
if (this_present_success || that_present_success) {
	if (!(this_present_success && that_present_success)) {
		return false;
	}
	if (!this.success.equals(typedThat.success)) {
		return false;
	}
}
boolean this_present_e = true && this.isSetE();
boolean that_present_e = true && typedThat.isSetE();
if (this_present_e || that_present_e) {
	if (!(this_present_e && that_present_e)) {
		return false;
	}
	// e is the last field checked, so once it is present on both sides its equals result is the
	// final answer.
	return this.e.equals(typedThat.e);
}
return true;
}

  public static final TStruct STRUCT_DESC = new TStruct("fetchOps_result");

  /**
   * Each descriptor carries the wire name, the Thrift type code (15 is a list, 12 a struct) and
   * the field id, with success on id 0.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short)0);
  public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short)1);

  /**
   * Maps each scheme class a protocol can report to a factory for a matching encoder. Only
   * StandardScheme and TupleScheme are registered, so for any other class get returns null and
   * read or write fails with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FetchOpsResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FetchOpsResultTupleSchemeFactory());
  }

  /**
   * Null means no success value; an empty list still counts as set and is written as a zero-length
   * list.
   */
  public List<Operation> success;
  /**
   * Set when an ErrorInfo was received; nothing in this class stops both fields from being set at
   * once.
   */
  public ErrorInfo e;
  public static final Map<FetchOpsResultField, FieldMetaData> metaDataMap;

  public void read(TProtocol iprot) throws TException {
    // The factory builds a new scheme object on every call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("fetchOps_result(");
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class FetchOpsResultStandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new FetchOpsResultStandardScheme();
    }
  }

  public static class FetchOpsResultStandardScheme extends StandardScheme {

    /**
     * Reads field headers until one of type 0 (STOP). Each known id is accepted only with its
     * expected type code, and any mismatch or unknown id is passed to TProtocolUtil.skip, so data
     * carrying extra fields can still be read.
     */
    public void read(TProtocol iprot, TBase obj) throws TException {
      FetchOpsResult struct = (FetchOpsResult) obj;
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 15) {
              {
                // The size in the list header becomes the ArrayList capacity, and each element is
                // read as an Operation.
                TList _list0 = iprot.readListBegin();
                struct.success = new ArrayList<Operation>(_list0.size);
                Operation _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new Operation();
                  _elem1.read(iprot);
                  struct.success.add(_elem1);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.type == 12) {
              struct.e = new ErrorInfo();
              struct.e.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, TBase obj) throws TException {
      FetchOpsResult struct = (FetchOpsResult) obj;
      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely rather than written empty, so a reader sees them as
      // absent and leaves its own field null.
      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        {
          // The header states element type 12 and the size before any element is written, so the
          // list must not change while it is being written, or the count will no longer match the
          // elements.
          oprot.writeListBegin(new TList((byte) 12, struct.success.size()));
          for (Operation _iter3 : struct.success)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.e != null) {
        oprot.writeFieldBegin(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class FetchOpsResultTupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new FetchOpsResultTupleScheme();
    }
  }

  public static class FetchOpsResultTupleScheme extends TupleScheme {

    /**
     * Tuple encoding has no field headers: a 2-bit mask says which fields follow, and then the
     * values come in field order. For example, success holding 3 operations with e null gives mask
     * {0}, then the i32 3, then three Operation tuples.
     */
    public void write(TProtocol prot, TBase obj) throws TException {
      FetchOpsResult struct = (FetchOpsResult) obj;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSuccess()) {
        {
          // The list goes out as a bare i32 count with no element-type byte, unlike the standard
          // scheme.
          oprot.writeI32(struct.success.size());
          for (Operation _iter4 : struct.success)
          {
            _iter4.write(oprot);
          }
        }
      }
      if (struct.isSetE()) {
        struct.e.write(oprot);
      }
    }

    /**
     * Must mirror write exactly: the mask is read first and the fields are read in the same order,
     * so a change to one side needs the same change to the other.
     */
    public void read(TProtocol prot, TBase obj) throws TException {
      FetchOpsResult struct = (FetchOpsResult) obj;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The count is used as the ArrayList capacity, as in the standard read.
          int _list5 = iprot.readI32();
          struct.success = new ArrayList<Operation>(_list5);
          Operation _elem6;
          for (int _i7 = 0; _i7 < _list5; ++_i7)
          {
            _elem6 = new Operation();
            _elem6.read(iprot);
            struct.success.add(_elem6);
          }
        }
      }
      if (incoming.get(1)) {
        struct.e = new ErrorInfo();
        struct.e.read(iprot);
      }
    }
  }

  /**
   * Binds each field to its wire id (0 or 1) and its name; byName looks a field up by its name
   * string.
   */
  public enum FetchOpsResultField implements TFieldIdEnum {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    public static final Map<String, FetchOpsResultField> byName = new HashMap<String, FetchOpsResultField>();

    static {
      for (FetchOpsResultField field : EnumSet.allOf(FetchOpsResultField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    FetchOpsResultField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  static {
    // Builds per-field metadata once, at class load. Both fields use requirement type 3, Thrift's
    // default (neither required nor optional), and success is described as a list of Operation
    // structs.
    Map<FetchOpsResultField, FieldMetaData> tmpMap = new EnumMap<FetchOpsResultField, FieldMetaData>(FetchOpsResultField.class);
    tmpMap.put(FetchOpsResultField.SUCCESS, new FieldMetaData("success", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, Operation.class))));
    tmpMap.put(FetchOpsResultField.E, new FieldMetaData("e", (byte) 3, 
        new FieldValueMetaData((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in FieldMetaData's global registry under this class, where Thrift code
    // that works from metadata can find it by class.
    FieldMetaData.addStructMetaDataMap(FetchOpsResult.class, metaDataMap);
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  public boolean isSetE() {
    return this.e != null;
  }


	/**
	 * Takes the wire id, 0 or 1 here; the lookup and the generic accessors below share
	 * ThriftStructSupport with Operation.
	 */
	public FetchOpsResultField fieldForId(int fieldId) {
		return ThriftStructSupport.fieldForId(FetchOpsResultField.class, fieldId);
	}

	public boolean isSet(FetchOpsResultField field) {
		return ThriftStructSupport.isSet(this, field);
	}

	public Object getFieldValue(FetchOpsResultField field) {
		return ThriftStructSupport.getFieldValue(this, field);
	}

	public void setFieldValue(FetchOpsResultField field, Object value) {
		ThriftStructSupport.setFieldValue(this, field, value);
	}

	public FetchOpsResult deepCopy() {
		return ThriftStructSupport.deepCopy(this);
	}

	public void clear() {
		ThriftStructSupport.clear(this);
	}
}
