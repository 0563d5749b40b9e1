package jp.quatenex.talk.protocol.thriftv1;

import app.rpc.result.AnalyticsInfo;
import app.rpc.result.Client;
import app.rpc.result.GetAnalyticsInfoArgs;
import app.rpc.result.GetAnalyticsInfoResult;
import app.rpc.result.NoopArgs;
import app.rpc.result.NoopResult;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The talk service client of the app resume and analytics code: noop and getAnalyticsInfo send
 * the call, and the matching recv reads its reply on the same client before the next call.
 */
public class TalkServiceClient2 extends Client {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TalkServiceClient2(TProtocol protocol) {
        super(protocol);
    }

    public TalkServiceClient2(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    /** Sends noop, which keeps the session alive; recvNoop reads the reply. */
    public void noop() {
        try {
            sendBase("noop", new NoopArgs());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recvNoop() {
        try {
            NoopResult noopResult = new NoopResult();
            receiveBase(noopResult, "noop");
            if (noopResult.error != null) {
                throw noopResult.error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Sends getAnalyticsInfo; recvGetAnalyticsInfo reads the reply. */
    public void getAnalyticsInfo() {
        try {
            sendBase("getAnalyticsInfo", new GetAnalyticsInfoArgs());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AnalyticsInfo recvGetAnalyticsInfo() {
        try {
            GetAnalyticsInfoResult getAnalyticsInfoResult = new GetAnalyticsInfoResult();
            receiveBase(getAnalyticsInfoResult, "getAnalyticsInfo");
            if (getAnalyticsInfoResult.isSetSuccess()) {
                return getAnalyticsInfoResult.success;
            }
            if (getAnalyticsInfoResult.error != null) {
                throw getAnalyticsInfoResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
