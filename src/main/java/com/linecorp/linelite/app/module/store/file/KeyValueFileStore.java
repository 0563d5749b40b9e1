/*
 * Keeps a map of string keys to byte arrays in memory and mirrors it to one file under dir. The
 * constructor loads that file once. Afterwards put, remove and clear each rewrite the whole
 * serialized map, while get, containsKey and getAll answer from memory only.
 */
package com.linecorp.linelite.app.module.store.file;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.store.cache.ByteStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * map 을 파일에 직렬화하여 저장하는 Store.
 * @see ByteStore
 */
public final class KeyValueFileStore implements ByteStore {
  /** inner map. */
  private HashMap map = null;
  
  /** serialize file. */
  private String filePath = null;

  /**
   * Constructor of KeyValueFileStore.
   * @param dir 
   * @param name 
   */
  public KeyValueFileStore(String dir, String name) {
    // The name is appended to dir as is, so dir must end with a separator: dir "/data/x/" and name
    // "cfg" give "/data/x/cfg.bkv.store".
    filePath = dir + name + ".bkv.store";
    File dirFile = new File(dir);
    if (!dirFile.exists()) {
      dirFile.mkdirs();
    }
    
    try {
      // A read failure is logged and leaves map unset; a null deserialize result also leaves it
      // unset.
      HashMap loaded = (HashMap) AppUtilKt.deserialize(FileUtil.readFileBytes(filePath));
      if (loaded != null) {
        map = loaded;
      }
    } catch (IOException e) {
      LOG.error(e);
    }
    
    // From here on map is never null, so the other methods need no null checks.
    if (map == null) {
      map = new HashMap();
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final byte[] get(String key, byte[] defVal) {
    // Testing containsKey first means a key stored with a null value returns null rather than
    // defVal.
    return map.containsKey(key) ? (byte[]) map.get(key) : defVal;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public final byte[] put(String key, byte[] val) {
    map.put(key, val);
    // Every change writes the whole map, so cost grows with its size. A failed write is only
    // logged, and memory keeps the change.
    save();
    return val;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void remove(String key) {
    map.remove(key);
    save();
  }

  
  /**
   * {@inheritDoc}
   */
  @Override
  public final void clear() {
    map.clear();
    save();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean containsKey(String key) {
    return map.containsKey(key);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public final Map getAll() {
    // The copy is shallow: callers may change the returned map freely, but the byte arrays are the
    // same objects held inside.
    Map retMap = new HashMap();
    
    // 내부 map 의 복사본을 만든다.
    Set keys = map.keySet();
    for (Object key : keys) {
      Object val = map.get(key);
      retMap.put(key, val);
    }
    
    return retMap;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void putAll(Map values) {
    // Nothing is saved here; these entries reach the file only when a later put, remove or clear
    // calls save.
    map.putAll(values);
  }
  
  
  
  /**
   * map 을 파일에 저장.
   */
  private void save() {
    try {
      // lets the catch below compile
      if (false) {
        throw (IOException) null;
      }
      FileUtil.writeBytes(filePath, AppUtilKt.serialize(map));
    } catch (IOException e) {
      LOG.error(e);
    }
  }
  

}
