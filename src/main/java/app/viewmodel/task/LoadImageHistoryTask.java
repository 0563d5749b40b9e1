/*
 * Loads every image-type history entry of one chat and sends the usable ones to the image viewer
 * view model. Rows are read straight from the chat history table under a lock on the ChatDb,
 * mapped to ChatHistory, then deduplicated against the history cache and normalized. Entries the
 * viewer should not show are dropped before notifying. Cancellation is checked before the query
 * and again before the result is sent.
 */
package app.viewmodel.task;

import ext.db.util.DbUtils;
import android.database.Cursor;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatDb;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryQuery;
import app.chat.api.ChatMapper;
import app.job.JobTask;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

import java.util.ArrayList;
import java.util.Vector;

public class LoadImageHistoryTask extends JobTask {
    public final ImageViewerViewModel viewModel;
    public final String chatId;

    public LoadImageHistoryTask(ImageViewerViewModel viewModel, ViewModelStore viewModelStore, String chatId) {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.chatId = chatId;
    }

    @Override
    public void doJob() {
        throwIfCancelled();

        HistoryType type = HistoryType.IMAGE;
        LOG.debug("ChatService", "getTypedHistoryList() filterType=" + type.getTypeString());
        ChatHistoryQuery historyQuery = ChatService.chatHistoryDao;
        int typeId = type.getId();
        ChatDb chatDb = historyQuery.getChatDb();
        Vector<ChatHistory> historyList;
        // The query and the cursor walk both run while holding the ChatDb monitor, and the cursor
        // is closed before the lock is released.
        synchronized (chatDb) {
            // Rows come back oldest first by ctime, and that order is kept through the later
            // filtering.
            String sql = "SELECT * FROM " + chatDb.getChatHistoryTable() + " WHERE cid = ? AND type = ? ORDER BY ctime ASC";
            // The type id is bound as a string, because rawQuery takes only string selection
            // arguments.
            String[] selectionArgs = {chatId, String.valueOf(typeId)};
            DbUtils.logQuery(chatDb.getDb().openReadable(), sql, selectionArgs);
            historyList = new Vector<>();
            Cursor cursor = chatDb.getDb().openReadable().rawQuery(sql, selectionArgs);
            if (cursor != null) {
                try {
                    // An empty result or a failed moveToFirst leaves historyList empty instead of
                    // reading a row.
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            historyList.addElement(ChatMapper.INSTANCE.readHistory(cursor));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closed in finally so a mapping failure in readHistory still releases the
                    // cursor.
                    AppUtilKt.closeQuietly(cursor);
                }
            }
        }
        // Deduplication and normalization work on the Vector in place before filtering.
        ChatService.chatHistoryCache.deduplicate(historyList);
        AppUtilKt.normalizeHistoryList(historyList);

        // 이미지 뷰어에서 숨길 항목은 제외
        ArrayList<ChatHistory> imageList = new ArrayList<>();
        for (ChatHistory history : historyList) {
            if (!ChatHistoryDtoExtKt.isDeletedHistory(history)) imageList.add(history);
        }

        throwIfCancelled();

        // An empty list sends no CHATHISTORY_IMAGES callback at all, so the viewer receives
        // nothing instead of an empty list.
        if (imageList.size() > 0) {
            viewModel.notifyResult(new ViewModelResult(ImageViewerViewModel.CallbackType.CHATHISTORY_IMAGES, imageList));
        }
    }
}
