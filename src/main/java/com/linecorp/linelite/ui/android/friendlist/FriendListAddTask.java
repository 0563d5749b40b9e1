/*
 * Named task that, when run, asks the fragment's contact view model to load the contact whose mId
 * comes from the clicked item, filtered by the fragment's current request filter type.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.listing.recycleritem.ContactItemClickEvent;

final class FriendListAddTask extends NamedRunnable {

    private FriendListFragment fragment;
    private ContactItemClickEvent item;

    FriendListAddTask(FriendListFragment fragment, String tag, ContactItemClickEvent item) {
        super(tag);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        fragment.contactViewModel.loadContact(item.getMId(), fragment.requestFilterType);
    }

}
