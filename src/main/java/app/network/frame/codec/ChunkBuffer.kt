/*
 * Holds bytes while they stream in, then the finished array once stream is cleared.
 */
package app.network.frame.codec

import java.io.ByteArrayOutputStream

class ChunkBuffer {
    var stream: ByteArrayOutputStream? = ByteArrayOutputStream()
    var data: ByteArray? = null
}
