/*
 * Builds the friend-list rows for a buddy list from the contacts that ContactCache reports as
 * visible and sends them to the contact view model as one UPDATE_LOAD_BUDDY_LIST event. A contact
 * is kept only if ChatUtil finds its contact flag and does not find the HIDE setting. The view
 * model that receives the result is held in its own field, apart from the BaseViewModel handed to
 * CallbackJob.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;

import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.ui.android.common.FriendListItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.rpc.result.Contact;
import jp.quatenex.talk.protocol.thriftv1.ContactSettingType;

final class LoadBuddyListJob extends CallbackJob {
    private ContactViewModel contactViewModel;

    LoadBuddyListJob(ContactViewModel model, BaseViewModel viewModel) {
        super(viewModel);
        this.contactViewModel = model;
    }

    @Override
    public final void doWork() {
        ContactCache contactDao = ContactCache.getInstance();
        ArrayList list = new ArrayList();
        Iterator iterator = contactDao.getVisibleContacts().iterator();
        while (iterator.hasNext()) {
            Contact contact = (Contact) iterator.next();
            // Both checks must pass, so a contact with the HIDE setting is dropped even when it
            // has the contact flag.
            if ((ChatUtil.hasContactFlag(contact)) && (!ChatUtil.hasFlag(contact, ContactSettingType.HIDE))) {
                list.add(new FriendListItem(contact.getMid(), false));
            }
        }
        // Dispatch happens once, after the loop, even when no contact qualified; in that case the
        // event carries an empty list.
        this.contactViewModel.dispatchResult(new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOAD_BUDDY_LIST, list));
    }
}
