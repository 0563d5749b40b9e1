/*
 * Fetches the server settings over Thrift and saves them in SettingsStore. fetch sends a
 * getSettings request tagged with the sync reason and reads the matching result. When the result
 * holds a success value, fetch writes it under the "data" key and announces it through the store's
 * dispatcher, all under the store's lock. A server error, or a result with neither field set, is
 * thrown. Every throwable leaves fetch unchecked through sneakyThrow.
 */
package app.server.config;

import app.chat.api.AppUtilKt;
import app.core.AppRuntime;

import app.rpc.result.ErrorInfo;
import app.rpc.result.GetSettingsArgs;
import app.rpc.result.GetSettingsResult;
import app.rpc.result.Settings2;
import app.rpc.result.SyncType;

import app.rpc.result.Client;
import org.apache.thrift.TApplicationException;

public class SettingsLoader {
    public static SettingsLoader instance;
    public SettingsStore settings;

    public SettingsLoader(SettingsStore settings) {
        this.settings = settings;
    }

    /**
     * Creates the shared loader on first use, around the shared SettingsStore instance.
     */
    public static SettingsLoader getInstance() {
        if (instance == null) {

            instance = new SettingsLoader(SettingsStore.getInstance());
        }

        return instance;
    }

    public Settings2 fetch(SyncType syncType) {
        try {
            Client client = AppRuntime.getThriftClientFactory().createClient();

            GetSettingsArgs args = new GetSettingsArgs();
            args.syncReason = syncType;

            // Send and receive must pair up in this order and use the same method name, so that
            // the received bytes decode as the getSettings result.
            client.send("getSettings", args);
            GetSettingsResult result = new GetSettingsResult();
            client.receive(result, "getSettings");
            if (result.isSetSuccess()) {
                Settings2 packageResult = result.success;
                // SettingsStore.load and clear are synchronized on this same object, so no other
                // load or clear can run between the comparison and the write.
                synchronized (settings) {
                    Settings2 cacheData = settings.load(null);

                    // When the stored record is a different object with the same Thrift content,
                    // the store write and the dispatch are skipped, so listeners hear only about
                    // real changes.
                    if (cacheData != null && !(packageResult == cacheData) && AppUtilKt.isThriftSame(cacheData, packageResult)) {
                        return packageResult;
                    }
                    settings.store.set("data", packageResult);
                    settings.cache.dispatch(packageResult);
                }

                return result.success;
            } else {
                ErrorInfo error = result.error;
                if (error != null) {
                    throw error;
                } else {
                    // Neither success nor error was set, so this is reported as a missing result.
                    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                }
            }
        } catch (Throwable t) {
            // sneakyThrow always throws the original throwable, including those thrown above. The
            // throw keyword only lets this method end without a return value.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased at run time, so any Throwable
        // passes through unchanged without being wrapped.
        throw (T) thrown;
    }
}
