package app.viewmodel.task;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.util.DebugLog;
import app.util.ResultCallback;
import app.util.StringUtil;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.rpc.result.AuthSessionRequest;
import app.rpc.result.IdentifierConfirmationRequest;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.LoginResponseType;
import app.rpc.result.SetIdentifierArgs;
import app.rpc.result.SetIdentifierResult;
import app.rpc.result.ErrorInfo;
import app.rpc.result.UpdateIdentifierArgs;
import app.rpc.result.UpdateIdentifierResult;
import lombok.SneakyThrows;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class SetIdentifierTask extends CancelableJob {

  public final SettingsViewModel viewModel;
  public final String email;
  public final boolean forceRegistration;
  
  public SetIdentifierTask(SettingsViewModel viewModel,
      ResultCallback resultCallback, String email,
      boolean forceRegistration) {
    super(resultCallback);
    this.viewModel = viewModel;
    this.email = email;
    this.forceRegistration = forceRegistration;
  }
  
  @SneakyThrows
  @Override
  public Object compute() {
    // Stored before any network call, so the view model keeps the entered email even when the
    // calls below fail.
    viewModel.email = email;
    // A new encryptor per call gives each attempt its own auth session instead of reusing values
    // from an earlier one.
    viewModel.sessionHolder = new RsaPasswordEncryptor();
    // The branch depends on viewModel.identifier, which this task reads but never sets; e.g. an
    // empty identifier selects setIdentifier and a non-empty one selects updateIdentifier.
    if (StringUtil.isEmpty(viewModel.identifier)) {
      RsaPasswordEncryptor sessionHolder = viewModel.sessionHolder;
      sessionHolder.sessionId = sessionHolder.rpcClient.openAuthSession(new AuthSessionRequest());
      IdentityCredentialRequest request = sessionHolder.encryptWithRsa(email, null);
      // The confirmation is attached only when forceRegistration is true; the explicit isSet flag
      // is what makes Thrift treat the optional boolean as present when writing the request.
      if (forceRegistration) {
        IdentifierConfirmationRequest confirmation = new IdentifierConfirmationRequest();
        confirmation.forceRegistration = forceRegistration;
        confirmation.setForceRegistrationIsSet(true);
        request.confirmationRequest = confirmation;
      }
      DebugLog.logCredentialRequest(request, sessionHolder.sessionId);
      app.rpc.result.Client client = sessionHolder.rpcClient;
      SetIdentifierArgs args = new SetIdentifierArgs();
      args.authSessionId = sessionHolder.sessionId;
      args.request = request;
      client.sendBase("setIdentifier", args);
      SetIdentifierResult result = new SetIdentifierResult();
      client.receiveBase(result, "setIdentifier");
      // A success reply returns its responseType; otherwise the ErrorInfo in field e is rethrown,
      // and with neither the reply counts as a MISSING_RESULT.
      if (result.isSetSuccess()) {
        IdentityCredentialResponse response = result.success;
        DebugLog.logCredentialResponse(response, sessionHolder.sessionId);
        return response.responseType;
      }
      ErrorInfo e = result.e;
      if (e != null) {
        throw e;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
    } else {
      RsaPasswordEncryptor sessionHolder = viewModel.sessionHolder;
      sessionHolder.sessionId = sessionHolder.rpcClient.openAuthSession(new AuthSessionRequest());
      IdentityCredentialRequest request = sessionHolder.encryptWithRsa(email, null);
      if (forceRegistration) {
        IdentifierConfirmationRequest confirmation = new IdentifierConfirmationRequest();
        confirmation.forceRegistration = forceRegistration;
        confirmation.setForceRegistrationIsSet(true);
        request.confirmationRequest = confirmation;
      }
      DebugLog.logCredentialRequest(request, sessionHolder.sessionId);
      app.rpc.result.Client client = sessionHolder.rpcClient;
      UpdateIdentifierArgs args = new UpdateIdentifierArgs();
      args.authSessionId = sessionHolder.sessionId;
      args.request = request;
      client.sendBase("updateIdentifier", args);
      UpdateIdentifierResult result = new UpdateIdentifierResult();
      client.receiveBase(result, "updateIdentifier");
      // Handled like the setIdentifier branch, except that the server error is read from the
      // result's error field.
      if (result.isSetSuccess()) {
        IdentityCredentialResponse response = result.success;
        DebugLog.logCredentialResponse(response, sessionHolder.sessionId);
        return response.responseType;
      }
      ErrorInfo e = result.error;
      if (e != null) {
        throw e;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
    }
  }
  
}
