/*
 * Hands out Thrift service clients, each built fresh over the transport that ConnInfoScanner
 * currently holds and bound to one request path. Before fetching a transport, every client getter
 * initialises ConnectionInfoProvider and runs a scan. When the enableProtoLegyOkhttp dev flag is
 * on, it skips both and passes a null transport to the protocol factory instead. API clients share
 * the scanner's API transport; only the secure talk client uses the polling transport and the
 * factory's secure protocol.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfoProvider;
import com.linecorp.linelite.app.module.network.http.HttpTransport;
import com.linecorp.linelite.app.module.network.legy.LegyProtocolFactory;
import com.linecorp.linelite.app.module.network.legy.ThriftProtocolFactory;
import com.linecorp.linelite.app.module.network.connect.ConnInfoScanner;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import jp.quatenex.talk.protocol.thriftv1.BuddyServiceClient;
import jp.quatenex.talk.protocol.thriftv1.CallRouteServiceClient;
import jp.quatenex.talk.protocol.thriftv1.ChannelServiceClient;
import jp.quatenex.talk.protocol.thriftv1.PurchaseClient;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

/**
 * HTTP 프로토콜을 통하여 LEGY 서버에 접속할 클라이언트들을 제조한다.
 * <p>
 * 접속을 한번도 한적이 없다면, 접속정보를 스캔한다.
 */
public class NetworkHolder {
    /**
     * Never reassigned here, so the instanceof check in ensureConnected always passes.
     */
    private ThriftProtocolFactory protocolFactory = new LegyProtocolFactory();

    private void ensureConnected() {
        if (DevFlags.enableProtoLegyOkhttp.isEnabled()) {
            return;
        }
        ConnectionInfoProvider.getInstance().init();
        if (protocolFactory instanceof LegyProtocolFactory) {
            // The scan runs under the class lock, so concurrent getters on any NetworkHolder
            // instance scan one at a time.
            synchronized (NetworkHolder.class) {
                ConnInfoScanner.getInstance().scan(false, true);
            }
        }
    }

    private HttpTransport apiTransport() {
        // With the dev flag on, no scan runs and null goes to createProtocol.
        if (DevFlags.enableProtoLegyOkhttp.isEnabled()) {
            return null;
        }
        ensureConnected();
        return ConnInfoScanner.getInstance().getApiClient();
    }

    private HttpTransport pollingTransport() {
        if (DevFlags.enableProtoLegyOkhttp.isEnabled()) {
            return null;
        }
        ensureConnected();
        return ConnInfoScanner.getInstance().getPollingClient();
    }

    /**
     * 친구관리 클라이언트를 생성한다.
     */
    public final BuddyServiceClient getBuddyClient() {
        return new BuddyServiceClient(protocolFactory.createProtocol(apiTransport(), "/BUDDY4"));
    }

    /**
     * 채팅 클라이언트를 생성한다.
     */
    public final TalkServiceClient getTalkClient() {
        return new TalkServiceClient(protocolFactory.createProtocol(apiTransport(), "/S4"));
    }

    /**
     * C5 채팅 클라이언트
     */
    public final TalkServiceClient getTalkClientC5() {
        return new TalkServiceClient(protocolFactory.createProtocol(apiTransport(), "/C5"));
    }
    
    /**
     * EC5 클라이언트
     */
    public final TalkServiceClient getTalkClientEc5() {
        return new TalkServiceClient(protocolFactory.createProtocol(apiTransport(), "/EC5"));
    }

    /**
     * 인증 클라이언트
     */
    public final AuthServiceClient getAuthClient() {
        return new AuthServiceClient(protocolFactory.createProtocol(apiTransport(), "/api/v4p/rs"));
    }

    /**
     * 쇼핑몰 클라이언트.
     */
    public final PurchaseClient getPurchaseClient() {
        return new PurchaseClient(protocolFactory.createProtocol(apiTransport(), "/SHOP4"));
    }

    public final ChannelServiceClient getChannelClient() {
        return new ChannelServiceClient(protocolFactory.createProtocol(apiTransport(), "/CH4"));
    }

    public final TalkServiceClient getTalkClientApi() {
        return new TalkServiceClient(protocolFactory.createProtocol(apiTransport(), "/api/v4/TalkService.do"));
    }

    public final CallRouteServiceClient getCallRouteClient() {
        return new CallRouteServiceClient(protocolFactory.createProtocol(apiTransport(), "/V4"));
    }

    /**
     * Without an auth token, the client uses /api/v4/TalkService.do via getTalkClientApi; with a
     * token, it uses /S4 via getTalkClient.
     */
    public final TalkServiceClient getTalkClientAuto() {
        if (AuthTokenProvider.getToken() == null) {
            return getTalkClientApi();
        } else {
            return getTalkClient();
        }
    }

    public final TalkServiceClient getSecureTalkClient() {
        // This is the only client built on the polling transport, and the only one that uses
        // createSecureProtocol rather than createProtocol.
        return new TalkServiceClient(protocolFactory.createSecureProtocol(pollingTransport(), "/P5"));
    }

    /**
     * 현재 polling 용 클라이언트를 얻는다.
     */
    public static HttpTransport currentPollingClient() {
        // Unlike the instance getters, this skips ensureConnected, so it returns whatever polling
        // client the scanner holds without initialising or scanning.
        return ConnInfoScanner.getInstance().getPollingClient();
    }
}
