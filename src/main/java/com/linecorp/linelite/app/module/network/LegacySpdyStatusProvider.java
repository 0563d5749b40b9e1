/*
 * Decides whether the legacy SPDY connection should be enabled and whether it needs a reconnect.
 * It checks, in order, whether the app is in the foreground, whether SpdyManager has pending
 * requests (only for enabling), and otherwise the operation polling setting. Each method remembers
 * the reason it last logged, so the debug line is written only when the reason changes.
 */
package com.linecorp.linelite.app.module.network;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.operation.OperationPollingStatusProvider;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyManager;

public class LegacySpdyStatusProvider
{
	private String lastSpdyReason;
	private String lastReconnectReason;
	
	public LegacySpdyStatusProvider()
	{
		lastSpdyReason = null;
		lastReconnectReason = null;
	}

	public boolean isEnabled()
	{
		if(AppRuntime.getApplicationEventManager().isProcessForeground())
		{
			// Logging only when the reason changes keeps repeated calls from writing the same line
			// every time.
			if(!"LineLegySpdyStatusProvider.isEnabled true. user using app.".equals(lastSpdyReason))
			{
				LOG.debug("LineLegySpdyStatusProvider.isEnabled true. user using app.");
				lastSpdyReason = "LineLegySpdyStatusProvider.isEnabled true. user using app.";
			}
			return true;
		}
		// Pending requests keep the connection enabled in the background, but needReconnect does
		// not consult them.
		if(SpdyManager.getInstance().hasPendingRequests())
		{
			if(!"LineLegySpdyStatusProvider.isEnabled true. hasRequests.".equals(lastSpdyReason))
			{
				LOG.debug("LineLegySpdyStatusProvider.isEnabled true. hasRequests.");
				lastSpdyReason = "LineLegySpdyStatusProvider.isEnabled true. hasRequests.";
			}
			return true;
		} else
		{
			// Clearing the reason makes the next true result log again.
			lastSpdyReason = null;
			return OperationPollingStatusProvider.getInstance().isPollingEnabled();
		}
	}

	public boolean needReconnect()
	{
		boolean reconnect;
		if(AppRuntime.getApplicationEventManager().isProcessForeground())
		{
			if(!"LineLegySpdyStatusProvider.needReconnect true. user using app.".equals(lastReconnectReason))
			{
				LOG.debug("LineLegySpdyStatusProvider.needReconnect true. user using app.");
				lastReconnectReason = "LineLegySpdyStatusProvider.needReconnect true. user using app.";
			}
			reconnect = true;
		} else
		{
			lastReconnectReason = null;
			reconnect = OperationPollingStatusProvider.getInstance().isPollingEnabled();
		}
		return reconnect;
	}
}
