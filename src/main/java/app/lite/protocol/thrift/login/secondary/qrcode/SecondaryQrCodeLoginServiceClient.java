package app.lite.protocol.thrift.login.secondary.qrcode;

import org.apache.thrift.protocol.TProtocol;

/**
 * Connection state of the secondary device's QR code login service: the protocols its calls are
 * written to and read from, and the sequence id of the last call sent. Callers frame each call
 * themselves (see QrCodeLoginTask): they raise seqId before sending and check that the reply
 * carries the same id.
 */
public class SecondaryQrCodeLoginServiceClient {
    public final TProtocol inputProtocol;
    public final TProtocol outputProtocol;
    public int seqId;

    public SecondaryQrCodeLoginServiceClient(TProtocol protocol) {
        this(protocol, protocol);
    }

    public SecondaryQrCodeLoginServiceClient(TProtocol inputProtocol, TProtocol outputProtocol) {
        this.inputProtocol = inputProtocol;
        this.outputProtocol = outputProtocol;
    }
}
