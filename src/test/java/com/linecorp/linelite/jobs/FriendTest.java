package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.core.AppRuntime;
import app.rpc.result.ContactStatus;
import app.ui.listitem.FriendItem;
import app.ui.listitem.HiddenBlockedFriendViewHolder;
import app.ui.listitem.HiddenBlockedFriendItem;
import app.ui.listitem.OaFolderItem;
import app.ui.listitem.RecommendFriendItem;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.addfriends.InviteBySmsActivity;
import com.linecorp.linelite.ui.android.addfriends.InviteByEmailActivity;
import com.linecorp.linelite.ui.android.common.PromptActivity;
import com.linecorp.linelite.ui.android.friendlist.FriendListActivity;
import com.linecorp.linelite.ui.android.friendlist.FriendListFragment;
import com.linecorp.linelite.ui.android.friendlist.OfficialAccountFolderActivity;
import com.linecorp.linelite.ui.android.listing.recycleritem.FriendListSectionUiItem;
import com.linecorp.linelite.ui.android.setting.SettingAccountPrimaryActivity;
import com.linecorp.linelite.ui.android.setting.SettingHiddenBlockFriendsActivity;
import com.linecorp.linelite.ui.android.setting.oa.BuddyCategoryListActivity;
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import stubs.server.Store;

/**
 * Friend jobs 34-42 from their screens (friend list, add friends, the SMS invitation, the hidden
 * and blocked lists, official accounts); each reads the screen and the account state the stub
 * server reached.
 */
public class FriendTest extends AppTest {

    private static Store.Account me() throws Exception {
        return store().accounts.get(account());
    }

    /** Another user who is this account's friend on the server, loaded into the app's contacts. */
    static Store.Account friend(Store.Account me, String name) {
        Store.Account f = otherAccount(name);
        me.friends.add(f.mid);
        ContactRefresher.instance.fetchContacts(Collections.singletonList(f.mid));
        return f;
    }

    private String setting(Store.Account me, String mid, int flag) {
        return me.contactSettings.getOrDefault(mid, Collections.emptyMap()).get(flag);
    }

    /** The mids of the friend rows the friend list screen shows. */
    private static List<String> friendRows(FriendListFragment list) {
        List<String> mids = new ArrayList<>();
        for (Object item : list.adapter.items) {
            if (item instanceof FriendItem) {
                mids.add(((FriendItem) item).getMid());
            }
        }
        return mids;
    }

    /** The count the friend list screen's header of this section shows; 0 without the section (or with the list not shown). */
    private static int count(FriendListFragment list, FriendListSectionUiItem.Type type) {
        for (Object item : list.adapter.items) {
            if (list.friendList.isShown() && item instanceof FriendListSectionUiItem && ((FriendListSectionUiItem) item).getType() == type) {
                return Integer.parseInt(((FriendListSectionUiItem) item).getCount());
            }
        }
        return 0;
    }

    /** This account's other device sets a contact setting of the friend (updateContactSetting). */
    private static void setOnOtherDevice(Store.Account me, Store.Account f, app.rpc.result.ContactSetting flag, String value) throws Exception {
        app.rpc.result.UpdateContactSettingArgs args = new app.rpc.result.UpdateContactSettingArgs();
        args.mid = f.mid;
        args.flag = flag;
        args.value = value;
        GroupTest.callAs(me, "updateContactSetting", args, new app.rpc.result.UpdateContactSettingResult());
    }

    /** The friend list screen (its fragment), once the friend is listed. */
    private static FriendListFragment friendList(Store.Account f) throws Exception {
        Activity screen = opened(Robolectric.buildActivity(FriendListActivity.class)).get();
        FriendListFragment list = (FriendListFragment) screen.getFragmentManager().findFragmentById(R.id.settings_fragment_container);
        waitFor(f.name + " listed", () -> list.adapter != null && friendRows(list).contains(f.mid));
        return list;
    }

    /** The friend's row of the friend list. */
    private static View friendRow(FriendListFragment list, Store.Account f) throws Exception {
        return rowAt(list.friendList, indexOf(list.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), f.mid));
    }

    /** The row at this position of a list, once laid out. */
    private static View rowAt(RecyclerView list, int position) throws Exception {
        View[] row = {null};
        waitFor("row " + position, () -> (row[0] = shownRow(list, position)) != null);
        return row[0];
    }

    /** The row at this position of a list, scrolled to; null while not laid out. */
    private static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Picks the named entry of the option menu on screen. */
    private static void choose(String name) throws Exception {
        waitFor("the menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.popup_recycler_view) != null);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.popup_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowAt(options, i).findViewById(R.id.li_popup_tv_title)).getText().toString());
        }
        assertTrue(names.toString(), names.contains(name));
        rowAt(options, names.indexOf(name)).performClick();
    }

    /** The profile popup shown last, once it shows. */
    private static Dialog popup() throws Exception {
        waitFor("the profile popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_tv_name) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The hidden (or blocked) friends screen of the settings: the friend's row, then the named entry of its menu. */
    private static SettingHiddenBlockFriendsActivity settingsList(boolean blocked, Store.Account f, String entry) throws Exception {
        SettingHiddenBlockFriendsActivity list = opened(Robolectric.buildActivity(SettingHiddenBlockFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingHiddenBlockFriendsActivity.class).putExtra("typeBlock", blocked))).get();
        int[] at = {-1};
        waitFor(f.name + " in the list", () -> list.listView.getVisibility() == View.VISIBLE
                && (at[0] = indexOf(list.friendsAdapter.items, HiddenBlockedFriendItem.class, i -> ((HiddenBlockedFriendItem) i).getMid(), f.mid)) >= 0);
        ((HiddenBlockedFriendViewHolder) list.listView.getChildViewHolder(rowAt(list.listView, at[0]))).btnAction.performClick();
        choose(entry);
        return list;
    }

    /** The position of the item of this type whose mid is mid, or -1. */
    private static int indexOf(List<?> items, Class<?> type, java.util.function.Function<Object, String> midOf, String mid) {
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i)) && mid.equals(midOf.apply(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The add-friends screen's fragment view, once shown. */
    private static View addFriends(Activity screen) throws Exception {
        waitFor("the add-friends screen", () -> screen.findViewById(R.id.add_friends_list) != null);
        return screen.findViewById(R.id.fragment_container);
    }

    /** A finger's tap on the view: down and up at its centre, through its window, as a device delivers them. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's item click follows the tap's pressed state
    }

    /** The device's address book holds these rows (contact_id, display_name, data1: a phone number or an email address). */
    private static void addressBook(Object[]... rows) {
        MatrixCursor[] cursor = {null};
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
                boolean phones = ContactsContract.CommonDataKinds.Phone.CONTENT_URI.equals(uri);
                if (!phones && !ContactsContract.CommonDataKinds.Email.CONTENT_URI.equals(uri)) {
                    return null;
                }
                cursor[0] = new MatrixCursor(new String[] {"contact_id", "display_name", "data1"});
                for (Object[] row : rows) {
                    if (phones != String.valueOf(row[2]).contains("@")) {
                        cursor[0].addRow(row);
                    }
                }
                return cursor[0];
            }
            @Override public String getType(android.net.Uri uri) { return null; }
            @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
            @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
            @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /** The device has an app that takes this intent. */
    private static void appFor(Intent intent) {
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "other.app";
        app.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void job34_viewFriends() throws Exception {
        mainScreen();
        Store.Account me = me();
        // two friends: the list sorts them by name
        Store.Account bea = friend(me, "Bea"), abe = friend(me, "Abe");
        FriendListFragment list = friendList(bea);
        waitFor("both friends listed", () -> friendRows(list).containsAll(List.of(bea.mid, abe.mid)));
        assertTrue(friendRows(list).indexOf(abe.mid) < friendRows(list).indexOf(bea.mid));
        assertEquals(View.VISIBLE, list.friendList.getVisibility());

        // a search that finds no one says so
        list.etSearch.getEditText().setText("nobody by this name");
        waitFor("the empty search", () -> list.emptySearchResult.getVisibility() == View.VISIBLE);
        assertTrue(list.emptySearchResult.isShown());
        assertEquals("No results.", list.tvEmptySearch.getText().toString());
        list.etSearch.getEditText().setText("");
        waitFor("the list back", () -> friendRows(list).containsAll(List.of(bea.mid, abe.mid)));

        // a friend with no name (the server sends none) breaks neither the search nor the sorted list
        Store.Account nameless = friend(me, null);
        list.etSearch.getEditText().setText("Bea");
        waitFor("Bea found", () -> friendRows(list).equals(List.of(bea.mid)));
        list.etSearch.getEditText().setText("");
        waitFor("all three listed", () -> friendRows(list).containsAll(List.of(bea.mid, abe.mid, nameless.mid)));

        // Bea renames herself on her own device: her row follows
        app.rpc.result.UpdateProfileAttributeArgs rename = new app.rpc.result.UpdateProfileAttributeArgs();
        rename.attr = app.rpc.result.ProfileAttribute.DISPLAY_NAME;
        rename.value = "Bee";
        GroupTest.callAs(bea, "updateProfileAttribute", rename, new app.rpc.result.UpdateProfileAttributeResult());
        waitFor("her new name listed", () -> {
            View row = shownRow(list.friendList, indexOf(list.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), bea.mid));
            return row != null && textView(row, "Bee") != null;
        });

        // Cy, added on this account's other device, is listed too
        Store.Account cy = otherAccount("Cy");
        int friends = count(list, FriendListSectionUiItem.Type.Friend);
        addAs(me, cy.mid);
        waitFor("Cy listed", () -> friendRows(list).contains(cy.mid) && count(list, FriendListSectionUiItem.Type.Friend) == friends + 1);
    }

    @Test
    public void job35_addFriendByUserId() throws Exception {
        Store.Account me = me();
        Store.Account f = otherAccount("Cal");
        f.userId = "cal" + Store.digits(5);
        Activity screen = opened(Robolectric.buildActivity(AddFriendsActivity.class)).get();
        CommonEditTextLayout search = addFriends(screen).findViewById(R.id.add_friends_et_search);
        search.getEditText().setText(f.userId);
        search.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        popup().findViewById(R.id.profile_popup_btn_layout_add).performClick();
        waitFor("Cal a friend on the server", () -> me.friends.contains(f.mid));

        // an ID no one has is said to be unknown
        search.getEditText().setText("nobodyhasthis");
        search.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("User not found.", dialogText());
    }

    @Test
    public void job36_shareMyInvitation() throws Exception {
        me();
        AddFriendsActivity screen = opened(Robolectric.buildActivity(AddFriendsActivity.class)).get();
        screen.menuView.performClick();
        choose("Share");
        Intent[] chooser = {null};
        waitFor("the chooser", () -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("(?s).*https?://\\S*/ti/p/[0-9a-f]+.*"));

        // my QR code (account settings) shows a ticket URL that the camera reads back
        Activity account = opened(Robolectric.buildActivity(SettingAccountPrimaryActivity.class)).get();
        account.findViewById(R.id.setting_account_btn_qrcode).performClick();
        Activity qr = follow(account);
        ImageView[] code = {null};
        waitFor("my QR code", () -> (code[0] = qr.findViewById(R.id.my_qrcode_iv_qrcode)) != null && code[0].getDrawable() instanceof BitmapDrawable);
        String url = AppRuntime.getQrCodeUtil().decode(((BitmapDrawable) code[0].getDrawable()).getBitmap());
        assertTrue(url, url.matches("https?://\\S*/ti/p/[0-9a-f]+"));
    }

    /** Another user adds the user mid as a friend on their own device (findAndAddContactsByMid), having found them by their user ID. */
    private static void addAs(Store.Account who, String mid) throws Exception {
        app.rpc.result.FindAndAddContactsByMidArgs args = new app.rpc.result.FindAndAddContactsByMidArgs();
        args.mid = mid;
        args.type = app.rpc.result.ContactType.USERID;
        args.reference = "";
        GroupTest.callAs(who, "findAndAddContactsByMid", args, new app.rpc.result.FindAndAddContactsByMidResult());
    }

    /** The position of the recommendation of mid in the add-friends list, or -1. */
    private static int recommended(RecyclerView list, String mid) {
        return indexOf(((app.list.adapter.ItemAdapter) list.getAdapter()).items, RecommendFriendItem.class, i -> ((RecommendFriendItem) i).getMid(), mid);
    }

    @Test
    public void job37_recommendationBlockAndAdd() throws Exception {
        mainScreen();
        Store.Account me = me();
        Store.Account r = otherAccount("Dee"), s = otherAccount("Eli");
        // each adds this account on their device: this one learns of them through its fetch loop
        addAs(r, me.mid);
        addAs(s, me.mid);
        waitFor("both recommended on this device", () -> ContactCache.getInstance().get(r.mid, null) != null
                && ContactCache.getInstance().get(s.mid, null) != null
                && ContactCache.getInstance().get(r.mid, null).status == ContactStatus.RECOMMEND
                && ContactCache.getInstance().get(s.mid, null).status == ContactStatus.RECOMMEND);
        Activity screen = opened(Robolectric.buildActivity(AddFriendsActivity.class)).get();
        RecyclerView list = addFriends(screen).findViewById(R.id.add_friends_list);
        waitFor("both listed", () -> recommended(list, r.mid) >= 0 && recommended(list, s.mid) >= 0);
        // their section's header folds the section and opens it again
        int header = recommended(list, r.mid);
        while (!(((app.list.adapter.ItemAdapter) list.getAdapter()).items.get(--header) instanceof app.ui.listitem.ContactTypeHeaderItem)) { }
        rowAt(list, header).performClick();
        waitFor("the section folded", () -> recommended(list, r.mid) < 0 && recommended(list, s.mid) < 0);
        rowAt(list, header).performClick();
        waitFor("the section open", () -> recommended(list, r.mid) >= 0 && recommended(list, s.mid) >= 0);
        rowAt(list, recommended(list, r.mid)).performClick();
        popup().findViewById(R.id.profile_popup_btn_layout_block).performClick();
        waitFor("Dee's recommendation blocked on the server", () -> me.blockedRecommendations.contains(r.mid));
        waitFor("Dee gone from the list", () -> recommended(list, r.mid) < 0 && recommended(list, s.mid) >= 0);
        rowAt(list, recommended(list, s.mid)).findViewById(R.id.li_addfriend_icon).performClick();
        waitFor("Eli a friend on the server", () -> me.friends.contains(s.mid));
    }

    @Test
    public void job38_inviteBySmsOrEmail() throws Exception {
        me();
        // the device's address book holds Fay's phone and Fox's email; it has an SMS app and a mail app
        addressBook(new Object[] {"1", "Fay", "09012345678"}, new Object[] {"2", "Fox", "fox@example.com"});
        appFor(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("smsto:09012345678")));
        AddFriendsActivity screen = opened(Robolectric.buildActivity(AddFriendsActivity.class)).get();
        screen.menuView.performClick();
        choose("Invite by SMS");
        InviteBySmsActivity sms = (InviteBySmsActivity) follow(screen);
        waitFor("Fay listed", () -> textView(sms.listview, "Fay") != null);
        assertFalse(sms.inviteButton.isShown()); // no one chosen yet
        // a tap on her row (its check box only shows the choice) chooses her
        tap(textView(sms.listview, "Fay"));
        assertEquals("Invite", sms.inviteButton.getText().toString());
        sms.inviteButton.performClick();
        Intent[] app = {null};
        waitFor("the SMS app", () -> (app[0] = shadowOf(sms).getNextStartedActivity()) != null);
        assertEquals("smsto:09012345678", app[0].getDataString());
        assertTrue(app[0].getStringExtra("sms_body"), app[0].getStringExtra("sms_body").matches("(?s).*/ti/p/[0-9a-f]+.*"));

        // by email: a tap on Fox's row (its Invite button only labels it) opens the mail app to him
        appFor(InviteByEmailActivity.createEmailIntent(new String[] {"fox@example.com"}, null, "", ""));
        screen.menuView.performClick();
        choose("Invite by email");
        InviteByEmailActivity mail = (InviteByEmailActivity) follow(screen);
        waitFor("Fox listed", () -> textView(mail.listview, "Fox") != null);
        tap(textView(mail.listview, "Invite"));
        Intent[] chooser = {null};
        waitFor("the mail app", () -> (chooser[0] = shadowOf(mail).getNextStartedActivity()) != null);
        Intent email = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("fox@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Join me on the app", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void job39_favouriteAndRename() throws Exception {
        mainScreen();
        Store.Account me = me();
        Store.Account f = friend(me, "Gus");
        FriendListFragment list = friendList(f);
        friendRow(list, f).performClick();
        popup().findViewById(R.id.profile_popup_cb_favorite).performClick();
        waitFor("Gus a favourite on the server", () -> "true".equals(setting(me, f.mid, 8)));
        popup().findViewById(R.id.profile_popup_btn_edit).performClick();
        PromptActivity prompt = (PromptActivity) follow(list.getActivity());
        ((CommonEditTextLayout) prompt.findViewById(R.id.common_prompt_et)).getEditText().setText("Gussie");
        prompt.findViewById(R.id.common_prompt_btn).performClick();
        waitFor("the new name on the server", () -> "Gussie".equals(setting(me, f.mid, 2)));
        // (the row found again each time: the favourites section, once the list has it, moves his row)
        waitFor("the new name in the friend list", () -> {
            View row = shownRow(list.friendList, indexOf(list.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), f.mid));
            return row != null && "Gussie".equals(((TextView) row.findViewById(R.id.li_tv_friend_name)).getText().toString());
        });
        // his profile shows the new name
        friendRow(list, f).performClick();
        waitFor("the new name in his profile", () -> ShadowDialog.getLatestDialog() != null
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gussie") != null);
        // this account's other device takes him out of the favourites: the open list's section follows
        int favourites = count(list, FriendListSectionUiItem.Type.Favorite);
        setOnOtherDevice(me, f, app.rpc.result.ContactSetting.CONTACT_SETTING_FAVORITE, "false");
        waitFor("one favourite fewer", () -> count(list, FriendListSectionUiItem.Type.Favorite) == favourites - 1);
    }

    @Test
    public void job40_hideAndUnhide() throws Exception {
        mainScreen();
        Store.Account me = me();
        Store.Account f = friend(me, "Hal");
        FriendListFragment list = friendList(f);
        friendRow(list, f).performLongClick();
        choose("Hide");
        waitFor("Hal hidden on the server", () -> "true".equals(setting(me, f.mid, 4)));
        // (the only friend hidden, the list gives way to its empty text and keeps its last rows)
        waitFor("Hal gone from the friend list", () -> !friendRows(list).contains(f.mid) || !list.friendList.isShown());

        SettingHiddenBlockFriendsActivity hidden = settingsList(false, f, "Unhide");
        waitFor("Hal shown again on the server", () -> "false".equals(setting(me, f.mid, 4)));
        assertEquals("Hidden friends appear here. Tap a friend to show them again or delete them.", hidden.tvDesc.getText().toString());
        waitFor("the empty hidden list's text", () -> hidden.tvEmptyDesc.isShown() && "No hidden friends.".equals(hidden.tvEmptyDesc.getText().toString()));
    }

    @Test
    public void job41_blockAndUnblock() throws Exception {
        mainScreen();
        Store.Account me = me();
        Store.Account f = friend(me, "Ivy");
        FriendListFragment list = friendList(f);
        // made a favourite on this account's other device: the open list shows her in both sections
        int favourites = count(list, FriendListSectionUiItem.Type.Favorite), friends = count(list, FriendListSectionUiItem.Type.Friend);
        setOnOtherDevice(me, f, app.rpc.result.ContactSetting.CONTACT_SETTING_FAVORITE, "true");
        waitFor("Ivy a favourite in the list", () -> count(list, FriendListSectionUiItem.Type.Favorite) == favourites + 1);
        friendRow(list, f).performLongClick();
        choose("Block");
        waitFor("Ivy blocked on the server", () -> me.blocked.contains(f.mid));
        waitFor("Ivy blocked on this device", () -> ContactCache.getInstance().get(f.mid, null).status == ContactStatus.FRIEND_BLOCKED);
        // no section lists her (the only friend, the list gives way to its empty text and keeps its last rows)
        waitFor("Ivy gone from the friend list", () -> !friendRows(list).contains(f.mid) || !list.friendList.isShown());

        SettingHiddenBlockFriendsActivity blocked = settingsList(true, f, "Unblock");
        waitFor("Ivy unblocked on the server", () -> !me.blocked.contains(f.mid));
        assertEquals("Blocked users appear here. Tap a user to unblock or delete them.", blocked.tvDesc.getText().toString());
        // (job 37's blocked recommendation stays listed: the text for an empty list is not shown)
        assertEquals("No blocked users.", blocked.tvEmptyDesc.getText().toString());
        waitFor("Ivy listed again in both sections", () -> count(list, FriendListSectionUiItem.Type.Favorite) == favourites + 1
                && count(list, FriendListSectionUiItem.Type.Friend) == friends);
    }

    @Test
    public void job42_officialAccounts() throws Exception {
        mainScreen();
        Store.Account me = me();
        String oa = store().accounts.values().stream().filter(a -> "Notices".equals(a.name)).findFirst().get().mid;
        Activity screen = opened(Robolectric.buildActivity(AddFriendsActivity.class)).get();
        press(addFriends(screen), "Official accounts", false);
        BuddyListActivity buddies = (BuddyListActivity) follow(screen);
        int[] at = {-1};
        waitFor("Notices listed", () -> (at[0] = indexOf(buddies.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), oa)) >= 0);
        assertEquals("the account's country", me.region, me.buddyCountry);
        rowAt(buddies.recyclerview, at[0]).performClick();
        popup().findViewById(R.id.profile_popup_btn_layout_add).performClick();
        waitFor("Notices a friend on the server", () -> me.friends.contains(oa));

        // the category's More opens all its accounts (the list shows its first three); Add there follows Daily Recipes
        String recipes = store().accounts.values().stream().filter(a -> "Daily Recipes".equals(a.name)).findFirst().get().mid;
        assertEquals(-1, indexOf(buddies.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), recipes));
        press(buddies.recyclerview, "More", false);
        BuddyCategoryListActivity category = (BuddyCategoryListActivity) follow(buddies);
        waitFor("Daily Recipes listed", () -> (at[0] = indexOf(category.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), recipes)) >= 0);
        Dialog before = ShadowDialog.getLatestDialog();
        rowAt(category.recyclerView, at[0]).performClick();
        waitFor("Daily Recipes' profile", () -> ShadowDialog.getLatestDialog() != before);
        popup().findViewById(R.id.profile_popup_btn_layout_add).performClick();
        waitFor("Daily Recipes a friend on the server", () -> me.friends.contains(recipes));

        // the friend list's "Official accounts N" row opens the folder screen, which lists Notices
        Activity friends = opened(Robolectric.buildActivity(FriendListActivity.class)).get();
        FriendListFragment list = (FriendListFragment) friends.getFragmentManager().findFragmentById(R.id.settings_fragment_container);
        int[] folder = {-1};
        waitFor("the official accounts row", () -> list.adapter != null && (folder[0] = indexOf(list.adapter.items, OaFolderItem.class,
                i -> ((OaFolderItem) i).getTitle().replaceAll(" \\d+$", ""), "Official accounts")) >= 0);
        rowAt(list.friendList, folder[0]).performClick();
        OfficialAccountFolderActivity oaFolder = (OfficialAccountFolderActivity) follow(friends);
        waitFor("Notices in the folder", () -> indexOf(oaFolder.adapter.items, FriendItem.class, i -> ((FriendItem) i).getMid(), oa) >= 0);
    }
}
