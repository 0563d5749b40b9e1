/*
 * Pairs an audio Uri with an int type; both fields are mutable.
 */
package jp.quatenex.amp.android.core.audio;

import android.net.Uri;

final class AudioResource {
	Uri uri;
	int type;

	AudioResource(Uri uri, int type) {
		this.uri = uri;
		this.type = type;
	}

}
