package com.linecorp.linelite.app.main.sticker2;

import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the download progress objects and the shared download listener.
 *
 */
public final class EmojiDownloadManager
{
	private static EmojiDownloadManager instance;
	
	static 
	{
		instance = new EmojiDownloadManager();
	}
	
	public static EmojiDownloadManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Keys are "EmojiPackageDownload", "ChatImageDetailDownload_<chatId>" and
	 * "ProfileImageDetailDownload_<mid>". Each entry lives as long as the manager.
	 */
	private ConcurrentHashMap downloads;
	
    /**
     * Keyed by url. DownloadListenerDispatcher locks this map first and then the url's set while
     * it calls listeners.
     */
    final ConcurrentHashMap listeners; // Map<String, Set<DownloadListener>>

	/**
	 * One dispatcher is shared by every download.
	 */
	private final DownloadListener listener;

	private EmojiDownloadManager()
	{
		downloads = new ConcurrentHashMap();
        listeners = new ConcurrentHashMap();
		listener = new DownloadListenerDispatcher(this);
	}
	
	public final DownloadProgress getEmojiPackageDownload()
	{
		return (DownloadProgress) downloads.get("EmojiPackageDownload");
	}
	
	/**
	 * Returns emoji package download object, creating it if missing.
	 * @return 
	 */
	public final synchronized DownloadProgress obtainEmojiPackageDownload()
	{
		// Created on first request. Later calls return the same object, so counters, errors and
		// cancel state carry over between attempts.
		if (!downloads.containsKey("EmojiPackageDownload"))
		{
			downloads.put("EmojiPackageDownload", new DownloadProgress(Type.Progress_emoji_package, null));
		}

		return (DownloadProgress) downloads.get("EmojiPackageDownload");
	}

	/**
	 * Returns chat image download progress.
	 * @param chatId
	 * @return 
	 */
	public final synchronized DownloadProgress getChatImageDetailDownload(String chatId)
	{
		String key;

		// A null chatId gives the key "ChatImageDetailDownload_null".
		key = "ChatImageDetailDownload_" + chatId;

		if (!downloads.containsKey(key))
		{
			downloads.put(key, new DownloadProgress(Type.Progress_chat_image_detail, chatId));
		}

		return (DownloadProgress) downloads.get(key);
	}
	
	/**
	 * Returns profile image download progress.
	 * @param mid
	 * @return 
	 */
	public final synchronized DownloadProgress getProfileImageDetailDownload(String mid)
	{
		String key;

		key = "ProfileImageDetailDownload_" + mid;

		if (!downloads.containsKey(key))
		{
			downloads.put(key, new DownloadProgress(Type.Progress_profile_image_detail, mid));
		}

		return (DownloadProgress) downloads.get(key);
	}

	/**
	 * Returns the out-side callback to notify downloading/uploading progress.
	 * @return 
	 */
	public final DownloadListener getListener()
	{
		return listener;
	}
}
