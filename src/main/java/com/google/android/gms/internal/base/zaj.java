package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

/**
 * Cache of {@link Drawable} instances.
 */
public final class zaj extends LruCache<Object, Drawable> {
	public zaj() {
		// Every instance passes the same fixed value, 10, to the superclass constructor.
		super(10);
	}
}
