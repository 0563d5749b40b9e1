package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.agreement.account.AuthStore;
import app.core.AppRuntime;
import app.prefs.PrefKeys;
import app.register.CountryItem;
import app.res.Localization;
import app.ui.listitem.FriendItem;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.MultiPageFragmentActivity;
import com.linecorp.linelite.ui.android.common.SelectMembersActivity;
import com.linecorp.linelite.ui.android.main.FatalErrorActivity;
import com.linecorp.linelite.ui.android.main.IntroActivity;
import com.linecorp.linelite.ui.android.main.LineSchemeServiceActivity;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity;
import com.linecorp.linelite.ui.android.register.RegisterMainActivity;
import com.linecorp.linelite.ui.android.register.SelectCountryActivity;
import com.linecorp.linelite.ui.android.widget.RegisterCheckButton;

import stubs.server.Store;

/**
 * Jobs 1-3 and 7-8 from their screens: a new user signs up from the start (phone and PIN, name,
 * password, first friend options, setup); an account is moved here with its password, or found
 * by its email from the page a new number leads to. Job 0's new-chat and call links, and its
 * route to the fatal error screen.
 */
public class RegistrationTest extends AppTest {

    /**
     * Jobs 1, 2, 7, 8: from IntroActivity a new user signs up (the country picked, the PIN read from
     * the SMS, a photo picked) and lands on the main screen.
     */
    @Test
    public void signUpFromStart() throws Exception {
        signOut();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        String phone = newPhone();
        Activity first = follow(opened(Robolectric.buildActivity(IntroActivity.class)).get());
        assertTrue(first instanceof RegisterMainActivity);
        Activity pages = phonePage(first, phone);
        // the SMS with the PIN arrives, read by the SMS retriever
        waitFor("the PIN page", () -> pages.findViewById(R.id.register_phone_verify_et_verify_code) != null);
        pages.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + server().lastPin(phone) + ".\nFA+9qCX9VSu"), SmsRetriever.SEND_PERMISSION);
        click(pages, R.id.register_account_not_found_btn_signup);
        click(pages, R.id.register_create_account_iv_profile);
        waitFor("the photo menu", () -> textView(dialog(), Localization.getMessage(369)) != null);
        press(dialog(), Localization.getMessage(369), false);
        Activity picker = follow(pages);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, // the gallery's answer
                new Intent().setData(Uri.fromFile(picture())));
        type(pages, R.id.register_create_account_et_name, "Alice");
        click(pages, R.id.register_create_account_btn_next);
        type(pages, R.id.register_create_password_et_password1, "secret123");
        type(pages, R.id.register_create_password_et_password2, "secret123");
        click(pages, R.id.register_create_password_btn_next);
        Activity options = follow(pages);
        check(options, R.id.register_add_friends_cb_auto_add_friends, false);
        check(options, R.id.register_add_friends_cb_allow_others_add, true);
        click(options, R.id.register_add_friends_btn_next);
        Activity setup = follow(options);
        assertTrue(setup instanceof RegisterInitializeActivity);
        assertTrue(follow(setup) instanceof MainActivity);

        Store.Account a = store().byPhone(phone);
        assertEquals("Alice", a.name);
        assertEquals(COUNTRY, a.region);
        assertTrue(a.picturePath, a.picturePath.startsWith("/os/p/" + a.mid + "/"));
        assertEquals("secret123", a.password);
        assertEquals(false, a.settings.get(20));
        assertEquals(true, a.settings.get(21));
        assertEquals(a.mid, store().sessionFor(AuthStore.instance.getAuthToken(null)).mid);
        assertTrue(PrefKeys.accountInitialized.get());
    }

    /** Job 1's rule: a wrong PIN shows an error and the PIN page stays. */
    @Test
    public void wrongPinShowsError() throws Exception {
        signOut();
        String phone = newPhone();
        Activity pages = phonePage(opened(Robolectric.buildActivity(RegisterMainActivity.class)).get(), phone);
        pinPage(pages, phone, false);
        assertEquals("wrong PIN", dialogText()); // the server's alert
        assertNotNull(pages.findViewById(R.id.register_phone_verify_et_verify_code));
        assertFalse(AppRuntime.isAuthenticated());
    }

    /** Job 1's phone page, its screen recreated (the device rotated): the page stays, with its number field. */
    @Test
    public void phonePageSurvivesRotation() throws Exception {
        signOut();
        Activity main = opened(Robolectric.buildActivity(RegisterMainActivity.class)).get();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        click(main, R.id.register_main_btn_signup);
        Intent[] next = {null};
        waitFor("the phone page", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<MultiPageFragmentActivity> pages =
                opened(Robolectric.buildActivity(MultiPageFragmentActivity.class, next[0]));
        type(pages.get(), R.id.register_phone_input_et_phone_number, newPhone());
        pages.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the recreated page closed", pages.get().isFinishing());
        assertTrue(pages.get().findViewById(R.id.register_phone_input_et_phone_number).isShown());
    }

    /** Job 3: an account registered elsewhere moves to this device with its password; its page shows its photo. */
    @Test
    public void moveExistingAccount() throws Exception {
        Store.Account bob = otherAccount("Bob", newPhone(), "bobpass1");
        bob.picturePath = "/os/p/" + bob.mid;
        store().objects.put(bob.picturePath, Files.readAllBytes(picture().toPath()));
        String oldToken = store().newSession(bob, false).token;
        signOut();
        Activity pages = phonePage(opened(Robolectric.buildActivity(RegisterMainActivity.class)).get(), bob.phone);
        pinPage(pages, bob.phone, true);
        click(pages, R.id.register_account_confirm_btn_yes);
        waitFor("the account's photo", () -> pages.findViewById(R.id.register_login_password_iv_profile) != null
                && ((ImageView) pages.findViewById(R.id.register_login_password_iv_profile)).getDrawable() != null);
        type(pages, R.id.register_login_password_et_password, "wrongpass");
        click(pages, R.id.register_login_password_btn_next);
        assertEquals("wrong password", dialogText()); // the server's alert
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();
        type(pages, R.id.register_login_password_et_password, "bobpass1");
        click(pages, R.id.register_login_password_btn_next);
        okDialog();
        follow(pages);
        assertEquals(bob.mid, store().sessionFor(AuthStore.instance.getAuthToken(null)).mid);
        assertFalse("the old device stays logged in", store().sessions.containsKey(oldToken));
    }

    /** Job 3 on the same device: an account registered here, verified again here (as after a reinstall), moves back without its password. */
    @Test
    public void sameDeviceMovesBack() throws Exception {
        Store.Account eve = otherAccount("Eve", newPhone(), "evepass1");
        eve.udid = AppRuntime.getDeviceInfoProvider().getHashedAndroidId(); // registered on this device
        signOut();
        Activity pages = phonePage(opened(Robolectric.buildActivity(RegisterMainActivity.class)).get(), eve.phone);
        pinPage(pages, eve.phone, true);
        Activity options = follow(pages);
        assertNotNull(options.findViewById(R.id.register_add_friends_btn_next));
        assertEquals(eve.mid, store().sessionFor(AuthStore.instance.getAuthToken(null)).mid);
    }

    /** Job 3 by email: from the page a new number leads to, the account is found by email and password. */
    @Test
    public void emailLoginFromNotFoundPage() throws Exception {
        Store.Account carol = otherAccount("Carol", newPhone(), "carolpass");
        carol.email = "carol@example.test";
        signOut();
        String phone = newPhone();
        Activity pages = phonePage(opened(Robolectric.buildActivity(RegisterMainActivity.class)).get(), phone);
        pinPage(pages, phone, true);
        click(pages, R.id.register_account_not_found_btn_login);
        click(pages, R.id.register_login_via_btn_email);
        type(pages, R.id.register_login_email_et_email, carol.email);
        click(pages, R.id.register_login_email_btn_next);
        type(pages, R.id.register_login_via_password_et_password, "carolpass");
        click(pages, R.id.register_login_via_password_btn_next);
        click(pages, R.id.register_login_confirm_btn_login);
        follow(pages);
        assertEquals(carol.mid, store().sessionFor(AuthStore.instance.getAuthToken(null)).mid);
        assertTrue(Store.samePhone(phone, carol.phone));
    }

    /** Job 0's new-chat link: the member picker it opens starts a chat with the friend picked, or a room with the two picked. */
    @Test
    public void newChatLinkStartsChat() throws Exception {
        mainScreen();
        Store.Account me = store().accounts.get(account());
        Store.Account nia = FriendTest.friend(me, "Nia"), ode = FriendTest.friend(me, "Ode");
        for (java.util.List<String> picked : java.util.List.of(java.util.List.of(nia.mid), java.util.List.of(nia.mid, ode.mid))) {
            Activity link = opened(Robolectric.buildActivity(LineSchemeServiceActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("line://newchat")))).get();
            Activity helper = follow(link);
            SelectMembersActivity members = (SelectMembersActivity) follow(helper);
            for (String mid : picked) {
                int[] row = {-1};
                waitFor("the friend's row", () -> (row[0] = IntStream.range(0, members.adapter.getItemCount()).filter(i -> members.adapter.items.get(i) instanceof FriendItem
                        && mid.equals(((FriendItem) members.adapter.items.get(i)).getMid())).findFirst().orElse(-1)) >= 0
                        && members.recyclerView.findViewHolderForAdapterPosition(row[0]) != null);
                members.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            click(members, R.id.select_member_btn_next);
            shadowOf(helper).receiveResult(members.getIntent(), shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
            Intent[] room = {null};
            waitFor("the chat room", () -> (room[0] = shadowOf(link).getNextStartedActivity()) != null
                    && ChatRoomActivity.class.getName().equals(room[0].getComponent().getClassName()));
            String chat = room[0].getStringExtra("chatId");
            if (picked.size() == 1) {
                assertEquals(nia.mid, chat);
            } else {
                assertTrue(chat, store().chats.containsKey(chat) && store().chats.get(chat).members.keySet().containsAll(picked));
            }
        }
    }

    /** Job 0's call link: another user's link opens its screen with the call's name; joined, this account is in its call. */
    @Test
    public void callLinkOpensItsCall() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false); // the call screens lay out only as frames run
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
        String me = account();
        mainScreen();
        Store.Account host = otherAccount("Host");
        String urlId = Store.hex(16);
        store().callUrls.put(urlId, new stubs.server.ThriftCodec.S(1, urlId, 2, "Weekly", 3, System.currentTimeMillis()).set(100, host.mid));
        Activity link = opened(Robolectric.buildActivity(LineSchemeServiceActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/meeting/" + urlId)))).get();
        Activity call = follow(link);
        waitFor("the call's name", () -> textView(call.getWindow().getDecorView(), "Weekly") != null);
        click(call, R.id.btn_join_without_video);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();
        waitFor("the link's call joined", () -> store().callUrls.get(urlId).str(101) != null
                && store().groupCalls.getOrDefault(store().callUrls.get(urlId).str(101), java.util.Collections.emptyMap()).containsKey(me));
        com.linecorp.linelite.app.module.voip.GroupCallSession session = app.call.type.GroupCallManager.INSTANCE.getGroupCallSession();
        waitFor("the call connected", () -> session.getStatus() == com.linecorp.linelite.app.module.voip.GroupCallStatus.ONGOING);
        session.hangUp(); // left, so that later calls can start
        waitFor("the call left", () -> !store().groupCalls.getOrDefault(store().callUrls.get(urlId).str(101), java.util.Collections.emptyMap()).containsKey(me));
    }

    /** Job 0's fatal route: with this device's session ended on the server, coming back to the app shows the error screen, and so does the next start. */
    @Test
    public void endedSessionShowsFatalError() throws Exception {
        mainScreen();
        String token = AuthStore.instance.getAuthToken(null);
        Store.Session session = store().sessions.remove(token);
        try {
            AppRuntime.getApplicationEventManager().foreground = false; // the user comes back to the app later
            opened(Robolectric.buildActivity(MainActivity.class));
            Intent[] next = {null};
            waitFor("the error screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && next[0].getComponent().getClassName().equals(FatalErrorActivity.class.getName()));
            waitFor("the error stored", app.store.prefs.AppSettingStore.getInstance()::hasFatalError); // (written to the database in the background)
            Activity error = opened(Robolectric.buildActivity(FatalErrorActivity.class, next[0])).get();
            assertNotNull(textView(error.getWindow().getDecorView(), Localization.getMessage(176)));
            Activity again = follow(opened(Robolectric.buildActivity(IntroActivity.class)).get());
            assertTrue(again instanceof FatalErrorActivity);
        } finally {
            // the session back, and the calls of the app's resume work under way ended, before the error is cleared, so that none stores it again for later tests
            store().sessions.put(token, session);
            resumeWorkDone();
            shadowOf(Looper.getMainLooper()).idle();
            app.store.prefs.AppSettingStore.getInstance().clearFatalError();
            signOut();
        }
    }

    /** RegisterMainActivity's sign-up button, then the phone page: country, agreements, number, Next. */
    static Activity phonePage(Activity main, String phone) throws Exception {
        // the user allowed reading the phone state (the page picks the country from it)
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        click(main, R.id.register_main_btn_signup);
        Activity pages = follow(main);
        assertTrue(pages instanceof MultiPageFragmentActivity);
        // the device's country is not the number's: the user picks it in the country list
        click(pages, R.id.register_phone_input_btn_country);
        Activity picker = follow(pages);
        SelectCountryActivity countries = (SelectCountryActivity) follow(picker);
        int[] row = {-1};
        waitFor("the country list", () -> (row[0] = IntStream.range(0, countries.adapter.getItemCount()).filter(i -> countries.adapter.items.get(i) instanceof CountryItem
                && COUNTRY.equals(((CountryItem) countries.adapter.items.get(i)).getCountryCode())).findFirst().orElse(-1)) >= 0);
        countries.recyclerView.scrollToPosition(row[0]);
        shadowOf(Looper.getMainLooper()).idle();
        countries.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        shadowOf(picker).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("Japan", ((TextView) pages.findViewById(R.id.register_phone_input_btn_country)).getText().toString());
        type(pages, R.id.register_phone_input_et_phone_number, phone);
        for (int id : new int[] {R.id.register_phone_input_cb_icna_age, R.id.register_phone_input_cb_icna_terms_of_use,
                R.id.register_phone_input_cb_icna_privacy, R.id.register_phone_input_cb_gdpr_age, R.id.register_phone_input_cb_gdpr_privacy}) {
            check(pages, id, true);
        }
        click(pages, R.id.register_phone_input_btn_next);
        return pages;
    }

    /** The PIN page: the code sent to the phone (or a wrong one) typed, then Next. */
    static void pinPage(Activity pages, String phone, boolean right) throws Exception {
        type(pages, R.id.register_phone_verify_et_verify_code, "");
        String pin = server().lastPin(phone);
        type(pages, R.id.register_phone_verify_et_verify_code, right ? pin : pin.equals("000000") ? "111111" : "000000");
        click(pages, R.id.register_phone_verify_btn_next);
    }

    /** A picture in the device's gallery. */
    static File picture() throws Exception {
        File photo = new File(Files.createTempDirectory("picked").toFile(), "me.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    static void check(Activity a, int id, boolean on) throws Exception {
        waitFor("view " + a.getResources().getResourceEntryName(id), () -> a.findViewById(id) != null);
        if (((RegisterCheckButton) a.findViewById(id)).checkBox.isChecked() != on) {
            ((RegisterCheckButton) a.findViewById(id)).textView.performClick(); // its label, as a user taps it
        }
    }

    /** Confirms the dialog shown next with its OK button. */
    static void okDialog() throws Exception {
        dialogText();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();
    }
}
