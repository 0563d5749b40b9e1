package app.core.media;

import android.content.Context;

import com.linecorp.andromeda.Akari;
import com.linecorp.andromeda.Hubble;
import com.linecorp.andromeda.core.HubbleCore;
import com.linecorp.andromeda.core.UniverseCore;

import java.util.Map;

import app.andromeda.ConnectionCheck;
import app.andromeda.SessionStatus;
import app.call.AkariSession;
import app.call.CallPrefs;

/**
 * Entry point of the call engine for the app: makes one-to-one (Hubble) and live (Akari)
 * sessions on the process-wide UniverseCore, and reads its status and stored properties.
 */
public final class Universe {

    private Universe() {
    }

    /**
     * Each session gets the next id under the core's lock; its constructor registers it with the
     * core's manager.
     */
    public static Hubble createHubble() {
        UniverseCore core = UniverseCore.instance;
        synchronized (core) {
            return new HubbleCore(core.nextRequestId(), core.manager);
        }
    }

    public static Akari createAkari() {
        UniverseCore core = UniverseCore.instance;
        synchronized (core) {
            return new AkariSession(core.nextRequestId(), core.manager);
        }
    }

    /**
     * Null when the core reports no status.
     */
    public static Map<String, String> getStatusMap() {
        return SessionStatus.getStatusMap();
    }

    /**
     * The engine's stored properties ("universe.properties"); isActive() tells whether the
     * hardware video codec is usable.
     */
    public static ConnectionCheck getProperties(Context context) {
        return new CallPrefs.SharedPrefsSettings(context);
    }
}
