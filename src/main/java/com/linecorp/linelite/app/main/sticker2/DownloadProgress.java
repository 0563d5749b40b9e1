/*
 * Holds the byte counts, last error, attempt count and a delayed cancel mark for one transfer.
 * Each upload, download or error callback updates the fields and posts a Progress event carrying
 * the type and target. Listeners then read the current state from this object.
 */
package com.linecorp.linelite.app.main.sticker2;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.util.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * It can be used for uploading/downloading simultaneously.
 */
public final class DownloadProgress implements ProgressCallback
{
	public long totalDownloadBytes;
	public long downloadedBytes;

	private long totalUploadBytes;
	private long uploadedBytes;

	/**
	 * Long.MAX_VALUE means no cancel is pending, since the current time never exceeds it.
	 */
	private long cancelAtMillis;
	
	public Exception exception;
	/**
	 * Starts at 0. Nothing here increments it.
	 */
	public AtomicInteger attemptCount;

	private Type type;
	private String target;

	public DownloadProgress(Type type, String target)
	{
		this.cancelAtMillis = Long.MAX_VALUE;
		this.exception = null;
		this.attemptCount = new AtomicInteger(0);
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onProgress(long uploadedBytes, long totalUploadBytes)
	{
		this.totalUploadBytes = totalUploadBytes;
		this.uploadedBytes = uploadedBytes;

		AppServices.getInstance().getEventHub().post(Category.Progress, this.type, this.target);
	}

	@Override
	public final void onUpdate(long currentlyDownloadedBytes, long totalDownloadBytes)
	{
		this.totalDownloadBytes = totalDownloadBytes;
		this.downloadedBytes = currentlyDownloadedBytes;

		AppServices.getInstance().getEventHub().post(Category.Progress, this.type, this.target);
	}

	@Override
	public final void onError(Exception e)
	{
		this.exception = e;

		AppServices.getInstance().getEventHub().post(Category.Progress, this.type, this.target);
	}

	@Override
	public final boolean isCancelled()
	{
		// Turns true only once the moment set by scheduleCancel has passed.
		return cancelAtMillis < System.currentTimeMillis();
	}

	@Override
	public final String toString()
	{
		String str;

		String line1, line2, line3, line4;
		// Example output: "[down=50/100, up=0/0, isCanceled=false, ex=null]".
		line1 = "down=" + downloadedBytes + "/" + totalDownloadBytes;
		line2 = ", up=" + uploadedBytes + "/" + totalUploadBytes;
		line3 = ", isCanceled=" + isCancelled();
		line4 = ", ex=" + exception;

		str = "[" + line1 + line2 + line3 + line4 + "]";
		return str;
	}

	public final void clearCancel()
	{
		cancelAtMillis = Long.MAX_VALUE;

	}

	public final void scheduleCancel()
	{
		// The cancel takes effect 200 ms from now. Calling clearCancel before then keeps the
		// transfer running.
		cancelAtMillis = System.currentTimeMillis() + (long) 200;

	}
}
