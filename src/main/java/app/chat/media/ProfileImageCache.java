/*
 * Finds and caches profile pictures for user and group ids. getPictureId picks the current picture
 * path from the own profile, a contact or a group chat, and a hash of that path goes into both the
 * disk key and the memory key, so a changed picture misses the old entries. getScaledBitmap reads
 * a memory entry for the requested size; otherwise it decodes the "_T" thumbnail file from
 * profileStore, crops it to a circle of that size, stores it in MemoryBitmapCache and reads it
 * back under the same key.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.cache.impl.FileCache;
import app.chat.api.ChatApi;
import app.chat.contact.ContactCache;
import app.chat.contact.ProfileCache;
import app.core.AppRuntime;
import app.notify.RequestFactory;
import app.rpc.result.Chat;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.Profile;
import app.ui.bitmap.BitmapUtil;
import app.util.CommonUtils;
import app.util.IntPair;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import app.util.StringUtil;

public class ProfileImageCache {
    public static ProfileImageCache instance = new ProfileImageCache();

    public static ProfileImageCache getInstance() {
        return instance;
    }
    /**
     * Thumbnail files are read from this secondary store; profileCache is the primary store under
     * the same name.
     */
    public FileCache profileStore = ((RequestFactory) AppRuntime.getStoreFactory()).createSecondaryRequest("profile");
    public FileCache profileCache = ((RequestFactory)AppRuntime.getStoreFactory()).createPrimaryRequest("profile");

    public static String getPictureId (String mid)
    {
        String pictureId = null;
        // The id's own type decides where its picture is looked up; types other than user and
        // group give null.
        ChatType type = ExtFunKt.parseMidType(mid);
        if (ChatType.USER.equals(type)) {
            // The signed-in account's own id is resolved through its profile instead of the
            // contact list.
            if (StringUtil.equalsNullSafe(AppRuntime.getLineAccountInfo().getMid(), mid)) {
                Profile profile = ProfileCache.getInstance().getProfile(null);
                if (profile != null) pictureId = profile.picturePath;
            } else {
                Contact contact = ContactCache.getInstance().get(mid,null);
                if(contact!=null) pictureId=contact.picturePath;
            }
        } else if (ChatType.GROUP.equals(type)) {
            Chat chat = ChatApi.getGroupChat(mid);
            if (chat!=null)pictureId = chat.picturePath;
        }
        return pictureId;
    }

    public static String buildFileKey(String mid, String pictureId, String suffix) {
        // The hash is written in decimal, e.g. mid "u1" with a picture hash of 42 gives "u1_42_T".
        return  mid + "_" + pictureId.hashCode() + suffix;
    }

    public static String buildBitmapKey(String mid, String pictureId, String suffix, ImageSize size) {
        StringBuilder builder = new StringBuilder("ProfileImageBitmap_").append(mid).append("_");
        // Here the hash is written in hex, so the same hash of 42 gives
        // "ProfileImageBitmap_u1_2a_T".
        builder.append(Integer.toHexString(pictureId.hashCode()));
        builder.append(suffix);
        if (size != null) {
            builder.append("_");
            builder.append(size);
        }
        return builder.toString();
    }

    public Bitmap getProfileBitmap(String mid) {
        String pictureId = getPictureId(mid);
        if (mid == null) {
            return null;
        } else if (pictureId == null) {
            return null;
        }

        // Only the memory cache is checked; nothing is loaded from disk here.
        String cacheKey = buildBitmapKey(mid, pictureId, "_D", null);
        return MemoryBitmapCache.getInstance().get(cacheKey);
    }

    public Bitmap getScaledBitmap(String mid, IntPair size) {
        return getScaledBitmap(mid, new ImageSize(size.first, size.second));
    }

    public Bitmap getScaledBitmap(String mid, ImageSize size) {

        String pictureId = getPictureId(mid);
        // An id with no picture path gets null here, before any cache is touched.
        if (CommonUtils.hasNull(mid, pictureId, size)) {
            return null;
        }

        // memory cache
        Bitmap result = getCachedThumbnail(mid, pictureId, size);
        if (result != null) {
            return result;
        }

        // disk thumbnail
        byte[] thumbnail = null;
        try {
            thumbnail = profileStore.readBytes(buildFileKey(mid, pictureId, "_T"), null);
        } catch (Exception e) {
            LOG.logFullException(e,"");
        }

        if (thumbnail == null) {
            return null;
        }

        // decode, crop to a circle and cache in memory
        result = BitmapUtil.decodeByteArraySafe(thumbnail);
        if (result != null) {
            result = BitmapUtil.cropCircleSafe(result, size.getWidth(), size.getHeight());
            putThumbnail(mid, pictureId, size, result);
        }
        // The result is read back from memory, so when cropping or caching fails the caller gets
        // whatever the cache holds for that key.
        result = getCachedThumbnail(mid, pictureId, size);
        return result;
    }

    // decodes the thumbnail from the disk cache
    public Bitmap loadThumbnail(String mid, String pictureId) {
        byte[] data = profileStore.readBytes(buildFileKey(mid, pictureId, "_T"), null);
        // Unlike getScaledBitmap, this neither crops nor caches.
        return (data != null) ? BitmapUtil.decodeByteArraySafe(data) : null;
    }

    public Bitmap getCachedThumbnail(String mid, String pictureId, IntPair size) {
        return getCachedThumbnail(mid, pictureId, new ImageSize(size.first, size.second));
    }

    public Bitmap getCachedThumbnail(String mid, String pictureId, ImageSize size) {
        if (mid == null) return null;
        String cacheKey = buildBitmapKey(mid, pictureId, "_T", size);
        return MemoryBitmapCache.getInstance().get(cacheKey);
    }

    public void putThumbnail(String mid, String pictureId, IntPair size, Bitmap image) {
        putThumbnail(mid, pictureId, size == null ? null : new ImageSize(size.first, size.second), image);
    }

    public void putThumbnail(String mid, String pictureId, ImageSize size, Bitmap image) {
        // Size may be null; the key then has no size part.
        if (CommonUtils.hasNull(mid, pictureId, image)) return;
        String cacheKey = buildBitmapKey(mid, pictureId, "_T", size);
        MemoryBitmapCache.getInstance().put(cacheKey, image);
    }
}
