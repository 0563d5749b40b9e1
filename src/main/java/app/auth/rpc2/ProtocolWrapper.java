package app.auth.rpc2;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class ProtocolWrapper extends TServiceClient {
    // The same protocol is used for both input and output.
    public ProtocolWrapper(TProtocol protocol) {
        // Any state the protocol keeps is shared between sending and receiving.
        super(protocol, protocol);
    }
}
