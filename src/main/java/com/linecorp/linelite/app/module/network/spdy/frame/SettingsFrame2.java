/*
 * Reads and writes a SPDY frame whose body is a 4-byte stream id, 4 zero bytes, a 2-byte field
 * holding the flags and an encoded header block. parse skips the 2-byte field, so flags set with
 * setFlags are only written by makePacket and are never read back.
 */
package com.linecorp.linelite.app.module.network.spdy.frame;

import addon.eventbus.io.FrameReader;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ByteBuilder;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public final class SettingsFrame2 extends SpdyFrame {
    /**
     * Two-bit value written into the top bits of the 2-byte field. It stays 0 unless setFlags is
     * called.
     */
    private int flags;

    public SettingsFrame2() {
        super(1);
        this.flags = 0;
    }

    // Clamps the value to the range 0..3
    public final void setFlags(int flag) {
        if (flag < 0) {
            flag = 0;
        }
        if (flag > 3) {
            flag = 3;
        }
        this.flags = flag;
    }

    @Override
    public final void parse(FrameReader reader) throws SpdyException {
        try {
            // Jumps past the 8-byte frame header to the stream id.
            reader.moveTo(8);
            setStreamId(reader.readInt());
            reader.skip(4);
            reader.skip(2);
            decodeHeaders(reader);
            reader.finish();
        } catch (IOException e) {
            LOG.error(e);
            throw new SpdyException(e);
        }
    }

    @Override
    public final void makePacket(FrameReader reader, ByteBuilder out) throws SpdyException {
        try {
            ByteBuilder encodedHeaderBytes = encodeHeaders();
            // The length is the header block plus 10 bytes: 4 for the stream id, 4 zero bytes and
            // the 2-byte flags field. For example, 30 encoded bytes give 40.
            writeHeader(out, encodedHeaderBytes.length() + 10);
            out.writeInt(getStreamId());
            out.writeInt(0);
            // The shift puts the flags in the top two bits of the byte. Flags 3 gives 192, so any
            // value above 3 would not fit, which is why setFlags caps it.
            out.writeByte(this.flags << 6);
            out.writeByte(0);
            out.append(encodedHeaderBytes);
        } catch (IOException e) {
            LOG.error(e);
            throw new SpdyException(e);
        }
    }

}
