package app.media.engine.call.prefs;

import android.content.SharedPreferences;

/**
 * Checks made before a FeaturePrefs reads its preferences.
 */
public final class PrefsGuard {
	private PrefsGuard() {
	}

	/** Throws IllegalStateException when the preferences were not opened. */
	public static void check(SharedPreferences preferences) {
		if (preferences == null) {
			throw new IllegalStateException("preferences not opened");
		}
	}
}
