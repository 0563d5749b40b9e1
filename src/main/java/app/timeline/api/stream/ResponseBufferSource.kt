/*
 * Lets a Thrift protocol read a ChunkBuffer's data through a read-only transport, opening a stream
 * over that data on the first read and keeping its position across later reads.
 */
package app.timeline.api.stream

import app.network.frame.codec.ChunkBuffer
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.apache.thrift.transport.TTransport
import org.apache.thrift.transport.TTransportException

/**
 * Read-only transport over a response buffer
 */
class ResponseBufferSource(private val responseBuilder: ChunkBuffer) : TTransport() {

    private var stream: InputStream? = null

    override fun write(buf: ByteArray?, offset: Int, len: Int) {
        throw UnsupportedOperationException("write")
    }

    @Throws(TTransportException::class)
    override fun read(buf: ByteArray, offset: Int, blen: Int): Int {
        if (stream == null)
            // The buffer's data is fetched only here, once, so every later read continues through
            // that same array.
            stream = ByteArrayInputStream(responseBuilder.data)

        try {
            val readCount = stream!!.read(buf, offset, blen)
            // Running out of data throws TTransportException instead of returning -1, so a caller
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
