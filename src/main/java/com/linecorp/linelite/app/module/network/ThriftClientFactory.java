package com.linecorp.linelite.app.module.network;

import app.net.transport.ServiceFactory;
import app.rpc.result.BuddyDetailClient;
import app.rpc.result.CallServiceClient;
import app.rpc.result.RpcClient2;

/**
 * The service clients of the Legy connection (ServiceFactory), with the request paths the SPDY
 * transport checks and the names the older callers use.
 */
public class ThriftClientFactory extends ServiceFactory {

    /** The talk service path; the access header is not added for it. */
    public static final String talkServicePath = "/api/v4/TalkService.do";

    /** The long-poll (fetchOps) path. */
    public static final String pollingPath = "/P5";

    /** The path the foreground/background state is posted to. */
    public static final String appStatePath = "/B";

    public RpcClient2 getTalkServiceClient() {
        return getTalkClient();
    }

    public BuddyDetailClient getBuddyServiceClient() {
        return createBuddyService();
    }

    public CallServiceClient createCallService() {
        return createV4Service();
    }
}
