/*
 * When a tone finishes, runs the manager's deactivation if it was waiting on the end tone, then
 * clears that flag.
 */
package com.linecorp.andromeda.audio;

final class DeactivateListener implements StateListener {
	private AudioSessionManager manager;
	
	DeactivateListener(AudioSessionManager manager) {
		this.manager = manager;
	}

	public final void onToneFinished() {
		if (this.manager.endTonePending) {
			this.manager.deactivateImpl();
			this.manager.endTonePending = false;
		}
	}

}
