/*
 * Reads the number of new notices from the "result" object of a LAN response.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class LanNoticeCountModel extends LanResponseModel implements Serializable {

	private static final long serialVersionUID = 6557276950339881354L;

	private static final String KEY_NEW_COUNT = "newCount";

	/**
	 * Boxed so that null can mark that parseResult never ran.
	 */
	private Integer newCount;

	public LanNoticeCountModel(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
	}

	/**
	 * Returns 0 when no count was parsed, so callers must use hasNoResult to tell an error-only
	 * response from a real zero.
	 */
	public int getNewCount() {
		if (this.newCount != null) {
			return this.newCount.intValue();
		}
		return 0;
	}

	public boolean hasNoResult() {
		return newCount == null;
	}

	@Override
	public void parseResult(JSONObject jsonObject) throws JSONException {
		this.newCount = new Integer(jsonObject.getInt("newCount"));
	}
}
