/*
 * Flips a cached contact's toggle state on the server and then refreshes the local copy. The
 * current cached status picks the call: a TOGGLED contact gets an untoggle request, and any other
 * status gets a toggle request. Each branch creates its own talk-service client and pairs a send
 * with its matching receive.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import app.rpc.result.Contact;
import jp.quatenex.talk.protocol.thriftv1.ContactStatus;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class ContactTypeToggleJob extends ResultJob {
	private String contactMid;
	
	ContactTypeToggleJob(ContactViewModel viewModel, ResultCallback callback, String contactMid) {
		super(callback);
		this.contactMid = contactMid;
	}

	@Override
	public final Object compute() throws ErrorInfo, TException {
		Contact contact = ContactCache.getInstance().getContact(contactMid, null);
		if (contact == null) {
			throw new RuntimeException("contact is null. mid=" + contactMid);
		}
		
		// The decision is based on the cached status, so a stale cache entry sends the opposite
		// request from the server's actual state.
		if (contact.getStatus().equals(ContactStatus.TOGGLED)) {
			AuthServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
			// The send writes the request, and the receive that follows reads its reply. An error
			// in the reply is thrown from the receive call as ErrorInfo or TException, which also
			// skips the refresh below.
			client.sendUntoggleContact(0, contactMid);
			client.receiveUntoggleContact();
		} else {
			AuthServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
			client.sendToggleContact(0, contactMid);
			client.receiveToggleContact();
		}
		// The refresh runs only after a successful server round trip, so the cached contact picks
		// up the new status.
		ContactRefresher.getInstance().refreshContact(contact.getMid());
		return null;
	}

}
