/*
 * Hands out one shared view model per key, creating it by reflection on first request and
 * attaching or detaching observers on behalf of callers. Models it creates report back through
 * onUnused, which schedules a delayed check that removes them from the map once they stay
 * unobserved. The chat room and chat history models are returned from ViewModelRegistry instead of
 * this map.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.base.util.JobScheduler;
import app.viewmodel.ViewModelRegistry;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewModelManager implements ViewModelUnusedListener
{
    private static ViewModelManager instance = new ViewModelManager();
    /**
     * Package-private so the delete job can remove entries; for generic models the key is the
     * class name alone.
     */
    static final ConcurrentHashMap<String, BaseViewModel> viewModels = new ConcurrentHashMap<>();

    public static ViewModelManager getInstance()
    {
        return instance;
    }

    public final <T extends BaseViewModel> T attachViewModel(Class<T> cls, ViewModelObserver observer)
    {
        T viewModel = getViewModel(cls);
        viewModel.addObserver(observer);
        return viewModel;
    }

    /**
     * A null model is ignored, so callers can detach before any model was attached.
     */
    public static void detachViewModel(BaseViewModel model, ViewModelObserver observer)
    {
        if (model != null)
        {
            model.removeObserver(observer);
        }
    }

    public final <T extends BaseViewModel> T getViewModel(Class<T> cls)
    {
        return getOrCreateViewModel(cls, cls.getName());
    }

    public static ChatRoomViewModel getChatRoomViewModel(String chatRoomId)
    {
        String key = ChatRoomViewModel.class.getName() + chatRoomId;
        synchronized (viewModels)
        {
            if (!viewModels.containsKey(key))
            {
                // Room models are view-model-store models, built and kept once by ViewModelRegistry.
            }
            // The lookup result is unused; the model returned always comes from the registry,
            // keyed by room id.
            return ViewModelRegistry.instance.getChatRoomViewModel(chatRoomId);
        }
    }

    public static ChatHistoryViewModel getChatHistoryViewModel(String chatRoomId)
    {
        String key = ChatHistoryViewModel.class.getName() + chatRoomId;
        synchronized (viewModels)
        {
            if (!viewModels.containsKey(key))
            {
                // Kept by ViewModelRegistry as well, so every caller shares one instance per room.
            }
            return ViewModelRegistry.instance.getChatHistoryViewModel(chatRoomId);
        }
    }

    private <T extends BaseViewModel> T getOrCreateViewModel(Class<T> cls, String key)
    {
        BaseViewModel viewModel;
        // Construction happens outside the lock, so the put checks again and the model that
        // another caller put first wins.
        synchronized (viewModels)
        {
            if (viewModels.containsKey(key))
            {
                return (T) viewModels.get(key);
            }
        }
        try
        {
            // Needs an accessible no-argument constructor; any failure is logged and null is
            // returned to the caller.
            viewModel = cls.newInstance();
            // Set before the model is published, so every removal from a mapped model schedules a
            // deletion check.
            viewModel.setUnusedListener(this);
        }
        catch (Exception exception)
        {
            LOG.error(exception);
            return null;
        }
        synchronized (viewModels)
        {
            // If another thread stored a model meanwhile, that one is returned and the new
            // instance is never used.
            if (viewModels.containsKey(key))
            {
                return (T) viewModels.get(key);
            }
            viewModels.put(key, viewModel);
        }
        return (T) viewModel;
    }

    public static void clearAll()
    {
        // Only empties the map; observers, queued jobs and listeners on the models are left as
        // they are.
        viewModels.clear();
    }

    @Override
    public final void onUnused(BaseViewModel model)
    {
        // Named per class, so removing by name first leaves at most one pending check per model:
        // two removals within the delay give one check, timed from the second.
        String jobName = "DELETE_UNUSED_VIEWMODEL_JOB_" + model.getClass().getName();
        JobScheduler.getInstance().removeJob(jobName);
        JobScheduler.getInstance().schedule(new DeleteUnusedViewModelJob(this, jobName, model));
    }
}
