package app.notify.base;

import android.content.Context;

/**
 * Opens an app link (a scheme URI) for AppRuntime.schemeService; expire is the link's expiry time
 * or null.
 */
public interface SchemeDispatcher {
    /**
     * True when the URI was recognised and handled.
     */
    boolean dispatch(Context context, String uriStr, Long expire);
}
