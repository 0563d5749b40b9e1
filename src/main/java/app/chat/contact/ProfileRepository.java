/*
 * Fetches this account's profile from the server with a getProfile Thrift call and keeps
 * ProfileCache in step with it. fetchProfile sends the sync reason on a client freshly made by the
 * runtime factory. It stores and announces the result only when it differs from the cached copy,
 * and returns the server's profile in every case. A declared server exception is rethrown, and a
 * reply holding neither success nor exception becomes a TApplicationException with MISSING_RESULT.
 */
package app.chat.contact;

import app.rpc.result.Client;
import app.chat.api.AppUtilKt;
import app.core.AppRuntime;
import app.rpc.result.GetProfileArgs;
import app.rpc.result.GetProfileResult;
import app.rpc.result.Profile;
import app.rpc.result.SyncType;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class ProfileRepository {
    public static ProfileRepository instance;
    public final ProfileCache profileCache;

    public ProfileRepository(ProfileCache profileCache) {
        this.profileCache = profileCache;
    }

    public static ProfileRepository getInstance() {
        if (instance == null) {
            instance = new ProfileRepository(ProfileCache.getInstance());
        }
        return instance;
    }

    public Profile fetchProfile(SyncType syncReason) throws Exception {
        Client client = AppRuntime.getThriftClientFactory().create();
        GetProfileArgs args = new GetProfileArgs();
        args.syncReason = syncReason;
        client.send("getProfile", args);
        GetProfileResult result = new GetProfileResult();
        client.receive(result, "getProfile");
        if (result.isSetSuccess()) {
            Profile profile = result.success;
            ProfileCache profileCache = this.profileCache;
            // Holding the cache's monitor, which its synchronized getProfile and clear also use,
            // keeps a clear from slipping in between the comparison and the write.
            synchronized (profileCache) {
                // Store and notify only when the cached profile differs
                Profile cached = profileCache.getProfile(null);
                if (cached == null || profile == cached || !AppUtilKt.isEqual(cached, profile)) {
                    profileCache.store.set("data", profile);
                    // The mid is dispatched after the new profile is stored, so listeners that
                    // read the cache see the new profile.
                    profileCache.handler.dispatch(profile.mid);
                }
            }
            return profile;
        } else if (result.exception != null) {
            throw result.exception;
        } else {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        }
    }

    /** Reads this account's profile from the server into the cache (fetchProfile); the registration steps call it so. */
    public Profile syncProfile(SyncType syncReason) throws Exception {
        return fetchProfile(syncReason);
    }
}
