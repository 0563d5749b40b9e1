/*
 * Hands out one shared DownloadProgress per download, keyed by kind and id and created on first
 * request. It also fans node progress out to registered callbacks. broadcaster is a
 * ProgressCallback that forwards each event for a node id to the callbacks stored under that id in
 * listenerMap. It holds the map lock and then the set lock while it calls them.
 */
package app.migration;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadProgressRegistry {
    public static final DownloadProgressRegistry instance =
            new DownloadProgressRegistry();

    /**
     * Keys are a kind prefix plus an id, for example "ChatImageDetailDownload_abc"; an entry stays
     * once created.
     */
    public final ConcurrentHashMap<String, DownloadProgress> progressMap =
            new ConcurrentHashMap<>();
    /**
     * broadcaster locks each value set while it iterates over it.
     */
    public final ConcurrentHashMap<String, Set<ProgressCallback>> listenerMap =
            new ConcurrentHashMap<>();

    public final ProgressCallback broadcaster = new ProgressCallback() {
        @Override
        public void onProgress(String nodeId, int progress) {
            synchronized (DownloadProgressRegistry.this.listenerMap) {
                // only every 7th progress step is forwarded
                if (DownloadProgressRegistry.this.listenerMap.containsKey(nodeId)
                        && progress % 7 == 0) {
                    Set callbacks =
                            DownloadProgressRegistry.this.listenerMap.get(nodeId);
                    synchronized (callbacks) {
                        for (ProgressCallback callback : (Set<ProgressCallback>) callbacks) {
                            callback.onProgress(nodeId, progress);
                        }
                    }
                }
            }
        }

        @Override
        public boolean onCancel(String nodeId) {
            synchronized (DownloadProgressRegistry.this.listenerMap) {
                if (DownloadProgressRegistry.this.listenerMap.containsKey(nodeId)) {
                    Set callbacks =
                            DownloadProgressRegistry.this.listenerMap.get(nodeId);
                    synchronized (callbacks) {
                        for (ProgressCallback callback : (Set<ProgressCallback>) callbacks) {
                            callback.onCancel(nodeId);
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void onComplete(String nodeId) {
            // Node ids without registered callbacks are ignored, as in the other two events.
            synchronized (DownloadProgressRegistry.this.listenerMap) {
                if (DownloadProgressRegistry.this.listenerMap.containsKey(nodeId)) {
                    Set callbacks =
                            DownloadProgressRegistry.this.listenerMap.get(nodeId);
                    synchronized (callbacks) {
                        for (ProgressCallback callback : (Set<ProgressCallback>) callbacks) {
                            callback.onComplete(nodeId);
                        }
                    }
                }
            }
        }
    };

    /**
     * Synchronized check-then-put, so concurrent callers for one id share a single
     * DownloadProgress whose events carry Progress_chat_image_detail and that id.
     */
    public synchronized DownloadProgress getChatImageDetailProgress(String id) {
        String key = "ChatImageDetailDownload_" + id;
        if (!this.progressMap.containsKey(key)) {
            this.progressMap.put(key,
                    new DownloadProgress(
                            EventHub.Type.Progress_chat_image_detail, id));
        }
        return this.progressMap.get(key);
    }

    public synchronized DownloadProgress getChatImageOriginalProgress(String id) {
        String key = "ChatImageOriginalDownload_" + id;
        if (!this.progressMap.containsKey(key)) {
            this.progressMap.put(key,
                    new DownloadProgress(
                            EventHub.Type.Progress_chat_image_original, id));
        }
        return this.progressMap.get(key);
    }

    /**
     * Uses one fixed key and a null id, so the whole registry has a single emoji package progress.
     */
    public synchronized DownloadProgress getEmojiPackageProgress() {
        if (!this.progressMap.containsKey("EmojiPackageDownload")) {
            this.progressMap.put("EmojiPackageDownload",
                    new DownloadProgress(
                            EventHub.Type.Progress_emoji_package, null));
        }
        return this.progressMap.get("EmojiPackageDownload");
    }

    /**
     * Same create-on-first-use as the chat image getters, keyed by mid.
     */
    public synchronized DownloadProgress getProfileImageDetailProgress(String mid) {
        String key = "ProfileImageDetailDownload_" + mid;
        if (!this.progressMap.containsKey(key)) {
            this.progressMap.put(key,
                    new DownloadProgress(
                            EventHub.Type.Progress_profile_image_detail, mid));
        }
        return this.progressMap.get(key);
    }
}
