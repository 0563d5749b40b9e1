/*
 * Base for tone sources: a URI to play and whether the source is empty.
 */
package app.media.tone;

import android.net.Uri;

public abstract class ToneSource {
	public abstract Uri getUri();

	public abstract boolean isEmpty();
}
