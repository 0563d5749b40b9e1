package app.rpc.result;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The talk service client (RpcClient2) for callers that also send calls it has no method for:
 * sendBase and receiveBase are open to them, to be used as a pair on the same client.
 */
public class TalkServiceClient extends RpcClient2 {

    public TalkServiceClient(TProtocol protocol) {
        super(protocol);
    }

    public TalkServiceClient(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    @Override
    public void sendBase(String methodName, TBase<?, ?> args) throws TException {
        super.sendBase(methodName, args);
    }

    @Override
    public void receiveBase(TBase<?, ?> result, String methodName) throws TException {
        super.receiveBase(result, methodName);
    }
}
