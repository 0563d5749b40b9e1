/*
 * Requests the profile from the talk service and stores the reply in MyProfileCache, which
 * notifies listeners only if the content changed.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.main.AppServices;

import jp.quatenex.talk.protocol.thriftv1.ContactDetails;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2;

import org.apache.thrift.TException;

public final class MyProfileRefresher {

	private static MyProfileRefresher instance;

	public static MyProfileRefresher getInstance() {
		if (instance == null) {
			instance = new MyProfileRefresher(MyProfileCache.getInstance());
		}
		return instance;
	}

	private final MyProfileCache profileCache;

	private MyProfileRefresher(MyProfileCache store) {
		this.profileCache = store;
	}

	public final ContactDetails refresh() throws TException {
		TalkServiceClient2 networkService = AppServices.getInstance().getNetworkTransport().getTalkServiceClient();
		// Send and receive are separate calls and must run in this order; a TException from either
		// one skips the save.
		networkService.sendGetProfile();
		ContactDetails profile = networkService.receiveGetProfile();
		profileCache.saveProfile(profile);
		return profile;
	}
}
