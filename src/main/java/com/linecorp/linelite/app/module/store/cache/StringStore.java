/*
 * Declares a key-value store from String keys to String values, with bulk import through putAll
 * and export through getAll.
 */
package com.linecorp.linelite.app.module.store.cache;

import java.util.HashMap;

public abstract interface StringStore
{
  public abstract void clear();

  public abstract String get(String key, String defaultValue);

  public abstract HashMap getAll();

  public abstract void put(String key, String value);

  public abstract void putAll(HashMap map);

  public abstract void remove(String key);
}
