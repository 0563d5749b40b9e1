/*
 * Opens the fatal error screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK
 * because that context is not an Activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.FatalErrorActivity;

/**
 * Runnable that opens {@link FatalErrorActivity}.
 */
public class FatalErrorLauncher implements Runnable {
    /**
     * The argument is not kept; run reads the static application instance instead.
     */
    public FatalErrorLauncher(LineApplication application) {}

    @Override
    public void run() {
        Context ctx = LineApplication.instance.getApplicationContext();
        Intent i = new Intent(ctx, FatalErrorActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ctx.startActivity(i);
    }
}
