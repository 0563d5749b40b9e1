/*
 * Collects response bytes that arrive in chunks into a shared ChunkBuffer. The same buffer backs
 * the input side of an RpcClient2, whose output goes to a ByteArrayCollector.
 */
package app.network.frame.codec

import app.rpc.result.RpcClient2
import app.timeline.api.stream.ByteArrayCollector
import app.timeline.api.stream.ResponseBufferSource
import java.io.IOException
import org.apache.thrift.protocol.TCompactProtocol

class ChunkAssembler(
    val windowSize: Long,
    val maxFrameSize: Long,
    val totalBytes: Long,
    val chunkCount: Int) {

    val encoder = ByteArrayCollector()
    val buffer = ChunkBuffer()
    val codec = RpcClient2(TCompactProtocol(ResponseBufferSource(buffer)), TCompactProtocol(encoder))

    @Throws(IOException::class)
    fun append(chunk: ByteArray, isFin: Boolean) {
        with(buffer) {
            // A null stream means a final chunk was already appended, so any later chunk throws
            // instead of being dropped.
            stream?.run { write(chunk) } ?: throw RuntimeException("already finished")
            if (isFin) {
                data = stream?.toByteArray()
                stream = null
            }
        }
    }
}
