/*
 * Asks the server to resend the PIN code for the verification session that
 * StartPhoneVerificationTask stored on the view model. It must run after that task has succeeded,
 * because it throws when the stored verification response is null. It sends resendPinCode with
 * that session id over the primary client. Success carries no value, so the job result is null.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.ResendPinCodeArgs;
import app.rpc.result.ResendPinCodeResult;
import app.util.ResultCallback;
import org.apache.thrift.TServiceClient;

public class ResendPinCodeTask extends CancelableJob {
    public final SettingsViewModel viewModel;

    public ResendPinCodeTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
        this.viewModel = viewModel;
    }

    @Override
    public Object compute() {
        try {
            ChangeVerificationMethodResponse sessionData = viewModel.sessionHolder.verificationResponse;
            // The guard's RuntimeException is caught below and rethrown unchanged, like every
            // other failure here.
            if (sessionData == null) {
                throw new RuntimeException("resendPinCode() sessionData is null");
            }
            Client thriftClient = AppRuntime.getThriftClientFactory().getPrimaryClient();
            String sessionId = sessionData.sessionId;

            ResendPinCodeArgs keyArgs = new ResendPinCodeArgs();
            keyArgs.sessionId = sessionId;
            thriftClient.send("resendPinCode", keyArgs);
            ResendPinCodeResult result = new ResendPinCodeResult();
            thriftClient.receive(result, "resendPinCode");
            // Only the error field is checked: with no error, the call counts as done, whether or
            // not a success value is set.
            if (result.error != null) {
                throw result.error;
            }
            return null;
        } catch (Throwable thrown) {
            // T is inferred as an unchecked type here, so checked Thrift exceptions leave compute
            // unwrapped despite its missing throws clause.
            throw rethrow(thrown);
        }
    }

    // checked 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
