package app.viewmodel.task;

import app.agreement.account.RsaPasswordEncryptor;
import app.job.CancelableJob;
import app.util.DebugLog;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.rpc.result.AuthSessionRequest;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.LoginResponseType;
import app.rpc.result.RemoveIdentifierArgs;
import app.rpc.result.RemoveIdentifierResult;
import app.rpc.result.ErrorInfo;
import lombok.SneakyThrows;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class RemoveIdentifierTask extends CancelableJob {

  public final SettingsViewModel viewModel;
  public final String email;
  
  public RemoveIdentifierTask(SettingsViewModel viewModel,
      ResultCallback resultCallback, String email) {
    super(resultCallback);
    this.viewModel = viewModel;
    this.email = email;
  }
  
  @SneakyThrows
  @Override
  public Object compute() {
    // Replacing sessionHolder drops any session left from earlier settings steps, so later code
    // reading viewModel.sessionHolder sees this one.
    viewModel.sessionHolder = new RsaPasswordEncryptor();
    RsaPasswordEncryptor sessionHolder = viewModel.sessionHolder;
    // The session is opened first because the request args and both log calls carry this session
    // id.
    sessionHolder.sessionId = sessionHolder.rpcClient.openAuthSession(new AuthSessionRequest());
    IdentityCredentialRequest request = sessionHolder.encryptWithRsa(email, null);
    DebugLog.logCredentialRequest(request, sessionHolder.sessionId);
    app.rpc.result.Client client = sessionHolder.rpcClient;
    RemoveIdentifierArgs args = new RemoveIdentifierArgs();
    args.authSessionId = sessionHolder.sessionId;
    args.request = request;
    // The same rpc client that opened the session sends and receives here, with matching method
    // names in send-then-receive order.
    client.sendBase("removeIdentifier", args);
    RemoveIdentifierResult removeResult = new RemoveIdentifierResult();
    client.receiveBase(removeResult, "removeIdentifier");
    if (removeResult.isSetSuccess()) {
      IdentityCredentialResponse response = removeResult.success;
      DebugLog.logCredentialResponse(response, sessionHolder.sessionId);
      return response.responseType;
    }
    ErrorInfo e = removeResult.error;
    if (e != null) {
      throw e;
    }
    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
  }
  
}
