/*
 * Makes one Thrift request, issueTokenForAccountMigrationSettings, and returns its success value
 * as the job result. The call is a send followed by a receive under the same method name. Any
 * failure, whether a service error or a missing result, leaves compute by throwing instead of
 * returning.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.util.ResultCallback;
import app.rpc.result.IssueTokenForAccountMigrationSettingsArgs;
import app.rpc.result.IssueTokenForAccountMigrationSettingsResult;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class IssueMigrationTokenTask extends CancelableJob {

    public IssueMigrationTokenTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() {
        try {
            // Uses the secondary client, while the phone verification tasks in this package use
            // the primary one.
            Client thriftClient = AppRuntime.getThriftClientFactory().getSecondaryClient();
            IssueTokenForAccountMigrationSettingsArgs args = new IssueTokenForAccountMigrationSettingsArgs();
            args.enforce = false;
            // Assigning the primitive field directly does not mark it as set for Thrift, so the
            // flag is raised by hand to make false count as a set value.
            args.setEnforceIsSet(true);
            thriftClient.send("issueTokenForAccountMigrationSettings", args);
            IssueTokenForAccountMigrationSettingsResult result = new IssueTokenForAccountMigrationSettingsResult();
            thriftClient.receive(result, "issueTokenForAccountMigrationSettings");
            if (result.isSetSuccess()) {
                return result.success;
            }
            // Order of outcomes: a set success wins, then the declared service error, and if
            // neither is present a MISSING_RESULT application exception.
            if (result.error != null) {
                throw result.error;
            } else {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
            }
        } catch (Throwable thrown) {
            // T is inferred as an unchecked type at this call, so checked Thrift exceptions pass
            // through unwrapped. The RuntimeException return type only lets the throw statement
            // end the method.
            throw rethrow(thrown);
        }
    }

    // checked 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
