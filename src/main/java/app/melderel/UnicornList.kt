/*
 * Builds a UnicornList from two JSON strings in a metadata map. MELDEREL_OWNERSHIP is a JSON array
 * of owned product ids, and REPLACE is an object whose melderel.resources array lists
 * UnicornMelderel entries. Ownership is read first because each resource is kept only if its
 * productId is among those ids. A missing or empty part, or malformed JSON, gives null instead of
 * a partial list.
 */
package app.melderel

import org.json.JSONObject
import org.json.JSONArray
import app.chat.api.lazySynchronized
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONException

/**
 * Holds the owned melderel product ids and the replacement entries limited to those products;
 * instances come only from parse.
 */
class UnicornList private constructor() {
    /**
     * Filled only by parse; containsProduct scans it to filter the replacement entries.
     */
    private val melderelProductIds = lazySynchronized { ArrayList<String>() }
    private val replaceList = lazySynchronized { ArrayList<UnicornMelderel>() }

    fun containsProduct(productId: String): Boolean {
        // This is a linear scan, so parse makes up to one comparison per owned id for each
        // resource.
        return melderelProductIds.value.any { it == productId }
    }

    fun getReplaceList(): MutableList<UnicornMelderel> {
        return replaceList.value
    }

    companion object {
        @JvmStatic
        fun parse(unicornMetadata: Map<String, String>): UnicornList? {
            try {
                return run {
                    // MELDEREL_OWNERSHIP
                    val metaUnicornMelderelOwnership = unicornMetadata["MELDEREL_OWNERSHIP"]
                    // Without ownership data the result is null, even if REPLACE is present.
                    if (StringUtil.isEmpty(metaUnicornMelderelOwnership)) {
                        return@run null
                    }

                    val json = JSONArray(metaUnicornMelderelOwnership)
                    val ret = UnicornList()
                    for (i in 0 until json.length()) {
                        // Each element is stored as its string form, so a numeric id 12 is kept as
                        // "12".
                        ret.melderelProductIds.value.add(json.opt(i)?.toString() ?: "")
                    }

                    // REPLACE
                    val metaUnicornReplace = unicornMetadata["REPLACE"]
                    // A missing REPLACE entry discards the ownership ids already read and returns
                    // null.
                    if (StringUtil.isEmpty(metaUnicornReplace)) {
                        return@run null
                    }

                    // A missing melderel object or resources array also gives null, not an empty
                    // list.
                    val replaceElem = JSONObject(metaUnicornReplace).optJSONObject("melderel") ?: return@run null
                    val resources = replaceElem.optJSONArray("resources") ?: return@run null
                    for (i in 0 until resources.length()) {
                        // A resource that is not a JSON object throws JSONException, and the catch
                        // below turns the whole parse into null.
                        val elem = resources.getJSONObject(i)
                        // The opt getters give 0 or "" for missing keys, so an incomplete resource
                        // still builds an entry.
                        val startRange = elem.optInt("S")
                        val endRange = elem.optInt("E")
                        val version: Int
                        val productId = elem.optString("productId")
                        val melderelId = elem.optString("melderelId")
                        version = elem.optInt("version")
                        val melderelData = UnicornMelderel(startRange, endRange, productId, melderelId, version)
                        // With ownership ["a"], a resource whose productId is "b" is dropped.
                        if (ret.containsProduct(melderelData.productId)) {
                            ret.getReplaceList().add(melderelData)
                        }

                    }
                    ret
                }
            } catch (e: JSONException) {
                LOG.logFullException(e, "")
                return null
            }

        }
    }
}
