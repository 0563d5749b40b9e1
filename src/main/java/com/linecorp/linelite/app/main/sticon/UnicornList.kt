/*
 * Turns two metadata JSON strings into an owned-product id list and a filtered list of sticon
 * resources. parse fills melderelProductIds from the MELDEREL_OWNERSHIP array first, then keeps
 * only those REPLACE resources whose productId is in that list, so the ownership step must run
 * before the filtering. Both lists are lazily created ArrayLists that callers can change directly.
 */
package com.linecorp.linelite.app.main.sticon

import client.app.core.service.main.sticon.SticonResource
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject
import java.util.Hashtable

class UnicornList private constructor() {

    /**
     * Filled by parse in array order, with duplicates kept; an element for which opt yields null
     * is stored as an empty string.
     */
    val melderelProductIds: MutableList<String> by lazy { ArrayList<String>() }
    /**
     * Holds only resources whose productId appears in melderelProductIds, in the order they appear
     * in REPLACE.
     */
    val replaceList: MutableList<SticonResource> by lazy { ArrayList<SticonResource>() }

    companion object {
        private const val UNICORN_METADATA_KEY_MELDEREL_OWNERSHIP = "MELDEREL_OWNERSHIP"
        private const val UNICORN_METADATA_KEY_REPLACE = "REPLACE"

        /**
         * Returns null when MELDEREL_OWNERSHIP or REPLACE is empty, when the REPLACE data has no
         * "melderel" or "resources" entry, or when a JSONException is thrown, which is logged.
         */
        fun parse(unicornMetadata: Hashtable<String, String>): UnicornList? {
            //when the UNICORN.metadata does not exist, do not use melderel
            try {
                val melderelOwnership = unicornMetadata[UNICORN_METADATA_KEY_MELDEREL_OWNERSHIP]
                if(StringUtil.isEmpty(melderelOwnership)) {
                    return null
                }
                val melderelOwnerships = JSONArray(melderelOwnership)
                val unicornList = UnicornList()
                val ownerLength = melderelOwnerships.length()
                // With an empty ownership array such as "[]", the range 0..-1 is empty, so no ids
                // are added and every resource is later skipped.
                for(i in 0..ownerLength - 1) {
                    unicornList.melderelProductIds.add(
                            melderelOwnerships.opt(i)?.toString() ?: "")

                }

                // Checked after the ids are parsed, so a missing REPLACE entry discards the ids
                // already collected.
                val replaceInfo = unicornMetadata[UNICORN_METADATA_KEY_REPLACE]
                if(StringUtil.isEmpty(replaceInfo)) {
                    return null
                }

                // optJSONObject and optJSONArray return null when the key is missing or of the
                // wrong type; that null skips the let block and leads to the final return null.
                val repInfo = JSONObject(replaceInfo).optJSONObject("melderel")
                val resourcesInfo =
                        repInfo?.optJSONArray("resources")
                resourcesInfo?.let {
                    for (i in 0..resourcesInfo.length() - 1) {
                        val resource = SticonResource.fromJson(resourcesInfo.getJSONObject(i))
                        val productId = resource.productId!!
                        // A linear scan for each resource: with ids ["a","b"] and resources with
                        // productIds "b" and "c", only the "b" resource is kept.
                        if (unicornList.melderelProductIds.filter { s -> s == productId }.isEmpty()) {
                            // not an owned item
                            continue
                        }
                        unicornList.replaceList.add(resource)
                    }
                    // Returned even when no resource matched, as long as the resources array
                    // exists.
                    return unicornList
                }
                return null
            } catch(e: JSONException) {
                // Only JSONException is caught; it is logged with an empty message and parse then
                // returns null.
                LOG.error(e, "")
            }
            return null
        }
    }
}
