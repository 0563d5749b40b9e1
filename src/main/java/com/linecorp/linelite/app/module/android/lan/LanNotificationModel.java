/*
 * Parses one notice JSON object into a record: ids, status, open and close times, texts, links,
 * targets, type, format and display flags. Status, type and each target are resolved through their
 * lookup classes. Every field is final except the read flag, which only setRead changes after
 * construction.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;
import java.util.Vector;

import org.json.JSONException;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanNotificationModel implements Serializable {

	private static final long serialVersionUID = 722917718493526095L;

	private static final String KEY_ID = "id";
	private static final String KEY_REVISION = "revision";
	private static final String KEY_STATUS = "status";
	private static final String KEY_OPEN = "open";
	private static final String KEY_CLOSE = "close";
	private static final String KEY_TYPE = "type";
	private static final String KEY_TITLE = "title";
	private static final String KEY_BODY = "body";
	private static final String KEY_CONTENT_URL = "contentUrl";
	private static final String KEY_LINK_URL = "linkUrl";
	private static final String KEY_MARKET_APP_LINK = "marketAppLink";
	private static final String KEY_FORMAT = "format";

	private static final String KEY_IMMEDIATELY = "immediately";
	private static final String KEY_STARTUP_ONLY = "startupOnly";
	private static final String KEY_REPEAT = "repeat";
	private static final String KEY_INTERVAL = "interval";
	private static final String KEY_TARGETS = "targets";

	private final long id;
	private final long revision;
	private final LanNotificationStatus status;
	private final long open;
	private final long close;
	private final String title;
	private final String body;
	private final String contentUrl;
	private final String linkUrl;
	private final String marketAppLink;
	/**
	 * Holds LanNotificationTargetModel elements in the same order as the "targets" array.
	 */
	private final Vector targets;
	private final String format;

	private final boolean immediate;
	private final boolean startupOnly;
	private final boolean repeat;
	private final int interval;
	private final LanNotificationType type;

	/**
	 * Starts false on every parse and is never taken from the JSON.
	 */
	private boolean read;

	/**
	 * Every key is required. The first missing or wrongly typed value throws, and the catch
	 * rethrows a JSONException whose message is this object's default toString, then "#<init>: ",
	 * then the original message. The original exception is not attached as the cause.
	 */
	public LanNotificationModel(JSONObject jsonObject) throws JSONException {
		try {
			if (false) {
				throw (JSONException) null;
			}
			this.id = jsonObject.getLong(KEY_ID);
			this.revision = jsonObject.getLong(KEY_REVISION);
			// An unknown status code leaves status null instead of throwing.
			this.status = LanNotificationStatus.fromCode(jsonObject.getString(KEY_STATUS));
			this.title = jsonObject.getString(KEY_TITLE);
			this.body = jsonObject.getString(KEY_BODY);
			this.contentUrl = jsonObject.getString(KEY_CONTENT_URL);
			this.open = jsonObject.getLong(KEY_OPEN);
			this.close = jsonObject.getLong(KEY_CLOSE);
			// Each element must be a JSON object; one bad target fails the whole notice.
			JSONArray arr = jsonObject.getJSONArray(KEY_TARGETS);
			if (arr != null) {
				this.targets = new Vector();
				int len = arr.length();
				for (int i = 0; i < len; ++i) {
					this.targets.addElement(new LanNotificationTargetModel(arr.getJSONObject(i)));
				}
			} else {
				this.targets = null;
			}
			// An unknown type code gives LanNotificationType.UNDEFINED, never null.
			this.type = LanNotificationType.fromCode(jsonObject.getString(KEY_TYPE));
			this.format = jsonObject.getString(KEY_FORMAT);
			this.linkUrl = jsonObject.getString(KEY_LINK_URL);
			// The JSON key is "immediately", but it is stored in the field immediate.
			this.immediate = jsonObject.getBoolean(KEY_IMMEDIATELY);
			this.startupOnly = jsonObject.getBoolean(KEY_STARTUP_ONLY);
			this.repeat = jsonObject.getBoolean(KEY_REPEAT);
			this.marketAppLink = jsonObject.getString(KEY_MARKET_APP_LINK);
			this.interval = jsonObject.getInt(KEY_INTERVAL);
		} catch (JSONException jsonException) {
			throw new JSONException(this + "#<init>: " + jsonException.getMessage());
		}
		this.read = false;
	}

	public String getBody() {
		return this.body;
	}

	public long getClose() {
		return this.close;
	}

	public String getContentUrl() {
		return this.contentUrl;
	}

	public String getFormat() {
		return this.format;
	}

	public long getId() {
		return this.id;
	}

	public int getInterval() {
		return this.interval;
	}

	public String getLinkUrl() {
		return this.linkUrl;
	}

	public String getMarketAppLink() {
		return this.marketAppLink;
	}

	public long getOpen() {
		return this.open;
	}

	public long getRevision() {
		return this.revision;
	}

	public LanNotificationStatus getStatus() {
		return this.status;
	}

	/**
	 * The Vector is raw, so callers cast each element to LanNotificationTargetModel.
	 */
	public Vector getTargets() {
		return this.targets;
	}

	public String getTitle() {
		return this.title;
	}

	public LanNotificationType getType() {
		return this.type;
	}

	public boolean isImmediate() {
		return this.immediate;
	}

	public boolean isRead() {
		return read;
	}

	public boolean isRepeat() {
		return this.repeat;
	}

	public boolean isStartupOnly() {
		return this.startupOnly;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
