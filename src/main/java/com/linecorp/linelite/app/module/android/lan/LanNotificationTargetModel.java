/*
 * Parses one notice target: a type, a raw value string and a comparison condition, for example
 * type "appVer", value "10.2" and condition ">=". No comparison is made here.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONObject;
import org.json.JSONException;

public class LanNotificationTargetModel implements Serializable {

	private static final long serialVersionUID = 4725938685287666359L;

	private static final String KEY_TYPE = "type";
	private static final String KEY_VALUE = "value";
	private static final String KEY_CONDITION = "condition";

	private final LanNotiTargetType type;
	private final String value;
	private final LanNotiTargetCondition condition;

	public LanNotificationTargetModel(JSONObject jsonObject) throws JSONException {
		// An unknown type code or sign leaves that field null. Only a missing key throws
		// JSONException.
		this.type = LanNotiTargetType.fromCode(jsonObject.getString(KEY_TYPE));
		this.value = jsonObject.getString(KEY_VALUE);
		this.condition = LanNotiTargetCondition.fromSign(jsonObject.getString(KEY_CONDITION));
	}

	public LanNotiTargetCondition getCondition() {
		return this.condition;
	}

	public LanNotiTargetType getType() {
		return this.type;
	}

	public String getValue() {
		return this.value;
	}
}
