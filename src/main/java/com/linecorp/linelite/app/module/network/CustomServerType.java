/*
 * Server type for a host outside the built-in list. It always uses the ETC code and carries its
 * ConnectionInfo, either given directly or parsed from a URL.
 */
package com.linecorp.linelite.app.module.network;

import addon.dynamicgrid.LiteUtils;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo;

public final class CustomServerType extends ServerType {
   ConnectionInfo config;
   private String url;

   public CustomServerType(ConnectionInfo config) {
      super(ETC.getCode());
      this.config = config;
   }

   /**
    * Only this constructor sets url; with the ConnectionInfo constructor, getUrl returns null.
    */
   public CustomServerType(String url) {
      super(ETC.getCode());
      this.url = url;
      ConnectionInfo parsed = LiteUtils.parseUrl(url);
      this.config = parsed;
   }

   public final ConnectionInfo getConfig() {
      return this.config;
   }

   public final String getUrl() {
      return this.url;
   }
}
