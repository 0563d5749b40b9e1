package app.net.transport;

import app.core.AppRuntime;
import app.legy.LegyFetcher;
import app.auth.rpc.AuthServiceClient;
import app.legy.ResponseMarker;
import app.rpc.result.BuddyDetailClient;
import app.rpc.result.CallServiceClient;
import app.rpc.result.Client;
import app.rpc.result.RpcClient;
import app.rpc.result.RpcClient2;
import app.rpc.result.TalkServiceClient;

public class ServiceFactory {
    /**
     * Legy 엔드포인트별 스트림을 만들어 각 서비스 클라이언트를 생성한다.
     */
    
    public ResponseMarker legyFetcher = new LegyFetcher();
    
    /**
     * Each call opens a new fetch stream on the shared Legy client for one path. The cast requires
     * legyFetcher to stay a LegyFetcher.
     */
    public RpcClient2 createS4Service() {
        return new RpcClient2(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/S4"));
    }
    
    public RpcClient createRsService() {
        return new RpcClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/api/v4p/rs"));
    }
    
    public BuddyDetailClient createBuddyService() {
        return new BuddyDetailClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/BUDDY4"));
    }
    
    public CallServiceClient createV4Service() {
        return new CallServiceClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/V4"));
    }
    
    /**
     * Uses the same client class as createS4Service; only the endpoint path differs.
     */
    public TalkServiceClient createTalkService() {
        return new TalkServiceClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/api/v4/TalkService.do"));
    }

    /*
     * The talk service of a logged-in account, under the names its callers use. Each call gives a
     * new client on its own stream, so a client is used by one caller for one call at a time.
     */

    public RpcClient2 getTalkClient() {
        return createS4Service();
    }

    public RpcClient2 getClient() {
        return createS4Service();
    }

    public RpcClient2 create() {
        return createS4Service();
    }

    public RpcClient2 createClient() {
        return createS4Service();
    }

    public RpcClient2 getRpcClient() {
        return createS4Service();
    }

    public RpcClient2 newRpcClient() {
        return createS4Service();
    }

    public RpcClient2 getServiceClient() {
        return createS4Service();
    }

    /** Phone number change: startUpdateVerification, verifyPhoneNumber, resendPinCode. */
    public RpcClient2 getPrimaryClient() {
        return createS4Service();
    }

    /** Account migration settings of this device. */
    public RpcClient2 getSecondaryClient() {
        return createS4Service();
    }

    /** Approving another device's login: verifyQrcode(WithE2EE). */
    public RpcClient2 getLoginClient() {
        return createS4Service();
    }

    public RpcClient2 getE2eeClient() {
        return createS4Service();
    }

    /** Call routes and group calls, on the call service. */
    public CallServiceClient getCallClient() {
        return createV4Service();
    }

    public CallServiceClient callServiceClient() {
        return createV4Service();
    }

    public CallServiceClient createCallClient() {
        return createV4Service();
    }

    public BuddyDetailClient getBuddyService() {
        return createBuddyService();
    }

    public RpcClient createRpcClient() {
        return createRsService();
    }

    /**
     * The auth service (the same path as createRsService) for calls made by method name: logoutZ,
     * requestAccountPasswordReset.
     */
    public Client getAuthClient() {
        return new Client(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/api/v4p/rs"));
    }

    public Client getAccountClient() {
        return getAuthClient();
    }

    /** The talk service for the analytics ids (getAnalyticsInfo), sent and read in two steps. */
    public jp.quatenex.talk.protocol.thriftv1.TalkServiceClient getGaClient() {
        return new jp.quatenex.talk.protocol.thriftv1.TalkServiceClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/S4"));
    }

    /** The registration session of a new or moved account (openSession ... closeSession). */
    public AuthServiceClient getRegistrationClient() {
        return new AuthServiceClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), "/acct/pais/v1"));
    }

    /** The channel service, on the same path the timeline's token request uses. */
    public ChannelServiceClient getChannelService() {
        return new ChannelServiceClient(((LegyFetcher) legyFetcher).createFetchStream(AppRuntime.getLegyClient(), ""));
    }
}
