/*
 * Keeps one static map from string keys to view model stores, so a given key returns the same
 * instance until ClearViewModelJob removes it once the store has no listeners.
 */
package app.viewmodel;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import java.util.concurrent.ConcurrentHashMap;

public class ViewModelRegistry implements ViewModelStore.Owner {

	public static final ViewModelRegistry instance = new ViewModelRegistry();
	public static final ConcurrentHashMap<String, ViewModelStore> viewModels = new ConcurrentHashMap<>();

	public static ViewModelRegistry getInstance() {
		return instance;
	}

	public ChatHistoryViewModel getChatHistoryViewModel(String contextId) {
		// The key is the class name with the context id appended; with id 42 it is the class name
		// followed by 42, so each context gets its own instance.
		String key  = ChatHistoryViewModel.class.getName() + contextId;
		synchronized (viewModels) {
			if (!viewModels.containsKey(key)) {
				viewModels.put(key, new ChatHistoryViewModel(contextId));
			}

			return (ChatHistoryViewModel) viewModels.get(key);
		}
	}

	public ChatRoomViewModel getChatRoomViewModel(String contextId) {
		String key  = ChatRoomViewModel.class.getName() + contextId;
		synchronized (viewModels) {
			if (!viewModels.containsKey(key)) {
				viewModels.put(key, new ChatRoomViewModel(contextId));
			}

			return (ChatRoomViewModel) viewModels.get(key);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends ViewModelStore> T getViewModel(Class<T> cls) {
		// The key here is the class name alone, so there is one instance per class.
		String key  = cls.getName();
		synchronized (viewModels) {
			if (viewModels.containsKey(key)) {
				return (T) viewModels.get(key);
			}
		}

		// The instance is built outside the lock; owner is set so that
		// ViewModelStore.removeListener can schedule a ClearViewModelJob for it.
		T viewModel;
		try {
			viewModel = cls.newInstance();
			viewModel.owner = this;
		} catch (Exception e) {
			LOG.error(e, "");
			// If newInstance throws, the error is logged and null is returned, with nothing
			// stored.
			return null;
		}

		// If another thread stored an instance under this key in the meantime, that one is
		// returned and the new instance is discarded.
		ViewModelStore existing = viewModels.putIfAbsent(key, viewModel);
		return existing != null ? (T) existing : viewModel;
	}
}
