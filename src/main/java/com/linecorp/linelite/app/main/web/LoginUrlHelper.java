/*
 * Checks whether a URL is the OAuth login page of the access host for the current operation mode,
 * and queues web-login requests on a shared background executor.
 */
package com.linecorp.linelite.app.main.web;

import android.net.Uri;

import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.job.JobQueue;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import java.util.concurrent.Executors;

public final class LoginUrlHelper
{
	private static JobQueue jobExecutor = new JobQueue(
			Executors.newCachedThreadPool());

	public static boolean isLoginUrl(String url)
	{
		if (url == null)
		{
			return false;
		}

		Uri uri = Uri.parse(url);
		// Beta mode is tested before RC, otherwise production is used. The host compares
		// case-insensitively and the query is ignored, so an uppercase host or an added query
		// string still matches.
		Uri defaultUri = Uri.parse(DevSettings.isBetaOperationMode() ? "https://access.line-beta.me/" :DevSettings.isRcOperationMode() ?  "https://access.line-rc.me/" : "https://access.line.me/");

		// URLs without host or path (e.g. "about:blank") are not login URLs
		if (defaultUri.getHost().equalsIgnoreCase(uri.getHost())
				&& "/oauth2/v2.1/login".equalsIgnoreCase(uri.getPath()))
		{
			return true;
		}
		return false;
	}

	public static void requestWebLogin(String url, ResultCallback callback)
	{
		jobExecutor.add(new WebLoginJob(callback, url));
	}

}
