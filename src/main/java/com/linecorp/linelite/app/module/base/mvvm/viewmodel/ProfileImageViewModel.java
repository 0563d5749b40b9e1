/*
 * Supplies round contact and group thumbnails, plus full-size detail images, for the view. Each
 * lookup returns a cached bitmap or a default image at once. On a miss it queues background work
 * that downloads, decodes and caches the image, then notifies THUMBNAIL_PREPARED or a detail
 * result so the view can ask again. Room thumbnails are composed from member images by a two-step
 * MultiJob handed to the shared MultiJobManager. While any view listener is registered, cache and
 * chat change notifiers are relayed as callbacks. Removing the last listener cancels queued jobs
 * and detaches those notifiers.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import android.graphics.Bitmap;

import app.executor.ExecutorRegistry;
import app.executor.MultiJob;
import app.executor.MultiJobManager;
import app.executor.SerialExecutor;
import app.client.core.base.common.module.executor.holder.DecodeExecutorHolder;
import app.client.core.base.common.module.executor.holder.DownloadExecutorHolder;
import app.job.JobExecutor;
import app.job.JobTask;
import app.util.Callback2;
import app.util.DownloadListener;
import app.util.IntPair;
import app.util.StringUtil;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.net.transport.ObsService;
import app.ui.bitmap.BitmapUtil;
import app.chat.api.ChatApi;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactImages;
import app.chat.contact.ProfileCache;
import app.migration.DownloadProgress;
import app.migration.DownloadProgressRegistry;
import app.chat.media.CreateThumbnailTask;
import app.chat.media.LoadBitmapsTask;
import app.chat.media.MemoryBitmapCache;
import app.chat.media.ProfileImageCache;
import app.chat.media.RoomThumbnailProvider;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.executor.MultiJobSubTask;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import app.rpc.result.ChatType;

public class ProfileImageViewModel extends ViewModelStore
{
    public static enum CallbackType implements ViewModelCallback
    {
        UPDATE_DETAIL_IMAGE_READY,
        UPDATE_DETAIL_IMAGE_FAIL,
        UPDATE_DETAIL_IMAGE_NONE,

        UPDATE_THUMBNAIL_IMAGE_READY,
        THUMBNAIL_PREPARED,
        THUMBNAIL_CHANGED;
    }

    /**
     * Relays room thumbnail completions from RoomThumbnailProvider, passing the provider's result
     * as the payload.
     */
    public Callback2 thumbnailPreparedListener = new Callback2() {
        @Override
        public void onResult2(Object result)
        {
            notifyNext(new ViewModelResult(CallbackType.THUMBNAIL_PREPARED, result));
        }
    };

    /**
     * This one callback is shared by the contact cache, the room and group event managers and the
     * profile cache. The view gets THUMBNAIL_CHANGED without knowing which source fired.
     */
    public Callback2 thumbnailChangedListener = new Callback2() {
        @Override
        public void onResult2(Object result)
        {
            notifyNext(new ViewModelResult(CallbackType.THUMBNAIL_CHANGED, result));
        }
    };

    /**
     * Thumbnail jobs and detail jobs go to separate executors, and both are cancelled when the
     * last listener leaves.
     */
    public JobExecutor thumbnailExecutor = new JobExecutor();
    public JobExecutor detailExecutor = new JobExecutor(JobExecutor.threadPool, 3);

    public ProfileImageViewModel()
    {
    }

    @Override
    public void addListener(ViewModelListener listener)
    {
        super.addListener(listener);
        // Notifiers are registered on every add, while removeListener detaches them only after the
        // last listener is gone.
        RoomThumbnailProvider.instance.notifier.addListener(thumbnailPreparedListener);
        ContactCache.getInstance().notifier.addListener(thumbnailChangedListener);
        ChatApi.getRoomEventManager().addListener(thumbnailChangedListener);
        ChatApi.getGroupEventManager().addListener(thumbnailChangedListener);
        ProfileCache.getInstance().handler.addListener(thumbnailChangedListener);
    }

    @Override
    public void removeListener(ViewModelListener listener)
    {
        super.removeListener(listener);

        if (hasNoListeners()) {
            // Queued thumbnail and detail jobs are cancelled before the notifiers are detached.
            thumbnailExecutor.cancelAll();
            detailExecutor.cancelAll();
            RoomThumbnailProvider.instance.notifier.removeListener(thumbnailPreparedListener);
            ContactCache.getInstance().notifier.removeListener(thumbnailChangedListener);
            ChatApi.getRoomEventManager().removeListener(thumbnailChangedListener);
            ChatApi.getGroupEventManager().removeListener(thumbnailChangedListener);
            ProfileCache.getInstance().handler.removeListener(thumbnailChangedListener);
        }
    }

    /**
     * Returns a bitmap synchronously: the cached thumbnail when present, otherwise a default round
     * image sized by options.first. Both parts of options go into cache keys and cropping. Chat
     * types other than USER, ROOM and GROUP return null.
     */
    public Bitmap getProfileBitmap(ChatType chatType, String id, IntPair options)
    {
        Bitmap bitmap = null;
        int pixels = options.first;
        if (ChatType.USER.equals(chatType)) {
            if (id == null)
                bitmap = ContactImages.getDefaultRoundContactImage(pixels);
            else {
                // loadThumbnail returns null when the contact has no picture id, or after it
                // queues a load job. In both cases the default image is shown, and a queued job
                // later sends THUMBNAIL_PREPARED.
                bitmap = loadThumbnail(id, options);
                if (bitmap == null)
                    bitmap = ContactImages.getDefaultRoundContactImage(pixels);
            }
        }

        else if (ChatType.ROOM.equals(chatType)) {
            if (id == null)
                bitmap = ContactImages.getDefaultRoundGroupImage(pixels);
            else {
                RoomThumbnailProvider provider = RoomThumbnailProvider.instance;
                // Room thumbnails are keyed by the concatenated member ids. For example, members
                // "a" and "b" give membersKey "ab", and its hash combined with options forms the
                // memory cache key. An empty member list goes straight to the default group image.
                ArrayList<String> memberMids = provider.getThumbnailMembers(id);
                if (!memberMids.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (String memberMid : memberMids)
                        builder.append(memberMid);
                    String membersKey = builder.toString();
                    String hashKey = String.valueOf(provider.hashKey(membersKey));
                    bitmap = (Bitmap) MemoryBitmapCache.instance.get(provider.makeCacheKey(hashKey, options));
                    if (bitmap == null) {
                        // On a cache miss, the member list is read again and stored as a
                        // PendingRequest under membersKey, so it is in place before the job is
                        // queued.
                        ArrayList pendingMids = provider.getThumbnailMembers(id);
                        if (!pendingMids.isEmpty()) {
                            HashSet pendingSet = new HashSet<>(pendingMids);
                            provider.pendingRequests.put(membersKey,
                                provider.new PendingRequest(id, options, pendingSet));

                            String jobName = "RoomThumbnailProvider.createRoomThumbnail:" + id;
                            // Two sub-tasks are added to the job: $1 loads member bitmaps on the
                            // download executor, and $2 builds the composite on the decode
                            // executor. Both report to job.subTaskListener.
                            MultiJob job = new MultiJob(jobName);

                            // Shared executors are created lazily on first use
                            if (DownloadExecutorHolder.instance == null) {
                                // This is double-checked locking: the second null test inside the
                                // lock stops two threads from each creating an executor.
                                synchronized (DownloadExecutorHolder.class) {
                                    if (DownloadExecutorHolder.instance == null)
                                        DownloadExecutorHolder.instance = ExecutorRegistry.createExecutor("ImageDownload");
                                }
                            }
                            SerialExecutor downloadExecutor = DownloadExecutorHolder.instance;
                            MultiJobSubTask loadTask = new LoadBitmapsTask(provider, downloadExecutor,
                                jobName + "$1", pendingMids, options);
                            loadTask.callback = job.subTaskListener;
                            job.subTasks.addElement(loadTask);

                            // The decode executor uses the same lazy pattern, locked on its own
                            // holder class.
                            if (DecodeExecutorHolder.instance == null) {
                                synchronized (DecodeExecutorHolder.class) {
                                    if (DecodeExecutorHolder.instance == null)
                                        DecodeExecutorHolder.instance = ExecutorRegistry.createExecutor("ImageDecode");
                                }
                            }
                            SerialExecutor decodeExecutor = DecodeExecutorHolder.instance;
                            MultiJobSubTask createTask = new CreateThumbnailTask(provider, decodeExecutor,
                                jobName + "$2", membersKey, options, id);
                            createTask.callback = job.subTaskListener;
                            job.subTasks.addElement(createTask);

                            MultiJobManager manager = MultiJobManager.INSTANCE;
                            // The parent, the end task and execute all run under the manager lock,
                            // with the executor's own lock around execute. These steps therefore
                            // do not interleave with other code that takes the same locks.
                            synchronized (manager) {
                                job.parent = manager.defaultParent;
                                job.appendEndTask(manager.executor);
                                SerialExecutor executor = manager.executor;
                                synchronized (executor) {
                                    executor.execute(job);
                                }
                            }
                        }
                    }
                }
                // Reached on a cache miss (where a job was queued) or when the room has no
                // thumbnail members.
                if (bitmap == null)
                    bitmap = ContactImages.getDefaultRoundGroupImage(pixels);
            }
        }

        else if (ChatType.GROUP.equals(chatType)) {
            if (id == null)
                bitmap = ContactImages.getDefaultRoundGroupImage(pixels);
            else {
                bitmap = loadThumbnail(id, options);
                if (bitmap == null)
                    bitmap = ContactImages.getDefaultRoundGroupImage(pixels);
            }
        }

        return bitmap;
    }

    /**
     * Reports UPDATE_DETAIL_IMAGE_NONE at once when the contact has no picture id. Otherwise a job
     * tries memory, then the on-disk "_D" file, then a download, and reports READY or FAIL with
     * the mid as the payload.
     */
    public void loadDetailImage(final String mid)
    {
        final String picturePath = ProfileImageCache.getPictureId(mid);
        if (StringUtil.isEmpty(picturePath)) {
            notifyNext(new ViewModelResult(CallbackType.UPDATE_DETAIL_IMAGE_NONE, mid));
            return;
        }

        JobTask jobTask = new JobTask(this) {
            @Override
            public void doJob() throws IOException
            {
                ProfileImageCache cache = ProfileImageCache.instance;
                // The cache is checked again inside the job, because an earlier job may already
                // have filled the memory cache.
                if (cache.getProfileBitmap(mid) != null) {
                    notifyNext(new ViewModelResult(CallbackType.UPDATE_DETAIL_IMAGE_READY, mid));
                    return;
                }

                // Cancellation is checked between the costly stages: once before the disk read and
                // once before the download.
                throwIfCancelled();

                // Load from cache
                byte[] bytes = null;
                Bitmap bitmap = null;
                bytes = cache.profileCache.readBytes(ProfileImageCache.buildFileKey(mid, picturePath, "_D"), null);
                if (bytes != null)
                    bitmap = BitmapUtil.decodeByteArraySafe(bytes);

                if (bitmap != null) {
                    // The memory cache is filled only for a non-null mid, but the READY callback
                    // is sent either way.
                    if (mid != null)
                        MemoryBitmapCache.instance.put(
                            ProfileImageCache.buildBitmapKey(mid, picturePath, "_D", null), bitmap);
                    notifyNext(new ViewModelResult(CallbackType.UPDATE_DETAIL_IMAGE_READY, mid));
                    return;
                }

                throwIfCancelled();

                // Download the original image
                DownloadProgress progress =
                    DownloadProgressRegistry.instance.getProfileImageDetailProgress(mid);
                progress.cancelDeadline = Long.MAX_VALUE;

                // An IOException here propagates out of doJob, so this method sends neither READY
                // nor FAIL.
                bytes = ObsService.downloadProfile(mid, picturePath, "", progress);
                try {
                    // A decode failure is only logged. It leaves bitmap null, which produces
                    // UPDATE_DETAIL_IMAGE_FAIL below.
                    bitmap = BitmapUtil.decodeByteArrayScaled(bytes, 1638400);
                }
                catch (ImageUtilException e) {
                    LOG.logFullException(e, "");
                }

                if (bitmap != null) {
                    // Bytes are written to the file cache only after they decode, so an
                    // undecodable download is not stored.
                    cache.profileCache.writeBytes(ProfileImageCache.buildFileKey(mid, picturePath, "_D"), bytes);
                    if (mid != null)
                        MemoryBitmapCache.instance.put(
                            ProfileImageCache.buildBitmapKey(mid, picturePath, "_D", null), bitmap);
                    notifyNext(new ViewModelResult(CallbackType.UPDATE_DETAIL_IMAGE_READY, mid));
                }
                else
                    notifyNext(new ViewModelResult(CallbackType.UPDATE_DETAIL_IMAGE_FAIL, mid));
            }
        };

        detailExecutor.submitFirst(jobTask);
    }

    /**
     * Returns the cached round thumbnail immediately, or null. Null is returned both when the
     * contact has no picture id and when a background load has been queued. The job tries the
     * cache again, then the stored thumbnail, then the "/preview" download. It crops the result to
     * a circle using options.first and options.second and notifies THUMBNAIL_PREPARED with the
     * mid.
     */
    public Bitmap loadThumbnail(final String mid, final IntPair options)
    {
        String picturePath = ProfileImageCache.getPictureId(mid);
        if (StringUtil.isEmpty(picturePath))
            return null;

        Bitmap bitmap = ProfileImageCache.instance.getCachedThumbnail(mid, picturePath, options);
        if (bitmap != null)
            return bitmap;

        final String pucturePath = picturePath;
        JobTask jobTask = new JobTask(this) {
            @Override
            public void doJob()
            {
                try {
                    ProfileImageCache cache = ProfileImageCache.instance;
                    // Another queued job for the same mid and options may have finished first, so
                    // the cache is checked again.
                    if (cache.getCachedThumbnail(mid, pucturePath, options) != null) {
                        notifyNext(new ViewModelResult(CallbackType.THUMBNAIL_PREPARED, mid));
                        return;
                    }

                    throwIfCancelled();

                    Bitmap thumbnail = cache.loadThumbnail(mid, pucturePath);
                    if (thumbnail != null) {
                        cache.putThumbnail(mid, pucturePath, options,
                            BitmapUtil.cropCircle(thumbnail, options.first, options.second));
                        notifyNext(new ViewModelResult(CallbackType.THUMBNAIL_PREPARED, mid));
                        return;
                    }

                    throwIfCancelled();

                    // Only a download that decodes is written under the "_T" key and cached. If
                    // decoding fails, no callback is sent.
                    byte[] bytes = ObsService.downloadProfile(mid, pucturePath, "/preview", DownloadListener.NO_OP);
                    Bitmap dimg = BitmapUtil.decodeByteArraySafe(bytes);
                    if (dimg != null) {
                        cache.profileStore.writeBytes(ProfileImageCache.buildFileKey(mid, pucturePath, "_T"), bytes);
                        cache.putThumbnail(mid, pucturePath, options,
                            BitmapUtil.cropCircle(dimg, options.first, options.second));
                        notifyNext(new ViewModelResult(CallbackType.THUMBNAIL_PREPARED, mid));
                    }
                }
                catch (Exception e) {
                    // Every exception in the job is logged and produces no callback, so the view
                    // keeps showing its default image.
                    LOG.logFullException(e, "mid=" + mid + ", pucturePath=" + pucturePath);
                }
            }
        };

        thumbnailExecutor.submitFirst(jobTask);

        return null;
    }
}
