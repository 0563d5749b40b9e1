package app.provider;

import app.util.Marker;

/**
 * One shared key passed to every dispatcher DefaultProvider creates.
 */
public class DefaultKey implements Marker {
	public static DefaultKey INSTANCE = new DefaultKey();
}
