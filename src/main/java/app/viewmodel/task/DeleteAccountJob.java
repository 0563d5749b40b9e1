/*
 * Deletes the user's account in this order: stop the talk operation service, unregister user and
 * device through the thrift client, disconnect the connection, then clear all local app data.
 */
package app.viewmodel.task;

import app.core.AppCleaner;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

public class DeleteAccountJob extends CancelableJob
{
    public DeleteAccountJob(SettingsViewModel viewModel, ResultCallback callback)
    {
        super(callback);
    }

    @Override
    public Object compute()
    {
        // 계정을 삭제합니다.
        try
        {
            AppRuntime.getTalkOpService().stop("delete account");
            AppRuntime.getThriftClientFactory().getClient().unregisterUserAndDevice();

            // 소켓을 종료합니다.
            AppRuntime.legyConnectionManager.disconnect();

            // 앱 데이터를 삭제합니다.
            AppCleaner.clearAllData();
            return null;
        }
        catch (Throwable ex)
        {
            // Any failure before the data is cleared restarts the operation service and rethrows
            // the same throwable. Local data is therefore cleared only after unregistration and
            // disconnect have succeeded.
            AppRuntime.getTalkOpService().restart("delete account failed");
            throw ex;
        }
    }
}
