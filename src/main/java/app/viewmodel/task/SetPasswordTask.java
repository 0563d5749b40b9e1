/*
 * Job that sets the account password. compute stores a new RsaPasswordEncryptor in the view model
 * and opens an auth session with its RPC client. It encrypts the view model's identifier and the
 * password into a credential request and sends it as a "setPassword" call. The session id is kept
 * on the encryptor and used for the call and both log entries. On success compute returns the
 * response's LoginResponseType; otherwise it throws the reply's ErrorInfo or a missing-result
 * TApplicationException, and every throwable is rethrown unchecked.
 */
package app.viewmodel.task;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.rpc.result.AuthSessionRequest;
import app.rpc.result.ErrorInfo;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.LoginResponseType;
import app.rpc.result.SetPasswordArgs;
import app.rpc.result.SetPasswordResult;
import app.util.DebugLog;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class SetPasswordTask extends CancelableJob {

    public final SettingsViewModel viewModel;
    public final String password;

    public SetPasswordTask(SettingsViewModel viewModel, ResultCallback callback, String password) {
        super(callback);
        this.viewModel = viewModel;
        this.password = password;
    }

    @Override
    public Object compute() {
        try {
            viewModel.sessionHolder = new RsaPasswordEncryptor();
            RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
            String accountId = viewModel.identifier;
            String pw = password;

            // Calling getClass throws NullPointerException when encryptor is null, which acts as a
            // null check. checkNotNullParameter does the same for the password before any RPC is
            // made.
            encryptor.getClass();
            Intrinsics.checkNotNullParameter(pw, "password");

            encryptor.sessionId = encryptor.rpcClient.openAuthSession(new AuthSessionRequest());
            IdentityCredentialRequest request = encryptor.encryptWithRsa(accountId, pw);
            DebugLog.logCredentialRequest(request, encryptor.sessionId);

            app.rpc.result.Client client = encryptor.rpcClient;
            String sessionId = encryptor.sessionId;
            client.getClass();
            SetPasswordArgs args = new SetPasswordArgs();
            args.authSessionId = sessionId;
            args.request = request;
            client.sendBase("setPassword", args);

            SetPasswordResult result = new SetPasswordResult();
            client.receiveBase(result, "setPassword");

            if (!result.isSetSuccess()) {
                ErrorInfo error = result.e;
                if (error != null) throw error;
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
            }
            IdentityCredentialResponse response = result.success;
            DebugLog.logCredentialResponse(response, encryptor.sessionId);
            LoginResponseType responseType = response.responseType;
            // Fails with an exception if the server left responseType null, so the callback never
            // receives null here.
            Intrinsics.checkNotNullExpressionValue(responseType, "response.responseType");
            return responseType;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged while compute declares
        // no checked exception.
        throw (T) thrown;
    }
}
