package app.net.transport;

import app.core.AppRuntime;
import app.legy.LegyFetcher;
import app.legy.ResponseMarker;
import app.rpc.result.BuddyDetailClient;
import app.rpc.result.CallServiceClient;
import app.rpc.result.RpcClient;
import app.rpc.result.RpcClient2;

public class ServiceFactory {
    /**
     * Legy 엔드포인트별 스트림을 만들어 각 서비스 클라이언트를 생성한다.
     */
    
    public ResponseMarker protocol = new LegyFetcher();
    
    /**
     * Each call opens a new fetch stream on the shared Legy client for one path. The cast requires
     * protocol to stay a LegyFetcher.
     */
    public RpcClient2 createS4Service() {
        return new RpcClient2(((LegyFetcher) protocol).createFetchStream(AppRuntime.getLegyClient(), "/S4"));
    }
    
    public RpcClient createRsService() {
        return new RpcClient(((LegyFetcher) protocol).createFetchStream(AppRuntime.getLegyClient(), "/api/v4p/rs"));
    }
    
    public BuddyDetailClient createBuddyService() {
        return new BuddyDetailClient(((LegyFetcher) protocol).createFetchStream(AppRuntime.getLegyClient(), "/BUDDY4"));
    }
    
    public CallServiceClient createV4Service() {
        return new CallServiceClient(((LegyFetcher) protocol).createFetchStream(AppRuntime.getLegyClient(), "/V4"));
    }
    
    /**
     * Uses the same client class as createS4Service; only the endpoint path differs.
     */
    public RpcClient2 createTalkService() {
        return new RpcClient2(((LegyFetcher) protocol).createFetchStream(AppRuntime.getLegyClient(), "/api/v4/TalkService.do"));
    }
}
