/*
 * Fetches the current profile from the talk service through a send/recv pair and saves it through
 * ProfileManager, which notifies listeners only when the stored profile changed.
 */
package com.linecorp.linelite.app.main.contact;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.operation.FetchOperationException;

import jp.quatenex.talk.protocol.thriftv1.Profile;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

public final class ProfileRefresher {
    private static ProfileRefresher instance;
    private final ProfileManager manager;

    public static ProfileRefresher getInstance() {
        if (instance == null) {
            instance = new ProfileRefresher(ProfileManager.getInstance());
        }
        return instance;
    }

    private ProfileRefresher(ProfileManager manager) {
        this.manager = manager;
    }

    public final Profile fetchProfile() throws FetchOperationException {
        TalkServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
        client.sendGetProfile();
        Profile profile = client.recvGetProfile();
        // The profile is saved before it is returned, so listeners may see it first. If recv
        // throws, nothing is saved.
        this.manager.saveProfile(profile);
        return profile;
    }
}
