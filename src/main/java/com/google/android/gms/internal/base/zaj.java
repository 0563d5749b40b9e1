package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import q.d.f;

/**
 * Cache of {@link Drawable} instances.
 */
public final class zaj extends f<Object, Drawable> {
	public zaj() {
		// Every instance passes the same fixed value, 10, to the superclass constructor.
		super(10);
	}
}
