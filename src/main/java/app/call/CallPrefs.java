/*
 * Keeps the hardware video codec flag in the private "universe.properties" preferences:
 * hwCodecKey's save writes the native bridge's codec check result, and
 * SharedPrefsSettings.isActive reads it back.
 */
package app.call;

import android.content.Context;
import android.content.SharedPreferences;

import app.andromeda.ConnectionCheck;
import session.jni.NativeRegistry;

public final class CallPrefs {
	
	public static class SharedPrefsSettings implements ConnectionCheck {

		public final SharedPreferences prefs;
		
		public SharedPrefsSettings(Context context) {
			prefs = context.getSharedPreferences("universe.properties", Context.MODE_PRIVATE);
		}

		@Override
		public boolean isActive() {
			// Returns the key's default, FALSE, until save has written a value.
			return prefs.getBoolean(hwCodecKey.key, hwCodecKey.defaultValue);
		}
	}
	
	public static abstract class CodecCheck {
		
		public abstract boolean isSupported();
		
	}
	
	public static class PrefKey<T> {
		public final String key;
		public final T defaultValue;
		
		public PrefKey(String key, T value) {
			this.key = key;
			defaultValue = value;
		}
		
		public void save(SharedPreferences prefs) {
			throw null;
		}
		
	}
	
	public static final PrefKey<Boolean> hwCodecKey = new PrefKey<Boolean>("support_hw_video_codec", Boolean.FALSE) {
		@Override
		public void save(SharedPreferences prefs) {
			prefs.edit().putBoolean(key, NativeRegistry.NativeBridgeHolder.get().codecCheck.isSupported()).apply();
		}
	};
}
