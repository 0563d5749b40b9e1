package com.linecorp.linelite.app.module.network.conninfo;

/**
 * The kinds of server the app connects to, each with its own endpoint list (ServerLists): the
 * gateway (LEGY), ACS, the object storage (OBS) and the CDNs for objects, profile pictures,
 * stickers and the shop.
 */
public enum ConnInfoServerType {
    LEGY,
    ACS,
    OBS,
    CDN_OBS,
    CDN_PROFILE,
    CDN_STICKER,
    CDN_SHOP
}
