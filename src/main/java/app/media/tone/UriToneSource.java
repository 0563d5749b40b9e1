/*
 * Tone source holding one URI; it is empty exactly when that URI is null, and getUri then returns
 * null.
 */
package app.media.tone;

import android.net.Uri;

public class UriToneSource extends ToneSource {
	public final Uri uri;

	public UriToneSource(Uri uri) {
		this.uri = uri;
	}

	@Override
	public Uri getUri() {
		Uri result = uri;
		if (result != null) {
			return result;
		}
		return null;
	}

	@Override
	public boolean isEmpty() {
		return uri == null;
	}
}
