/*
 * Splits a combined notification response into three nested models: app info, new notice count and
 * notice list.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class LanUnifiedNotiModel extends LanResponseModel implements Serializable {

	private static final long serialVersionUID = -2429614476518435578L;

	private static final String KEY_APP = "app";
	private static final String KEY_NOTICE_NEW_COUNT = "noticeNewCount";
	private static final String KEY_NOTIFICATIONS = "notifications";

	/**
	 * These fields are set by parseResult during the super constructor, so they must not get
	 * initializers. They stay null on an error-only response.
	 */
	private LanAppModel appModel;
	private LanNoticeCountModel noticeCountModel;
	private LanNoticeListModel noticeListModel;

	public LanUnifiedNotiModel(JSONObject json) throws JSONException {
		super(json);
	}

	public LanAppModel getAppModel() {
		return this.appModel;
	}

	public LanNoticeCountModel getNoticeCountModel() {
		return this.noticeCountModel;
	}

	public LanNoticeListModel getNoticeListModel() {
		return this.noticeListModel;
	}

	/**
	 * Each nested object is itself parsed as a LanResponseModel, so each must hold its own
	 * "result" or "error" member. A missing key in any of the three throws and aborts the whole
	 * object.
	 */
	@Override
	public void parseResult(JSONObject json) throws JSONException {
		this.appModel = new LanAppModel(json.getJSONObject(KEY_APP));
		this.noticeCountModel = new LanNoticeCountModel(json.getJSONObject(KEY_NOTICE_NEW_COUNT));
		this.noticeListModel = new LanNoticeListModel(json.getJSONObject(KEY_NOTIFICATIONS));
	}
}
