/*
 * Copies a Vector of string ids into a set, which drops duplicates, and saves it through the
 * StickerIdStore.
 */
package com.linecorp.linelite.app.main.sticker2;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class StickerIdSetSaver
{
	private StickerIdStore store;

	public StickerIdSetSaver(StickerIdStore store)
	{
		this.store = store;
	}

	protected final Set saveVectorAsSet(Vector v)
	{
		Set ids = new HashSet();
		for (Object aV : v)
		{
			// A non-String element fails with a ClassCastException before anything is saved.
			ids.add(((String) aV));
		}
		store.saveIds(ids);
		return ids;
	}
}
