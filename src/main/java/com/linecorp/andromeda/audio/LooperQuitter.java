/*
 * When run, quits the looper of the given handler, ending its message loop. Any failure is
 * swallowed.
 */
package com.linecorp.andromeda.audio;

import android.os.Handler;

final class LooperQuitter implements Runnable {
	private AudioMessageHandler owner;
	private Handler handler;
	
	LooperQuitter(AudioMessageHandler owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	public final void run() {
		try {
			// Quitting discards messages still pending in the queue.
			handler.getLooper().quit();
		}
		catch (Throwable e) {
		}
	}

}
