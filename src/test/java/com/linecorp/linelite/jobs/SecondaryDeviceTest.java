package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.agreement.account.AuthStore;
import app.auth.rpc2.GetLoginActorContextResponse;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.rpc.result.E2EEKey;
import app.server.config.SettingsStore;
import app.util.ResultCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.CancelPinCodeCall;
import app.viewmodel.task.E2eeEnableTask;
import app.viewmodel.task.GetLoginActorContextCall;
import app.viewmodel.task.LegyServiceProvider;
import app.viewmodel.task.VerifyPinCodeCall;
import app.viewmodel.task.VerifyQrCodeTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel.CallbackType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.crypto.Base64Codec;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity;
import com.linecorp.linelite.ui.android.register.SecondaryLoginActivity;

import stubs.server.Store;

/**
 * Jobs 9, 47 and 52: a new device logs in by QR code and PIN, end-to-end encryption is turned on,
 * and the logged-in device approves (or cancels) another device's login. The new device's side is
 * SecondaryLoginViewModel; the approving side is this app's own tasks (QrCodeLoginFragmentNew,
 * SecondaryPinActivity), on the same device.
 */
public class SecondaryDeviceTest extends AppTest {

    /** Job 47: turning E2EE on registers this device's key and sets the option on the server. */
    @Test
    public void turnOnEndToEndEncryption() throws Exception {
        Store.Account me = store().accounts.get(register(newPhone(), "FortySeven", "password47"));
        SettingsViewModel vm = ViewModelRegistry.getInstance().getViewModel(SettingsViewModel.class);
        vm.loadSettings(); // SettingChatActivity.onResume
        waitFor("the settings", () -> SettingsStore.getInstance().load(null) != null);
        new E2eeEnableTask(vm, ResultCallback.NO_OP).compute();
        E2EEKey key = E2eeManager.getInstance().loadMyKey();
        assertEquals(1, me.e2eeKeys.size());
        assertEquals(key.keyId, me.e2eeKeys.get(0).i32(2, 0));
        assertArrayEquals(key.getPublicKey(), (byte[]) me.e2eeKeys.get(0).get(4));
        assertEquals(true, me.settings.get(61));
        // the option itself went through updateSettingsAttributes2 (E2EE_ENABLE, 61)
        assertTrue(me.ops.stream().anyMatch(o -> o.i32(3, 0) == Store.Op.UPDATE_SETTINGS && "61".equals(o.str(10))));
    }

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
            waitFor("the PIN", () -> shown(R.id.tv_pincode) != null);
            String pin = String.valueOf(((TextView) shown(R.id.tv_pincode)).getText());
            asApprover(() -> new VerifyPinCodeCall(new LegyServiceProvider(), session, pin, ResultCallback.NO_OP, ResultCallback.NO_OP).compute());

            Activity setup = follow(login);
            assertTrue(setup instanceof RegisterInitializeActivity);
            assertTrue(follow(setup) instanceof MainActivity);
            assertEquals(secondaries + 1, secondarySessions(mid));
            // this device now speaks with the new secondary session of that account
            Store.Session now = store().sessions.get(AuthStore.instance.getSecondaryAuthToken(null));
            assertTrue(now.secondary && now.mid.equals(mid));
        } finally {
            signOut();
        }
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

    /** Job 52: the approver sees who asks, a wrong PIN is refused, and cancelling ends the login. */
    @Test
    public void approveOrCancelAnotherDevicesLogin() throws Exception {
        String mid = account();
        E2eeManager.getInstance().getOrRegisterMyKey();
        long secondaries = secondarySessions(mid);
        QrLogin login = new QrLogin();
        GetLoginActorContextResponse actor = (GetLoginActorContextResponse)
                new GetLoginActorContextCall(new LegyServiceProvider(), login.session(), ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
        assertTrue(actor.appType.startsWith("ANDROID"));
        approveScan(login);
        try {
            new VerifyPinCodeCall(new LegyServiceProvider(), login.session(), login.pin() + "0", ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
            fail("a wrong PIN was accepted");
        } catch (Exception expected) {
            // INVALID_PIN_CODE
        }
        new CancelPinCodeCall(new LegyServiceProvider(), login.session(), ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
        waitFor("the login", () -> login.done[0] != null);
        assertTrue("a cancelled login went through", login.done[0] instanceof Throwable);
        assertEquals(secondaries, secondarySessions(mid));

        // SecondaryPinActivity's refusal of a key exchange: respondE2EEKeyExchange without a key chain
        await(cb -> login.vm.cancelKeyExchange(1, cb));
    }

    /** A QR login started on SecondaryLoginViewModel, as SecondaryLoginActivity starts it. */
    private static final class QrLogin {
        final SecondaryLoginViewModel vm = ViewModelRegistry.getInstance().getViewModel(SecondaryLoginViewModel.class);
        final Map<Object, Object> events = new ConcurrentHashMap<>();
        final Object[] done = {null};
        final Uri url;

        QrLogin() throws Exception {
            vm.addListener(new ViewModelListener() {
                public void onNext(Object v) {
                    if (v instanceof ViewModelResult && ((ViewModelResult) v).value != null) {
                        events.put(((ViewModelResult) v).callback, ((ViewModelResult) v).value);
                    }
                }
                public void onError(Throwable e) { }
            });
            vm.loginWithQrCode(new ResultCallback() {
                public void onSuccess(Object o) { done[0] = "ok"; }
                public void onException(Throwable e) { done[0] = e; }
            });
            waitFor("the QR code", () -> events.containsKey(CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE));
            byte[] jpeg = (byte[]) events.get(CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE);
            // what the approving device's camera reads from the code shown
            url = Uri.parse(AppRuntime.getQrCodeUtil().decode(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
        }

        /** The verifier AuSchemeProcessor takes from the scanned au/lgn/sq/<session> link. */
        String session() {
            return url.getPathSegments().get(url.getPathSegments().size() - 1);
        }

        String pin() throws Exception {
            waitFor("the PIN", () -> events.containsKey(CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN));
            return String.valueOf(events.get(CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN));
        }
    }

    /** QrCodeLoginFragmentNew's login button: the scan is approved with the code's secret. */
    private static void approveScan(QrLogin login) throws Exception {
        new VerifyQrCodeTask(new LegyServiceProvider(), Base64Codec.decode(login.url.getQueryParameter("secret")),
                login.session(), null, null).compute();
    }

    private static long secondarySessions(String mid) {
        return store().sessions.values().stream().filter(s -> s.secondary && s.mid.equals(mid)).count();
    }
}
