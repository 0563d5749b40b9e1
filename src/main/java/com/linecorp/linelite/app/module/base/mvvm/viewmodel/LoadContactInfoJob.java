/*
 * Resolves one mid into an UnregisteredContact and sends it to the contact view model as an
 * UPDATE_LOAD_INFO event; each of the three paths ends in exactly one dispatch. If
 * ContactRefresher has recorded a failure for the mid, or the cache holds no contact for it, a
 * placeholder from forUnregistered is sent. Otherwise a full object is built from a display name,
 * the cached status message and a FRIEND, NOT_FRIEND or BLOCKED classification.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;


import app.chat.contact.ContactUtil;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;

import app.rpc.result.Contact;

final class LoadContactInfoJob extends CallbackJob {
    private ContactViewModel contactViewModel;
    private String mid;

    LoadContactInfoJob(ContactViewModel model, BaseViewModel viewModel, String mid) {
        super(viewModel);
        this.contactViewModel = model;
        this.mid = mid;
    }

    @Override
    public final void doWork() {
        ContactRefresher refresher = ContactRefresher.getInstance();
        // A recorded failure returns before the cache is read, so no new refresh is requested for
        // that mid.
        if (refresher.isFailed(this.mid)) {
            ViewModelEvent ev1 = new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOAD_INFO, UnregisteredContact.forUnregistered(this.mid));
            this.contactViewModel.dispatchResult(ev1);
            return;
        }
        ContactCache dao = ContactCache.getInstance();
        Contact contact = dao.getContact(this.mid, null);
        // On a cache miss a refresh is queued and the placeholder is sent at once; this job does
        // not wait for the refresh to finish.
        if (contact == null) {
            refresher.requestRefresh(this.mid);
            ViewModelEvent ev2 = new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOAD_INFO, UnregisteredContact.forUnregistered(this.mid));
            this.contactViewModel.dispatchResult(ev2);
            return;
        }
        // The classification stays FRIEND unless isFriendContact(contact, false) is false. In that
        // case it becomes BLOCKED when isBlocked(contact, true) holds and NOT_FRIEND otherwise.
        ContactViewModel$SpammerInfo spammerInfo = ContactViewModel$SpammerInfo.FRIEND;
        if (!ContactUtil.INSTANCE.isFriendContact(contact, false)) {
            boolean isVisible = ContactUtil.INSTANCE.isBlocked(contact, true);
            if (!isVisible) {
                spammerInfo = ContactViewModel$SpammerInfo.NOT_FRIEND;
            } else {
                spammerInfo = ContactViewModel$SpammerInfo.BLOCKED;
            }
        }
        // The name is looked up by mid through ContactUtil, while the status message is read from
        // the cached contact object.
        String displayName = ContactUtil.INSTANCE.getUserNameOrUnknown(this.mid);
        String statusMessage = contact.getStatusMessage();
        UnregisteredContact unregistered = new UnregisteredContact(this.mid, displayName, statusMessage, spammerInfo);
        ViewModelEvent ev3 = new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOAD_INFO, unregistered);
        this.contactViewModel.dispatchResult(ev3);
    }
}
