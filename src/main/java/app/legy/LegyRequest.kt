/*
 * A path plus per-request headers, an optional body, and slots for a canceller and a timeout that
 * callers fill in.
 */
package app.legy

open class LegyRequest(val path: String) {
    private val headers = HashMap<String, String>()
    var contentType: String? = null
    var body: ByteArray? = null
    @JvmField
    var canceller: Cancellable? = null
    @JvmField
    var timeoutMillis: Long? = null

    fun setHeader(key: String, value: String) {
        headers[key] = value
    }

    /**
     * Builds a fresh map on every call: the shared LegyHeaders first, then this request's own
     * headers, so a per-request value replaces a shared one with the same key.
     */
    fun getHeaders(): HashMap<String, String> {
        val retval = HashMap<String, String>()
        for ((key, value) in LegyHeaders.getInstance().buildHeaders()) {
            retval[key] = value
        }
        for ((key, value) in headers) {
            retval[key] = value
        }
        return retval
    }

    fun setBody(mimeType: String, data: ByteArray) {
        contentType = mimeType
        body = data
    }
}
