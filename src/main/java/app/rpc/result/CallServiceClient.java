/*
 * Synchronous Thrift client for three call-routing RPCs. Each method fills an args struct and
 * sends it under the method name with sendBase, then reads the matching result struct with
 * receiveBase. A reply that carries success returns that value, and a reply that carries an
 * ErrorInfo rethrows it. A reply with neither becomes a TApplicationException with MISSING_RESULT.
 * Every Throwable leaves through sneakyThrow, so no method declares a throws clause, and each
 * method reads its reply before returning.
 */
package app.rpc.result;

import java.util.List;
import java.util.Map;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class CallServiceClient extends TServiceClient {
    public CallServiceClient(TProtocol tProtocol) {
        // One protocol serves as both input and output protocol, so requests and replies share a
        // single transport.
        super(tProtocol, tProtocol);
    }

    public CallRoute acquireCallRoute(String to, CallType2 callType, Map<String, String> fromEnvInfo) {
        try {
            AcquireCallRouteArgs acquireCallRouteArgs = new AcquireCallRouteArgs();
            acquireCallRouteArgs.to = to;
            acquireCallRouteArgs.callType = callType;
            acquireCallRouteArgs.fromEnvInfo = fromEnvInfo;
            sendBase("acquireCallRoute", acquireCallRouteArgs);
            AcquireCallRouteResult result = new AcquireCallRouteResult();
            // A TApplicationException sent back by the server is thrown from inside receiveBase,
            // before any result field is examined.
            receiveBase(result, "acquireCallRoute");
            // The success value is checked first, so it is returned even if an error field were
            // also present.
            if (result.isSetSuccess()) {
                return result.success;
            }
            ErrorInfo talkException = result.e;
            if (talkException != null) {
                throw talkException;
            }
            // The reply held neither a value nor an error, so it is reported as a missing result.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            // ErrorInfo, TException and runtime errors all propagate unchanged. sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public GroupCallRoute acquireGroupCallRoute(String chatMid, MediaMode mediaMode, boolean isInitialHost, List<String> list) {
        try {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = new AcquireGroupCallRouteArgs();
            acquireGroupCallRouteArgs.chatMid = chatMid;
            acquireGroupCallRouteArgs.mediaType = mediaMode;
            acquireGroupCallRouteArgs.isInitialHost = isInitialHost;
            // The primitive's presence is tracked apart from its value, so the flag is raised
            // explicitly, even when isInitialHost is false.
            acquireGroupCallRouteArgs.setIsInitialHostIsSet(true);
            acquireGroupCallRouteArgs.capabilities = list;
            sendBase("acquireGroupCallRoute", acquireGroupCallRouteArgs);
            AcquireGroupCallRouteResult result = new AcquireGroupCallRouteResult();
            receiveBase(result, "acquireGroupCallRoute");
            if (result.isSetSuccess()) {
                return result.success;
            }
            // The group-call result structs hold the error under error, where acquireCallRoute's
            // result uses e.
            ErrorInfo talkException = result.error;
            if (talkException != null) {
                throw talkException;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public GroupCall getGroupCall(String chatMid) {
        try {
            GetGroupCallArgs getGroupCallArgs = new GetGroupCallArgs();
            getGroupCallArgs.chatMid = chatMid;
            sendBase("getGroupCall", getGroupCallArgs);
            GetGroupCallResult result = new GetGroupCallResult();
            receiveBase(result, "getGroupCall");
            if (result.isSetSuccess()) {
                return result.success;
            }
            ErrorInfo talkException = result.error;
            if (talkException != null) {
                throw talkException;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the generic cast is erased, so
        // the original throwable escapes with its real type.
        throw (T) thrown;
    }
}
