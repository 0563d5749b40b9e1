package app.melderel

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType

class UnicornMelderel(val start: Int, val end: Int, val productId: String, val melderelId: String, val version: Int) : UnicornSource {
    // While false, the key and the image path carry the "_key" suffix
    var useKeySuffix: Boolean = false

    override fun getServerType(): ConnInfoServerType {
        return ConnInfoServerType.CDN_STICKER
    }

    /**
     * Appends the index to the current key, so the suffix setting applies here too; e.g. index 2
     * gives unicorn_<productId>_<melderelId>_<version>_key_2.
     */
    override fun getIndexedKey(index: Int): String {
        return "${key}_$index"
    }

    /**
     * Recomputed on every read, so changing useKeySuffix changes all keys built afterwards.
     */
    override val key: String
        get() {
            val ret = "unicorn_${this.productId}_${this.melderelId}_${this.version}"
            if (useKeySuffix) {
                return ret
            } else {
                return "${ret}_key"
            }
        }

    override fun getPath(): String {
        if (useKeySuffix) {
            return "/sticonshop/v1/${this.productId}/melderel//android/${this.melderelId}.png"
        } else {
            return "/sticonshop/v1/${this.productId}/melderel//android/${this.melderelId}_key.png"
        }
    }
}
