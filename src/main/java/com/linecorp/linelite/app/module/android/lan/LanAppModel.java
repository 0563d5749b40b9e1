/*
 * Reads the app block of a LAN response: a version string and three market link strings. The base
 * constructor passes the "result" object to parseResult, so these fields are filled before this
 * constructor returns. They stay null when the response carried only an error.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class LanAppModel extends LanResponseModel implements Serializable {

	private static final long serialVersionUID = 3458081461854195282L;

	private static final String KEY_VERSION = "version";
	private static final String KEY_MARKET_APP_LINK = "marketAppLink";
	private static final String KEY_MARKET_BROWSER_LINK = "marketBrowserLink";
	private static final String KEY_MARKET_SHORT_URL = "marketShortUrl";

	/**
	 * These fields must not get initializers: Java runs initializers after the super constructor
	 * returns, which would overwrite what parseResult stored.
	 */
	private String version;
	private String marketAppLink;
	private String marketBrowserLink;
	private String marketShortUrl;

	public LanAppModel(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
	}

	public String getMarketAppLink() {
		return this.marketAppLink;
	}

	public String getMarketBrowserLink() {
		return this.marketBrowserLink;
	}

	public String getMarketShortUrl() {
		return this.marketShortUrl;
	}

	public String getVersion() {
		return this.version;
	}

	/**
	 * True when parseResult never ran, for example on an error-only response.
	 */
	public boolean hasNoResult() {
		return version == null && marketAppLink == null && marketBrowserLink == null && marketShortUrl == null;
	}

	@Override
	public void parseResult(JSONObject jsonObject) throws JSONException {
		// Each getString throws JSONException when its key is absent, so one missing key aborts
		// construction.
		this.version = jsonObject.getString("version");
		this.marketAppLink = jsonObject.getString("marketAppLink");
		this.marketBrowserLink = jsonObject.getString("marketBrowserLink");
		this.marketShortUrl = jsonObject.getString("marketShortUrl");
	}
}
