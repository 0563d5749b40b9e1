/*
 * Drives one phone-number login against the talk service, using a callback that supplies clients,
 * device details and logging. startVerification opens a server session, and applyLoginResult
 * copies its phone number, session id, method and allowed methods into fields. verifyPhoneNumber
 * sends the PIN under that session id and maps the server's answer to a VerificationResultType and
 * an accountInitializeStatus. registerDevice then obtains authToken. An optional
 * startEmailMigration stores the email credentials and a migration PIN session id, and the verify,
 * register, security-center and PIN calls send that id back.
 */
package com.linecorp.linelite.app.main.account;

import com.linecorp.linelite.app.module.base.util.LogUtil;
import com.linecorp.linelite.app.module.crypto.RsaEncryptor;
import com.linecorp.linelite.app.module.crypto.RsaKeyInfo;
import com.linecorp.linelite.app.module.store.KeyValueStore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.CarrierInfo;
import jp.quatenex.talk.protocol.thriftv1.IdentityCredential;
import jp.quatenex.talk.protocol.thriftv1.IdentityProvider;
import jp.quatenex.talk.protocol.thriftv1.MigrationCheckType;
import jp.quatenex.talk.protocol.thriftv1.RsaKey;
import jp.quatenex.talk.protocol.thriftv1.SecurityCenterClient;
import jp.quatenex.talk.protocol.thriftv1.SecurityCenterResult;
import jp.quatenex.talk.protocol.thriftv1.SimInfo;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;
import jp.quatenex.talk.protocol.thriftv1.VerificationMethod;
import jp.quatenex.talk.protocol.thriftv1.VerificationResult;
import jp.quatenex.talk.protocol.thriftv1.VerificationSession;
import jp.quatenex.talk.protocol.thriftv1.VerificationType;
import jp.quatenex.talk.protocol.thriftv1.VerifyPhoneNumberResult;

/**
 * Runs one login attempt. Each call stores server ids in fields that later calls send back, so the
 * calls must run in order: sessionId comes from startVerification and is sent by the verify,
 * register and code-request calls.
 */
public final class LiteLoginSession
{
	/**
	 * The only source of clients, device data and the log sink; each request fetches its client
	 * from here at the moment it is sent.
	 */
	private LoginServiceCallback serviceCallback;
	
	/**
	 * output variable
	 */
	public AccountInitializeStatus accountInitializeStatus = AccountInitializeStatus.UNKNOWN;
	public String normalizedPhoneNumber;
	public String phoneCountryCode;
	public SecurityCenterResult securityCenterResult;
	public String authToken;
	/**
	 * Method of the latest session result; requestTTS switches to TTS only when this is SMS.
	 */
	private VerificationMethod ttsMethod;
	/**
	 * Raw Vector of VerificationMethod from the latest session result, cast by hasTtsMethod when
	 * scanned; null before startVerification.
	 */
	private Vector allowedMethods;
	
	/**
	 * state variable
	 */
	private String email;
	private String password;
	/**
	 * Set only by applyLoginResult, so any verify, register or code request made before
	 * startVerification sends null.
	 */
	private String sessionId;
	/**
	 * Set only by startEmailMigration; without it, null is sent in its place by verifyPhoneNumber,
	 * registerDevice, confirmPinCode and the security-center calls.
	 */
	private String migrationPinSessionId;
	private String verificationInfo;
	
	public LiteLoginSession(LoginServiceCallback serviceCallback)
	{
		this.serviceCallback = serviceCallback;
	}

	/**
	 * Starts the email migration with the RSA-encrypted email credentials.
	 */
	public final void startEmailMigration(String email, String password)
	{
		// Kept so registerDevice can encrypt them again and so verifyPhoneNumber can treat an
		// unregistered or another-device number as a migration.
		this.email = email;
		this.password = password;
		
		// encrypt the credentials with the RSA key
		RsaKeyInfo rsaKeyInfo = getRsaKeyInfo();
		RsaEncryptor.getInstance();
		String encryptedEmail = RsaEncryptor.encrypt(rsaKeyInfo, this.email, this.password);
		
		IdentityCredential identityCredential = new IdentityCredential(IdentityProvider.EMAIL, rsaKeyInfo.keyId, encryptedEmail);
		
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
		// The PIN session is opened first because its id goes with the email credential in the
		// next request and is kept for later calls.
		talkClient.sendStartMigrationPinSession();
		this.migrationPinSessionId = talkClient.recvStartMigrationPinSession();
		
		talkClient = serviceCallback.getTalkClient();
		talkClient.sendStartEmailMigration(identityCredential, migrationPinSessionId);
		talkClient.recvStartEmailMigration();
		
		logDebugState("startEmailMigration()");
	}
	
	public final void startVerification(String countryCode, String phoneNumber, boolean shouldAgreeGdpr)
	{
		CarrierInfo carrier = serviceCallback.getCarrierInfo();
		String deviceId = serviceCallback.getDeviceId();
		String deviceName = serviceCallback.getDeviceName();
		String mccmnc = serviceCallback.getMccMnc();
        String locale = serviceCallback.getLocale();
        String simOperatorName = serviceCallback.getSimOperatorName();
        String simOperatorCode = serviceCallback.getSimOperatorCode();
        // simInfo is sent only when both the operator name and code are known; otherwise null
        // fills its slot in the request.
        SimInfo simInfo = null;
        if(simOperatorName != null && simOperatorCode != null)
        {
        	simInfo = new SimInfo(simOperatorCode, simOperatorName);
        }
		
		StringBuilder debugSb = new StringBuilder();
		debugSb.append("startVerification()");
		debugSb.append("\n countryCode="+countryCode);
		debugSb.append("\n phoneNumber="+phoneNumber);
		debugSb.append("\n deviceId="+deviceId);
		debugSb.append("\n mccMnc="+mccmnc);
		debugSb.append("\n locale="+locale);
		if(simInfo != null)
		{
			debugSb.append("\n simInfo="+simOperatorCode+" "+simOperatorName);
		}
		else
		{		
			debugSb.append("\n simInfo=null");
		}
		serviceCallback.log(debugSb.toString());
		serviceCallback.log(LogUtil.toLogString(carrier));
		
		// remember the country code used to start the verification
		KeyValueStore.getInstance().putString("KEY_STRING_START_VERIFICATION_COUNTRY_CODE", countryCode);
		// set or delete gdpr agreement timestamp
		if (shouldAgreeGdpr)
		{
			long timestamp = serviceCallback.getTalkClient().getServerTime();
			KeyValueStore.getInstance().setGdprAgreementTimestamp(timestamp);
		}
		else
		{
			KeyValueStore.getInstance().remove("KEY_LONG_AGREEMENT_GDPR_TIMESTAMP");
		}
		// startVerification
		TalkServiceClient thriftLogoutClient = serviceCallback.getTalkClient();
		// The seventh argument is always null here; the remaining arguments follow the callback's
		// device, carrier and locale values gathered above.
		thriftLogoutClient.sendStartVerification(
				countryCode, 
				VerificationType.DEFAULT, 
				phoneNumber,
				deviceName, 
				carrier, 
				mccmnc,
				null, 
				locale, 
				simInfo,
				deviceId);
		VerificationSession loginResult = thriftLogoutClient.recvStartVerification();
        // All six session fields are overwritten, so a repeated startVerification replaces the
        // previous session id.
        applyLoginResult(loginResult);
        
        logDebugState("startVerification");
	}
	
	/**
	 * thrift 결과물에서 값들을 저장함
	 * @param loginResult
	 */
	private void applyLoginResult(VerificationSession loginResult) {
		// Shared by startVerification and requestTTS; every field is replaced, so a missing value
		// in the reply turns the field to null.
		this.normalizedPhoneNumber = loginResult.getNormalizedPhone();
        this.phoneCountryCode = loginResult.getCountryCode();
        this.sessionId = loginResult.getSessionId();
        this.ttsMethod = loginResult.getMethod();
        this.verificationInfo = loginResult.getVerificationInfo();
        this.allowedMethods = loginResult.getAvailableMethods();
	}
	
	/**
	 * Precedence: FAILED is checked first, then the migration check (PINCODE, or an unapproved
	 * SECURITY_CENTER, returns early), then the registration outcome. For example, FAILED together
	 * with SECURITY_CENTER returns FAILED without contacting the security center, and
	 * OK_NOT_REGISTERED_YET with PINCODE returns NEED_MIGRATION_PIN_CODE.
	 */
	public final VerificationResultType verifyPhoneNumber(String pinCode)
	{
		// verifyPhoneNumber
		serviceCallback.log("verifyPhoneNumber() verifyCode=" + (pinCode == null ? "null" : "<hidden>"));
		logDebugState("verifyPhoneNumber()");
		
		String deviceId = serviceCallback.getDeviceId();
		String deviceName = serviceCallback.getDeviceName();
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
		talkClient.sendVerifyPhoneNumber(this.sessionId, pinCode, deviceName, this.migrationPinSessionId, deviceId);
        VerifyPhoneNumberResult certificate = talkClient.recvVerifyPhoneNumber();
        // Names for logging only, found by using the enum value as a list index, e.g. value 2
        // gives "OK_REGISTERED_WITH_SAME_DEVICE"; a value of 4 or more throws
        // IndexOutOfBoundsException.
        String verificationResult = new ArrayList<String>()
        {{
        	add("FAILED");
        	add("OK_NOT_REGISTERED_YET");
        	add("OK_REGISTERED_WITH_SAME_DEVICE");
        	add("OK_REGISTERED_WITH_ANOTHER_DEVICE");
        }}.get(certificate.getVerificationResult().getValue());
        // Same index lookup for the check type: 0 is SKIP, 1 PINCODE, 2 SECURITY_CENTER.
        String securityCenterCheckType = new ArrayList<String>()
    	{{
    		add("SKIP");
    		add("PINCODE");
    		add("SECURITY_CENTER");
    	}}.get(certificate.getMigrationCheckType().getValue());
    	
    	serviceCallback.log("verifyPhoneNumber() MigrationCheckType="+securityCenterCheckType);
    	serviceCallback.log("verifyPhoneNumber() VerificationResult="+verificationResult);
		
        // Remains null unless one of the three OK branches below assigns it.
        VerificationResultType resultResultType = null;
		if(VerificationResult.FAILED == certificate.getVerificationResult()) {
			return VerificationResultType.FAILED;
		}
		else if(MigrationCheckType.PINCODE == certificate.getMigrationCheckType()) {
			this.accountInitializeStatus = AccountInitializeStatus.MIGRATION_USER;
			// Returns before the registration outcome is examined; confirmPinCode later sends the
			// PIN under migrationPinSessionId.
			return VerificationResultType.NEED_MIGRATION_PIN_CODE;
		}
		else if(MigrationCheckType.SECURITY_CENTER == certificate.getMigrationCheckType()) {
			this.accountInitializeStatus = AccountInitializeStatus.MIGRATION_USER;
			SecurityCenterClient securityCenterClient = serviceCallback.getSecurityCenterClient();
			// The check is keyed by migrationPinSessionId, not by sessionId.
			securityCenterClient.sendCheckSecurityCenter(this.migrationPinSessionId);
			this.securityCenterResult = securityCenterClient.recvCheckSecurityCenter();
			serviceCallback.log("SecurityCenterResult.getUri() " + this.securityCenterResult.getUri());
			serviceCallback.log("SecurityCenterResult.getToken() " + (this.securityCenterResult.getToken() == null ? "null" : "<hidden>"));
			serviceCallback.log("SecurityCenterResult.getCookiePath() " + this.securityCenterResult.getCookiePath());
			// When unapproved, returns early and leaves securityCenterResult for the caller. When
			// approved, clears the PIN session and falls through to the outcome mapping below.
			if(this.securityCenterResult.isApproved() == false) {
				return VerificationResultType.NEED_SECURITY_CENTER;
			}
			else {
				serviceCallback.getTalkClient().clearMigrationPinSession(this.migrationPinSessionId);
			}
		}
		if(VerificationResult.OK_NOT_REGISTERED_YET == certificate.getVerificationResult()) {
			// Email credentials from startEmailMigration make this a migration; without them the
			// number is treated as a new user.
			if(hasEmailCredentials()) {
				this.accountInitializeStatus = AccountInitializeStatus.MIGRATION_USER;
				resultResultType = VerificationResultType.SUCCESS_MIGRATION_USER;
			}
			else {
				this.accountInitializeStatus = AccountInitializeStatus.NEW_USER;
				resultResultType = VerificationResultType.SUCCESS_NEW_USER;
			}
		}
		if(VerificationResult.OK_REGISTERED_WITH_ANOTHER_DEVICE == certificate.getVerificationResult()) {
			if(hasEmailCredentials()) {
				this.accountInitializeStatus = AccountInitializeStatus.MIGRATION_USER;
				resultResultType = VerificationResultType.SUCCESS_MIGRATION_USER_ANOTHER_DEVICE_USING_NUMBER;
			}
			else {
				this.accountInitializeStatus = AccountInitializeStatus.NEW_USER;
				resultResultType = VerificationResultType.SUCCESS_NEW_USER_WITH_ANOTHER_DEVICE_USING_NUMBER;
			}
		}
		if(VerificationResult.OK_REGISTERED_WITH_SAME_DEVICE == certificate.getVerificationResult()) {
			// A same-device registration counts as a migration whether or not email credentials
			// exist.
			this.accountInitializeStatus = AccountInitializeStatus.MIGRATION_USER;
			resultResultType = VerificationResultType.SUCCESS_MIGRATION_USER_SAME_DEVICE_USING_NUMBER;
		}
		
		return resultResultType;
	}
	
	/**
	 * With email credentials, the identity is encrypted again with a newly fetched key. Both paths
	 * send migrationPinSessionId, which is null unless startEmailMigration ran.
	 */
	public final void registerDevice()
	{
		logDebugState("registerDevice()");
		
		if(this.email != null && this.password != null)
		{
			// A fresh key is fetched here instead of reusing the one from startEmailMigration, so
			// encryption uses whatever key the server returns now.
			RsaKeyInfo rsaKeyInfo = getRsaKeyInfo();
	        String keyId = rsaKeyInfo.keyId;
	        RsaEncryptor.getInstance();
	        String encryptedEmail = RsaEncryptor.encrypt(rsaKeyInfo, this.email, this.password);
	        TalkServiceClient talkClient = serviceCallback.getTalkClient();
	        talkClient.sendRegisterDeviceWithIdentity(this.sessionId, IdentityProvider.EMAIL, keyId, encryptedEmail, this.migrationPinSessionId);
	        this.authToken = talkClient.recvRegisterDeviceWithIdentity();
		}
		else
		{
			TalkServiceClient talkClient = serviceCallback.getTalkClient();
			talkClient.sendRegisterDevice(this.sessionId, this.migrationPinSessionId);
			this.authToken = talkClient.recvRegisterDevice();
		}
		
		serviceCallback.log("registerDevice() result authToken="+(this.authToken == null ? "null" : "<hidden>"));
	}
	
	public final void registerLanguage(String authToken)
	{
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
    	IdentityProvider provider = IdentityProvider.EMAIL;
	    // Always registers under the EMAIL provider with the default locale's language code, e.g.
	    // "en"; uses the token passed in, not the authToken field.
	    String defaultLang = Locale.getDefault().getLanguage();
	    talkClient.sendRegisterLanguage(provider, authToken, defaultLang);
	    talkClient.recvRegisterLanguage();
	}
	
	public final void requestTTS()
	{
		logDebugState("requestTTS() currentMethod="+(this.ttsMethod!=null?this.ttsMethod.getValue():""));
		
		// Only the SMS case changes the method and refreshes every session field from the reply.
		// Any other method, including null before startVerification, just requests another code on
		// the same session.
		if(VerificationMethod.SMS == this.ttsMethod) { // switch from the SMS method to the TTS method
			TalkServiceClient talkClient = serviceCallback.getTalkClient();
			talkClient.sendChangeVerificationMethod(this.sessionId, VerificationMethod.TTS);
			VerificationSession loginResult = talkClient.recvChangeVerificationMethod();
			applyLoginResult(loginResult); 
		} else { // request the code again with the current method
			TalkServiceClient talkClient = serviceCallback.getTalkClient();
			talkClient.requestVerificationCode(this.sessionId);
		}
	}
	
	public final void cancelSecurityCenter()
	{
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
		// Sends migrationPinSessionId as stored, which is null if startEmailMigration never ran.
		talkClient.clearMigrationPinSession(this.migrationPinSessionId);
	}
	
	public final void confirmPinCode(String pinCode)
	{
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
		// Pairs with the PINCODE branch of verifyPhoneNumber; the reply is read but its value is
		// not used.
		talkClient.sendVerifyMigrationPinCode(this.migrationPinSessionId, pinCode);
		talkClient.recvVerifyMigrationPinCode();
	}
	
	public final void resendVerificationCode()
	{
		TalkServiceClient talkClient = serviceCallback.getTalkClient();
		// Same request that requestTTS makes for non-SMS methods, without the state logging.
		talkClient.requestVerificationCode(this.sessionId);
	}
	
	/**
	 * Verification info taken from the last verification session result.
	 */
	public final String getVerificationInfo() {
		return this.verificationInfo;
	}
	
	private boolean hasEmailCredentials() {
		return this.email != null && this.password != null;
	}
	
	public final VerificationMethod getTtsMethod() {
		return ttsMethod;
	}
	
	public final boolean hasTtsMethod() {
		// Linear scan of the latest allowed methods; returns false when none were received.
		if(this.allowedMethods != null)
			for(VerificationMethod method : (Vector<VerificationMethod>) this.allowedMethods)
				if(VerificationMethod.TTS == method)
					return true;
		return false;
	}
	
	// RegisterDevice에서 encryption할 때 필요함
	// return RSA IdentityKey force. if not exists, throw RuntimeException
	private RsaKeyInfo getRsaKeyInfo()
	{
		// Throws instead of returning null, so both callers stop before sending any encrypted
		// credential.
		RsaKey rsaKey = serviceCallback.getTalkClient().getRsaKey(IdentityProvider.EMAIL);
    	if(rsaKey == null)
    	{
    		throw new RuntimeException("getRSAKeyInfo() rsaKey is null");
    	}
    	String sessionKey = rsaKey.getSessionKey();
    	if(sessionKey == null || sessionKey.length() == 0)
    	{
    		throw new RuntimeException("getRSAKeyInfo() rsaKey.getSessionKey() is null or empty");
    	}
    	
		// Only the session key is validated; key id, modulus and exponent are passed through as
		// received.
		RsaKeyInfo result = new RsaKeyInfo(sessionKey, rsaKey.getKeyId(), rsaKey.getModulus(), rsaKey.getExponent());
		return result;
	}
	
	/**
	 * debug method
	 * @param caller
	 */
	private void logDebugState(String caller)
	{
		// Logs session ids and phone data, never email, password or authToken.
		StringBuilder sb = new StringBuilder();
		sb.append("### debug account initiator. caller="+caller);
		sb.append("\nnormalizedPhoneNumber="+normalizedPhoneNumber);
		sb.append("\nphoneCountryCode="+phoneCountryCode);
		sb.append("\nsessionId="+sessionId);
		sb.append("\nmigrationPinSessionId="+migrationPinSessionId);
		String logMessage = sb.toString();
		
		serviceCallback.log(logMessage);
	}

	public enum AccountInitializeStatus
	{
		/**
		 * getValue returns these explicit numbers, which here match declaration order.
		 */
		UNKNOWN(0), NEW_USER(1), MIGRATION_USER(2);

		private final int value;

		private AccountInitializeStatus(int value)
		{
			this.value = value;
		}
		
		public final int getValue()
		{
			return this.value;
		}
	}
}
