/*
 * Feeds a fixed byte array to a Thrift protocol as a read-only transport, opening a stream over it
 * on the first read and keeping the stream's position across later reads.
 */
package app.timeline.api.stream

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.apache.thrift.transport.TTransport
import org.apache.thrift.transport.TTransportException

/**
 * Read-only transport over a byte array
 */
class ByteArrayDataSource(val data: ByteArray) : TTransport() {
    private var stream: InputStream? = null

    override fun write(buf: ByteArray, offset: Int, len: Int) {
        throw UnsupportedOperationException("write")
    }

    @Throws(TTransportException::class)
    override fun read(buf: ByteArray, offset: Int, blen: Int): Int {
        // Nothing resets this stream, so each instance reads its data only once, from start to
        // end.
        if (stream == null)
            stream = ByteArrayInputStream(data)

        try {
            val readCount = stream!!.read(buf, offset, blen)
            // Reading past the end throws TTransportException instead of returning -1, so a caller
            // expecting more bytes fails rather than looping.
            if (readCount == -1)
                throw TTransportException("No more data available.")
            return readCount
        } catch (e: IOException) {
            throw TTransportException(e)
        }
    }

    override fun isOpen(): Boolean = true

    override fun open() {}

    override fun close() {}

    override fun flush() {}
}
