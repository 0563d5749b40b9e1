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
}
