/*
 * Declares a key-value store from String keys to arbitrary objects, whose getAll returns entries
 * as a HashMap.
 */
package com.linecorp.linelite.app.module.store.cache;

import java.util.HashMap;

public abstract interface ObjectStore
{
  public abstract void clear();

  public abstract Object get(String key, Object defaultValue);

  public abstract HashMap getAll();

  public abstract void put(String key, Object value);

  public abstract void remove(String key);
}
