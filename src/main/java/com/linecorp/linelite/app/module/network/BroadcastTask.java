/*
 * Delivers one network-change notification: it snapshots the NetworkManager's listeners under the
 * vector's lock, then calls onNetworkChanged on each copied listener.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.module.base.executor.NameBasedForwardPurgeTask;

import java.util.Vector;

final class BroadcastTask extends NameBasedForwardPurgeTask 
{
	private NetworkManager manager;
	
	BroadcastTask(NetworkManager eManager, String eId) {
		super(eId);

		this.manager = eManager;
	}

	@Override
	public void run() {
		if (manager.listeners == null) {
			return;
		}

		Vector<NetworkListener> vtListeners = new Vector<NetworkListener>();
		// The listeners are called only after the lock is released, so a listener can add or
		// remove listeners during its callback without disturbing this loop.
		synchronized (manager.listeners) {
			for (NetworkListener eListener : manager.listeners) {
				vtListeners.addElement(eListener);
			}
		}

		for (NetworkListener eListener : vtListeners) {
			eListener.onNetworkChanged();
		}
	}
}
