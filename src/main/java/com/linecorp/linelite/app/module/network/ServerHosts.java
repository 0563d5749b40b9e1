/*
 * Static table of the service hosts and ports used to build connections. gaHost and obsHost stay
 * null until applyServerConfig runs. That method picks hosts for the beta, RC or production
 * operation mode and then applies developer-setting overrides. The URL getters choose between beta
 * and production links on each call.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

public final class ServerHosts {
   public static String gaHost = null;
   public static String cdnHost = "cdn-obs.content.example";
   public static String stickerHost = "dl.stickershop.chat.example";
   public static String profileHost = "dl.profile.chat.example";
   public static String shopHost = "dl.shop.chat.example";
   public static String obsHost = null;
   /**
    * Ports are fixed here; applyServerConfig changes hosts but changes no port except
    * overridePort.
    */
   public static int httpsPort = 443;
   public static int altHttpsPort = 443;
   public static int httpPort = 80;
   public static int spdyPort = 443;
   public static int pollerPort = 80;
   public static int pollerHttpPort = 80;
   public static int legacyPort = 80;
   public static int legacyHttpPort = 80;
   /**
    * overrideHost and overridePort keep these initial values unless applyServerConfig parses a
    * legyHostHeader setting.
    */
   public static String overrideHost = "";
   public static int overridePort = 0;

   /**
    * Mode defaults are written first and the developer overrides after them, so a non-empty
    * legyHost or obsHost setting wins in every mode.
    */
   public static void applyServerConfig() {
      if(DevSettings.isBetaOperationMode()) {
         gaHost = "ga2-beta.chat.example";
         obsHost = "obs-beta.content.example";
         profileHost = "cdn-obs-beta.content.example";
         stickerHost = "dl.stickershop.beta.chat.example";
         shopHost = "dl.shop.beta.chat.example";
         cdnHost = "cdn-obs-beta.content.example";
      } else if(DevSettings.isRcOperationMode()) {
         gaHost = "ga2-rc2.chat.example";
         obsHost = "obs-rc.content.example";
         profileHost = "cdn-obs-rc.content.example";
         stickerHost = "dl.stickershop.chat.example";
         shopHost = "dl.shop.chat.example";
         cdnHost = "cdn-obs-rc.content.example";
         cdnHost = "cdn-obs-beta.content.example";
      } else {
         gaHost = "ga2.chat.example";
         obsHost = "obs.content.example";
         profileHost = "dl.profile.chat.example";
         stickerHost = "dl.stickershop.chat.example";
         shopHost = "dl.shop.chat.example";
         cdnHost = "cdn-obs.content.example";
      }

      if(DevSettings.legyHost.getValue().length() > 0) {
         gaHost = DevSettings.legyHost.getValue();
      }

      if(DevSettings.obsHost.getValue().length() > 0) {
         obsHost = DevSettings.obsHost.getValue();
      }

      // Value has the form host:port
      if(DevSettings.legyHostHeader.getValue().length() > 0) {
         try {
            String separator = ":";
            // For a value h:8080, overrideHost becomes h and overridePort becomes 8080. Without a
            // second part, or with a non-numeric port, the exception is logged. By then
            // overrideHost may already be set while overridePort keeps its old value.
            String[] parts = StringUtils.split(DevSettings.legyHostHeader.getValue(), separator);
            overrideHost = parts[0];
            overridePort = Integer.parseInt(parts[1]);
         } catch (Exception e) {
            LOG.error(e, "override=" + DevSettings.legyHostHeader.getValue());
         }
      }

   }

   /**
    * The help, notice, site, terms and rules links only distinguish beta from every other mode, so
    * RC mode gets the production links.
    */
   public static String getHelpUrl() {
      String url;
      if(DevSettings.isBetaOperationMode()) {
         url = "https://help.messenger-beta.example/app/android/";
      } else {
         url = "https://help.messenger.example/app/android/";
      }

      return url;
   }

   public static String getNoticeUrl() {
      String url;
      if(DevSettings.isBetaOperationMode()) {
         url = "https://notice.messenger-beta.example/app/android/document/notice";
      } else {
         url = "https://notice.messenger.example/app/android/document/notice";
      }

      return url;
   }

   public static String getLineUrl() {
      String url;
      if(DevSettings.isBetaOperationMode()) {
         url = "http://messenger-beta.example/";
      } else {
         url = "http://messenger.example/";
      }

      return url;
   }

   public static String getTermsUrl() {
      String url;
      if(DevSettings.isBetaOperationMode()) {
         url = "http://terms.messenger-beta.example/app_terms/";
      } else {
         url = "http://terms.messenger.example/app_terms/";
      }

      return url;
   }

   public static String getRulesUrl() {
      String url;
      if(DevSettings.isBetaOperationMode()) {
         url = "http://terms.messenger-beta.example/app_rules/";
      } else {
         url = "http://terms.messenger.example/app_rules/";
      }

      return url;
   }

   /**
    * The same link is returned in every mode.
    */
   public static String getShortUrl() {
      return "https://messenger.example/D";
   }
}
