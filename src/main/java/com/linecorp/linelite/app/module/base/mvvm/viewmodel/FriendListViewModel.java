/*
 * Builds the friend list by submitting a refresh job and by providing static helpers that each
 * append one section: a header item to one list and its row items to another. Every helper adds
 * nothing when its source is empty. Otherwise it adds exactly one header, and whether the rows
 * appear depends on fold preferences, the query and a fold flag. A refresh cancels all pending
 * jobs before submitting the new one, so earlier queued refreshes are dropped.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.headergrid.HeaderGridSection;
import com.linecorp.linelite.app.main.chat.ChatListHelper;
import app.chat.contact.ContactCache;
import app.chat.contact.ExtendedContact;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.common.FriendListItem;
import app.ui.listitem.GroupListItem;
import com.linecorp.linelite.ui.android.common.OfficialAccountFolderItem;
import com.linecorp.linelite.ui.android.friendlist.FriendListHeaderItem;
import com.linecorp.linelite.ui.android.friendlist.FriendListHeaderItem$Type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class FriendListViewModel extends BaseViewModel {
    public boolean showHidden = false;

    public final void refresh(String query) {
        refresh(query, true);
    }

    public final void refresh(String query, boolean mergeCategories) {
        getJobExecutor().cancelAll();
        submitJob(new FriendListRefreshJob(this, this, query, mergeCategories));
    }

    /**
     * Appends one row per group chat id, flagged true, then a header titled with a localized
     * message, a space and the count; for example, two chats give the message followed by " 2".
     */
    static void addGroupChatSection(ArrayList headerItems, ArrayList viewItems) {
        ChatListHelper.getInstance();
        ArrayList groupChats = ChatListHelper.getGroupChatList();
        if (!groupChats.isEmpty()) {
            Iterator it = groupChats.iterator();
            while (it.hasNext()) {
                viewItems.add(new GroupListItem((String)it.next(), true));
            }
            String message = MessageBundle.getMessage(228);
            HeaderGridSection headerItem =
                new HeaderGridSection((new StringBuilder()).append(message).append(" ").append(
                    groupChats.size()).toString(), groupChats.size());
            headerItems.add(headerItem);
        }
    }

    /**
     * Rows come from the full room list when the query is empty and from getMemberList(query)
     * otherwise; unlike group chat rows, they are flagged false.
     */
    static void addJoinedGroupSection(ArrayList headerItems, ArrayList viewItems, String query, boolean fold) {
        boolean showFoldedGroups = true;
        ArrayList joinedGroups;
        if (StringUtils.isEmpty(query)) {
            ChatListHelper.getInstance();
            joinedGroups = ChatListHelper.getRoomChatList();
        }
        else {
            ChatListHelper.getInstance();
            joinedGroups = ChatListHelper.getMemberList(query);
        }
        if (!joinedGroups.isEmpty()) {
            boolean hasQuery = !StringUtils.isEmpty(query);
            boolean show;
            // Rows are hidden only when the fold preference is on, there is no query and fold is
            // true; a search or fold=false always expands the section.
            if (!PreferenceStore.getInstance().isFoldFriendListJoinedGroup() || hasQuery || !fold)
                show = true;
            else
                show = false;
            if (show) {
                Iterator iterator = joinedGroups.iterator();
                while (iterator.hasNext()) {
                    viewItems.add(new GroupListItem((String)iterator.next(), false));
                }
            }
            // The header's folded flag needs both the preference and fold to be on; unlike the
            // rows, it ignores the query.
            if (!PreferenceStore.getInstance().isFoldFriendListJoinedGroup() || !fold)
                showFoldedGroups = false;
            headerItems.add(new FriendListHeaderItem(FriendListHeaderItem$Type.JoinedGroup, joinedGroups.size(), showFoldedGroups, hasQuery));
        }
    }

    /**
     * Favorites take no fold argument, so rows show unless the favorite fold preference is on and
     * the query is empty.
     */
    static void addFavoriteSection(ArrayList headerItems, ArrayList viewItems, Vector contacts, String query) {
        if (!contacts.isEmpty()) {
            boolean hasQuery = !StringUtils.isEmpty(query);
            boolean show;
            if (!PreferenceStore.getInstance().isFoldFriendListFavorite() || hasQuery)
                show = true;
            else
                show = false;
            ExtendedContact contact;
            if (show) {
                Iterator iterator = contacts.iterator();
                while (iterator.hasNext()) {
                    contact = (ExtendedContact)iterator.next();
                    viewItems.add(new FriendListItem(contact.getContact().getMid(), true));
                }
            }
            // The header carries the full favorite count and the raw preference even when the rows
            // were hidden or a search forced them visible.
            headerItems.add(new FriendListHeaderItem(FriendListHeaderItem$Type.Favorite, contacts.size(), PreferenceStore.getInstance().isFoldFriendListFavorite(), hasQuery));
        }
    }

    /**
     * Friend rows follow whatever rows are already in viewItems; a contact whose mid has the
     * ContactCache flag is gathered into a single folder entry instead of getting its own row,
     * unless searching is true or fold is false.
     */
    static void addFriendSection(ArrayList headerItems, ArrayList viewItems, Vector contacts, boolean searching, boolean fold) {
        boolean showFolded = true;
        if (!contacts.isEmpty()) {
            ArrayList folderItems = new ArrayList();
            boolean show;
            if (!PreferenceStore.getInstance().isFoldFriendListFriends() || searching || !fold)
                show = true;
            else
                show = false;
            if (show) {
                boolean first = false;
                // The position is captured before any friend row is added, so the folder entry can
                // later be inserted at the start of this section.
                int position = viewItems.size();
                ExtendedContact contact;
                String mid;
                for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                    contact = (ExtendedContact)iterator.next();
                    mid = contact.getContact().getMid();
                    if (searching || !ContactCache.getInstance().hasFlag(mid) || !fold) {
                        viewItems.add(new FriendListItem(mid, true));
                    }
                    else {
                        folderItems.add(mid);
                        first = true;
                    }
                }

                // The folder entry's title is a localized message, a space and the number of
                // gathered contacts; for example, 3 flagged mids give the message followed by "
                // 3".
                if (first) {
                    viewItems.add(position, new OfficialAccountFolderItem((new StringBuilder()).append(MessageBundle.getMessage(25)).append(" ").append(folderItems.size()).toString()));
                }
            }
            int numFriends;
            // The count treats the folder as one entry: 10 friends with 3 folded give 10 - (3 - 1)
            // = 8, which is 7 rows plus the folder. folderItems stays empty when the rows are
            // hidden, so in that case the full size is used.
            if (fold && !folderItems.isEmpty())
                numFriends = contacts.size() - (folderItems.size() - 1);
            else
                numFriends = contacts.size();
            // showFolded is never reassigned, so the flag is true exactly when the friend fold
            // preference and fold are both on.
            FriendListHeaderItem item = new FriendListHeaderItem(FriendListHeaderItem$Type.Friend, numFriends, !PreferenceStore.getInstance().isFoldFriendListFriends() || !fold ? false : showFolded, searching);
            // friendCount keeps the unreduced total, separate from the displayed count.
            item.friendCount = contacts.size();
            headerItems.add(item);
        }
    }
}
