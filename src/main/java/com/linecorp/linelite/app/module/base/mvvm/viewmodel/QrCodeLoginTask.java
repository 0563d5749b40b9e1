/*
 * Performs QR-code secondary login inside one ResultJob. It opens a session, requests a QR code
 * whose callback URL gets a Base64 key appended, and shows the image. It then long-polls until the
 * primary device scans the code, optionally shows a server PIN and polls for its check, and
 * finally logs in. The four Thrift calls are framed by hand on the protocols of one
 * SecondaryQrCodeLoginServiceClient, held by a fresh QrCodeVerifier stored in
 * viewModel.qrCodeVerifier, whose sessionId also keys both polls. The login response and
 * keyPair.second go to saveQrLoginResult, which stores the E2EE key chain and refreshes the
 * connection.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.crypto.Base64Codec;
import app.job.ResultJob;
import app.util.ResultCallback;
import app.chat.api.AppUtilKt;
import app.viewmodel.store.ViewModelEvent;
import app.legy.LegyResponse;
import app.lite.protocol.thrift.login.secondary.qrcode.QrCodeVerifier;
import app.auth.rpc2.CreatePinCodeRequest;
import app.auth.rpc2.CreatePinCodeResponse;
import app.auth.rpc2.CreateQrCodeRequest;
import app.auth.rpc2.CreateQrCodeResponse;
import app.auth.rpc2.CreateQrSessionRequest;
import app.auth.rpc2.CreateQrSessionResponse;
import app.auth.rpc2.QrCodeLoginRequest;
import app.auth.login.QrCodeLoginResponse;
import app.lite.protocol.thrift.login.secondary.qrcode.SecondaryQrCodeLoginServiceClient;
import app.e2ee.message.ByteArrayPair;

import app.auth.rpc2.PinCodeException;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.net.URLEncoder;

import org.apache.thrift.TApplicationException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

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
			// Each run replaces any earlier verifier, so no session from a previous attempt is
			// reused; it is published on the view model because the later steps read it from
			// there.
			viewModel.qrCodeVerifier = new QrCodeVerifier();
			QrCodeVerifier sessionVerifier = viewModel.qrCodeVerifier;
			SecondaryQrCodeLoginServiceClient sessionService = sessionVerifier.loginService;
			CreateQrSessionRequest sessionRequest = new CreateQrSessionRequest();
			TProtocol sessionProtocol = sessionService.outputProtocol;
			// seqId is pre-incremented on the shared client and the reply check compares against
			// the field itself, so two calls must not interleave on one client.
			int sessionSeqId = ++sessionService.seqId;
			// The call is written as a Thrift CALL message whose args struct holds the request as
			// field 1 followed by a field stop. flush sends it, and readMessageBegin then blocks
			// for the reply.
			sessionProtocol.writeMessageBegin(new TMessage("createSession", TMessageType.CALL, sessionSeqId));
			TStruct sessionArgs = new TStruct("createSession_args");
			TField sessionRequestField = new TField("request", TType.STRUCT, (short) 1);
			sessionService.outputProtocol.writeStructBegin(sessionArgs);
			sessionService.outputProtocol.writeFieldBegin(sessionRequestField);
			sessionRequest.write(sessionService.outputProtocol);
			sessionService.outputProtocol.writeFieldEnd();
			sessionService.outputProtocol.writeFieldStop();
			sessionService.outputProtocol.writeStructEnd();
			sessionService.outputProtocol.writeMessageEnd();
			sessionService.outputProtocol.getTransport().flush();
			TMessage sessionMessage = sessionService.inputProtocol.readMessageBegin();
			// A server-side application error arrives as an EXCEPTION message; its end is consumed
			// before it is rethrown.
			if (sessionMessage.type == TMessageType.EXCEPTION) {
				TApplicationException applicationException = TApplicationException.read(sessionService.inputProtocol);
				sessionService.inputProtocol.readMessageEnd();
				throw applicationException;
			}
			// A reply whose seqid differs from the last number sent is rejected with
			// BAD_SEQUENCE_ID.
			if (sessionMessage.seqid != sessionService.seqId) {
				throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "createSession failed: out of sequence response");
			}
			sessionService.inputProtocol.readStructBegin();
			CreateQrSessionResponse sessionResponse = null;
			PinCodeException sessionException = null;
			// In the reply struct, field 0 carries the result and field 1 the declared
			// PinCodeException. Other ids, or a wrong type on these ids, are skipped so extra
			// server fields do not break parsing. At STOP a result wins over an exception, and
			// neither of them gives MISSING_RESULT.
			while (true) {
				TField field = sessionService.inputProtocol.readFieldBegin();
				byte fieldType = field.type;
				if (fieldType == TType.STOP) {
					sessionService.inputProtocol.readStructEnd();
					sessionService.inputProtocol.readMessageEnd();
					if (sessionResponse != null) {
						break;
					}
					if (sessionException != null) {
						throw sessionException;
					}
					throw new TApplicationException(TApplicationException.MISSING_RESULT, "createSession failed: unknown result");
				}
				short fieldId = field.id;
				if (fieldId != 0) {
					if (fieldId != 1) {
						// Integer.MAX_VALUE lets skip descend through nested values of any depth.
						TProtocolUtil.skip(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == TType.STRUCT) {
						sessionException = new PinCodeException();
						sessionException.read(sessionService.inputProtocol);
					} else {
						TProtocolUtil.skip(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == TType.STRUCT) {
					sessionResponse = new CreateQrSessionResponse();
					sessionResponse.read(sessionService.inputProtocol);
				} else {
					TProtocolUtil.skip(sessionService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				sessionService.inputProtocol.readFieldEnd();
			}
			// Non-null here, because the loop only breaks after a result struct was read.
			sessionVerifier.sessionId = sessionResponse.authSessionId;
			LOG.debug("SecondaryLoginSession.sessionId=" + sessionVerifier.sessionId);

			SecondaryQrCodeLoginServiceClient qrCodeService = sessionVerifier.loginService;
			String sessionId = sessionVerifier.sessionId;
			if (sessionId == null) {
				throw new NullPointerException();
			}
			CreateQrCodeRequest qrCodeRequest = new CreateQrCodeRequest(sessionId);
			TProtocol qrCodeProtocol = qrCodeService.outputProtocol;
			int qrCodeSeqId = ++qrCodeService.seqId;
			// Same framing, sequence check and reply parsing as createSession, under the
			// createQrCode names.
			qrCodeProtocol.writeMessageBegin(new TMessage("createQrCode", TMessageType.CALL, qrCodeSeqId));
			TStruct qrCodeArgs = new TStruct("createQrCode_args");
			TField qrCodeRequestField = new TField("request", TType.STRUCT, (short) 1);
			qrCodeService.outputProtocol.writeStructBegin(qrCodeArgs);
			qrCodeService.outputProtocol.writeFieldBegin(qrCodeRequestField);
			qrCodeRequest.write(qrCodeService.outputProtocol);
			qrCodeService.outputProtocol.writeFieldEnd();
			qrCodeService.outputProtocol.writeFieldStop();
			qrCodeService.outputProtocol.writeStructEnd();
			qrCodeService.outputProtocol.writeMessageEnd();
			qrCodeService.outputProtocol.getTransport().flush();
			TMessage qrCodeMessage = qrCodeService.inputProtocol.readMessageBegin();
			if (qrCodeMessage.type == TMessageType.EXCEPTION) {
				TApplicationException applicationException = TApplicationException.read(qrCodeService.inputProtocol);
				qrCodeService.inputProtocol.readMessageEnd();
				throw applicationException;
			}
			if (qrCodeMessage.seqid != qrCodeService.seqId) {
				throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "createQrCode failed: out of sequence response");
			}
			qrCodeService.inputProtocol.readStructBegin();
			CreateQrCodeResponse qrCodeResponse = null;
			PinCodeException qrCodeException = null;
			while (true) {
				TField field = qrCodeService.inputProtocol.readFieldBegin();
				byte fieldType = field.type;
				if (fieldType == TType.STOP) {
					qrCodeService.inputProtocol.readStructEnd();
					qrCodeService.inputProtocol.readMessageEnd();
					if (qrCodeResponse != null) {
						break;
					}
					if (qrCodeException != null) {
						throw qrCodeException;
					}
					throw new TApplicationException(TApplicationException.MISSING_RESULT, "createQrCode failed: unknown result");
				}
				short fieldId = field.id;
				if (fieldId != 0) {
					if (fieldId != 1) {
						TProtocolUtil.skip(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == TType.STRUCT) {
						qrCodeException = new PinCodeException();
						qrCodeException.read(qrCodeService.inputProtocol);
					} else {
						TProtocolUtil.skip(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == TType.STRUCT) {
					qrCodeResponse = new CreateQrCodeResponse();
					qrCodeResponse.read(qrCodeService.inputProtocol);
				} else {
					TProtocolUtil.skip(qrCodeService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				qrCodeService.inputProtocol.readFieldEnd();
			}
			String callBackUrl = qrCodeResponse.callbackUrl;

			String log = "XXX callbackUrl=" + callBackUrl;
			LOG.log(LOG.LEVEL.INFO, log);

			ByteArrayPair keyPair = AppUtilKt.generateKeyPair();
			// Base64 output can contain '+', '/' and '=', so it is URL-encoded. For example the
			// value "ab+c=" is appended as "?secret=ab%2Bc%3D&e2eeVersion=1" to the callback URL.
			callBackUrl = callBackUrl + "?secret="
					+ URLEncoder.encode(Base64Codec.encode(keyPair.first), "UTF-8")
					+ "&e2eeVersion=" + 1;
			log = "XXX callbackUrl=" + callBackUrl;
			LOG.log(LOG.LEVEL.INFO, log);
			// encodeQrCode returns JPEG bytes of a 200-pixel code, sent as the event payload for
			// the UI to display.
			byte[] qrCodeImageData = viewModel.encodeQrCode(callBackUrl);
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE, qrCodeImageData));

			// QR Code 인증 체크
			byte[] signBody = viewModel.qrCodeVerifier.encodeCheckQrCodeVerifiedRequest();
			// Blocks on the long poll until the code is scanned. HTTP 410 surfaces as
			// TimeoutException, and a pending cancel() surfaces as CanceledException.
			LegyResponse response = viewModel.sendThriftRequest("/acct/lp/lgn/sq/v1", viewModel.qrCodeVerifier.sessionId, signBody);
			viewModel.qrCodeVerifier.decodeCheckQrCodeVerifiedResponse(response.body);

			// Check authCert
			if (viewModel.qrCodeVerifier.isPinCodeNeeded(viewModel.getQrCertification())) {
				// This step runs only when isPinCodeNeeded accepts the stored QR certification;
				// saveQrLoginResult writes a new certification after each successful login, which
				// feeds the next run.
				QrCodeVerifier pinVerifier = viewModel.qrCodeVerifier;
				SecondaryQrCodeLoginServiceClient pinService = pinVerifier.loginService;
				CreatePinCodeRequest pinCodeRequest = new CreatePinCodeRequest(pinVerifier.sessionId);
				TProtocol pinProtocol = pinService.outputProtocol;
				int pinSeqId = ++pinService.seqId;
				// Same framing, sequence check and reply parsing as createSession, under the
				// createPinCode names.
				pinProtocol.writeMessageBegin(new TMessage("createPinCode", TMessageType.CALL, pinSeqId));
				TStruct pinArgs = new TStruct("createPinCode_args");
				TField pinRequestField = new TField("request", TType.STRUCT, (short) 1);
				pinService.outputProtocol.writeStructBegin(pinArgs);
				pinService.outputProtocol.writeFieldBegin(pinRequestField);
				pinCodeRequest.write(pinService.outputProtocol);
				pinService.outputProtocol.writeFieldEnd();
				pinService.outputProtocol.writeFieldStop();
				pinService.outputProtocol.writeStructEnd();
				pinService.outputProtocol.writeMessageEnd();
				pinService.outputProtocol.getTransport().flush();
				TMessage pinMessage = pinService.inputProtocol.readMessageBegin();
				if (pinMessage.type == TMessageType.EXCEPTION) {
					TApplicationException applicationException = TApplicationException.read(pinService.inputProtocol);
					pinService.inputProtocol.readMessageEnd();
					throw applicationException;
				}
				if (pinMessage.seqid != pinService.seqId) {
					throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "createPinCode failed: out of sequence response");
				}
				pinService.inputProtocol.readStructBegin();
				CreatePinCodeResponse pinCodeResponse = null;
				PinCodeException pinCodeException = null;
				while (true) {
					TField field = pinService.inputProtocol.readFieldBegin();
					byte fieldType = field.type;
					if (fieldType == TType.STOP) {
						pinService.inputProtocol.readStructEnd();
						pinService.inputProtocol.readMessageEnd();
						if (pinCodeResponse != null) {
							break;
						}
						if (pinCodeException != null) {
							throw pinCodeException;
						}
						throw new TApplicationException(TApplicationException.MISSING_RESULT, "createPinCode failed: unknown result");
					}
					short fieldId = field.id;
					if (fieldId != 0) {
						if (fieldId != 1) {
							TProtocolUtil.skip(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
						} else if (fieldType == TType.STRUCT) {
							pinCodeException = new PinCodeException();
							pinCodeException.read(pinService.inputProtocol);
						} else {
							TProtocolUtil.skip(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
						}
					} else if (fieldType == TType.STRUCT) {
						pinCodeResponse = new CreatePinCodeResponse();
						pinCodeResponse.read(pinService.inputProtocol);
					} else {
						TProtocolUtil.skip(pinService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
					pinService.inputProtocol.readFieldEnd();
				}

				String pinCode = pinCodeResponse.pinCode;
				// The server-made PIN is shown with the E2EE PIN event; the second poll below
				// waits on the same path and session until the PIN has been confirmed.
				viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN, pinCode));

				signBody = viewModel.qrCodeVerifier.encodeCheckPinCodeVerifiedRequest();
				response = viewModel.sendThriftRequest("/acct/lp/lgn/sq/v1", viewModel.qrCodeVerifier.sessionId, signBody);
				viewModel.qrCodeVerifier.decodeCheckPinCodeVerifiedResponse(response.body);
			}

			// QR Code 로그인
			QrCodeVerifier loginVerifier = viewModel.qrCodeVerifier;
			SecondaryQrCodeLoginServiceClient loginService = loginVerifier.loginService;
			String loginSessionId = loginVerifier.sessionId;
			// The system name is fixed here, unlike the credential login, which asks the device
			// info provider.
			QrCodeLoginRequest loginRequest = new QrCodeLoginRequest(loginSessionId, "Android OS", true);
			TProtocol loginProtocol = loginService.outputProtocol;
			int loginSeqId = ++loginService.seqId;
			// Same framing, sequence check and reply parsing as createSession, under the
			// qrCodeLogin names.
			loginProtocol.writeMessageBegin(new TMessage("qrCodeLogin", TMessageType.CALL, loginSeqId));
			TStruct loginArgs = new TStruct("qrCodeLogin_args");
			TField loginRequestField = new TField("request", TType.STRUCT, (short) 1);
			loginService.outputProtocol.writeStructBegin(loginArgs);
			loginService.outputProtocol.writeFieldBegin(loginRequestField);
			loginRequest.write(loginService.outputProtocol);
			loginService.outputProtocol.writeFieldEnd();
			loginService.outputProtocol.writeFieldStop();
			loginService.outputProtocol.writeStructEnd();
			loginService.outputProtocol.writeMessageEnd();
			loginService.outputProtocol.getTransport().flush();
			TMessage loginMessage = loginService.inputProtocol.readMessageBegin();
			if (loginMessage.type == TMessageType.EXCEPTION) {
				TApplicationException applicationException = TApplicationException.read(loginService.inputProtocol);
				loginService.inputProtocol.readMessageEnd();
				throw applicationException;
			}
			if (loginMessage.seqid != loginService.seqId) {
				throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "qrCodeLogin failed: out of sequence response");
			}
			loginService.inputProtocol.readStructBegin();
			QrCodeLoginResponse loginResult = null;
			PinCodeException loginException = null;
			while (true) {
				TField field = loginService.inputProtocol.readFieldBegin();
				byte fieldType = field.type;
				if (fieldType == TType.STOP) {
					loginService.inputProtocol.readStructEnd();
					loginService.inputProtocol.readMessageEnd();
					if (loginResult != null) {
						break;
					}
					if (loginException != null) {
						throw loginException;
					}
					throw new TApplicationException(TApplicationException.MISSING_RESULT, "qrCodeLogin failed: unknown result");
				}
				short fieldId = field.id;
				if (fieldId != 0) {
					if (fieldId != 1) {
						TProtocolUtil.skip(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
					} else if (fieldType == TType.STRUCT) {
						loginException = new PinCodeException();
						loginException.read(loginService.inputProtocol);
					} else {
						TProtocolUtil.skip(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
					}
				} else if (fieldType == TType.STRUCT) {
					loginResult = new QrCodeLoginResponse();
					loginResult.read(loginService.inputProtocol);
				} else {
					TProtocolUtil.skip(loginService.inputProtocol, fieldType, Integer.MAX_VALUE);
				}
				loginService.inputProtocol.readFieldEnd();
			}

			// saveQrLoginResult throws a RuntimeException when the key-chain MAC does not match,
			// in which case REGISTER_DEVICE_SUCCESS is never posted.
			viewModel.saveQrLoginResult(loginResult, keyPair.second);
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_DEVICE_SUCCESS));
			// The callback receives null; the outcome reaches the UI only through the events.
			return null;
		} catch (Throwable t) {
			// sneakyThrow itself throws, so this statement never returns a value; it lets checked
			// Thrift and network exceptions leave compute without being wrapped.
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to an erased type variable is not checked at run time, so the original
		// throwable propagates as is.
		throw (T) thrown;
	}
}
