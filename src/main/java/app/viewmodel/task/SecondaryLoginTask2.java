/*
 * Logs a secondary device in with email and password. It first tries an end-to-end-encrypted login
 * and falls back to a plain credential login only when the server answers E2EE_SENDER_NOT_ALLOWED.
 * Either path may need device confirmation, after which it logs in again with the QRCODE method
 * and the verifier it obtained. A successful session's certificate and access token are saved, and
 * the server's E2EE public keys are compared with the local self key. On a mismatch the app state
 * is reset and a fresh copy of this task is queued; otherwise the view model is told the login
 * succeeded.
 */
package app.viewmodel.task;

import android.os.Build;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.base.util.LoginAuthFailException;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;
import org.json.JSONTokener;

import app.core.AppCleaner;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.crypto.E2eeManager;
import app.e2ee.message.ByteArrayPair;
import app.job.JobTask;
import app.crypto.CryptoEngine;
import app.store.prefs.LoginInfoStore;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.ErrorCode;
import app.thrift.IdentityInfo;
import app.rpc.result.LoginMethod;
import app.rpc.result.LoginRequest;
import app.rpc.result.LoginSession;
import app.rpc.result.LoginStatus;
import app.rpc.result.RpcClient;
import app.rpc.result.SyncType;
import app.rpc.result.ErrorInfo;
import app.thrift.TalkServiceClient;
import app.util.StringUtil;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class SecondaryLoginTask2 extends JobTask {

	public final SecondaryLoginViewModel viewModel;
	public final String email;
	public final String password;

	public SecondaryLoginTask2(SecondaryLoginViewModel viewModel, ViewModelStore store, String email, String password) {
		super(store);
		this.viewModel = viewModel;
		this.email = email;
		this.password = password;
	}

	@Override
	public void doJob() throws CanceledException, LoginAuthFailException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ErrorInfo {
		LoginStatus status;
		LoginSession session;
		LoginMethod method;

		// The stored certificate, or an empty string when none is saved, goes into both kinds of
		// login request.
		final String certificate = LoginInfoStore.getInstance().prefs.getString("KEY_CERTIFICATION", "");
		final RpcClient rpcClient = AppRuntime.getThriftClientFactory().createRpcClient();
		try {
			if (false) throw new ErrorInfo();
			// six random decimal digits
			final CryptoEngine cryptoEngine = (CryptoEngine) AppRuntime.getCryptoUtil();
			final StringBuilder pinBuilder = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				// Each digit is the absolute value of a four-byte random int mod 10; for example
				// an int of 1234567 yields the digit 7.
				pinBuilder.append(String.valueOf(Math.abs(ByteBuffer.wrap(cryptoEngine.randomBytes(4)).getInt()) % 10));
			}
			final String generatedPinCode = pinBuilder.toString();
			LOG.log(LOG.LEVEL.DEBUG, "generatedPinCode=(hidden)");
			// The first key of the pair goes into the login request; the second is kept to ask for
			// the verifier if device confirmation is needed.
			final ByteArrayPair client2ServerKeyPair = AppUtilKt.generateKeyPair();
			final LoginRequest request = viewModel.buildLoginRequest(email, password, certificate, generatedPinCode, client2ServerKeyPair.first);
			viewModel.logRequest(request, "Login E2EE");
			session = rpcClient.login(request);
			viewModel.logResponse(session, "");

			status = LoginStatus.REQUIRE_DEVICE_CONFIRM;
			// On REQUIRE_DEVICE_CONFIRM the locally generated PIN is shown first. requestVerifier
			// then uses the kept key and the session verifier to get the body for a second login.
			// A null body ends the login with LoginAuthFailException.
			if (status.equals(session.status)) {
				viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN, generatedPinCode));
				final String pvBody = viewModel.requestVerifier(rpcClient, client2ServerKeyPair.second, session.verifier);
				if (pvBody == null) {
					throw new LoginAuthFailException("verifier is null");
				}
				// The same request object is reused for the second login, switched to QRCODE with
				// the verifier attached.
				method = LoginMethod.QRCODE;
				request.loginMethod = method;
				request.verifier = pvBody;
				session = rpcClient.login(request);
				viewModel.logResponse(session, "LoginZ E2EE DeviceConfirm");
			}
		} catch (ErrorInfo e) {
			// Only E2EE_SENDER_NOT_ALLOWED falls through to the plain login below; every other
			// ErrorInfo, E2EE_PRIMARY_NOT_SUPPORT included, is rethrown.
			if (AppUtilKt.isErrorCode(e, ErrorCode.E2EE_SENDER_NOT_ALLOWED)) {
			} else if (AppUtilKt.isErrorCode(e, ErrorCode.E2EE_PRIMARY_NOT_SUPPORT)) {
				throw e;
			} else {
				throw e;
			}

			// The fallback builds a fresh ID_CREDENTIAL request from the identity info, with
			// Build.MODEL and the stored certificate among its fields.
			final IdentityInfo identity = viewModel.getIdentityInfo(email, password);
			final LoginRequest request = new LoginRequest(LoginMethod.ID_CREDENTIAL, identity.provider, identity.identifier, identity.cipherKeyId, true,
					null, Build.MODEL, certificate, null, null, 0);
			viewModel.logRequest(request, "Login PinCode(E2EE Failed)");
			session = rpcClient.login(request);
			viewModel.logResponse(session, "LoginZ Normal");

			status = LoginStatus.REQUIRE_DEVICE_CONFIRM;
			if (status.equals(session.status)) {
				// On this path the server supplies the PIN to show, unlike the encrypted path,
				// which generates it locally.
				viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_PIN, session.pinCode));
				final String resBody = viewModel.requestQrVerify("", session.verifier);

				LOG.log(LOG.LEVEL.DEBUG, "/Q resBody length=" + (resBody == null ? 0 : resBody.length()));
				// The reply must be JSON whose result object has authPhase QRCODE_VERIFIED,
				// compared ignoring case, and a non-empty verifier. Anything else ends the task
				// with a RuntimeException.
				JSONObject jobj = new JSONObject(new JSONTokener(resBody));
				JSONObject jobjResult = jobj.getJSONObject("result");
				String authPhase = jobjResult.getString("authPhase");
				if ("QRCODE_VERIFIED".equalsIgnoreCase(authPhase) == false) {
					throw new RuntimeException("/Q authPhase=" + authPhase);
				}
				String verifier = jobjResult.getString("verifier");
				if (StringUtil.isEmpty(verifier)) {
					throw new RuntimeException("/Q verifier is empty");
				}
				method = LoginMethod.QRCODE;
				request.loginMethod = method;
				request.verifier = verifier;
				session = rpcClient.login(request);
				viewModel.logResponse(session, "LoginZ Normal Device Pin");
			}
		}

		// Both paths arrive here with their last session, and any status but SUCCESS fails with a
		// message built from describeLogin.
		if (LoginStatus.SUCCESS.equals(session.status) == false) {
			final String message = new StringBuilder("SecondaryLogin Failed.\n").append(viewModel.describeLogin(session)).toString();
			throw new RuntimeException(message);
		}

		final String newCertificate = session.certificate;
		// An empty certificate in the reply leaves the stored one in place.
		if (!StringUtil.isEmpty(newCertificate)) {
			LoginInfoStore.getInstance().prefs.putString("KEY_CERTIFICATION", newCertificate);
		}
		viewModel.saveSession(session.accessToken);

		// Log in again when the server's newest E2EE public key differs from the local key.
		final TalkServiceClient talkClient = AppRuntime.getThriftClientFactory().getRpcClient();
		boolean reLogin = false;
		List<E2EEPublicKey> publicKeys = talkClient.getE2eePublicKeys(false, SyncType.INITIALIZATION);
		// A null or empty key list never triggers a re-login.
		if (publicKeys != null && !publicKeys.isEmpty()) {
			// The newest key is the one with the highest keyId. For example, keys 3, 7 and 5 give
			// 7, which must equal the self key's id to skip the re-login; a missing self key
			// always forces it.
			int latestKeyId = 0;
			for (E2EEPublicKey publicKey : publicKeys) {
				latestKeyId = Math.max(latestKeyId, publicKey.keyId);
			}
			E2EEKey selfKey = E2eeManager.instance.getSelfKey();
			if (selfKey == null || latestKeyId != selfKey.keyId) {
				reLogin = true;
			}
		}
		if (reLogin) {
			LOG.log(LOG.LEVEL.INFO, "==== Need E2EE KeyExchange. ReLogin ====");

			// State is reset, the certificate removed and the connection dropped before the new
			// task is queued, so the retry reads an empty certificate.
			AppCleaner.resetState();

			LoginInfoStore.getInstance().prefs.remove("KEY_CERTIFICATION");
			AppRuntime.legyConnectionManager.disconnect();
			AppRuntime.getLineAccountInfo().setLoggedIn(true);

			// The view model serves as both view model and store. The new task runs later on its
			// executor, and this run notifies no success.
			SecondaryLoginTask2 task = new SecondaryLoginTask2(viewModel, viewModel, email, password);
			viewModel.executor.submit(task);

		} else {
			viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_DEVICE_SUCCESS));
			viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS));
		}
	}
}
