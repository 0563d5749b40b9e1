/*
 * Callbacks for one download identified by a string, plus a poll asking whether it was cancelled.
 */
package com.linecorp.linelite.app.main.sticker2;

public interface DownloadListener
{
	void onStart(String url);
	void onProgress(String id, int progress);
	void onError(String id, Exception e);
	void onFinish(String id);
	void onCancel(String id);
	boolean isCancelled(String id);
}
