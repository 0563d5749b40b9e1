/*
 * Builds the NetworkSession for a request target. Most server types get a SessionHttpExecutor
 * around a client chosen by type, and custom servers wrap a ServerHttpClient built from their
 * CustomServerType. The spdy path yields a LegySpdySession unless a developer setting forces plain
 * HTTP. Callers can choose by ServerType, by spdy and poller flags, or by raw ConnectionInfo.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo;
import com.linecorp.linelite.app.module.network.request.NetworkSession;
import com.linecorp.linelite.app.module.network.request.SessionFactory;
import com.linecorp.linelite.app.module.network.request.intercept.LegyHttpClient;
import com.linecorp.linelite.app.module.network.request.intercept.LegyPollerClient;
import com.linecorp.linelite.app.module.network.request.intercept.LegySpdySession;
import com.linecorp.linelite.app.module.network.request.intercept.ObsHttpClient;
import com.linecorp.linelite.app.module.network.request.intercept.ServerHttpClient;
import com.linecorp.linelite.app.module.network.intercept.SessionHttpExecutor;

public final class HttpClientFactory implements SessionFactory {
   @Override
   public final NetworkSession openSession(ServerType serverType) {
      NetworkSession session;
      // Built-in types are matched with equals in this order; anything else must be a
      // CustomServerType, or a RuntimeException naming the type is thrown.
      if(serverType.equals(ServerType.LEGY_HTTP)) {
         session = createDefaultClient();
      } else if(serverType.equals(ServerType.LEGY_SPDY)) {
         session = createPollingClient();
      } else if(serverType.equals(ServerType.OBS)) {
         session = new SessionHttpExecutor(new ObsHttpClient());
      } else if(serverType.equals(ServerType.CDN_OBS)) {
         session = new SessionHttpExecutor(new ServerHttpClient(ServerType.CDN_OBS));
      } else if(serverType.equals(ServerType.CDN_STICKER)) {
         session = new SessionHttpExecutor(new ServerHttpClient(ServerType.CDN_STICKER));
      } else if(serverType.equals(ServerType.CDN_PROFILE)) {
         session = new SessionHttpExecutor(new ServerHttpClient(ServerType.CDN_PROFILE));
      } else if(serverType.equals(ServerType.CDN_SHOP)) {
         session = new SessionHttpExecutor(new ServerHttpClient(ServerType.CDN_SHOP));
      } else {
         if(!(serverType instanceof CustomServerType)) {
            throw new RuntimeException("serverType not supported : " + serverType);
         }

         session = createCustomClient(((CustomServerType)serverType));
      }

      return session;
   }

   @Override
   public final NetworkSession openSession(boolean spdy, boolean poller) {
      NetworkSession session;
      try {
         // spdy wins when both flags are set; poller alone selects LegyPollerClient, and neither
         // flag selects the default client.
         if(spdy) {
            session = createPollingClient();
         } else if(poller) {
            session = new SessionHttpExecutor(new LegyPollerClient());
         } else {
            session = createDefaultClient();
         }
      } finally {
         LOG.info("HttpClientFactory", "Legy Client created : spdy=" + spdy + ", poller=" + poller);
      }

      return session;
   }

   @Override
   public final NetworkSession openSession(ConnectionInfo connectionInfo) {
      return createCustomClient(new CustomServerType(connectionInfo));
   }

   private static NetworkSession createCustomClient(CustomServerType serverType) {
      return new SessionHttpExecutor(new ServerHttpClient(serverType));
   }

   private static NetworkSession createDefaultClient() {
      return new SessionHttpExecutor(new LegyHttpClient());
   }

   private static NetworkSession createPollingClient() {
      Object session;
      // With the disableLegySpdy developer setting on, spdy requests fall back to the same client
      // that createDefaultClient builds.
      if(DevSettings.disableLegySpdy.getValue()) {
         session = new SessionHttpExecutor(new LegyHttpClient());
      } else {
         session = new LegySpdySession();
      }

      return (NetworkSession)session;
   }
}
