package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;

import app.core.AppRuntime;
import app.server.config.SettingsStore;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.DeleteAccountJob;
import app.viewmodel.task.RegisterUserIdTask;
import app.viewmodel.task.UpdateDisplayNameTask;
import app.viewmodel.task.VerifyIdentifierTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.ui.android.setting.SettingAccountPrimaryActivity;
import com.linecorp.linelite.ui.android.setting.SettingRegisterPinActivity;
import com.linecorp.linelite.ui.android.common.WebViewActivity;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import stubs.server.Store;

/**
 * Settings jobs 43-53: each runs through the settings view models and tasks the screens use, and
 * checks the account state the stub server reached.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest extends AppTest {

    /** This device's account as the server holds it. */
    private static Store.Account me() throws Exception {
        return store().accounts.get(account());
    }

    /**
     * The settings view model after its screen's loadSettings, which reads the account's settings
     * from the server when the app holds none yet.
     */
    private static SettingsViewModel loadedSettings() throws Exception {
        SettingsViewModel vm = settings();
        vm.loadSettings();
        long deadline = System.currentTimeMillis() + 30_000L;
        while (SettingsStore.getInstance().load(null) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
        assertNotNull("settings not loaded", SettingsStore.getInstance().load(null));
        return vm;
    }

    private static SettingsViewModel settings() {
        return ViewModelRegistry.getInstance().getViewModel(SettingsViewModel.class);
    }

    private static MyProfileViewModel profile() {
        return ViewModelRegistry.getInstance().getViewModel(MyProfileViewModel.class);
    }

    /** The server-side setting the app's toggle changed (Settings field id). */
    private Object setting(Store.Account me, int id) {
        return me.settings.get(id);
    }

    @Test
    public void job43_changeDisplayName() throws Exception {
        Store.Account me = me();
        await(cb -> profile().taskQueue.enqueue(new UpdateDisplayNameTask(profile(), cb, "Renamed One")));
        assertEquals("Renamed One", me.name);
    }

    @Test
    public void job44_registerUserId() throws Exception {
        Store.Account me = me();
        await(cb -> profile().executor.execute(new RegisterUserIdTask(profile(), cb, "settings.id" + System.nanoTime() % 1000)));
        assertNotNull(me.userId);
        assertTrue(me.userId.startsWith("settings.id"));
    }

    @Test
    public void job45_incomingCallSwitch() throws Exception {
        Store.Account me = me();
        Object before = setting(me, 15);
        SettingsViewModel vm = loadedSettings();
        await(cb -> vm.toggleNotificationIncomingCall(cb));
        assertNotNull(setting(me, 15));
        assertNotEquals(before, setting(me, 15));
    }

    @Test
    public void job46_searchByUserIdSwitch() throws Exception {
        Store.Account me = me();
        Object before = setting(me, 22);
        SettingsViewModel vm = loadedSettings();
        await(cb -> vm.toggleSearchByUserId(cb));
        assertNotNull(setting(me, 22));
        assertNotEquals(before, setting(me, 22));
    }

    @Test
    public void job48_changePhoneNumber() throws Exception {
        Store.Account me = me();
        String phone = "+81 90 5555 " + (1000 + System.nanoTime() % 9000);
        SettingsViewModel vm = settings();
        await(cb -> vm.startVerification(phone, cb));
        // A wrong PIN is refused and leaves the number as it was.
        String bad = "000000".equals(server().lastPin(phone)) ? "111111" : "000000";
        try {
            await(cb -> vm.verifyPhoneNumber(bad, cb));
            fail("a wrong PIN was accepted");
        } catch (Exception expected) {
        }
        assertFalse(Store.samePhone(phone, me.phone));
        await(cb -> vm.verifyPhoneNumber(server().lastPin(phone), cb));
        await(cb -> vm.finishUpdateVerification(cb));
        assertTrue(Store.samePhone(phone, me.phone));
    }

    @Test
    public void job49_setEmailAndPassword() throws Exception {
        Store.Account me = me();
        String email = "settings" + System.nanoTime() % 100000 + "@example.com";
        SettingsViewModel vm = settings();
        await(cb -> vm.setIdentifierAndPassword(email, "secret-pass1", true, cb));
        await(cb -> vm.taskQueue.enqueue(new VerifyIdentifierTask(vm, cb, server().lastPin(email))));
        assertEquals(email, me.email);
        assertEquals("secret-pass1", me.password);
    }

    @Test
    public void job50_migrationPinAndToken() throws Exception {
        mainScreen();
        Store.Account me = me();
        SettingAccountPrimaryActivity screen = Robolectric.buildActivity(SettingAccountPrimaryActivity.class).setup().get();
        // the transfer PIN row is offered while no PIN is set
        waitFor("the PIN row", () -> screen.btnAccountMigrationPin.getVisibility() == View.VISIBLE
                && "Not registered".equals(screen.btnAccountMigrationPin.tvContent.getText().toString()));
        screen.btnAccountMigrationPin.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingRegisterPinActivity.class.getName(), next.getComponent().getClassName());
        SettingRegisterPinActivity pin = Robolectric.buildActivity(SettingRegisterPinActivity.class, next).setup().get();
        pin.etPinCode.getEditText().setText("4321");
        pin.etPinCodeConfirm.getEditText().setText("4321");
        pin.btnConfirm.performClick();
        waitFor("the PIN on the server", () -> "4321".equals(me.migrationPin));

        // the token for the migration settings page opens that page
        screen.btnAllowMigration.performClick();
        Intent[] web = {null};
        waitFor("the migration settings page", () -> (web[0] = shadowOf(screen).getNextStartedActivity()) != null
                && WebViewActivity.class.getName().equals(web[0].getComponent().getClassName()));
        assertNotNull(web[0].getStringExtra("EXTRA_2ND_AUTH_TOKEN"));
    }

    @Test
    public void job51_listDevicesAndLogOutOne() throws Exception {
        Store.Account me = me();
        // A second device of the same account, as a login elsewhere leaves it.
        Store.Session other = store().newSession(me, true);
        DeviceListViewModel vm = ViewModelRegistry.getInstance().getViewModel(DeviceListViewModel.class);
        final List<?>[] listed = new List<?>[1];
        vm.addListener(new app.viewmodel.ViewModelListener() {
            public void onNext(Object e) {
                if (e instanceof app.viewmodel.ViewModelResult && ((app.viewmodel.ViewModelResult) e).value instanceof List) {
                    listed[0] = (List<?>) ((app.viewmodel.ViewModelResult) e).value;
                }
            }
            public void onError(Throwable e) {
            }
        });
        // The device is on Wi-Fi (LogoutTask checks the Wi-Fi network).
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        vm.loadSessions();
        long deadline = System.currentTimeMillis() + 30_000L;
        while (listed[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
        assertNotNull("no session list", listed[0]);
        assertTrue(listed[0].size() >= 2);
        await(cb -> vm.removeDevice(other.tokenKey, cb));
        assertNull(store().sessions.get(other.token));
    }

    /** Runs last (name order): deleting the account ends this install's session. */
    @Test
    public void job53_deleteAccount() throws Exception {
        Store.Account me = me();
        // SettingAccountPrimaryActivity's delete button runs DeleteAccountJob on the settings lock.
        await(cb -> settings().taskRunner.execute(new DeleteAccountJob(settings(), cb)));
        assertTrue(me.unregistered);
        for (Store.Session s : store().sessions.values()) {
            assertNotEquals(me.mid, s.mid);
        }
        assertNull(AppRuntime.getLineAccountInfo().getAuthToken());
        // The screen then ends the process (LineApplication.shutdown), whose fetch loop stays
        // stopped; the next start's is not.
        AppRuntime.getTalkOpService().restart("next start");
    }
}
