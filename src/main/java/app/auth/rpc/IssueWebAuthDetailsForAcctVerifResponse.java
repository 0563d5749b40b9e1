/*
 * Models a Thrift response struct that carries one optional nested WebAuthDetails value, and moves
 * it on and off a Thrift protocol. read and write pick a serializer from SCHEMES by the scheme
 * class the protocol reports. The field-tagged StandardScheme walks field headers until a stop
 * marker, while the TupleScheme writes a one-bit presence mask followed by the nested struct.
 * METADATA_MAP and the Fields enum describe the single field, id 1, for Thrift's reflection
 * helpers, and the generic field accessors hand their work to ThriftStructSupport.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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
import app.rpc.result.ThriftStructSupport;

public class IssueWebAuthDetailsForAcctVerifResponse implements
		TBase, Serializable, Cloneable, Comparable {
	public static final TStruct STRUCT_DESC = new TStruct(
			"IssueWebAuthDetailsForAcctVerifResponse");
	/**
	 * Field id 1 with Thrift type code 12, a nested struct. StandardScheme writes this header
	 * before the nested struct, and read matches on the same id and type.
	 */
	public static final TField WEB_AUTH_DETAILS_FIELD_DESC = new TField(
			"webAuthDetails", (byte) 12, (short) 1);
	/**
	 * Keyed by the scheme class a protocol reports. The static block below fills it with both
	 * entries before any read or write on this class can run.
	 */
	public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	/**
	 * Null means absent: both writers then omit the field, and toString prints null.
	 */
	public WebAuthDetails webAuthDetails;

	static {
		IssueWebAuthDetailsForAcctVerifResponse.SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
				new StandardSchemeFactory());
		IssueWebAuthDetailsForAcctVerifResponse.SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
				new TupleSchemeFactory());
	}

	/**
	 * Requirement code 3 is Thrift's default level, neither required nor optional. Registering the
	 * map with FieldMetaData lets Thrift tooling look up this struct's field layout by its class.
	 */
	public static final Map<Fields, FieldMetaData> METADATA_MAP;

	static {
		EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
		tmpMap.put(Fields.WEB_AUTH_DETAILS, new FieldMetaData("webAuthDetails",
				(byte) 3, new StructMetaData((byte) 12, WebAuthDetails.class)));
		METADATA_MAP = Collections
				.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(
				IssueWebAuthDetailsForAcctVerifResponse.class,
				IssueWebAuthDetailsForAcctVerifResponse.METADATA_MAP);
	}

	@Override
	public int compareTo(Object o) {
		IssueWebAuthDetailsForAcctVerifResponse other = (IssueWebAuthDetailsForAcctVerifResponse) o;
		throw new RuntimeException("thrift compaction");
	}

	@Override
	public boolean equals(Object that) {
		throw new RuntimeException("thrift compaction");
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// TTupleProtocol reports TupleScheme and other protocols report StandardScheme, so this
		// picks the matching serializer. The factory builds a fresh scheme object on each call.
		IssueWebAuthDetailsForAcctVerifResponse.SCHEMES.get(iprot.getScheme()).getScheme()
				.read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		IssueWebAuthDetailsForAcctVerifResponse.SCHEMES.get(oprot.getScheme()).getScheme()
				.write(oprot, this);
	}

	public void validate() {
		// webAuthDetails is optional and needs no checks here
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(
				"IssueWebAuthDetailsForAcctVerifResponse(");
		sb.append("webAuthDetails:");
		if (this.webAuthDetails == null) {
			sb.append("null");
		} else {
			sb.append(this.webAuthDetails);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * The constructor is private, so only this class's static block creates the factory.
	 */
	public static class StandardSchemeFactory implements SchemeFactory {
		private StandardSchemeFactory() {
		}

		@Override
		public IScheme getScheme() {
			return new StandardScheme();
		}
	}

	public static class TupleSchemeFactory implements SchemeFactory {
		private TupleSchemeFactory() {
		}

		@Override
		public IScheme getScheme() {
			return new TupleScheme();
		}
	}

	public static class StandardScheme
			extends
			org.apache.thrift.scheme.StandardScheme {
		private StandardScheme() {
		}

		@Override
		public void read(TProtocol iprot,
                                    TBase base)
                throws TException {
			IssueWebAuthDetailsForAcctVerifResponse struct = (IssueWebAuthDetailsForAcctVerifResponse) base;
			iprot.readStructBegin();
			// Reads field headers until type 0, the stop marker. A field with id 1 but the wrong
			// type, or any unknown id, is skipped with no depth limit rather than failing, so
			// extra fields from a sender with a wider schema are tolerated.
			while (true) {
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// A new WebAuthDetails replaces any earlier value, so if id 1 appears twice
					// the last copy wins.
					if (schemeField.type == (byte) 12) {
						(struct.webAuthDetails = new WebAuthDetails())
								.read(iprot);
						break;
					}
					TProtocolUtil.skip(iprot,
							schemeField.type, Integer.MAX_VALUE);
					break;
				default:
					TProtocolUtil.skip(iprot,
							schemeField.type, Integer.MAX_VALUE);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs only after the whole struct, including the stop marker, has been consumed.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot,
									 TBase base)
				throws TException {
			IssueWebAuthDetailsForAcctVerifResponse struct = (IssueWebAuthDetailsForAcctVerifResponse) base;
			// Validation runs before any bytes are written, so a failing check would leave the
			// stream untouched.
			struct.validate();
			oprot.writeStructBegin(IssueWebAuthDetailsForAcctVerifResponse.STRUCT_DESC);
			// An absent field is left out entirely, and the stop marker alone then stands for an
			// empty struct.
			if (struct.webAuthDetails != null) {
				oprot.writeFieldBegin(IssueWebAuthDetailsForAcctVerifResponse.WEB_AUTH_DETAILS_FIELD_DESC);
				struct.webAuthDetails.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static class TupleScheme extends
			org.apache.thrift.scheme.TupleScheme {
		private TupleScheme() {
		}

		@Override
		public void write(TProtocol prot,
								   TBase base)
				throws TException {
			IssueWebAuthDetailsForAcctVerifResponse struct = (IssueWebAuthDetailsForAcctVerifResponse) base;
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Tuple encoding sends no field ids. A one-bit mask, with bit 0 for webAuthDetails,
			// tells the reader whether the struct follows, so reader and writer must agree on the
			// bit count and order.
			BitSet optionals = new BitSet();
			if (struct.webAuthDetails != null) {
				optionals.set(0);
			}
			oprot.writeBitSet(optionals, 1);
			if (struct.webAuthDetails != null) {
				struct.webAuthDetails.write(oprot);
			}
		}

		@Override
		public void read(TProtocol prot,
									TBase base)
				throws TException {
			IssueWebAuthDetailsForAcctVerifResponse struct = (IssueWebAuthDetailsForAcctVerifResponse) base;
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Reads the same one-bit mask. When bit 0 is clear, the field keeps whatever value it
			// already had.
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				(struct.webAuthDetails = new WebAuthDetails())
						.read(iprot);
			}
		}
	}

	/**
	 * _thriftId matches wire id 1 used by both schemes, and BY_NAME maps the name webAuthDetails
	 * back to the constant.
	 */
	public enum Fields implements TFieldIdEnum {
		WEB_AUTH_DETAILS((short) 1, "webAuthDetails");
		public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
		public final short _thriftId;
		public final String _fieldName;

		static {
			// Runs after the enum constants are built, so every constant is in BY_NAME.
			for (Fields field : EnumSet.allOf(Fields.class)) {
				Fields.BY_NAME.put(field._fieldName, field);
			}
		}

		private Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return this._thriftId;
		}

		public String getFieldName() {
			return this._fieldName;
		}
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Lookup is delegated to ThriftStructSupport together with this struct's Fields enum.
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
