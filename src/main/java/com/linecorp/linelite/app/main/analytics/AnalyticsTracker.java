/*
 * Singleton that hands analytics work to the executor from GoogleAnalyticsHolder and watches app
 * background and foreground events. trackScreen and refreshAnalyticsInfo only queue a
 * ScreenNameTask or RefreshAnalyticsInfoTask, which later writes screenName or calls
 * getOrFetchGaTmid on the executor thread. getOrFetchGaTmid keeps the analytics tmid in
 * PreferenceStore with an @LITE suffix.
 */
package com.linecorp.linelite.app.main.analytics;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.EventListener2;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.jobs.GoogleAnalyticsHolder;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

public final class AnalyticsTracker implements EventListener2
{
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static AnalyticsTracker getInstance() { return INSTANCE; }

    // Evaluates the build phase at class load.
    static {
        DevFlags.isRealPhase();
        DevFlags.isRealPhase();
    }

    private int sessionTimeout = 300000;
    private long backgroundTimestamp;
    private Context context = LineApplication.getInstance();
    private SingleThreadExecutor executor = GoogleAnalyticsHolder.getExecutor();
    private boolean sessionExpired = false;
    private String lastScreenName = "";
    String screenName = "";

    /**
     * Returns the cached tmid unless forceRefresh is set or the cache is empty; otherwise it
     * fetches from the server and returns whatever getGaTmid reads afterwards.
     */
    static String getOrFetchGaTmid(boolean forceRefresh)
    {
        if (!forceRefresh) {
            String cachedTmid = PreferenceStore.getInstance().getGaTmid();
            if (!TextUtils.isEmpty(cachedTmid))
                return cachedTmid;
        }

        // Clearing first means a failed or empty fetch leaves no stale tmid behind; a server tmid
        // "abc" is stored as "abc@LITE".
        PreferenceStore.getInstance().put("GaTmid", "");

        try {
            TalkServiceClient client = AppRuntime.getThriftClientFactory().getGaClient();
            client.sendGetAnalyticsInfo();
            String tmid = client.recvGetAnalyticsInfo().getTmid();
            if (!TextUtils.isEmpty(tmid))
                PreferenceStore.getInstance().put("GaTmid", tmid + "@LITE");
        } catch (Exception e) {
            // Errors are only logged, so callers get the stored value, possibly the cleared one,
            // instead of an exception.
            LOG.error(e);
        }

        return PreferenceStore.getInstance().getGaTmid();
    }

    public final void trackScreen(String screenName)
    {
        executor.execute(new ScreenNameTask(this, screenName));
    }

    public final void refreshAnalyticsInfo()
    {
        executor.execute(new RefreshAnalyticsInfoTask(this, "requestRefreshAnalyticsInfo", true));
    }

    @Override
    public final void onEvent2(EventHub.Category category, EventHub.Type type, Object object)
    {
        switch (type) {
            case App_background:
                this.backgroundTimestamp = ServerTime.getServerGap();
                break;
            case App_foreground:
                // If no background event came first, backgroundTimestamp is still 0 and the whole
                // gap counts. Example: 1000 stored on background and 301500 on foreground gives
                // 300500, above 300000, so the session is marked expired.
                long timeGap = ServerTime.getServerGap() - this.backgroundTimestamp;
                if (timeGap > this.sessionTimeout)
                    this.sessionExpired = true;
        }
    }
}
