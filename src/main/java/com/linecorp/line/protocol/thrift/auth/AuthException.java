/*
 * Holds an authentication error code, an alert message and optional web auth details as a checked
 * exception that also reads and writes itself as a Thrift struct. read fills the three public
 * fields from a protocol stream, and write emits only the fields that are not null. Null therefore
 * also means unset, which the isSet and setXIsSet methods test and clear. The field descriptors
 * built in the static block carry the wire ids 1, 2 and 11 that read switches on. The generic
 * TBase accessors delegate to ThriftStructSupport.
 */
package com.linecorp.line.protocol.thrift.auth;

import app.rpc.result.ErrorCode;
import app.auth.rpc.WebAuthDetails;

import org.apache.thrift.TException;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public class AuthException extends Exception implements TBase {
	public static final TStruct STRUCT_DESC = new TStruct("AuthException");
	public static final TField CODE_FIELD_DESC;
	public static final TField ALERT_MESSAGE_FIELD_DESC;
	public static final TField WEB_AUTH_DETAILS_FIELD_DESC;
	public ErrorCode code;
	public String alertMessage;
	public WebAuthDetails webAuthDetails;

	public ErrorCode getCode() {
		return this.code;
	}

	public void setCode(ErrorCode code) {
		this.code = code;
	}

	/**
	 * Passing false clears the field to null; passing true leaves it unchanged, since a field
	 * counts as set only while it holds a value.
	 */
	public void setCodeIsSet(boolean isSet) {
		if(!isSet) {
			this.code = null;
		}

	}

	public String getAlertMessage() {
		return this.alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public void setAlertMessageIsSet(boolean isSet) {
		if(!isSet) {
			this.alertMessage = null;
		}

	}

	public WebAuthDetails getWebAuthDetails() {
		return this.webAuthDetails;
	}

	public void setWebAuthDetails(WebAuthDetails webAuthDetails) {
		this.webAuthDetails = webAuthDetails;
	}

	public void setWebAuthDetailsIsSet(boolean isSet) {
		if(!isSet) {
			this.webAuthDetails = null;
		}

	}

	/**
	 * Leaves webAuthDetails null, so write omits field 11 until it is set.
	 */
	public AuthException(ErrorCode code, String alertMessage) {
		this();
		this.code = code;
		this.alertMessage = alertMessage;
	}

	public AuthException() {
	}


	@Override
	public void read(TProtocol protocol) throws TException {
		protocol.readStructBegin();
	
		// Reads field by field until a stop field (type 0) ends the struct; each field read must
		// be followed by readFieldEnd.
		while(true) {
			TField field = protocol.readFieldBegin();
			if(field.type == 0) {
				protocol.readStructEnd();
				return;
			}
	
			// Unknown fields and fields of an unexpected type are skipped.
			switch(field.id) {
			case 1:
				// Type 8 is a Thrift i32, converted to an ErrorCode by its wire value.
				if(field.type == 8) {
					this.code = ErrorCode.findByValue(protocol.readI32());
				} else {
					// Integer.MAX_VALUE as the depth limit lets skip pass over nested containers
					// of any depth.
					TProtocolUtil.skip(protocol, field.type, 2147483647);
				}
				break;
			case 2:
				if(field.type == 11) {
					this.alertMessage = protocol.readString();
				} else {
					TProtocolUtil.skip(protocol, field.type, 2147483647);
				}
				break;
			case 11:
				// Type 12 is a nested struct; a fresh WebAuthDetails reads itself from the same
				// stream and replaces any earlier value.
				if(field.type == 12) {
					this.webAuthDetails = new WebAuthDetails();
					this.webAuthDetails.read(protocol);
				} else {
					TProtocolUtil.skip(protocol, field.type, 2147483647);
				}
				break;
			default:
				TProtocolUtil.skip(protocol, field.type, 2147483647);
			}
	
			protocol.readFieldEnd();
		}
	}

	@Override
	public void write(TProtocol protocol) throws TException {
		// Null fields are left off the wire, so a reader sees them as absent; the stop field and
		// struct end are written even when no field was.
		protocol.writeStructBegin(STRUCT_DESC);
		if(this.code != null) {
			protocol.writeFieldBegin(CODE_FIELD_DESC);
			protocol.writeI32(this.code.value);
			protocol.writeFieldEnd();
		}

		if(this.alertMessage != null) {
			protocol.writeFieldBegin(ALERT_MESSAGE_FIELD_DESC);
			protocol.writeString(this.alertMessage);
			protocol.writeFieldEnd();
		}

		if(this.webAuthDetails != null && this.isSetWebAuthDetails()) {
			protocol.writeFieldBegin(WEB_AUTH_DETAILS_FIELD_DESC);
			this.webAuthDetails.write(protocol);
			protocol.writeFieldEnd();
		}

		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}


	public boolean isSetCode() {
		return this.code != null;
	}

	public boolean isSetAlertMessage() {
		return this.alertMessage != null;
	}

	public boolean isSetWebAuthDetails() {
		return this.webAuthDetails != null;
	}

	@Override
	public boolean equals(Object other) {
		throw new RuntimeException("skipped by devuser");
	}

	public int compareTo(Object other) {
		throw new RuntimeException("skipped by devuser");
	}

	static {
		// The type bytes and ids must match the cases in read: code is an i32 with id 1,
		// alertMessage is a string with id 2, and webAuthDetails is a struct with id 11.
		CODE_FIELD_DESC = new TField("code", (byte)8, (short)1);
		ALERT_MESSAGE_FIELD_DESC = new TField("alertMessage", (byte)11, (short)2);
		WEB_AUTH_DETAILS_FIELD_DESC = new TField("webAuthDetails", (byte)12, (short)11);
	}

	public TFieldIdEnum fieldForId(int fieldId) {
		return null;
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
