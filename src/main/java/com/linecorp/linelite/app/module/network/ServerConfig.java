/*
 * Process-wide static endpoint settings: hosts, ports and an optional proxy for several services,
 * plus the addresses of web pages. applyOverrides picks the host set for a beta, RC or production
 * build, then applies any host or proxy overrides from test settings. It must run before gaHost
 * and obsHost are read, because they have no initial value and stay null until then. The URL
 * getters choose per call between beta and production.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

public final class ServerConfig
{

    public static String gaHost;
    public static String obsHost;
    /**
     * Host defaults hold until applyOverrides runs; of the ports, applyOverrides changes only
     * proxyPort.
     */
    public static String cdnHost = "cdn-obs.media.example";
    public static String stickerShopHost = "dl.stickershop.svc.example";
    public static String profileHost = "dl.profile.svc.example";
    public static String shopHost = "dl.shop.svc.example";
    public static int gaPort = 443;
    public static int obsPort = 443;
    public static int cdnPort = 80;
    public static int profilePort = 443;
    public static int stickerPort = 80;
    public static int shopPort = 80;
    public static int chatPort = 80;
    public static int pollPort = 80;
    /**
     * Empty host and port 0 until a proxy override is parsed in applyOverrides.
     */
    public static String proxyHost = "";
    public static int proxyPort = 0;

    public static void applyOverrides()
    {
        // Beta is checked first, so a build flagged as both beta and RC gets the beta hosts.
        if(LineTestSetting.isBeta())
        {
            gaHost = "ga2-beta.svc.example";
            obsHost = "obs-beta.media.example";
            profileHost = "cdn-obs-beta.media.example";
            stickerShopHost = "dl.stickershop.beta.svc.example";
            shopHost = "dl.shop.beta.svc.example";
            cdnHost = "cdn-obs-beta.media.example";
        } else
            if(LineTestSetting.isRc())
            {
                gaHost = "ga2-rc2.svc.example";
                obsHost = "obs-rc.media.example";
                profileHost = "cdn-obs-rc.media.example";
                stickerShopHost = "dl.stickershop.svc.example";
                shopHost = "dl.shop.svc.example";
                cdnHost = "cdn-obs-rc.media.example";
                cdnHost = "cdn-obs-beta.media.example";
            } else
            {
                gaHost = "ga2.svc.example";
                obsHost = "obs.media.example";
                profileHost = "dl.profile.svc.example";
                stickerShopHost = "dl.stickershop.svc.example";
                shopHost = "dl.shop.svc.example";
                cdnHost = "cdn-obs.media.example";
            }
        // An empty override leaves the build's default; a non-empty one replaces it outright, with
        // no validation.
        if(LineTestSetting.getInstance().getGaHostOverride().length() > 0)
            gaHost = LineTestSetting.getInstance().getGaHostOverride();
        if(LineTestSetting.getInstance().getObsHostOverride().length() > 0)
            obsHost = LineTestSetting.getInstance().getObsHostOverride();
        if(LineTestSetting.getInstance().getProxyOverride().length() > 0)
            try
            {
                // The override is split on a colon as host then port, e.g. "h:8080" gives host h
                // and port 8080. A failure such as a non-numeric port is logged with the raw
                // override and not rethrown, and proxyHost is assigned before the port is parsed.
                String parts[] = StringUtils.split(LineTestSetting.getInstance().getProxyOverride(), ":");
                proxyHost = parts[0];
                proxyPort = Integer.parseInt(parts[1]);
            } catch(Exception exception)
            {
                LOG.error(exception, (new StringBuilder()).append("override=").append(LineTestSetting.getInstance().getProxyOverride()).toString());
            }
    }

    public static String getHelpUrl()
    {
        String url;
        // Only the beta flag selects beta pages, here and in the other URL getters, so RC builds
        // get the production pages.
        if(LineTestSetting.isBeta())
            url = "https://help.chat-beta.example/app/androidlite/";
        else
            url = "https://help.chat.example/app/androidlite/";
        return url;
    }

    public static String getNoticeUrl()
    {
        String url;
        if(LineTestSetting.isBeta())
            url = "https://notice.chat-beta.example/app/androidlite/document/notice";
        else
            url = "https://notice.chat.example/app/androidlite/document/notice";
        return url;
    }

    public static String getHomeUrl()
    {
        String url;
        if(LineTestSetting.isBeta())
            url = "http://chat-beta.example/";
        else
            url = "http://chat.example/";
        return url;
    }

    public static String getTermsUrl()
    {
        String url;
        if(LineTestSetting.isBeta())
            url = "https://terms2.chat-beta.example/app_android_lite_term/sp?";
        else
            url = "https://terms.chat.example/app_lite_terms/sp?";
        return url;
    }

    public static String getPrivacyUrl()
    {
        String url;
        if(LineTestSetting.isBeta())
            url = "https://terms2.chat-beta.example/app_android_lite_/sp?";
        else
            url = "https://terms.chat.example/app_terms_privacy/sp?";
        return url;
    }

    public static String getOpenSourceUrl()
    {
        String url;
        if(LineTestSetting.isBeta())
            url = "https://terms.chat-beta.example/app_opensource_lite/sp?";
        else
            url = "https://terms.chat.example/app_lite_opensource/sp?";
        return url;
    }

    /**
     * The only URL with no beta variant.
     */
    public static String getShareUrl()
    {
        return "https://chat.example/D";
    }

}
