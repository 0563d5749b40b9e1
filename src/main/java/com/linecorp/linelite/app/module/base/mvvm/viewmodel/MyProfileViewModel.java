/*
 * Holds the fields of the profile returned by ProfileCache.getProfile(null) and refreshes them for
 * the view. loadProfile reads the cache, falls back to the repository, copies the fields onto this
 * store and then notifies listeners. While listeners are registered, a profile-cache change
 * triggers a full reload. updateProfile either confirms an update or queues a load when nothing
 * has been loaded yet.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.job.JobTask;
import app.util.Callback2;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.agreement.account.AuthStore;
import app.chat.contact.ProfileCache;
import app.chat.contact.ProfileRepository;

import java.util.Map;

import app.rpc.result.Profile;
import app.rpc.result.SyncType;

public class MyProfileViewModel extends ViewModelStore
{
    public static enum CallbackType implements ViewModelCallback
    {
        UPDATE_LOAD_PROFILE,
        UPDATE_UPDATE_PROFILE;
    }

    public String profileKey;
    public String displayName;
    public String statusMessage;
    public Map<String, String> settings;
    public String pictureStatus;
    /** The LINE ID (Profile.userId) from the last load; null or empty when none is set. */
    public String lineId;
    /**
     * Called by the profile cache handler. It ignores the result and reloads the whole profile.
     */
    public Callback2 profileChangeListener = new Callback2() {
        @Override
        public void onResult2(Object result)
        {
            loadProfile();
        }
    };

    public void addListener(ViewModelListener listener) {
        super.addListener(listener);
        // The reload callback is registered on every add but is removed only once the last view
        // listener is gone.
        ProfileCache.getInstance().handler.addListener(profileChangeListener);
    }

    public void removeListener(ViewModelListener listener) {
        super.removeListener(listener);

        if (hasNoListeners()) {
            ProfileCache.getInstance().handler.removeListener(profileChangeListener);
        }
    }

    public void loadProfile()
    {
        jobExecutor.submitDefault(new JobTask(this) {
            @Override
            public void doJob() throws Exception
            {
                // The cache is tried first, then a repository fetch. If both return null,
                // listeners receive an error and no field changes.
                Profile profile = ProfileCache.getInstance().getProfile(null);
                if (profile == null)
                    profile = ProfileRepository.getInstance().fetchProfile(SyncType.UNSPECIFIED);
                if (profile == null) {
                    notifyError(new RuntimeException("Profile is null"));
                    return;
                }

                // The fields are assigned before notifyNext, so a listener reading this store
                // inside the callback sees the new values.
                profileKey = AuthStore.instance.getAuthorizedPhoneNumber("");
                displayName = profile.displayName;
                statusMessage = profile.statusMessage;
                settings = profile.settings;
                pictureStatus = profile.pictureStatus;
                lineId = profile.userId;

                notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_PROFILE, profile));
            }
        });
    }

    public void updateProfile()
    {
        jobExecutor.submitDefault(new JobTask(this) {
            @Override
            public void doJob()
            {
                // Within this class, profileKey is assigned only by a completed loadProfile. A
                // null value therefore means no load has finished yet, and a load is queued
                // instead of sending the update callback.
                if (profileKey != null)
                    notifyNext(new ViewModelResult(CallbackType.UPDATE_UPDATE_PROFILE));
                else
                    loadProfile();
            }
        });
    }
}
