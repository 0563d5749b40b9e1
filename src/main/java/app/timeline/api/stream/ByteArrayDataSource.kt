package app.timeline.api.stream

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Read-only transport over a byte array
 */
class ByteArrayDataSource(val data: ByteArray) : x.a.a.l.b() {
    private var stream: InputStream? = null

    override fun W(buf: ByteArray, offset: Int, len: Int) {
        throw UnsupportedOperationException("write")
    }

    @Throws(x.a.a.l.c::class)
    override fun c(buf: ByteArray, offset: Int, blen: Int): Int {
        // Opened on the first read and never rewound, so each read continues where the last one
        // stopped.
        if (stream == null)
            stream = ByteArrayInputStream(data)

        try {
            val readCount = stream!!.read(buf, offset, blen)
            // The end of data throws x.a.a.l.c instead of returning -1.
            if (readCount == -1)
                throw x.a.a.l.c("No more data available.")
            return readCount
        } catch (e: IOException) {
            throw x.a.a.l.c(e)
        }
    }

    override fun close() {}

    override fun flush() {}
}
