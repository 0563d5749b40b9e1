/*
 * Holds the outcome of a Thrift call, which may carry a string result in field 0 and an ErrorInfo
 * in field 1, and moves it to and from the wire. read and write look up the protocol's scheme
 * class in the static schemes map. They then hand off to either the standard scheme, which writes
 * tagged fields ended by a stop marker, or the tuple scheme, which writes a two-bit presence mask
 * followed by the set values. A field counts as set exactly when it is non-null, and compareTo,
 * equals and both schemes test that presence before touching values. The field-level accessors,
 * copying and clearing go through ThriftStructSupport, which can use the metadata map registered
 * in the last static block.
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

public class ConfirmE2EELoginResult implements TBase, Serializable, Cloneable, Comparable {
	/**
	 * Name written as the struct header by the standard scheme's write.
	 */
	public static final TStruct STRUCT_DESC = new TStruct(
			"confirmE2EELogin_result");

	/**
	 * Type code 11 is Thrift's string type and 12 its struct type; the ids 0 and 1 must match the
	 * case labels in the standard reader.
	 */
	public static final TField SUCCESS_FIELD_DESC = new TField(
			"success", (byte) 11, (short) 0);
	public static final TField E_FIELD_DESC = new TField("e", (byte) 12,
			(short) 1);

	/**
	 * Keyed by the class a protocol reports from getScheme(); a protocol whose scheme class has no
	 * key here makes get return null, so read and write fail with a NullPointerException.
	 */
	public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class,
				new ConfirmE2EELoginResultStandardSchemeFactory());
		schemes.put(TupleScheme.class,
				new ConfirmE2EELoginResultTupleSchemeFactory());
	}

	/**
	 * Null means unset; neither scheme writes a null field.
	 */
	public String success;
	public ErrorInfo e;

	public enum ConfirmE2EELoginResultField implements TFieldIdEnum {
		SUCCESS((short) 0, "success"), 
		E((short) 1, "e");

		/**
		 * Filled once at class load from every constant, keyed by its wire name, for lookups by
		 * name.
		 */
		public static final Map<String, ConfirmE2EELoginResultField> BY_NAME = new HashMap<String, ConfirmE2EELoginResultField>();
		static {
			for (ConfirmE2EELoginResultField field : EnumSet.allOf(ConfirmE2EELoginResultField.class)) {
				BY_NAME.put(field.fieldName, field);
			}
		}

		public final short thriftFieldId;
		public final String fieldName;

		ConfirmE2EELoginResultField(short thriftFieldId, String fieldName) {
			this.thriftFieldId = thriftFieldId;
			this.fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return thriftFieldId;
		}

		public String getFieldName() {
			return this.fieldName;
		}
    }

	public static final Map<ConfirmE2EELoginResultField, FieldMetaData> metaDataMap;

	public boolean isSetE() {
		return e != null;
	}

	public boolean isSetSuccess() {
		return success != null;
	}

	/**
	 * Orders first by class name when the runtime classes differ, then field by field in id order.
	 * An unset field sorts before a set one because false compares below true. For example, a
	 * result holding success "a" compared with one holding nothing returns 1 at the first presence
	 * check. A non-ConfirmE2EELoginResult argument throws ClassCastException at the cast.
	 */
	@Override
	public int compareTo(Object that) {
		ConfirmE2EELoginResult o = (ConfirmE2EELoginResult) that;
		int lastComparison = 0;
		if (!getClass().equals(o.getClass())) {
			return getClass().getName().compareTo(o.getClass().getName());
		}

		lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(
				Boolean.valueOf(o.isSetSuccess()));
		if (lastComparison != 0) {
			return lastComparison;
		}

		if (isSetSuccess()) {
			// Lexicographic String order, so "abc" precedes "abd".
			lastComparison = success.compareTo(o.success);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = Boolean.valueOf(isSetE()).compareTo(
				Boolean.valueOf(o.isSetE()));
		if (lastComparison != 0) {
			return lastComparison;
		}

		if (isSetE()) {
			lastComparison = e.compareTo(o.e);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		return 0;
	}

	@Override
	public boolean equals(Object that) {
		// Two fields that are both unset count as equal, so two empty results are equal.
		if (that == null) {
			return false;
		}
		if (that instanceof ConfirmE2EELoginResult) {
			ConfirmE2EELoginResult that2 = (ConfirmE2EELoginResult) that;

			boolean this_present_success = isSetSuccess();
			boolean that_present_success = that2.isSetSuccess();
			if ((this_present_success || that_present_success)
					&& !(this_present_success && that_present_success)) {
				return false;
			}
			if (this_present_success && that_present_success
					&& !success.equals(that2.success)) {
				return false;
			}

			boolean this_present_e = isSetE();
			boolean that_present_e = that2.isSetE();
			if ((this_present_e || that_present_e)
					&& !(this_present_e && that_present_e)) {
				return false;
			}
			if (this_present_e && that_present_e) {
				if (!this.e.equals(that2.e)) return false;
			}

			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0, which agrees with equals for any pair of instances.
		return 0;
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("confirmE2EELogin_result(");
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

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	public static class ConfirmE2EELoginResultStandardSchemeFactory implements SchemeFactory {

		public ConfirmE2EELoginResultStandardSchemeFactory() {
		}

		@Override
		public IScheme getScheme() {
			return new ConfirmE2EELoginResultStandardScheme();
		}
	}

	public static class ConfirmE2EELoginResultStandardScheme extends StandardScheme {

		@Override
		public void read(TProtocol iprot, TBase struct) throws TException {
			ConfirmE2EELoginResult confirmE2EELogin_result = (ConfirmE2EELoginResult) struct;
			iprot.readStructBegin();
			while (true) {
				TField schemeField = iprot.readFieldBegin();
				// Type 0 is the stop marker that the writer emits after the last field.
				if (schemeField.type == 0) { // STOP
					break;
				}
				switch (schemeField.id) {
				case 0: // SUCCESS
					// A matching id with the wrong wire type is skipped rather than rejected. The
					// default branch skips unknown ids the same way, so a payload carrying extra
					// fields still parses.
					if (schemeField.type == 11) {
						confirmE2EELogin_result.success = iprot
								.readString();
					} else {
						TProtocolUtil.skip(iprot,
								schemeField.type, Integer.MAX_VALUE);
					}
					break;
				case 1: // E
					if (schemeField.type == 12) {
						// A fresh ErrorInfo replaces any earlier value before its own read
						// consumes the nested struct.
						confirmE2EELogin_result.e = new ErrorInfo();
						confirmE2EELogin_result.e.read(iprot);
					} else {
						TProtocolUtil.skip(iprot,
								schemeField.type, Integer.MAX_VALUE);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type,
							Integer.MAX_VALUE);
				}
				iprot.readFieldEnd();
			}

			iprot.readStructEnd();

			confirmE2EELogin_result.getClass();
		}

		@Override
		public void write(TProtocol oprot, TBase struct) throws TException {
			ConfirmE2EELoginResult confirmE2EELogin_result = (ConfirmE2EELoginResult) struct;
			confirmE2EELogin_result.getClass();

			oprot.writeStructBegin(STRUCT_DESC);

			// Unset fields are omitted entirely, so a reader leaves them null.
			if (confirmE2EELogin_result.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				oprot.writeString(confirmE2EELogin_result.success);
				oprot.writeFieldEnd();
			}

			if (confirmE2EELogin_result.e != null) {
				oprot.writeFieldBegin(E_FIELD_DESC);
				confirmE2EELogin_result.e.write(oprot);
				oprot.writeFieldEnd();
			}

			// Ends the field list; the standard reader's loop stops on exactly this marker.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	public static class ConfirmE2EELoginResultTupleSchemeFactory implements SchemeFactory {

		public ConfirmE2EELoginResultTupleSchemeFactory() {
		}

		@Override
		public IScheme getScheme() {
			return new ConfirmE2EELoginResultTupleScheme();
		}
	}

	public static class ConfirmE2EELoginResultTupleScheme extends TupleScheme {

		@Override
		public void write(TProtocol prot, TBase struct) throws TException {
			ConfirmE2EELoginResult confirmE2EELogin_result = (ConfirmE2EELoginResult) struct;
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit 0 stands for success and bit 1 for e. With only e set, the mask is {1} and only
			// the ErrorInfo follows it.
			BitSet optionals = new BitSet();
			if (confirmE2EELogin_result.isSetSuccess()) {
				optionals.set(0);
			}
			if (confirmE2EELogin_result.isSetE()) {
				optionals.set(1);
			}
			// The tuple form carries no field ids, so values must follow in the same bit order the
			// reader expects.
			oprot.writeBitSet(optionals, 2);
			if (confirmE2EELogin_result.isSetSuccess()) {
				oprot.writeString(confirmE2EELogin_result.success);
			}
			if (confirmE2EELogin_result.isSetE()) {
				confirmE2EELogin_result.e.write(oprot);
			}
		}

		@Override
		public void read(TProtocol prot, TBase struct) throws TException {
			ConfirmE2EELoginResult confirmE2EELogin_result = (ConfirmE2EELoginResult) struct;
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Fields whose bit is clear are left as they were on this object, not reset to null.
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				confirmE2EELogin_result.success = iprot
						.readString();
			}
			if (incoming.get(1)) {
				confirmE2EELogin_result.e = new ErrorInfo();
				confirmE2EELogin_result.e.read(iprot);
			}
		}
	}

	static {
		// The requirement code 3 is Thrift's default requirement, and the value type codes repeat
		// the wire types in the field descriptors. The map is wrapped read-only and registered
		// globally under this class.
		Map<ConfirmE2EELoginResultField, FieldMetaData> tmpMap = new EnumMap<ConfirmE2EELoginResultField, FieldMetaData>(ConfirmE2EELoginResultField.class);
		tmpMap.put(ConfirmE2EELoginResultField.SUCCESS,
				new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 11)));
		tmpMap.put(ConfirmE2EELoginResultField.E,
				new FieldMetaData("e", (byte) 3, 
						new FieldValueMetaData((byte) 12)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(ConfirmE2EELoginResult.class,
				metaDataMap);
	}

	/**
	 * Resolves a numeric id through the field enum, so 0 maps to SUCCESS and 1 maps to E.
	 */
	public TFieldIdEnum fieldForId(int fieldId) {
		return ThriftStructSupport.fieldForId(ConfirmE2EELoginResultField.class, fieldId);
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
