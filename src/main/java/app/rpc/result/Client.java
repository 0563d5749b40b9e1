package app.rpc.result;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * A client for calls that have no method of their own in a service client: the caller builds the
 * args struct, sends it under the method name, and reads the reply into the result struct it
 * passes in. The reply must be read before the next call is sent on the same client.
 */
public class Client extends TServiceClient {

    public Client(TProtocol protocol) {
        super(protocol, protocol);
    }

    public Client(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    /** Open to callers that frame a call from its args and result structs. */
    @Override
    public void sendBase(String methodName, TBase<?, ?> args) throws TException {
        super.sendBase(methodName, args);
    }

    /** Open to callers; reads the reply to the call sent last, as receive does. */
    @Override
    public void receiveBase(TBase<?, ?> result, String methodName) throws TException {
        super.receiveBase(result, methodName);
    }

    /** Sends one call: the method name and its args struct. */
    public void send(String methodName, TBase<?, ?> args) throws TException {
        sendBase(methodName, args);
    }

    /**
     * Reads the reply to the call sent last into result. An exception reply from the server, or a
     * reply to another call, is thrown as a TApplicationException.
     */
    public void receive(TBase<?, ?> result, String methodName) throws TException {
        receiveBase(result, methodName);
    }
}
