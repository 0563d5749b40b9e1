/*
 * Holds the state and helpers behind secondary-device login, plus the actions this device takes on
 * other devices' logins. The login tasks call back into it to build requests, long-poll HTTP
 * paths, store certificates and E2EE keys, and post CallbackType events. Each public action is
 * wrapped in a job and submitted to taskRunner, so the network work runs off the caller's thread.
 * The fields currentRequest and cancelled are shared between the polling methods and cancel(),
 * which lets the UI abort a pending poll so that it fails with CanceledException.
 * startRegistration then fills local data after login and reports progress from 0 to 100.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import org.json.JSONObject;
import android.graphics.Bitmap;

import app.store.prefs.LoginInfoStore;
import com.linecorp.linelite.app.module.crypto.Base64Codec;
import app.agreement.account.RsaPasswordEncryptor;
import app.ui.bitmap.BitmapUtil;
import app.core.job.ErrorForwardingJob;
import app.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.MiscUtils;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.chat.api.AppUtilKt;
import app.e2ee.message.E2eeUtils;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.legy.LegyRequest;
import app.legy.LegyResponse;
import app.crypto.E2eeDecoder;
import app.crypto.E2eeKeyManager;
import app.crypto.EncryptedPayload;
import app.cache.setting.AppFlags;
import com.linecorp.linelite.app.main.chat.ChatService;
import app.chat.group.util.ChatHelper;
import app.chat.api.ChatApi;
import app.crypto.E2eeManager;
import app.agreement.account.AuthStore;
import app.lite.protocol.thrift.login.secondary.qrcode.QrCodeVerifier;
import app.prefs.PrefKeys;
import app.rpc.result.Settings2;
import app.chat.contact.ContactRefresher;
import app.core.AppCleaner;
import app.chat.contact.ProfileRepository;
import app.chat.contact.ProfileCache;
import app.crypto.CryptoEngine;
import app.auth.login.QrCodeLoginResponse;
import app.rpc.result.RpcClient;
import app.auth.rpc.AuthServiceClient;
import app.rpc.result.SyncType;
import app.rpc.result.E2EEKey;
import app.rpc.result.LoginMethod;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.LoginRequest;
import app.rpc.result.LoginSession;
import app.rpc.result.ErrorCode;
import app.rpc.result.RpcClient2;
import app.viewmodel.task.ConfirmPinCodeTask;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.network.TimeoutException;
import com.linecorp.linelite.app.module.network.legy.LegyResponseCallbackHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.rpc.result.ErrorInfo;

import org.apache.thrift.TApplicationException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SecondaryLoginViewModel extends ViewModelBase
{

	// ===========================================================================================
	// Variables
	// ===========================================================================================

	public QrCodeVerifier qrCodeVerifier;
	/**
	 * Set by executeRequest and sendThriftRequest to the request being sent; cancel() uses its
	 * canceller and then clears it.
	 */
	public LegyRequest currentRequest = null;
	/**
	 * Set by cancel() and reset at the start of each request. It is also cleared when it turns a
	 * failure into CanceledException, so only one failure is converted.
	 */
	public boolean cancelled = false;

	// ===========================================================================================
	// Enum
	// ===========================================================================================
	public enum CallbackType implements ViewModelEventType {
		/**
		 * Event types posted through notifyResult; REGISTER_INIT_PROGRESS carries an int
		 * percentage.
		 */
		REGISTER_DEVICE_SUCCESS,
		REGISTER_INITIALIZED,
		REGISTER_INIT_PROGRESS,

		NOTIFY_SECONDARY_LOGIN_PIN,						// 2차 로그인 정상 - pin 을 사용자가 확인해야 할 때
		NOTIFY_SECONDARY_LOGIN_QRCODE, 					// QR 코드 이미지 전달
		NOTIFY_SECONDARY_LOGIN_E2EE_PIN, 				// E2EE 로그인 시 Pin 코드를 사용자가 확인해야 할 때

		NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS,			// 2차 로그인 정상 - identifier 로 로그인 된 경우
	}

	// ===========================================================================================
	// Public Methods
	// ===========================================================================================

	public void refreshConnection(String accessToken) {
		AppRuntime.refreshConnection(accessToken);
	}


	// ===========================================================================================
	// LoginUtil
	// ===========================================================================================
	public String getCertification() {
		// Defaults to "" when absent; the login tasks send that value as it is.
		return LoginInfoStore.getInstance().get("KEY_CERTIFICATION", "");
	}

	/**
	 * Kept under a key separate from the credential login's; saveQrLoginResult writes it.
	 */
	public String getQrCertification() {
		return LoginInfoStore.getInstance().get("KEY_CERTIFICATION_QRCODE", "");
	}

	public void saveCertification(String certification) {
		// Null or empty values are ignored, so a server reply without a certificate never erases
		// the stored one.
		if (StringUtils.isEmpty(certification)) {
			return;
		}
		LoginInfoStore.getInstance().put("KEY_CERTIFICATION", certification);
	}

	public LoginRequest buildLoginRequest(String identifier, String password, String certification, String pinCode, byte[] keychainKey)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		// Runs the RSA network fetch on the job thread before any local encryption.
		IdentityCredentialRequest identityCredential = getRsaCredential(identifier, password);

		// The PIN's bytes are hashed alone by hashAll, and the hash is encrypted with keychainKey.
		// The result becomes the request's secret, with method ID_CREDENTIAL_WITH_E2EE and
		// e2eeVersion 1.
		byte[] key = pinCode.getBytes();
		byte[] secret = ((CryptoEngine) AppRuntime.getCryptoUtil()).hashAll(new byte[][]{key});
		byte[] encryptedPinCode = ((CryptoEngine) AppRuntime.getCryptoUtil()).encryptWithKey(secret, keychainKey);

		return new LoginRequest(
				LoginMethod.ID_CREDENTIAL_WITH_E2EE,
				identityCredential.identityProvider,
				identityCredential.cipherKeyId,
				identityCredential.cipherText,
				true,
				null,
				AppRuntime.getDeviceInfoProvider().getSystemName(),
				certification,
				null,
				encryptedPinCode,
				1
		);
	}

	// ===========================================================================================
	// RSA
	// ===========================================================================================

	public IdentityCredentialRequest getRsaCredential(String native_identifier, String native_password) {
		// Fetches the server's RSA key and returns the identifier and password encrypted with it.
		// It throws if the server sends its declared exception.
		return new RsaPasswordEncryptor().encryptWithRsa(native_identifier, native_password);
	}

	// ===========================================================================================
	// Logging
	// ===========================================================================================
	public void logLoginResult(LoginSession result, String caller) {
		// The token and certificate go through hideSecret, so only their presence is logged.
		final StringBuilder sb = new StringBuilder();
		sb.append("\n===== LoginResult caller=").append(caller);
		sb.append("\ntype=").append(loginResultTypeName(result));
		sb.append("\nverifier=").append(result.verifier);
		sb.append("\npinCode=").append(result.pinCode);
		sb.append("\nauthToken=").append(hideSecret(result.accessToken));
		sb.append("\ncertificate=").append(hideSecret(result.certificate));
		sb.append("\nlastPrimaryBindTime=").append(result.lastPrimaryBindTime);
		LOG.debug(sb.toString());
	}

	public void logLoginRequest(LoginRequest request, String caller) {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n===== LoginRequest caller=").append(caller);
		// Indexed by loginMethod value: 0 is ID_CREDENTIAL, 1 QRCODE, 2 ID_CREDENTIAL_WITH_E2EE;
		// any other value throws ArrayIndexOutOfBoundsException.
		sb.append("\ntype=").append(new String[] { "ID_CREDENTIAL", "QRCODE", "ID_CREDENTIAL_WITH_E2EE" }[request.loginMethod.getValue()]);
		sb.append("\nidentifier=").append(request.identifier);
		sb.append("\npassword=").append(hideSecret(request.password));
		sb.append("\ncertificate=").append(hideSecret(request.certificate));
		sb.append("\nsystemName=").append(request.systemName);
		sb.append("\nverifier=").append(request.verifier);
		sb.append("\nsecret=").append(hideSecret(request.secret));
		sb.append("\ne2eeVersion=").append(request.e2eeVersion);
		LOG.debug(sb.toString());
	}

	// credentials are never written to the log
	private static String hideSecret(Object value)
	{
		// For example "" logs as "<hidden>" and null as "null".
		return value == null ? "null" : "<hidden>";
	}

	public String loginResultTypeName(LoginSession loginResult)
	{
		// Indexed by status value: 0 unknown, 1 SUCCESS, 2 QR_CODE, 3 DEVICE_CONFIRM, 4
		// REQUIRE_SMS_CONFIRM; a value above 4 throws ArrayIndexOutOfBoundsException.
		return new String[] {
				"unknown",
				"SUCCESS",
				"QR_CODE",
				"DEVICE_CONFIRM",
				"REQUIRE_SMS_CONFIRM",
		}[loginResult.status.value];
	}

	// ===========================================================================================
	// Tasks - Register
	// ===========================================================================================

	public void startRegistration()
	{
		// Order matters: the profile comes first, then the account-switch reset, groups and
		// contacts, and services resume only at the end.
		ErrorForwardingJob job = new ErrorForwardingJob(SecondaryLoginViewModel.this) {

			@Override
			public void doWork() throws Exception {
				try {
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, 0));

					int progressCount = 0;
					RpcClient2 talkClient = AppRuntime.getThriftClientFactory().getTalkClient();

					notifyResult("udpate profile");
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, 10));
					ProfileRepository.getInstance().fetchProfile(SyncType.INITIALIZATION);


					//재로그인시 기존 계정과 로그인하려는 계정이 다를 경우 DB 초기화
					String currentLoginMid = ProfileCache.getInstance().getProfile(null).mid;
					logRegister("XXXX secondary mid=" + currentLoginMid);
					// The default is null, so with no stored mid, for example on a first login,
					// equals fails and the reset branch runs.
					String lastLoginMid = LoginInfoStore.getInstance().get("LAST_LOGIN_MID", null);

					if (!currentLoginMid.equals(lastLoginMid)) {

						// DB 초기화 전에 authToken 과 E2EE 키를 백업해 두고 초기화 후 복구한다.
						String backupAuthToken = AuthStore.instance.getSecondaryAuthToken(null);
						Integer currentE2eeKeyId = PrefKeys.currentE2eeKeyId.getIntValue();
						Map<String, E2EEKey> myKeyMap = (Map) E2eeKeyManager.getInstance().myKeyStore.getAll();

						AppCleaner.clearPrevUserData();

						// 백업한 authToken 을 복구한다.
						AuthStore.instance.setSecondaryAuthToken(backupAuthToken);

						// Keys read before the clear are written back only when a key id above 0
						// was set; otherwise the clear's effect on them stands.
						if(currentE2eeKeyId > 0) {
							PrefKeys.currentE2eeKeyId.set(currentE2eeKeyId);
							for( String key : myKeyMap.keySet() ) {
								E2eeKeyManager.getInstance().saveMyKey(myKeyMap.get(key));
							}
						}

						LoginInfoStore.getInstance().put("LAST_LOGIN_MID", currentLoginMid);
						// The profile is fetched again after clearPrevUserData.
						ProfileRepository.getInstance().fetchProfile(SyncType.INITIALIZATION);

						logRegister("XXXX udpate currentLoginMid=" + currentLoginMid);
					}

					// Cleared on every registration, not only when the account changed.
					ChatService.chatHistoryCache.getCache().clear();

					notifyResult("udpate joined groups");
					progressCount = 20;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					ChatApi.syncGroupIds(SyncType.INITIALIZATION);

					notifyResult("udpate invited groups");
					progressCount = 30;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					// the invited group ids came with the joined ones (ChatApi.syncGroupIds above)

					// invited group 동기화
					Set<String> invitedGroupIds = ChatHelper.invitedGroupSet.get();
					int i = 0;
					progressCount = 40;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					for (String groupId : invitedGroupIds) {
						notifyResult("sync invited group " + (i + 1) + "/" + invitedGroupIds.size());
						ChatApi.fetchGroupChats(groupId);
						// Integer arithmetic spreads this loop over 40 to 50; with 3 groups it
						// reports 43, 46, 50. An empty set skips the loop, so no division by zero
						// happens.
						progressCount = 40 + (10 * (i+1) / invitedGroupIds.size());
						notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
						i++;
					}

					// joined group 동기화
					Set<String> joinedGroupIds = ChatHelper.joinedGroupSet.get();
					i = 0;
					progressCount = 50;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					for (String groupId : joinedGroupIds) {
						notifyResult("sync joined group " + (i + 1) + "/" + joinedGroupIds.size());
						ChatApi.fetchGroupChats(groupId);
						// Spreads this loop over 50 to 80; with 4 groups it reports 57, 65, 72,
						// 80.
						progressCount = 50 + (30 * (i+1) / joinedGroupIds.size());
						notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
						i++;
					}

					progressCount = 80;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					List<String> myContactIds = talkClient.getAllContactIds(SyncType.INITIALIZATION);
					// Only non-empty id lists are queued for refresh; the same rule holds for the
					// three lists below.
					if (myContactIds.size() > 0) {
						ContactRefresher.instance.queueContacts(myContactIds);
					}

					progressCount = 85;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					List<String> blockedContactIds = talkClient.getBlockedContactIds(SyncType.INITIALIZATION);
					if (blockedContactIds.size() > 0) {
						ContactRefresher.instance.queueContacts(blockedContactIds);
					}

					progressCount = 90;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					List<String> blockedRecommendations = talkClient.getBlockedRecommendationIds(SyncType.INITIALIZATION);
					if (blockedRecommendations.size() > 0) {
						ContactRefresher.instance.queueContacts(blockedRecommendations);
					}

					progressCount = 95;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					List<String> recommendationIds = talkClient.getRecommendationIds(SyncType.INITIALIZATION);
					if (recommendationIds.size() > 0) {
						ContactRefresher.instance.queueContacts(recommendationIds);
					}
					progressCount = 100;
					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, progressCount));
					// Set only after every step above succeeded; any earlier throw leaves it unset
					// and ends the job.
					PrefKeys.accountInitialized.set(true);
					AppRuntime.getTalkOpService().resume("registration complete");

					AppRuntime.runResumeTask();

					notifyResult(new ViewModelEvent(SecondaryLoginViewModel.CallbackType.REGISTER_INITIALIZED));
					// The decoder is resumed last, after the REGISTER_INITIALIZED event has been
					// posted.
					E2eeDecoder.INSTANCE.resume("resumeJob");
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}

		};
		taskRunner.submit(job);
	}

	// ===========================================================================================
	// Tasks - Login
	// ===========================================================================================

	public void loginWithQrCode(final ResultCallback callback)
	{
		QrCodeLoginTask task = new QrCodeLoginTask(this, callback);
		taskRunner.submit(task);
	}

	public void loginWithPin(final String identifier, final String password)
	{
		// The same instance serves as both the view model and the base passed on to
		// ErrorForwardingJob.
		LoginWithPinTask task = new LoginWithPinTask(this, this, identifier, password);
		taskRunner.submit(task);
	}

	// ===========================================================================================
	// Login
	// ===========================================================================================


	public LegyRequest createRequest(String path, String sessionId)
	{
		LegyRequest req = new LegyRequest(path);

		long timeout;
		// The flag is in seconds: 60 gives 60000 ms, and 0 or below falls back to 110000 ms.
		if(AppFlags.secondaryLoginTimeoutSec.get() > 0) {
			timeout = AppFlags.secondaryLoginTimeoutSec.get() * 1000;
		}else{
			timeout = 110 * 1000;
		}
		req.timeoutMillis = timeout;
		// For the /LF1 and /Q polls the value passed in is a login verifier rather than a session
		// id.
		req.setHeader("X-Line-Access", sessionId);
		return req;
	}

	// qrcode
	public final byte[] encodeQrCode(String qrData) {

		// The bitmap is encoded
		// with size 200 and compressed at quality 90. These bytes are the
		// NOTIFY_SECONDARY_LOGIN_QRCODE payload.
		Bitmap bitmap = AppRuntime.getQrCodeUtil().encode(qrData, 200);
		return BitmapUtil.toJpegBytes(bitmap, 90);
	}

	public String executeRequest(String path, String sessionId)
	{
		LegyRequest request = createRequest(path, sessionId);
		cancelled = false;
		currentRequest = request;
		LegyResponseCallbackHolder holder = new LegyResponseCallbackHolder();

		AppRuntime.getLegyClient().sendAsync(request, holder);
		// Sends asynchronously but blocks the calling job thread until the holder completes, so
		// the caller sees a synchronous call.
		holder.waitForCompletion();
		LegyResponse response = waitForResponse(holder);
		// The body bytes are decoded with the platform default charset.
		return new String(response.body);
	}

	public LegyResponse sendThriftRequest(String path, String sessionId, byte[] body)
	{
		LegyRequest request = createRequest(path, sessionId);
		request.setBody("application/x-thrift", body);
		currentRequest = request;
		cancelled = false;
		LegyResponseCallbackHolder holder = new LegyResponseCallbackHolder();

		AppRuntime.getLegyClient().sendAsync(request, holder);
		holder.waitForCompletion();
		return waitForResponse(holder);
	}

	public LegyResponse waitForResponse(LegyResponseCallbackHolder holder)
	{
		try {
			LegyResponse response = holder.response;
			IOException ex = holder.exception;
			// HTTP 410 is treated as an expired poll and becomes TimeoutException even without a
			// transport error.
			if(response != null && HttpURLConnection.HTTP_GONE == response.code) {
				ex = new TimeoutException("waitingVerifier Timeout");
			}
			if(ex != null) {
				// After cancel(), any failure is reported as CanceledException; without a cancel
				// the original exception is rethrown.
				if(cancelled) {
					cancelled = false;
					throw new CanceledException("user cancelled");
				}
				throw ex;
			}
			return response;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void cancel()
	{
		// Does nothing when no request is pending. It also disconnects the whole connection
		// manager, not only this request.
		if(currentRequest != null) {
			cancelled = true;
			if(currentRequest.canceller != null) {
				currentRequest.canceller.cancel();
			}
			currentRequest = null;
			AppRuntime.getLegyConnectionManager().disconnect();
		}
	}

	public final void saveQrLoginResult(QrCodeLoginResponse loginResponse, byte[] sharedKey) {
		String certification = loginResponse.certification;
		if (!StringUtils.isEmpty(certification)) {
			LoginInfoStore.getInstance().put("KEY_CERTIFICATION_QRCODE", certification);
		}

		// The stored value defaults to "", so with nothing stored any non-empty bind-time string
		// differs. Previous user data is then cleared before the new time is saved.
		if (!AppUtilKt.objectEquals(LoginInfoStore.getInstance().get("KEY_LAST_BIND_TIMESTAMP", ""), String.valueOf(loginResponse.lastSecondaryBindTime))) {
			AppCleaner.clearPrevUserData2();
			LoginInfoStore.getInstance().put("KEY_LAST_BIND_TIMESTAMP", String.valueOf(loginResponse.lastSecondaryBindTime));
		}

		Hashtable metaData = loginResponse.metaData;

		try {
			// Expects Base64 strings under encryptedKeyChain, publicKey and hashKeyChain; a
			// failure on any of them goes to the catch below.
			byte[] encryptedKeyChain = Base64Codec.decode((String) metaData.get("encryptedKeyChain"));
			byte[] publicKey = Base64Codec.decode((String) metaData.get("publicKey"));
			// A shared secret from sharedKey and the peer publicKey feeds deriveKey, and that key
			// MACs the hash of the encrypted key chain. The result must equal hashKeyChain before
			// anything is decrypted or saved.
			byte[] derivedKeyMaterial = AppUtilKt.curve25519Shared(sharedKey, publicKey);
			byte[] keyData = AppUtilKt.deriveKey(derivedKeyMaterial, (byte[]) null);
			byte[] preHash = AppUtilKt.hashOf(encryptedKeyChain);
			byte[] hashKeyChain = Base64Codec.decode((String) metaData.get("hashKeyChain"));

			byte[] computedHashKeyChain = AppUtilKt.computeMac(keyData, preHash);
			if (!Arrays.equals(hashKeyChain, computedHashKeyChain)) {
				throw new RuntimeException("KeyChain signature mismatch");
			}

			// Starts at 0, so an empty key chain sets the current key id to 0.
			int maxKeyId = 0;
			for (E2EEKey e2eeKey : E2eeUtils.decryptEnvelope(sharedKey, publicKey, encryptedKeyChain).keychain) {
				LOG.info("saveE2eeKeys : " + e2eeKey.keyId);
				E2eeKeyManager.getInstance().saveMyKey(e2eeKey);
				maxKeyId = Math.max(maxKeyId, e2eeKey.keyId);
			}
			LOG.info("saveE2eeKeys() setCurrentE2EEKeyId() keyId=" + maxKeyId);
			PrefKeys.currentE2eeKeyId.set(maxKeyId);
		} catch (Exception e) {
			LOG.errorWithDetails(e, "");
			// Every failure, including the MAC mismatch, is rethrown with only its toString text.
			// The connection is then not refreshed.
			throw new RuntimeException(e.toString());
		}

		String authToken = loginResponse.authToken;
		// Refreshed only after the keys are stored.
		refreshConnection(authToken);
	}

	public boolean needsE2eeKeyExchange()
	{
		RpcClient2 talkClient = AppRuntime.getThriftClientFactory().getTalkClient();

		List<E2EEPublicKey> keys = talkClient.fetchChatParticipants(false, SyncType.INITIALIZATION);
		int latestKeyId = 0;
		if(keys != null && !keys.isEmpty()) {
			for (E2EEPublicKey key : keys) {
				latestKeyId = Math.max(latestKeyId, key.keyId);
			}
			E2EEKey myKey = E2eeManager.getInstance().loadMyKey();
			// True only when the server lists keys and the local key is missing or has a different
			// id. For example, server ids {3, 5} with local 5 give false, with local 3 true; a
			// null or empty list gives false.
			if (myKey == null || latestKeyId != myKey.keyId) {
				return true;
			}
		}
		return false;
	}

	public void verifyQrCodeWithE2ee(final String verifier, final byte[] pinCode, ResultCallback callback)
	{
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				try {
					// pinCode fills the same slot that register fills with its decoded login
					// secret.
					EncryptedPayload encryptedPayload = EncryptedPayload.create(pinCode, E2eeManager.getInstance().getOrRegisterMyKey());
					E2EEPublicKey publicKey = encryptedPayload.publicKey;
					byte[] encryptedKeyChain = encryptedPayload.payload;
					byte[] hashKeyChain = encryptedPayload.checksum;

					// When hasNullArg returns false, the E2EE verify is sent with SUCCESS and no
					// PIN; otherwise the plain verifyQrcode with an empty PIN is sent.
					if (!MiscUtils.hasNullArg(verifier, pinCode, encryptedKeyChain, hashKeyChain, publicKey)) {
						AppRuntime.getThriftClientFactory().createRpcClient().verifyQrcodeWithE2EE(verifier, null, ErrorCode.SUCCESS, publicKey, encryptedKeyChain, hashKeyChain);
						return null;
					}

					AppRuntime.getThriftClientFactory().getTalkClient().verifyQrcode(verifier, "");
					return null;
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
		};
		taskRunner.submit(task);
	}

	public void verifyQrCode(final String verifier, ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				RpcClient2 talkClient = AppRuntime.getThriftClientFactory().getTalkClient();
				talkClient.verifyQrcode(verifier, "");
				return null;
			}
		};
		taskRunner.submit(task);
	}

	// ===========================================================================================
	// Tasks - PIN confirm on this device for another device's login (SecondaryPinActivity)
	// ===========================================================================================

	/**
	 * Plain PIN login: sends the PIN the user typed for the other device's verifier.
	 */
	public void confirmPinCode(final String verifier, final String pinCode, ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				AppRuntime.getThriftClientFactory().getTalkClient().verifyQrcode(verifier, pinCode);
				return null;
			}
		};
		taskRunner.submit(task);
	}

	/**
	 * E2EE PIN login: like verifyQrCodeWithE2ee, but the key chain is encrypted for the Base64
	 * secret from the login link and the typed PIN goes along with it.
	 */
	public void register(final String pinCode, final String e2eeLoginSecret, final String verifier, ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				try {
					// Unlike verifyQrCodeWithE2ee, the typed PIN is sent alongside the payload.
					EncryptedPayload encryptedPayload = EncryptedPayload.create(Base64Codec.decode(e2eeLoginSecret), E2eeManager.getInstance().getOrRegisterMyKey());
					AppRuntime.getThriftClientFactory().createRpcClient().verifyQrcodeWithE2EE(verifier, pinCode, ErrorCode.SUCCESS,
							encryptedPayload.publicKey, encryptedPayload.payload, encryptedPayload.checksum);
					return null;
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
		};
		taskRunner.submit(task);
	}

	/**
	 * Declines the E2EE login: the other device reads errorCode CANCEL (see confirmPinLogin).
	 */
	public void cancelRegistration(final String verifier, ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				AppRuntime.getThriftClientFactory().createRpcClient().verifyQrcodeWithE2EE(verifier, null, ErrorCode.CANCEL, null, null, null);
				return null;
			}
		};
		taskRunner.submit(task);
	}

	/**
	 * Checks the PIN against the key-exchange request and answers it with the own key chain.
	 */
	public void enforceConfirmPinCode(int keyId, byte[] temporalPublicKey, String pinCode, byte[] verifier, int reqSeq, ResultCallback callback) {
		taskRunner.submit(new ConfirmPinCodeTask(keyId, temporalPublicKey, pinCode, verifier, reqSeq, callback, callback));
	}

	/**
	 * Answers the key-exchange request reqSeq without a key chain.
	 */
	public void cancelKeyExchange(final int reqSeq, ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				AppRuntime.getThriftClientFactory().createS4Service().sendMediaChunk(reqSeq, null, null);
				return null;
			}
		};
		taskRunner.submit(task);
	}

	public String confirmPinLogin(RpcClient authClient, byte[] key, String secret)
			throws CanceledException, org.json.JSONException {
		// The secret is sent as the X-Line-Access header of the /LF1 long poll, which blocks until
		// the other device answers or the timeout ends.
		String resBody = executeRequest("/LF1", secret);
		LOG.debug("/LF resBody=" + resBody);
		JSONObject jsonRes = new JSONObject(resBody);
		// Expects a top-level authPhase of PIN_CODE_DELIVERED (compared case-insensitively) and
		// result.metadata.errorCode; get throws JSONException when a key is missing.
		String authPhase = jsonRes.get("authPhase").toString();
		if (!"PIN_CODE_DELIVERED".equalsIgnoreCase(authPhase)) {
			throw new RuntimeException("/LF authPhase=" + authPhase);
		}
		JSONObject result = jsonRes.getJSONObject("result");
		JSONObject metadata = result.getJSONObject("metadata");
		String errorCode = metadata.get("errorCode").toString();
		if ("SUCCESS".equals(errorCode)) {
			byte[] encryptedKeyChain = Base64Codec.decode(metadata.get("encryptedKeyChain").toString());
			byte[] publicKey = Base64Codec.decode(metadata.get("publicKey").toString());
			String verifier = null;
			try {
				// Uses the same derivation as saveQrLoginResult, with key as the local half; the
				// resulting MAC goes with the secret, and the server returns the verifier for the
				// QRCODE relogin.
				verifier = authClient.confirmE2EELogin(secret,
						AppUtilKt.computeMac(AppUtilKt.deriveKey(AppUtilKt.curve25519Shared(key, publicKey), (byte[]) null), AppUtilKt.hashOf(encryptedKeyChain)));
				String log = "/LF confirmE2EELogin() verifier=" + verifier;
				LOG.log(LOG.LEVEL.INFO, log);
				int maxKeyId = 0;
				for (E2EEKey e2EEKey : E2eeUtils.decryptEnvelope(key, publicKey, encryptedKeyChain).keychain) {
					log = "/LF e2eeKey : " + e2EEKey.keyId;
					LOG.log(LOG.LEVEL.INFO, log);
					E2eeKeyManager.getInstance().saveMyKey(e2EEKey);
					maxKeyId = Math.max(maxKeyId, e2EEKey.keyId);
				}
				log = "/LF setCurrentE2EEKeyId() keyId=" + maxKeyId;
				LOG.log(LOG.LEVEL.INFO, log);
				PrefKeys.currentE2eeKeyId.set(maxKeyId);
			} catch (Exception e) {
				LOG.errorWithDetails(e, "");
			}
			return verifier;
		} else if ("CANCEL".equals(errorCode)) {
			// Sent when the other device runs cancelRegistration.
			throw new CanceledException("/LF errorCode=CANCEL");
		} else {
			String log = "ErrorCode=" + errorCode;
			LOG.log(LOG.LEVEL.INFO, log);
			throw new RuntimeException("/LF errorCode=" + errorCode);
		}
	}

	// ===========================================================================================
	// Logout
	// ===========================================================================================
	public void logout(final ResultCallback callback) {
		ResultJob task = new ResultJob(callback) {
			@Override
			public Object compute() {
				try {
					// The server logout runs first; if it throws, local data is left as it is.
					AppRuntime.getThriftClientFactory().createRpcClient().logoutZ();
					app.core.AppCleaner.clearAllData();
					return null;
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
		};
		taskRunner.submit(task);
	}

	// ===========================================================================================
	// debug
	// ===========================================================================================

	public void logRegister(String message) {
		LOG.debug("[REGISTER] " + message);
	}

	// rethrows checked exceptions without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to an erased type variable is not checked, so the original throwable, checked
		// or not, propagates unwrapped.
		throw (T) thrown;
	}
}
