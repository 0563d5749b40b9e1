/*
 * Collects everything a Thrift protocol writes into memory so the serialized bytes can be taken
 * out with toByteArray; there is no connection to open or close, and reads are refused.
 */
package app.timeline.api.stream

import java.io.ByteArrayOutputStream
import org.apache.thrift.transport.TTransport

/**
 * Write-only transport collecting the written bytes
 */
class ByteArrayCollector : TTransport() {

    private val data = ByteArrayOutputStream()

    override fun write(buf: ByteArray?, offset: Int, len: Int) {
        data.write(buf, offset, len)
    }

    override fun read(buf: ByteArray, offset: Int, blen: Int): Int {
        throw UnsupportedOperationException("read")
    }

    override fun isOpen(): Boolean = true

    override fun open() {}

    override fun close() {}

    override fun flush() {}

    /**
     * Returns all bytes written so far; later writes keep appending to the same buffer.
     */
    fun toByteArray(): ByteArray {
        return data.toByteArray()
    }
}
