/*
 * Android Binder built from an LService, which it does not store.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Binder;

public final class LServiceBinder extends Binder {
    public LServiceBinder(LService service) {}
}
