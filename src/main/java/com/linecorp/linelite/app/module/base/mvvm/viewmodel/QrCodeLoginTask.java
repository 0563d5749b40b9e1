package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.network.codec.Base64;
import app.core.job.ResultJob;
import app.ui.util.ResultCallback;
import app.chat.api.AppUtilKt;
import app.viewmodel.store.ViewModelEvent;
import app.legy.LegyResponse;
import a.a.a.c.account.QrCodeVerifier;
import app.auth.login.CreatePinCodeRequest;
import app.auth.login.CreatePinCodeResponse;
import app.auth.login.CreateQrCodeRequest;
import app.auth.login.CreateQrCodeResponse;
import app.auth.login.CreateQrSessionRequest;
import app.auth.login.CreateQrSessionResponse;
import app.auth.login.QrCodeLoginRequest;
import app.auth.login.QrCodeLoginResponse;
import app.lite.protocol.thrift.login.secondary.qrcode.SecondaryQrCodeLoginServiceClient;
import talk.protocol.crypto.ecdh.key.E2eeKeyPair;

import app.auth.rpc2.PinCodeException;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.net.URLEncoder;

import org.apache.thrift.TApplicationException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * QR login flow: createSession, then createQrCode, then show the QR with the public key attached,
 * then wait for the scan, then an optional PIN step, then qrCodeLogin, and finally store the keys
 * and the token.
 */
public class QrCodeLoginTask extends ResultJob
{
	final private SecondaryLoginViewModel viewModel;

	public QrCodeLoginTask(SecondaryLoginViewModel viewModel, ResultCallback callback)
	{
		super(callback);
		this.viewModel = viewModel;
	}

	@Override
	public Object compute()
	{
		try {
			// A new verifier for each attempt, kept on the view model so later steps use its
			// session id.
			viewModel.qrCodeVerifier = new QrCodeVerifier();
			QrCodeVerifier sessionVerifier = viewModel.qrCodeVerifier;
			SecondaryQrCodeLoginServiceClient sessionService = sessionVerifier.loginService;
			CreateQrSessionRequest sessionRequest = new CreateQrSessionRequest();
			TProtocol sessionProtocol = sessionService.outputProtocol;
			int sessionSeqId = ++sessionService.seqId;
			// Same hand-written Thrift framing as in the view model: sequence check, exception
			// reply, and result field 0 or declared exception field 1.
			sessionProtocol.a(new TMessage("createSession", (byte) 1, sessionSeqId, true));
			TStruct sessionArgs = new TStruct("createSession_args");
			TField sessionRequestField = new TField("request", (byte) 12, (short) 1);
			sessionService.outputProtocol.a(sessionArgs);
			sessionService.outputProtocol.a(sessionRequestField);
			sessionRequest.write(sessionService.outputProtocol);
			sessionService.outputProtocol.u();
			sessionService.outputProtocol.v();
			sessionService.outputProtocol.A();
			sessionService.outputProtocol.y();
			sessionService.outputProtocol.a_5.b();
			TMessage sessionMessage = sessionService.inputProtocol.n();
			if (sessionMessage.b == 3) {
				TApplicationException applicationException = TApplicationException.read(sessionService.inputProtocol);
				sessionService.inputProtocol.o();
				throw applicationException;
			}
			if (sessionMessage.c != sessionService.seqId) {
				throw new TApplicationException(4, "createSession failed: out of sequence response");
			}
			sessionService.inputProtocol.s();
			CreateQrSessionResponse sessionResponse = null;
			PinCodeException sessionException = null;
			while (true) {
				TField field = sessionService.inputProtocol.e();
				byte fieldType = field.a;
				if (fieldType == 0) {
					sessionService.inputProtocol.t();
					sessionService.inputProtocol.o();
					if (sessionResponse != null) {
						break;
					}
					if (sessionException != null) {
						throw sessionException;
					}
					throw new TApplicationException(5, "createSession failed: unknown result");
				}
				short fieldId = field.b;
				if (fieldId != 0) {
					if (fieldId != 1) {
						TProtocolUtil.a(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == 12) {
						sessionException = new PinCodeException();
						sessionException.read(sessionService.inputProtocol);
					} else {
						TProtocolUtil.a(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == 12) {
					sessionResponse = new CreateQrSessionResponse();
					sessionResponse.read(sessionService.inputProtocol);
				} else {
					TProtocolUtil.a(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				sessionService.inputProtocol.f();
			}
			sessionVerifier.sessionId = sessionResponse.sessionId;
			LOG.debug("SecondaryLoginSession.sessionId=" + sessionVerifier.sessionId);

			SecondaryQrCodeLoginServiceClient qrCodeService = sessionVerifier.loginService;
			String sessionId = sessionVerifier.sessionId;
			// Every later request depends on the session id, so a missing one stops the flow here.
			if (sessionId == null) {
				throw new NullPointerException();
			}
			CreateQrCodeRequest qrCodeRequest = new CreateQrCodeRequest(sessionId);
			TProtocol qrCodeProtocol = qrCodeService.outputProtocol;
			int qrCodeSeqId = ++qrCodeService.seqId;
			qrCodeProtocol.a(new TMessage("createQrCode", (byte) 1, qrCodeSeqId, true));
			TStruct qrCodeArgs = new TStruct("createQrCode_args");
			TField qrCodeRequestField = new TField("request", (byte) 12, (short) 1);
			qrCodeService.outputProtocol.a(qrCodeArgs);
			qrCodeService.outputProtocol.a(qrCodeRequestField);
			qrCodeRequest.write(qrCodeService.outputProtocol);
			qrCodeService.outputProtocol.u();
			qrCodeService.outputProtocol.v();
			qrCodeService.outputProtocol.A();
			qrCodeService.outputProtocol.y();
			qrCodeService.outputProtocol.a_5.b();
			TMessage qrCodeMessage = qrCodeService.inputProtocol.n();
			if (qrCodeMessage.b == 3) {
				TApplicationException applicationException = TApplicationException.read(qrCodeService.inputProtocol);
				qrCodeService.inputProtocol.o();
				throw applicationException;
			}
			if (qrCodeMessage.c != qrCodeService.seqId) {
				throw new TApplicationException(4, "createQrCode failed: out of sequence response");
			}
			qrCodeService.inputProtocol.s();
			CreateQrCodeResponse qrCodeResponse = null;
			PinCodeException qrCodeException = null;
			while (true) {
				TField field = qrCodeService.inputProtocol.e();
				byte fieldType = field.a;
				if (fieldType == 0) {
					qrCodeService.inputProtocol.t();
					qrCodeService.inputProtocol.o();
					if (qrCodeResponse != null) {
						break;
					}
					if (qrCodeException != null) {
						throw qrCodeException;
					}
					throw new TApplicationException(5, "createQrCode failed: unknown result");
				}
				short fieldId = field.b;
				if (fieldId != 0) {
					if (fieldId != 1) {
						TProtocolUtil.a(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == 12) {
						qrCodeException = new PinCodeException();
						qrCodeException.read(qrCodeService.inputProtocol);
					} else {
						TProtocolUtil.a(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == 12) {
					qrCodeResponse = new CreateQrCodeResponse();
					qrCodeResponse.read(qrCodeService.inputProtocol);
				} else {
					TProtocolUtil.a(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				qrCodeService.inputProtocol.f();
			}
			String callBackUrl = qrCodeResponse.callbackUrl;

			String log = "XXX callbackUrl=" + callBackUrl;
			LOG.log(LOG.LEVEL.INFO, log);

			E2eeKeyPair keyPair = AppUtilKt.generateKeyPair();
			// The public key is Base64-encoded and then URL-encoded, because Base64 output can
			// contain +, / and =. The private half is kept to decrypt the key chain in
			// saveQrLoginResult.
			callBackUrl = callBackUrl + "?secret="
					+ URLEncoder.encode(Base64.encode(keyPair.publicKey), "UTF-8")
					+ "&e2eeVersion=" + 1;
			log = "XXX callbackUrl=" + callBackUrl;
			LOG.log(LOG.LEVEL.INFO, log);
			byte[] qrCodeImageData = viewModel.encodeQrCode(callBackUrl);
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE, qrCodeImageData));

			// QR Code 인증 체크
			byte[] signBody = viewModel.qrCodeVerifier.encodeCheckQrCodeVerifiedRequest();
			// Long-polls until the code is scanned. cancel() and the 410 timeout handling in
			// waitForResponse apply here.
			LegyResponse response = viewModel.sendThriftRequest("/acct/lp/lgn/sq/v1", viewModel.qrCodeVerifier.sessionId, signBody);
			viewModel.qrCodeVerifier.decodeCheckQrCodeVerifiedResponse(response.body);

			// Check authCert
			if (viewModel.qrCodeVerifier.verifyCertificate2(viewModel.getQrCertification())) {
				QrCodeVerifier pinVerifier = viewModel.qrCodeVerifier;
				SecondaryQrCodeLoginServiceClient pinService = pinVerifier.loginService;
				CreatePinCodeRequest pinCodeRequest = new CreatePinCodeRequest(pinVerifier.sessionId);
				TProtocol pinProtocol = pinService.outputProtocol;
				int pinSeqId = ++pinService.seqId;
				pinProtocol.a(new TMessage("createPinCode", (byte) 1, pinSeqId, true));
				TStruct pinArgs = new TStruct("createPinCode_args");
				TField pinRequestField = new TField("request", (byte) 12, (short) 1);
				pinService.outputProtocol.a(pinArgs);
				pinService.outputProtocol.a(pinRequestField);
				pinCodeRequest.write(pinService.outputProtocol);
				pinService.outputProtocol.u();
				pinService.outputProtocol.v();
				pinService.outputProtocol.A();
				pinService.outputProtocol.y();
				pinService.outputProtocol.a_5.b();
				TMessage pinMessage = pinService.inputProtocol.n();
				if (pinMessage.b == 3) {
					TApplicationException applicationException = TApplicationException.read(pinService.inputProtocol);
					pinService.inputProtocol.o();
					throw applicationException;
				}
				if (pinMessage.c != pinService.seqId) {
					throw new TApplicationException(4, "createPinCode failed: out of sequence response");
				}
				pinService.inputProtocol.s();
				CreatePinCodeResponse pinCodeResponse = null;
				PinCodeException pinCodeException = null;
				while (true) {
					TField field = pinService.inputProtocol.e();
					byte fieldType = field.a;
					if (fieldType == 0) {
						pinService.inputProtocol.t();
						pinService.inputProtocol.o();
						if (pinCodeResponse != null) {
							break;
						}
						if (pinCodeException != null) {
							throw pinCodeException;
						}
						throw new TApplicationException(5, "createPinCode failed: unknown result");
					}
					short fieldId = field.b;
					if (fieldId != 0) {
						if (fieldId != 1) {
							TProtocolUtil.a(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
						} else if (fieldType == 12) {
							pinCodeException = new PinCodeException();
							pinCodeException.read(pinService.inputProtocol);
						} else {
							TProtocolUtil.a(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
						}
					} else if (fieldType == 12) {
						pinCodeResponse = new CreatePinCodeResponse();
						pinCodeResponse.read(pinService.inputProtocol);
					} else {
						TProtocolUtil.a(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
					pinService.inputProtocol.f();
				}

				String pinCode = pinCodeResponse.pinCode;
				viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN, pinCode));

				signBody = viewModel.qrCodeVerifier.encodeCheckPinCodeVerifiedRequest();
				response = viewModel.sendThriftRequest("/acct/lp/lgn/sq/v1", viewModel.qrCodeVerifier.sessionId, signBody);
				viewModel.qrCodeVerifier.decodeCheckPinCodeVerifiedResponse(response.body);
			}

			// QR Code 로그인
			QrCodeVerifier loginVerifier = viewModel.qrCodeVerifier;
			SecondaryQrCodeLoginServiceClient loginService = loginVerifier.loginService;
			String loginSessionId = loginVerifier.sessionId;
			// The fixed system name "Android OS" is sent with this request.
			QrCodeLoginRequest loginRequest = new QrCodeLoginRequest(loginSessionId, "Android OS", true);
			TProtocol loginProtocol = loginService.outputProtocol;
			int loginSeqId = ++loginService.seqId;
			loginProtocol.a(new TMessage("qrCodeLogin", (byte) 1, loginSeqId, true));
			TStruct loginArgs = new TStruct("qrCodeLogin_args");
			TField loginRequestField = new TField("request", (byte) 12, (short) 1);
			loginService.outputProtocol.a(loginArgs);
			loginService.outputProtocol.a(loginRequestField);
			loginRequest.write(loginService.outputProtocol);
			loginService.outputProtocol.u();
			loginService.outputProtocol.v();
			loginService.outputProtocol.A();
			loginService.outputProtocol.y();
			loginService.outputProtocol.a_5.b();
			TMessage loginMessage = loginService.inputProtocol.n();
			if (loginMessage.b == 3) {
				TApplicationException applicationException = TApplicationException.read(loginService.inputProtocol);
				loginService.inputProtocol.o();
				throw applicationException;
			}
			if (loginMessage.c != loginService.seqId) {
				throw new TApplicationException(4, "qrCodeLogin failed: out of sequence response");
			}
			loginService.inputProtocol.s();
			QrCodeLoginResponse loginResult = null;
			PinCodeException loginException = null;
			while (true) {
				TField field = loginService.inputProtocol.e();
				byte fieldType = field.a;
				if (fieldType == 0) {
					loginService.inputProtocol.t();
					loginService.inputProtocol.o();
					if (loginResult != null) {
						break;
					}
					if (loginException != null) {
						throw loginException;
					}
					throw new TApplicationException(5, "qrCodeLogin failed: unknown result");
				}
				short fieldId = field.b;
				if (fieldId != 0) {
					if (fieldId != 1) {
						TProtocolUtil.a(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == 12) {
						loginException = new PinCodeException();
						loginException.read(loginService.inputProtocol);
					} else {
						TProtocolUtil.a(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == 12) {
					loginResult = new QrCodeLoginResponse();
					loginResult.read(loginService.inputProtocol);
				} else {
					TProtocolUtil.a(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				loginService.inputProtocol.f();
			}

			// REGISTER_DEVICE_SUCCESS is sent only after the key chain has been imported and the
			// connection refreshed.
			viewModel.saveQrLoginResult(loginResult, keyPair.privateKey);
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_DEVICE_SUCCESS));
			return null;
		} catch (Throwable t) {
			// Checked exceptions such as SecondaryQrCodeException leave unwrapped, so callers can
			// catch them by type.
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
