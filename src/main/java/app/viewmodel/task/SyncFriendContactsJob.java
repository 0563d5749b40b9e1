/*
 * Runs a forced full contact sync through ContactSynchronizer. Each progress report posts
 * UPDATE_FRIEND_SYNC_CONTACT to the settings view model.
 */
package app.viewmodel.task;

import app.chat.contact.ContactSynchronizer;
import app.job.JobTask;
import app.util.ProgressListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

public class SyncFriendContactsJob extends JobTask
{
    public final SettingsViewModel viewModel;

    public SyncFriendContactsJob(SettingsViewModel viewModel, ViewModelStore vmStore)
    {
        super(vmStore);
        this.viewModel = viewModel;
    }

    @Override
    public void doJob()
    {
        ContactSynchronizer.instance.requestSynchronizeForceAll(new ProgressListener()
        {
            @Override
            public void onProgress(float progress)
            {
                // 친구동기화 진행중을 갱신시켜주기 위해 이벤트 발생
                SyncFriendContactsJob.this.viewModel.notifyCallback(
                        new ViewModelResult(SettingsViewModel.CallbackType.UPDATE_FRIEND_SYNC_CONTACT));
            }
        });
    }
}
