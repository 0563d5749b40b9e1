/*
 * Sends the logoutZ call on the auth Thrift client and blocks on receive for the matching reply,
 * as a cancelable job. An exception carried in the reply is thrown out of the job; otherwise the
 * job's result is null.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.LogoutZArgs;
import app.rpc.result.LogoutZResult;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;
import org.apache.thrift.TServiceClient;

public class LogoutZTask extends CancelableJob {

    public LogoutZTask(SecondaryLoginViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() {
        try {
            Client client = AppRuntime.getThriftClientFactory().getAuthClient();
            client.send("logoutZ", new LogoutZArgs());

            LogoutZResult result = new LogoutZResult();
            client.receive(result, "logoutZ");

            if (result.exception != null) {
                throw result.exception;
            }
            return null;
        } catch (Throwable t) {
            // rethrow lets checked exceptions from send, receive or the reply leave compute() as
            // they are, with no wrapping. The throw keyword only satisfies the compiler, since
            // rethrow never returns.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
