/*
 * Fills in the meta JSON of the sticker package with ids 1 and 2. It returns early when the cached
 * package already has meta. Otherwise it downloads the meta, checks that it parses as JSON, sets
 * it on the package, writes the package back and announces it. Exceptions are logged, and nothing
 * is written back when the download or the parse fails.
 */
package app.melderel;

import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.sticker.download.StickerDownloadHelper;
import app.util.DownloadListener;

import org.json.JSONObject;
import org.json.JSONTokener;

public class StickerMetaTask implements Runnable {
    public final StickerPackageCache cache;

    public StickerMetaTask(StickerPackageCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        try {
            MelderelPackageDto info = this.cache.getPackage(1, 2);
            if (info.getMetaJson() != null) {
                return;
            }

            byte[] metaBytes =
                    StickerDownloadHelper.fetchMetaJson(1, 2, DownloadListener.NO_OP);
            // Decoded with the platform default charset.
            String json = new String(metaBytes);
            // parsed only to make sure the downloaded text is valid JSON
            new JSONObject(new JSONTokener(json));

            MelderelPackageDto fresh =
                    StickerPackageCache.instance.getPackage(1, 2);
            fresh.setMetaJson(json);

            StickerPackageCache packageCache = StickerPackageCache.instance;
            // Locks the same store object that getPackage locks, so this write cannot interleave
            // with a get-or-create for the key.
            synchronized (packageCache.cache) {
                packageCache.cache.setValue(
                        packageCache.buildKey(1, 2), fresh
                );
            }
            packageCache.notifier.dispatch(fresh);

        } catch (Exception ex) {
            LOG.logFullException(ex, "");
        }
    }
}
