/*
 * Removes every chat's history through ChatService. The job then completes with a null result for
 * the callback.
 */
package app.viewmodel.task;

import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

public class ClearAllChatsJob extends CancelableJob
{

    public ClearAllChatsJob(SettingsViewModel viewModel, ResultCallback callback)
    {
        super(callback);
    }

    @Override
    public Object compute()
    {
        // 데이터베이스에 모든 히스토리를 삭제한다.
        ChatService.INSTANCE.clearAllChats();
        
        return null;
    }
}
