/*
 * Confirms an account identifier with a verification code, as a cancelable job using the session
 * id and RPC client held by the view model's sessionHolder. compute builds a confirmation request
 * with forceRegistration false, logs it, sends confirmIdentifier and logs the response. It returns
 * requiredAction_updatePassword when the response metadata asks for updatePassword and null on
 * other successes. Otherwise it throws a server ErrorInfo or a missing-result error.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.rpc.result.ConfirmIdentifierArgs;
import app.rpc.result.ConfirmIdentifierResult;
import app.rpc.result.IdentifierConfirmationRequest;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.ErrorInfo;
import app.util.DebugLog;
import app.util.ResultCallback;

public class VerifyIdentifierTask extends CancelableJob {
	public final SettingsViewModel viewModel;
	public final String verificationCode;

	public VerifyIdentifierTask(SettingsViewModel viewModel, ResultCallback callback, String verificationCode) {
		super(callback);
		this.viewModel = viewModel;
		this.verificationCode = verificationCode;
	}

	@Override
	public Object compute() {
		try {
			// The holder supplies the auth session id, used in both the logging and the call, and
			// the client that sends it.
			final RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
			final String verificationCode = this.verificationCode;
			final IdentityCredentialRequest request = new IdentityCredentialRequest();
			final IdentifierConfirmationRequest confirmationRequest = new IdentifierConfirmationRequest();
			confirmationRequest.metaData = null;
			confirmationRequest.forceRegistration = false;
			// Marking the flag set sends the false value as given rather than leaving the field
			// unset.
			confirmationRequest.setForceRegistrationIsSet(true);
			confirmationRequest.verificationCode = verificationCode;
			request.confirmationRequest = confirmationRequest;
			DebugLog.logCredentialRequest(request, encryptor.sessionId);
			final app.rpc.result.Client client = encryptor.rpcClient;
			final ConfirmIdentifierArgs args = new ConfirmIdentifierArgs();
			args.authSessionId = encryptor.sessionId;
			args.request = request;
			client.sendBase("confirmIdentifier", args);
			final ConfirmIdentifierResult result = new ConfirmIdentifierResult();
			client.receiveBase(result, "confirmIdentifier");
			if (result.isSetSuccess()) {
				final IdentityCredentialResponse response = result.success;
				DebugLog.logCredentialResponse(response, encryptor.sessionId);
				final Map<String, String> metaData = response.metaData;
				// Null or empty metadata counts as no required action. For example,
				// requiredAction=updatePassword returns the marker string, while
				// requiredAction=other returns null.
				if ((metaData == null ? 0 : metaData.size()) > 0 && "updatePassword".equals(response.metaData.get("requiredAction"))) {
					return "requiredAction_updatePassword";
				}
				return null;
			}
			final ErrorInfo e = result.error;
			if (e != null) {
				throw e;
			}
			// Thrown when the reply has neither a success value nor an error.
			throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
