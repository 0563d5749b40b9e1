/*
 * Calls the getBuddyDetail Thrift method synchronously and blocks until its reply arrives. The
 * same protocol is used for input and output. The buddy mid goes out in the argument struct, and
 * the reply is read into a result struct, which is then turned into a return value or a thrown
 * error.
 */
package app.rpc.result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class BuddyDetailClient extends TServiceClient {
    public BuddyDetailClient(TProtocol protocol) {
        super(protocol, protocol);
    }

    public BuddyDetail getBuddyDetail(String buddyMid) {
        try {
            GetBuddyDetailArgs getBuddyDetailArgs = new GetBuddyDetailArgs();
            getBuddyDetailArgs.buddyMid = buddyMid;
            sendBase("getBuddyDetail", getBuddyDetailArgs);
            GetBuddyDetailResult getBuddyDetailResult = new GetBuddyDetailResult();
            receiveBase(getBuddyDetailResult, "getBuddyDetail");
            // A set success value wins. Otherwise the server's ErrorInfo is thrown, and a reply
            // with neither becomes MISSING_RESULT. The catch lets these checked throwables escape
            // without being declared.
            if (getBuddyDetailResult.isSetSuccess()) {
                return getBuddyDetailResult.success;
            }
            ErrorInfo errorInfo = getBuddyDetailResult.error;
            if (errorInfo != null) {
                throw errorInfo;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
