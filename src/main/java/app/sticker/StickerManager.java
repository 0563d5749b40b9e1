/*
 * Holds shared sticker state through one static instance: several job executors, in-memory
 * in-progress and progress maps, and references to the sticker DTO cache and the product cache,
 * whose string store keeps per-package flags under keys such as the id followed by "_downloaded".
 * Listeners in this package use decodeAsync and downloadQueue to turn resolved paths into bitmaps.
 * markDownloaded updates flags and then runs syncPackages, which rebuilds the ordered
 * usable-package list from the product cache, deletes expired packages everywhere and saves the
 * list only when it changed.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.PopupLayer;
import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.chat.media.StickerStore;
import app.core.AppRuntime;
import app.event.record.EventRecord;
import app.job.JobExecutor;
import app.prefs.PrefKeys;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;
import app.sticker.download.StickerFileLoader;
import app.sticker.download.StickerPath;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.NotifyPackageDeletedTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

public class StickerManager {

    /**
     * Created eagerly when the class loads; getInstance returns this field, which is public and
     * not final, so reassigning it changes what every later caller gets.
     */
    public static StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    public StickerFileLoader cache = new StickerFileLoader();
    /**
     * Package ids held as decimal strings, since setInProgress and isInProgress both convert the
     * long with String.valueOf.
     */
    public HashSet<String> activePackageIds = new HashSet<String>();
    /**
     * Last percentage per package id, overwritten by each updateProgress call.
     */
    public HashMap<Long, Integer> progressMap = new HashMap<Long, Integer>();

    /**
     * Lazily loaded usable-package list; null means not loaded yet, and savePackageIds replaces
     * it.
     */
    public ArrayList<Long> packageIds = null;

    /**
     * Decode, load and popup jobs from the listeners in this package are submitted here, on top of
     * the shared JobExecutor.threadPool.
     */
    public final JobExecutor downloadQueue = new JobExecutor(JobExecutor.threadPool, 5);
    public final JobExecutor resultQueue = new JobExecutor();

    public final JobExecutor tempQueue = new JobExecutor();
    public final JobExecutor workQueue = new JobExecutor();

    public StickerDtoCache stickerStore = StickerDtoCache.instance;
    public StickerProductCache prefs = StickerProductCache.getInstance();

    /**
     * Static with the manager passed in; queues a BitmapDecodeTask with submitDefault so the
     * callback gets the decoded image later on the download queue's thread.
     */
    public static void decodeAsync(final StickerManager manager, StickerPath stickerPath, StickerCallback callback) {
        manager.downloadQueue.submitDefault(new BitmapDecodeTask(manager, stickerPath, callback));
    }

    /**
     * Linear scan over the package's stickers loaded from StickerStore; returns null when product
     * info is missing, when no item matches stickerId, or when the matching item has no popup
     * data. The manager argument is not read.
     */
    public static PopupStickerData findPopupData(StickerManager manager, long packageId, long stickerId) {
        StickerPackInfo productInfo = StickerStore.loadProductInfo(packageId);
        StickerPackInfo.StickerItem target = null;

        if (productInfo != null) {
            for (StickerPackInfo.StickerItem item : productInfo.stickers) {
                if (item.stickerId == stickerId) {
                    target = item;
                    break;
                }
            }
        }

        if (target == null) {
            return null;
        } else {
            return target.popupData;
        }
    }

    /**
     * Uses the first sticker's popup layer, or a null layer when that sticker has no popup data;
     * the package needs at least one sticker, since get(0) on an empty Vector throws.
     */
    public static Integer getIconResourceId(StickerManager manager, StickerPackInfo info) {
        StickerType stickerType = StickerType.getStickerTypeFromResourceType(info.resourceType);
        PopupStickerData data = info.stickers.get(0).popupData;
        PopupLayer layer = null;
        if (data != null) {
            layer = data.getLayer();
        }
        return stickerType.getIconResourceId(layer);
    }

    /**
     * Puts a sticker into history, first removing any existing entry with the same package and
     * sticker id, so this method never leaves the same pair in the list twice.
     */
    public void addSticker(StickerDTO dto) {
        final StickerDtoCache instance = stickerStore;
        synchronized (instance.historyList) {
            // findIndex only tells whether the pair exists; the entry is then found again by
            // scanning, and the nested lock on the same list is reentrant so it cannot block
            // itself.
            if (instance.findIndex(dto.getPackageId(), dto.getStickerId()) != null) {
                final long fPackageId = dto.getPackageId();
                final int fLineSticker = dto.getStickerId();

                StickerDTO find = null;
                synchronized (instance.historyList) {
                    for (int n = 0; n < instance.historyList.size(); n++) {

                        final StickerDTO sticker = (StickerDTO) instance.historyList.get(n);
                        if (sticker.getPackageId() == fPackageId && sticker.getStickerId() == fLineSticker) {
                            find = sticker;
                            break;
                        }
                    }
                }

                if (find != null) {
                    instance.historyList.removeItem(find);
                }
            }

            instance.historyList.addItem(dto);
        }
    }

    /**
     * Synchronized so the lazy load runs once; a null load becomes an empty list, and a shallow
     * clone is returned so callers can edit it without touching the cached list.
     */
    public synchronized ArrayList<Long> getPackageIds() {
        if (packageIds == null) {
            packageIds = PrefKeys.usableStickers.load();

            if (packageIds == null) {
                packageIds = new ArrayList<Long>();
            }
        }

        return (ArrayList<Long>) packageIds.clone();
    }

    /**
     * Flags are stored as the strings "true" and "false"; a missing key defaults to "false", so an
     * unknown package reads as not downloaded, and Boolean.valueOf treats any other string as
     * false too.
     */
    public boolean isDownloaded(final long packageId) {
        final StickerProductCache prefs = this.prefs;
        boolean downloaded;
        synchronized (prefs) {
            downloaded = Boolean.valueOf(prefs.store.get(packageId + "_downloaded", String.valueOf(false)));
        }
        return downloaded;
    }

    /**
     * Reads only the in-memory set, so the answer does not survive a process restart.
     */
    public boolean isInProgress(long packageId) {
        return activePackageIds.contains(String.valueOf(packageId));
    }

    /**
     * Same lookup scheme as isDownloaded with the "_expired" suffix; a missing flag means not
     * expired.
     */
    public boolean isExpired(final long packageId) {
        final StickerProductCache prefs = this.prefs;
        final String key = String.valueOf(packageId);
        boolean expired;
        synchronized (prefs) {
            expired = Boolean.valueOf(prefs.store.get(key + "_expired", String.valueOf(false)));
        }
        return expired;
    }

    /**
     * Removes the expired flag and sets the other three flags together under the cache lock, then
     * drops the package from the in-progress set and runs syncPackages so the now-downloaded
     * package can enter the usable list.
     */
    public void markDownloaded(long packageId) {
        final StickerProductCache prefs = this.prefs;
        synchronized (prefs) {
            prefs.store.remove(packageId + "_expired");
            prefs.store.put(packageId + "_localRemoved", String.valueOf(false));
            prefs.store.put(packageId + "_downloaded", String.valueOf(true));
            prefs.store.put(packageId + "_packageError", String.valueOf(false));
        }
        setInProgress(packageId, false);
        syncPackages();
    }

    /**
     * Keys match isInProgress by using the same String.valueOf conversion; removing an id that is
     * absent does nothing.
     */
    public void setInProgress(long packageId, boolean inProgress) {
        final String key = String.valueOf(packageId);
        if (inProgress) {
            activePackageIds.add(key);
        } else {
            activePackageIds.remove(key);
        }
    }

    /**
     * Records the percentage and posts a Progress event whose record carries the package id and
     * percent, with its two remaining values set to zero.
     */
    public void updateProgress(Long packageId, Integer percent) {
        progressMap.put(packageId, percent);
        AppRuntime.getEventHub().post(EventHub.Category.Progress, EventHub.Type.Progress_sticker_package, new EventRecord(packageId, percent, 0L, 0L));
    }

    /**
     * Unlike markDownloaded, leaves the expired flag and in-progress state alone and does not call
     * syncPackages, so the usable list is not refreshed here.
     */
    public void markNotDownloaded(final long packageId) {
        final StickerProductCache prefs = this.prefs;
        synchronized (prefs) {
            prefs.store.put(packageId + "_localRemoved", String.valueOf(false));
            prefs.store.put(packageId + "_downloaded", String.valueOf(false));
            prefs.store.put(packageId + "_packageError", String.valueOf(false));
        }
    }

    /**
     * Builds one DTO per sticker item with the package id and version, then puts them all into the
     * shared DTO cache. The long version and each sticker id are cast to int, so values beyond int
     * range wrap. The option comes from the package resource type alone, so every DTO gets the
     * same one, and an empty option leaves each DTO unchanged.
     */
    public void addStickers(final long version, final StickerPackInfo packageInfo) {
        final long rtvPackageId = packageInfo.packageId;
        final int rtvVersion = (int) version;
        final Vector<StickerPackInfo.StickerItem> stickers = packageInfo.stickers;

        final ArrayList<StickerDTO> dtos = new ArrayList<StickerDTO>();
        for (final StickerPackInfo.StickerItem item : stickers) {
            final StickerDTO dto = new StickerDTO(null);
            dto.setPackageId(rtvPackageId);
            dto.setVersion(rtvVersion);
            dto.setStickerId((int) item.stickerId);
            dto.setImageWidth(item.width);
            dto.setImageHeight(item.height);
            dto.setStickerMessage(item.defaultText);
            dto.setPopupStickerData(item.popupData);

            final StickerType type = StickerType.getStickerTypeFromResourceType(packageInfo.resourceType);
            final String serverOption = type.getStickerOption();
            if (!StringUtil.isEmpty(serverOption)) {
                dto.setStickerOption(serverOption);
            }

            dtos.add(dto);
        }

        for (final StickerDTO dto : dtos) {
            StickerDtoCache.instance.put(dto);
        }
    }

    /**
     * Reconciles the saved usable list with the product cache. Example: saved [1,2,3]; the cache
     * holds 2 downloaded, 3 neither downloaded nor default, 4 downloaded. newDownloads starts as
     * [2,4]; the loop keeps 2 and removes it from newDownloads, marks 1 and 3 deleted, leaving
     * [2]; then 4 is inserted at the front, giving [4,2], which is saved.
     */
    public void syncPackages() {
        ArrayList<Long> downloads = getPackageIds();
        ArrayList<Long> newDownloads = new ArrayList<Long>();

        for (final ProductSimple item : prefs.list()) {
            final long pId = item.packageId;
            // An expired package is cleared from history, the product cache, its flags and stored
            // stickers, and the view model is notified; it is never added to newDownloads, so it
            // also leaves the usable list.
            if (isExpired(pId)) {
                // drop every history entry that belongs to the expired package
                final StickerDtoCache instance = stickerStore;
                synchronized (instance.historyList) {
                    final Vector<StickerDTO> done = new Vector<StickerDTO>();
                    // Matches are collected first and removed after the scan so removals do not
                    // shift indexes mid-loop; an out-of-range index ends the scan early.
                    for (int n = 0; n < instance.historyList.size(); n++) {
                        try {
                            final StickerDTO tmp = (StickerDTO) instance.historyList.get(n);
                            if (tmp.getPackageId() == pId) {
                                done.add(tmp);
                            }
                        } catch (final IndexOutOfBoundsException e) {
                            break;
                        }
                    }

                    for (final StickerDTO tmp : done) {
                        instance.historyList.removeItem(tmp);
                    }
                }

                final StickerProductCache prefs = this.prefs;
                final String key = String.valueOf(pId);
                synchronized (prefs) {
                    prefs.productApi.remove(key);
                    for (String flag : new String[]{"_expired", "_localRemoved", "_downloaded", "_packageError"}) prefs.store.remove(key + flag);
                    prefs.entries.remove(key);
                }
                StickerStore.deleteStickers(pId);

                StickerViewModel model = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);
                NotifyPackageDeletedTask task = new NotifyPackageDeletedTask(model, model, pId);
                // The deletion notice runs on the view model's own executor, not on this manager's
                // queues.
                model.lock.submitDefault(task);
            } else {
                boolean exist = isDownloaded(pId);
                if (exist) {
                    newDownloads.add(pId);
                } else {
                    // A package that is not downloaded still counts as usable when the cache marks
                    // it default and its local-removed flag is not true.
                    ProductSimple pInfo = prefs.get(String.valueOf(pId), null);
                    if (pInfo != null && pInfo.isDefault) {
                        final StickerProductCache prefs = this.prefs;
                        boolean localRemoved;
                        synchronized (prefs) {
                            localRemoved = Boolean.valueOf(prefs.store.get(pId + "_localRemoved", String.valueOf(false)));
                        }
                        if (!localRemoved) {
                            newDownloads.add(pId);
                        }
                    }
                }
            }
        }

        final ArrayList<Long> deletedList = new ArrayList<Long>();
        for (final Long download : downloads) {
            if (!newDownloads.contains(download)) {
                deletedList.add(download);
            } else {
                newDownloads.remove(download);
            }
        }

        for (final Long deleted : deletedList) {
            downloads.remove(deleted);
        }

        // Newly usable packages go to the front in product-cache order; when nothing was added or
        // removed, nothing is saved and the view model is not refreshed.
        if (!newDownloads.isEmpty() || !deletedList.isEmpty()) {
            downloads.addAll(0, newDownloads);
            savePackageIds(downloads);
        }
    }

    /**
     * Keeps the caller's list object itself as the cache, persists it and tells the sticker view
     * model to show usable stickers; later getPackageIds calls return clones of this list.
     */
    public void savePackageIds(ArrayList<Long> ids) {
        packageIds = ids;
        PrefKeys.usableStickers.save(ids);
        ViewModelRegistry.instance.getViewModel(StickerViewModel.class).showUsableStickers();
    }
}
