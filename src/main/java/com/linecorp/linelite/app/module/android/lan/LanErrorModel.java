/*
 * Holds the error part of a LAN response: a timestamp, a numeric code and a message. Because it is
 * itself a LanResponseModel, its constructor runs the base parsing on the error object. As a
 * result, parseResult receives that object's own "result" member.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class LanErrorModel extends LanResponseModel implements Serializable {

	private static final long serialVersionUID = 8453073079567007421L;

	private long timestamp;
	private int errorCode;
	private String errorMessage;

	public LanErrorModel(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Zero timestamp, zero code and a null message together mean parseResult did not run.
	 */
	public boolean hasNoResult() {
		return 0 == timestamp && errorCode == 0 && errorMessage == null;
	}

	@Override
	public void parseResult(JSONObject jsonObject) throws JSONException {
		this.timestamp = jsonObject.getLong("timestamp");
		this.errorCode = jsonObject.getInt("errorCode");
		this.errorMessage = jsonObject.getString("errorMessage");
	}

	/**
	 * Returns this same instance, not a copy.
	 */
	public LanErrorModel getError() {
		return this;
	}
}
