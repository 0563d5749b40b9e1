/*
 * Builds the chat screen's list of ItemBinder rows for one chat and loads image previews for it.
 * requestLoadInit, requestLoadPrevWithMoveToIndex and requestSort run as jobs on lock. Each reads
 * ChatHistory records from ChatService, keeps them in historyDtos, wraps every record in an item
 * type chosen by message kind, and adds date headers and an unread marker through insertSeparators
 * before emitting a ViewModelResult. prevDto holds the record just past the shown page. It backs
 * the LoadPrevItem row and sets the time bound for the next older page. requestPreviewImage runs
 * on imageLoadQueue and records preview sizes in previewSizes. Removing the last listener stops
 * network updates and cancels all three queues.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.job.JobCanceledException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.MessageFileException;

import app.chat.api.ChatDto2;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryComparator;
import app.chat.attachment.ChatImageDownloadEvent;
import app.chat.media.ChatImageCache;
import app.chat.media.ImageCache;
import app.chat.media.VideoFileManager;
import app.chat.queue.SendingQueueCleaner;
import app.chat.tabs.DevSetting;
import app.core.AppRuntime;
import app.job.JobExecutor;
import app.job.JobPolicy;
import app.job.JobTask;
import app.job.NamedJob;
import app.list.adapter.ItemBinder;
import app.net.transport.ObsService;
import app.net.transport.NetworkAvailableListener;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.ui.listitem.DateHeaderItem;
import app.ui.listitem.ChatHistoryDtoProvider;
import app.ui.listitem.LoadPrevItem;
import app.ui.listitem.ChatHistoryReceivedItem;
import app.ui.listitem.ChatHistoryRichItem;
import app.ui.listitem.ChatHistoryUnreadPositionItem;
import app.ui.listitem.ChatHistoryUnsentItem;
import app.ui.listitem.SendMessageItem;
import app.ui.listitem.SystemMessageItem;
import app.util.DownloadListener;
import app.util.Downloader;
import app.util.FileUtil;
import app.util.IntPair;
import app.util.ObjectPair;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import com.linecorp.linelite.app.module.base.util.Pair;
import app.util.StringUtil;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public class ChatHistoryViewModel extends ViewModelStore {
    public String chatId;
    /**
     * Passed to received and sent items when they are built, so a change only reaches items built
     * afterwards.
     */
    public String searchText = "";

    /**
     * to save prev info
     */
    public ChatHistory prevDto = null;

    /**
     * Record list behind the rows. Every shown mutation and iteration of it happens inside
     * synchronized (historyDtos).
     */
    public Vector<ChatHistory> historyDtos = new Vector<ChatHistory>();

    public JobExecutor loadQueue = new JobExecutor(JobExecutor.threadPool, 3);
    /**
     * Preview jobs run here instead of on lock, so image work does not queue behind list loads.
     */
    public JobExecutor imageLoadQueue = new JobExecutor(JobExecutor.threadPool, 3);

    /**
     * Set by requestLoadInit when the chat has unread messages. insertSeparators adds an unread
     * marker only while this is true.
     */
    public boolean hasMoreHistory = false;
    /**
     * Server id of the last read message, or null when the chat or that value is unknown.
     */
    public Long lastSeenId = null;

    public ChatService chatService = ChatService.instance;

    /**
     * Cache of preview sizes keyed by local id. It is read and written only inside the
     * synchronized methods getPreviewSize and cachePreviewSize.
     */
    public HashMap<Integer, IntPair> previewSizes = new HashMap<Integer, IntPair>();

    public ChatHistoryViewModel(String chatId) {
        this.chatId = chatId;
        lock.scheduler = JobPolicy.DEFAULT;
    }

    @Override
    public void addListener(ViewModelListener listener) {
        super.addListener(listener);
        // Registers networkListener on every addListener call, not only for the first listener.
        AppRuntime.getNetworkMonitor().addListener(networkListener);
    }

    @Override
    public void removeListener(ViewModelListener listener) {
        super.removeListener(listener);
        // Once nobody listens, pending and running jobs on all three queues are cancelled, so no
        // further results are produced for a vanished screen.
        if (hasNoListeners()) {
            AppRuntime.getNetworkMonitor().removeListener(networkListener);
            lock.cancelAll();
            loadQueue.cancelAll();
            imageLoadQueue.cancelAll();
        }
    }

    /**
     * Synchronized with cachePreviewSize so the map is not read while it is being updated. On a
     * miss it asks ChatService for the record and caches a non-null size. It returns null when the
     * record is missing or has no size.
     */
    public synchronized IntPair getPreviewSize(Integer lId) {
        IntPair size = previewSizes.get(lId);
        if (size == null) {
            ChatHistory dto = chatService.getChatHistory(lId);
            if (dto == null) {
                return size;
            }
            size = ChatHistoryDtoExtKt.getImagePreviewSize(dto);
            if (size != null) {
                previewSizes.put(lId, size);
            }
        }
        return size;
    }

    /**
     * Walks the list in place and inserts rows before record items. Items that are neither
     * LoadPrevItem nor a ChatHistoryDtoProvider are passed over. After each insert, i is bumped so
     * the next pass resumes after the record that triggered it.
     */
    public void insertSeparators(ArrayList<ItemBinder> items) {
        boolean firstUnread = false;
        boolean unreadMarkerAdded = false;
        ChatHistory prevStack = null;
        for (int i=0; i<items.size(); i++) {
            ItemBinder item = items.get(i);
            if (item instanceof LoadPrevItem) {
                // skip
            } else if (item instanceof ChatHistoryDtoProvider) {
                final ChatHistory dto = ((ChatHistoryDtoProvider) item).getDto();
                // When the dev setting is off, unsent records get no header or marker and do not
                // become prevStack. Date comparison and unread detection therefore skip over them.
                if (ChatHistoryDtoExtKt.isUnsent(dto)) {
                    if (!DevSetting.FORCE_SHOW_UNSENT_MESSAGE.get()) {
                        // skip unsent message
                        continue;
                    }
                }
                // Add-friend alerts never get a date header, but they still become prevStack for
                // the next record's day check.
                if (!ChatHistoryDtoExtKt.isSameDay(dto, prevStack) && !HistoryType.ADD_FRIEND_ALERT.equals(dto.type)) {
                    items.add(i, new DateHeaderItem(dto));
                    i++;
                }
                if (hasMoreHistory) {
                    if (prevStack != null) {
                        // A null lastSeenId becomes 0, and a previous record with no server id
                        // becomes Long.MAX_VALUE, so records without an id never trigger the
                        // unread marker.
                        long lastSeenId = this.lastSeenId != null ? this.lastSeenId : 0;
                        long prevStackId = prevStack.sid != null ? prevStack.sid : Long.MAX_VALUE;
                        if (!firstUnread && lastSeenId == prevStackId) {
                            firstUnread = true;
                        }
                    }
                    // The marker goes before the first record after the last-read one that is not
                    // the user's own, and at most once. Example with lastSeenId 500 and sids 499,
                    // 500, 501 (own) and 502: at 501 the previous sid 500 matches but 501 is own,
                    // so nothing is added. At 502 the marker is inserted before it.
                    if (firstUnread && !unreadMarkerAdded && !ChatHistoryDtoExtKt.isMyMessage(dto)) {
                        items.add(i, new ChatHistoryUnreadPositionItem(dto));
                        unreadMarkerAdded = true;
                        i++;
                    }
                }
                prevStack = dto;
            }

        }
    }



    /**
     * Emits only on the way online. Network changes that leave the app offline produce no
     * callback.
     */
    public NetworkAvailableListener networkListener = new NetworkAvailableListener() {
        @Override
        public void execute() {
            if (LineApplication.isOnline()) {
                notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_NETWORK_ONLINE));
            }
        }
    };

    /**
     * Loads the newest page of the chat, sized so that every unread message fits. The result
     * replaces historyDtos entirely and is emitted as UPDATE_LOAD_INIT, carrying msgResourceHolder
     * back to the caller.
     */
    public void requestLoadInit(final Object msgResourceHolder, final String caller, final EventBus eventBus) {
        LOG.log(LOG.LEVEL.DEBUG, "ChatHistoryViewModel.requestLoadInit() caller="+caller);
        final String jobName = "requestInitLoadChatHistory:" + chatId;
        NamedJob job = new NamedJob(jobName) {
            @Override
            public void run() {
                try {
                    ChatDto2 chat = chatService.getChat(chatId);
                    hasMoreHistory = (chat != null ? chat.getUnreadCount() : 0) > 0;
                    ChatDto2 chatForSeenId = chatService.getChat(chatId);
                    lastSeenId = chatForSeenId != null ? chatForSeenId.getSidLastRead() : null;
                    int unreadCount = 0;
                    // When the last-read record is stored, the count runs from its ctime up to the
                    // newest record.
                    if (lastSeenId != null && hasMoreHistory) {
                        ChatHistory seenDto = chatService.getChatHistoryByServerId(lastSeenId);
                        if (seenDto != null) {
                            unreadCount = chatService.getHistoryCountBetween(chatId, seenDto.ctime, Long.MAX_VALUE);
                        }
                    }
                    // If no unread range was counted, a fixed ctime lower bound is used for the
                    // count instead.
                    if (unreadCount == 0) {
                        unreadCount = chatService.getHistoryCountBetween(chatId, 1000000000000000L, Long.MAX_VALUE);
                    }
                    // Requests 51 beyond the count: a page of 50 plus one probe record that tells
                    // whether older history exists. For example, an unread count of 10 requests
                    // 61. If 61 come back, the first is split off into prevDto and 60 are shown.
                    // If 40 come back, all 40 are shown and prevDto becomes null.
                    unreadCount += 51;
                    List<ChatHistory> historyDtoList= chatService.getHistoryPrevList(chatId, Long.MAX_VALUE, unreadCount);
                    // This runs before the size check, so any records removed here make the list
                    // shorter than the request and leave prevDto null.
                    SendingQueueCleaner.removeUnqueuedSendingMessages(historyDtoList);
                    ArrayList<ItemBinder> items = new ArrayList<ItemBinder>();
                    // The cast expects ChatService to return a Vector. Any other list type throws
                    // ClassCastException, which ends in notifyError.
                    Vector<ChatHistory> historyDtoVector = (Vector<ChatHistory>) historyDtoList;

                    if (historyDtoVector.size() == unreadCount) {
                        prevDto = historyDtoVector.remove(0);
                        items.add(new LoadPrevItem(prevDto));
                    } else {
                        ChatHistoryViewModel.this.prevDto = null;
                    }

                    // Clearing, refilling, sorting and wrapping happen under one lock, so
                    // requestSort and older-page loads never see a half-built list.
                    synchronized (historyDtos) {
                        historyDtos.clear();
                        historyDtos.addAll(historyDtoList);
                        Collections.sort(historyDtos, ChatHistoryComparator.INSTANCE);
                        for (ChatHistory dto : historyDtos) {
                            ItemBinder item;
                            // The checks run in order system, unsent (unless the dev setting
                            // forces unsent messages to show), rich, received. Anything left over
                            // becomes a sent item, and the same chain is repeated in the other two
                            // loaders.
                            if (ChatHistoryDtoExtKt.isSystemMessage(dto)) {
                                item = new SystemMessageItem(dto);
                            } else if (ChatHistoryDtoExtKt.isUnsent(dto) && !DevSetting.FORCE_SHOW_UNSENT_MESSAGE.get()) {
                                item = new ChatHistoryUnsentItem(dto);
                            } else if (ChatHistoryDtoExtKt.isRichMessage(dto)) {
                                item = new ChatHistoryRichItem(dto, eventBus);
                            } else if (ChatHistoryDtoExtKt.isReceived(dto)) {
                                item = new ChatHistoryReceivedItem(dto, eventBus, searchText);
                            } else {
                                item = new SendMessageItem(dto, eventBus, searchText);
                            }
                            items.add(item);
                        }
                    }
                    insertSeparators(items);
                    // Checked after all work is done, so a job cancelled meanwhile emits nothing.
                    // Cancellation is only logged, while other failures also reach listeners
                    // through notifyError.
                    throwIfCancelled();
                    ViewModelResult result = new ViewModelResult(ChatHistoryCallbackType.UPDATE_LOAD_INIT, items, msgResourceHolder);

                    notifyNext(result);
                } catch (JobCanceledException e) {
                    LOG.logExceptionBrief(e, "jobName=" + jobName);
                } catch (Throwable t) {
                    LOG.logFullException(t, jobName);
                    notifyError(t);
                }
            }
        };

        lock.submitDefault(job);
    }

    /**
     * Returns the index within the whole list, counting headers, markers and LoadPrevItem rows.
     * Only received and sent items can match, compared by local id. Returns -1 when nothing
     * matches.
     */
    public static int indexOfDto(ChatHistoryViewModel model, ChatHistory dto, ArrayList<ItemBinder> items) {
        int position = 0;
        for (ItemBinder item : items) {
            if (item instanceof ChatHistoryReceivedItem || item instanceof SendMessageItem) {
                ChatHistory targetDto = ((ChatHistoryDtoProvider) item).getDto();
                if (Objects.equals(dto.id, targetDto.id)) {
                    return position;
                }
            }
            position++;
        }
        return -1;
    }

    /**
     * Loads older records from prevDto back far enough to include the message with the given
     * server id. It emits only that older page, not the full list, together with the index to
     * scroll to.
     */
    public void requestLoadPrevWithMoveToIndex(final Long moveToServerId, final EventBus eventBus) {
        NamedJob job = new NamedJob("requestLoadPrevWithMoveToIndex:" + moveToServerId) {

            @Override
            public void run() {
                // A null prevDto means no older page exists, so the job ends without a result.
                if (prevDto == null)
                    return;

                ChatHistory dto = chatService.getChatHistoryByServerId(moveToServerId);
                if (dto == null) {
                    LOG.log(LOG.LEVEL.WARN, "requestLoadPrevWithMoveToIndex() DTO not found. moveToServerId=" + moveToServerId);
                    return;
                }

                long baseTime = prevDto.ctime;
                // The request is the number of records between the target and prevDto plus 50. For
                // example, 120 records in between requests 170.
                int diff = chatService.getHistoryCountBetween(chatId, dto.ctime, baseTime);
                int requestSize = diff + 50;
                LOG.log(LOG.LEVEL.DEBUG, "ChatHistoryViewModel.requestLoadPrevWithMoveToIndex() requestSize="+requestSize+" // prevDto="+ChatHistoryDtoExtKt.toLogString(prevDto));
                try {
                    ArrayList<ItemBinder> items = new ArrayList<ItemBinder>();
                    List<ChatHistory> historyDtoList = chatService.getHistoryPrevList(chatId, prevDto.ctime, requestSize);
                    Vector<ChatHistory> historyDtoVector = (Vector<ChatHistory>) historyDtoList;
                    // Uses the same probe as requestLoadInit. A full result means more history
                    // exists, and its first record becomes the new prevDto.
                    if (historyDtoVector.size() == requestSize) {
                        prevDto = historyDtoVector.remove(0);
                        LoadPrevItem item = new LoadPrevItem(prevDto);
                        items.add(item);
                    } else {
                        prevDto = null;
                    }

                    synchronized (historyDtos) {
                        // Older records are prepended without re-sorting. requestSort sorts
                        // historyDtos again before it rebuilds the list.
                        historyDtos.addAll(0, historyDtoList);
                    }

                    for (ChatHistory historyDto : historyDtoVector) {
                        ItemBinder itemBinder;
                        if (ChatHistoryDtoExtKt.isSystemMessage(historyDto)) {
                            itemBinder = new SystemMessageItem(historyDto);
                        } else if (ChatHistoryDtoExtKt.isUnsent(historyDto) && !DevSetting.FORCE_SHOW_UNSENT_MESSAGE.get()) {
                            itemBinder = new ChatHistoryUnsentItem(historyDto);
                        } else if (ChatHistoryDtoExtKt.isRichMessage(historyDto)) {
                            itemBinder = new ChatHistoryRichItem(historyDto, eventBus);
                        } else if (ChatHistoryDtoExtKt.isReceived(historyDto)) {
                            itemBinder = new ChatHistoryReceivedItem(historyDto, eventBus, searchText);
                        } else {
                            itemBinder = new SendMessageItem(historyDto, eventBus, searchText);
                        }
                        items.add(itemBinder);
                    }
                    insertSeparators(items);

                    throwIfCancelled();
                    // The target is looked up again and must be a received or sent item. For any
                    // other kind, such as system or rich, the position is -1 and nothing is
                    // emitted.
                    int position = indexOfDto(ChatHistoryViewModel.this, chatService.getChatHistoryByServerId(moveToServerId), items);
                    if (position >= 0) {
                        ViewModelResult result = new ViewModelResult(ChatHistoryCallbackType.UPDATE_LOAD_PREV_WITH_MOVE_TO_INDEX, new Pair(items, position));
                        notifyNext(result);
                    }
                } catch (JobCanceledException e) {
                    LOG.logExceptionBrief(e, "jobName=" + getName());
                } catch (Throwable t) {
                    LOG.logFullException(t, getName());
                    notifyError(t);
                }
            }
        };
        lock.submitDefault(job);
    }

    /**
     * Tries each source in order and stops at the first that gives a bitmap: the preview cache,
     * the original image file, the disk cache, a download through loadPreviewBitmap, and a local
     * video thumbnail. Each success is fit-sized, corner-rounded, stored as the preview, and
     * announced with UPDATE_PREVIEW_IMAGE_READY for localId.
     */
    public void requestPreviewImage(final Integer localId, final Long sid) {
        JobTask job = new JobTask(this) {
            @Override
            public void doJob() {
                try {
                    // A preview that was built already is announced again without any work.
                    if (ChatImageCache.getPreviewBitmap(localId) != null) {
                        notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY, localId));
                        return;
                    }
                    throwIfCancelled();
                    ImageCache imageCache = ChatImageCache.instance.getEntry(chatId);
                    Bitmap bmFileCache = imageCache.getOriginalBitmap(localId);
                    if (bmFileCache != null) {
                        IntPair size = UiUtil.calculateFitSize(bmFileCache.getWidth(), bmFileCache.getHeight());
                        // The fitted size is recorded before rounding, so later size lookups match
                        // the preview's dimensions.
                        cachePreviewSize(localId, size);
                        bmFileCache = BitmapUtil.roundCorners(bmFileCache, size.first, size.second);
                        // If rounding fails, the job ends silently with no notification and no
                        // error event.
                        if (bmFileCache == null) {
                            return;
                        }
                        ChatImageCache.putPreviewBitmap(localId, bmFileCache);
                        notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY, localId));
                        return;
                    }
                    throwIfCancelled();
                    ChatHistory dto = chatService.getChatHistory(localId);
                    bmFileCache = imageCache.getBitmap(localId);
                    if (bmFileCache == null) {
                        bmFileCache = loadPreviewBitmap(ChatHistoryViewModel.this, dto);
                    }

                    if (bmFileCache == null) {
                        // Thumbnails are made only for videos the user sent. It tries the record's
                        // own file path first, then the path kept by VideoFileManager.
                        boolean fromVideo = HistoryType.VIDEO.equals(dto.type) && ChatHistoryDtoExtKt.isMyMessage(dto);
                        if (fromVideo) {
                            String path = ChatHistoryDtoExtKt.getFilePath(dto);
                            if (StringUtil.isEmpty(path) || !FileUtil.fileExists(path)) {
                                path = VideoFileManager.instance.getOriginalPath(dto.chatId, dto.id);
                            }
                            if (!StringUtil.isEmpty(path) && FileUtil.fileExists(path)) {
                                bmFileCache = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            }
                        }
                    }

                    // When no source yields a bitmap, the job only logs and ends. Listeners get no
                    // callback or error event.
                    if (bmFileCache == null) {
                        LOG.debug("ChatHistoryViewModel", "bmFileCache is null");
                        return;
                    }

                    IntPair size = UiUtil.calculateFitSize(bmFileCache.getWidth(), bmFileCache.getHeight());
                    cachePreviewSize(localId, size);
                    bmFileCache = BitmapUtil.roundCorners(bmFileCache, size.first, size.second);
                    if (bmFileCache == null) {
                        return;
                    }
                    ChatImageCache.putPreviewBitmap(localId, bmFileCache);
                    notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY, localId));
                } catch (JobCanceledException e) {
                    LOG.logExceptionBrief(e, "cId=" + chatId + ", lId=" + localId + ", sid=" + sid);
                } catch(Exception e) {
                    // An expired file marks the record expired and only logs a warning. Every
                    // other failure is also posted to the UI event hub as a ChatImageDownloadEvent
                    // that carries the exception.
                    if (e instanceof MessageFileException && ((MessageFileException) e).isExpired()) {
                        chatService.markChatHistoryExpired(localId);
                        String warning = "Expired. cId=" + chatId + ", lId=" + localId + ", sid=" + sid;
                        LOG.log(LOG.LEVEL.WARN, warning);
                    } else {
                        LOG.logFullException(e, "cId=" + chatId + ", lId=" + localId + ", sid=" + sid);
                        AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_chat_image_preview_ready, new ChatImageDownloadEvent(chatId, localId, e));
                    }
                }
            }
        };
        imageLoadQueue.submitFirst(job);
    }

    /**
     * Works only for records that have a server id; otherwise it returns null. Expired files throw
     * MessageFileException. Otherwise it tries the preview URL first, then OBS: post notifications
     * by their media request info, and other records by sid with "/preview".
     */
    public static Bitmap loadPreviewBitmap(ChatHistoryViewModel model, ChatHistory dto) throws IOException {
        final ImageCache imageCache = ChatImageCache.instance.getEntry(model.chatId);
        if (dto.sid != null) {
            if (ChatHistoryDtoExtKt.isFileExpired(dto)) {
                throw new MessageFileException(-4);
            }
            byte[] img = null;
            if (ChatHistoryDtoExtKt.getPreviewUrl(dto) != null) {
                img = Downloader.fetchBytes(ChatHistoryDtoExtKt.getPreviewUrl(dto));
            }
            if (img == null) {
                if (ChatHistoryDtoExtKt.isStoredOnObs(dto)) {
                    if (HistoryType.POSTNOTIFICATION.equals(dto.type)) {
                        img = ObsService.downloadMedia(ChatHistoryDtoExtKt.getPostMediaPreviewRequestInfo(dto), DownloadListener.NO_OP);
                    } else {
                        img = ObsService.downloadBytes(dto.sid.toString(), "/preview", DownloadListener.NO_OP);
                    }
                }
            }
            if (img != null) {
                Bitmap bitmap = BitmapUtil.decodeByteArraySafe(img);
                if (bitmap != null) {
                    // The raw bytes are saved to the disk cache only after they decode, so data
                    // that cannot be decoded is never cached.
                    imageCache.saveImage(dto.id, img);
                    return bitmap;
                }
            }
        }
        return null;
    }

    /**
     * Passes the view straight to listeners so the list can adjust to the item's new height.
     */
    public void onItemHeightChanged(View view) {
        notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_ITEM_HEIGHT_CHANGED, view));
    }

    /**
     * Rebuilds the full list from historyDtos after sorting them, and emits it as UPDATE_RELOAD.
     * It does not query ChatService.
     */
    public void requestSort(final String reason, final EventBus eventBus) {
        final String jobName = "requestSort";
        NamedJob job = new NamedJob(jobName) {
            @Override
            public void run() {
                try {
                    throwIfCancelled();
                    LOG.log(LOG.LEVEL.DEBUG, "ChatHistoryViewModel.requestSort() reason="+reason);
                    ArrayList<ItemBinder> items = new ArrayList<ItemBinder>();
                    // prevDto is read once into a local, so one consistent value decides whether a
                    // LoadPrevItem row heads the list.
                    ChatHistory prev = prevDto;
                    if (prev != null) {
                        items.add(0, new LoadPrevItem(prev));
                    }
                    synchronized (historyDtos) {
                        Collections.sort(ChatHistoryViewModel.this.historyDtos, ChatHistoryComparator.INSTANCE);
                        for (ChatHistory dto : historyDtos) {
                            ItemBinder item;
                            if (ChatHistoryDtoExtKt.isSystemMessage(dto)) {
                                item = new SystemMessageItem(dto);
                            } else if (ChatHistoryDtoExtKt.isUnsent(dto) && !DevSetting.FORCE_SHOW_UNSENT_MESSAGE.get()) {
                                item = new ChatHistoryUnsentItem(dto);
                            } else if (ChatHistoryDtoExtKt.isRichMessage(dto)) {
                                item = new ChatHistoryRichItem(dto, eventBus);
                            } else if (ChatHistoryDtoExtKt.isReceived(dto)) {
                                item = new ChatHistoryReceivedItem(dto, eventBus, searchText);
                            } else {
                                item = new SendMessageItem(dto, eventBus, searchText);
                            }
                            items.add(item);
                        }
                    }
                    insertSeparators(items);
                    throwIfCancelled();
                    notifyNext(new ViewModelResult(ChatHistoryCallbackType.UPDATE_RELOAD, items));
                    // Keeps the job busy for 500 ms after the result is sent. An interrupt only
                    // ends the wait early.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                } catch (JobCanceledException e) {
                    LOG.logExceptionBrief(e, "jobName=" + getName());
                } catch (Throwable t) {
                    LOG.logFullException(t, getName());
                    notifyError(t);
                }
            }
        };
        lock.submitDefault(job);
    }

    /**
     * An unchanged size returns early, so repeated previews do not rewrite ChatService. A new size
     * is cached in memory and also stored through setImagePreviewSize.
     */
    public synchronized void cachePreviewSize(Integer localId, IntPair size) {
        if (size.equals(previewSizes.get(localId))) {
            return;
        }
        previewSizes.put(localId, size);
        chatService.setImagePreviewSize(localId, new ImageSize(size.first, size.second));
    }

    /**
     * Loads the stored message with the given server id (the message a reply refers to) on this
     * view model's queue. The callback runs on the main thread with the ChatHistory, or null when
     * no such message is stored.
     */
    public void loadMessage(final long serverId, final app.util.ResultCallback callback) {
        JobTask job = new JobTask(this) {
            @Override
            public void doJob() {
                // Both outcomes are posted to the main looper's handler instead of being called
                // directly, so the callback never runs on the job thread.
                final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
                try {
                    final ChatHistory history = chatService.getChatHistoryByServerId(serverId);
                    main.post(() -> callback.onSuccess(history));
                } catch (final RuntimeException e) {
                    main.post(() -> callback.onException(e));
                }
            }
        };
        lock.submitDefault(job);
    }

    /**
     * Tags each ViewModelResult so listeners can tell which update a result carries.
     */
    public enum ChatHistoryCallbackType implements ViewModelCallback {
        UPDATE_LOAD_INIT,
        UPDATE_LOAD_PREV,
        UPDATE_LOAD_PREV_WITH_MOVE_TO_INDEX,
        UPDATE_RELOAD,
        UPDATE_ITEM_HEIGHT_CHANGED,
        UPDATE_NETWORK_ONLINE,
        UPDATE_PREVIEW_IMAGE_READY,
        UPDATE_POST_PREVIEW_IMAGE_READY,
        UPDATE_GRID_IMAGE_READY,
        UPDATE_REPLY_THUMBNAIL
    }
}
