/*
 * Logs out one session, given its token key, by calling logoutSession on the server. When the
 * device is offline it throws NetworkNotAvailableException without building a client, and a
 * server-reported exception is rethrown unchecked.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.res.Localization;
import app.rpc.result.LogoutSessionArgs;
import app.rpc.result.LogoutSessionResult;
import app.util.ResultCallback;
import org.apache.thrift.TServiceClient;

public class LogoutTask extends CancelableJob {
    /**
     * Token key of the session to end; it is sent as tokenKey.
     */
    public final String sessionId;


    public LogoutTask(DeviceListViewModel viewModel, ResultCallback resultCallback, String sessionId) {
        super(resultCallback);
        this.sessionId = sessionId;
    }

    @Override
    public Object compute() {
        try {
            // The online check comes first, so no client is created and no request is attempted
            // while offline. The error text comes from the localized message table.
            if (LineApplication.isOnline()) {
                Client thriftClient =
                        AppRuntime.getThriftClientFactory().create();
                LogoutSessionArgs logoutSessionArgs =
                        new LogoutSessionArgs();
                logoutSessionArgs.tokenKey = sessionId;
                // This Client is used through send and receive here, not sendBase and receiveBase.
                thriftClient.send("logoutSession", logoutSessionArgs);
                LogoutSessionResult logoutSessionResult =
                        new LogoutSessionResult();
                thriftClient.receive(logoutSessionResult, "logoutSession");
                // A non-null exception in the result is rethrown; its absence is the only sign of
                // success, since no value is read.
                if (logoutSessionResult.e != null) {
                    throw logoutSessionResult.e;
                }
            } else {
                throw new NetworkNotAvailableException(
                        Localization.getMessage(175)
                );
            }
            // Success returns null as the job result.
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions leave compute unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable with its own type.
        throw (T) thrown;
    }
}
