package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.agreement.account.AuthStore;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.res.XLT;
import app.viewmodel.task.LegyServiceProvider;
import app.viewmodel.task.VerifyQrCodeTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.crypto.Base64Codec;
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity;
import com.linecorp.linelite.ui.android.register.SecondaryLoginActivity;
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import stubs.server.Store;

/**
 * Job 9: a new device logs in by QR code and PIN. The new device's side is SecondaryLoginActivity;
 * the approving side is this app's own tasks (QrCodeLoginFragmentNew, SecondaryLoginPinFragment), on
 * the same device. (Jobs 47 and 52 are in SettingsTest.)
 */
public class SecondaryDeviceTest extends AppTest {

    /** Job 9: from the login screen's QR button this device logs in by the QR code and PIN it shows, then sets up. */
    @Test
    public void secondaryLoginByQrCodeAndPin() throws Exception {
        String mid = register(newPhone(), "Nine", "password9");
        E2eeManager.getInstance().getOrRegisterMyKey(); // the approver has its E2EE key (job 47)
        long secondaries = secondarySessions(mid);
        try {
            Activity login = opened(Robolectric.buildActivity(SecondaryLoginActivity.class)).get();
            click(login, R.id.secondary_login_btn_qrcode);
            waitFor("the QR code", () -> shown(R.id.iv_qrcode) != null);
            // what the approving phone's camera reads from the code shown
            Uri url = Uri.parse(AppRuntime.getQrCodeUtil().decode(
                    ((BitmapDrawable) ((ImageView) shown(R.id.iv_qrcode)).getDrawable()).getBitmap()));
            String session = url.getLastPathSegment();
            asApprover(() -> new VerifyQrCodeTask(new LegyServiceProvider(), Base64Codec.decode(url.getQueryParameter("secret")),
                    session, null, null).compute());
            approveWithPin(login, mid, secondaries, SingleFragmentActivity.class);
            // this device now speaks with the new secondary session of that account
            Store.Session now = store().sessions.get(AuthStore.instance.getSecondaryAuthToken(null));
            assertTrue(now.secondary && now.mid.equals(mid));
            // its profile labels the phone row by its words
            SettingMyProfileActivity profile = opened(Robolectric.buildActivity(SettingMyProfileActivity.class)).get();
            assertEquals("Phone number", profile.labelPhoneNumber.getText().toString());
        } finally {
            signOut();
        }
    }

    /** Job 9 by email: the login screen's email and password show a PIN, which the phone's PIN page accepts; this device then sets up. */
    @Test
    public void secondaryLoginByEmailAndPin() throws Exception {
        String mid = register(newPhone(), "Nina", "password9");
        store().accounts.get(mid).email = "nina@example.test";
        E2eeManager.getInstance().getOrRegisterMyKey();
        long secondaries = secondarySessions(mid);
        try {
            Activity login = opened(Robolectric.buildActivity(SecondaryLoginActivity.class)).get();
            ((CommonEditTextLayout) login.findViewById(R.id.secondary_login_et_email)).getEditText().setText("nina@example.test");
            ((CommonEditTextLayout) login.findViewById(R.id.secondary_login_et_password)).getEditText().setText("password9");
            click(login, R.id.secondary_login_btn_next);
            approveWithPin(login, mid, secondaries, com.linecorp.linelite.ui.android.main.SecondaryPinActivity.class);
        } finally {
            signOut();
        }
    }

    /**
     * The PIN this device shows is typed on the approving phone's PIN page (a page of this class),
     * which its app, open, opens from the server's redirect (au/lgn/sqp/<session>); this device then
     * sets up and reaches the main screen with one more secondary session of the account.
     */
    private static void approveWithPin(Activity login, String mid, long secondaries, Class<? extends Activity> pinPage) throws Exception {
        waitFor("the PIN", () -> shown(R.id.tv_pincode) != null);
        String pin = String.valueOf(((TextView) shown(R.id.tv_pincode)).getText());
        asApprover(() -> {
            mainScreen();
            Intent[] next = {null};
            // (started 600 ms after the redirect arrives: the main looper's clock is moved on)
            waitFor("the PIN page", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                        && pinPage.getName().equals(next[0].getComponent().getClassName());
            });
            // the phone's app has a login view model of its own (this device's waits for the PIN's approval)
            String key = com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel.class.getName();
            app.viewmodel.ViewModelStore waiting = app.viewmodel.ViewModelRegistry.viewModels.remove(key);
            Activity page = opened(Robolectric.buildActivity(pinPage, next[0])).get();
            app.viewmodel.ViewModelRegistry.viewModels.put(key, waiting);
            ((CommonEditTextLayout) page.findViewById(R.id.secondary_pin_et_pincode)).getEditText().setText(pin);
            click(page, R.id.secondary_pin_btn_next);
            waitFor("the PIN accepted", () -> ShadowDialog.getLatestDialog() != null && textView(dialog(), XLT.get(307)) != null);
            return null;
        });
        Activity setup = follow(login);
        assertTrue(setup instanceof RegisterInitializeActivity);
        assertTrue(follow(setup) instanceof MainActivity);
        assertEquals(secondaries + 1, secondarySessions(mid));
    }

    /** A view of the dialog shown last, or null. */
    private static View shown(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }

    /**
     * The approving phone's calls (QrCodeLoginFragmentNew, the PIN prompt), made by this same app
     * with its primary session while its login screen waits in secondary mode.
     */
    private static void asApprover(java.util.concurrent.Callable<Object> call) throws Exception {
        AppRuntime.getLineAccountInfo().setSecondaryMode(false);
        try {
            call.call();
        } finally {
            AppRuntime.getLineAccountInfo().setSecondaryMode(true);
        }
    }

    private static long secondarySessions(String mid) {
        return store().sessions.values().stream().filter(s -> s.secondary && s.mid.equals(mid)).count();
    }
}
