/*
 * Caches view model instances in one static map keyed by string and returns the cached instance on
 * each lookup. Generic lookups key by class name and build instances reflectively. Chat lookups
 * append a chat id, so each chat gets its own instance. Reflectively built instances get this
 * factory as release listener, and onUnused schedules a job that drops the entry once the instance
 * has no listeners.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.base.util.ScheduledJobExecutor;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewModelFactory implements ViewModelReleaseListener {
    private static ViewModelFactory instance;
    static final ConcurrentHashMap viewModelCache;

    static {
        viewModelCache = new ConcurrentHashMap();
        ViewModelFactory.instance = new ViewModelFactory();
    }

    public static ViewModelFactory getInstance() {
        return ViewModelFactory.instance;
    }

    /**
     * Looks up or creates the instance, then attaches the listener. Repeated calls for one class
     * share an instance and add one listener each.
     */
    public final BaseViewModel getViewModel(final Class clazz, final ViewModelListener viewModelListener) {
        final BaseViewModel viewModel = this.getViewModel(clazz);
        viewModel.addListener(viewModelListener);
        return viewModel;
    }

    /**
     * A null view model is ignored, so callers can release without checking whether a lookup
     * succeeded.
     */
    public static void releaseViewModel(final BaseViewModel baseViewModel, final ViewModelListener viewModelListener) {
        if (baseViewModel != null) {
            baseViewModel.removeListener(viewModelListener);
        }
    }

    public final BaseViewModel getViewModel(final Class clazz) {
        return this.getOrCreate(clazz, clazz.getName());
    }

    public static ChatRoomViewModel getChatRoomViewModel(final String chatId) {
        // The key is the class name with the chat id appended; chat id "c1" gives the class name
        // followed by "c1", so each chat has its own entry.
        final String key = ChatRoomViewModel.class.getName() + chatId;
        synchronized (ViewModelFactory.viewModelCache) {
            if (!ViewModelFactory.viewModelCache.containsKey(key)) {
                ViewModelFactory.viewModelCache.put(key, new ChatRoomViewModel(chatId));
            }
            return (ChatRoomViewModel) ViewModelFactory.viewModelCache.get(key);
        }
    }

    public static ChatHistoryViewModel getChatHistoryViewModel(final String chatId) {
        final String key = ChatHistoryViewModel.class.getName() + chatId;
        synchronized (ViewModelFactory.viewModelCache) {
            if (!ViewModelFactory.viewModelCache.containsKey(key)) {
                ViewModelFactory.viewModelCache.put(key, new ChatHistoryViewModel(chatId));
            }
            return (ChatHistoryViewModel) ViewModelFactory.viewModelCache.get(key);
        }
    }

    // Returns the cached view model for the key, or creates one reflectively and caches it.
    private BaseViewModel getOrCreate(final Class clazz, final String key) {
        synchronized (ViewModelFactory.viewModelCache) {
            if (ViewModelFactory.viewModelCache.containsKey(key)) {
                return (BaseViewModel) ViewModelFactory.viewModelCache.get(key);
            }
        }
        BaseViewModel baseViewModel;
        // Construction runs outside the lock. A failure is logged and null is returned, with
        // nothing cached.
        try {
            baseViewModel = (BaseViewModel) clazz.newInstance();
            baseViewModel.setReleaseListener(this);
        } catch (Exception ex) {
            LOG.error(ex);
            return null;
        }
        synchronized (ViewModelFactory.viewModelCache) {
            // Another thread may have stored an instance for this key meanwhile. That instance
            // wins and the one just built is dropped.
            if (ViewModelFactory.viewModelCache.containsKey(key)) {
                return (BaseViewModel) ViewModelFactory.viewModelCache.get(key);
            }
            ViewModelFactory.viewModelCache.put(key, baseViewModel);
        }
        return baseViewModel;
    }

    public static void clearCache() {
        ViewModelFactory.viewModelCache.clear();
    }

    // Reschedules a delayed removal of the view model from the cache.
    @Override
    public final void onUnused(final BaseViewModel baseViewModel) {
        // The name depends only on the class, so any pending job under that name is removed before
        // the new one is added.
        final String string = "DELETE_UNUSED_VIEWMODEL_JOB_" + baseViewModel.getClass().getName();
        ScheduledJobExecutor.getInstance().removeJob(string);
        ScheduledJobExecutor.getInstance().addJob(new ViewModelCleanupTask(this, string, 3000L, baseViewModel));
    }
}
