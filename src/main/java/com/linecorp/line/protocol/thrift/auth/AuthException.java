package com.linecorp.line.protocol.thrift.auth;

import app.core.protocol.thrift.gen.types.ErrorCode;
import app.core.protocol.thrift.gen.types.WebAuthDetails;

import org.apache.thrift.TException;

import p.a.a.a_2;
import p.a.a.d.c;
import p.a.a.d.h_2;
import p.a.a.d.i_2;
import p.a.a.d.k_2;

/**
 * Thrift exception struct with an error code, an alert text and optional web-auth details. A null
 * field counts as unset and is never written.
 */
public class AuthException extends Exception implements a_2 {
	public static final k_2 STRUCT_DESC = new k_2("AuthException");
	public static final c CODE_FIELD_DESC;
	public static final c ALERT_MESSAGE_FIELD_DESC;
	public static final c WEB_AUTH_DETAILS_FIELD_DESC;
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
	 * Passing true does nothing, and only false clears the field. The other IsSet setters work the
	 * same way.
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

	public AuthException(ErrorCode code, String alertMessage) {
		this();
		this.code = code;
		this.alertMessage = alertMessage;
	}

	public AuthException() {
	}


	@Override
	public void read(h_2 protocol) throws TException {
		protocol.s();
	
		// Fields are read until the end of the struct. A field that arrives twice keeps the last
		// value read.
		while(true) {
			c field = protocol.e();
			if(field.a == 0) {
				protocol.t();
				return;
			}
	
			// Unknown fields and fields of an unexpected type are skipped.
			switch(field.b) {
			case 1:
				if(field.a == 8) {
					this.code = ErrorCode.fromValue(protocol.h());
				} else {
					i_2.a(protocol, field.a, 2147483647);
				}
				break;
			case 2:
				if(field.a == 11) {
					this.alertMessage = protocol.r();
				} else {
					i_2.a(protocol, field.a, 2147483647);
				}
				break;
			case 11:
				if(field.a == 12) {
					// A nested struct always replaces any previously held details rather than
					// merging into them.
					this.webAuthDetails = new WebAuthDetails();
					this.webAuthDetails.read(protocol);
				} else {
					i_2.a(protocol, field.a, 2147483647);
				}
				break;
			default:
				i_2.a(protocol, field.a, 2147483647);
			}
	
			protocol.f();
		}
	}

	@Override
	public void write(h_2 protocol) {
		protocol.a(STRUCT_DESC);
		// Unset fields are left out of the output entirely, so a reader leaves them null rather
		// than empty.
		if(this.code != null) {
			protocol.a(CODE_FIELD_DESC);
			protocol.a(this.code.value);
			protocol.u();
		}

		if(this.alertMessage != null) {
			protocol.a(ALERT_MESSAGE_FIELD_DESC);
			protocol.a(this.alertMessage);
			protocol.u();
		}

		if(this.webAuthDetails != null && this.isSetWebAuthDetails()) {
			protocol.a(WEB_AUTH_DETAILS_FIELD_DESC);
			this.webAuthDetails.write(protocol);
			protocol.u();
		}

		protocol.v();
		protocol.A();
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
		// Names, type numbers and ids here must match the case labels and type checks in read. The
		// ids 1, 2 and 11 are not contiguous.
		CODE_FIELD_DESC = new c("code", (byte)8, (short)1);
		ALERT_MESSAGE_FIELD_DESC = new c("alertMessage", (byte)11, (short)2);
		WEB_AUTH_DETAILS_FIELD_DESC = new c("webAuthDetails", (byte)12, (short)11);
	}
}
