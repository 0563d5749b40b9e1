package app.media.engine.call.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A feature flag stored in the engine's "universe.properties" preferences, the file that
 * CallPrefs writes its probed values to (for example "support_hw_video_codec").
 */
public abstract class FeaturePrefs {
	public final SharedPreferences preferences;

	public FeaturePrefs(Context context) {
		preferences = context.getSharedPreferences("universe.properties", Context.MODE_PRIVATE);
	}

	/** Whether the stored flag says the feature can be used. */
	public abstract boolean isSupported();
}
