package com.linecorp.linelite.app.base;

import com.linecorp.linelite.app.module.base.util.ImageSize;

import java.io.FileNotFoundException;

/**
 * Declares reading image sizes from a file path or from raw bytes, and reading byte ranges given
 * by offset and length from a StreamSource. Both chunk readers let FileNotFoundException from
 * opening the source propagate.
 */
public interface MediaLoader {

    ImageSize loadFromPath(String path);

    ImageSize loadFromBytes(byte[] data);

    byte[] readChunk(StreamSource streamSource, int offset, int length) throws FileNotFoundException;

    byte[] readChunkRaw(StreamSource streamSource, int offset, int length) throws FileNotFoundException;
}
