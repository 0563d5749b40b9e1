/*
 * Runs the delayed work DeviceManager posts to its main-looper Handler. Code 2000 re-reads the
 * active network and feeds it back into onConnectivityChanged, and code 1000 reports the manager's
 * current bluetoothConnected flag to AmpAudioManager.
 */
package jp.quatenex.amp.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import jp.quatenex.amp.android.core.audio.AmpAudioManager;

final class DeviceMessageHandler implements Handler.Callback {
	private DeviceManager manager;
	
	DeviceMessageHandler(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean handleMessage(Message message) {
		boolean callback = false;
		
		// Unknown codes return false, so the Handler's own handleMessage still runs.
		switch (message.what) {
		// connectivity changed
		case 2000:
			callback = true;
			// Exceptions such as a null context are swallowed, and no further recheck is
			// scheduled.
			try {
				Context context = manager.context;
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		        if(cm != null) {
		        	NetworkInfo info = cm.getActiveNetworkInfo();
		        	manager.onConnectivityChanged(info);
		        }
		    } catch (Exception e) {}
			break;
			
		// bluetooth state changed
		case 1000:
			callback = true;
			AmpAudioManager.getInstance().onChangedBluetoothHeadsetState(manager.bluetoothConnected);
			break;
		}
		
		return callback;
	}
}
