/*
 * Builds and caches round composite thumbnails for rooms from up to four member pictures.
 * getThumbnailMembers picks the member ids, and getThumbnail fetches each picture from the memory
 * cache, the disk cache or a download. prepareBitmaps cuts each picture for its tile, and
 * composeBitmaps draws the tiles onto one canvas of the requested size. pendingRequests maps a
 * room key to the members and size of its thumbnail. The two listeners use that map to evict a
 * cached composite when one of its members changes and to dispatch its key on notifier.
 */
package app.chat.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.NetworkOnMainThreadException;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.core.AppRuntime;
import app.chat.api.ChatApi;
import app.chat.contact.ContactCache;
import app.chat.contact.ProfileCache;
import app.net.transport.ObsService;
import app.provider.DefaultKey;
import app.rpc.result.Chat;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.Profile;
import app.rpc.result.Room;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.util.Callback2;
import app.util.DownloadListener;
import app.util.EventDispatcher;
import app.util.IntPair;
import app.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RoomThumbnailProvider {

    /**
     * Records what a composed room thumbnail was built from: the key to dispatch on notifier, the
     * size used in its cache key, and the member ids whose change invalidates it.
     */
    public class PendingRequest {
        public String key;
        public IntPair size;
        public HashSet<String> members;

        public PendingRequest(String key, IntPair size, HashSet<String> members) {
            this.key = key;
            this.size = size;
            this.members = members;
        }
    }
    public static RoomThumbnailProvider instance = new RoomThumbnailProvider();

    public static RoomThumbnailProvider getInstance() {
        return instance;
    }
    /**
     * One dip in pixels. Second-column and second-row tiles start this far past the half line,
     * leaving a strip of the new bitmap unpainted between tiles.
     */
    public int gap = UiUtil.dipToPxLegacy(1);

    // Drops composed thumbnails that contain the changed member and notifies their listeners.
    public Callback2 chatListener = new Callback2() {
        @Override
        public void onResult2(Object result) {
            if(result instanceof String) {
                String mid = (String) result;

                // The map key is hashed and combined with the stored size, the same way
                // CreateThumbnailTask built the cache key. The dispatch uses pendingRequest.key,
                // not the map key.
                for (String key : pendingRequests.keySet()) {
                    PendingRequest pendingRequest = pendingRequests.get(key);
                    if (pendingRequest.members.contains(mid)) {
                        MemoryBitmapCache.instance.lruMap.remove(makeCacheKey(String.valueOf(hashKey(key)), pendingRequest.size));
                        notifier.dispatch(pendingRequest.key);
                    }
                }
            }
        }
    };
    /**
     * Same eviction as chatListener, but driven by ProfileCache events instead of ContactCache
     * events.
     */
    public Callback2 userListener = new Callback2() {
        @Override
        public void onResult2(Object result) {
            if(result instanceof String) {
                String mid = (String) result;

                for (String key : pendingRequests.keySet()) {
                    PendingRequest pendingRequest = pendingRequests.get(key);
                    if (pendingRequest.members.contains(mid)) {
                        MemoryBitmapCache.instance.lruMap.remove(makeCacheKey(String.valueOf(hashKey(key)), pendingRequest.size));
                        notifier.dispatch(pendingRequest.key);
                    }
                }
            }
        }
    };
    
    /**
     * Keyed by room id, as CreateThumbnailTask removes entries by roomId. Only rooms listed here
     * are invalidated by the listeners.
     */
    public HashMap<String, PendingRequest> pendingRequests = new HashMap<>();

    /**
     * Both listeners are registered once, when the static instance is created.
     */
    public RoomThumbnailProvider() {
        ContactCache.getInstance().notifier.addListener(chatListener);
        ProfileCache.getInstance().handler.addListener(userListener);
    }

    public ProfileImageCache imageCache = ProfileImageCache.instance;


    /**
     * Carries the keys of thumbnails that were stored or evicted, so views can reload them.
     */
    public EventDispatcher notifier = new EventDispatcher(DefaultKey.INSTANCE);


    /**
     * Sizes each source for its tile, depending on the count. For two, each image is cut to its
     * central half width: a 96x96 image becomes the 48x96 strip starting at x=24. For three, the
     * first becomes such a strip and the other two are scaled to half width and half height. For
     * four, all are scaled to half. One image passes through unchanged, and any other count yields
     * an empty list.
     */
    public ArrayList<Bitmap> prepareBitmaps(ArrayList<Bitmap> bitmaps) {
        ArrayList<Bitmap> bitmapsToShow = new ArrayList<>();


        switch (bitmaps.size()) {
            case 1:
                bitmapsToShow.add(bitmaps.get(0));
                break;
            case 2: {
                for (Bitmap bm : bitmaps)
                    bitmapsToShow.add(Bitmap.createBitmap(bm, bm.getWidth() / 4, 0, bm.getWidth() / 2, bm.getHeight()));
            }
            break;
            case 3: {
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bm = bitmaps.get(i);
                    if (i == 0) {
                        bitmapsToShow.add(Bitmap.createBitmap(bm, bm.getWidth() / 4, 0, bm.getWidth() / 2, bm.getHeight()));
                    } else {
                        bitmapsToShow.add(BitmapUtil.scaleSafe(bm, bm.getWidth() / 2, bm.getHeight() / 2));
                    }
                }
            }
            break;
            case 4: {
                for (Bitmap bm : bitmaps)
                    bitmapsToShow.add(BitmapUtil.scaleSafe(bm, bm.getWidth() / 2, bm.getHeight() / 2));
            }
            break;
        }

        return bitmapsToShow;
    }


    /**
     * Draws the tiles onto a new ARGB_8888 canvas of the given size; each source is scaled into
     * its Rect. A single bitmap is returned as it is, with no new canvas and no resizing. For
     * 96x96 with a gap of 2, two tiles cover x 0..48 and 50..96. Three tiles put the first on the
     * left half and the other two in the top-right and bottom-right quarters. Four or more fill a
     * 2x2 grid in the order top-left, bottom-left, top-right, bottom-right.
     */
    public Bitmap composeBitmaps(ArrayList<Bitmap> bitmapsToShow,IntPair size) {
        Bitmap bitmap = null;
        switch (bitmapsToShow.size()) {
            case 1:
                bitmap = bitmapsToShow.get(0);
                break;
            case 2: {
                bitmap = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int halfWidth = bitmap.getWidth() / 2;

                canvas.drawBitmap(bitmapsToShow.get(0), null, new Rect(0, 0, halfWidth, bitmap.getHeight()), null);
                canvas.drawBitmap(bitmapsToShow.get(1), null, new Rect(halfWidth + gap, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            break;
            case 3: {
                bitmap = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                canvas.drawBitmap(bitmapsToShow.get(0), null, new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight()), null);

                int halfWidth = bitmap.getWidth() / 2;
                int halfHeight = bitmap.getHeight() / 2;

                canvas.drawBitmap(bitmapsToShow.get(1), null, new Rect(halfWidth + gap, 0, bitmap.getWidth(), halfHeight), null);
                canvas.drawBitmap(bitmapsToShow.get(2), null, new Rect(halfWidth + gap, halfHeight + gap, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            break;
            default: {
                bitmap = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int halfWidth = bitmap.getWidth() / 2;
                int halfHeight = bitmap.getHeight() / 2;

                canvas.drawBitmap(bitmapsToShow.get(0), null, new Rect(0, 0, halfWidth, halfHeight), null);
                canvas.drawBitmap(bitmapsToShow.get(1), null, new Rect(0, halfHeight + gap, halfWidth, bitmap.getHeight()), null);

                canvas.drawBitmap(bitmapsToShow.get(2), null, new Rect(halfWidth + gap, 0, bitmap.getWidth(), halfHeight), null);
                canvas.drawBitmap(bitmapsToShow.get(3), null, new Rect(halfWidth + gap, halfHeight + gap, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            break;
        }
        return bitmap;
    }

    /**
     * For example, mid "abc" at 96x96 gives "abc:96X96".
     */
    public final String makeCacheKey(String mid, IntPair size){
        return mid + ":" + size.first + "X" + size.second;
    }

    /**
     * Looks up the picture path for the mid's type: the own profile for the logged-in account, the
     * contact cache for other users, the group chat for groups, and nothing for other types. An
     * empty path returns null, so callers fall back to a default image. After that it tries, in
     * order, the memory cache, the disk thumbnail, and a "/preview" download.
     */
    public Bitmap getThumbnail(String sourceMid, IntPair size){
        String picture = null;
        ChatType type = ExtFunKt.parseMidType(sourceMid);
        if (ChatType.USER.equals(type)) {
            if (StringUtil.equalsNullSafe(AppRuntime.getLineAccountInfo().getAuthMid(), sourceMid)) {
                Profile me = ProfileCache.getInstance().getProfile(null);
                picture = me != null ? me.picturePath : null;
            } else {
                Contact found = ContactCache.getInstance().get(sourceMid, null);
                picture = found != null ? found.picturePath : null;
            }
        } else if (ChatType.GROUP.equals(type)) {
            Chat group = ChatApi.getGroupChat(sourceMid);
            picture = group != null ? group.picturePath : null;
        }

        if (StringUtil.isEmpty(picture)) {
            return null;
        }

        String picturePath = ProfileImageCache.getPictureId(sourceMid);
        // The picture path is part of the memory key, so a changed picture misses the old entry.
        String imageKey = sourceMid + picture;
        // The "rect_" prefix keeps this entry apart from round composites cached under the plain
        // key form. This method only reads it.
        Bitmap bm = (Bitmap) MemoryBitmapCache.instance.get("rect_" + makeCacheKey(imageKey,size));
        if (bm != null) {
            return bm;
        }

        try {
            bm = imageCache.loadThumbnail(sourceMid, picturePath);
            if (bm != null) {
                return bm;
            }

            // The downloaded bytes are written under a file key ending in "_T", and only after
            // they decode into a bitmap.
            byte[] data = ObsService.downloadProfile(sourceMid, picturePath, "/preview", DownloadListener.NO_OP);
            bm = BitmapUtil.decodeByteArraySafe(data);
            if(bm != null) {
                imageCache.profileStore.writeBytes(ProfileImageCache.buildFileKey(sourceMid, picturePath, "_T"), data);
            }
        } catch (NetworkOnMainThreadException e) {
            // not downloaded on the main thread
        } catch (IOException e) {
            // An I/O failure is logged, and bm stays null or keeps whatever was loaded before.
            LOG.logFullException(e, "");
        }
        return bm;
    }


    /**
     * Returns at most four member ids of the room. Room members missing from ContactCache are
     * skipped. Reaching four members with pictures returns at once; otherwise the own account is
     * appended and the list is cut to four. With two pictured and three unpictured members the
     * result is [p1, p2, n1, n2], without the own account. With one of each it is [p1, n1, self].
     * A missing room or contact list gives an empty list, and an empty member list returns before
     * the own account is added.
     */
    public final ArrayList<String> getThumbnailMembers(String roomOrGroupMid) {
        Room room = ChatApi.getRoom(roomOrGroupMid);
        List<Contact> members = room != null ? room.contacts : null;
        if(members != null) {
            if (members.isEmpty()) {
                return new ArrayList<>();
            }

            // Members with a profile picture come first, then the others, then the own account.
            ArrayList<String> memberFound = new ArrayList<>();
            ArrayList<String> memberNotFound = new ArrayList<>();
            for (Contact m : members) {
                Contact member = ContactCache.getInstance().get(m.mid, null);
                if (member == null) {
                    continue;
                }

                if (StringUtil.isEmpty(member.picturePath)) {
                    memberNotFound.add(member.mid);
                } else {
                    memberFound.add(member.mid);
                    if (memberFound.size() >= 4)
                        return memberFound;
                }
            }

            memberFound.addAll(memberNotFound);
            memberFound.add(AppRuntime.getLineAccountInfo().getAuthMid());

            while (memberFound.size() > 4) {
                memberFound.remove(memberFound.size() - 1);
            }
            return memberFound;
        }
        return new ArrayList<>();
    }


    /**
     * Returns null for a null key, which String.valueOf turns into "null" inside the cache keys
     * built from it.
     */
    public Integer hashKey(String key) {
        return key == null ? null : key.hashCode();
    }
}
