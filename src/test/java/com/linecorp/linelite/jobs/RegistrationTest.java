package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.agreement.account.AuthStore;
import app.auth.rpc.AuthErrorCode;
import app.auth.rpc.AuthException;
import app.auth.rpc.GetAcctVerifMethodResponse;
import app.auth.rpc.RegisterStepType;
import app.auth.rpc.SecondAuthMethod;
import app.core.AppRuntime;
import app.viewmodel.task.GetAccountVerifMethodTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel.VerifyPhoneResult;

import stubs.server.Store;

/**
 * Jobs 1-3: verify a phone with the PIN sent to it, create an account, log in to (move) an
 * existing account, driven through RegisterViewModel and the tasks the registration screens post.
 */
public class RegistrationTest extends AppTest {

    /** Job 1: the PIN the server sent verifies a number no account has. */
    @Test
    public void verifyPhoneWithSentPin() throws Exception {
        signOut();
        String phone = newPhone();
        RegisterViewModel vm = new RegisterViewModel();
        assertEquals(VerifyPhoneResult.NEW_NUMBER, verifyPhone(vm, phone));
        assertTrue(Store.samePhone(phone, vm.getPhoneNumber()));
    }

    /** Job 1's rule: a wrong PIN is refused. */
    @Test
    public void wrongPinRefused() throws Exception {
        signOut();
        String phone = newPhone();
        RegisterViewModel vm = new RegisterViewModel();
        await(cb -> vm.requestVerification(COUNTRY, phone, cb));
        String wrong = server().lastPin(phone).equals("000000") ? "111111" : "000000";
        try {
            await(cb -> vm.verifyPhone(wrong, cb));
            fail("a wrong PIN was accepted");
        } catch (AuthException e) {
            assertEquals(AuthErrorCode.VERIFICATION_FAILED, e.code);
        }
    }

    /** Job 2: name and password make an account on the server, and this device is logged in to it. */
    @Test
    public void createAccount() throws Exception {
        String phone = newPhone();
        String mid = register(phone, "Alice", "secret123");
        Store.Account a = store().accounts.get(mid);
        assertNotNull("no account on the server for " + mid, a);
        assertEquals("Alice", a.name);
        assertEquals("secret123", a.password);
        assertTrue(Store.samePhone(phone, a.phone));
        assertTrue(AppRuntime.isAuthenticated());
        assertNotNull(store().sessionFor(AuthStore.instance.getAuthToken(null)));
    }

    /** Job 3: an account registered elsewhere moves to this device with its password. */
    @Test
    public void moveExistingAccount() throws Exception {
        String phone = newPhone();
        String mid = register(phone, "Bob", "bobpass1");
        String oldToken = AuthStore.instance.getAuthToken(null);
        signOut();

        RegisterViewModel vm = new RegisterViewModel();
        assertEquals(VerifyPhoneResult.DIFFERENT_DEVICE, verifyPhone(vm, phone));
        assertEquals("Bob", vm.getDeviceName());
        // RegisterAccountConfirmFragment: "yes, that is my account"
        Object method = await(cb -> vm.taskExecutor.execute(new GetAccountVerifMethodTask(vm, cb, cb)));
        assertEquals(RegisterStepType.PASSWORD, ((GetAcctVerifMethodResponse) method).availableMethod);
        // RegisterLoginPasswordFragment: the password, then the login
        assertEquals(SecondAuthMethod.SKIP, await(cb -> vm.verifyAccountPassword("bobpass1", cb)));
        await(vm::validateProfile);

        assertEquals(mid, AppRuntime.getLineAccountInfo().getMid());
        String token = AuthStore.instance.getAuthToken(null);
        assertNotEquals(oldToken, token);
        assertEquals(mid, store().sessionFor(token).mid);
        assertFalse("the old device stays logged in", store().sessions.containsKey(oldToken));
    }

    /** Job 3's rule: a wrong password does not log in. */
    @Test
    public void wrongPasswordRefused() throws Exception {
        Store.Account other = otherAccount("Carol", newPhone(), "carolpass");
        signOut();
        RegisterViewModel vm = new RegisterViewModel();
        assertEquals(VerifyPhoneResult.DIFFERENT_DEVICE, verifyPhone(vm, other.phone));
        await(cb -> vm.taskExecutor.execute(new GetAccountVerifMethodTask(vm, cb, cb)));
        try {
            await(cb -> vm.verifyAccountPassword("notcarols", cb));
            fail("a wrong password was accepted");
        } catch (AuthException e) {
            assertEquals(AuthErrorCode.VERIFICATION_FAILED, e.code);
        }
        assertFalse(AppRuntime.isAuthenticated());
    }
}
