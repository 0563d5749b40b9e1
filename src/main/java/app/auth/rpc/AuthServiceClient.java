/*
 * Calls four remote auth operations over one Thrift protocol, all in the same send-then-receive
 * pattern. Each method fills an args struct, sends it under the operation name, reads the reply
 * into a matching result struct and returns its success value. If no success value is set, the
 * method throws the reply's declared exception when present, and otherwise a MISSING_RESULT
 * TApplicationException. Every failure leaves through rethrow, so callers get the original
 * exception object even though no method declares throws.
 */
package app.auth.rpc;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class AuthServiceClient extends app.rpc.result.Client {
    public AuthServiceClient(
        TProtocol prot
    ) {
        super(prot, prot);
    }

    public GetAcctVerifMethodResponse getAcctVerifMethod(
        String authSessionId, 
        AccountIdentifier accountIdentifier
    ) {
        try {
            GetAcctVerifMethodArgs args = new GetAcctVerifMethodArgs();
            args.authSessionId = authSessionId;
            args.accountIdentifier = accountIdentifier;
            sendBase("getAcctVerifMethod", args);
            GetAcctVerifMethodResult result = new GetAcctVerifMethodResult();
            // The reply is read right after the send. The name given here must be the same one
            // just sent, so that each call gets its own reply.
            receiveBase(result, "getAcctVerifMethod");
            // Success is checked first, so a reply that carries both a value and an exception
            // returns the value.
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            // Reached when the reply has neither a value nor an exception, for example an empty
            // result struct.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable undeclared) {
            // Catches the exceptions thrown just above as well as protocol and transport errors,
            // and rethrow passes each one on unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    public String openSession(
        OpenSessionRequest request
    ) {
        try {
            OpenSessionArgs args = new OpenSessionArgs();
            args.request = request;
            sendBase("openSession", args);
            OpenSessionResult result = new OpenSessionResult();
            receiveBase(result, "openSession");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RegisterPrimaryResponse registerPrimaryUsingPhone(
        String authSessionId
    ) {
        try {
            RegisterPrimaryUsingPhoneArgs args = new RegisterPrimaryUsingPhoneArgs();
            args.authSessionId = authSessionId;
            sendBase("registerPrimaryUsingPhone", args);
            RegisterPrimaryUsingPhoneResult result = new RegisterPrimaryUsingPhoneResult();
            receiveBase(result, "registerPrimaryUsingPhone");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.e != null) {
                throw result.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public GetUserProfileResponse getUserProfile(
        String authSessionId, 
        AccountIdentifier accountIdentifier
    ) {
        try {
            GetUserProfileArgs args = new GetUserProfileArgs();
            args.authSessionId = authSessionId;
            args.accountIdentifier = accountIdentifier;
            sendBase("getUserProfile", args);
            GetUserProfileResult result = new GetUserProfileResult();
            receiveBase(result, "getUserProfile");
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.error != null) {
                throw result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(
        Throwable t
    ) throws T {
        // Type erasure makes the cast to T a no-op, so the original throwable propagates. At the
        // call site T is inferred as an unchecked type, so the compiler asks for no throws clause.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) t;
    }
}
