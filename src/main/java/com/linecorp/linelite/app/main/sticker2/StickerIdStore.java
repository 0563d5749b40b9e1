/*
 * Keeps a set of ids as one string under the key "list". Each change reads the whole set and
 * writes it back, all under this instance's lock.
 */
package com.linecorp.linelite.app.main.sticker2;

import com.linecorp.linelite.app.module.store.api.StringStore;

import java.util.Set;

public final class StickerIdStore
{
	private StringStore store;

	public StickerIdStore(StringStore store)
	{
		this.store = store;
	}

	public final synchronized void addId(String newId)
	{
		Set ids = getIds();
		if (!ids.contains(newId))
		{
			// Saves only when the id is new, so adding a duplicate writes nothing.
			ids.add(newId);
			saveIds(ids);
		}
	}

	public final synchronized void removeId(String id)
	{
		Set ids = getIds();
		if (ids.remove(id))
		{
			saveIds(ids);
		}
	}

	public final synchronized boolean containsId(String id)
	{
		return getIds().contains(id);
	}

	public final synchronized void clearIds()
	{
		// Clears the whole backing store, not just the "list" entry.
		store.clear();
	}

	public final synchronized Set getIds()
	{
		// Rebuilt from the stored string on every call, so callers get a fresh set each time.
		String list = store.get("list", "");
		return addon.dynamicgrid.d.m(list);
	}

	public final synchronized void saveIds(Set ids)
	{
		store.put("list", addon.dynamicgrid.d.b(ids));
	}
}
