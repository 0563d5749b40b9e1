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
        viewModel.encryptor = new RsaPasswordEncryptor();
        RsaPasswordEncryptor encryptor = viewModel.encryptor;
        encryptor.authSessionId = encryptor.client.openAuthSession(new AuthSessionRequest());
        IdentityCredentialRequest request = encryptor.createCredentialRequest(viewModel.identifier, password);
        DebugLog.logRequest(request, encryptor.authSessionId);
        IdentityCredentialResponse response = encryptor.client.verifyIdentityCredential(encryptor.authSessionId, request);
        DebugLog.logResponse(response, encryptor.authSessionId);
        LoginResponseType responseType = response.responseType;
        return responseType;
    }
}
