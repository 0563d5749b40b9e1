/*
 * Thread base whose final run calls execute and hands any Throwable to the app crash reporter, so
 * subclasses put their work in execute and an escaping error ends the thread without propagating.
 */
package com.linecorp.linelite.app.module.base.util;

import app.core.AppRuntime;

public abstract class SafeThread extends Thread
{
    public abstract void execute();

    public SafeThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable th) {
            AppRuntime.getCrashReporter().reportError(th);
        }
    }
}
