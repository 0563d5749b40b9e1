package com.linecorp.linelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.chat.tabs.DevSettings;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.IntroActivity;

import stubs.server.StubServer;

/**
 * The start as the manifest declares it: the application class, then the launcher IntroActivity,
 * with the stub server of stubs/server standing in for the gateway and object storage. On a fresh
 * install (no account) the init flow routes to registration.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The screens IntroActivity routes to; the first is where a fresh install goes. */
    private static final String REGISTER_MAIN = "com.linecorp.linelite.ui.android.register.RegisterMainActivity";
    private static final List<String> ROUTES = Arrays.asList(
            REGISTER_MAIN,
            "com.linecorp.linelite.ui.android.register.RegisterInitializeActivity",
            "com.linecorp.linelite.ui.android.main.MainActivity",
            "com.linecorp.linelite.ui.android.main.FatalErrorActivity");

    /** The stub's address on this machine; another loopback address lets two runs go side by side. */
    static final String HOST = System.getProperty("stub.host", "localhost");

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app keeps TLS on port 443 for a dev host, so the stub listens there and the JVM
        // trusts its self-signed certificate.
        server = new StubServer(HOST).start(443);
        server.installDefaultTrust();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startReachesFirstScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LineApplication);
        // The settings store needs the started application, so the dev hosts are set here.
        DevSettings.conninfoDevHostLegy.set(HOST);
        DevSettings.conninfoDevHostObs.set(HOST);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(intro);
        // The init flow runs on a background thread and answers on the main looper.
        Intent next = null;
        long deadline = System.currentTimeMillis() + 30_000L;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadow.getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50L);
            }
        }
        assertNotNull("IntroActivity started no screen", next);
        String reached = next.getComponent().getClassName();
        System.out.println("Start: reached " + reached);
        assertTrue("not a route of IntroActivity: " + reached, ROUTES.contains(reached));
        assertEquals(REGISTER_MAIN, reached);
    }
}
