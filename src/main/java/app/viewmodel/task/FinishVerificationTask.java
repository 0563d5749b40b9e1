package app.viewmodel.task;

import app.rpc.result.Client;
import app.core.AppRuntime;
import app.agreement.account.AuthStore;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.FinishUpdateVerificationArgs;
import app.rpc.result.FinishUpdateVerificationResult;
import app.rpc.result.ErrorInfo;
import lombok.SneakyThrows;
import org.apache.thrift.TServiceClient;

public class FinishVerificationTask extends CancelableJob {

  public final SettingsViewModel viewModel;
  
  public FinishVerificationTask(SettingsViewModel viewModel,
      ResultCallback resultCallback) {
    super(resultCallback);
    this.viewModel = viewModel;
  }
  
  @SneakyThrows
  @Override
  public Object compute() {
    ChangeVerificationMethodResponse response = viewModel.sessionHolder.verificationResponse;
    if (response == null) {
      throw new RuntimeException("finishUpdateVerification() sessionData is null");
    }
    
    Client client = AppRuntime.getThriftClientFactory().create();
    
    FinishUpdateVerificationArgs args = new FinishUpdateVerificationArgs();
    args.sessionId = response.sessionId;
    client.send("finishUpdateVerification", args);
    FinishUpdateVerificationResult result = new FinishUpdateVerificationResult();
    client.receive(result, "finishUpdateVerification");
    // This reply is checked only for an error; no success value is read.
    ErrorInfo e = result.error;
    if (e != null) {
      throw e;
    }
    
    AuthStore authStore = AuthStore.instance;
    String phoneNumber = response.phoneNumber;
    // The put happens while holding the AuthStore instance's lock, so it is serialized with other
    // code that synchronizes on that instance.
    synchronized (authStore) {
      authStore.store.put("authorizedPhoneNumber", phoneNumber);
    }
    
    return null;
  }
  
}
