package app.lite.protocol.thrift.login.secondary.qrcode;

import app.auth.rpc2.CheckPinCodeArgs;
import app.auth.rpc2.CheckPinCodeResult;
import app.auth.rpc2.CheckPinCodeVerifiedRequest;
import app.auth.rpc2.CheckQrCodeVerifiedArgs;
import app.auth.rpc2.CheckQrCodeVerifiedRequest;
import app.auth.rpc2.CheckQrCodeVerifiedResult;
import app.auth.rpc2.PinCodeException;
import app.auth.rpc2.VerifyCertificateClient;
import app.auth.rpc2.VerifyCertificateRequest;
import app.core.AppRuntime;
import app.legy.LegyFetcher;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * One QR code login attempt of a secondary device: the session id from createSession and the
 * service client its calls go through. The two long-polling checks (checkQrCodeVerified,
 * checkPinCodeVerified) are not sent through the client: their bodies are encoded here, posted
 * with the view model's own request (so cancel() can abort the wait) and the replies decoded here.
 */
public class QrCodeVerifier {

	/** The secondary QR code login endpoint; the long polls are posted to the same path. */
	public static final String PATH = "/acct/lp/lgn/sq/v1";

	public final SecondaryQrCodeLoginServiceClient loginService;
	public String sessionId;
	private int seqId;

	public QrCodeVerifier() {
		loginService = new SecondaryQrCodeLoginServiceClient(openStream());
	}

	private static TProtocol openStream() {
		return ((LegyFetcher) AppRuntime.getThriftClientFactory().legyFetcher).createFetchStream(AppRuntime.getLegyClient(), PATH);
	}

	public byte[] encodeCheckQrCodeVerifiedRequest() throws TException {
		CheckQrCodeVerifiedArgs args = new CheckQrCodeVerifiedArgs();
		args.request = new CheckQrCodeVerifiedRequest(sessionId);
		return encodeCall("checkQrCodeVerified", args);
	}

	/** Returns normally once the primary has scanned the code; throws the server's exception otherwise. */
	public void decodeCheckQrCodeVerifiedResponse(byte[] body) throws TException {
		CheckQrCodeVerifiedResult result = new CheckQrCodeVerifiedResult();
		decodeReply(body, "checkQrCodeVerified", result);
		if (result.error != null) {
			throw result.error;
		}
	}

	public byte[] encodeCheckPinCodeVerifiedRequest() throws TException {
		CheckPinCodeArgs args = new CheckPinCodeArgs();
		args.request = new CheckPinCodeVerifiedRequest(sessionId);
		return encodeCall("checkPinCodeVerified", args);
	}

	/** Returns normally once the PIN was entered on the primary; throws the server's exception otherwise. */
	public void decodeCheckPinCodeVerifiedResponse(byte[] body) throws TException {
		CheckPinCodeResult result = new CheckPinCodeResult();
		decodeReply(body, "checkPinCodeVerified", result);
		if (result.error != null) {
			throw result.error;
		}
	}

	/**
	 * Checks the certificate kept from an earlier QR login of this device. Returns true when it is
	 * missing or the server rejects it, i.e. when the PIN step is needed; false when the server
	 * accepts it and the login goes on without a PIN.
	 */
	public boolean isPinCodeNeeded(String certificate) throws TException {
		if (certificate == null || certificate.length() == 0) {
			return true;
		}
		try {
			new VerifyCertificateClient(openStream()).verifyCertificate(new VerifyCertificateRequest(sessionId, certificate));
			return false;
		} catch (PinCodeException e) {
			return true;
		}
	}

	private byte[] encodeCall(String method, TBase args) throws TException {
		TMemoryBuffer buffer = new TMemoryBuffer(64);
		TProtocol protocol = new TCompactProtocol(buffer);
		protocol.writeMessageBegin(new TMessage(method, TMessageType.CALL, ++seqId));
		args.write(protocol);
		protocol.writeMessageEnd();
		byte[] body = new byte[buffer.length()];
		System.arraycopy(buffer.getArray(), 0, body, 0, body.length);
		return body;
	}

	private void decodeReply(byte[] body, String method, TBase result) throws TException {
		TProtocol protocol = new TCompactProtocol(new TMemoryInputTransport(body));
		TMessage message = protocol.readMessageBegin();
		if (message.type == TMessageType.EXCEPTION) {
			TApplicationException applicationException = TApplicationException.read(protocol);
			protocol.readMessageEnd();
			throw applicationException;
		}
		if (message.seqid != seqId) {
			throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, method + " failed: out of sequence response");
		}
		result.read(protocol);
		protocol.readMessageEnd();
	}
}
