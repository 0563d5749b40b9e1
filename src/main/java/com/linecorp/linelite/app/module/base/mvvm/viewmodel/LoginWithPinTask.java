/*
 * Logs this device in as a secondary device with an identifier and password. It first tries an
 * E2EE credential login that carries a six-digit PIN made on this device, and falls back to a
 * plain credential login only when the server reports E2EE_SENDER_NOT_ALLOWED. In both paths a
 * REQUIRE_DEVICE_CONFIRM status shows a PIN, blocks until the other device answers, and repeats
 * the login with method QRCODE and the returned verifier. After SUCCESS the certificate is stored
 * and the connection refreshed. Then either the success events are posted or, when keys must be
 * exchanged, local state is reset and a new task is submitted.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import org.json.JSONObject;
import app.core.job.ErrorForwardingJob;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.chat.api.AppUtilKt;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.crypto.CryptoEngine;
import app.core.AppCleaner;
import app.e2ee.message.ByteArrayPair;
import app.rpc.result.RpcClient;
import app.rpc.result.LoginMethod;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.LoginRequest;
import app.rpc.result.LoginSession;
import app.rpc.result.ErrorCode;
import app.rpc.result.LoginStatus;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.base.util.LoginAuthFailException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.rpc.result.ErrorInfo;
import app.store.prefs.LoginInfoStore;

public class LoginWithPinTask extends ErrorForwardingJob
{

	final private SecondaryLoginViewModel viewModel;
	final private String identifier;
	final private String password;

	/**
	 * loginWithPin passes the same view model as both viewModel, for the login helpers, and
	 * viewModelBase, for the superclass.
	 */
	public LoginWithPinTask(SecondaryLoginViewModel viewModel, ViewModelBase viewModelBase, String identifier, String password)
	{
		super(viewModelBase);
		this.viewModel = viewModel;
		this.identifier = identifier;
		this.password = password;
	}

	@Override
	public void doWork()
			throws CanceledException, LoginAuthFailException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ErrorInfo, org.json.JSONException
	{
		// Read once and reused by both request builds; it is an empty string when nothing is
		// stored.
		String certification = viewModel.getCertification();

		LoginSession loginResult;
		RpcClient authServiceClient = AppRuntime.getThriftClientFactory().createRpcClient();
		try {
			// The PIN is made here, not by the server, so the same digits go both into the
			// encrypted secret of the request and into the UI event the user compares on the other
			// device.
			String generatedPinCode = ((CryptoEngine) AppRuntime.getCryptoUtil()).randomDigits(6);
			LOG.debug("generatedPinCode=" + generatedPinCode);

			// keyPair.first encrypts the PIN secret in buildLoginRequest; keyPair.second is kept
			// for confirmPinLogin to derive the key that decrypts the returned key chain.
			ByteArrayPair keyPair = AppUtilKt.generateKeyPair();

			LoginRequest loginRequest2 = viewModel.buildLoginRequest(
					identifier,
					password,
					certification,
					generatedPinCode,
					keyPair.first);

			viewModel.logLoginRequest(loginRequest2, "Login E2EE");
			loginResult = authServiceClient.login(loginRequest2);
			viewModel.logLoginResult(loginResult, "LoginZ E2EE");

			if (LoginStatus.REQUIRE_DEVICE_CONFIRM.equals(loginResult.status))
			{
				viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN, generatedPinCode));

				// Blocks on the /LF1 long poll. It throws CanceledException when the other device
				// declines, and returns null when confirmE2EELogin fails before giving a verifier.
				String verifier = viewModel.confirmPinLogin(authServiceClient, keyPair.second, loginResult.verifier);
				if (verifier == null) {
					throw new LoginAuthFailException("verifier is null");
				}
				// The same request object is reused, so the identity fields and encrypted PIN
				// secret are sent again and only the method and verifier change.
				loginRequest2.loginMethod = LoginMethod.QRCODE;
				loginRequest2.verifier = verifier;
				loginResult = authServiceClient.login(loginRequest2);
				viewModel.logLoginResult(loginResult, "LoginZ E2EE DeviceConfirm");
			}
		}
		catch (Exception ex)
		{
			// Only this error code is recovered; every other exception is rethrown unchanged, and
			// anything thrown inside this block propagates as is.
			if (AppUtilKt.isErrorCode(ex, ErrorCode.E2EE_SENDER_NOT_ALLOWED))
			{
				IdentityCredentialRequest identityCredential = viewModel.getRsaCredential(identifier, password);
				// The plain request has no secret and e2eeVersion 0, so the PIN to show comes from
				// the server in loginResult.pinCode instead of being made locally.
				LoginRequest loginRequest = new LoginRequest(
							LoginMethod.ID_CREDENTIAL,
							identityCredential.identityProvider,
							identityCredential.cipherKeyId,
							identityCredential.cipherText,
							true,
							null,
							AppRuntime.getDeviceInfoProvider().getSystemName(),
							certification,
							null,
							null,
							0
				);

				viewModel.logLoginRequest(loginRequest, "Login PinCode(E2EE Failed)");
				loginResult = authServiceClient.login(loginRequest);
				viewModel.logLoginResult(loginResult, "LoginZ Normal");

				if (LoginStatus.REQUIRE_DEVICE_CONFIRM.equals(loginResult.status))
				{
					viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_PIN, loginResult.pinCode));

					// Long-polls /Q with the verifier as the X-Line-Access header until the other
					// device acts or the createRequest timeout ends; HTTP 410 becomes
					// TimeoutException.
					String resBody = viewModel.executeRequest("/Q", loginResult.verifier);

					String log = "/Q resBody=" + resBody;
					LOG.log(LOG.LEVEL.DEBUG, log);

					JSONObject jsonRes = new JSONObject(resBody);

					// Expects the shape {"result":{"authPhase":...,"verifier":...}}; getJSONObject
					// throws JSONException when "result" is absent.
					jsonRes = jsonRes.getJSONObject("result");

					String authPhase = jsonRes.optString("authPhase");
					// optString gives "" for a missing key, so a missing authPhase also fails,
					// with an empty value in the message.
					if (!"QRCODE_VERIFIED".equalsIgnoreCase(authPhase))
					{
						throw new RuntimeException("/Q authPhase=" + authPhase);
					}

					String verifier = jsonRes.optString("verifier");
					if (StringUtils.isEmpty(verifier))
					{
						throw new RuntimeException("/Q verifier is empty");
					}

					loginRequest.loginMethod = LoginMethod.QRCODE;
					loginRequest.verifier = verifier;

					loginResult = authServiceClient.login(loginRequest);
					viewModel.logLoginResult(loginResult, "LoginZ Normal Device Pin");
				}
			}
			else if (AppUtilKt.isErrorCode(ex, ErrorCode.E2EE_PRIMARY_NOT_SUPPORT))
			{
				throw ex;
			}
			else
			{
				throw ex;
			}
		}

		// Checked after whichever path ran; for example a final REQUIRE_SMS_CONFIRM fails here
		// with the name from loginResultTypeName.
		if (!LoginStatus.SUCCESS.equals(loginResult.status))
		{
			throw new RuntimeException("SecondaryLogin Failed.\n" + viewModel.loginResultTypeName(loginResult));
		}

		// saveCertification ignores an empty certificate, so the previously stored one survives.
		viewModel.saveCertification(loginResult.certificate);

		String authToken = loginResult.accessToken;
		// Done before needsE2eeKeyExchange, because that check calls the talk client over the
		// connection made with this token.
		viewModel.refreshConnection(authToken);

		// Relogin path: state is reset, the connection dropped and the certification removed, so
		// the next task sends "" as certification; this run ends without posting success events.
		if (viewModel.needsE2eeKeyExchange()) {
			LOG.log(LOG.LEVEL.INFO, "==== Need E2EE KeyExchange. ReLogin ====");

			AppCleaner.resetState();
			AppRuntime.getLegyConnectionManager().disconnect();
			LoginInfoStore.getInstance().remove("KEY_CERTIFICATION");

			viewModel.loginWithPin(identifier, password);
		} else {
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_DEVICE_SUCCESS));
			viewModel.notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS));
		}
	}
}
