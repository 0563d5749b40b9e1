/*
 * Tone source kind that TonePlayer checks for file scheme URIs.
 */
package app.media.tone;

public class FileToneSource extends UriToneSource {
	protected FileToneSource() {
		super(null);
	}
}
