/*
 * Callback run by ListenerNotifyTask when the network state changes; it carries no details.
 */
package com.linecorp.linelite.app.module.network;

public interface NetworkStateListener
{
	public abstract void onChanged();
}
