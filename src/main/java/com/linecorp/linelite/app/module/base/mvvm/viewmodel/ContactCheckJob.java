/*
 * A background job that checks a contact is present in the local contact cache and then asks the
 * contact refresher to update it, returning no result value.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import app.rpc.result.Contact;

import org.apache.thrift.TException;

final class ContactCheckJob extends ResultJob {
	private String contactMid;
	private ContactViewModel viewModel;
	
	ContactCheckJob(ContactViewModel viewModel, ResultCallback callback, String contactMid) {
		super(callback);
		this.viewModel = viewModel;
		this.contactMid = contactMid;
	}

	@Override
	public final Object compute() throws TException {
		Contact contact = ContactCache.getInstance().getContact(contactMid, null);
		// A cache miss aborts the job with an unchecked exception naming the mid, so a refresh is
		// only requested for contacts that are already cached.
		if (contact == null) {
			throw new RuntimeException("contact is null. mid=" + contactMid);
		}
		ContactRefresher.instance.refreshContact(contactMid);
		return null;
	}

}
