package app.auth.rpc2;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Service client used by the RPC layer over a pair of protocols.
 */
public class ProtocolPair extends app.rpc.result.Client {
    /**
     * TServiceClient takes val1 as the input protocol and val2 as the output protocol.
     */
    public ProtocolPair(TProtocol val1, TProtocol val2) {
        super(val1, val2);
    }
}
