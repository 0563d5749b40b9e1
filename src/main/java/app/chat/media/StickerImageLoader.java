/*
 * Loads images for a source at a square size and reports each ready one by dispatching its memory
 * cache key. loadMelderel answers at once from MemoryBitmapCache; otherwise it queues a job. The
 * job reads raw bytes from the file store, downloads them with fetchMelderel on a miss and stores
 * them, then decodes, scales and caches the bitmap before dispatching. Raw bytes are filed under
 * the source's own key, so one download serves every size, while bitmaps are cached per size under
 * the indexed key.
 */
package app.chat.media;

import android.graphics.Bitmap;

import app.cache.impl.FileCache;
import app.executor.PurgeableJob;
import app.executor.SerialExecutor;
import app.job.holder.MelderelImageDownloadJobHolder;
import app.legy.UploadUtilsKt;
import app.legy.http.HttpRequest;
import app.legy.http.HttpResponse;
import app.legy.http.Responder;
import app.net.transport.HttpClientPool;
import app.provider.DefaultKey;
import app.melderel.UnicornSource;
import app.ui.bitmap.BitmapUtil;
import app.util.DownloadListener;
import app.util.EventDispatcher;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.IOException;

/**
 * Shared loader: sized bitmaps are kept in MemoryBitmapCache, raw downloaded bytes in the "melderel"
 * file store.
 */
public class StickerImageLoader {

	/**
	 * Process-wide instance; its store, queue and dispatcher are created along with it.
	 */
	public static StickerImageLoader shared = new StickerImageLoader();
	
	public FileCache stickerStore = StoreManager.getInstance().getKeyStore("melderel");
	public SerialExecutor jobQueue = MelderelImageDownloadJobHolder.getMelderelImageDownloadJobManager();
	public EventDispatcher imageNotifier = new EventDispatcher(DefaultKey.INSTANCE);

	/** The memory cache key of the source drawn at this size (the key loadMelderel caches under). */
	public String getIndexedKey(final UnicornSource source, final int size) {
		return source.getIndexedKey(size);
	}

	public void loadMelderel(final UnicornSource source, final int widthHeight) {
		final String key = source.getIndexedKey(widthHeight);
		Bitmap bitmap = MemoryBitmapCache.instance.get(key);
		if (bitmap != null) {
			// The event carries only the key; the bitmap itself stays in MemoryBitmapCache.
			imageNotifier.dispatch(key);
			return;
		}
		
		jobQueue.executeFirst(new PurgeableJob(key) {
			@Override
			public void run() {
				// Checked again because another job for the same key may have filled the cache
				// after this job was queued.
				Bitmap cached = MemoryBitmapCache.instance.get(key);
				if (cached != null) {
					imageNotifier.dispatch(key);
					return;
				}
				
				byte[] data = null;
				try {
					// Raw bytes are keyed by source, not by size; this local hides the outer
					// indexed key only inside this try block.
					final String key = source.getKey();
					data = stickerStore.readBytes(key, null);

					if (data == null) {
						try {
							data = fetchMelderel(source);
						} catch (IOException e) {
							LOG.logFullException(e, "melderel="+source);
							// A failed download ends the job without a dispatch, so listeners hear
							// nothing for this key.
							return;
						}

						// A failed write is only logged; the downloaded bytes are still decoded
						// below.
						try {
							stickerStore.writeBytes(key, data);
						} catch (Exception e) {
							LOG.logFullException(e, "");
						}
					}
				} catch (Exception e) {
					LOG.logFullException(e, "");
				}
				
				// Null here when reading the store threw or the download failed with an exception
				// other than IOException; then nothing is dispatched.
				if (data != null) {
					try {
						Bitmap bitmap = BitmapUtil.decodeByteArray(data);
						// Scaled to a widthHeight by widthHeight box; a null result skips both
						// caching and dispatch.
						bitmap = BitmapUtil.scaleSafe(bitmap, widthHeight, widthHeight);
						if (bitmap != null) {
							MemoryBitmapCache.instance.put(key, bitmap);
							imageNotifier.dispatch(key);
						}
					} catch (ImageUtilException e) {
						LOG.logFullException(e, "melderel="+source+", data.length="+data.length);
					}
				}
			}
		}, true);
	}

	/**
	 * Sends a GET with an empty body for the source's path, using the pooled client for its server
	 * type, and returns the body once checkResponseCode has checked the status against 200.
	 */
	public byte[] fetchMelderel(final UnicornSource melderel) throws IOException {
		ConnInfoServerType serverType = melderel.getServerType();
		Responder client = HttpClientPool.getClient(serverType);
		HttpRequest request = new HttpRequest("GET", melderel.getPath(), null, new byte[0]);
		request.canceler = DownloadListener.NO_OP;
		HttpResponse res = client.respond(request);

		UploadUtilsKt.checkResponseCode(res.statusCode, 200);

		return res.getBody();
	}
}
