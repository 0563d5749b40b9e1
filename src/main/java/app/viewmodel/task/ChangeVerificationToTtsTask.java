/*
 * Asks the server, over a Thrift client, to switch the pending verification session held by the
 * settings view model to PIN delivery by TTS. compute() reads the stored response from
 * viewModel.sessionHolder, sends its session id with the new method, and reads the reply. It
 * returns null on success and throws otherwise, so the ResultCallback given to CancelableJob gets
 * either a null result or the failure.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.rpc.result.ChangeVerificationMethodArgs;
import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.ChangeVerificationMethodResult;
import app.rpc.result.PinVerifyType;
import app.rpc.result.ErrorInfo;
import lombok.SneakyThrows;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class ChangeVerificationToTtsTask extends CancelableJob {

  public final SettingsViewModel viewModel;
  
  public ChangeVerificationToTtsTask(SettingsViewModel viewModel,
      ResultCallback resultCallback) {
    super(resultCallback);
    this.viewModel = viewModel;
  }
  
  @SneakyThrows
  @Override
  public Object compute() {
    // A verification session must have been started and stored here earlier; without it there is
    // no session id to send, so the task fails at once.
    ChangeVerificationMethodResponse response = viewModel.sessionHolder.verificationResponse;
    if (response == null) {
      throw new RuntimeException("changeVerificationMethodToTTS() sessionData is null");
    }
    Client client = AppRuntime.getThriftClientFactory().create();
    ChangeVerificationMethodArgs args = new ChangeVerificationMethodArgs();
    args.sessionId = response.sessionId;
    args.method = PinVerifyType.PIN_VIA_TTS;
    // send and receive must use the same method name and run in this order, because the reply is
    // read back from the same client.
    client.send("changeVerificationMethod", args);
    ChangeVerificationMethodResult result = new ChangeVerificationMethodResult();
    client.receive(result, "changeVerificationMethod");
    // With no success field set, a server ErrorInfo is rethrown as is; if none came either, the
    // reply counts as a MISSING_RESULT.
    if (!result.isSetSuccess()) {
      ErrorInfo e = result.exception;
      if (e != null) {
        throw e;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
    }
    // 결과가 비어 있으면 세션 없음과 같은 예외로 처리
    if (result.success == null) {
      throw new RuntimeException("changeVerificationMethodToTTS() sessionData is null");
    }
    return null;
  }
  
}
