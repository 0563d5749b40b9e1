/*
 * Builds a status message for a cached contact. When the cache flags the contact, it fetches that
 * contact's buddy detail and, if the detail carries a message, returns a formatted string built
 * from the user name and that message. In every other case it reloads the contact through the view
 * model and returns null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.AppUtilKt;
import app.chat.contact.ContactUtil;
import com.linecorp.linelite.app.main.contact.BuddyDetailRefresher;
import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import app.rpc.result.BuddyDetail;
import app.rpc.result.Contact;

import org.apache.thrift.TException;

final class ContactThumbnailJob extends ResultJob {
	private String contactMid;
	private ContactViewModel viewModel;
	
	ContactThumbnailJob(ContactViewModel viewModel, ResultCallback callback, String contactMid) {
		super(callback);
		this.viewModel = viewModel;
		this.contactMid = contactMid;
	}

	@Override
	public final Object compute() throws TException {
		String result = null;
		Contact contact = ContactCache.getInstance().getContact(contactMid, null);
		// A missing contact fails the job with an unchecked exception rather than producing a null
		// message.
		if (contact == null) {
			throw new RuntimeException("contact is null. mid=" + contactMid);
		}
		if (ContactCache.getInstance().hasFlag(contactMid)) {
			BuddyDetail detail = BuddyDetailRefresher.getInstance().refreshDetail(contactMid);
			// A null detail or one without a message falls through to the reload below instead of
			// returning.
			if (detail != null && detail.hasMessage()) {
				return AppUtilKt.formatStringResource(
						26, 
						new Object[]{ContactUtil.INSTANCE.getUserNameOrUnknown(contact.getMid()), detail.getMessage()});
			}
		}
		// Reached only when no message was formatted, so the returned result is always null here;
		// the early return above skips this reload.
		ContactViewModel.reloadContact(contactMid);
		return result;
	}

}
