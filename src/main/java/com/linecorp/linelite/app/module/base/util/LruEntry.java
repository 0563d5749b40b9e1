/*
 * List node for LruCache holding a key, its value and links to both neighbours.
 */
package com.linecorp.linelite.app.module.base.util;

public final class LruEntry
{
    String key;
    Object value;
    LruEntry prev;
    LruEntry next;

    public LruEntry(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }
}
