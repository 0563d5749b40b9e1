/*
 * Builds and reads the SPDY SYN_STREAM control frame that opens a stream. parse reads the frame's
 * own buffer: it takes the stream id, skips the fields it does not use, and hands the rest to
 * parseHeaderBlock. makePacket builds the header block into a separate buffer first, so its size
 * is known when the frame header is written.
 */
package com.linecorp.linelite.app.module.network.spdy.frame;

import addon.headergrid.SpdyContext;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.BinaryBuffer;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public final class SynStreamFrame extends SpdyFrame {
    private int priority = 0;

    public SynStreamFrame() {
        // 1 is the SYN_STREAM control frame type in SPDY.
        super(1);
    }

    @Override
    public final void parse(SpdyContext context) throws SpdyException {
        try {
            buffer.setReadPosition(8); // skip frame header
            setStreamId(buffer.readInt(false));
            buffer.skip(4); // skip associated-stream-id
            buffer.skip(2); // skip priority and unused byte
            parseHeaderBlock(context, buffer);
            // Empties the buffer once its contents are consumed.
            buffer.clear();
        } catch (IOException e) {
            LOG.error(e);
            throw new SpdyException(e);
        }
    }

    @Override
    public final void makePacket(SpdyContext context, BinaryBuffer buffer)
            throws SpdyException {
        try {
            BinaryBuffer headerBlockBuffer = buildHeaderBlock(context);
            // 10 counts the stream id (4), associated stream id (4), priority byte and unused
            // byte. A 20-byte header block gives a length of 30.
            writeHeader(buffer, 10 + headerBlockBuffer.size());
            buffer.writeInt(getStreamId(), false);
            buffer.writeInt(0, false);
            // Priority lands in the top two bits, e.g. 3 << 6 = 0xC0.
            buffer.writeByte((priority << 6));
            buffer.writeByte(0);
            buffer.writeBuffer(headerBlockBuffer);
        } catch (IOException e) {
            LOG.error(e);
            throw new SpdyException(e);
        }
    }

    public final void setPriority(int priority) {
        // Clamps, e.g. 7 becomes 3 and -1 becomes 0, so the shift in makePacket stays within the
        // byte.
        if (priority < 0) priority = 0;
        if (priority > 3) priority = 3;
        this.priority = priority;
    }

}
