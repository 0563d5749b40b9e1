/*
 * Loads the first page of a chat room's history on a keyed job queue and widens the page until it
 * reaches the last-read message. It then turns the rows into list items and hands them to
 * ChatHistoryViewModel. Along the way it sets the view model's unread-separator flag, lastReadId,
 * oldestMessage and messages list, so the list dispatched with UPDATE_LOAD_INIT matches that
 * state. A cancellation is only logged; any other failure goes to dispatchError.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoStoreHelper;
import com.linecorp.linelite.app.module.base.job.JobCanceledException;
import com.linecorp.linelite.app.module.base.job.KeyedJob;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder;
import app.chathistory.ChatHistoryItemFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

final class LoadChatHistoryJob extends KeyedJob {
	private ChatHistoryViewModel viewModel;

	private Object payload = null;

	private String jobName;

	LoadChatHistoryJob(ChatHistoryViewModel viewModel, String queue, Object payload, String jobName) {
		super(queue);
		this.viewModel = viewModel;
		this.payload = payload;
		this.jobName = jobName;
	}

	@Override
	public final void run() {
		try {
			int loadSize = 51;
			viewModel.showUnreadSeparator = ChatDtoManager.getInstance().getUnreadCount(viewModel.chatRoomId) > 0;
			viewModel.lastReadId = ChatHistoryDao.getInstance().getLastCheckedMsg(viewModel.chatRoomId);
			Vector<ChatHistoryDto> chatHistory = null;
			while (true) {
				chatHistory = ChatHistoryDao.getInstance().getHistoryPrevList2(viewModel.chatRoomId, null, loadSize);

				// Each later pass asks for 50 more rows. The loop stops when there is no last-read
				// id, when the room has fewer rows than asked for, or once the last-read id is
				// above the oldest loaded server id. For example, lastReadId 1000 against an
				// oldest id of 1200 grows the request from 51 to 101. An unparsable server id
				// counts as Long.MAX_VALUE, so loading goes on.
				if (viewModel.lastReadId == null || chatHistory.size()<loadSize) {
					break;
				}
				long lastReadId = AppUtilKt.parseLongOrDefault(viewModel.lastReadId, 0L);
				ChatHistoryDto firstHist = chatHistory.lastElement();
				if (firstHist == null || lastReadId > AppUtilKt.parseLongOrDefault(firstHist.getServerId() , Long.MAX_VALUE)) {
					break;
				}
				loadSize += 50;
			}

			Collections.reverse(chatHistory);
			final ArrayList<RecyclerItemBinder> dataList = new ArrayList<RecyclerItemBinder>();
			// A full page means older rows exist, so the oldest row is kept aside as oldestMessage
			// and shown through a call item at the top rather than among the messages.
			if (chatHistory.size() == loadSize) {
				viewModel.oldestMessage = chatHistory.remove(0);
				dataList.add(ChatHistoryItemFactory.instance.createCallItem(viewModel.oldestMessage));
			} else {
				viewModel.oldestMessage = null;
			}
			viewModel.updateBounds(chatHistory);

			Collections.sort(chatHistory, ChatHistoryDtoStoreHelper.sortComparator);

			ChatHistoryViewModel.deleteDuplicatedServerIds(chatHistory);
			synchronized (viewModel.messages) {
				viewModel.messages.clear();
				viewModel.messages.addAll(chatHistory);
			}
			for (ChatHistoryDto history : chatHistory) {
				dataList.add(ChatHistoryItemFactory.instance.createItem(history));
			}
			viewModel.insertSeparators(dataList);
			// Checked after all building work, so a canceled job dispatches nothing.
			checkCanceled();

			ViewModelMessage newMessage = new ViewModelMessage(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_LOAD_INIT, dataList, payload);
			viewModel.dispatchResult(newMessage);

		} catch (JobCanceledException e) {
			LOG.logException(e, "jobName="+jobName);
		} catch (Throwable e) {
			LOG.error(e, jobName);
			viewModel.dispatchError(e);
		}
	}

}
