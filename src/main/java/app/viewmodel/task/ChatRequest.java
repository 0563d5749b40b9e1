/*
 * Runs a secondary-device login as a chain of auth RPCs. It creates a session, shows a QR code
 * that carries a fresh public key, waits for the QR to be verified, adds a PIN step when the saved
 * certificate is rejected, then logs in and imports the end-to-end keys the server returns. The
 * session id in viewModel.authHolder.token is reused by every call after the first. Each step runs
 * only when the previous result reports success; otherwise that result's error is thrown, or a
 * MISSING_RESULT TApplicationException when there is none. Progress reaches the UI through
 * viewModel.notifyNext: QR bytes, then the PIN, then REGISTER_DEVICE_SUCCESS.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;
import android.os.Build;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

import app.agreement.account.AuthServiceHolder;
import app.auth.rpc2.CheckPinCodeArgs;
import app.auth.rpc2.CheckPinCodeResult;
import app.auth.rpc2.CheckPinCodeVerifiedRequest;
import app.auth.rpc2.CheckQrCodeVerifiedArgs;
import app.auth.rpc2.CheckQrCodeVerifiedRequest;
import app.auth.rpc2.CheckQrCodeVerifiedResult;
import app.auth.rpc2.CreatePinCodeArgs;
import app.auth.rpc2.CreatePinCodeRequest;
import app.auth.rpc2.CreatePinCodeResult;
import app.auth.rpc2.CreateQrCodeArgs;
import app.auth.rpc2.CreateQrCodeRequest;
import app.auth.rpc2.CreateQrCodeResult;
import app.auth.rpc2.CreateQrSessionRequest;
import app.auth.rpc2.CreateSessionArgs;
import app.auth.rpc2.CreateSessionResult;
import app.auth.rpc2.ErrorCode;
import app.auth.rpc2.ProtocolPair;
import app.auth.rpc2.QrCodeLoginArgs;
import app.auth.rpc2.QrCodeLoginRequest;
import app.auth.rpc2.QrCodeLoginResult;
import app.auth.rpc2.QrCodeLoginSuccess;
import app.auth.rpc2.PinCodeException;
import app.auth.rpc2.VerifyCertificateClient;
import app.auth.rpc2.VerifyCertificateRequest;
import app.chat.api.AppUtilKt;
import app.crypto.Base64Codec;
import app.core.AppCleaner;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.e2ee.message.ByteArrayPair;
import app.e2ee.message.E2eeUtils;
import app.job.CancelableJob;
import app.legy.LegyResponse;
import app.util.LogBuilder;
import app.qrcode.QrCodeUtil;
import app.rpc.result.E2EEKey;
import app.settings.AppSettings;
import app.store.prefs.LoginInfoStore;
import app.timeline.api.stream.ByteArrayCollector;
import app.timeline.api.stream.ByteArrayDataSource;
import app.ui.bitmap.BitmapUtil;
import app.util.ResultCallback;
import app.util.StringUtil;
import app.viewmodel.ViewModelResult;
import kotlin.jvm.internal.Intrinsics;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TMessage;

/**
 * The whole login runs inside compute on this job; the ResultCallback is passed unchanged to
 * CancelableJob.
 */
public class ChatRequest extends CancelableJob {
    /**
     * Receives the new AuthServiceHolder and every progress notification, and supplies sendRequest
     * for the hand-encoded verification calls and saveMid at the end.
     */
    public final SecondaryLoginViewModel viewModel;

    public ChatRequest(SecondaryLoginViewModel vm, ResultCallback resultCallback) {
        super(resultCallback);
        this.viewModel = vm;
    }

    @Override
    public Object compute() {
        try {
            // A new holder replaces any earlier one on the view model, so each run starts its own
            // session; later steps read it back through viewModel.authHolder.
            AuthServiceHolder holder = viewModel.authHolder = new AuthServiceHolder();
            CreateSessionResult sessionResult = new CreateSessionResult();
            app.rpc.result.Client thriftClient = holder.rpcClient;
            CreateQrSessionRequest sessionRequest = new CreateQrSessionRequest();
            // The bare getClass() calls here and below only force a NullPointerException when the
            // receiver is null; their results are unused.
            thriftClient.getClass();
            CreateSessionArgs sessionArgs = new CreateSessionArgs();
            sessionArgs.request = sessionRequest;
            // Each RPC is a sendBase followed by a receiveBase of the same method name into a
            // fresh result object, whose success or error field picks the next branch.
            thriftClient.sendBase("createSession", sessionArgs);
            thriftClient.receiveBase(sessionResult, "createSession");
            if (sessionResult.isSetSuccess()) {
                // The session id becomes holder.token and is the auth session for every request
                // that follows.
                holder.token = sessionResult.success.sessionId;
                LOG.log(LOG.LEVEL.DEBUG, LogBuilder.concat("SecondaryLoginSession.sessionId=").append(holder.token).toString());
                AuthServiceHolder holder2 = holder;
                app.rpc.result.Client thriftClient2 = holder2.rpcClient;
                CreateQrCodeRequest qrCodeRequest = new CreateQrCodeRequest(holder2.token);
                thriftClient2.getClass();
                CreateQrCodeArgs qrCodeArgs = new CreateQrCodeArgs();
                qrCodeArgs.request = qrCodeRequest;
                thriftClient2.sendBase("createQrCode", qrCodeArgs);
                CreateQrCodeResult qrCodeResult = new CreateQrCodeResult();
                thriftClient2.receiveBase(qrCodeResult, "createQrCode");
                if (qrCodeResult.isSetSuccess()) {
                    String callbackUrl = qrCodeResult.success.callbackUrl;
                    LOG.log(LOG.LEVEL.INFO, "XXX callbackUrl=" + callbackUrl);
                    // A new key pair per run: keypair.first goes out in the QR as the secret, and
                    // keypair.second stays local to compute the shared key when the login result
                    // arrives.
                    ByteArrayPair keypair = AppUtilKt.generateKeyPair();
                    // Base64 text may contain '+', '/' and '=', so it is URL-encoded before being
                    // placed in a query string.
                    String secret =
                            URLEncoder.encode(
                                    Base64Codec.encode(keypair.first),
                                    "UTF-8"
                            );
                    // For a callback URL U and encoded secret S this builds
                    // U?secret=S&e2eeVersion=1.
                    String qrCodePayload = LogBuilder.concatPair(
                                    callbackUrl, "?secret="
                            ).append(secret
                            ).append("&e2eeVersion=").
                            append(1
                            ).toString();
                    LOG.log(LOG.LEVEL.INFO, "XXX callbackUrl=" + qrCodePayload);
                    viewModel.getClass();
                    // The payload is encoded with size argument 200, then turned into JPEG bytes
                    // at quality 90, which are what the view model receives.
                    byte[] qrCodeBytes =
                            BitmapUtil.toJpegBytes(
                                    (Bitmap) ((QrCodeUtil) AppRuntime.getQrCodeUtil()).encode(qrCodePayload, 200),
                                    90
                            );
                    viewModel.notifyNext(
                            new ViewModelResult(
                                    SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE,
                                    qrCodeBytes
                            )
                    );
                    AuthServiceHolder holder3 = viewModel.authHolder;
                    // Shifting 33 right by 5 gives 1, the value Thrift's TMessageType defines as
                    // CALL, used as the message type below with sequence id 1.
                    byte type = (byte) 33;

                    holder3.getClass();

                    // This call does not go through rpcClient. The args are serialized with
                    // TCompactProtocol into an in-memory collector, and the raw bytes are posted
                    // through viewModel.sendRequest with the session token.
                    ByteArrayCollector byteArrayCollector =
                            new ByteArrayCollector();
                    TCompactProtocol squeezedBinaryProtocol =
                            new TCompactProtocol(byteArrayCollector, -1, -1);
                    CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest =
                            new CheckQrCodeVerifiedRequest(holder3.token);
                    CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = new CheckQrCodeVerifiedArgs();
                    checkQrCodeVerifiedArgs.request = checkQrCodeVerifiedRequest;
                    squeezedBinaryProtocol.writeMessageBegin(new TMessage("checkQrCodeVerified", (byte) (type >> 5), 1));
                    checkQrCodeVerifiedArgs.write(squeezedBinaryProtocol);
                    // Flushing before toByteArray makes sure the collector holds the whole encoded
                    // message.
                    squeezedBinaryProtocol.getTransport().flush();
                    LegyResponse checkQrCodeVerifiedResponse =
                            viewModel.sendRequest("", viewModel.authHolder.token, byteArrayCollector.toByteArray());
                    CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = new CheckQrCodeVerifiedResult();
                    AuthServiceHolder holder4 = viewModel.authHolder;
                    byte[] responseData = checkQrCodeVerifiedResponse.body;

                    holder4.getClass();
                    // A null response body fails here, before any decoding starts.
                    Intrinsics.checkNotNullParameter(responseData, "responseData");

                    ByteArrayCollector _collector = new ByteArrayCollector();
                    TCompactProtocol _outputProtocol = new TCompactProtocol(_collector, -1, -1);

                    ByteArrayDataSource _byteSource = new ByteArrayDataSource(responseData);
                    TCompactProtocol _inputProtocol = new TCompactProtocol(_byteSource, -1, -1);

                    // To decode the reply, a client is built whose input protocol reads
                    // responseData and whose output goes to a collector nothing reads; the
                    // sendBase below only pairs a sent call with the receiveBase that parses the
                    // reply.
                    app.rpc.result.Client thriftClient3 = new ProtocolPair(_inputProtocol, _outputProtocol);
                    CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest2 =
                            new CheckQrCodeVerifiedRequest(holder4.token);
                    CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs2 = new CheckQrCodeVerifiedArgs();
                    checkQrCodeVerifiedArgs2.request = checkQrCodeVerifiedRequest2;
                    thriftClient3.sendBase("checkQrCodeVerified", checkQrCodeVerifiedArgs2);
                    thriftClient3.receiveBase(checkQrCodeVerifiedResult, "checkQrCodeVerified");
                    // Only a reply with success set leads on to certificate or PIN checks; the
                    // else branches throw its error or MISSING_RESULT.
                    if (checkQrCodeVerifiedResult.hasSuccess()) {
                        AuthServiceHolder holder5 = viewModel.authHolder;
                        // This certificate is stored by an earlier successful login further down;
                        // the empty string is used when none is saved.
                        String savedCertificationQrCODE =
                                LoginInfoStore.getInstance().prefs.getString("KEY_CERTIFICATION_QRCODE", "");
                        holder5.getClass();
                        // Stays false when the saved certificate verifies. A PinCodeException from
                        // verifyCertificate sets it instead of ending the run, and the PIN step
                        // then runs.
                        boolean isNeedCreatePinCode = false;
                        try {
                            if (false) {
                                throw (PinCodeException) null;
                            }
                            VerifyCertificateClient certificateClient = holder5.rpcClient;
                            certificateClient.verifyCertificate(
                                    new VerifyCertificateRequest(holder5.token, savedCertificationQrCODE));
                        } catch (PinCodeException e) {
                            StringBuilder builder = LogBuilder.concat("verifyCertificate() SecondaryQrCodeException[code=");
                            ErrorCode errorCode = e.code;
                            // A PinCodeException with a null code throws here instead of being
                            // logged.
                            Intrinsics.checkNotNullExpressionValue(errorCode, "ex.code");
                            builder.append(errorCode.value);
                            builder.append(", msg=");
                            builder.append(e.msg);
                            builder.append(']');
                            // The failure is logged at WARN and not rethrown, so the run goes on
                            // to create a PIN.
                            LOG.log(LOG.LEVEL.WARN, builder.toString());
                            isNeedCreatePinCode = true;
                        }
                        if (isNeedCreatePinCode) {
                            AuthServiceHolder holder6 = viewModel.authHolder;
                            app.rpc.result.Client thriftClient4 = holder6.rpcClient;
                            CreatePinCodeRequest createPinCodeRequest = new CreatePinCodeRequest(holder6.token);
                            thriftClient4.getClass();
                            CreatePinCodeArgs createPinCodeArgs = new CreatePinCodeArgs();
                            createPinCodeArgs.request = createPinCodeRequest;
                            thriftClient4.sendBase("createPinCode", createPinCodeArgs);
                            CreatePinCodeResult pinCodeResult = new CreatePinCodeResult();
                            thriftClient4.receiveBase(pinCodeResult, "createPinCode");
                            if (pinCodeResult.isSetSuccess()) {
                                // The PIN is handed to the view model for display. Its
                                // verification is then sent hand-encoded through sendRequest, the
                                // same way as checkQrCodeVerified.
                                String pinCode = pinCodeResult.success.pinCode;
                                Intrinsics.checkNotNullExpressionValue(pinCode, "loginService.createPinCo…quest(sessionId)).pinCode");
                                viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN, pinCode));
                                AuthServiceHolder holder7 = viewModel.authHolder;
                                byte type1 = (byte) 33;
                                holder7.getClass();

                                ByteArrayCollector byteArrayCollector1 =
                                        new ByteArrayCollector();
                                TCompactProtocol squeezedBinaryProtocol1 =
                                        new TCompactProtocol(byteArrayCollector1, -1, -1);
                                CheckPinCodeVerifiedRequest checkPinCodeVerifiedRequest =
                                        new CheckPinCodeVerifiedRequest(holder7.token);
                                CheckPinCodeArgs checkPinCodeArgs = new CheckPinCodeArgs();
                                checkPinCodeArgs.request = checkPinCodeVerifiedRequest;
                                // Same shift as for the QR check: 33 >> 5 is 1, with sequence id
                                // 1.
                                squeezedBinaryProtocol1.writeMessageBegin(new TMessage("checkPinCodeVerified", (byte) (type1 >> 5), 1));
                                checkPinCodeArgs.write(squeezedBinaryProtocol1);
                                squeezedBinaryProtocol1.getTransport().flush();
                                LegyResponse pinCodeVerifiedResponse = viewModel.sendRequest("", viewModel.authHolder.token, byteArrayCollector1.toByteArray());
                                CheckPinCodeResult checkPinCodeResult = new CheckPinCodeResult();
                                AuthServiceHolder holder8 = viewModel.authHolder;
                                byte[] responseData1 = pinCodeVerifiedResponse.body;
                                holder8.getClass();
                                Intrinsics.checkNotNullParameter(responseData1, "responseData");

                                ByteArrayCollector _collector1 = new ByteArrayCollector();
                                TCompactProtocol _outputProtocol1 = new TCompactProtocol(_collector1, -1, -1);

                                ByteArrayDataSource _byteSource1 = new ByteArrayDataSource(responseData1);
                                TCompactProtocol _inputProtocol1 = new TCompactProtocol(_byteSource1, -1, -1);

                                // Decodes the PIN-verification reply from responseData1, with the
                                // output going to an unread collector, as in the QR check.
                                app.rpc.result.Client thriftClient7 = new ProtocolPair(_inputProtocol1, _outputProtocol1);
                                CheckPinCodeVerifiedRequest checkPinCodeVerifiedRequest2 = new CheckPinCodeVerifiedRequest(holder8.token);
                                CheckPinCodeArgs checkPinCodeVerifiedArgs2 = new CheckPinCodeArgs();
                                checkPinCodeVerifiedArgs2.request = checkPinCodeVerifiedRequest2;
                                thriftClient7.sendBase("checkPinCodeVerified", checkPinCodeVerifiedArgs2);
                                thriftClient7.receiveBase(checkPinCodeResult, "checkPinCodeVerified");
                                // Without success the whole run ends: the server's error if
                                // present, otherwise MISSING_RESULT.
                                if (!checkPinCodeResult.isSetSuccess()) {
                                    if (checkPinCodeResult.error != null) {
                                        throw checkPinCodeResult.error;
                                    }
                                    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                                }
                            } else if (pinCodeResult.error != null) {
                                throw pinCodeResult.error;
                            } else {
                                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                            }
                        }
                        // Reached either when verifyCertificate succeeded or when the PIN was
                        // verified.
                        AuthServiceHolder holder9 = viewModel.authHolder;
                        app.rpc.result.Client thriftClient5 = holder9.rpcClient;
                        AppRuntime.getDeviceInfoProvider().getClass();
                        QrCodeLoginRequest loginRequest = new QrCodeLoginRequest();
                        loginRequest.authSessionId = (holder9.token);
                        // The device model string is sent as the system name of the new login.
                        loginRequest.systemName = (Build.MODEL);
                        loginRequest.autoLoginIsRequired = (true);
                        // The field and its isSet flag are both set, because Thrift structs write
                        // an optional primitive field only when its isSet bit is on.
                        loginRequest.setAutoLoginIsRequiredIsSet(true);
                        thriftClient5.getClass();
                        QrCodeLoginArgs qrCodeLoginArgs = new QrCodeLoginArgs();
                        qrCodeLoginArgs.request = loginRequest;
                        thriftClient5.sendBase("qrCodeLogin", qrCodeLoginArgs);
                        QrCodeLoginResult qrCodeLoginResult = new QrCodeLoginResult();
                        thriftClient5.receiveBase(qrCodeLoginResult, "qrCodeLogin");
                        if (qrCodeLoginResult.isSetSuccess()) {
                            QrCodeLoginSuccess result = qrCodeLoginResult.success;
                            Intrinsics.checkNotNullExpressionValue(result, "loginService.qrCodeLogin…ovider.deviceName, true))");
                            SecondaryLoginViewModel loginViewModel = viewModel;
                            // The private half of the key pair created for the QR, now used to
                            // derive the shared key with the server's public key.
                            byte[] privateKey = keypair.second;
                            loginViewModel.getClass();
                            String certification = result.certification;
                            // A certificate is stored only when non-empty, so an empty one never
                            // overwrites a saved certificate used by later runs.
                            if (!StringUtil.isEmpty(certification)) {
                                LoginInfoStore.getInstance().prefs.putString("KEY_CERTIFICATION_QRCODE", certification);
                            }
                            // Compares the stored bind timestamp string with the new one. For
                            // example, stored "5" against new 7 counts as changed.
                            boolean isDataChanged = !AppUtilKt.equalsNullable(
                                    LoginInfoStore.getInstance().prefs.getString("KEY_LAST_BIND_TIMESTAMP", ""),
                                    String.valueOf(result.bindTimestamp)
                            );
                            if (isDataChanged) {
                                // Earlier user data is cleared before the new timestamp is saved.
                                // If clearing throws, the next login still sees a change and
                                // clears again.
                                AppCleaner.clearPrevUserData2();
                                LoginInfoStore.getInstance().prefs.putString(
                                        "KEY_LAST_BIND_TIMESTAMP",
                                        String.valueOf(result.bindTimestamp)
                                );
                            }
                            Map<String, String> data = result.data;
                            String errorCode;
                            // With no data map or no errorCode entry, key import is skipped
                            // entirely and the login finishes without importing keys.
                            if (data != null) {
                                errorCode = data.get("errorCode");
                            } else {
                                errorCode = null;
                            }
                            if (!StringUtil.isEmpty(errorCode)) {
                                // Only "SUCCESS" leads to key import; any other non-empty code
                                // aborts the login.
                                if ("SUCCESS".equals(errorCode)) {
                                    String encodedEncryptedKeyChain = result.data.get("encryptedKeyChain");
                                    String encodedPublicKey = result.data.get("publicKey");
                                    String encodedHashKeyChain = result.data.get("hashKeyChain");
                                    try {
                                        byte[] rawEncryptedKeyChain = Base64Codec.decode(encodedEncryptedKeyChain);
                                        byte[] rawPublicKey = Base64Codec.decode(encodedPublicKey);
                                        byte[] rawHashKeyChain = Base64Codec.decode(encodedHashKeyChain);
                                        // Curve25519 agreement of the local private key with the
                                        // server's publicKey gives the shared secret, and
                                        // deriveKey turns it into the MAC key. The MAC of the
                                        // encrypted chain's hash must equal hashKeyChain, so a
                                        // mismatched chain is rejected before it is decrypted.
                                        byte[] sharedKey = AppUtilKt.curve25519Shared(privateKey, rawPublicKey);
                                        byte[] secretKey = AppUtilKt.deriveKey(sharedKey, null);
                                        byte[] chainHash = AppUtilKt.hashOf(rawEncryptedKeyChain);
                                        if (!Arrays.equals(
                                                rawHashKeyChain,
                                                AppUtilKt.computeMac(secretKey, chainHash)
                                        )) {
                                            throw new RuntimeException("KeyChain signature mismatch");
                                        }

                                        // Tracks the highest keyId imported, starting from 0. Keys
                                        // 3, 7, 5 leave 7, and an empty key list leaves 0; that
                                        // value becomes e2eeKeyRevision.
                                        int senderKeyId = 0;
                                        for (E2EEKey key : E2eeUtils.decryptEnvelope(
                                                privateKey,
                                                rawPublicKey,
                                                rawEncryptedKeyChain
                                        ).keys) {
                                            LOG.log(LOG.LEVEL.INFO, "" + key.keyId);
                                            // Each decrypted key goes into the E2EE manager's
                                            // cache before the revision is updated.
                                            E2eeManager.instance.cache.appendMessage(key);
                                            senderKeyId = Math.max(senderKeyId, key.keyId);
                                        }
                                        LOG.log(LOG.LEVEL.INFO, "" + senderKeyId);
                                        AppSettings.e2eeKeyRevision.set(senderKeyId);
                                    } catch (Exception e) {
                                        LOG.logFullException(e, "");
                                        throw new RuntimeException(e.toString());
                                    }
                                } else {
                                    throw new RuntimeException(LogBuilder.concatWith("Unexpected errorCode=", errorCode));
                                }
                            }
                            // The mid is saved before success is announced, so the UI is told of
                            // success only after the keys and the mid are stored.
                            String registeredMid = result.mid;
                            loginViewModel.saveMid(registeredMid);
                            viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_DEVICE_SUCCESS));
                        } else if (qrCodeLoginResult.error != null) {
                            throw qrCodeLoginResult.error;
                        } else {
                            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                        }
                    } else if (checkQrCodeVerifiedResult.error != null) {
                        throw checkQrCodeVerifiedResult.error;
                    } else {
                        throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                    }
                } else if (qrCodeResult.error != null) {
                    throw qrCodeResult.error;
                } else {
                    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                }
            } else if (sessionResult.exception != null) {
                throw sessionResult.exception;
            } else {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
            }
            // Reached only after REGISTER_DEVICE_SUCCESS was sent; every failure path throws
            // instead.
            return null;
        } catch (Throwable thrown) {
            // compute declares no checked exceptions, so Thrift and other checked errors leave
            // through sneakyThrow. The throw keyword is only for the compiler, because sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}
