/*
 * Reads a page of notices from a LAN response: a revision, a count, a timestamp, an internal flag
 * and the notice list. Each element of "notifications" becomes a LanNotificationModel.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;
import java.util.Vector;

import org.json.JSONException;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanNoticeListModel extends LanResponseModel implements Serializable {

	private static final long serialVersionUID = -6415259503790069721L;

	private static final String KEY_LAST_RV = "lastRv";
	private static final String KEY_COUNT = "count";
	private static final String KEY_TIMESTAMP = "timestamp";
	private static final String KEY_INTERNAL = "internal";
	private static final String KEY_NOTIFICATIONS = "notifications";

	private long lastRv;
	private int count;
	private long timestamp;
	private boolean isInternal;
	private Vector<LanNotificationModel> notifications;

	public LanNoticeListModel(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
	}

	public int getCount() {
		return this.count;
	}

	public long getLastRv() {
		return this.lastRv;
	}

	public Vector<LanNotificationModel> getNotifications() {
		return this.notifications;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * After parseResult the vector is never null, so this is true only when parsing did not run.
	 */
	public boolean hasNoResult() {
		return 0 == lastRv && count == 0 && 0 == timestamp && isInternal == false && notifications == null;
	}

	public boolean isInternal() {
		return this.isInternal;
	}

	@Override
	public void parseResult(JSONObject jsonObject) throws JSONException {
		this.lastRv = jsonObject.getLong("lastRv");
		this.count = jsonObject.getInt("count");
		this.timestamp = jsonObject.getLong("timestamp");
		this.isInternal = jsonObject.getBoolean("internal");
		this.notifications = new Vector<LanNotificationModel>(this.count);
		JSONArray arr = jsonObject.getJSONArray("notifications");
		// The loop runs to count, not to the array length. With count 2 and three entries, only
		// the first two are kept. If count exceeds the number of entries, getJSONObject throws
		// JSONException and the whole response fails.
		for (int i = 0; i < this.count; ++i) {
			this.notifications.addElement(new LanNotificationModel(arr.getJSONObject(i)));
		}
	}
}
