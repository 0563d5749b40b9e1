/*
 * Scans a GIF file block by block and reports whether it holds more than one image frame, stopping
 * as soon as a second frame is seen. isAnimated walks the header, the screen descriptor and each
 * following block. Extensions and color tables are skipped, and each image's LZW data is decoded
 * only to consume it and count pixels. readShort and readBlock do the low-level reads, and
 * readBlock leaves the last sub-block's length and bytes in shared fields that the caller checks
 * right after each call. The stream is closed on every exit path.
 */
package app.gif

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException

object GifAnimationParser {

    /**
     * Holds the bytes of the most recent sub-block; 256 covers the largest length one length byte
     * can announce (255). Every call shares it, because the object is a single instance.
     */
    private val blockBuffer = ByteArray(256)
    /**
     * Length byte last read by readBlock: 0 at a block terminator and -1 at end of stream, and the
     * do-while loops below stop on either.
     */
    private var blockSize = 0


    @Throws(IOException::class)
    fun isAnimated(filePath: String): Boolean {
        val stream = BufferedInputStream(FileInputStream(filePath))
        try {
        var frameCount = 0

        // Gif 시그니처 체크
        val signatureByte = ByteArray(6)
        // Only the first three bytes are checked, so any version after GIF is accepted; a short
        // read leaves zeros in the rest of the array.
        stream.read(signatureByte)
        val signature = String(signatureByte)
        if (!signature.startsWith("GIF")) {
            return false
        }

        // 스크린 디스크립터
        val screenWidth = readShort(stream)
        val screenHeight = readShort(stream)
        val field = stream.read()
        val flagGlobalCTbl = field and 0x80 != 0
        // shl binds looser than +, so the table has 2^(n+1) entries: low bits 7 give 256 entries,
        // which is 768 RGB bytes to skip.
        val sizeGlobalCTbl = 1 shl (field and 0x07) + 1
        val backColor = stream.read()
        val pixelAspect = stream.read()

        // The global color table is read into a throwaway array only to move the stream to the
        // first block.
        if (flagGlobalCTbl) stream.read(ByteArray(3 * sizeGlobalCTbl))

        // 블록 파싱
        while (true) {

            // Each pass reads one block introducer byte; a byte that matches no case is ignored
            // and the loop reads on.
            when (stream.read()) {
                0x21 ->  // Extension 블록 (Extension or GraphicControl)
                    when (stream.read()) {
                        // The graphic control extension has a fixed layout (size, flags, two-byte
                        // delay, transparent index, terminator), so it is skipped with five plain
                        // reads instead of readBlock.
                        0xf9 -> {
                            // Graphic Control Extension
                            val blockSize = stream.read()
                            stream.read()
                            readShort(stream)
                            stream.read()
                            stream.read() // 블록 종결자
                        }

                        // Sub-blocks are skipped until readBlock sees a zero length or end of
                        // stream.
                        0x01, 0xfe -> do {
                            // Plain Text Extension, Comment
                            readBlock(stream)
                        } while (blockSize > 0)

                        0xff -> {
                            readBlock(stream)
                            var identifier = ""
                            // The first 11 bytes of the first sub-block are collected as the
                            // application identifier.
                            for (n in 0..10) identifier += blockBuffer[n].toChar()
                            if (identifier == "NETSCAPE2.0") {
                                do {
                                    readBlock(stream)
                                } while (blockSize > 0)
                            } else {
                                do {
                                    readBlock(stream)
                                } while (blockSize > 0)
                            }
                        }

                        else -> do {
                            readBlock(stream)
                        } while (blockSize > 0)
                    }

                // Image descriptor: after position, size and flags, the optional local color table
                // is skipped and the LZW data is decoded so the stream moves past this frame.
                0x2c -> {
                    // Image Block
                    val imageX = readShort(stream) // (들어가는) IMAGE에서의 X좌표폭
                    val imageY = readShort(stream)
                    val imageWidth = readShort(stream)
                    val imageHeight = readShort(stream)
                    val imageField = stream.read()
                    val flagLocalCTbl = imageField and 0x80 != 0
                    val bitsPixelLocalCTbl = imageField and 0x07
                    // Same precedence as the global table: low bits 2 give 1 shl 3 = 8 entries, or
                    // 24 bytes.
                    val sizeLocalCTbl = 1 shl bitsPixelLocalCTbl + 1
                    if (flagLocalCTbl) stream.read(ByteArray(3 * sizeLocalCTbl))

                    // Pixels expected in the frame, kept as Long because 65535 by 65535 (about 4.3
                    // billion) would overflow Int.
                    val maxbits = imageWidth.toLong() * imageHeight
                    val initLzwSize = stream.read()              // LZW 최소 코드 크기
                    // With a minimum code size of 2, clear is 4, end of information is 5, the
                    // first free code is 6, and codes start 3 bits wide with mask 7.
                    val dictionaryClean = 1 shl initLzwSize      // clear code
                    val dictionaryEnd = dictionaryClean + 1      // end of information
                    var availableCode = dictionaryClean + 2
                    val initCodeSize = initLzwSize + 1           // 초기 해독에 필요한 bit수
                    val initCodeMask = (1 shl initCodeSize) - 1
                    // Tables sized for the 12-bit limit of 4096 codes: prefix links an entry to
                    // its previous code and suffix holds its last byte.
                    val prefix__ = ShortArray(1 shl 12)
                    val suffix__ = ByteArray(1 shl 12) { 0 }
                    val decodeStack = ByteArray((1 shl 12) + 1)
                    for (code in 0 until dictionaryClean) {
                        prefix__[code] = 0
                        suffix__[0] = 0
                    }
                    var pixelCount = 0L
                    var prevCode = -1
                    var stackPointer = 0
                    var buffer = 0
                    var availableBytes = 0
                    var blockBufferPointer = 0
                    val initAvailableCode = availableCode
                    var dictionaryCodeMask = initCodeMask
                    var firstCode = 0
                    var dictionaryCodeSize = initCodeSize
                    var bitsInBuffer = 0

                    // Each pass either loads one more byte of bits, decodes one code onto
                    // decodeStack, or pops one decoded byte as a pixel. The loop ends after width
                    // times height pixels, at end of information, at an undefined code or when the
                    // data runs out.
                    decode@ while (pixelCount < maxbits) {
                        if (stackPointer == 0) {
                            if (bitsInBuffer < dictionaryCodeSize) {
                                // 버퍼에 dictionaryCodeSize만큼 안 담긴 경우
                                if (availableBytes == 0) {
                                    // 블록버퍼에 남은 데이터 없으면 다음 블록 읽기
                                    availableBytes = readBlock(stream)
                                    // A non-positive result means a terminator or end of stream,
                                    // so decoding stops.
                                    if (availableBytes <= 0) {
                                        // 읽을 블록 아무것도 없음 (Image 블록 끝원래 데이터 없어야 함)
                                        break
                                    }
                                    blockBufferPointer = 0
                                }

                                // Each new byte goes above the bits already held, so codes are
                                // taken least significant bit first.
                                buffer += (blockBuffer[blockBufferPointer].toInt() and 0xff) shl bitsInBuffer
                                bitsInBuffer += 8

                                blockBufferPointer++
                                availableBytes--
                                continue
                            }

                            // 버퍼에 데이터 충분
                            val inCode = buffer and dictionaryCodeMask  // 현재 코드를 구함
                            buffer = buffer shr dictionaryCodeSize
                            bitsInBuffer -= dictionaryCodeSize  // 코드 크기가 빠져나온 나머지
                            // A code above the next free slot cannot be defined yet, so it ends
                            // decoding like end of information.
                            if (inCode > availableCode || inCode == dictionaryEnd) {
                                // EOI, 또는 잘못된 코드
                                break
                            }
                            // A clear code resets width, mask and next free slot; old entries are
                            // not erased but get overwritten as new codes are added.
                            if (inCode == dictionaryClean) {// 클리어 코드
                                prevCode = -1
                                dictionaryCodeSize = initCodeSize
                                availableCode = initAvailableCode
                                dictionaryCodeMask = initCodeMask
                                continue
                            }
                            // The first code after a clear has no predecessor, so no dictionary
                            // entry is added.
                            if (prevCode == -1) {
                                decodeStack[stackPointer++] = suffix__[inCode]
                                firstCode = inCode
                                prevCode = firstCode
                                continue
                            }
                            var currentCode = inCode
                            // A code equal to the next free slot is not defined yet: its string is
                            // the previous string plus that string's first byte, so that byte is
                            // pushed and prevCode's chain is walked.
                            if (inCode == availableCode) {
                                decodeStack[stackPointer++] = firstCode.toByte()
                                currentCode = prevCode
                            }
                            // Walks the prefix chain, pushing suffixes in reverse, down to a root
                            // code; the size guard ends this frame's decoding if a chain would
                            // overrun decodeStack.
                            while (currentCode > dictionaryClean) {
                                if (stackPointer >= decodeStack.size - 1) {
                                    // 잘못된 코드 체인
                                    break@decode
                                }
                                decodeStack[stackPointer++] = suffix__[currentCode]
                                currentCode = prefix__[currentCode].toInt()
                            }
                            firstCode = suffix__[currentCode].toInt() and 0xff

                            // With 4096 codes defined the table is full, so output goes on but no
                            // entry is added until a clear code.
                            if (availableCode >= (1 shl 12)) {
                                decodeStack[stackPointer++] = firstCode.toByte()
                                continue
                            }

                            decodeStack[stackPointer++] = firstCode.toByte()
                            // The new entry is the previous code's string followed by the first
                            // byte of the current one.
                            prefix__[availableCode] = prevCode.toShort()
                            suffix__[availableCode] = firstCode.toByte()
                            availableCode++

                            if ((availableCode and dictionaryCodeMask) == 0 && availableCode < (1 shl 12)) {
                                // With width 3 and mask 7, reaching code 8 gives 8 and 7 = 0, so
                                // width becomes 4 and mask 7 + 8 = 15; growth stops at 12 bits.
                                dictionaryCodeSize++
                                dictionaryCodeMask += availableCode
                            }

                            prevCode = inCode
                        }

                        // One decoded byte is popped per pass and counted as a pixel; its value is
                        // never read, since only the count matters.
                        stackPointer--
                        pixelCount++
                    }

                    // Skips sub-blocks left after decoding stopped, until readBlock reports a zero
                    // or negative length.
                    do {
                        readBlock(stream)
                    } while (blockSize > 0)
                    frameCount += 1
                }

                // A zero byte, the 0x3B trailer or end of stream ends the scan with at most one
                // frame found.
                0 -> return false
                // Trailer 까지 왔으므로 종료
                0x3b -> return false
                // 파일 끝
                -1 -> return false
                else -> {
                }
            }

            // Returns once a second image has been consumed, without reading the rest of the file.
            if (frameCount > 1) {
                return true
            }
        }
        } finally {
            // Runs on every return and on exceptions, so the file is always closed.
            stream.close()
        }
    }

    @Throws(IOException::class)
    fun readShort(stream: BufferedInputStream): Int {
        // Little-endian: bytes 0x40 then 0x01 give 0x0140 = 320; at end of stream the -1 reads
        // make the result negative.
        return stream.read() or (stream.read() shl 8)
    }

    @Throws(IOException::class)
    fun readBlock(stream: BufferedInputStream): Int {
        // At a terminator (0) or end of stream (-1) no data is read and 0 is returned.
        blockSize = stream.read()
        var blocksRead = 0
        try {
            if (blockSize > 0) {
                // read may return fewer bytes than asked, so it repeats until the announced length
                // is in blockBuffer.
                do {
                    val capacity = blockSize - blocksRead
                    val read = stream.read(blockBuffer, blocksRead, capacity)
                    // If the stream ends mid-block, the count read so far is returned while
                    // blockSize keeps the announced length.
                    if (read == -1) {
                        return blocksRead
                    }
                    blocksRead += read
                } while (blocksRead < blockSize)
            }
        } catch (ignore: IOException) {
        }
        // An IOException during the data read is swallowed, and the count read before it is
        // returned.
        return blocksRead
    }

}
