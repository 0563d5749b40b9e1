package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.agreement.account.AuthStore;
import app.auth.rpc2.CheckQrCodeVerifiedArgs;
import app.auth.rpc2.CheckQrCodeVerifiedRequest;
import app.auth.rpc2.CheckQrCodeVerifiedResult;
import app.auth.rpc2.CreateQrCodeArgs;
import app.auth.rpc2.CreateQrCodeRequest;
import app.auth.rpc2.CreateQrCodeResult;
import app.auth.rpc2.CreateQrSessionRequest;
import app.auth.rpc2.CreateSessionArgs;
import app.auth.rpc2.CreateSessionResult;
import app.chat.api.AppUtilKt;
import app.chat.contact.ProfileCache;
import app.crypto.Base64Codec;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.list.adapter.ItemAdapter;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.server.config.SettingsStore;
import app.rpc.result.E2EEKey;
import app.rpc.result.LoginRequest;
import app.rpc.result.LoginSession;
import app.rpc.result.RpcClient;
import app.setting.auth.GridItemSetting;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LiteUrl;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.PromptActivity;
import com.linecorp.linelite.ui.android.common.WebViewActivity;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;
import com.linecorp.linelite.ui.android.setting.ChatListSortOption;
import com.linecorp.linelite.ui.android.setting.ChatMessageFontSize;
import com.linecorp.linelite.ui.android.setting.DeviceListActivity;
import com.linecorp.linelite.ui.android.setting.SettingAboutLineActivity;
import com.linecorp.linelite.ui.android.setting.SettingAccountActivity;
import com.linecorp.linelite.ui.android.setting.SettingAccountPrimaryActivity;
import com.linecorp.linelite.ui.android.setting.SettingCallActivity;
import com.linecorp.linelite.ui.android.setting.SettingChangeEmailActivity;
import com.linecorp.linelite.ui.android.setting.SettingChatActivity;
import com.linecorp.linelite.ui.android.setting.SettingFriendActivity;
import com.linecorp.linelite.ui.android.setting.SettingLineIdActivity;
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity;
import com.linecorp.linelite.ui.android.setting.SettingNotificationActivity;
import com.linecorp.linelite.ui.android.setting.SettingRegisterPinActivity;
import com.linecorp.linelite.ui.android.setting.SettingsActivity;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

import stubs.server.Store;

/**
 * Settings jobs 43-53 and 66-68, each from its screen (my profile, the call, chat and account
 * settings, the device list, the approver's PIN page, About, Help and Notices): what the screen
 * shows after the user's taps, and the account state the stub server reached.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest extends AppTest {

    /** This device's account as the server holds it. */
    private static Store.Account me() throws Exception {
        return store().accounts.get(account());
    }

    /** The screen opened as the user reaches it (closed after the test). */
    private static <T extends Activity> T screen(Class<T> c) throws Exception {
        mainScreen();
        return opened(Robolectric.buildActivity(c)).get();
    }

    /** Types into a CommonEditTextLayout of the screen once it shows. */
    private static void edit(Activity a, int id, String text) throws Exception {
        waitFor("field " + a.getResources().getResourceEntryName(id), () -> a.findViewById(id) != null);
        ((CommonEditTextLayout) a.findViewById(id)).getEditText().setText(text);
    }

    /** Waits for the message dialog showing text (other dialogs, such as the main screen's, may show first); presses its OK. */
    private static void ok(String text) throws Exception {
        Dialog[] d = {null};
        waitFor("the message \"" + text + "\"", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(R.id.popup_tv_content) != null
                && text.equals(((TextView) d[0].findViewById(R.id.popup_tv_content)).getText().toString()));
        d[0].findViewById(R.id.popup_btn_ok).performClick();
    }

    /** A switch row's tap: waits for the checkbox to flip and for the server to hold the new value. */
    private static void toggle(View row, CheckBox box, Store.Account me, int setting) throws Exception {
        // the screen's loadSettings has read the account's settings (and the screen drawn them)
        waitFor("the settings", () -> SettingsStore.getInstance().load(null) != null);
        waitFor("the switch drawn", () -> me.settings.get(setting) == null || me.settings.get(setting).equals(box.isChecked()));
        boolean before = box.isChecked();
        row.performClick();
        waitFor("the switch turned", () -> box.isChecked() != before);
        assertEquals(!before, me.settings.get(setting));
    }

    /** Settings (the main menu's entry), its tile of this label number tapped: the screen it opens. */
    private static Activity tile(int label) throws Exception {
        Activity settings = screen(SettingsActivity.class);
        RecyclerView grid = settings.findViewById(R.id.settings_container);
        ItemAdapter tiles = (ItemAdapter) grid.getAdapter();
        int position = 0;
        while (!(tiles.items.get(position) instanceof GridItemSetting) || ((GridItemSetting) tiles.items.get(position)).getTextRes() != label) {
            position++;
        }
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(settings);
    }

    /** Picks the option of this label in the option dialog on screen, once it shows. */
    private static void pick(String label) throws Exception {
        waitFor("the option " + label, () -> textView(dialog(), label) != null);
        press(dialog(), label, false);
    }

    /** Waits until the main screen's chat list shows the row with this text first. */
    private static void first(Activity main, String text) throws Exception {
        waitFor("\"" + text + "\" first in the chat list", () -> {
            View row = textView(main.getWindow().getDecorView(), text);
            while (row != null && !(row.getParent() instanceof RecyclerView)) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row != null && ((RecyclerView) row.getParent()).getChildAdapterPosition(row) == 0;
        });
    }

    /**
     * Job 43: my profile's name prompt renames me, its status prompt sets my status message; its photo, picked from the gallery, goes up as my
     * picture. Its rows are labelled Name and Phone number, on a second device too.
     */
    @Test
    public void job43_changeProfileNameAndPhoto() throws Exception {
        Store.Account me = me();
        SettingMyProfileActivity screen = screen(SettingMyProfileActivity.class);
        assertEquals("Name", ((TextView) screen.findViewById(R.id.my_profile_label_display_name)).getText().toString());
        answerPrompt(screen, R.id.my_profile_btn_display_name, "Name", "Renamed One");
        waitFor("the new name on the server", () -> "Renamed One".equals(me.name));
        waitFor("the new name on the screen", () -> "Renamed One".equals(screen.tvDisplayName.getText().toString()));
        assertEquals("Status message", ((TextView) screen.findViewById(R.id.my_profile_label_status_messagte)).getText().toString());
        answerPrompt(screen, R.id.my_profile_btn_status_message, "Status message", "Out today");
        waitFor("the status on the server", () -> "Out today".equals(me.statusMessage));
        // the prompt's progress dialog is shown and closed on this thread before the status shows, so the photo menu is the latest dialog
        waitFor("the status on the screen", () -> "Out today".equals(screen.tvStatusMessage.getText().toString()));

        File photo = RegistrationTest.picture();
        pickPhoto(screen, photo);
        waitFor("the photo on the server", () -> me.picturePath.startsWith("/os/p/" + me.mid + "/"));
        assertNotNull(store().objects.get("/os/p/" + me.mid));
        String first = me.picturePath;
        waitFor("the photo's path on this device", () -> first.equals(ProfileCache.getInstance().getProfile(null).picturePath));
        // a second photo has a path of its own, so that devices, keeping thumbnails by path, read it anew
        pickPhoto(screen, photo);
        waitFor("the second photo's path on this device", () -> !first.equals(me.picturePath)
                && me.picturePath.equals(ProfileCache.getInstance().getProfile(null).picturePath));

        AuthStore.instance.setSecondaryAuthToken(store().newSession(me, true).token);
        AppRuntime.getLineAccountInfo().setSecondaryMode(true);
        try {
            Activity second = opened(Robolectric.buildActivity(SettingMyProfileActivity.class)).get();
            assertEquals("Phone number", ((TextView) second.findViewById(R.id.my_profile_label_phone_number)).getText().toString());
        } finally {
            signOut();
        }
    }

    /** My profile's picture, its menu's gallery entry, and the gallery's answer: this photo. */
    private static void pickPhoto(SettingMyProfileActivity screen, File photo) throws Exception {
        screen.ivThumbnail.performClick();
        waitFor("the photo menu", () -> textView(dialog(), Localization.getMessage(369)) != null);
        press(dialog(), Localization.getMessage(369), false);
        Activity picker = follow(screen);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }

    /** The screen's row opens a prompt titled title, answered with text. */
    private static void answerPrompt(Activity screen, int row, String title, String text) throws Exception {
        screen.findViewById(row).performClick();
        PromptActivity prompt = opened(Robolectric.buildActivity(PromptActivity.class, shadowOf(screen).getNextStartedActivity())).get();
        assertNotNull("the prompt titled " + title, textView(prompt.getWindow().getDecorView(), title));
        ((CommonEditTextLayout) prompt.findViewById(R.id.common_prompt_et)).getEditText().setText(text);
        prompt.findViewById(R.id.common_prompt_btn).performClick();
    }

    /** Job 44: the ID row opens the ID screen; a free ID is checked, confirmed and kept, and my profile shows it. */
    @Test
    public void job44_setUserId() throws Exception {
        Store.Account me = me();
        SettingMyProfileActivity profile = screen(SettingMyProfileActivity.class);
        profile.findViewById(R.id.my_profile_btn_line_id).performClick();
        Activity page = follow(profile);
        assertTrue(page instanceof SettingLineIdActivity);
        String id = "settings.id" + Store.digits(3);
        edit(page, R.id.setting_lineid_et_id, id);
        click(page, R.id.setting_lineid_btn_next);
        ok(Localization.getMessage(521));
        waitFor("the ID on the server", () -> id.equals(me.userId));
        waitFor("the ID on my profile", () -> id.equals(profile.tvLineId.getText().toString()));
    }

    /**
     * Job 45: the call settings' switch turns incoming calls off and on again on the server, and
     * the notifications screen's main switch notifications; each switch shows the state it set.
     * While notifications are off a message posts none; with the preview off, a message's
     * notification hides its text.
     */
    @Test
    public void job45_incomingCallSwitch() throws Exception {
        Store.Account me = me();
        SettingCallActivity screen = screen(SettingCallActivity.class);
        toggle(screen.btnAllowReceiveCall, screen.btnAllowReceiveCall.checkbox, me, 15);
        toggle(screen.btnAllowReceiveCall, screen.btnAllowReceiveCall.checkbox, me, 15);
        SettingNotificationActivity notifications = screen(SettingNotificationActivity.class);
        Store.Account quiet = otherAccount("Sent While Off"), later = otherAccount("Sent Later");
        toggle(notifications.btnNotificationOreo, notifications.btnNotificationOreo.checkbox, me, 10);
        sendTextAs(quiet, me.mid, "while off");
        waitFor("the message here", () -> ChatService.getInstance().getLastChatHistory(quiet.mid) != null);
        toggle(notifications.btnNotificationOreo, notifications.btnNotificationOreo.checkbox, me, 10);
        // the system's notifications, on, are named so
        assertEquals("On", notifications.btnSystemSettings.tvContent.getText().toString());
        notifications.btnShowPreview.performClick();
        try {
            assertFalse(notifications.btnShowPreview.checkbox.isChecked());
            sendTextAs(later, me.mid, "hidden text");
            waitFor("the later message's notification", () -> notification(later.mid) != null);
            assertEquals(Localization.getMessage(374), notification(later.mid).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
            assertNull(notification(quiet.mid));
        } finally {
            PrefKeys.notificationShowPreview.set(true);
        }
    }

    /** The message notification posted for the chat with mid, or null. */
    private static android.app.Notification notification(String mid) {
        for (android.app.Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            if (mid.equals(n.extras.getString("lite_target_id"))) {
                return n;
            }
        }
        return null;
    }

    /** Job 46: the account screen (its email row named so) and its privacy switches: found by ID, and login from other devices; the friend settings: the contacts row's sync and its time, auto-add, found by phone number. */
    @Test
    public void job46_privacySwitches() throws Exception {
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = screen(SettingAccountPrimaryActivity.class);
        assertEquals("Email address", screen.btnEmail.tvTitle.getText().toString());
        waitFor("the account's settings", () -> screen.viewModel.accountStatus != null);
        toggle(screen.btnAllowAddById, screen.btnAllowAddById.checkbox, me, 22);
        toggle(screen.btnAllowLogin, screen.btnAllowLogin.checkbox, me, 24);
        // (and on again: job 52's login by QR code needs it)
        toggle(screen.btnAllowLogin, screen.btnAllowLogin.checkbox, me, 24);

        // Friends: auto-add (on for a new account; its contacts row, never synced, says so) turned off, then on again
        // after a question in words that tell what it does; and the switch letting others add me by phone number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        SettingFriendActivity friends = screen(SettingFriendActivity.class);
        waitFor("auto-add drawn on", () -> friends.btnAddFriendAutomatically.checkbox.isChecked() && friends.btnAddFriendFromLocalContact.isShown());
        assertEquals("Not synced yet", friends.btnAddFriendFromLocalContact.tvContent01.getText().toString());
        // the row tapped syncs the contacts; once done it shows the sync's time, the screen still open
        friends.btnAddFriendFromLocalContact.performClick();
        waitFor("the sync's time on the contacts row", () -> friends.btnAddFriendFromLocalContact.tvContent01.getText().toString()
                .matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        friends.btnAddFriendAutomatically.performClick();
        waitFor("auto-add off, on the server and the screen", () -> Boolean.FALSE.equals(me.settings.get(20))
                && !friends.btnAddFriendAutomatically.checkbox.isChecked() && !friends.btnAddFriendFromLocalContact.isShown());
        friends.btnAddFriendAutomatically.performClick();
        ok("Turning this on lets people in your phone's contacts be added as your friends automatically.");
        waitFor("auto-add on, on the server and the screen", () -> Boolean.TRUE.equals(me.settings.get(20))
                && friends.btnAddFriendAutomatically.checkbox.isChecked() && friends.btnAddFriendFromLocalContact.isShown());
        toggle(friends.btnAllowAddFriendFromOtherUsers, friends.btnAllowAddFriendFromOtherUsers.checkbox, me, 21);
        toggle(friends.btnAllowAddFriendFromOtherUsers, friends.btnAllowAddFriendFromOtherUsers.checkbox, me, 21);
    }

    /** Job 47: the chat settings' Letter Sealing row registers this device's key and turns the option on. */
    @Test
    public void job47_letterSealing() throws Exception {
        Store.Account me = me();
        SettingChatActivity screen = screen(SettingChatActivity.class);
        waitFor("the Letter Sealing row", () -> screen.btnLetterSealing.isShown());
        assertFalse(screen.btnLetterSealing.checkbox.isChecked());
        screen.btnLetterSealing.performClick();
        waitFor("Letter Sealing on", () -> screen.btnLetterSealing.checkbox.isChecked());
        E2EEKey key = E2eeManager.getInstance().loadMyKey();
        assertEquals(1, me.e2eeKeys.size());
        assertEquals(key.keyId, me.e2eeKeys.get(0).i32(2, 0));
        assertArrayEquals(key.getPublicKey(), (byte[]) me.e2eeKeys.get(0).get(4));
        assertEquals(true, me.settings.get(61));
    }

    /**
     * Job 48: the phone row's pages: new number, a PIN page naming it, a wrong PIN refused, the code
     * sent again, the last sent PIN changes the number, which the account screen then shows.
     */
    @Test
    public void job48_changePhoneNumber() throws Exception {
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = screen(SettingAccountPrimaryActivity.class);
        screen.btnPhoneNumber.performClick();
        Activity pages = follow(screen);
        click(pages, R.id.setting_update_phone_btn_start);
        String phone = newPhone();
        type(pages, R.id.setting_update_phone_et_phone_number, phone);
        click(pages, R.id.setting_update_phone_btn_verify);
        waitFor("the PIN page", () -> pages.findViewById(R.id.setting_phone_verify_et_verify_code) != null);
        assertEquals(phone, ((TextView) pages.findViewById(R.id.setting_phone_verify_tv_phone_number)).getText().toString());
        String first = server().lastPin(phone);
        type(pages, R.id.setting_phone_verify_et_verify_code, "0000".equals(first) ? "1111" : "0000");
        click(pages, R.id.setting_phone_verify_btn_next);
        ok(Localization.getMessage(401));
        assertFalse(Store.samePhone(phone, me.phone));
        click(pages, R.id.setting_phone_verify_btn_resend);
        ok(Localization.getMessage(387));
        String pin = server().lastPin(phone);
        type(pages, R.id.setting_phone_verify_et_verify_code, pin);
        click(pages, R.id.setting_phone_verify_btn_next);
        waitFor("the pages closed", pages::isFinishing);
        assertTrue(Store.samePhone(phone, me.phone));
        assertEquals(phone, screen(SettingAccountPrimaryActivity.class).btnPhoneNumber.tvContent.getText().toString());
    }

    /**
     * Job 49: the email row's pages set an email (confirmed by the code sent again) and then a
     * password; the account screen behind follows the email the server now holds; the email's page
     * removes it. A second device registers one on its own screen, with no code.
     */
    @Test
    public void job49_setEmailAndPassword() throws Exception {
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = screen(SettingAccountPrimaryActivity.class);
        waitFor("the account's status", () -> screen.viewModel.accountStatus != null);
        assertEquals("Email address", screen.btnEmail.tvTitle.getText().toString());
        assertEquals("My QR code", screen.btnQrCode.tvTitle.getText().toString());
        screen.btnEmail.performClick();
        Activity pages = follow(screen);
        String email = "settings" + Store.digits(5) + "@example.com";
        // another account holds the email: the user confirms taking it over
        Store.Account holder = otherAccount("Holder");
        holder.email = email;
        edit(pages, R.id.setting_update_email_et_email, email);
        click(pages, R.id.setting_update_email_btn_next);
        ok("This email address is already used by another account. Use it for this account anyway?");
        waitFor("the PIN page", () -> pages.findViewById(R.id.setting_update_email_verify_et_pincode) != null);
        // the code sent again replaces the first
        click(pages, R.id.setting_update_email_verify_btn_resend);
        waitFor("the code sent again", () -> Localization.getMessage(387).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        edit(pages, R.id.setting_update_email_verify_et_pincode, server().lastPin(email));
        click(pages, R.id.setting_update_email_verify_btn_next);
        edit(pages, R.id.setting_update_password_et_pass1, "secret-pass1");
        edit(pages, R.id.setting_update_password_et_pass2, "secret-pass1");
        click(pages, R.id.setting_update_password_btn_next);
        ok(Localization.getMessage(337));
        assertTrue(pages.isFinishing());
        assertEquals(email, me.email);
        assertNull(holder.email);
        assertEquals("secret-pass1", me.password);
        waitFor("the email on the account screen", () -> email.equals(screen.btnEmail.tvContent.getText().toString()));

        // The email row, an email set, opens its page, whose Remove, confirmed, removes it.
        screen.btnEmail.performClick();
        Activity emailPage = follow(screen);
        waitFor("the email page", () -> textView(emailPage.getWindow().getDecorView(), email) != null);
        emailPage.findViewById(R.id.setting_email_btn_remove).performClick();
        ok(Localization.getMessage(313));
        ok(Localization.getMessage(316));
        assertNull(me.email);
        waitFor("the email gone from the account screen", () -> "Not registered".equals(screen.btnEmail.tvContent.getText().toString()));

        // A second device of the account registers one on its email screen, which closes; its
        // email row then opens the change screen.
        AuthStore.instance.setSecondaryAuthToken(store().newSession(me, true).token);
        AppRuntime.getLineAccountInfo().setSecondaryMode(true);
        try {
            Activity account = opened(Robolectric.buildActivity(SettingAccountActivity.class)).get();
            SettingListItem02 row = account.findViewById(R.id.setting_account_btn_register_email);
            waitFor("the account screen without the email", () -> row.tvContent.getText().length() > 0 && !email.equals(row.tvContent.getText().toString()));
            row.performClick();
            Activity register = follow(account);
            String secondEmail = "second" + Store.digits(5) + "@example.com";
            edit(register, R.id.setting_register_email_et_email, secondEmail);
            edit(register, R.id.setting_register_email_et_password, "second-pass1");
            edit(register, R.id.setting_register_email_et_password_confirm, "second-pass1");
            click(register, R.id.setting_register_email_btn_register);
            waitFor("the email screen closed", register::isFinishing);
            assertEquals(secondEmail, me.email);
            waitFor("the email on the account screen", () -> secondEmail.equals(row.tvContent.getText().toString()));
            row.performClick();
            assertEquals(SettingChangeEmailActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        } finally {
            signOut();
        }
    }

    @Test
    public void job50_migrationPinAndToken() throws Exception {
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = screen(SettingAccountPrimaryActivity.class);
        // the transfer PIN row is offered while no PIN is set
        waitFor("the PIN row", () -> screen.btnAccountMigrationPin.getVisibility() == View.VISIBLE
                && "Not registered".equals(screen.btnAccountMigrationPin.tvContent.getText().toString()));
        screen.btnAccountMigrationPin.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingRegisterPinActivity.class.getName(), next.getComponent().getClassName());
        SettingRegisterPinActivity pin = opened(Robolectric.buildActivity(SettingRegisterPinActivity.class, next)).get();
        pin.etPinCode.getEditText().setText("4321");
        pin.etPinCodeConfirm.getEditText().setText("4321");
        pin.btnConfirm.performClick();
        ok("Your account transfer PIN has been set.");
        assertEquals("4321", me.migrationPin);
        assertTrue(pin.isFinishing());
        // the row then shows the PIN registered, and a second tap opens its change
        waitFor("the PIN row registered", () -> "Registered".equals(screen.btnAccountMigrationPin.tvContent.getText().toString()));
        screen.btnAccountMigrationPin.performClick();
        Activity change = opened(Robolectric.buildActivity(SettingRegisterPinActivity.class, shadowOf(screen).getNextStartedActivity())).get();
        assertNotNull(textView(change.getWindow().getDecorView(), "Change PIN"));

        // the token for the migration settings page opens that page
        screen.btnAllowMigration.performClick();
        Intent[] web = {null};
        waitFor("the migration settings page", () -> (web[0] = shadowOf(screen).getNextStartedActivity()) != null
                && WebViewActivity.class.getName().equals(web[0].getComponent().getClassName()));
        assertNotNull(web[0].getStringExtra("EXTRA_2ND_AUTH_TOKEN"));
    }

    /** Job 51: the device list shows the account's other login, and its Log out button logs it out. */
    @Test
    public void job51_listDevicesAndLogOutOne() throws Exception {
        Store.Account me = me();
        Store.Session other = store().newSession(me, true);
        other.systemName = "Other tablet";
        // The device is on mobile data, Robolectric's default network.
        DeviceListActivity screen = screen(DeviceListActivity.class);
        View list = screen.findViewById(R.id.device_list_container);
        waitFor("the other device's row", () -> textView(list, "Other tablet") != null);
        View row = textView(list, "Other tablet");
        while (!(row instanceof SettingButtonListItem02)) {
            row = (View) row.getParent();
        }
        Button remove = ((SettingButtonListItem02) row).button;
        assertEquals("Log out", remove.getText().toString());
        remove.performClick();
        waitFor("the session ended", () -> store().sessions.get(other.token) == null);
        waitFor("its row gone", () -> textView(list, "Other tablet") == null);
    }

    /**
     * Job 52: another device logging in to this account asks for its PIN here: the page opens from
     * the server's redirect, a wrong PIN is refused on it, the right one lets that device in.
     */
    @Test
    public void job52_approveAnotherDevicesLoginWithItsPin() throws Exception {
        Store.Account me = me();
        mainScreen();
        LoginRequest request = new LoginRequest();
        request.identifier = me.phone;
        request.password = me.password;
        request.systemName = "New phone";
        LoginSession waiting = newDevice().login(request);
        assertNotNull(waiting.verifier);

        Intent[] next = {null};
        // (the page is started 600 ms after the redirect arrives: the main looper's clock is moved on)
        waitFor("the PIN page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && SecondaryPinActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        SecondaryPinActivity page = opened(Robolectric.buildActivity(SecondaryPinActivity.class, next[0])).get();
        page.etPin.getEditText().setText("0".equals(waiting.pinCode.substring(0, 1)) ? "1" + waiting.pinCode.substring(1) : "0" + waiting.pinCode.substring(1));
        page.btnNext.performClick();
        ok(Localization.getMessage(305));
        page.etPin.getEditText().setText(waiting.pinCode);
        page.btnNext.performClick();
        ok(Localization.getMessage(307));
        LoginRequest approved = new LoginRequest();
        approved.verifier = waiting.verifier;
        String token = newDevice().login(approved).accessToken;
        assertTrue(store().sessionFor(token).secondary);
        assertEquals(me.mid, store().sessionFor(token).mid);
    }

    /**
     * Job 52: the login approval page a scanned QR code opens shows who asks (getLoginActorContext);
     * its button approves the scan, which ends the new device's wait for it.
     */
    @Test
    public void job52_approveAnotherDevicesQrCode() throws Exception {
        me();
        Activity main = mainScreen();
        E2eeManager.getInstance().getOrRegisterMyKey();
        RpcClient device = newDevice();
        CreateSessionArgs start = new CreateSessionArgs();
        start.request = new CreateQrSessionRequest();
        device.sendBase("createSession", start);
        CreateSessionResult session = new CreateSessionResult();
        device.receiveBase(session, "createSession");
        CreateQrCodeArgs code = new CreateQrCodeArgs();
        code.request = new CreateQrCodeRequest(session.success.authSessionId);
        device.sendBase("createQrCode", code);
        CreateQrCodeResult shown = new CreateQrCodeResult();
        device.receiveBase(shown, "createQrCode");
        String read = shown.success.callbackUrl + "?secret=" + URLEncoder.encode(Base64Codec.encode(AppUtilKt.generateKeyPair().first), "UTF-8")
                + "&e2eeVersion=1";
        // what the QR code scanner (QrCodeScanFragment) does with the code it read
        assertTrue(AppRuntime.getSchemeService().dispatch(main, read, null));
        Activity page = follow(main);
        waitFor("who asks", () -> textView(page.getWindow().getDecorView(), "ANDROIDSECONDARY") != null);
        assertEquals("Log in", ((TextView) page.findViewById(R.id.btn_qrcode_login)).getText().toString());
        click(page, R.id.btn_qrcode_login);
        waitFor("the page closed", page::isFinishing);
        CheckQrCodeVerifiedArgs check = new CheckQrCodeVerifiedArgs();
        check.request = new CheckQrCodeVerifiedRequest(session.success.authSessionId);
        device.sendBase("checkQrCodeVerified", check);
        CheckQrCodeVerifiedResult verified = new CheckQrCodeVerifiedResult();
        device.receiveBase(verified, "checkQrCodeVerified");
        assertTrue(verified.isSetSuccess());
    }

    /** The new device's own login client (no session yet). */
    private static RpcClient newDevice() throws Exception {
        return new RpcClient(new org.apache.thrift.protocol.TCompactProtocol(
                new org.apache.thrift.transport.THttpClient("https://" + HOST + "/api/v4p/rs")));
    }

    /** Job 53: the chat settings' Clear chat history, confirmed, empties this device's chats. */
    @Test
    public void job53_clearChatHistory() throws Exception {
        Store.Account friend = otherAccount("Chatty");
        SettingChatActivity screen = screen(SettingChatActivity.class);
        sendTextAs(friend, account(), "soon cleared");
        waitFor("the friend's chat here", () -> ChatService.getInstance().getLastChatHistory(friend.mid) != null);
        screen.btnClearChatHistory.performClick();
        ok(Localization.getMessage(72));
        waitFor("the chat cleared", () -> ChatService.getInstance().getLastChatHistory(friend.mid) == null);
    }

    /**
     * Job 53: on a device logged in as the account's second device (job 9 logs in so), the account
     * screen's last row (Log out), confirmed, logs it out (logoutZ): its session ends, the account's others stay.
     */
    @Test
    public void job53a_logOutThisSecondDevice() throws Exception {
        Store.Account me = me();
        mainScreen();
        Store.Session second = store().newSession(me, true);
        AuthStore.instance.setSecondaryAuthToken(second.token);
        AppRuntime.getLineAccountInfo().setSecondaryMode(true);
        try {
            Activity screen = opened(Robolectric.buildActivity(SettingAccountActivity.class)).get();
            View logOut = screen.findViewById(R.id.setting_account_btn_delete_account);
            assertNotNull(textView(logOut, "Log out"));
            logOut.performClick();
            ok("Log out of this device?");
            waitFor("the session ended", () -> !store().sessions.containsKey(second.token));
            assertTrue(store().sessions.values().stream().anyMatch(s -> me.mid.equals(s.mid)));
        } finally {
            signOut();
            // the screen ended the process (LineApplication.shutdown); the next start's fetch loop runs
            AppRuntime.getTalkOpService().restart("next start");
        }
    }

    /** Job 53 (runs after the other jobs 43-53, by name; the next test registers anew): the account screen's Delete, confirmed, deletes the account and ends its sessions. */
    @Test
    public void job53b_deleteAccount() throws Exception {
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = screen(SettingAccountPrimaryActivity.class);
        screen.btnDeleteAccount.performClick();
        ok(Localization.getMessage(485));
        waitFor("the account deleted", () -> me.unregistered);
        for (Store.Session s : store().sessions.values()) {
            assertNotEquals(me.mid, s.mid);
        }
        waitFor("this device signed out", () -> AppRuntime.getLineAccountInfo().getAuthToken() == null);
        // The screen then ends the process (LineApplication.shutdown), whose fetch loop stays
        // stopped; the next start's is not.
        AppRuntime.getTalkOpService().restart("next start");
    }

    /**
     * Job 66: Settings > About shows its rows; with a newer version stored (as the notice refresh,
     * RefreshJob, stores it with its store link), Update opens that link; terms of use opens in the
     * web view, and so does the privacy policy; the legal notices show the notice file.
     */
    @Test
    public void job66_about() throws Exception {
        mainScreen();
        String link = "market://details?id=com.linecorp.linelite";
        PrefKeys.lanAppUrl.set(link);
        PrefKeys.latestVersion.set("99.0.0");
        waitFor("the version stored", () -> "99.0.0".equals(PreferenceStore.getInstance().get("KEY_LATEST_VERSION", "")));
        // a store app on the device takes the link
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), storeApp);
        SettingAboutLineActivity about = (SettingAboutLineActivity) tile(448);
        for (int row : new int[] {R.id.setting_current_version, R.id.setting_latest_version, R.id.setting_terms_of_service,
                R.id.setting_privacy_policy, R.id.setting_legal_notice}) {
            assertTrue(about.findViewById(row).isShown());
        }
        for (String label : new String[] {"Current version", "2.17.1", "Latest version", "Terms of use", "Privacy policy"}) {
            assertNotNull(label, textView(about.getWindow().getDecorView(), label));
        }
        SettingButtonListItem02 latest = about.findViewById(R.id.setting_latest_version);
        assertEquals("99.0.0", latest.tvContent01.getText().toString());
        latest.button.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        about.findViewById(R.id.setting_terms_of_service).performClick();
        WebViewActivity terms = (WebViewActivity) follow(about);
        assertEquals(LiteUrl.TERMS_OF_USE.get(), shadowOf(terms.webView).getLastLoadedUrl());
        about.findViewById(R.id.setting_privacy_policy).performClick();
        assertEquals(LiteUrl.PRIVACY_POLICY.get(), shadowOf(((WebViewActivity) follow(about)).webView).getLastLoadedUrl());
        // the legal notices show the notice file
        about.findViewById(R.id.setting_legal_notice).performClick();
        Activity legal = follow(about);
        waitFor("the notices", () -> legal.findViewById(R.id.tv_legal_notice) != null);
        assertTrue(((TextView) legal.findViewById(R.id.tv_legal_notice)).getText().toString().startsWith("Open source software notices"));
    }

    /** Job 67: Settings > Help and Settings > Notices open their pages in the web view. */
    @Test
    public void job67_helpAndNotices() throws Exception {
        WebViewActivity help = (WebViewActivity) tile(492);
        assertEquals(LiteUrl.HELP.get(), shadowOf(help.webView).getLastLoadedUrl());
        WebViewActivity notices = (WebViewActivity) tile(498);
        assertEquals(LiteUrl.NOTICE.get(), shadowOf(notices.webView).getLastLoadedUrl());
    }

    /**
     * Job 68: Settings > Chats: sorted by unread messages, the chat list puts a chat with one above
     * a newer one read; "Small" sets the smallest font (13 sp) on a message row and the row names
     * it; photo quality Low is named so; landscape turns the room opened next; with send by Enter
     * on, the room's editor sends on its IME action.
     */
    @Test
    public void job68_chatDisplaySettings() throws Exception {
        Store.Account unread = otherAccount("Unread Friend"), read = otherAccount("Read Friend");
        String me = account();
        Activity main = mainScreen();
        String older = "older " + Store.hex(3), newer = "newer " + Store.hex(3);
        sendTextAs(unread, me, older);
        waitFor("the older message here", () -> ChatService.getInstance().getLastChatHistory(unread.mid) != null);
        sendTextAs(read, me, newer);
        first(main, newer);
        try {
            SettingChatActivity chats = (SettingChatActivity) tile(482);
            chats.btnChatListSortOption.performClick();
            pick("Unread messages");
            chats.btnFontSize.performClick();
            pick("Small");
            assertEquals(13, PrefKeys.chatMessageFontSize.getIntValue());
            assertEquals("Small", chats.btnFontSize.tvContent.getText().toString());
            chats.btnSendTextByEnterKey.performClick();
            assertTrue(chats.btnSendTextByEnterKey.checkbox.isChecked());
            chats.btnPhotoQuality.performClick();
            pick("Low");
            assertEquals("Low", chats.btnPhotoQuality.tvContent.getText().toString());
            // landscape turns this screen and the next ones opened
            chats.btnScreenDisplayMode.performClick();
            pick("Landscape");
            assertEquals("Landscape", chats.btnScreenDisplayMode.tvContent.getText().toString());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, chats.getRequestedOrientation());

            // the newer chat's room, opened from the list, reads it
            press(main.getWindow().getDecorView(), newer, false);
            ChatRoomActivity room = (ChatRoomActivity) follow(main);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
            waitFor("the message in the room", () -> textView(room.getWindow().getDecorView(), newer) != null);
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, room.getResources().getDisplayMetrics()),
                    textView(room.getWindow().getDecorView(), newer).getTextSize(), 0.01f);
            room.etTextMessage.setText("sent by Enter");
            room.etTextMessage.onEditorAction(EditorInfo.IME_ACTION_SEND);
            waitFor("the message sent", () -> store().messages.values().stream().anyMatch(m -> me.equals(m.str(Store.F.MSG_FROM))
                    && read.mid.equals(m.str(Store.F.MSG_TO)) && "sent by Enter".equals(m.str(7))));
            waitFor("the newer chat read", () -> ChatService.getInstance().getChat(read.mid).getUnreadCount() == 0);
            // the main screen, shown again, lists the chat with an unread message above the newer one read
            first(mainScreen(), older);
        } finally {
            PrefKeys.chatListSortOption.set(ChatListSortOption.TIME.getValue());
            PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.NORMAL.getValue());
            PrefKeys.sendTextByEnterKey.set(false);
            PrefKeys.sendReceivePictureQualityV2.set(0);
            PrefKeys.screenDisplayMode.set(0);
        }
    }

}
