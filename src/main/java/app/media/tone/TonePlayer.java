/*
 * Prepares one reusable MediaPlayer for a tone. play stops whatever is playing, replaces the
 * player when the stream type differs and otherwise resets it, sets the data source by URI scheme,
 * applies audio attributes or a stream type by API level, and ends with a synchronous prepare. Any
 * error, checked or not, is rethrown unchanged to the caller. stop halts playback without
 * releasing the player.
 */
package app.media.tone;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.linecorp.andromeda.core.session.constant.Tone;

import app.media.BaseTonePlayer;

import java.io.FileInputStream;

public class TonePlayer extends BaseTonePlayer {
	public MediaPlayer mediaPlayer;
	public int currentStreamType = 0;
	public final AudioManager audioManager;
	public final Vibrator vibrator;

	/**
	 * When useVibrator is false no vibrator is fetched and the field stays null.
	 */
	public TonePlayer(Context context, boolean useVibrator) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		context.getApplicationContext();
		if (useVibrator) {
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		} else {
			vibrator = null;
		}
	}

	/**
	 * The completion listener is bound on every call, so a reused player reports the tone of the
	 * latest call.
	 */
	public final void play(Context context, final Tone tone, ToneSource toneSource, int streamType, boolean looping) {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				// A player is reused only for the same stream type; any other type releases it and
				// a new one is made.
				if (currentStreamType != streamType) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			} else {
				// reset returns a reused player to its idle state so a new data source can be set.
				mediaPlayer.reset();
			}
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer completed) {
					listener.onToneCompleted(tone);
				}
			});
			MediaPlayer player = mediaPlayer;
			Uri uri = toneSource.getUri();
			String scheme = uri.getScheme();
			// android.resource URIs go through the context form of setDataSource.
			if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
				player.setDataSource(context, uri);
			} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				// A file URI is opened by path and passed as a file descriptor; try-with-resources
				// closes the stream after setDataSource returns.
				try (FileInputStream stream = new FileInputStream(uri.getPath())) {
					if (toneSource instanceof FileToneSource) {
						stream.getFD();
						throw null;
					}
					player.setDataSource(stream.getFD());
				}
			} else if (toneSource instanceof ContentToneSource) {
				player.setDataSource(context, uri, null);
			} else {
				player.setDataSource(context, uri);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From API 26, stream type STREAM_RING gets ringtone attributes
				// and any other value gets voice-communication attributes. Older versions pass the
				// stream type directly.
				if (streamType == AudioManager.STREAM_RING) {
					mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
				} else {
					mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build());
				}
			} else {
				mediaPlayer.setAudioStreamType(streamType);
			}
			mediaPlayer.setLooping(looping);
			// prepare blocks until the source is ready; nothing here starts playback.
			mediaPlayer.prepare();
		} catch (Throwable throwable) {
			// sneakyThrow throws itself, so this throw is never reached; it only ends the method.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Returns true whenever a player exists, even if stopping it failed, and false when there is
	 * none; the player is kept for reuse.
	 */
	public final boolean stop() {
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			} catch (Exception ex) {
			}
			return true;
		}
		return false;
	}

	// Rethrows checked errors from MediaPlayer without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
