/*
 * Keeps two lists of server entries built from a JSON array and picks one of them for a
 * connection. loadServers refills both lists from "legy" objects, sorting each server into the
 * lists named by its transport. pickServer then returns the first entry in the chosen list whose
 * protocol is in schemes. If none matches, it builds a default entry. The lists are plain
 * ArrayLists shared by both methods with no locking.
 */
package com.linecorp.linelite.app.module.network.connection

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.NetworkConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ServerSelector {
    companion object {
        /**
         * pickServer only returns entries whose protocol is exactly "http"; any other value is
         * skipped.
         */
        private val schemes = listOf("http")
    }

    private val allServers = ArrayList<ServerEntry>()
    private val wifiServers = ArrayList<ServerEntry>()

    fun loadServers(array: JSONArray) {
        // Both lists are cleared first, so an exception partway through leaves only the entries
        // added before the failing object.
        try {
            allServers.clear()
            wifiServers.clear()
            val len = array.length()
            for (i in 0 until len) {
                val server = array.getJSONObject(i)
                // Objects whose server_type is anything but "legy" are skipped.
                val serverType = server.getString("server_type") ?: continue
                if (serverType == "legy") {
                    val transport = server.getString("transport") ?: continue
                    when (transport) {
                        "all" -> {
                            // Each list gets its own ServerEntry built from the same JSON object.
                            // Transport values other than the three handled here are ignored.
                            val list = server.getJSONArray("list")
                            val list2 = list.length()
                            for (j in 0 until list2) {
                                allServers.add(ServerEntry(list.getJSONObject(j)))
                                wifiServers.add(ServerEntry(list.getJSONObject(j)))
                            }
                        }
                        "mobile" -> {
                            val list = server.getJSONArray("list")
                            val list2 = list.length()
                            for (j in 0 until list2) {
                                allServers.add(ServerEntry(list.getJSONObject(j)))
                            }
                        }
                        "wifi" -> {
                            val list = server.getJSONArray("list")
                            val list2 = list.length()
                            for (j in 0 until list2) {
                                wifiServers.add(ServerEntry(list.getJSONObject(j)))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LOG.logException(e)
        }
    }

    /**
     * The first match wins, so list order from the JSON decides the choice. Reading protocol on an
     * entry that never got one throws; that exception is logged and the default entry is returned.
     */
    fun pickServer(preferWifi: Boolean): ServerEntry {
        try {
            if (preferWifi) {
                wifiServers.forEach {
                    if (schemes.contains(it.protocol)) {
                        return it
                    }
                }
            } else {
                allServers.forEach {
                    if (schemes.contains(it.protocol)) {
                        return it
                    }
                }
            }
        } catch (e: Exception) {
            LOG.logException(e)
        }
        // The default always uses legyHost on port 443 with protocol "http". On the Wi-Fi path
        // secure is "tls", so toUrl gives https unless h2_prior_knowledge is forced. Otherwise
        // secure is "enc", which gives http unless the TLS-only switch is on.
        val defaultServer = JSONObject()
        try {
            defaultServer.put("protocol", "http")
            defaultServer.put("host", NetworkConfig.legyHost)
            defaultServer.put("port", 443)
            defaultServer.put("secure", if (preferWifi) "tls" else "enc")
            defaultServer.put("priority", 1)
        } catch (ex: JSONException) {
        }
        return ServerEntry(defaultServer)
    }
}
