/*
 * Keeps one process-wide map of view models and hands out shared instances. Models fetched through
 * attach or get are keyed by class name, while chat models are keyed by class name plus chat id,
 * giving one per chat. Models created by obtain register this cache as their detach listener; a
 * detach schedules an UnusedViewModelCleanupJob that later drops the entry if no callbacks remain.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.base.util.ScheduledJobExecutor;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewModelCache implements ViewModelDetachListener {
	private static ViewModelCache instance = new ViewModelCache();
	public static ViewModelCache getInstance() {
		return instance;
	}
	
	/**
	 * Compound check-then-put steps lock this map object itself, and the cleanup job locks the
	 * same object, so a lookup and a removal never interleave.
	 */
	static final ConcurrentHashMap viewModels = new ConcurrentHashMap();
	
	/**
	 * ViewModel cache를 얻어와서 callback을 추가한다.
	 */
	public final BaseViewModel attach(Class clazz, ViewModelCallback callback) {
		BaseViewModel vm = get(clazz);
		vm.addCallback(callback);
		return vm;
	}
	/**
	 * ViewModel cache에서 callback을 삭제한다.
	 */
	public static void detach(BaseViewModel vm, ViewModelCallback callback) {
		if (vm != null) {
			vm.removeCallback(callback);
		}
	}
	/**
	 * ViewModel을 얻어온다.
	 */
	public final BaseViewModel get(Class clazz) {
		// class 이름을 key로 검색, 생성한다.
		return obtain(clazz, clazz.getName()); 
	}

	public static ChatRoomViewModel getChatRoomViewModel(String chatId) {
		// For a chatId of "c1", the key is ChatRoomViewModel's class name followed by "c1",
		// separate from the plain class-name key used by get.
		String key = ChatRoomViewModel.class.getName() + chatId;
		synchronized (viewModels) {
			if (!viewModels.containsKey(key)) {
				viewModels.put(key, new ChatRoomViewModel(chatId));
			}
			return (ChatRoomViewModel) viewModels.get(key);
		}
	}
	
	public static ChatHistoryViewModel getChatHistoryViewModel(String chatId) {
		String key = ChatHistoryViewModel.class.getName() + chatId;
		synchronized (viewModels) {
			if (!viewModels.containsKey(key)) {
				viewModels.put(key, new ChatHistoryViewModel(chatId));
			}
			return (ChatHistoryViewModel) viewModels.get(key);
		}
	}
	
	/**
	 * The lookup and the insert each hold the lock, but construction happens outside it.
	 */
	private final BaseViewModel obtain(Class clazz, String key) {
		synchronized(viewModels) {
			if (viewModels.containsKey(key)) {
				return (BaseViewModel) viewModels.get(key);
			}
		}
		BaseViewModel vm = null;
		try {
			// clazz must be a BaseViewModel with an accessible no-argument constructor; otherwise
			// the error is logged and null is returned.
			vm = (BaseViewModel) clazz.newInstance();
			vm.setDetachListener(this);
		} catch (Exception e) {
			LOG.error(e);
			return null;
		}
		
		synchronized(viewModels) {
			// Another thread may have stored a model for this key while this one was being built;
			// the stored one wins and this new instance is discarded.
			if (viewModels.containsKey(key)) {
				return (BaseViewModel) viewModels.get(key);
			}
			viewModels.put(key, vm);
		}
		return vm;
	}
	
	public static void clearAll() {
		// ConcurrentHashMap.clear needs no lock.
		viewModels.clear();
	}
	@Override
	public final void onViewModelDetached(BaseViewModel vm) {
		// The id depends only on the class, so removing it first leaves at most one pending
		// cleanup per class, restarted on each detach.
		String jobId = "DELETE_UNUSED_VIEWMODEL_JOB_" + vm.getClass().getName();
		ScheduledJobExecutor executor = ScheduledJobExecutor.getInstance();
		executor.removeJob(jobId);
		executor.addJob(new UnusedViewModelCleanupJob(jobId, vm));
	}
	
}
