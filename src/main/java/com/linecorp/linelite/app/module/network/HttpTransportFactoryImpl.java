package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.http.HttpTransport;
import com.linecorp.linelite.app.module.network.http.HttpTransportFactory;
import com.linecorp.linelite.app.module.network.http.client.HeaderCacheClient;
import com.linecorp.linelite.app.module.network.http.client.LegyHttpClient;
import com.linecorp.linelite.app.module.network.http.client.LockingHttpClient;
import com.linecorp.linelite.app.module.network.http.client.LongPollingHttpClient;
import com.linecorp.linelite.app.module.network.http.client.SpdyHttpClient;

/**
 * Builds HTTP transports either from a ServerType or from SPDY and long-polling flags. LEGY HTTP
 * and the plain case wrap a HeaderCacheClient in a LockingHttpClient. SPDY requests fall back to
 * that same wrapped client when the disableLegySpdy dev flag is on. OBS, CDN and ETC types each
 * get a LegyHttpClient bound to their type.
 */
public final class HttpTransportFactoryImpl implements HttpTransportFactory {

    @Override
    public final HttpTransport createTransport(ServerType type) {
        // ServerType.equals compares codes, so each branch matches by the constant's value. NULL
        // and LEGY match no branch and reach the RuntimeException.
        if (type.equals(ServerType.LEGY_HTTP)) {
            return createLockingHeaderClient();
        }
        if (type.equals(ServerType.LEGY_SPDY)) {
            return createSpdyClient();
        }
        if (type.equals(ServerType.OBS)) {
            return new LegyHttpClient(ServerType.OBS);
        }
        if (type.equals(ServerType.CDN_OBS)) {
            return new LegyHttpClient(ServerType.CDN_OBS);
        }
        if (type.equals(ServerType.CDN_STICKER)) {
            return new LegyHttpClient(ServerType.CDN_STICKER);
        }
        if (type.equals(ServerType.CDN_PROFILE)) {
            return new LegyHttpClient(ServerType.CDN_PROFILE);
        }
        if (type.equals(ServerType.CDN_SHOP)) {
            return new LegyHttpClient(ServerType.CDN_SHOP);
        }
        if (type.equals(ServerType.ETC)) {
            return new LegyHttpClient(type);
        }
        throw new RuntimeException("serverType not supported : " + type);
    }

    @Override
    public final HttpTransport createTransport(boolean useSPDY, boolean longPolling) {
        try {
            // SPDY wins over long polling: (true, true) gives a SPDY client, (false, true) a
            // locking long-polling client, and (false, false) a locking header-cache client.
            if (useSPDY) {
                return createSpdyClient();
            }

            if (longPolling) {
                return new LockingHttpClient(new LongPollingHttpClient());
            }

            return createLockingHeaderClient();
        } finally {
            LOG.debug("HttpClientFactory", "Legy Client created : spdy="+useSPDY+", poller="+longPolling);
        }
    }

    private static HttpTransport createLockingHeaderClient() {
        return new LockingHttpClient(new HeaderCacheClient());
    }

    private static HttpTransport createSpdyClient() {
        if(DevFlags.disableLegySpdy.isEnabled()) {
            return new LockingHttpClient(new HeaderCacheClient());
        }
        return new SpdyHttpClient();
    }
}
