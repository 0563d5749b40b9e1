/*
 * Drives three login paths against the stubbed server store: a password login run straight through
 * PasswordLoginTask, the forgot-password page reached from the login screen, and an account that
 * must pass a web check. Each test first creates another account with otherAccount and sets its
 * email or web-check flag. It then checks the store afterwards, such as a cleared password or who
 * owns the session for the app's auth token. The web-check test reaches the password page through
 * RegistrationTest's phonePage and pinPage helpers.
 */
package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.agreement.account.AuthStore;
import app.res.Localization;
import app.rpc.result.LoginResponseType;
import app.util.ResultCallback;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.PasswordLoginTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity;
import com.linecorp.linelite.ui.android.register.RegisterMainActivity;
import com.linecorp.linelite.ui.android.register.SecondaryLoginActivity;

import stubs.server.Store;

/** Jobs 4-6: email login, password reset, web second check (jobs 7-8 are in RegistrationTest's sign-up). */
public class LoginTest extends AppTest {

    /**
     * Job 4: with the view model's identifier set to the account's email, the right password
     * computes SUCCESS and a wrong one throws.
     */
    @Test
    public void emailPasswordLogin() throws Exception {
        Store.Account a = otherAccount("Four", newPhone(), "secret44");
        a.email = "job4@example.test";
        SettingsViewModel vm = ViewModelRegistry.getInstance().getViewModel(SettingsViewModel.class);
        vm.identifier = a.email;
        assertEquals(LoginResponseType.SUCCESS, new PasswordLoginTask(vm, ResultCallback.NO_OP, "secret44").compute());
        try {
            // The same view model is reused, so only the password differs from the successful
            // call.
            new PasswordLoginTask(vm, ResultCallback.NO_OP, "wrong44").compute();
            fail("a wrong password was accepted");
        } catch (Exception expected) {
            // refused by verifyIdentityCredential
        }
    }

    /** Job 5: from the login screen's "forgot password", an unknown address and a known one get their messages. */
    @Test
    public void forgottenPasswordReset() throws Exception {
        Store.Account a = otherAccount("Five", newPhone(), "secret55");
        a.email = "job5@example.test";
        signOut();
        try {
            // The screen is opened only after signOut, and the finally block signs out again.
            Activity login = opened(Robolectric.buildActivity(SecondaryLoginActivity.class)).get();
            click(login, R.id.secondary_login_tv_forgot_password);
            Activity page = follow(login);
            type(page, R.id.register_forgot_password_et_email, "nobody@example.test");
            click(page, R.id.register_forgot_password_btn_confirm);
            // An address with no account gets the message keyed 326 and leaves the stored password
            // untouched.
            assertEquals(Localization.getMessage(326), dialogText());
            assertEquals("secret55", a.password);
            type(page, R.id.register_forgot_password_et_email, a.email);
            click(page, R.id.register_forgot_password_btn_confirm);
            // A known address gets message 336, and the store clears that account's password to
            // null.
            assertEquals(Localization.getMessage(336), dialogText());
            assertNull(a.password);
        } finally {
            signOut(); // the login screen put this device in secondary mode
        }
    }

    /** Job 6: an account that needs the web check is moved here after its web page accepts. */
    @Test
    public void webSecondFactorCheck() throws Exception {
        Store.Account a = otherAccount("Six", newPhone(), "secret66");
        // This flag makes the password step lead to the web screen instead of straight to login.
        a.webSecondAuth = true;
        signOut();
        Activity pages = RegistrationTest.phonePage(opened(Robolectric.buildActivity(RegisterMainActivity.class)).get(), a.phone);
        RegistrationTest.pinPage(pages, a.phone, true);
        click(pages, R.id.register_account_confirm_btn_yes);
        type(pages, R.id.register_login_password_et_password, "secret66");
        click(pages, R.id.register_login_password_btn_next);

        // A one-element array lets the lambda hand back the intent it found while polling.
        Intent[] next = {null};
        waitFor("the web check", () -> (next[0] = shadowOf(pages).getNextStartedActivity()) != null);
        ActivityController<RegisterWebViewActivity> web = Robolectric.buildActivity(RegisterWebViewActivity.class, next[0]).setup();
        assertTrue(next[0].getStringExtra("EXTRA_URL").contains(HOST));
        // the page the screen loaded (with its headers), passed, sends the app its link; the screen closes with it
        WebView view = web.get().findViewById(R.id.webview_webview);
        // The page is fetched with redirects turned off, so the Location header carrying the app's
        // link can be read instead of followed.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        // The extra headers the WebView sent with its load are copied, so the server sees the same
        // request.
        shadowOf(view).getLastAdditionalHttpHeaders().forEach(page::setRequestProperty);
        // The link is passed to the WebViewClient as if the page navigated there, and the client
        // then closes the screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page.getHeaderField("Location"));
        assertTrue(web.get().isFinishing());
        // The web screen is torn down before following the activity that the pages started next.
        web.pause().stop().destroy();
        follow(pages);
        assertEquals(a.mid, store().sessionFor(AuthStore.instance.getAuthToken(null)).mid);
    }
}
