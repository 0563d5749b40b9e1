/*
 * Changes the account password using the auth session kept in the view model's encryptor. The
 * account email and the new password are RSA-encrypted into a credential request, tagged with
 * requiredAction=updatePassword, and sent with updatePassword on the same session. The server's
 * responseType is the job's result.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import java.util.Hashtable;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.util.DebugLog;
import app.util.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public class UpdatePasswordTask extends CancelableJob {
    public final String password;
    public final SettingsViewModel viewModel;

    public UpdatePasswordTask(
            SettingsViewModel viewModel,
            ResultCallback resultCallback,
            String password) {
        super(resultCallback);
        this.viewModel = viewModel;
        this.password = password;
    }

    @Override
    public Object compute() {
        RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
        String username = viewModel.email;

        // getClass() only forces a NullPointerException when the view model has no encryptor.
        encryptor.getClass();

        // A null email or password throws here, before anything is encrypted or sent.
        Intrinsics.checkNotNullParameter(username, "email");
        Intrinsics.checkNotNullParameter(password, "password");

        LOG.log(LOG.LEVEL.DEBUG,
                "updatePasswordUsingPrevSession() authSessionId=" + encryptor.sessionId);

        IdentityCredentialRequest request =
                encryptor.encryptWithRsa(username, password);
        Hashtable<String, String> metaData = new Hashtable<>();
        metaData.put("requiredAction", "updatePassword");
        // The assignment replaces whatever metaData the encryptor had put on the request.
        request.metaData = metaData;

        // The request and the response are logged with the session id on each side of the blocking
        // RPC.
        DebugLog.logCredentialRequest(request, encryptor.sessionId);
        IdentityCredentialResponse response =
                encryptor.rpcClient.updatePassword(encryptor.sessionId, request);
        DebugLog.logCredentialResponse(response, encryptor.sessionId);
        // Only the response type becomes compute's return value, not the whole response.
        return response.responseType;
    }


}
