/*
 * Asks the server to resend an identifier confirmation for the current auth session, using one
 * blocking request and response on the session holder's RPC client. The request sent is an empty
 * IdentityCredentialRequest. On success the response's type is the job result. A declared server
 * error, or a reply with neither success nor error, is thrown. sneakyThrow rethrows every
 * throwable without wrapping, so compute needs no throws clause.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.LoginResponseType;
import app.rpc.result.ResendIdentifierConfirmationArgs;
import app.rpc.result.ResendIdentifierConfirmationResult;
import app.rpc.result.ErrorInfo;
import app.util.DebugLog;
import app.util.ResultCallback;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class ResendIdentifierConfirmationCommand
extends CancelableJob {
    private final SettingsViewModel viewModel;

    public ResendIdentifierConfirmationCommand(SettingsViewModel settingsViewModel, ResultCallback resultCallback) {
        super(resultCallback);
        this.viewModel = settingsViewModel;
    }

    @Override
    public Object compute() {
        try {
            // The session holder supplies both the RPC client and the auth session id sent with
            // the request.
            RsaPasswordEncryptor rsaPasswordEncryptor = this.viewModel.sessionHolder;
            IdentityCredentialRequest request = new IdentityCredentialRequest();
            DebugLog.logCredentialRequest(request, rsaPasswordEncryptor.sessionId);
            app.rpc.result.Client client = rsaPasswordEncryptor.rpcClient;
            String sessionId = rsaPasswordEncryptor.sessionId;
            ResendIdentifierConfirmationArgs args = new ResendIdentifierConfirmationArgs();
            args.authSessionId = sessionId;
            args.request = request;
            // The receive must follow this send on the same client and name the same method, or
            // the reply cannot be matched.
            client.sendBase("resendIdentifierConfirmation", args);
            ResendIdentifierConfirmationResult result = new ResendIdentifierConfirmationResult();
            client.receiveBase(result, "resendIdentifierConfirmation");
            // Outcomes are checked in order: success first, then the declared error, and otherwise
            // a MISSING_RESULT application exception.
            if (result.isSetSuccess()) {
                IdentityCredentialResponse response = result.success;
                DebugLog.logCredentialResponse(response, rsaPasswordEncryptor.sessionId);
                return response.responseType;
            }
            ErrorInfo error = result.error;
            if (error != null) {
                throw error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            // The catch also takes the exceptions thrown just above and rethrows each one
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable escapes as is. Returning
     * RuntimeException lets callers write throw sneakyThrow(...), which ends the branch for the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
