/*
 * Sends Google Analytics screen hits through a single shared tracker. queueScreen hands each
 * screen name to a ScreenSendTask on a single-thread executor, which calls sendScreen. sendScreen
 * creates the tracker on first use, adds the referrer, user and country dimensions, and remembers
 * the screen as the next referrer. onEvent2 watches app foreground and background events and marks
 * a new session when the gap exceeds five minutes. The next screen hit then carries the
 * session-start flag.
 */
package com.linecorp.linelite.app.main.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.pool.ExecutorPool;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2;

public final class GoogleAnalyticsTracker implements EventListener
{
	private static final GoogleAnalyticsTracker instance;

	static
	{
		// Created eagerly when the class loads, so every caller shares one tracker, one executor
		// and one referrer chain.
		instance = new GoogleAnalyticsTracker();
	}

	public static GoogleAnalyticsTracker getInstance()
	{
		return instance;
	}

	private static final String trackingId;

	private static final double sampleRate;

	static
	{
		trackingId = (DevSettings.isRealPhase() ? "UA-66500975-1" : "UA-66500975-2");
		// Sent as the &sf sample rate in percent: 20 in the real phase and 100 otherwise.
		sampleRate = (DevSettings.isRealPhase() ? 20 : 100);
	}

	private Context context;

	private Tracker tracker;

	private SingleThreadExecutor executor;

	/**
	 * Set when the tracker is created and after a long background gap. The next screen hit
	 * consumes it.
	 */
	private boolean sessionStart;

	private String userId;

	/**
	 * Server time in milliseconds at the last App_background event, or 0 before any such event.
	 */
	private long lastBackgroundTime;

	/**
	 * Name of the last screen sent, or empty before the first send. It becomes the referrer
	 * dimension of the next hit.
	 */
	private String referrerScreen;

	public GoogleAnalyticsTracker()
	{
		this.context = LineApplication.getInstance();
		this.executor = ExecutorPool.getSingleThreadExecutor();
		this.sessionStart = false;
		this.userId = "";
		this.referrerScreen = "";
	}

	/**
	 * Returns true at once when the tracker exists. Otherwise it tries to create the tracker, and
	 * on failure returns false so the next sendScreen tries again. The event listener is added
	 * only on a successful creation, and later calls return early, so it is added once.
	 */
	private boolean initTracker(String caller)
	{
		if (tracker != null)
		{
			return true;
		}

		LOG.warn("init() caller=" + caller);

		try
		{
			GoogleAnalytics ga = GoogleAnalytics.getInstance(context);

			this.tracker = ga.getTracker(trackingId, trackingId);
			this.tracker.set("&sf", Double.toString(sampleRate));
		}
		catch (Exception e)
		{
			LOG.error(e);
			this.tracker = null;
		}

		// verbose logging outside the real phase
		if (!DevSettings.isRealPhase())
		{
			GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
			ga.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

			if (DevSettings.enableGoogleAnalyticsToast.isEnabled())
			{
				UiUtil.showToastFromAnyThread("Google Analytics initialized : " + (tracker != null));
			}
		}

		// tracker must not be null
		if (tracker == null)
		{
			return false;
		}

		AppServices.getInstance().getEventHub().addListener(Category.App, this);
		sessionStart = true;
		return true;
	}

	public final void queueScreen(String screenName)
	{
		// Returns without waiting. The executor has one thread, so screens are sent in queue order
		// and no two sendScreen calls overlap.
		executor.execute(new ScreenSendTask(this, screenName));
	}

	final void sendScreen(String screenName)
	{
		// screens are not sent while secondary mode is enabled
		if (DevSettings.enableSecondaryMode.isEnabled())
		{
			return;
		}

		boolean initResult = initTracker("sendGaScreen " + screenName);
		if (!initResult)
		{
			return;
		}

		MapBuilder screenBuilder = MapBuilder.createAppView();
		screenBuilder.set("&t", "appview"); // hit type is app view
		screenBuilder.set("&cd", screenName); // current screen

		// set referrer (the previously sent screen)
		if (!TextUtils.isEmpty(referrerScreen))
		{
			screenBuilder.set("&cd" + CustomDimensionType.SCREEN_REFERRER.getDimensionNumber(), referrerScreen);
		}

		CustomDimensionMap dimensionSet = new CustomDimensionMap();

		// get latest data if not exists
		if (TextUtils.isEmpty(userId) && PreferenceStore.getInstance().isAccountInitialized())
		{
			// Fetched lazily, and only once the account is initialized. This can make a network
			// call on the executor thread. If it yields an empty id, the next screen tries again.
			userId = fetchGaTmid(false);
		}

		// set user id
		if (!TextUtils.isEmpty(userId))
		{
			dimensionSet.put(CustomDimensionType.USER_ID.getDimensionNumber(), userId);
		}

		// set country id
		if (!TextUtils.isEmpty(AuthTokenProvider.getCountryCode()))
		{
			dimensionSet.put(CustomDimensionType.COUNTRY_ID.getDimensionNumber(), AuthTokenProvider.getCountryCode());
		}

		// set custom dimension
		for (int i = 0; i < dimensionSet.size(); i++)
		{
			// Each entry becomes a parameter named "&cd" plus the dimension number. For example,
			// dimension 3 with value "JP" is sent as "&cd3" = "JP".
			screenBuilder.set("&cd" + dimensionSet.keyAt(i), dimensionSet.getValue((dimensionSet.keyAt(i))));
		}

		// set session start flag
		if (sessionStart)
		{
			screenBuilder.set("&sc", "start");
			sessionStart = false;
		}

		tracker.send(screenBuilder.build());

		if (DevSettings.enableGoogleAnalyticsToast.isEnabled())
		{
			UiUtil.showToastFromAnyThread("Send screen : " + screenName + ", last screen was : " + referrerScreen);
		}

		// Updated only on the path that reaches send. A screen skipped in secondary mode or by a
		// failed init does not become the referrer.
		referrerScreen = screenName;
	}

	public final void refreshAnalyticsInfo()
	{
		executor.execute(new RefreshAnalyticsTask(this, "requestRefreshAnalyticsInfo", true));
	}

	static String fetchGaTmid(boolean forceRefresh)
	{
		if (!forceRefresh)
		{
			String cached = PreferenceStore.getInstance().getGaTmid();
			if (!TextUtils.isEmpty(cached))
			{
				return cached;
			}
		}

		PreferenceStore.getInstance().put("GaTmid", "");

		try
		{
			TalkServiceClient2 client;
			ThriftClientFactory factory = AppServices.getInstance().getNetworkTransport();
			// Without an active auth token the talk service client is used; with one, the call
			// service client is used.
			if (AppServices.getInstance().getAccountManager().getActiveAuthToken() == null)
			{
				client = factory.createTalkService();
			}
			else
			{
				client = factory.createCallService();
			}

			client.getAnalyticsInfo();
			String serverGaTmid = client.recvGetAnalyticsInfo().getGaTmid();

			// store user id for analytics
			if (!TextUtils.isEmpty(serverGaTmid))
			{
				PreferenceStore.getInstance().put("GaTmid", serverGaTmid + "@LITE");
			}
		}
		catch (Exception e)
		{
			LOG.error(e);
		}

		return PreferenceStore.getInstance().getGaTmid();
	}

	@Override
	public final void onEvent2(Category category, Type type, Object object)
	{
		switch (type)
		{
			case App_wakeup:
				break;

			case App_sleep:
				break;

			case App_foreground:

				// start a new session after more than five minutes in background
				if (ConnectionInfo2.getInstance().getServerTime() - lastBackgroundTime > 300000L)
				{
					sessionStart = true;
				}

				break;

			case App_background:

				// save last background time
				lastBackgroundTime = ConnectionInfo2.getInstance().getServerTime();

				break;

			default:
		}
	}
}
