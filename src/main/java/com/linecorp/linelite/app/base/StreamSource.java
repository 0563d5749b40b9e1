package com.linecorp.linelite.app.base;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Declares opening an InputStream, with FileNotFoundException as its only checked failure.
 */
public interface StreamSource {

    InputStream openStream() throws FileNotFoundException;
}
