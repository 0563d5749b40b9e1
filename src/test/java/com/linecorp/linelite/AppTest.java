package com.linecorp.linelite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.impl.BkvStore;
import app.core.AppRuntime;
import app.util.ResultCallback;
import app.store.wrap.Utf8StringStore;
import app.viewmodel.task.CreateAccountTask;
import app.viewmodel.task.ValidateProfileTask;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.ui.android.transcoder.TranscodeProcessor;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Shared fixture: one stub server per JVM (sandbox) on stub.host:443, trusted by default; the
 * started app pointed at it; and an account made through the app's own registration code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.ConfiguredApplication.class, shadows = AppTest.WaitingSystemClock.class)
public abstract class AppTest {

    /**
     * SystemClock.sleep on a thread of the app's own waits, as on a device, instead of moving
     * Robolectric's shared clock: nelo's LogSendThread sleeps a second at a time for as long as the
     * app runs, which would put every timer years ahead. On the main thread it keeps Robolectric's way.
     */
    @org.robolectric.annotation.Implements(android.os.SystemClock.class)
    public static class WaitingSystemClock extends org.robolectric.shadows.ShadowPausedSystemClock {
        @org.robolectric.annotation.Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                org.robolectric.shadows.ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The stub's address on this machine; another loopback address lets two runs go side by side. */
    protected static final String HOST = System.getProperty("stub.host", "localhost");
    protected static final String COUNTRY = "JP";

    private static StubServer server;
    /** The account this device registered through account(), with its phone number. */
    private static String accountMid, accountPhone;

    @BeforeClass
    public static synchronized void startServer() throws Exception {
        // The app keeps TLS on port 443 for a dev host, so the stub listens there and the JVM
        // trusts its self-signed certificate.
        if (server == null) {
            server = new StubServer(HOST).start(443);
            server.installDefaultTrust();
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
    }

    /**
     * The manifest's application on a device whose dev hosts were stored before this start, as the
     * developer settings leave them: its start-up (time sync, fetch loop) already connects to the
     * stub. Set only after the start, the app's first connection would go to its built-in servers
     * and hold the connection manager (LegyConnectionManager.establish) for two minutes.
     */
    public static class ConfiguredApplication extends LineApplication {
        @Override
        public void onCreate() {
            Utf8StringStore settings = new Utf8StringStore(new BkvStore(getFilesDir().getAbsolutePath() + java.io.File.separator, "TestSetting"));
            settings.put("CONNINFO_DEV_HOST_LEGY", HOST);
            settings.put("CONNINFO_DEV_HOST_OBS", HOST);
            super.onCreate();
        }
    }

    @Before
    public void pointAppAtServer() throws ReflectiveOperationException {
        // A real device has an ANDROID_ID (the login session hashes it); Robolectric's has none.
        if (Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
        // The app binds its own transcoding service (TranscodeClient); a device connects it, and
        // Robolectric's bindService hands over the binder of the service made here.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, TranscodeProcessor.class),
                org.robolectric.Robolectric.setupService(TranscodeProcessor.class).onBind(null));
        // The app makes its notification channels once, at its start (AppRuntime.initStartup); a
        // device keeps them, Robolectric's notification manager starts each later test without them.
        android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
        if (channels == null) {
            channels = new java.util.ArrayList<>(notifications.getNotificationChannels());
        }
        channels.forEach(notifications::createNotificationChannel);
        // The app's default event bus (the call sessions' bus) hands its main-thread events over in
        // a main-looper message of its own, and posts no other while one is due; Robolectric dropped
        // one still queued when the last test ended, so no later event would reach a screen (a video
        // call's switch to video). The events it holds go now, as a device's looper runs them.
        java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        ((android.os.Handler) poster.get(org.greenrobot.eventbus.EventBus.getDefault())).handleMessage(null);
    }

    /** The notification channels the app made at its start. */
    private static java.util.List<android.app.NotificationChannel> channels;

    protected static StubServer server() {
        return server;
    }

    protected static Store store() {
        return server.store();
    }

    /** A phone number no account has yet. */
    protected static String newPhone() {
        return "090" + Store.digits(8);
    }

    /**
     * Runs a job the way a screen does (its result comes back on the main looper) and returns its
     * result; the job's exception is thrown.
     */
    protected static Object await(Consumer<ResultCallback> start) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Object[] done = {null};
        start.accept(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                result.set(o);
                done[0] = Boolean.TRUE;
            }

            @Override
            public void onException(Throwable e) {
                error.set(e);
                done[0] = Boolean.TRUE;
            }
        });
        long deadline = System.currentTimeMillis() + 60_000L;
        while (done[0] == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("job gave no result in 60 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (done[0] == null) {
                Thread.sleep(20L);
            }
        }
        Throwable e = error.get();
        if (e instanceof Exception) {
            throw (Exception) e;
        }
        if (e != null) {
            throw new AssertionError(e);
        }
        return result.get();
    }

    /** Runs the main looper until done holds; fails after 60 s, naming what was awaited. */
    protected static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
    }

    /** The texts a screen (or a dialog's view) shows, its visible TextViews' texts in order. */
    protected static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown TextView whose text is text, or null. */
    protected static android.widget.TextView textView(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return (android.widget.TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks (or long-clicks) the shown text, through the nearest view that takes the click (or the
     * list row it is in), as a finger does.
     */
    protected static void press(android.view.View root, String text, boolean longPress) {
        android.view.View v = textView(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!(longPress ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof android.view.View) {
            if (!longPress && v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (android.view.View) v.getParent();
        }
        if (longPress) {
            v.performLongClick();
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a chat picker's list to the chat's row, as a finger does; false while the list (or its row) is not there. */
    protected static boolean scrollToChat(android.app.Fragment chats, String chatId) {
        com.linecorp.linelite.ui.android.chat.chatlist.SelectableChatListFragment list = (com.linecorp.linelite.ui.android.chat.chatlist.SelectableChatListFragment) chats;
        if (list == null) { // the screen's list fragment not yet added (its transaction runs on the main looper)
            return false;
        }
        for (int i = 0; i < list.getAdapter().items.size(); i++) {
            Object row = list.getAdapter().items.get(i);
            if (row instanceof app.ui.listitem.CheckableChatItem && chatId.equals(((app.ui.listitem.CheckableChatItem) row).getChatId())) {
                list.getListView().scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** The window of the dialog shown last (an option menu, a confirmation). */
    protected static android.view.View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** This device as freshly installed: no account logged in (LineAccountInfo.clearAuthInfo). */
    protected static void signOut() throws InterruptedException {
        resumeWorkDone();
        AppRuntime.getLineAccountInfo().clearAuthInfo();
        accountMid = null;
    }

    /**
     * Verifies a phone (job 1) as the registration screens do: RegisterPhoneInputFragment's
     * requestVerification, then RegisterPhoneVerifyFragment's verifyPhone with the PIN the server
     * sent. Returns the VerifyPhoneResult.
     */
    protected static Object verifyPhone(RegisterViewModel vm, String phone) throws Exception {
        await(cb -> vm.requestVerification(COUNTRY, phone, cb));
        String pin = server.lastPin(phone);
        return await(cb -> vm.verifyPhone(pin, cb));
    }

    /**
     * Registers a new account on this device through the app's own code (jobs 1-2: phone and PIN,
     * then RegisterCreateAccountFragment's ValidateProfileTask and RegisterCreatePasswordFragment's
     * CreateAccountTask). Returns the new account's mid as the app holds it.
     */
    protected static String register(String phone, String name, String password) throws Exception {
        signOut();
        RegisterViewModel vm = new RegisterViewModel();
        verifyPhone(vm, phone);
        await(cb -> vm.getEventBus().post(new ValidateProfileTask(vm, name, cb, cb)));
        await(cb -> vm.getEventBus().post(new CreateAccountTask(vm, password, cb, cb)));
        accountMid = AppRuntime.getLineAccountInfo().getMid();
        accountPhone = phone;
        return accountMid;
    }

    /** This device's registered, logged-in account (registered once, then reused); its mid. */
    protected static String account() throws Exception {
        if (accountMid == null || !accountMid.equals(AppRuntime.getLineAccountInfo().getMid())) {
            register(newPhone(), "Me", "password1");
        }
        return accountMid;
    }

    protected static String accountPhone() {
        return accountPhone;
    }

    /**
     * Another user, made on the server directly (the other side only): an account with this name,
     * phone and password, and a logged-in session for it.
     */
    protected static Store.Account otherAccount(String name, String phone, String password) {
        Store.Account a = new Store.Account();
        a.name = name;
        a.phone = phone;
        a.region = COUNTRY;
        a.password = password;
        store().accounts.put(a.mid, a);
        store().newSession(a, false);
        return a;
    }

    protected static Store.Account otherAccount(String name) {
        return otherAccount(name, newPhone(), "password2");
    }

    /**
     * The app's own talk client (RpcClient2) speaking for another user over HTTPS with a session
     * of that user, as that user's own device would: what it sends reaches this device only
     * through the server (fetchOps).
     */
    protected static app.rpc.result.RpcClient2 clientOf(Store.Account other) throws Exception {
        org.apache.thrift.transport.THttpClient http =
                new org.apache.thrift.transport.THttpClient("https://" + HOST + "/S4");
        http.setCustomHeader("X-Line-Access", store().newSession(other, false).token);
        return new app.rpc.result.RpcClient2(new org.apache.thrift.protocol.TCompactProtocol(http));
    }

    /**
     * Another user's device sends a text to the user mid through its own client (clientOf); it
     * reaches mid only through the server. Returns the message as the server stored it.
     */
    protected static app.rpc.result.ChatMessage sendTextAs(Store.Account other, String mid, String text) throws Exception {
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = mid;
        m.toType = app.rpc.result.ChatType.USER;
        m.text = text;
        m.contentType = app.rpc.result.ContentType.NONE;
        return clientOf(other).sendMessage(0, m);
    }

    /** Whether the account's operation log on the server holds an operation that match accepts. */
    protected static boolean hasOp(Store.Account who, java.util.function.Predicate<stubs.server.ThriftCodec.S> match) {
        synchronized (who) {
            return who.ops.stream().anyMatch(match);
        }
    }

    /**
     * This device's account set up and in use, as the app gets there after registration: the
     * setup screen (RegisterInitializeActivity) runs RegisterAccountTask (job 8) and opens the
     * main screen, which is then brought to the front; the app's own fetch loop polls for the
     * account from then on. Returns the main screen.
     */
    protected static android.app.Activity mainScreen() throws Exception {
        // A device's storage is mounted (Robolectric starts each test with it removed).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        account();
        android.content.Intent[] next = {null};
        if (!AppRuntime.getLineAccountInfo().isInitialized()) {
            org.robolectric.android.controller.ActivityController<?> setup = opened(org.robolectric.Robolectric.buildActivity(
                    com.linecorp.linelite.ui.android.register.RegisterInitializeActivity.class));
            waitFor("the setup screen to open the next one",
                    () -> (next[0] = shadowOf(setup.get()).getNextStartedActivity()) != null);
            // It has finished itself, and goes as a device lets a finished screen go. Each later
            // step it showed started the main screen again, which a device brings to the front
            // once (CLEAR_TOP); those starts go with it.
            screens.remove(setup);
            setup.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            while (next[0].filterEquals(shadowOf(setup.get()).peekNextStartedActivity())) {
                shadowOf(setup.get()).getNextStartedActivity();
            }
        }
        if (next[0] == null) {
            next[0] = new android.content.Intent(RuntimeEnvironment.getApplication(),
                    com.linecorp.linelite.ui.android.main.MainActivity.class);
        }
        android.app.Activity main = opened(org.robolectric.Robolectric.buildActivity(
                com.linecorp.linelite.ui.android.main.MainActivity.class, next[0])).get();
        resumeWorkDone();
        return main;
    }

    /**
     * Waits until the app's resume work (AppRuntime.runResumeTask: settings, contacts and the rest)
     * has ended, as it has before a user's next step, and on a device set up anew, which runs none
     * of the last account's: its next request would go without a session, which the app takes for
     * an ended one (a fatal error, which stops the fetch loop for good).
     */
    protected static void resumeWorkDone() throws InterruptedException {
        app.executor.SerialExecutor work = app.job.holder.WriteJobHolder.jobManager;
        waitFor("the app's resume work done", () -> {
            if (work == null) {
                return true;
            }
            synchronized (work) {
                return work.activeTask == null && work.queue.isEmpty();
            }
        });
    }

    /** The screens mainScreen() opened, closed after each test as leaving them does. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    protected static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> opened(
            org.robolectric.android.controller.ActivityController<T> screen) {
        screens.add(screen.setup());
        return screen;
    }

    /** The screen that from started next (waited for), opened as the user sees it. */
    @SuppressWarnings("unchecked")
    protected static android.app.Activity follow(android.app.Activity from) throws Exception {
        android.content.Intent[] next = {null};
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<? extends android.app.Activity> c = (Class<? extends android.app.Activity>) Class.forName(next[0].getComponent().getClassName());
        return opened(org.robolectric.Robolectric.buildActivity(c, next[0])).get();
    }

    /** Types text into a registration field (a RegistrationEditTextLayout) of the screen, once it shows. */
    protected static void type(android.app.Activity a, int id, String text) throws Exception {
        waitFor("view " + a.getResources().getResourceEntryName(id), () -> a.findViewById(id) != null);
        ((com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout) a.findViewById(id)).editText.setText(text);
    }

    /** Clicks a view of the screen once it shows and is enabled. */
    protected static void click(android.app.Activity a, int id) throws Exception {
        waitFor("enabled view " + a.getResources().getResourceEntryName(id),
                () -> a.findViewById(id) != null && a.findViewById(id).isShown() && a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
    }

    /** The message dialogs dialogText() has read in this test. */
    private static final java.util.List<android.app.Dialog> dialogsRead = new java.util.ArrayList<>();

    /** The next message dialog the app's UiUtil shows (waited for, one not read before); its text. */
    protected static String dialogText() throws Exception {
        android.app.Dialog[] d = {null};
        waitFor("a message dialog", () -> (d[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && !dialogsRead.contains(d[0])
                && d[0].isShowing() && d[0].findViewById(com.linecorp.linelite.R.id.popup_tv_content) != null);
        dialogsRead.add(d[0]);
        return String.valueOf(((android.widget.TextView) d[0].findViewById(com.linecorp.linelite.R.id.popup_tv_content)).getText());
    }

    /**
     * Closes them, so that their view-model listeners go (MainActivity.onDestroy): an answer for an
     * old screen would otherwise reach the main looper after its test has ended.
     */
    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        // A device removes a closed screen's windows, a dialog left open too (a profile popup), so
        // that its views let go of their view-model listeners; Robolectric leaves them attached.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        dialogsRead.clear();
        // The app drops a view model 3 s after its last listener left (ClearViewModelJob), so that
        // the next screen gets a new one. A kept one's event bus may still wait for a main-thread
        // message that Robolectric dropped with this test's looper: no later event reaches a screen.
        app.viewmodel.ViewModelRegistry.viewModels.values().removeIf(app.viewmodel.ViewModelStore::hasNoListeners);
    }

    /**
     * Another user's device sending a picture or file to a chat as the app's uploader does
     * (UploadUtils' x-obs-params: type, name, range, tomid, reqseq): the whole object in one POST to
     * the object storage with that user's session; the server makes the message from it.
     */
    protected static void uploadAs(Store.Account other, String to, String type, String name, byte[] body) throws Exception {
        String meta = "{\"ver\":\"2.0\",\"type\":\"" + type + "\",\"name\":\"" + name + "\",\"range\":\"bytes 0-"
                + (body.length - 1) + "/" + body.length + "\",\"tomid\":\"" + to + "\",\"reqseq\":\"0\"}";
        int code = postObject(other, "reqseq", meta, body);
        if (code / 100 != 2) {
            throw new AssertionError("the upload was refused: " + code);
        }
    }

    /** The other account's device posts body to the talk object path /r/talk/m/id with these obs params; the response code. */
    protected static int postObject(Store.Account other, String id, String meta, byte[] body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://" + HOST + "/r/talk/m/" + id).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Line-Access", store().newSession(other, false).token);
        c.setRequestProperty("x-obs-params", java.util.Base64.getEncoder().encodeToString(meta.getBytes("UTF-8")));
        c.getOutputStream().write(body);
        return c.getResponseCode();
    }
}
