package com.linecorp.andromeda.core;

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
}
