package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;

import app.auth.rpc.IssueWebAuthDetailsForAcctVerifResponse;
import app.prefs.PrefKeys;
import app.rpc.result.LoginResponseType;
import app.util.ResultCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.CreateAccountTask;
import app.viewmodel.task.GetAccountVerifMethodTask;
import app.viewmodel.task.PasswordLoginTask;
import app.viewmodel.task.PasswordResetTask;
import app.viewmodel.task.RegisterAccountTask;
import app.viewmodel.task.UpdatePrivacySettingsTask;
import app.viewmodel.task.ValidateProfileTask;
import app.viewmodel.task.WebAuthDetailsTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import stubs.server.Store;

/** Jobs 4-8: email login, password reset, web second check, friend options, setup. */
public class LoginTest extends AppTest {

    @Test
    public void emailPasswordLogin() throws Exception {
        Store.Account a = otherAccount("Four", newPhone(), "secret44");
        a.email = "job4@example.test";
        SettingsViewModel vm = ViewModelRegistry.getInstance().getViewModel(SettingsViewModel.class);
        vm.identifier = a.email;
        assertEquals(LoginResponseType.SUCCESS, new PasswordLoginTask(vm, ResultCallback.NO_OP, "secret44").compute());
        try {
            new PasswordLoginTask(vm, ResultCallback.NO_OP, "wrong44").compute();
            fail("a wrong password was accepted");
        } catch (Exception expected) {
            // refused by verifyIdentityCredential
        }
    }

    @Test
    public void forgottenPasswordReset() throws Exception {
        Store.Account a = otherAccount("Five", newPhone(), "secret55");
        a.email = "job5@example.test";
        new PasswordResetTask(a.email, ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
        assertNull(a.password);
        try {
            new PasswordResetTask("nobody@example.test", ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
            fail("a reset for an unknown address was accepted");
        } catch (Exception expected) {
            // no such identifier
        }
    }

    @Test
    public void webSecondFactorCheck() throws Exception {
        signOut();
        Store.Account a = otherAccount("Six", newPhone(), "secret66");
        RegisterViewModel vm = new RegisterViewModel();
        verifyPhone(vm, a.phone);
        new GetAccountVerifMethodTask(vm, ResultCallback.NO_OP, ResultCallback.NO_OP).compute();
        IssueWebAuthDetailsForAcctVerifResponse res = (IssueWebAuthDetailsForAcctVerifResponse)
                new WebAuthDetailsTask(vm, null, null).compute();
        assertTrue(res.webAuthDetails.baseUrl.contains(HOST));
        assertEquals(vm.getSession().getSessionId(), res.webAuthDetails.token);
    }

    /** Job 7: the first friend options chosen after registration reach the account's settings. */
    @Test
    public void firstFriendOptions() throws Exception {
        Store.Account me = store().accounts.get(account());
        RegisterViewModel vm = new RegisterViewModel();
        await(cb -> vm.getEventBus().post(new UpdatePrivacySettingsTask(false, true, null, cb)));
        assertEquals(false, me.settings.get(20));
        assertEquals(true, me.settings.get(21));
    }

    /** Job 8 on a new account: the rest of the setup, with the profile photo. */
    @Test
    public void finishSetup() throws Exception {
        signOut();
        RegisterViewModel vm = new RegisterViewModel();
        String phone = newPhone();
        verifyPhone(vm, phone);
        await(cb -> vm.getEventBus().post(new ValidateProfileTask(vm, "Eight", cb, cb)));
        await(cb -> vm.getEventBus().post(new CreateAccountTask(vm, "password8", cb, cb)));
        Store.Account me = store().byPhone(phone);

        // a device with its storage mounted, where the photo is saved before the upload
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        vm.setProfileBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Throwable[] failed = {null};
        vm.addListener(new ViewModelListener() {
            public void onNext(Object v) { }
            public void onError(Throwable e) { failed[0] = e; }
        });
        new RegisterAccountTask(vm, vm).run();
        if (failed[0] != null) {
            throw new AssertionError("setup failed", failed[0]);
        }
        assertEquals("COMPLETE", vm.getProgressEvent().getProgressName());
        assertTrue(PrefKeys.accountInitialized.get());
        assertFalse(me.picturePath.isEmpty());
    }
}
