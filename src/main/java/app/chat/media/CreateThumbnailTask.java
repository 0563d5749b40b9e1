/*
 * Turns a list of already loaded bitmaps into one round room thumbnail and publishes it. The
 * provider crops or scales the list, tiles it into a single bitmap and crops a circle from it. The
 * circle is stored in MemoryBitmapCache under a key built from the room id's hash and the size,
 * and then notifyKey is dispatched. If the input is null or nothing can be composed, the room's
 * pending request is dropped instead.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.executor.MultiJobSubTask;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.executor.SerialExecutor;
import app.ui.bitmap.BitmapUtil;
import app.util.IntPair;

import java.util.ArrayList;

public class CreateThumbnailTask extends MultiJobSubTask {
    public final String roomId;
    public final String notifyKey;
    public final IntPair size;
    public final RoomThumbnailProvider provider;

    public CreateThumbnailTask(RoomThumbnailProvider provider, SerialExecutor serialExecutor, String requireKey, String roomId, IntPair size, String key) {
        super(serialExecutor, requireKey);
        this.provider = provider;
        this.roomId = roomId;
        this.size = size;
        this.notifyKey = key;
    }

    @Override
    public Object execute(Object loadedBitmaps) {
        // With no input there is nothing to draw, so the room leaves pendingRequests and member
        // changes no longer invalidate it.
        if (loadedBitmaps == null) {
            LOG.console(LOG.LEVEL.INFO, "RoomThumbnailProvider.createPizzaThumbnail bitmapsToShow is null");
            provider.pendingRequests.remove(roomId);
            return null;
        }
        ArrayList<Bitmap> bitmapsToShow = provider.prepareBitmaps((ArrayList<Bitmap>) loadedBitmaps);
        Bitmap bm = provider.composeBitmaps(bitmapsToShow,size);
        Bitmap circleBitmap;
        if (bm != null) {
            circleBitmap = BitmapUtil.cropCircleSafe(bm, bm.getWidth(), bm.getHeight());
            if (circleBitmap != null) {
                // This key has the same form the provider's listeners remove on a member change.
                // For example, a hash of 123 at 96x96 gives "123:96X96".
                String imageKey = provider.makeCacheKey(String.valueOf(this.provider.hashKey(roomId)), this.size);
                MemoryBitmapCache.instance.put(imageKey, circleBitmap);

                // The dispatch comes after the put, so a listener that reacts to it finds the
                // image already cached.
                provider.notifier.dispatch(notifyKey);
            }
        } else {
            provider.pendingRequests.remove(roomId);
        }
        return null;
    }

}
