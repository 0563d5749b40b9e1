/*
 * Holds the state of the phone registration flow: a login session, the entered verification code,
 * device and security-center flags, and a chosen profile image. Each action method submits a job
 * to the base class, and most of them hand over this view model and either a ResultCallback or the
 * view model itself. The getters read results the session has stored. They need a live session, so
 * after clearPrevData sets it to null, initSession must run before any getter is called.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.base.AppEnvironment;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.account.LiteLoginSession;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import jp.quatenex.talk.protocol.thriftv1.ChatType;
import jp.quatenex.talk.protocol.thriftv1.ProfileInfo;

import java.io.File;

public class RegisterViewModel extends BaseViewModel {
	/**
	 * Both services come from the AppServices singleton when the view model is built.
	 */
	AppEnvironment appConfig = AppServices.getInstance().getPrefs();
	ThriftClientFactory networkService = AppServices.getInstance().getNetworkTransport();
	public File profileImageFile = null;
	
	public String verificationCode = "";
	public boolean useAnotherDevice = false;
	public boolean needSecurityCenter = false;
	
	LiteLoginSession loginSession;

	public RegisterViewModel() {
		// Creating the session here lets the getters work right after construction.
		initSession();
	}

	public final void initSession() {
		// Calling this again replaces the previous session, along with any verification state it
		// held.
		loginSession = new LiteLoginSession(new LoginSessionCallback(this));
	}

	public final void requestVerification(String phoneNumber, String countryCode) {
		submitJob(new RequestVerificationJob(this, this, phoneNumber, countryCode));
	}

	public final void registerDevice(String pinCode, ResultCallback callback) {
		submitJob(new RegisterDeviceJob(this, callback, pinCode));
	}

	public final void registerNewUser(String name, String imagePath, boolean allowSearch, ResultCallback callback) {
		submitJob(new RegisterNewUserJob(this, callback, name, imagePath, allowSearch));
	}

	public final void initializeRegister(ResultCallback callback) {
		submitJob(new InitializeRegisterJob(this, callback));
	}

	public final void verifyPassword(String email, ResultCallback callback) {
		submitJob(new VerifyPasswordJob(this, callback, email));
	}

	public final void requestPinCode(ResultCallback callback) {
		submitJob(new RequestPinCodeJob(this, callback));
	}

	public final void loginWithPrimaryEmail(ResultCallback callback) {
		submitJob(new LoginWithPrimaryEmailJob(this, callback));
	}

	public final void verifySecurityCenter() {
		// Results go to the view model's own registered callbacks rather than a ResultCallback.
		submitJob(new RegisterInitializeJob(this, this));
	}

	public final void sendPinCode(String pinCode, ResultCallback callback) {
		submitJob(new SendPinCodeJob(this, callback, pinCode));
	}

	public final void checkSecurityCenter(ResultCallback callback) {
		submitJob(new CheckSecurityCenterJob(this, callback));
	}

	/* ViewModel methods */
	public final void clearPrevData() {
		loginSession = null;
		// In sub mode the session is still cleared, but the need-set-profile preference keeps its
		// value.
		if (DevSettings.isSubMode()) {
			LOG.warn("ignore clearPrevData() sub mode");
			return;
		}
		PreferenceStore.getInstance().setNeedSetProfile(false);
	}

	public final String getAuthToken(){
		return loginSession.getVerificationToken();
	}

	public final ChatType getVerifyResult(){
		return loginSession.getCurrentMethod();
	}

	public final boolean isSessionValid(){
	    return loginSession.supportsTts();
	}

	public final String getMid(){
		return loginSession.normalizedPhoneNumber;
	}

	public final ProfileInfo getRegisterInfo(){
		return loginSession.securityCenterResult;
	}

	public final void registerDeviceWithKey(String pinCode, byte[] secretKey, ResultCallback callback){
		// Unlike the other jobs, these two receive no reference to this view model.
		submitJob(new RegisterDeviceWithKeyJob(callback, secretKey, pinCode));
	}

	public final void requestDeviceRegistrationWithKey(String pinCode, ResultCallback callback){
		submitJob(new RequestDeviceRegistrationJob(callback, pinCode));
	}

	/**
	 * Static, so it can be called without an instance; every message gets the "[REGISTER] "
	 * prefix.
	 */
	static void logRegister(String str) {
		LOG.debug("[REGISTER] " + str);
	}

	/**
	 * Codes reported to the registered view-model callbacks as registration and verification steps
	 * finish.
	 */
	public enum CallbackType implements CallbackCode {
		REGISTER_DEVICE_SUCCESS,
		VERIFY_FAILED,

		VERIFY_NEW_USER,
		VERIFY_NEW_USER_ANOTHER_DEVICE_USING_NUMBER,
		VERIFY_MIGRATION_USER,
		VERIFY_MIGRATION_USER_ANOTHER_DEVICE,
		VERIFY_MIGRATION_USER_SAME_DEVICE,
		VERIFY_NEED_MIGRATION_PINCODE,

		VERIFY_NEED_SECURITY_CENTER,
		VERIFY_FAILED_SECURITY_CENTER,

		REGISTER_INITIALIZED,
		REGISTER_INIT_PROGRESS,
		NOTIFY_PRIMARY_EMAIL_LOGIN_SUCCESS;
	}
}
