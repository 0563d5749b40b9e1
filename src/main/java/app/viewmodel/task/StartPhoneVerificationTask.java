/*
 * Starts phone number verification with the server and keeps the session response for the later
 * steps. The view model's sessionHolder is replaced with a new holder before the request is sent,
 * so a response kept from an earlier attempt is discarded even if this call fails. It gathers
 * region, device and locale details, sends startUpdateVerification over the primary client, and on
 * success stores the response in the holder and also returns it. ResendPinCodeTask and
 * VerifyPhoneNumberTask read that stored response, so this task has to succeed before either of
 * them can.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.agreement.account.LineAccountInfo;
import app.agreement.account.RsaPasswordEncryptor;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.notify.DeviceInfo;
import app.rpc.result.Carrier;
import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.SimInfo;
import app.rpc.result.StartUpdateVerificationArgs;
import app.rpc.result.StartUpdateVerificationResult;
import app.util.ResultCallback;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class StartPhoneVerificationTask extends CancelableJob {
    public final SettingsViewModel viewModel;
    public final String phoneNumber;

    public StartPhoneVerificationTask(SettingsViewModel viewModel, ResultCallback callback, String phoneNumber) {
        super(callback);
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Object compute() {
        try {
            // thrift api 호출 결과 receiver
            viewModel.sessionHolder = new RsaPasswordEncryptor();
            // The local reference keeps pointing at this attempt's holder, so the success response
            // goes into the holder created here.
            RsaPasswordEncryptor encryptor = viewModel.sessionHolder;
            LineAccountInfo accountInfo = AppRuntime.getLineAccountInfo();
            DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
            String regionCode = accountInfo.getRegion();
            // The carrier is always Carrier.DEFAULT, whatever SIM is present.
            Carrier carrier = Carrier.DEFAULT;
            String udid = deviceInfo.getUdidNew();
            app.rpc.result.DeviceInfo deviceProfile = deviceInfo.buildDeviceInfo();
            String locale = LineApplication.instance.getResources().getConfiguration().locale.toString();
            String simOperatorCode = deviceInfo.getCarrierCode();
            String simCountryCode = deviceInfo.getSimCountryIso();
            // SimInfo is sent only when both the carrier code and the SIM country are non-null. If
            // either is null, simInfo is null.
            SimInfo simInfo = simOperatorCode != null && simCountryCode != null
                    ? new SimInfo(simCountryCode, simOperatorCode) : null;
            Client thriftClient = AppRuntime.getThriftClientFactory().getPrimaryClient();
            StartUpdateVerificationArgs args = new StartUpdateVerificationArgs();
            args.region = regionCode;
            args.carrier = carrier;
            args.phone = phoneNumber;
            args.udidHash = udid;
            args.deviceInfo = deviceProfile;
            args.networkCode = "";
            args.locale = locale;
            args.simInfo = simInfo;
            thriftClient.send("startUpdateVerification", args);
            StartUpdateVerificationResult result = new StartUpdateVerificationResult();
            thriftClient.receive(result, "startUpdateVerification");
            // Outcomes in order: a set success is stored and returned, then the service exception
            // e is thrown, and otherwise MISSING_RESULT is raised. Only the success branch fills
            // verificationResponse.
            if (result.isSetSuccess()) {
                ChangeVerificationMethodResponse sessionData = result.success;
                encryptor.verificationResponse = sessionData;
                return sessionData;
            }
            if (result.e != null) {
                throw result.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            // T is inferred as an unchecked type, so checked Thrift exceptions propagate as-is.
            throw rethrow(thrown);
        }
    }

    // checked 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
