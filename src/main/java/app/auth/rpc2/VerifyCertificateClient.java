/*
 * Makes a blocking verifyCertificate call over a Thrift protocol. The method sends the wrapped
 * request, reads the reply into a result struct, and returns its success value. It throws the
 * declared PinCodeException if the result holds one, and otherwise throws a missing-result error.
 */
package app.auth.rpc2;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class VerifyCertificateClient extends app.rpc.result.Client {
    public VerifyCertificateClient(TProtocol protocol) {
        // The same protocol object serves as both input and output, so replies are read from the
        // connection that carried the request.
        super(protocol, protocol);
    }

    public VerifyCertificateResponse verifyCertificate(VerifyCertificateRequest verifyCertificateRequest) throws PinCodeException, TException {
        VerifyCertificateArgs verifyCertificateArgs = new VerifyCertificateArgs();
        verifyCertificateArgs.request = verifyCertificateRequest;
        // The send must complete before receiveBase, which fills the result struct from the reply.
        sendBase("verifyCertificate", verifyCertificateArgs);
        VerifyCertificateResult verifyCertificateResult = new VerifyCertificateResult();
        receiveBase(verifyCertificateResult, "verifyCertificate");
        // A set success value takes precedence; the error field is checked only when no success
        // value is present.
        if (verifyCertificateResult.isSetSuccess()) {
            return verifyCertificateResult.success;
        }
        PinCodeException pinCodeException = verifyCertificateResult.error;
        if (pinCodeException != null) {
            throw pinCodeException;
        }
        // Reached when the reply carries neither a success value nor a PinCodeException; it raises
        // Thrift's MISSING_RESULT error.
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
    }
}
