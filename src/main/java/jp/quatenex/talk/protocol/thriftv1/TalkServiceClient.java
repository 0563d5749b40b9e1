/*
 * Sends three talk-service calls and decodes their replies in separate send and recv steps, built
 * on RpcClient2's sendBase and receiveBase. Each send fills the call's args struct and sends it
 * under the call's name. Each recv builds the result struct and lets receiveBase fill it. It
 * returns success when that is set, otherwise throws the declared failure the server sent, and
 * otherwise throws a MISSING_RESULT application error. Every throwable on these paths passes
 * through sneakyThrow unchanged, so callers get checked exceptions without a throws clause.
 */
package jp.quatenex.talk.protocol.thriftv1;

import app.rpc.result.AnalyticsInfo;
import app.rpc.result.GetActivePurchaseVersionsArgs;
import app.rpc.result.GetActivePurchaseVersionsResult;
import app.rpc.result.GetAnalyticsInfoArgs;
import app.rpc.result.GetAnalyticsInfoResult;
import app.rpc.result.NotifyDownloadedArgs;
import app.rpc.result.NotifyDownloadedResult;
import app.rpc.result.RpcClient2;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The talk service client (RpcClient2) with the calls the sticker and analytics code sends and
 * reads in two steps: each send is followed by its recv on the same client before the next call.
 */
public class TalkServiceClient extends RpcClient2 {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable leaves as
        // it is, checked or not. The RuntimeException return type only exists so callers can write
        // throw sneakyThrow(thrown).
        throw (T) thrown;
    }

    public TalkServiceClient(TProtocol protocol) {
        super(protocol);
    }

    public TalkServiceClient(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    /** Asks for a page of the sticker packages the account owns, from start, at most size. */
    public void sendGetActivePurchaseVersions(long start, int size, String language, String country) {
        try {
            GetActivePurchaseVersionsArgs getActivePurchaseVersionsArgs = new GetActivePurchaseVersionsArgs();
            // Each primitive argument has its set flag raised next to its value; language and
            // country are passed through as given.
            getActivePurchaseVersionsArgs.start = start;
            getActivePurchaseVersionsArgs.setStartIsSet(true);
            getActivePurchaseVersionsArgs.size = size;
            getActivePurchaseVersionsArgs.setSizeIsSet(true);
            getActivePurchaseVersionsArgs.language = language;
            getActivePurchaseVersionsArgs.country = country;
            sendBase("getActivePurchaseVersions", getActivePurchaseVersionsArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ProductSimpleList recvGetActivePurchaseVersions() {
        try {
            GetActivePurchaseVersionsResult getActivePurchaseVersionsResult = new GetActivePurchaseVersionsResult();
            receiveBase(getActivePurchaseVersionsResult, "getActivePurchaseVersions");
            // success is checked before the exception, so a reply that carries both returns the
            // success value.
            if (getActivePurchaseVersionsResult.isSetSuccess()) {
                return getActivePurchaseVersionsResult.success;
            }
            if (getActivePurchaseVersionsResult.exception != null) {
                throw getActivePurchaseVersionsResult.exception;
            }
            // Reached when neither a value nor a declared failure came back, and reported as
            // MISSING_RESULT with an empty message.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Tells the server a sticker package was downloaded and unpacked. */
    public void sendNotifyDownloaded(long packageId, String language) {
        try {
            NotifyDownloadedArgs notifyDownloadedArgs = new NotifyDownloadedArgs();
            notifyDownloadedArgs.packageId = packageId;
            // As with start and size above, packageId gets its set flag next to its value.
            notifyDownloadedArgs.setPackageIdIsSet(true);
            notifyDownloadedArgs.language = language;
            sendBase("notifyDownloaded", notifyDownloadedArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public long recvNotifyDownloaded() {
        try {
            NotifyDownloadedResult notifyDownloadedResult = new NotifyDownloadedResult();
            receiveBase(notifyDownloadedResult, "notifyDownloaded");
            if (notifyDownloadedResult.isSetSuccess()) {
                return notifyDownloadedResult.success;
            }
            // Same order as the other recv methods: success first, then the declared error, then
            // MISSING_RESULT.
            if (notifyDownloadedResult.error != null) {
                throw notifyDownloadedResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The call takes no arguments, so an empty args struct is sent under the method name.
     */
    public void sendGetAnalyticsInfo() {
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
