/*
 * Keeps a string-to-bytes map in memory and mirrors it to one file. The constructor loads the file
 * once, and reads are then served from memory. Put, remove and clear each rewrite the whole file
 * by serializing the entire map.
 */
package com.linecorp.linelite.app.module.store.file;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.store.api.BytesStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PersistentKeyValueStore implements BytesStore {

	private HashMap map = null;
	private String filePath = null;
	
	public PersistentKeyValueStore(String fileDir, String fileName) {
		// For fileDir "/d/" and fileName "s" this gives "/d/s.bkv.store", so fileDir must end in a
		// separator.
		filePath = fileDir + fileName + ".bkv.store";
		
		File fileDirFile = new File(fileDir);
        if (!fileDirFile.exists()) {
            fileDirFile.mkdirs();
        }
		
		try {
			HashMap tmpMap = (HashMap) (AppUtilKt.deserialize(FileUtil.readBytes(filePath)));
			if (tmpMap != null) {
				map = tmpMap;
			}
		} catch (IOException e) {
			// A missing or unreadable file is only logged, and the store then starts empty below.
			LOG.error(e);
		}
		
		if (map == null) {
			map = new HashMap();
		}
	}
	
	@Override
	public final byte[] get(String key) {
		return (byte[]) map.get(key);
	}

	@Override
	public final byte[] put(String key, byte[] value) {
		map.put(key, value);
		save();
		return value;
	}

	@Override
	public final void remove(String key) {
		map.remove(key);
		save();
	}

	@Override
	public final void clear() {
		map.clear();
		save();
	}
	
	@Override
	public final boolean contains(String key) {
		return map.containsKey(key);
	}

	@Override
	public final Map getAll() {
		// The loop builds a new map, so the caller can change it without touching the store,
		// though both maps share the same byte arrays.
		Map ret = new HashMap();
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			ret.put((String) key, map.get(key));
		}
		return ret;
	}

	@Override
	public final void putAll(final Map hashMap) {
		map.putAll(hashMap);
	}

	private void save() {
		try {
			FileUtil.writeBytes(filePath, AppUtilKt.serialize(map));
		} catch (Exception e) {
			// A failed write is only logged and the in-memory change stays, so memory and file can
			// differ until the next successful save.
			LOG.error(e);
		}
	}

}
