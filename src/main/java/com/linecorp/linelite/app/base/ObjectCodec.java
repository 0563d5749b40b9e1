package com.linecorp.linelite.app.base;

/**
 * Declares converting objects to text and back, with decoding chosen by an integer type.
 */
public interface ObjectCodec {

    Object decodeObject(String text, int type);

    String encodeObject(Object object);
}
