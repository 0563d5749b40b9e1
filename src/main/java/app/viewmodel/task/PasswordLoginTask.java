/*
 * Runs a password credential check as a cancelable job: it creates a fresh RSA encryptor, opens an
 * auth session through the encryptor's RPC client, encrypts the view model's identifier with the
 * password, sends that for verification under the same session id, and returns the response type
 * as the job result.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.rpc.result.AuthSessionRequest;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.LoginResponseType;
import app.util.DebugLog;
import app.util.ResultCallback;

public class PasswordLoginTask extends CancelableJob {
    public final SettingsViewModel viewModel;
    public final String password;

    public PasswordLoginTask(SettingsViewModel viewModel, ResultCallback callback, String password) {
        super(callback);
        this.viewModel = viewModel;
        this.password = password;
    }

    @Override
    public Object compute() {
        // Stored on the view model before use, so the encryptor and the session id set on it stay
        // reachable from the view model after compute returns.
        viewModel.sessionHolder = new RsaPasswordEncryptor();
        RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
        encryptor.sessionId = encryptor.rpcClient.openAuthSession(new AuthSessionRequest());
        IdentityCredentialRequest request = encryptor.encryptWithRsa(viewModel.identifier, password);
        DebugLog.logCredentialRequest(request, encryptor.sessionId);
        IdentityCredentialResponse response = encryptor.rpcClient.verifyIdentityCredential(encryptor.sessionId, request);
        DebugLog.logCredentialResponse(response, encryptor.sessionId);
        return response.responseType;
    }
}
