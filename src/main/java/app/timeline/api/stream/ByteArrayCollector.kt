package app.timeline.api.stream

import java.io.ByteArrayOutputStream

/**
 * Write-only transport collecting the written bytes
 */
class ByteArrayCollector : x.a.a.l.b() {

    private val data = ByteArrayOutputStream()

    override fun W(buf: ByteArray?, offset: Int, len: Int) {
        data.write(buf, offset, len)
    }

    override fun c(buf: ByteArray, offset: Int, blen: Int): Int {
        throw UnsupportedOperationException("read")
    }

    override fun close() {}

    override fun flush() {}

    /**
     * Returns a copy of everything written so far; close() does not clear it.
     */
    fun toByteArray(): ByteArray {
        return data.toByteArray()
    }
}
