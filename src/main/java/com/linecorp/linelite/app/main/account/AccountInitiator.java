/*
 * Drives phone-number registration of a device with the auth service, optionally as a migration of
 * an email-based account. State passes between calls through fields. startEmailMigration opens a
 * migration PIN session and checks the encrypted email credential, startVerification stores the
 * server's session id and verification method, verifyPhoneNumber classifies the result and sets
 * status, and registerDevice exchanges the session for authToken. requestTTS,
 * resendVerificationCode and submitPinCode act on the same stored session ids between those steps.
 * Every service client, device detail and log sink comes from the injected
 * AccountInitiatorEnvironment.
 */
package com.linecorp.linelite.app.main.account;

import com.linecorp.linelite.app.module.crypto.RsaEncryptor;
import com.linecorp.linelite.app.module.crypto.RsaKeyInfo;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import jp.quatenex.talk.protocol.thriftv1.Carrier;
import jp.quatenex.talk.protocol.thriftv1.DeviceInfo;
import jp.quatenex.talk.protocol.thriftv1.IdentityCredential;
import jp.quatenex.talk.protocol.thriftv1.IdentityProvider;
import jp.quatenex.talk.protocol.thriftv1.MigrationCheckType;
import jp.quatenex.talk.protocol.thriftv1.RsaKeyInfoResult;
import jp.quatenex.talk.protocol.thriftv1.SecurityCenterClient;
import jp.quatenex.talk.protocol.thriftv1.SecurityCenterResult;
import jp.quatenex.talk.protocol.thriftv1.SimInfo;
import jp.quatenex.talk.protocol.thriftv1.StartVerificationResult;
import jp.quatenex.talk.protocol.thriftv1.VerificationMethod;
import jp.quatenex.talk.protocol.thriftv1.VerificationStatus;
import jp.quatenex.talk.protocol.thriftv1.VerifyPhoneNumberResult;

import org.apache.thrift.TException;

public final class AccountInitiator {

    // region Instance variables & constructors

    public String phoneCountryCode;
    /**
     * Like phoneCountryCode above it, this is replaced by the server's normalized value on each
     * startVerification or SMS-to-TTS switch, so it can differ from the number the caller passed
     * in.
     */
    public String normalizedPhoneNumber;
    /**
     * Verification session from the last StartVerificationResult. verifyPhoneNumber,
     * registerDevice, requestTTS and resendVerificationCode all send it, so startVerification must
     * run before them.
     */
    private String sessionId;
    /**
     * Set only by startEmailMigration. Without that call it stays null and is sent as null by the
     * verify, register and PIN calls.
     */
    private String migrationPinSessionId;
    /**
     * Filled only when verifyPhoneNumber meets a SECURITY_CENTER check; callers read it after a
     * NEED_SECURITY_CENTER result.
     */
    public SecurityCenterResult securityCenterResult;

    /**
     * Kept in plain form after startEmailMigration; registerDevice and hasEmailCredentials take
     * the email path when both this and password are non-null.
     */
    private String email;
    private String password;

    /**
     * Set by registerDevice from the server reply and null until then.
     */
    public String authToken;
    /**
     * MIGRATION_USER or NEW_USER is set only by verifyPhoneNumber. It stays UNKNOWN on FAILED or
     * on an unmatched result.
     */
    public AccountInitializeStatus status = AccountInitializeStatus.UNKNOWN;
    private VerificationMethod verificationMethod;
    /**
     * Raw Vector of VerificationMethod values from the server, scanned by isTtsAllowed; null
     * before startVerification.
     */
    private Vector allowedVerificationMethods;
    /**
     * Exposed through getRegistrationToken; no call in this class sends it.
     */
    private String registrationToken;
    private AccountInitiatorEnvironment environment;

    public AccountInitiator(AccountInitiatorEnvironment environment) {
        this.environment = environment;
    }

    // endregion

    // region APIs

    public final void startEmailMigration(String userName, String password) throws TException {
        // The credentials are stored before any network call, so they stay set even if a later
        // step throws, and verifyPhoneNumber and registerDevice then take the email path.
        this.email = userName;
        this.password = password;

        // Throws RuntimeException when the server returns no key or an empty session key, before
        // the PIN session is created.
        final RsaKeyInfo rsa = getRSAKeyInfo();
        // Called before each encrypt, and registerDevice does the same.
        RsaEncryptor.initialize();
        final String password2 = RsaEncryptor.encrypt(rsa, userName, password);
        final IdentityCredential credential = new IdentityCredential(IdentityProvider.EMAIL, rsa.keyName, password2);

        final AuthServiceClient client = environment.getAccountService();
        // The PIN session is created first because the credential check below is sent with its id;
        // each step uses a fresh client from the environment.
        client.sendCreateAccountMigrationPincodeSession();
        migrationPinSessionId = client.receiveCreateAccountMigrationPincodeSession();

        final AuthServiceClient client2 = environment.getAccountService();
        client2.sendVerifyIdentityCredentialWithResult(credential, migrationPinSessionId);
        // The returned result is discarded, so this method reports no outcome beyond thrown
        // exceptions.
        client2.receiveVerifyIdentityCredentialWithResult();

        logDebugState("startEmailMigration()");
    }

    /**
     * Starts verification of the number and stores the server's session data through
     * applyVerificationInfo, which verifyPhoneNumber needs afterwards.
     */
    public final void startVerification(String phoneCountryCode, String phoneNumber) throws TException {
        final DeviceInfo clientInfo = environment.getClientInfo();
        final String deviceId = environment.getDeviceId();
        final String deviceName = environment.getDeviceName();
        final String mccMnc = environment.getMccMnc();
        final String locale = environment.getLocale();
        final String simCarrierName = environment.getSimCarrier();
        final String simIso = environment.getSimIso();

        SimInfo simInfo = null;

        // A SimInfo is built only when both carrier name and ISO are non-null; if either is
        // missing, null is sent for the whole SIM.
        if (simCarrierName != null && simIso != null) {
            simInfo = new SimInfo(simIso, simCarrierName);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("startVerification()");
        builder.append("\n countryCode=" + phoneCountryCode);
        builder.append("\n phoneNumber=" + phoneNumber);
        builder.append("\n deviceId=" + deviceId);
        builder.append("\n mccMnc=" + mccMnc);
        builder.append("\n locale=" + locale);

        if (simInfo != null) {
            builder.append("\n simInfo=" + simIso + " " + simCarrierName);
        } else {
            builder.append("\n simInfo=null");
        }

        environment.logMessage(builder.toString());
        environment.logMessage(DebugUtil.getDeviceInfoString(clientInfo));

        final AuthServiceClient client = environment.getAccountService();

        // The carrier argument is fixed to Carrier.DEFAULT whatever the SIM values are.
        client.sendStartVerification(phoneCountryCode, Carrier.DEFAULT, phoneNumber, deviceName,
                clientInfo, mccMnc, null, locale, simInfo, deviceId);

        final StartVerificationResult r = client.receiveStartVerification();

        applyVerificationInfo(r);
        logDebugState("startVerification");
    }

    /**
     * Replaces all six verification fields from a server result, including the phone fields, so
     * the caller's inputs are superseded; shared by startVerification and the SMS-to-TTS switch in
     * requestTTS.
     */
    private void applyVerificationInfo(StartVerificationResult r) {
        normalizedPhoneNumber = r.getNormalizedPhone();
        phoneCountryCode = r.getCountryCode();
        sessionId = r.getSessionId();
        verificationMethod = r.getCurrentMethod();
        registrationToken = r.getRegistrationToken();
        allowedVerificationMethods = r.getAvailableMethods();
    }

    /**
     * Checks the entered code against the session and maps the server's result and migration check
     * to a VerificationResultType, updating status. FAILED wins over any migration check, and
     * PINCODE returns at once. SECURITY_CENTER either confirms the migration and falls through to
     * the result cases or returns NEED_SECURITY_CENTER. SKIP goes straight to the result cases.
     */
    public final VerificationResultType verifyPhoneNumber(String verifyCode) throws TException {
        // The code itself is never logged.
        environment.logMessage("verifyPhoneNumber() verifyCode=<hidden>");
        logDebugState("verifyPhoneNumber()");

        final String deviceId = environment.getDeviceId();
        final String deviceName = environment.getDeviceName();
        final AuthServiceClient client = environment.getAccountService();
        client.sendVerifyPhoneNumber(sessionId, verifyCode, deviceName, migrationPinSessionId, deviceId);
        VerifyPhoneNumberResult r = client.receiveVerifyPhoneNumber();

        ArrayList verificationStatusList = new ArrayList();
        verificationStatusList.add("SKIP");
        verificationStatusList.add("PINCODE");
        verificationStatusList.add("SECURITY_CENTER");
        // Index lookup by enum value: getValue() 2 yields "SECURITY_CENTER". The list order must
        // match the values 0, 1 and 2, and the name is used only for logging.
        String migrationCheckType = (String) verificationStatusList.get(r.getMigrationCheckType().getValue());

        environment.logMessage("verifyPhoneNumber() MigrationCheckType=" + migrationCheckType);

        ArrayList verificationResult = new ArrayList();
        verificationResult.add("FAILED");
        verificationResult.add("OK_NOT_REGISTERED_YET");
        verificationResult.add("OK_REGISTERED_WITH_SAME_DEVICE");
        verificationResult.add("OK_REGISTERED_WITH_ANOTHER_DEVICE");
        // Same lookup for the result: value 3 maps to "OK_REGISTERED_WITH_ANOTHER_DEVICE". It is
        // used for logging only.
        String verificationResultString = (String) verificationResult.get(r.getResult().getValue());

        environment.logMessage("verifyPhoneNumber() VerificationResult=" + verificationResultString);

        // Stays null only if the result matches none of the branches below.
        VerificationResultType type = null;
        if (VerificationStatus.FAILED == r.getResult()) {
            type = VerificationResultType.FAILED;
        } else if (MigrationCheckType.PINCODE == r.getMigrationCheckType()) {
            // A PIN-code check ends verification here; the PIN then goes through submitPinCode
            // before registerDevice.
            status = AccountInitializeStatus.MIGRATION_USER;
            type = VerificationResultType.NEED_MIGRATION_PIN_CODE;
        } else {
            if (MigrationCheckType.SECURITY_CENTER == r.getMigrationCheckType()) {
                // Status is set before the check, so it remains MIGRATION_USER even when
                // NEED_SECURITY_CENTER is returned.
                status = AccountInitializeStatus.MIGRATION_USER;
                SecurityCenterClient secCenterclient = environment.getAuthService();
                secCenterclient.sendCheckSecurityCenter(migrationPinSessionId);
                securityCenterResult = secCenterclient.receiveCheckSecurityCenter();
                environment.logMessage("SecurityCenterResult.getUri() " + securityCenterResult.getUri());
                environment.logMessage("SecurityCenterResult.getToken() "
                        + (securityCenterResult.getToken() != null ? "<hidden>" : null));
                environment.logMessage("SecurityCenterResult.getCookiePath() " + securityCenterResult.getCookiePath());
                // On a pass, the migration is confirmed and control falls through to the result
                // cases below; otherwise the caller gets NEED_SECURITY_CENTER and can read
                // securityCenterResult.
                if (securityCenterResult.isPassed()) {
                    final AuthServiceClient account_client = environment.getAccountService();
                    account_client.verifyAccountMigration(migrationPinSessionId);
                } else {
                    return VerificationResultType.NEED_SECURITY_CENTER;
                }
            }
            // Email credentials from startEmailMigration turn a new or other-device number into a
            // migration.
            if (VerificationStatus.OK_NOT_REGISTERED_YET == r.getResult()) {
                if (hasEmailCredentials()) {
                    status = AccountInitializeStatus.MIGRATION_USER;
                    type = VerificationResultType.SUCCESS_MIGRATION_USER;
                } else {
                    status = AccountInitializeStatus.NEW_USER;
                    type = VerificationResultType.SUCCESS_NEW_USER;
                }
            } else if (VerificationStatus.OK_REGISTERED_WITH_ANOTHER_DEVICE == r.getResult()) {
                if (hasEmailCredentials()) {
                    status = AccountInitializeStatus.MIGRATION_USER;
                    type = VerificationResultType.SUCCESS_MIGRATION_USER_ANOTHER_DEVICE_USING_NUMBER;
                } else {
                    status = AccountInitializeStatus.NEW_USER;
                    type = VerificationResultType.SUCCESS_NEW_USER_WITH_ANOTHER_DEVICE_USING_NUMBER;
                }
            } else if (VerificationStatus.OK_REGISTERED_WITH_SAME_DEVICE == r.getResult()) {
                // A number registered on the same device counts as a migration whether or not
                // email credentials exist.
                status = AccountInitializeStatus.MIGRATION_USER;
                type = VerificationResultType.SUCCESS_MIGRATION_USER_SAME_DEVICE_USING_NUMBER;
            }
        }
        return type;
    }

    /**
     * With email credentials, a fresh RSA key is fetched and the password encrypted again rather
     * than reusing the key from startEmailMigration.
     */
    public final void registerDevice() throws TException {
        logDebugState("registerDevice()");
        // Same test as hasEmailCredentials: with credentials, the device is registered with the
        // freshly encrypted password; without them, it is registered by session alone.
        if (this.email != null && this.password != null) {

            RsaKeyInfo rsa = getRSAKeyInfo();
            String keyname = rsa.keyName;
            RsaEncryptor.initialize();
            String password2 = RsaEncryptor.encrypt(rsa, email, password);

            final AuthServiceClient authService = environment.getAccountService();
            authService.sendRegisterDeviceWithIdentityCredential(
                    sessionId, IdentityProvider.EMAIL, keyname, password2, migrationPinSessionId);

            // authToken is overwritten on each call by whichever path ran.
            authToken = authService.receiveRegisterDeviceWithIdentityCredential();
        } else {
            final AuthServiceClient client = environment.getAccountService();
            client.sendRegisterDevice(sessionId, migrationPinSessionId);
            authToken = client.receiveRegisterDevice();
        }
        // The log shows only whether a token came back, never its value.
        environment.logMessage("registerDevice() result authToken=" + (authToken != null ? "<hidden>" : null));
    }

    /**
     * Sends an account password-reset request for the given email identity with the JVM default
     * locale's language code; the reply is read but not used.
     */
    public final void updateLanguage(String userName) throws TException {

        final AuthServiceClient client = environment.getAccountService();
        client.sendRequestAccountPasswordReset(IdentityProvider.EMAIL, userName,
                Locale.getDefault().getLanguage());
        client.recvRequestAccountPasswordReset();
    }

    /**
     * From SMS, this switches the session to TTS and adopts the new session data. From any other
     * method, including null before startVerification, it resends the code on the current session
     * instead.
     */
    public final void requestTTS() throws TException {
        logDebugState("requestTTS() currentMethod="
                + (verificationMethod == null ? "" : verificationMethod.getValue()));

        if (VerificationMethod.SMS == verificationMethod) {
            final AuthServiceClient client = environment.getAccountService();
            client.sendChangeVerificationMethod(sessionId, VerificationMethod.TTS);
            final StartVerificationResult r = client.receiveChangeVerificationMethod();
            applyVerificationInfo(r);
        } else {
            final AuthServiceClient client = environment.getAccountService();
            client.resendPinCode(sessionId);
        }
    }

    public final void cancelMigrationPinSession() {
        final AuthServiceClient client = environment.getAccountService();
        client.verifyAccountMigration(migrationPinSessionId);
    }

    /**
     * Sends the migration PIN with the session id opened by startEmailMigration; it follows a
     * NEED_MIGRATION_PIN_CODE result from verifyPhoneNumber.
     */
    public final void submitPinCode(String pinCode) throws TException {
        final AuthServiceClient client = environment.getAccountService();
        client.verifyAccountMigrationPincode(migrationPinSessionId, pinCode);
        client.receiveVerifyAccountMigrationPincode();
    }

    // endregion

    // region Details

    public final void resendVerificationCode() {
        // Resends on the current verification session without changing the method, unlike
        // requestTTS.
        final AuthServiceClient client = environment.getAccountService();
        client.resendPinCode(sessionId);
    }

    public final String getRegistrationToken() {
        return registrationToken;
    }

    private boolean hasEmailCredentials() {
        return this.email != null && this.password != null;
    }

    public final VerificationMethod getVerificationMethod() {
        return verificationMethod;
    }

    /**
     * Linear scan of the server's allowed methods by identity; returns false while
     * startVerification has not filled the list.
     */
    public final boolean isTtsAllowed() {
        if (allowedVerificationMethods != null) {
            final Iterator it = allowedVerificationMethods.iterator();

            while (it.hasNext()) {
                VerificationMethod verificationMethod = (VerificationMethod) it.next();
                if (VerificationMethod.TTS == verificationMethod) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the EMAIL provider's RSA key and rejects a null result or an empty session key with
     * RuntimeException, so callers never encrypt with a key lacking a session key.
     */
    private RsaKeyInfo getRSAKeyInfo() {
        AuthServiceClient authservice = environment.getAccountService();
        RsaKeyInfoResult rsaKey = authservice.fetchRsaKeyInfo(IdentityProvider.EMAIL);
        if (rsaKey == null) {
            throw new RuntimeException("getRSAKeyInfo() rsaKey is null");
        } else {
            String sessionKey = rsaKey.getSessionKey();
            if (sessionKey == null || sessionKey.length() == 0) {
                throw new RuntimeException("getRSAKeyInfo() rsaKey.getSessionKey() is null or empty");
            } else {
                return new RsaKeyInfo(sessionKey, rsaKey.getKeyName(), rsaKey.getModulus(), rsaKey.getExponent());
            }
        }
    }

    /**
     * Logs the phone and session fields only; email, password and authToken are left out.
     */
    private void logDebugState(String caller) {
        String debug = "### debug account initiator. caller=" + caller;
        debug += "\nnormalizedPhoneNumber=" + normalizedPhoneNumber;
        debug += "\nphoneCountryCode=" + phoneCountryCode;
        debug += "\nsessionId=" + sessionId;
        debug += "\nmigrationPinSessionId=" + migrationPinSessionId;
        environment.logMessage(debug);
    }
    // endregion

    public enum AccountInitializeStatus {
        /**
         * The numeric values 0 to 2 are exposed through getValue.
         */
        UNKNOWN(0),
        NEW_USER(1),
        MIGRATION_USER(2);

        private final int value;
        public final int getValue() {
            return value;
        }
        private AccountInitializeStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Returned by verifyPhoneNumber. Only the SUCCESS_* values mean registerDevice can follow
     * directly.
     */
    public enum VerificationResultType {
        FAILED,
        NEED_MIGRATION_PIN_CODE,
        /**
         * Returned with status already MIGRATION_USER; securityCenterResult holds the check
         * details.
         */
        NEED_SECURITY_CENTER,
        SUCCESS_MIGRATION_USER,
        SUCCESS_MIGRATION_USER_SAME_DEVICE_USING_NUMBER,
        SUCCESS_MIGRATION_USER_ANOTHER_DEVICE_USING_NUMBER,
        SUCCESS_NEW_USER,
        SUCCESS_NEW_USER_WITH_ANOTHER_DEVICE_USING_NUMBER

    }
}
