package com.linecorp.linelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.res.Localization;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.IntroActivity;
import com.linecorp.linelite.ui.android.main.LineSchemeServiceActivity;
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity;
import com.linecorp.linelite.ui.android.register.RegisterMainActivity;

import stubs.server.Store;

/**
 * The start as the manifest declares it: the application class, then the launcher IntroActivity,
 * with the stub server of stubs/server standing in for the gateway and object storage. On a fresh
 * install (no account) the init flow routes to registration.
 */
public class StartTest extends AppTest {

    /** The screens IntroActivity routes to; the first is where a fresh install goes. */
    private static final String REGISTER_MAIN = "com.linecorp.linelite.ui.android.register.RegisterMainActivity";
    private static final List<String> ROUTES = Arrays.asList(
            REGISTER_MAIN,
            "com.linecorp.linelite.ui.android.register.RegisterInitializeActivity",
            "com.linecorp.linelite.ui.android.main.MainActivity",
            "com.linecorp.linelite.ui.android.main.FatalErrorActivity");

    @Test
    public void startReachesFirstScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LineApplication);
        signOut();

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

        // The screen reached shows its labels from the message table, none missing.
        Activity screen = Robolectric.buildActivity(RegisterMainActivity.class, next).setup().get();
        List<String> labels = new ArrayList<>();
        collectLabels(screen.getWindow().getDecorView(), labels);
        System.out.println("Start: labels " + labels);
        assertFalse("no labels shown", labels.isEmpty());
        for (String label : labels) {
            assertFalse("unreadable label: " + label, label.trim().isEmpty() || label.contains("XLT Missing"));
        }
    }

    /** Job 0: a restart while setup is under way reopens the setup screen, which stays until setup ends. */
    @Test
    public void restartMidSetupReopensSetup() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        register(newPhone(), "Me", "password0");
        Activity setup = follow(opened(Robolectric.buildActivity(IntroActivity.class)).get());
        assertTrue(setup instanceof RegisterInitializeActivity);
    }

    /**
     * Job 0's links: one no processor takes shows 413; a QR login link cut short before its session
     * opens nothing; a QR login of an unknown session shows the error, no crash.
     */
    @Test
    public void unknownLinksShowMessages() throws Exception {
        account();
        opened(Robolectric.buildActivity(LineSchemeServiceActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + HOST + "/nothing"))));
        assertEquals(Localization.getMessage(413), dialogText());
        assertTrue("the link screen stays open", opened(Robolectric.buildActivity(LineSchemeServiceActivity.class, new Intent(
                Intent.ACTION_VIEW, Uri.parse(System.getProperty("stub.appScheme", "line") + "://au/lgn/sq")))).get().isFinishing());
        Activity link = opened(Robolectric.buildActivity(LineSchemeServiceActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(System.getProperty("stub.appScheme", "line") + "://au/lgn/sq/" + Store.hex(16) + "?secret=c2VjcmV0")))).get();
        follow(link);
        // the server's alert for the session it does not know (a PinCodeException the app reads)
        assertEquals("no such auth session", dialogText());
    }

    private static void collectLabels(View view, List<String> labels) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            labels.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLabels(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }
}
