/*
 * Sends talk-service calls and reads their replies through the inherited sendBase and receiveBase,
 * which it makes public so callers can pair them for calls that have no method here.
 * getGroupCallUrls and getGroupCallUrlInfo each send their call and then read the reply on the
 * same client. getConfigurations is split in two: sendGetConfigurations writes the call and
 * getConfigurations reads the reply, so they must be called in that order. Every method catches
 * any throwable, including the server's error, and rethrows it unchanged through sneakyThrow, so
 * checked exceptions leave without a throws clause.
 */
package app.rpc.result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The talk service client (RpcClient2) for callers that also send calls it has no method for:
 * sendBase and receiveBase are open to them, to be used as a pair on the same client.
 */
public class TalkServiceClient extends RpcClient2 {

    /**
     * Uses one protocol both to write calls and to read replies.
     */
    public TalkServiceClient(TProtocol protocol) {
        super(protocol);
    }

    /**
     * Writes calls to outputProtocol and reads replies from inputProtocol.
     */
    public TalkServiceClient(TProtocol inputProtocol, TProtocol outputProtocol) {
        super(inputProtocol, outputProtocol);
    }

    /**
     * Made public so a caller can send a call this class has no method for; that caller then reads
     * the reply with receiveBase on the same client.
     */
    @Override
    public void sendBase(String methodName, TBase<?, ?> args) throws TException {
        super.sendBase(methodName, args);
    }

    /**
     * Made public so a caller can read the reply to its own sendBase call into a result struct it
     * supplies.
     */
    @Override
    public void receiveBase(TBase<?, ?> result, String methodName) throws TException {
        super.receiveBase(result, methodName);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the original exception is thrown as it
        // is. The RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Sends getConfigurations for the server settings newer than revision; getConfigurations()
     * reads the reply. No sync reason is sent.
     */
    public void sendGetConfigurations(long revision, String regionOfUsim, String regionOfTelephone, String regionOfLocale, String carrier) {
        try {
            GetConfigurationsArgs getConfigurationsArgs = new GetConfigurationsArgs();
            getConfigurationsArgs.revision = revision;
            // revision is a primitive long, which has no null to mark it unset, so its set flag is
            // raised explicitly.
            getConfigurationsArgs.setRevisionIsSet(true);
            getConfigurationsArgs.regionOfUsim = regionOfUsim;
            getConfigurationsArgs.regionOfTelephone = regionOfTelephone;
            getConfigurationsArgs.regionOfLocale = regionOfLocale;
            getConfigurationsArgs.carrier = carrier;
            sendBase("getConfigurations", getConfigurationsArgs);
        } catch (Throwable thrown) {
            // Any failure, such as a TException from sending, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Reads the reply to sendGetConfigurations. */
    public Configurations getConfigurations() {
        try {
            GetConfigurationsResult getConfigurationsResult = new GetConfigurationsResult();
            // sendGetConfigurations must already have been called on this client, because this
            // only reads the reply.
            receiveBase(getConfigurationsResult, "getConfigurations");
            // A returned value takes precedence. The error is looked at only when no success value
            // came back, and a reply with neither ends in MISSING_RESULT.
            if (getConfigurationsResult.isSetSuccess()) {
                return getConfigurationsResult.success;
            }
            if (getConfigurationsResult.error != null) {
                // The server's error is thrown as it is; the catch below passes it on through
                // sneakyThrow unwrapped.
                throw getConfigurationsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Sends getGroupCallUrls and reads its reply on this client. */
    public GetGroupCallUrlsResponse getGroupCallUrls(GetGroupCallUrlsRequest request) {
        try {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = new GetGroupCallUrlsArgs();
            getGroupCallUrlsArgs.request = request;
            sendBase("getGroupCallUrls", getGroupCallUrlsArgs);
            GetGroupCallUrlsResult getGroupCallUrlsResult = new GetGroupCallUrlsResult();
            // The reply is read straight after the send, so the call and its reply stay paired on
            // this client.
            receiveBase(getGroupCallUrlsResult, "getGroupCallUrls");
            if (getGroupCallUrlsResult.isSetSuccess()) {
                return getGroupCallUrlsResult.success;
            }
            if (getGroupCallUrlsResult.error != null) {
                throw getGroupCallUrlsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Sends getGroupCallUrlInfo (the title of a call link) and reads its reply on this client. */
    public GroupCallUrlInfo getGroupCallUrlInfo(GetGroupCallUrlInfoRequest request) {
        try {
            GetGroupCallUrlInfoArgs getGroupCallUrlInfoArgs = new GetGroupCallUrlInfoArgs();
            getGroupCallUrlInfoArgs.request = request;
            sendBase("getGroupCallUrlInfo", getGroupCallUrlInfoArgs);
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = new GetGroupCallUrlInfoResult();
            // As in getGroupCallUrls, the reply is read right after the send, and it is handled as
            // success, then error, then MISSING_RESULT.
            receiveBase(getGroupCallUrlInfoResult, "getGroupCallUrlInfo");
            if (getGroupCallUrlInfoResult.isSetSuccess()) {
                return getGroupCallUrlInfoResult.success;
            }
            if (getGroupCallUrlInfoResult.error != null) {
                throw getGroupCallUrlInfoResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
