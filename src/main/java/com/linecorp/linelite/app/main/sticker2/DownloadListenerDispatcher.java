/*
 * Fans out each download callback to every listener registered for that key in the manager's
 * listeners map. That map holds a Set of DownloadListener per key. Each method locks the map, then
 * the key's set, and calls the listeners while holding both locks. Keys with no registered set are
 * ignored, and isCancelled then answers false.
 */
package com.linecorp.linelite.app.main.sticker2;

import java.util.Set;

final class DownloadListenerDispatcher implements DownloadListener
{
    /**
     * Shared with the manager. Its listeners map is the lock taken first in every method.
     */
    private EmojiDownloadManager manager;

    DownloadListenerDispatcher(EmojiDownloadManager manager)
    {
        this.manager = manager;
    }
    
	@Override
	public final void onProgress(String url, int progress)
	{
        synchronized (this.manager.listeners)
        {
            // Only every seventh percent value is forwarded. For example, 14 and 21 reach the
            // listeners, while 15 through 20 are dropped.
            if (this.manager.listeners.containsKey(url) && progress % 7 == 0)
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	// Held while iterating, so adding to or removing from this set must lock the same
            	// set to avoid a ConcurrentModificationException.
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	dl.onProgress(url, progress);
	                }
                }
            }
        }
	}

	@Override
	public final void onStart(String url)
	{
        synchronized (this.manager.listeners)
        {
            if (this.manager.listeners.containsKey(url))
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	dl.onStart(url);
	                }

                }
            }
        }
	}
	
	@Override
	public final void onError(String url, Exception e)
	{
        synchronized (this.manager.listeners)
        {
            if (this.manager.listeners.containsKey(url))
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	dl.onError(url, e);
	                }
                }
            }
        }
	}
	
	@Override
	public final void onFinish(String url)
	{
        synchronized (this.manager.listeners)
        {
            if (this.manager.listeners.containsKey(url))
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	dl.onFinish(url);
	                }

                }
            }
        }
	}
	
	@Override
	public final void onCancel(String url)
	{
        synchronized (this.manager.listeners)
        {
            if (this.manager.listeners.containsKey(url))
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	dl.onCancel(url);
	                }

                }
            }
        }
	}

	/**
	 * True as soon as any one registered listener reports the key cancelled. The remaining
	 * listeners are not asked.
	 */
	@Override
	public final boolean isCancelled(String url)
	{
        synchronized (this.manager.listeners)
        {
            if (this.manager.listeners.containsKey(url))
            {
            	Set ds = (Set) this.manager.listeners.get(url);
            	synchronized (ds)
                {
	                for (Object obj : ds)
	                {
	                	DownloadListener dl = (DownloadListener) obj;
	                	if (dl.isCancelled(url))
	                	{
	                		return true;
	                	}
	                }
                }
            }
        }
        
        return false;
	}
}
