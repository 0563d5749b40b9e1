package com.linecorp.linelite.app.base;

import java.util.Vector;

/**
 * Declares string accessors for an id, name, token and version, plus building a key from a Vector.
 */
public interface PathNameProvider {

    String buildKey(Vector<String> vector);

    String getId();

    String getName();

    String getToken();

    String getVersion();
}
