package app.rpc.result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Client of the login service (the "/api/v4p/rs" path, see ServiceFactory.createRsService): the
 * RSA key for encrypting credentials, and the login itself.
 */
public class RpcClient extends Client {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public RpcClient(TProtocol protocol) {
        super(protocol, protocol);
    }

    public RpcClient(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    /**
     * Logs in with the request's method and credentials. The session's status tells whether the
     * login is done or waits for a PIN or QR verification (its verifier); a refusal is thrown as
     * the ErrorInfo of the result.
     */
    public LoginSession login(LoginRequest loginRequest) {
        try {
            LoginArgs loginArgs = new LoginArgs();
            loginArgs.loginRequest = loginRequest;
            sendBase("loginZ", loginArgs);
            LoginResult loginResult = new LoginResult();
            receiveBase(loginResult, "loginZ");
            if (loginResult.isSetSuccess()) {
                return loginResult.success;
            }
            if (loginResult.e != null) {
                throw loginResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "loginZ failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * After the primary device delivered the key chain for a waiting E2EE login (verifier), proves
     * this device could read it with deviceSecret and returns the verifier to log in with.
     */
    public String confirmE2EELogin(String verifier, byte[] deviceSecret) {
        try {
            ConfirmE2EELoginArgs args = new ConfirmE2EELoginArgs();
            args.verifier = verifier;
            args.deviceSecret = deviceSecret == null ? null : java.nio.ByteBuffer.wrap(deviceSecret);
            sendBase("confirmE2EELogin", args);
            ConfirmE2EELoginResult result = new ConfirmE2EELoginResult();
            receiveBase(result, "confirmE2EELogin");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.e != null) {
                throw result.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "confirmE2EELogin failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Confirms the identifier (email) registered in the auth session with the verification code
     * the user received; the response's metaData may name a required next action.
     */
    public IdentityCredentialResponse confirmIdentifier(String authSessionId, String verificationCode) {
        try {
            IdentifierConfirmationRequest confirmationRequest = new IdentifierConfirmationRequest();
            confirmationRequest.forceRegistration = false;
            confirmationRequest.setForceRegistrationIsSet(true);
            confirmationRequest.verificationCode = verificationCode;
            IdentityCredentialRequest request = new IdentityCredentialRequest();
            request.confirmationRequest = confirmationRequest;
            ConfirmIdentifierArgs args = new ConfirmIdentifierArgs();
            args.authSessionId = authSessionId;
            args.request = request;
            sendBase("confirmIdentifier", args);
            ConfirmIdentifierResult result = new ConfirmIdentifierResult();
            receiveBase(result, "confirmIdentifier");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "confirmIdentifier failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Opens an auth session for the identity-credential calls and returns its id. */
    public String openAuthSession(AuthSessionRequest request) {
        try {
            OpenAuthSessionArgs args = new OpenAuthSessionArgs();
            args.request = request;
            sendBase("openAuthSession", args);
            OpenAuthSessionResult result = new OpenAuthSessionResult();
            receiveBase(result, "openAuthSession");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "openAuthSession failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Replaces the password of the account in the auth session with the encrypted request. */
    public IdentityCredentialResponse updatePassword(String authSessionId, IdentityCredentialRequest request) {
        try {
            UpdatePasswordArgs args = new UpdatePasswordArgs();
            args.authSessionId = authSessionId;
            args.request = request;
            sendBase("updatePassword", args);
            UpdatePasswordResult result = new UpdatePasswordResult();
            receiveBase(result, "updatePassword");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "updatePassword failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the encrypted identifier and password of the auth session. The call takes the same
     * (authSessionId, request) arguments and reply as updatePassword, so it is sent with those
     * structs under its own name.
     */
    public IdentityCredentialResponse verifyIdentityCredential(String authSessionId, IdentityCredentialRequest request) {
        try {
            UpdatePasswordArgs args = new UpdatePasswordArgs();
            args.authSessionId = authSessionId;
            args.request = request;
            sendBase("verifyIdentityCredential", args);
            UpdatePasswordResult result = new UpdatePasswordResult();
            receiveBase(result, "verifyIdentityCredential");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "verifyIdentityCredential failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Sends the request for the RSA key; the reply is read by recvGetAuthRSAKey. */
    public void sendGetAuthRSAKey(GetAuthRSAKeyArgs args) {
        try {
            sendBase("getAuthRSAKey", args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Reads the reply to sendGetAuthRSAKey: the key in success, or the error in e. */
    public GetAuthRSAKeyResult recvGetAuthRSAKey() {
        try {
            GetAuthRSAKeyResult result = new GetAuthRSAKeyResult();
            receiveBase(result, "getAuthRSAKey");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Confirms a QR login from this device and sends it the E2EE key chain, encrypted for the
     * public key of the device that logs in. Returns the server's reply string.
     */
    public String verifyQrcodeWithE2EE(String verifier, String pinCode, ErrorCode errorCode, E2EEPublicKey publicKey, byte[] encryptedKeyChain, byte[] hashKeyChain) {
        try {
            VerifyQrcodeWithE2EEArgs args = new VerifyQrcodeWithE2EEArgs();
            args.verifier = verifier;
            args.pinCode = pinCode;
            args.errorCode = errorCode;
            args.publicKey = publicKey;
            args.encryptedKeyChain = encryptedKeyChain == null ? null : java.nio.ByteBuffer.wrap(encryptedKeyChain);
            args.hashKeyChain = hashKeyChain == null ? null : java.nio.ByteBuffer.wrap(hashKeyChain);
            sendBase("verifyQrcodeWithE2EE", args);
            VerifyQrcodeWithE2EEResult result = new VerifyQrcodeWithE2EEResult();
            receiveBase(result, "verifyQrcodeWithE2EE");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.e != null) {
                throw result.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "verifyQrcodeWithE2EE failed: unknown result");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Logs this device out; a refusal is thrown as the ErrorInfo of the result. */
    public void logoutZ() {
        try {
            sendBase("logoutZ", new LogoutZArgs());
            LogoutZResult result = new LogoutZResult();
            receiveBase(result, "logoutZ");
            if (result.exception != null) {
                throw result.exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
