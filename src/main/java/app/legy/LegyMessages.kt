/*
 * The companion holds a shared, mutable map from integer keys to strings.
 */
package app.legy

class LegyMessages {
    companion object {
        @JvmField
        val messages: HashMap<Int, String> = HashMap()

        @JvmField
        val instance: LegyMessages? = null
    }
}
