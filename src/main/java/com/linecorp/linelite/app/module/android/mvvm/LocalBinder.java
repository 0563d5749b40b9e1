/*
 * Binder that carries an LService to LServiceConnection, which reads its package-visible field
 * directly.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Binder;

public final class LocalBinder extends Binder {

    final LService service;

    public LocalBinder(LService service) {
	super();
	this.service = service;
    }

}
