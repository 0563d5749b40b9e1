package com.linecorp.andromeda.core;

import com.linecorp.andromeda.audio.AudioManager;

public interface AndromedaManager
{
	/**
	 * Possible answers to an activation request: allow, refuse or wait.
	 */
	public enum ActiveResult
	{
		PERMIT,
		FORBID,
		WAIT,
	}

	/** The audio manager of the running environment, or null while there is none. */
	public AudioManager getAudioManager();
}
