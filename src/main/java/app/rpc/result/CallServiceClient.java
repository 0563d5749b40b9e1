package app.rpc.result;

import java.util.List;
import java.util.Map;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class CallServiceClient extends TServiceClient {
    public CallServiceClient(TProtocol tProtocol) {
        super(tProtocol, tProtocol);
    }

    public CallRoute acquireCallRoute(String str, CallType2 callType2, Map<String, String> map) {
        try {
            AcquireCallRouteArgs acquireCallRouteArgs = new AcquireCallRouteArgs();
            acquireCallRouteArgs.to = str;
            acquireCallRouteArgs.callType = callType2;
            acquireCallRouteArgs.fromEnvInfo = map;
            sendBase("acquireCallRoute", acquireCallRouteArgs);
            AcquireCallRouteResult result = new AcquireCallRouteResult();
            receiveBase(result, "acquireCallRoute");
            if (result.isSetSuccess()) {
                return result.success;
            }
            ErrorInfo talkException = result.e;
            if (talkException != null) {
                throw talkException;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public GroupCallRoute acquireGroupCallRoute(String str, MediaMode mediaMode, boolean z, List<String> list) {
        try {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = new AcquireGroupCallRouteArgs();
            acquireGroupCallRouteArgs.chatMid = str;
            acquireGroupCallRouteArgs.mediaType = mediaMode;
            acquireGroupCallRouteArgs.isInitialHost = z;
            acquireGroupCallRouteArgs.setIsInitialHostIsSet(true);
            acquireGroupCallRouteArgs.capabilities = null;
            sendBase("acquireGroupCallRoute", acquireGroupCallRouteArgs);
            AcquireGroupCallRouteResult result = new AcquireGroupCallRouteResult();
            receiveBase(result, "acquireGroupCallRoute");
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

    public GroupCall getGroupCall(String str) {
        try {
            GetGroupCallArgs getGroupCallArgs = new GetGroupCallArgs();
            getGroupCallArgs.chatMid = str;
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
        throw (T) thrown;
    }
}
