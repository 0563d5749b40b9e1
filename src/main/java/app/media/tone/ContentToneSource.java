/*
 * Tone source that TonePlayer opens with setDataSource and null headers.
 */
package app.media.tone;

public class ContentToneSource extends UriToneSource {
	protected ContentToneSource() {
		super(null);
	}
}
