/*
 * Carries the reply of the openAuthSession call: a string success value with field id 0, or an
 * ErrorInfo struct named e with id 1, either or both of which may be null. read and write choose a
 * scheme from SCHEMES by the protocol's scheme class. The tagged scheme writes each non-null field
 * with its header and reads until a stop marker. The tuple scheme writes a two-bit presence mask,
 * then the present values in id order. ErrorInfo is read and written through its own methods, and
 * equality, ordering and text all handle success before e.
 */
package app.rpc.result;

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

public class OpenAuthSessionResult implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("openAuthSession_result");
  /**
   * Type code 11 is Thrift's string type, and id 0 is Thrift's usual slot for a call's return
   * value.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)11, (short)0);
  /**
   * Type code 12 marks a nested struct; the wire name is e, although the Java field is named
   * error.
   */
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public String success;
  /**
   * Read and written through ErrorInfo's own methods; null means no error was sent.
   */
  public ErrorInfo error;
  public static final Map<OpenAuthSessionResult.OpenAuthSessionResultFields, FieldMetaData> META_DATA_MAP;

  public boolean isSetSuccess() {
    return this.success != null;
  }

  public boolean isSetError() {
    return this.error != null;
  }

  static {
    // The StandardScheme key gets the tagged-field scheme, and the TupleScheme key gets the
    // bit-mask scheme.
    SCHEMES.put(StandardScheme.class, new OpenAuthSessionResultTupleSchemeFactory());
    SCHEMES.put(TupleScheme.class, new OpenAuthSessionResultStandardSchemeFactory());
    Map<OpenAuthSessionResult.OpenAuthSessionResultFields, FieldMetaData> tmpMap = new EnumMap(OpenAuthSessionResult.OpenAuthSessionResultFields.class);
    // Requirement 3 is Thrift's default requirement; codes 11 and 12 repeat the wire types of the
    // two field descriptors.
    tmpMap.put(OpenAuthSessionResult.OpenAuthSessionResultFields.SUCCESS, new FieldMetaData("success", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(OpenAuthSessionResult.OpenAuthSessionResultFields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OpenAuthSessionResult.class, META_DATA_MAP);
  }

  public int compareTo(final Object o) {
    // Casting first means an argument of another type throws ClassCastException; only subclasses
    // reach the name comparison.
    OpenAuthSessionResult other = (OpenAuthSessionResult)o;
    if (!OpenAuthSessionResult.class.equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      // Presence is compared before value, so unset sorts first: a result with a null success
      // ranks below one with success "x", whatever e holds.
      int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison == 0) {
        if (this.isSetSuccess()) {
          lastComparison = this.success.compareTo(other.success);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
      } else {
        return lastComparison;
      }

      // Reached only when success ties, meaning both are unset or both hold equal strings; e then
      // decides the order in the same way.
      lastComparison = Boolean.valueOf(this.isSetError()).compareTo(other.isSetError());
      if (lastComparison == 0) {
        if (this.isSetError()) {
          lastComparison = this.error.compareTo(other.error);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
      } else {
        return lastComparison;
      }

      return 0;
    }
  }

  public boolean equals(Object that) {
    if (that == null) {
      return false;
    } else {
      if (that instanceof OpenAuthSessionResult) {
        OpenAuthSessionResult that1 = (OpenAuthSessionResult)that;
        boolean this_present_success = this.isSetSuccess();
        boolean that_present_success = that1.isSetSuccess();
        // A field matches when both sides are unset, or both are set and equal; one set and one
        // unset returns false at once.
        if (this_present_success || that_present_success) {
          if (!this_present_success || !that_present_success) {
            return false;
          }

          if (!this.success.equals(that1.success)) {
            return false;
          }
        }

        boolean this_present_error = this.isSetError();
        boolean that_present_error = that1.isSetError();
        if (this_present_error || that_present_error) {
          if (!this_present_error || !that_present_error) {
            return false;
          }

          if (!this.error.equals(that1.error)) return false;
        }

        return true;
      }

      return false;
    }
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("openAuthSession_result(");
    // first is cleared before its only test, so the separator is always written. For example,
    // success "abc" with no error prints openAuthSession_result(success:abc, e:null).
    boolean first = true;
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }

    first = false;
    if (!first) {
      sb.append(", ");
    }

    sb.append("e:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }

    return sb.append(")").toString();
  }

  public void read(final TProtocol iprot) throws TException {
    // Only the two registered scheme classes resolve; the chosen scheme assigns fields in place
    // and leaves absent ones as they were.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(final TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public int hashCode() {
    // A constant hash, and so consistent with equals for every pair of equal results.
    return 0;
  }

  public static class OpenAuthSessionResultTupleSchemeFactory implements SchemeFactory {
    public OpenAuthSessionResultTupleSchemeFactory() {
    }

    public IScheme getScheme() {
      return new OpenAuthSessionResultTupleScheme();
    }
  }

  public static class OpenAuthSessionResultStandardSchemeFactory implements SchemeFactory {
    public OpenAuthSessionResultStandardSchemeFactory() {
    }

    public IScheme getScheme() {
      return new OpenAuthSessionResultStandardScheme();
    }
  }

	/**
	 * Extends StandardScheme: it writes each non-null field behind its header and ends with a stop
	 * marker, so readers can skip fields they do not know.
	 */
	public static class OpenAuthSessionResultTupleScheme extends StandardScheme {
		public OpenAuthSessionResultTupleScheme() {
		}

		public void write(TProtocol prot, TBase struct) throws TException {
			OpenAuthSessionResult struct1 = (OpenAuthSessionResult) struct;
			TStruct struct1Desc = OpenAuthSessionResult.STRUCT_DESC;
			prot.writeStructBegin(struct1Desc);
			if (struct1.success != null) {
				prot.writeFieldBegin(OpenAuthSessionResult.SUCCESS_FIELD_DESC);
				prot.writeString(struct1.success);
				prot.writeFieldEnd();
			}

			if (struct1.error != null) {
				prot.writeFieldBegin(OpenAuthSessionResult.E_FIELD_DESC);
				// ErrorInfo writes its own nested struct between this field's begin and end
				// markers.
				struct1.error.write(prot);
				prot.writeFieldEnd();
			}

			prot.writeFieldStop();
			prot.writeStructEnd();
		}

		public void read(TProtocol prot, TBase struct1) throws TException {
			OpenAuthSessionResult struct = (OpenAuthSessionResult) struct1;
			prot.readStructBegin();

			while (true) {
				TField schemeField = prot.readFieldBegin();
				// Type 0 is the stop type, and it is the only way the loop ends.
				if (schemeField.type == 0) {
					prot.readStructEnd();
					return;
				}

				switch (schemeField.id) {
					case 0:
						// Each known id is read only when its type code also matches; otherwise
						// the value is skipped and the field stays as it was.
						if (schemeField.type == 11) {
							struct.success = prot.readString();
						} else {
							TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
						}
						break;

					case 1:
						if (schemeField.type == 12) {
							// A fresh ErrorInfo is built for every incoming e, replacing any
							// previous one, and fills itself from the stream.
							struct.error = new ErrorInfo();
							struct.error.read(prot);
						} else {
							TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
						}
						break;
					default:
						// Skipping up to the maximum depth consumes nested unknown values whole.
						TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
				}
				prot.readFieldEnd();
			}
		}
	}

	/**
	 * Extends TupleScheme: it writes two presence bits, then the set values in id order with no
	 * headers, so the reader must use the same bit width and order.
	 */
	public static class OpenAuthSessionResultStandardScheme extends TupleScheme {
		public OpenAuthSessionResultStandardScheme() {
		}

		public void write(TProtocol iprot, TBase struct) throws TException {
			OpenAuthSessionResult s = (OpenAuthSessionResult) struct;
			TTupleProtocol oprot = (TTupleProtocol) iprot;
			BitSet optionals = new BitSet();
			if (s.isSetSuccess()) {
				optionals.set(0);
			}

			if (s.isSetError()) {
				optionals.set(1);
			}

			// For example, with only error set the mask is {1}; the width of 2 is fixed and must
			// equal the reader's readBitSet argument.
			oprot.writeBitSet(optionals, 2);
			if (s.isSetSuccess()) {
				oprot.writeString(s.success);
			}

			if (s.isSetError()) {
				s.error.write(oprot);
			}

		}

		public void read(TProtocol prot, TBase struct1) throws TException {
			OpenAuthSessionResult struct = (OpenAuthSessionResult) struct1;
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Bits are tested in the writer's order, so success is read before error.
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				struct.success = iprot.readString();
			}

			if (incoming.get(1)) {
				struct.error = new ErrorInfo();
				struct.error.read(iprot);
			}

		}
	}

  public static enum OpenAuthSessionResultFields implements TFieldIdEnum {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    /**
     * Maps each wire name, success and e, to its constant; the Java field name error is not a key.
     */
    public static final Map<String, OpenAuthSessionResult.OpenAuthSessionResultFields> BY_NAME = new HashMap();
    public final short thriftId;
    public final String fieldName;

    OpenAuthSessionResultFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }

    static {
      Iterator iterator = EnumSet.allOf(OpenAuthSessionResult.OpenAuthSessionResultFields.class).iterator();

      while(iterator.hasNext()) {
        OpenAuthSessionResult.OpenAuthSessionResultFields field = (OpenAuthSessionResult.OpenAuthSessionResultFields)iterator.next();
        BY_NAME.put(field.fieldName, field);
      }

    }
  }

  public TFieldIdEnum fieldForId(int fieldId) {
    // Delegates to the shared helper with this struct's field enum, whose constants carry ids 0
    // and 1.
    return ThriftStructSupport.fieldForId(OpenAuthSessionResultFields.class, fieldId);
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
