/*
 * Writes and parses a SPDY priority-style frame that carries a stream id, a two-bit priority and
 * an encoded header block. It uses the header encoding, decoding and framing helpers inherited
 * from SpdyFrame. writePacket lays out the body after the frame header, and readPacket starts at
 * offset 8 and steps over the same fields in the same order.
 */
package com.linecorp.linelite.app.module.network.spdy.frame;

import androidx.core.app.d;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.BinaryBuffer;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public final class SpdyPriorityFrame
extends SpdyFrame {
    /**
     * Stays 0 unless setPriority is called, so the priority byte is written as 0 by default.
     */
    private int priority = 0;

    public SpdyPriorityFrame() {
        super(1);
    }

    @Override
    public final void readPacket(d context) throws SpdyException {
        try {
            this.buffer.setReadPosition(8);
            this.setStreamId(this.buffer.readInt());
            // Skips the zero int and then the two priority bytes, so a received priority is never
            // stored in the field.
            this.buffer.skip(4);
            this.buffer.skip(2);
            this.decodeHeaders(this.buffer);
            this.buffer.clear();
            return;
        }
        catch (IOException e) {
            LOG.exception(e);
            throw new SpdyException(e);
        }
    }

    @Override
    public final void writePacket(d context, BinaryBuffer out) throws SpdyException {
        try {
            BinaryBuffer headerBlock = this.encodeHeaders();
            // The headers are encoded first so the length is known. The extra 10 bytes are the
            // 4-byte stream id, the 4-byte zero int and the two single bytes below.
            this.writeHeader(out, headerBlock.size() + 10);
            out.writeInt(this.getStreamId());
            out.writeInt(0);
            // The priority goes in the top two bits of the byte; for example, 3 << 6 gives 0xC0
            // (192).
            out.writeByte(this.priority << 6);
            out.writeByte(0);
            out.writeBuffer(headerBlock);
            return;
        }
        catch (IOException e) {
            LOG.exception(e);
            throw new SpdyException(e);
        }
    }

    // Clamped to 0..3, the range written into the top two bits of the priority byte
    public final void setPriority(int priority) {
        if (priority < 0) {
            priority = 0;
        }
        this.priority = priority > 3 ? 3 : priority;
    }
}
