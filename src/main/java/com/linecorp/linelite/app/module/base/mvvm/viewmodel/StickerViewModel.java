/*
 * Sticker screens are driven by queued jobs that load packages, lists, thumbnails and playable
 * sticker resources, and report every result to listeners as a ViewModelEvent tagged with a
 * CallbackType. List and package work runs on the inherited idleTimer. Package thumbnails run on
 * backgroundTasks and key images on keyImageTasks. Per-sticker playback state lives in
 * stickerStates, keyed by an identifier. reactSticker reads that state, plays what is ready or
 * starts the missing animation, popup or sound load, and the load callbacks call reactSticker
 * again, so playback happens once every needed piece has arrived. usablePackageIds is filled by
 * refreshUsableStickers and read by loadChatRoomTabs, both under the list's own lock. Adding a
 * listener subscribes to sticker download progress, and removing one unsubscribes and cancels the
 * queues once the model is idle.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.image.util.ImageUtil;
import app.event.EventHubListener;
import app.event.record.EventRecord;
import app.core.job.ErrorForwardingJob;
import app.core.job.JobManager;
import app.core.job.JobQueuePolicy;
import app.job.NamedJob;
import app.util.JobExecutor;
import app.ui.util.ScheduledJob;
import app.ui.util.Size;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.viewmodel.ViewModelListener;
import app.buddy.search.DrawableCallback;
import app.buddy.search.ImageTaskMarker;
import app.buddy.search.StaticStickerLoader;
import app.core.AppRuntime;
import app.sticker.cache.MemoryCache;
import app.sticker.cache.StickerStorage;
import app.cache.setting.AppFlags;
import app.sticker.PopupStickerValue;
import app.main.sticker.service.SoundFilePathJob;
import app.main.sticker.service.StaticStickerJob;
import app.main.sticker.service.StickerDownloadManager;
import app.sticker.download.StickerDownloader;
import app.main.sticker.service.StickerHistoryCache;
import app.main.sticker.service.StickerInfoManager;
import com.linecorp.linelite.app.main.sticker.StickerPackageInfo;
import app.main.sticker.service.StickerService;
import app.client.base.core.main.sticker.StickerState;
import app.main.sticker.service.StickerSyncController;
import app.client.base.core.main.transfer.TransferManager;
import app.chat.forward.sticker.StickerGridItem;
import app.ui.listitem.StickerHeaderItem;
import app.ui.listitem.StickerPackageEditItem;
import com.linecorp.linelite.ui.android.setting.sticker.StickerPackageItem;
import app.ui.listitem.StickerTabItem;
import org.greenrobot.eventbus.EventBus;
import app.auth.model.ProductSimple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.sticker.PopupScaleType;
import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.PopupValign;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerFileType;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.listing.recycleritem.StickerHeaderType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class StickerViewModel extends ViewModelBase {

    /**
     * Event tags posted to listeners; the payload and the optional identifier passed with each
     * event depend on the method that posts it.
     */
    public enum CallbackType implements ViewModelEventType {
        UPDATE_PACKAGE_DOWNLOAD_COMPLETE,
        UPDATE_PACKAGE_DELETED,
        UPDATE_PACKAGE_STATUS,
        UPDATE_PACKAGE_DOWNLOAD_PROGRESS,
        UPDATE_REORDER_STICKER_GRID_ITEMS,
        UPDATE_SHOW_STICKER_EMOJI_LOADING,
        UPDATE_USABLE_STICKERS,
        UPDATE_CHAT_ROOM_TAB_ITEMS,
        UPDATE_STICKER_GRID_ITEMS,
        UPDATE_STICKER_HISTORY_LIST_UI_ITEM,
        UPDATE_MY_STICKERS,

        REACT_POPUP_STICKER,

        SET_DEFAULT_STICKER,
        STATIC_STICKER_PREPARED,
        ANIMATION_STICKER_PREPARED,
        PLAY_ANIMATION,
        PLAY_SOUND,

        UPDATE_PACKAGE_THUMBNAIL,
        UPDATE_STICKER_KEY_IMAGE,
        UPDATE_STICKER_GIFTBOX_LIST_UI_ITEMS,
        UPDATE_STICKER_FREES_LIST_UI_ITEMS,
    }

    /**
     * Runs package thumbnail jobs on the shared thread pool, with a queue size taken from an app
     * flag.
     */
    public JobManager backgroundTasks = new JobManager(JobManager.threadPool,
        AppFlags.stickerPackageThumbnailJobQueueSize.get());
    public JobManager sequentialTasks = new JobManager();
    /**
     * Runs key image jobs; requests enter through submitFirst rather than a plain submit.
     */
    public JobManager keyImageTasks = new JobManager();
    /**
     * Keyed by sticker identifier. Animation and popup downloads count as cancelled once their
     * identifier is no longer a key here, and reactSticker returns without doing anything when it
     * finds no state.
     */
    public ConcurrentHashMap<String, StickerState> stickerStates = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronizing on the list itself; refreshUsableStickers replaces its contents and
     * loadChatRoomTabs iterates it.
     */
    public final ArrayList<Long> usablePackageIds = new ArrayList<>();

    @Override
    public void addListener(ViewModelListener listener) {
        super.addListener(listener);
        AppRuntime.getEventHub().register(EventHub.Category.Progress, null, progressListener);
    }



    @Override
    public void removeListener(ViewModelListener listener) {
        super.removeListener(listener);
        if(isIdle()) {
            backgroundTasks.cancelAll();
            sequentialTasks.cancelAll();
            keyImageTasks.cancelAll();

            AppRuntime.getEventHub().unregister(EventHub.Category.Progress, null, progressListener);
        }
    }



    /**
     * Ignores every event type except sticker package progress, and expects that event to be an
     * EventRecord whose payload is the Long package id. The id is then forwarded as
     * UPDATE_PACKAGE_DOWNLOAD_PROGRESS.
     */
    public EventHubListener progressListener = new EventHubListener() {

        @Override
        public void onEvent(EventHub.Category category, EventHub.Type type, Object event) {
            if (EventHub.Type.Progress_sticker_package.equals(type)) {
                EventRecord record = (EventRecord)event;
                Long packageId = (Long)record.payload;
                postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_DOWNLOAD_PROGRESS, packageId));
            }
        }
    };

    /**
     * The hidden flag and a progress of 0 are set and UPDATE_PACKAGE_STATUS is posted before the
     * download is enqueued. Listeners therefore see the reset state before any progress event for
     * the new download can arrive. The download is queued at normal transfer priority.
     */
    public void activatePackage(final long packageId) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                StickerService.INSTANCE.setHidden(packageId, true);
                StickerService.INSTANCE.updateProgress(Long.valueOf(packageId), Integer.valueOf(0));
                postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_STATUS, packageId));
                StickerDownloadManager.instance.enqueueDownload(packageId, TransferManager.NORMAL.priority);
            }
        });
    }



    /**
     * Stored sticker data is removed first, then the package record, and the service's package
     * list is refreshed before UPDATE_PACKAGE_DELETED is posted. Listeners that re-read package
     * ids on that event no longer see the package.
     */
    public void deletePackage(final long packageId) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                StickerStorage.deleteStickerData(packageId);
                StickerService.INSTANCE.packageStore.delete(packageId);
                StickerService.INSTANCE.refreshPackages();

                postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_DELETED, packageId));
            }
        });
    }



    /**
     * Builds one edit item per package, in the order the service returns its ids. getProduct must
     * return a product for every id, because its fields are read without a null check.
     */
    public void loadReorderStickers(final EventBus eventBus) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                ArrayList<Long> packageIds = StickerService.INSTANCE.getPackageIds();
                ArrayList<StickerPackageEditItem> items = new ArrayList<>();

                for(Long packageId : packageIds) {
                    ProductSimple productSimple = StickerInfoManager.getInstance().getProduct(String.valueOf(packageId), null);
                    items.add(new StickerPackageEditItem(eventBus, productSimple.packageId, productSimple.version));
                }
                postEvent(new ViewModelEvent(CallbackType.UPDATE_REORDER_STICKER_GRID_ITEMS, items));
            }
        });
    }

    public void refreshUsableStickers() {
        // The refresh job reports id 1000 through getId, so while such a job is still held by
        // idleTimer, further calls return here and collapse into the pending refresh.
        if(idleTimer.containsJob(1000L)) return;

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                // The loading indicator is queued as a named job so that it can be removed by name
                // after the sync. It can only reach listeners if it runs before removeJob on the
                // line below.
                JobExecutor.getInstance().enqueue(new ScheduledJob("SHOW_STICKER_EMOJI_LOADING", 1000L) {

                    @Override
                    public void run() {
                        postEvent(new ViewModelEvent(CallbackType.UPDATE_SHOW_STICKER_EMOJI_LOADING));
                    }
                });

                // Sync runs only while the sticker service reports it is not enabled.
                if(!StickerService.INSTANCE.isEnabled()) {
                    StickerSyncController.controller.sync();
                }

                JobExecutor.getInstance().removeJob("SHOW_STICKER_EMOJI_LOADING");

                // Clearing and refilling inside one lock keeps loadChatRoomTabs from iterating a
                // half-filled list.
                synchronized (usablePackageIds) {
                    usablePackageIds.clear();
                    usablePackageIds.addAll(StickerService.INSTANCE.getPackageIds());
                }
                postEvent(new ViewModelEvent(CallbackType.UPDATE_USABLE_STICKERS, usablePackageIds));
            }

            @Override
            public long getId() {
                return 1000L;
            }
        });
    }

    /**
     * Emits a tab with id 0 first, then one tab per usable package, and marks the tab whose id
     * equals tabId as selected. For example, tabId 7 with usable ids [3, 7] gives tabs 0, 3 and 7,
     * with only 7 selected. tabId is unboxed, so it must not be null. Before any refresh has
     * filled usablePackageIds, only tab 0 is produced.
     */
    public void loadChatRoomTabs(final EventBus eventBus, final Long tabId) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                ArrayList<StickerTabItem> items = new ArrayList<>();

                items.add(new StickerTabItem(eventBus, 0L, tabId.longValue() == 0L));

                synchronized(usablePackageIds) {
                    for(long packageId : usablePackageIds) {
                        items.add(new StickerTabItem(eventBus, packageId, tabId.longValue() == packageId));
                    }
                }
                postEvent(new ViewModelEvent(CallbackType.UPDATE_CHAT_ROOM_TAB_ITEMS, items));
            }
        });
    }

    /**
     * Only notifies listeners through idleTimer; unlike deletePackage, it leaves storage and the
     * service's package list untouched.
     */
    public void handlePackageDeleted(final long packageId) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_DELETED, packageId));
            }
        });
    }



    /**
     * Posts nothing when the package metadata is missing. The option comes from the resource type;
     * when that is empty, the animation and sound flags choose it. For example, hasAnimation true
     * and hasSound false gives the ANIMATION option. Every grid item gets the same option. If any
     * sticker is absent from the history cache, the package is marked hidden, its status is
     * re-posted and the whole list is dropped, so no grid event is sent.
     */
    public void loadStickerGridItems(final long packageId) {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                ArrayList<StickerGridItem> items = new ArrayList<>();
                StickerPackageInfo stickerPackageInfo = StickerStorage.loadMetadata(packageId);
                if(stickerPackageInfo == null) return;

                String stickerOption = StickerType.getStickerTypeFromResourceType(stickerPackageInfo.resourceType).getStickerOption();
                if(StringUtils.isEmpty(stickerOption)) {

                    if (stickerPackageInfo.hasAnimation && stickerPackageInfo.hasSound) {
                        stickerOption = StickerType.ANIMATION_SOUND.getStickerOption();

                    } else if (stickerPackageInfo.hasAnimation) {
                        stickerOption = StickerType.ANIMATION.getStickerOption();

                    } else if (stickerPackageInfo.hasSound) {
                        stickerOption = StickerType.SOUND.getStickerOption();
                    }
                }

                for(StickerPackageInfo.StickerItem stickerItem : stickerPackageInfo.stickers) {
                    StickerDTO sticker = StickerHistoryCache.instance.getSticker(packageId, (int)stickerItem.stickerId);
                    if(sticker == null) {

                        StickerService.INSTANCE.packageStore.setHidden(packageId, true);
                        updatePackageStatus(packageId);
                        return;
                    }

                    // Each item carries the package-wide option and its own popup data, which
                    // reactSticker and downloadPopupSticker read later.
                    StickerGridItem stickerGridItem = new StickerGridItem(sticker);
                    stickerGridItem.sticker.setStickerOption(stickerOption);
                    stickerGridItem.sticker.setPopupStickerData(stickerItem.popupData);
                    items.add(stickerGridItem);
                }
                postEvent(new ViewModelEvent(CallbackType.UPDATE_STICKER_GRID_ITEMS, items));
            }
        });
    }



    /**
     * Builds one mixed list. When downloadable products exist, an Available header with their
     * count comes first, followed by their items. Then a Downloaded header and the downloaded
     * packages follow. For example, 5 package ids with 2 still downloading give a Downloaded
     * header of 3 and three items. Either section is left out when its count is 0.
     */
    public void loadMyStickers() {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                ArrayList<Object> items = new ArrayList<>();

                ArrayList<ProductSimple> downloadables = StickerService.INSTANCE.getDownloadableItems();
                if(!downloadables.isEmpty()) {
                    items.add(new StickerHeaderItem(StickerHeaderType.Available, downloadables.size()));

                    for(ProductSimple productSimple : downloadables) {
                        items.add(new StickerPackageItem(productSimple.packageId, productSimple.version));
                    }
                }

                ArrayList<Long> packageIds = StickerService.INSTANCE.getPackageIds();
                ArrayList<StickerPackageItem> downloadedItems = new ArrayList<>();
                int downloadingCount = 0;
                for (Long packageId : packageIds) {
                    if (StickerService.INSTANCE.isDownloaded(packageId.longValue())) {
                        ProductSimple productSimple = StickerInfoManager.getInstance().getProduct(packageId.longValue(), null);
                        downloadedItems.add(new StickerPackageItem(productSimple.packageId, productSimple.version));
                    } else {
                        ++downloadingCount;
                    }
                }

                // packageIds.size() - downloadingCount equals downloadedItems.size(), so the
                // header count always matches the items added after it.
                if(packageIds.size() - downloadingCount > 0) {
                    items.add(new StickerHeaderItem(StickerHeaderType.Downloaded, packageIds.size() - downloadingCount));
                    items.addAll(downloadedItems);
                }

                postEvent(new ViewModelEvent(CallbackType.UPDATE_MY_STICKERS, items));
            }
        });
    }



    /**
     * soundLoading is set before the job is submitted, so reactSticker does not submit a second
     * load for the same state. The job key is packageId_stickerId, e.g. "12_345".
     */
    public final void loadStickerSound(StickerDTO sticker, String identifier, StickerState state, boolean playSound) {

        state.soundLoading = true;

        StickerService service = StickerService.INSTANCE;
        // The load goes through the service's main loader via submitFirst, keyed by
        // packageId_stickerId rather than by identifier.
        service.mainLoader.submitFirst(new SoundFilePathJob(service, sticker.getPackageId() + "_" + sticker.getStickerId(),
                sticker, new ImageTaskMarker() {
        }));
    }



    /**
     * animationLoading is set before the request so repeated reacts do not start duplicate
     * downloads. On arrival the drawable is posted and stored in the state, then reactSticker
     * runs again to play it. The request counts as cancelled once the identifier leaves
     * stickerStates.
     */
    public final void downloadAnimationSticker(final StickerDTO sticker, final String identifier, final boolean playSound
        , final StickerState state) {

        state.animationLoading = true;
        StickerService.INSTANCE.requestSticker(sticker
            , buildStickerFileName(identifier, StickerFileType.ANIMATION)
            , playSound
            , new DrawableCallback() {

                @Override
                public void setDrawable(String key, Drawable drawable) {
                    // The drawable is posted with the identifier, so the view showing that sticker
                    // can update before playback is decided.
                    postEvent(new ViewModelEvent(CallbackType.ANIMATION_STICKER_PREPARED
                        , drawable, identifier));

                    // The drawable is stored before reactSticker re-enters, and it is the value
                    // PLAY_ANIMATION carries from this state.
                    state.drawable = drawable;
                    reactSticker(sticker, identifier, playSound);
                }



                @Override
                public boolean isCancelled() {
                    return !(stickerStates.keySet().contains(identifier));
                }
            });
    }



    /**
     * SET_DEFAULT_STICKER is posted with a null payload first, then the static image is queued
     * through multiExecutor.submitFirst under the key identifier_STATIC. Animation types also
     * start the animation download. That download writes to the state, so for those types the
     * identifier must already be a key in stickerStates.
     */
    public void setDefaultSticker(String identifier, StickerDTO sticker, boolean playSound) {

        StickerType stickerType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());
        StickerState stickerState = stickerStates.get(identifier);

        postEvent(new ViewModelEvent(CallbackType.SET_DEFAULT_STICKER
            , null, identifier));

        StickerType currentType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());

        StickerService service = StickerService.INSTANCE;
        String identifier1 = buildStickerFileName(identifier, StickerFileType.STATIC);
        StaticStickerLoader loader = new StaticStickerLoader(this, currentType, stickerState, identifier);
        service.multiExecutor.submitFirst(new StaticStickerJob(service, identifier1, sticker, loader));

        if(stickerType.isAnimation()) {
            downloadAnimationSticker(sticker, identifier, playSound, stickerState);
        }
    }



    /**
     * For example, identifier "12_345" with ANIMATION gives "12_345_ANIMATION".
     */
    public final String buildStickerFileName(String identifier, StickerFileType fileType) {
        return identifier + "_" + fileType.name();
    }



    /**
     * Resolves the state for the identifier and then, depending on the sticker type, either plays
     * what is ready and returns, or starts each missing load. The loading flags stop a second call
     * from starting a load that is already running. Each load's callback calls back in here, so a
     * react issued before resources arrive is played once they do.
     */
    public void reactSticker(StickerDTO sticker, String identifier, boolean playSound) {

        StickerType stickerType = StickerType.getStickerTypeFromOption(sticker.getStickerOption());

        StickerState stickerState = null;
        stickerState = stickerStates.get(identifier);
        LOG.debugTagged("StickerViewModel", new StringBuilder("reactSticker() stickerType = ")
                .append(stickerType.name())
                .append(", identifier = ").append(identifier)
                .append(", stickerState = ").append(stickerState)
                .toString());

        // Fall back to a state whose identifier shares the same leading part.
        if(stickerState == null && (stickerType.isPopup() || stickerType.hasSound())) {
            // Only the text before the first underscore is compared. For example, "12_345" matches
            // any key beginning with "12_", or the key "12" itself. ConcurrentHashMap iteration
            // order is unspecified, so when several keys match, which state is picked is not
            // defined.
            String[] tokens = identifier.split("_");
            String s = tokens[0];
            identifier = null;
            for(String id : stickerStates.keySet()) {
                tokens = id.split("_");
                String s1 = tokens[0];
                if(s.equals(s1)) {
                    identifier = id;
                    break;
                }
            }
            if(identifier == null) {
                LOG.debugTagged("StickerViewModel", "identifier is null");
                return;
            }
            stickerState = stickerStates.get(identifier);
        }
        if(stickerState == null) {
            LOG.debugTagged("StickerViewModel", "stickerState is null");
            return;
        }

        // Sticker types not listed in this switch fall through without doing anything.
        switch(stickerType) {
            case ANIMATION: {
                // A ready animation is posted and the method returns. When it is not ready and no
                // download is running, a download is started, and its callback comes back here.
                if(stickerState.isAnimationReady()) {

                    Drawable drawable = null;
                    drawable = stickerState.drawable;

                    postEvent(new ViewModelEvent(CallbackType.PLAY_ANIMATION
                        , drawable, identifier));

                    return;

                } else if(!stickerState.isAnimationReady() && !stickerState.animationLoading) {

                    downloadAnimationSticker(sticker, identifier, playSound, stickerState);
                }

                break;
            }

            case ANIMATION_SOUND: {

                // Both animation and sound must be ready before anything plays; a missing piece is
                // loaded independently, and whichever finishes last triggers playback. Sound is
                // played only when playSound is true.
                if(stickerState.isAnimationReady() && stickerState.isSoundReady()) {

                    Drawable drawable = null;
                    drawable = stickerState.drawable;

                    postEvent(new ViewModelEvent(CallbackType.PLAY_ANIMATION
                        , drawable, identifier));

                    if(playSound) {
                        playStickerSound(identifier, stickerState);
                    }
                    return;

                } else {
                    if(!stickerState.isAnimationReady() && !stickerState.animationLoading) {
                        downloadAnimationSticker(sticker, identifier, playSound, stickerState);
                    }
                    if(!stickerState.isSoundReady() && !stickerState.soundLoading) {
                        loadStickerSound(sticker, identifier, stickerState, playSound);
                    }
                }

                break;
            }
            case POPUP: {

                // The popup is single use: after posting it, the popup is cleared and popupLoading
                // is reset, so the next react downloads it again. When playSound is false, a ready
                // popup is kept and nothing is posted.
                if(stickerState.isPopupReady()) {
                    if(playSound) {
                        reactPopupSticker(stickerState);

                        stickerState.popup = null;
                        stickerState.popupLoading = false;
                    }
                    return;

                } else if(!stickerState.isPopupReady() && !stickerState.popupLoading) {

                    downloadPopupSticker(sticker, identifier, stickerState, playSound);
                }

                break;
            }

            case POPUP_SOUND: {

                if(stickerState.isPopupReady() && stickerState.isSoundReady()) {
                    if(playSound) {

                        if(stickerState.popup != null) {
                            // The loaded sound is attached to the popup before it is posted,
                            // because downloadPopupSticker creates the popup without a sound.
                            stickerState.popup.sound = stickerState.sound;
                            reactPopupSticker(stickerState);

                            stickerState.popup = null;
                            stickerState.popupLoading = false;
                        }
                    }
                    return;

                } else {
                    if(!stickerState.isPopupReady() && !stickerState.popupLoading) {
                        downloadPopupSticker(sticker, identifier, stickerState, playSound);
                    }

                    if(!stickerState.isSoundReady() && !stickerState.soundLoading) {
                        loadStickerSound(sticker, identifier, stickerState, playSound);
                    }
                }
                break;
            }

            case SOUND: {

                // A ready sound is posted only when playSound is true. Otherwise the sound is
                // loaded once, and its completion is expected to re-enter here.
                if(stickerState.isSoundReady()) {
                    if(playSound) {
                        playStickerSound(identifier, stickerState);
                    }
                    return;

                } else if(!stickerState.isSoundReady() && !stickerState.soundLoading) {

                    loadStickerSound(sticker, identifier, stickerState, playSound);
                }

                break;
            }
        }
    }



    public final void playStickerSound(String identifier, StickerState stickerState) {

            // Posts the state's sound along with the identifier, so the view that owns the sticker
            // can play it.
            postEvent(new ViewModelEvent(CallbackType.PLAY_SOUND
                , stickerState.sound, identifier));
    }



    public final void reactPopupSticker(StickerState stickerState) {

            // The event holds the popup object itself. Callers may clear state.popup afterwards,
            // because the event already has the reference.
            postEvent(new ViewModelEvent(CallbackType.REACT_POPUP_STICKER
                , stickerState.popup));
    }



    /**
     * popupLoading is set before the request, so reactSticker does not start a second download.
     * The request is always made with true as its third argument, whatever playSound is.
     */
    public final void downloadPopupSticker(final StickerDTO sticker, final String identifier
        , final StickerState state, final boolean playSound) {
        state.popupLoading = true;

        StickerService.INSTANCE.requestSticker(sticker
            , buildStickerFileName(identifier, StickerFileType.POPUP)
            , true
            , new DrawableCallback() {

                @Override
                public void setDrawable(String key, Drawable drawable) {
                    // When the sticker has no popup data, a default is built from the drawable's
                    // intrinsic size, centred and fit.
                    PopupStickerData popupData = sticker.getPopupStickerData();
                    if(popupData == null) {
                        popupData = new PopupStickerData(drawable.getIntrinsicWidth()
                            , drawable.getIntrinsicHeight()
                            , PopupValign.CENTER
                            , PopupScaleType.FIT);
                    }

                    // The drawable must be an AnimationDrawable, or this cast throws. The sound
                    // slot stays null until POPUP_SOUND fills it.
                    PopupStickerValue popup = new PopupStickerValue(popupData
                        , (AnimationDrawable)drawable, null
                        , identifier);

                    state.popup = popup;

                    // Re-enters with the caller's playSound, so the popup is shown only if the
                    // original react asked for it.
                    reactSticker(sticker, identifier, playSound);
                }



                @Override
                public boolean isCancelled() {
                    return !(stickerStates.keySet().contains(identifier));
                }
            });
    }



    public void updatePackageStatus(final long packageId) {
        // Posts directly on the calling thread instead of going through idleTimer.
        postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_STATUS, packageId));
    }

    public void loadStickerHistory() {

        idleTimer.submit(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                List<StickerDTO> stickers = StickerService.INSTANCE.recentStickers.getAll();
                ArrayList<StickerGridItem> items = new ArrayList<>();

                // Newest first.
                for(StickerDTO sticker : stickers) {
                    // Inserting each item at index 0 reverses the cache order: for example, [A, B,
                    // C] becomes [C, B, A].
                    items.add(0, new StickerGridItem(sticker));
                }
                postEvent(new ViewModelEvent(CallbackType.UPDATE_STICKER_HISTORY_LIST_UI_ITEM, items));
            }
        });
    }

    /**
     * Runs on the caller's thread and does nothing if the sticker already has an option or its
     * package metadata is missing. The option is derived in the same way as in
     * loadStickerGridItems, and the sticker is then stored in the history cache with that option.
     */
    public void applyStickerOption(StickerDTO sticker) {
        if(sticker.getStickerOption() != null) return;
        StickerPackageInfo packageInfo = StickerStorage.loadMetadata(sticker.getPackageId());
        if(packageInfo == null) return;

        String stickerOption = StickerType.getStickerTypeFromResourceType(packageInfo.resourceType).getStickerOption();
        if(StringUtils.isEmpty(stickerOption)) {
            if (packageInfo.hasAnimation && packageInfo.hasSound) {
                stickerOption = StickerType.ANIMATION_SOUND.getStickerOption();

            } else if (packageInfo.hasAnimation) {
                stickerOption = StickerType.ANIMATION.getStickerOption();

            } else if (packageInfo.hasSound) {
                stickerOption = StickerType.SOUND.getStickerOption();
            }
        }
        sticker.setStickerOption(stickerOption);
        StickerHistoryCache.instance.cacheSticker(sticker);
    }



    public static String productThumbnailKey(long packageId, int imageType, int imageSize) {
        // For example, package 12, type 1 and size 96 give "12_1_96_product_thumbnail".
        return packageId + "_" + imageType + "_" + imageSize + "_product_thumbnail";
    }

    public static String stickerKeyThumbnailKey(long packageId, int stickerId, int keyIndex, Size size) {
        // size is added through its string form, so equal keys need Size values whose toString
        // results are equal.
        return packageId + "_" + stickerId + "_" + keyIndex + "_" + size + "_sticker_key_thumbnail";
    }

    /**
     * Events carry only the cache key, and listeners fetch the bitmap from MemoryCache with it.
     * The bitmap is taken from memory if cached; otherwise from the stored pkg_thumbnail bytes;
     * otherwise downloaded. A failed download is logged and posts nothing. Other exceptions go to
     * notifyError.
     */
    public void requestPackageThumbnail(final long packageId, final int thumbnailType, final int size) {

        backgroundTasks.submitVia(new NamedJob("requestPackageThumbnail_" + packageId) {

            @Override
            public void run() {

                try {
                    String k = productThumbnailKey(packageId, thumbnailType, size);
                    Bitmap bitmap = (Bitmap) MemoryCache.instance.get(k);
                    if (bitmap != null) {
                        postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_THUMBNAIL, k));
                        return;
                    }

                    byte[] thumbnailData = StickerStorage.getStickerStore(packageId).readBytes("pkg_thumbnail", null);
                    // Data of length 0 or 1 counts as absent, and the thumbnail is downloaded
                    // instead.
                    if (thumbnailData != null && thumbnailData.length > 1) {
                        bitmap = BitmapFactory.decodeByteArray(thumbnailData, 0, thumbnailData.length);

                    } else {
                        try {
                            bitmap = StickerDownloader.loadThumbnail(packageId, thumbnailType);

                        } catch (Exception e) {
                            LOG.errorWithDetails(e, "");
                        }
                    }

                    if (bitmap != null) {
                        // The bitmap is scaled to a size by size square before caching, so later
                        // cache hits return the scaled copy.
                        bitmap = ImageUtil.scaleSafe(bitmap, size, size);
                        MemoryCache.instance.cache.put(k, bitmap);

                        postEvent(new ViewModelEvent(CallbackType.UPDATE_PACKAGE_THUMBNAIL, k));
                    }

                } catch (Exception e) {
                    notifyError(e);
                }
            }
        }, JobQueuePolicy.DEFAULT.get());
    }



    public void requestStickerKeyImage(final long packageId, final int stickerId, final int keyIndex, final Size size) {
        // Follows the same order as requestPackageThumbnail: memory cache, stored key bytes, then
        // download. Only IOException and ImageUtilException from the download are caught and
        // logged here.
        keyImageTasks.submitFirst(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                String k = stickerKeyThumbnailKey(packageId, stickerId, keyIndex, size);
                Bitmap bitmap = (Bitmap) MemoryCache.instance.get(k);
                if (bitmap != null) {
                    postEvent(new ViewModelEvent(CallbackType.UPDATE_STICKER_KEY_IMAGE, k));
                    return;
                }

                byte[] keyImageBytes = StickerStorage.readKey(packageId, keyIndex);
                if (keyImageBytes != null && keyImageBytes.length > 1) {
                    bitmap = ImageUtil.decodeBytes(keyImageBytes);

                } else {
                    try {
                        bitmap = StickerDownloader.loadKeyImage(packageId, stickerId, keyIndex);
                    } catch (IOException e) {
                        LOG.errorWithDetails(e, "");
                    } catch (ImageUtilException e) {
                        LOG.errorWithDetails(e, "");
                    }
                }

                if (bitmap != null) {
                    // The bitmap is scaled to the requested width and height before it is cached
                    // under the key, so later cache hits return the scaled copy.
                    bitmap = ImageUtil.scaleSafe(bitmap, size.width, size.height);
                    MemoryCache.instance.cache.put(k, bitmap);

                    postEvent(new ViewModelEvent(CallbackType.UPDATE_STICKER_KEY_IMAGE, k));
                }
            }
        });
    }

}
