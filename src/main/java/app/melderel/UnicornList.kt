package app.melderel

import app.chat.api.lazySynchronized
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONException

/**
 * Holds the owned melderel product ids and the replacement entries limited to those products;
 * instances come only from parse.
 */
class UnicornList private constructor() {
    private val melderelProductIds = lazySynchronized { ArrayList<String>() }
    private val replaceList = lazySynchronized { ArrayList<UnicornMelderel>() }

    fun containsProduct(productId: String): Boolean {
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
                    if (StringUtil.isEmpty(metaUnicornMelderelOwnership)) {
                        return@run null
                    }

                    val json = x.c.a.a(metaUnicornMelderelOwnership)
                    val ret = UnicornList()
                    for (i in 0 until json.e()) {
                        // A null element is stored as an empty string rather than skipped.
                        ret.melderelProductIds.value.add(json.f(i)?.toString() ?: "")
                    }

                    // REPLACE
                    val metaUnicornReplace = unicornMetadata["REPLACE"]
                    // Ownership is already parsed here, but a missing REPLACE entry still discards
                    // it and yields null.
                    if (StringUtil.isEmpty(metaUnicornReplace)) {
                        return@run null
                    }

                    val replaceElem = x.c.a.b(metaUnicornReplace).q("melderel") ?: return@run null
                    val resources = replaceElem.p("resources") ?: return@run null
                    for (i in 0 until resources.e()) {
                        val elem = resources.g(i)
                        val startRange = elem.o("S")
                        val endRange = elem.o("E")
                        val version: Int
                        val productId = elem.s("productId")
                        val melderelId = elem.s("melderelId")
                        version = elem.o("version")
                        val melderelData = UnicornMelderel(startRange, endRange, productId, melderelId, version)
                        // Entries for products not owned are dropped, so the ownership list must
                        // be filled before this loop.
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
