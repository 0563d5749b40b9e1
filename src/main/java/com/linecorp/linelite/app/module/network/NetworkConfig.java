/*
 * Holds the server host names and a set of numbered ports as mutable statics. loadHosts copies
 * each host from LiteHost, and the hosts stay null until it runs.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.LiteHost;

public final class NetworkConfig
{
    public static String legyHost;
    public static String obsHost;
    public static String cdnObsHost;
    public static String cdnStickerHost;
    public static String cdnProfileHost;
    public static String cdnShopHost;
    
    /**
     * These are plain static defaults; any code may reassign them, and nothing in this class reads
     * them.
     */
    public static int port1 = 443;
    public static int port2 = 443;
    public static int port3 = 80;
    public static int port4 = 443;
    public static int port5 = 80;
    public static int port6 = 80;
    public static int port7 = 80;
    public static int port8 = 80;
    
    public static void loadHosts() {
        legyHost = LiteHost.LEGY.get();
        obsHost = LiteHost.OBS.get();
        cdnProfileHost = LiteHost.CDN_PROFILE.get();
        cdnStickerHost = LiteHost.CDN_STICKER.get();
        cdnShopHost = LiteHost.CDN_SHOP.get();
        cdnObsHost = LiteHost.CDN_OBS.get();
    }
}
