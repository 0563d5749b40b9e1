/*
 * Builds the default headers added to every request: client identity, locale, access token and,
 * for test builds, a test environment. One lazily created instance is shared, and it caches the
 * application string after the first call.
 */
package app.legy;

import android.os.Build;

import com.linecorp.linelite.app.main.LineApplication;

import app.util.StringUtil;
import app.core.AppRuntime;
import app.chat.tabs.DevSettings;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Builds the default Legy request headers.
 */
public class LegyHeaders {

    /**
     * Created on first use by getInstance.
     */
    public static LegyHeaders instance;

    /**
     * Lazy creation with no locking: the instance is made on the first call and then reused.
     */
    public static LegyHeaders getInstance() {
        if (instance == null) {
            instance = new LegyHeaders();
        }
        return instance;
    }

    /**
     * Builds default headers.
     *
     * @return default legy headers.
     */
    public Hashtable<String, String> buildHeaders() {
        // A new table is built on each call, so the token and settings are read again for every
        // request.
        Hashtable<String, String> requestHeaders = new Hashtable<>();
        requestHeaders.put("User-Agent", AppRuntime.getDeviceInfoProvider().getUserAgent());
        requestHeaders.put("X-Line-Application", getApplicationHeader());
        // Locale tags go in lower case, so en_US is sent as "en_us".
        requestHeaders.put("x-lal", Locale.getDefault().toString().toLowerCase());

        // The access header is left out while there is no token.
        String accessToken = AppRuntime.getLineAccountInfo().getAccessToken();
        if (accessToken != null) {
            requestHeaders.put("X-Line-Access", accessToken);
        }
        // When both the beta and RC checks pass, the RC value is written second and replaces the
        // beta one.
        if (DevSettings.isBeta() && !StringUtil.isEmpty(DevSettings.xLineTestEnvBeta.getValue())) {
            requestHeaders.put("X-Line-Test-Env", DevSettings.xLineTestEnvBeta.getValue());
        }
        if (DevSettings.isRc() && !StringUtil.isEmpty(DevSettings.xLineTestEnvRc.getValue())) {
            requestHeaders.put("X-Line-Test-Env", DevSettings.xLineTestEnvRc.getValue());
        }

        return requestHeaders;
    }

    /**
     * Cached value of the tab-separated application string, built on the first
     * getApplicationHeader call.
     */
    public String applicationInfo;

    public String getApplicationHeader() {
        // The build channel, version and OS release are read only once; later changes to them are
        // not seen until a new instance is made.
        if (applicationInfo == null) {
            String deviceCode = AppRuntime.getDeviceInfoProvider().getBuildChannel();
            String appVersion = LineApplication.getVersionName();
            applicationInfo = deviceCode + "\t" + appVersion + "\t" + "Android OS" + "\t" + Build.VERSION.RELEASE;
        }
        // The ";SECONDARY" suffix is checked on every call, so it follows the verified state even
        // though the base string is cached.
        if (AppRuntime.isAccountVerified()) {
            return applicationInfo + ";SECONDARY";
        } else {
            return applicationInfo;
        }
    }
}
