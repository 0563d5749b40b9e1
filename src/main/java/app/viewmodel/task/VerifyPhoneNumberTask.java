/*
 * Sends the user's PIN code for the verification session kept on the view model and turns the
 * server's verdict into an UpdatePhoneNumberVerificationResult. It reads the response that
 * StartPhoneVerificationTask stored, so it must run after that task has succeeded, and it throws
 * if none is stored. The request carries the session id, the PIN, and the new and old device id
 * hashes. Only the three OK statuses map to success values; any other status gives FAILED. A
 * missing success value leads to an exception.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UpdatePhoneNumberVerificationResult;

import app.agreement.account.RsaPasswordEncryptor;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.notify.DeviceInfo;
import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.VerifyPhoneNumberArgs;
import app.rpc.result.VerifyPhoneNumberResponse;
import app.rpc.result.VerifyPhoneNumberResult;
import app.rpc.result.VerificationResult;
import app.util.ResultCallback;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class VerifyPhoneNumberTask extends CancelableJob {
    public final SettingsViewModel viewModel;
    public final String pinCode;

    public VerifyPhoneNumberTask(SettingsViewModel viewModel, ResultCallback callback, String pinCode) {
        super(callback);
        this.viewModel = viewModel;
        this.pinCode = pinCode;
    }

    @Override
    public Object compute() {
        try {
            RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
            ChangeVerificationMethodResponse sessionData = encryptor.verificationResponse;
            // Caught below and rethrown unchanged, so the caller sees this RuntimeException rather
            // than a result.
            if (sessionData == null) {
                throw new RuntimeException("verifyPhoneNumber() sessionData is null");
            }
            DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
            Client thriftClient = AppRuntime.getThriftClientFactory().getPrimaryClient();
            String sessionId = sessionData.sessionId;
            String udidNew = deviceInfo.getUdidNew();
            String udidOld = deviceInfo.getUdidOld();
            VerifyPhoneNumberArgs args = new VerifyPhoneNumberArgs();
            args.sessionId = sessionId;
            args.pinCode = pinCode;
            args.udidHash = udidNew;
            // The migration PIN session id is sent as null explicitly.
            args.migrationPincodeSessionId = null;
            // Both the new and the old device id hashes are sent, taken from the same device info
            // provider.
            args.oldUdidHash = udidOld;
            thriftClient.send("verifyPhoneNumber", args);
            VerifyPhoneNumberResult result = new VerifyPhoneNumberResult();
            thriftClient.receive(result, "verifyPhoneNumber");
            if (result.isSetSuccess()) {
                VerifyPhoneNumberResponse response = result.success;
                VerificationResult status = response.verificationResult;
                // Status mapping: for example, OK_REGISTERED_WITH_SAME_DEVICE returns
                // SUCCESS_SAME_DEVICE. A status outside the three OK values, null included, falls
                // through to FAILED.
                if (VerificationResult.OK_NOT_REGISTERED_YET == status) {
                    return UpdatePhoneNumberVerificationResult.SUCCESS;
                }
                if (VerificationResult.OK_REGISTERED_WITH_ANOTHER_DEVICE == status) {
                    return UpdatePhoneNumberVerificationResult.SUCCESS_ANOTHER_DEVICES;
                }
                if (VerificationResult.OK_REGISTERED_WITH_SAME_DEVICE == status) {
                    return UpdatePhoneNumberVerificationResult.SUCCESS_SAME_DEVICE;
                }
                // FAILED is returned as a normal result, not thrown, so the caller gets it through
                // the success path.
                return UpdatePhoneNumberVerificationResult.FAILED;
            }
            // The service error is thrown only when no success value is set. If neither is set,
            // MISSING_RESULT follows.
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            // T is inferred as an unchecked type, so checked Thrift exceptions reach the caller
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    // checked 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
