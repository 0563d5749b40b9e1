package app.auth.rpc2;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Service client used by the RPC layer over a pair of protocols.
 */
public class ProtocolPair extends app.rpc.result.Client {
    /**
     * TServiceClient takes inputProtocol for input and outputProtocol for output.
     */
    public ProtocolPair(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }
}
