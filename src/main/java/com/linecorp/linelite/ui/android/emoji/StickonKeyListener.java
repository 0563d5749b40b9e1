/*
 * Receives keys of images a span cannot draw yet, and clears them once they are drawn.
 */
package com.linecorp.linelite.ui.android.emoji;

public interface StickonKeyListener {
	public void registerKey(String key);
	public void unregisterKey(String key);
}
