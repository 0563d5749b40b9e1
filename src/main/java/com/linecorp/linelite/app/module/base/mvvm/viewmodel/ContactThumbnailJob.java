package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.contact.BuddyDetailRefresher;
import com.linecorp.linelite.app.main.contact.ContactDao;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import addon.dynamicgrid.TextResources;
import jp.quatenex.talk.protocol.thriftv1.BuddyDetail;
import jp.quatenex.talk.protocol.thriftv1.Contact;

import org.apache.thrift.TException;

/**
 * Result is a formatted status message for flagged contacts that have one. Otherwise it is null.
 */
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
		Contact contact = ContactDao.getInstance().getContact(contactMid, null);
		if (contact == null) {
			throw new RuntimeException("contact is null. mid=" + contactMid);
		}
		// Only flagged contacts fetch a detail. A message in it returns early and skips the
		// reload.
		if (ContactDao.getInstance().hasFlag(contactMid)) {
			BuddyDetail detail = BuddyDetailRefresher.getInstance().refreshDetail(contactMid);
			if (detail != null && detail.hasMessage()) {
				return TextResources.formatStringResource(
						26, 
						new Object[]{TextResources.getDisplayNameById(contact.getMid()), detail.getMessage()});
			}
		}
		// Reached when there is no flag or no message. The result was never assigned, so the job
		// returns null.
		ContactViewModel.reloadContact(contactMid);
		return result;
	}

}
