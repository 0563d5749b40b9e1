/*
 * Names the timeline API endpoints, each tied to its ApiServer and path. It can build either the
 * proxied URI or the direct URL.
 */
package com.linecorp.linelite.app.module.network

import com.linecorp.linelite.app.main.channel.ApiServer

enum class TimelineApiCommand(val apiServer: ApiServer, val command: String) {
    OTO_GROUP_GET(ApiServer.HOME, "/otoaccount/get.json"),
    OTO_GROUP_CREATE(ApiServer.HOME, "/otoaccount/create.json"),
    WEB_GET_URL(ApiServer.HOME, "/web/getUrl.json"),

    /** The default group photos: a JSON array, one object per photo. */
    GROUP_PROFILE_LIST(ApiServer.HOME, "/group/profile/defaults.json");

    /**
     * Prefixes the server's legyPrefix, giving legyPrefix + "/api/v44/otoaccount/get.json" for
     * OTO_GROUP_GET.
     */
    fun getProxyUri(): String {
        return apiServer.legyPrefix + "/api/v44" + command
    }

    /**
     * Same path, but prefixed with the server's direct address from apiServer.get().
     */
    fun getUrl(): String {
        return apiServer.get() + "/api/v44" + command
    }
}
