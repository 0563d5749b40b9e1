/*
 * Base for LAN responses. The constructor parses an optional "error" object and, when "result" is
 * present, hands it to the subclass's parseResult. Subclasses fill their fields inside
 * parseResult, which runs before their own constructor bodies.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

/**
 * LAN Response model.
 *
 * <p/>
 * Model structure: {@code result} OR {@code error}
 */
public abstract class LanResponseModel implements Serializable {

	private static final long serialVersionUID = 1994679164510098160L;

	public static final String KEY_RESULT = "result";
	public static final String KEY_ERROR = "error";

	private final LanErrorModel error;

	/**
	 * With both keys present, both the error and the result are parsed. With neither key, a
	 * JSONException is thrown, so no instance exists without one of them.
	 */
	public LanResponseModel(JSONObject json) throws JSONException {
		this.error = parseErrorIfExist(json);
		if (json.has(KEY_RESULT)) {
			parseResult(json.getJSONObject(KEY_RESULT));
		} else if (!json.has(KEY_ERROR)) {
			throw new JSONException(this + "#<init>: Response contains neither result nor error");
		}
	}

	/**
	 * True whenever an "error" key was present, even when a result was parsed too.
	 */
	public boolean isError() {
		return (this.error != null);
	}

	public LanErrorModel parseErrorIfExist(JSONObject jsonObject) throws JSONException {
		if (jsonObject.has(KEY_ERROR)) {
			return new LanErrorModel(jsonObject.getJSONObject(KEY_ERROR));
		}
		return null;
	}

	public abstract void parseResult(JSONObject jsonObject) throws JSONException;
}
