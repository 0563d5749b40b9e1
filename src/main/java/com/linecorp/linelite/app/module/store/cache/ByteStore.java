/*
 * Declares a key-value store mapping String keys to byte arrays, with single-key reads and writes
 * plus bulk copy in and out.
 */
package com.linecorp.linelite.app.module.store.cache;

import java.util.Map;

public abstract interface ByteStore
{
  public abstract void clear();

  public abstract boolean containsKey(String key);

  public abstract byte[] get(String key, byte[] defaultValue);

  /**
   * Raw Map type, so key and value types go unchecked by the compiler.
   */
  public abstract Map getAll();

  public abstract void putAll(Map map);

  public abstract byte[] put(String key, byte[] value);

  public abstract void remove(String key);
}
