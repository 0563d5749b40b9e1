package com.linecorp.andromeda.audio;

import android.os.Handler;
import android.os.HandlerThread;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.AudioStream;
import com.linecorp.andromeda.core.session.MediaStream$Direction;

/**
 * Wraps one native audio instance. open, reopen and release post messages to a dedicated
 * max-priority daemon handler thread instead of acting on the caller's thread.
 */
public class AudioController {

	static final String TAG = AudioController.class.getSimpleName();

	long nativeHandle = 0;
	boolean opened = false;

	/** Indicates whether the local peer is mic-muted or not */
	boolean muted;

	AudioSessionManager sessionManager;
	AudioStream audioStream;

	// handler
	private boolean active = true;
	final Object lock = new Object();
	Handler handler;
	private Handler.Callback callback = new MessageCallback(this);

	static final int REOPEN_DELAY_MAX = 30 * 1000;

	public AudioController(AudioSessionManager sessionManager, AudioStream audioStream) {

		this.sessionManager = sessionManager;
		this.audioStream = audioStream;
		this.nativeHandle = nCreateInstance();

		HandlerThread thread = new HandlerThread("AudioHandler");
		thread.setDaemon(true);
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();

		handler = new Handler(thread.getLooper(), callback);
	}


	/**
	 * open audio system
	 */
	public final void open(boolean async) {

		// Checked outside the lock: after release() this call does nothing.
		if (active == false) return;

		synchronized (lock) {

			// Set before the open message is posted, so a reopen() that follows right away sees an
			// open session.
			opened = true;
			sessionManager.open(async);
			handler.sendEmptyMessage(1000); // open

			AndromedaLog.log(TAG, "open : " + async);
		}
	}


	/**
	 * reopen audio system
	 * @param delay delay (millisec)
	 */
	public final boolean reopen(int delay) {

		if (active == false) return false;

		synchronized (lock) {

			// Nothing is open yet, so there is nothing to reopen and the call reports success
			// without posting.
			if (opened == false) return true;

			// The delay must lie strictly between 0 and REOPEN_DELAY_MAX (30000 ms). For example,
			// 0 and 30000 both fail.
			if ((sessionManager.canReopen() == false)	//
				|| (delay <= 0 || delay >= REOPEN_DELAY_MAX)) {
				AndromedaLog.log(TAG, "reopen fail : " + delay + "," + sessionManager.canReopen());
			} else {
				// Cleared before posting, so further reopen() calls return true without queueing
				// another reopen until open() runs again.
				opened = false;
				handler.sendEmptyMessageDelayed(1001, delay); // reopen
				AndromedaLog.log(TAG, "reopen success : " + delay);
				return true;
			}
		}

		return false;
	}


	/**
	 * release audio system
	 */
	public final void release() {

		synchronized (lock) {

			// Runs only once. Afterwards active stays false, so open() and reopen() become no-ops.
			if (active == true) {
				active = false;
				// Pending open, reopen and 1002 messages are dropped, so none of them runs after
				// the release message.
				handler.removeMessages(1000);
				handler.removeMessages(1001);
				handler.removeMessages(1002);
				handler.sendEmptyMessage(1003); // release
				AndromedaLog.log(TAG, "release");
			}
		}
	}


	/**
	 * Enable Audio Processing
	 */
	public final void setAudioProcessing(boolean enable) {
		sessionManager.setAudioProcessing(enable);
	}


	/**
	 * Check if audio system is ready
	 */
	public final boolean isReady() {
		return sessionManager.isReady();
	}


	/**
	 * change audio transmission status
	 */
	public final void setTransmitting(boolean enable) {
		sessionManager.setTransmitting(enable);
		audioStream.setTransmitting(MediaStream$Direction.TX, enable);
	}

	/**
	 * disable microphone
	 */
	public final void disableMic() {
		nMicDisable(nativeHandle);
		setTransmitting(true);
	}

	/**
	 * Mute/Unmute microphone. This could be useful to provide mute/unmutes call feature.
	 * @param mute true or false
	 */
	public final void setMuted(boolean mute) {

		// Cached in Java: isMuted() returns this value and does not query native.
		this.muted = mute;
		nAudioMute(nativeHandle, muted);
	}


	/**
	 * is microphone muted?
	 * @return bool
	 */
	public final boolean isMuted() {
		return muted;
	}


	/**
	 * is the audio session active?
	 * @return bool : true / false
	 */
	public final boolean isSessionActive() {
		return sessionManager.isSessionActive();
	}


	/**
	 * set the session enable / disable
	 */
	public final void setSessionEnabled(boolean enable) {
		sessionManager.setSessionEnabled(enable);
	}


	/**
	 * Set stream direction to active
	 */
	public final void startDirection(MediaStream$Direction dir) {
		audioStream.start(dir);
	}


	/**
	 * Set stream direction to inactive
	 */
	public final void stopDirection(MediaStream$Direction dir) {
		audioStream.stop(dir);
	}


	/**
	 * Set stream direction to inactive, passing false as the flag
	 */
	public final void stopDirectionKeepState(MediaStream$Direction dir) {
		audioStream.stop(dir, false);
	}


	/**
	 * Set audio route
	 */
	public final void setRoute(AudioRoute route) {
		audioStream.setRoute(MediaStream$Direction.TX, routeCode(route, MediaStream$Direction.TX));
		audioStream.setRoute(MediaStream$Direction.RX, routeCode(route, MediaStream$Direction.RX));
	}


	/**
	 * Maps a route to separate TX and RX codes. PLUGGED and BLUETOOTH share codes, and any route
	 * not listed gives 6. A null route throws NullPointerException in the switch.
	 */
	private static int routeCode(final AudioRoute route, final MediaStream$Direction dir) {

		boolean tx = (dir == MediaStream$Direction.TX);
		switch (route) {

			case PLUGGED:
			case BLUETOOTH: return tx ? 5 : 2; // headset : wired, bluetooth
			case HANDSET: return tx ? 3 : 0; // handset
			case SPEAKER: return tx ? 4 : 1;
		}

		return 6;
	}

	// native audio
	private native long nCreateInstance();

	final native void nDestroyInstance(long h);

	final native void nAudioOpen(long h, long sessionHandle, AudioAttributes effectAttributes);

	final native void nAudioClose(long h);

	native private void nMicDisable(long h);

	final native void nAudioMute(long h, boolean m);
}
